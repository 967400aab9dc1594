/*
 * Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: the view that keeps a chart's data, legend, description and marker, and draws the legend
 * (one coloured form and label per data set). Setting the data clears the selected entry and
 * redraws.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, legend, description and marker as a plain View and draws the legend itself; the
 * library's Chart extends ViewGroup instead, and here the legend text is fixed at 11dp and the
 * form at 8dp with no setting to change them, and each data set gets exactly one legend entry in
 * its single colour, where the library gives a multi-coloured set one entry per colour.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T chartData;
    protected Highlight highlighted;

    private final Legend legend = new Legend();
    private Description description = new Description();
    private MarkerView marker;
    private final Paint legendTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return chartData;
    }

    public void setData(T data) {
        this.chartData = data;
        this.highlighted = null;
        notifyDataSetChanged();
    }

    /** Call after changing the data in place; redraws from it. */
    public void notifyDataSetChanged() {
        // Only invalidates; in the library's Chart this method is abstract, and its subclasses
        // recompute the value ranges and offsets from the data before redrawing.
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** The description carries no text in this stand-in; null or not, nothing is drawn for it. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---- legend ----

    private static final class LegendItem {
        final String label;
        final int color;
        final float width;

        LegendItem(String label, int color, float width) {
            this.label = label;
            this.color = color;
            this.width = width;
        }
    }

    private List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        if (chartData == null || !legend.isEnabled()) {
            return items;
        }
        legendTextPaint.setTextSize(dp(11f));
        float formWidth = legend.getForm() == Legend.LegendForm.NONE ? 0f : dp(8f) + dp(5f);
        for (int i = 0; i < chartData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = chartData.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            items.add(new LegendItem(label, set.getColor(),
                    formWidth + legendTextPaint.measureText(label)));
        }
        return items;
    }

    /** Splits the items into rows that fit width (one per row when the legend is vertical). */
    private List<List<LegendItem>> legendRows(List<LegendItem> items, float width) {
        List<List<LegendItem>> rows = new ArrayList<>();
        List<LegendItem> row = new ArrayList<>();
        float rowWidth = 0f;
        float space = dp(10f);
        for (LegendItem item : items) {
            boolean newRow = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (legend.isWordWrapEnabled() && rowWidth + space + item.width > width);
            if (!row.isEmpty() && newRow) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : space) + item.width;
            row.add(item);
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float legendLineHeight() {
        legendTextPaint.setTextSize(dp(11f));
        Paint.FontMetrics fm = legendTextPaint.getFontMetrics();
        return fm.descent - fm.ascent + dp(3f);
    }

    /** The height kept free for the legend above or below the plot (0 when drawn inside it). */
    protected float legendSpace(float width) {
        if (legend.isDrawInsideEnabled()
                || legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            return 0f;
        }
        List<LegendItem> items = legendItems();
        if (items.isEmpty()) {
            return 0f;
        }
        return legendRows(items, width).size() * legendLineHeight() + dp(6f);
    }

    /** Draws the legend in the view, or inside plot when it is drawn inside. */
    protected void drawLegend(Canvas canvas, RectF plot) {
        List<LegendItem> items = legendItems();
        if (items.isEmpty()) {
            return;
        }
        boolean inside = legend.isDrawInsideEnabled();
        float left = inside ? plot.left : getPaddingLeft() + dp(4f);
        float right = inside ? plot.right : getWidth() - getPaddingRight() - dp(4f);
        List<List<LegendItem>> rows = legendRows(items, right - left);
        float lineHeight = legendLineHeight();
        float height = rows.size() * lineHeight;
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = inside ? plot.top + dp(3f) : getPaddingTop() + dp(3f);
                break;
            case BOTTOM:
                top = inside ? plot.bottom - height - dp(3f)
                        : getHeight() - getPaddingBottom() - height - dp(3f);
                break;
            default:
                top = (plot.top + plot.bottom) / 2f - height / 2f;
                break;
        }
        legendTextPaint.setColor(legend.getTextColor());
        Paint.FontMetrics fm = legendTextPaint.getFontMetrics();
        float formSize = dp(8f);
        float space = dp(10f);
        for (List<LegendItem> row : rows) {
            float rowWidth = -space;
            for (LegendItem item : row) {
                rowWidth += space + item.width;
            }
            float x;
            switch (legend.getHorizontalAlignment()) {
                case RIGHT:
                    x = right - rowWidth;
                    break;
                case CENTER:
                    x = (left + right) / 2f - rowWidth / 2f;
                    break;
                default:
                    x = left;
                    break;
            }
            float centerY = top + lineHeight / 2f;
            for (LegendItem item : row) {
                float textX = x;
                if (legend.getForm() != Legend.LegendForm.NONE) {
                    drawLegendForm(canvas, x, centerY, formSize, item.color);
                    textX = x + formSize + dp(5f);
                }
                canvas.drawText(item.label, textX, centerY - (fm.ascent + fm.descent) / 2f,
                        legendTextPaint);
                x += item.width + space;
            }
            top += lineHeight;
        }
    }

    private void drawLegendForm(Canvas canvas, float x, float centerY, float size, int color) {
        legendFormPaint.setColor(color);
        switch (legend.getForm()) {
            case CIRCLE:
                legendFormPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, legendFormPaint);
                break;
            case LINE:
                legendFormPaint.setStyle(Paint.Style.STROKE);
                legendFormPaint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, centerY, x + size, centerY, legendFormPaint);
                break;
            default:
                legendFormPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f,
                        legendFormPaint);
                break;
        }
    }
}
