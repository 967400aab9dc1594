/*
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart), which no registry
 * here serves: one bar per entry, from zero to its value, barWidth wide and centred on its x, in
 * its set's colour; optional grey shadow columns and value texts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return getData();
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /** True draws value texts above the bars, false inside their top. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
        invalidate();
    }

    /** Groups the bars of all series (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        if (data == null) {
            throw new IllegalStateException("groupBars needs data set on the chart first");
        }
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        BarData data = getBarData();
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    @Override
    protected float touchDistance(float dx, float dy) {
        return Math.abs(dx);
    }

    @Override
    protected void drawData(Canvas canvas, boolean drawValues) {
        BarData data = getBarData();
        float half = data.getBarWidth() / 2f;
        float base = transformer.valueToPixelY(0f);
        float top = transformer.getContent().top;
        float bottom = transformer.getContent().bottom;
        if (drawBarShadow) {
            // The shadow colour is fixed here, whereas MPAndroidChart takes it from each data
            // set's bar shadow colour, whose default is this grey.
            barPaint.setColor(Color.rgb(215, 215, 215));
            for (BarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawRect(transformer.valueToPixelX(e.getX() - half), top,
                            transformer.valueToPixelX(e.getX() + half), bottom, barPaint);
                }
            }
        }
        for (BarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float y = transformer.valueToPixelY(e.getY());
                float l = transformer.valueToPixelX(e.getX() - half);
                float r = transformer.valueToPixelX(e.getX() + half);
                canvas.drawRect(l, Math.min(y, base), r, Math.max(y, base), barPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    // The text sits above the value's end even for negative bars, where
                    // MPAndroidChart puts it below the bar's end instead.
                    float baseline = drawValueAboveBar ? y - dp(3f) : y + dp(12f);
                    drawValueText(canvas, set, e, (l + r) / 2f, baseline);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, DataSet<? extends Entry> set, Entry e) {
        float half = getBarData().getBarWidth() / 2f;
        float y = transformer.valueToPixelY(e.getY());
        float base = transformer.valueToPixelY(0f);
        // The highlight is a fixed translucent black here, whereas MPAndroidChart draws it in the
        // data set's highlight colour and alpha.
        barPaint.setColor(Color.argb(100, 0, 0, 0));
        canvas.drawRect(transformer.valueToPixelX(e.getX() - half), Math.min(y, base),
                transformer.valueToPixelX(e.getX() + half), Math.max(y, base), barPaint);
    }
}
