/*
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which no registry
 * here serves: each set's entries joined in x order by a straight line of its width and colour,
 * with a circle on each point; optional value texts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Joins each set's entries with straight lines after sorting a copy by x, whereas the library
 * draws them in stored order and expects the data set to be sorted already.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas, boolean drawValues) {
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(set.getEntryForIndex(i));
            }
            Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = transformer.valueToPixelX(e.getX());
                float py = transformer.valueToPixelY(e.getY());
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            circlePaint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                float px = transformer.valueToPixelX(e.getX());
                float py = transformer.valueToPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), circlePaint);
                }
                if (drawValues && set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, e, px, py - dp(5f));
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, DataSet<? extends Entry> set, Entry e) {
        float px = transformer.valueToPixelX(e.getX());
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(dp(1f));
        canvas.drawLine(px, transformer.getContent().top, px, transformer.getContent().bottom,
                linePaint);
    }
}
