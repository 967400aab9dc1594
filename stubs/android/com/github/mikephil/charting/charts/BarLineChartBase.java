/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart), which no
 * registry here serves: a chart drawn against an x axis and a left and a right y axis. It draws
 * plainly with Canvas: grid, axis lines and labels, the data (by the subclass), the legend and the
 * marker at the entry a tap selected. zoom() narrows the x (and y) range shown; a horizontal drag
 * then moves the x range. Pinch zooming is kept as a setting only.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends DataSet<? extends Entry>>>
        extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer transformer = new Transformer();

    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;

    private float zoomX = 1f;
    private float zoomY = 1f;
    private float windowStart = Float.NaN;

    // ranges of the last layout
    private float fullXMin;
    private float fullXMax = 1f;
    private float windowXMin;
    private float windowXMax = 1f;
    private float yMin;
    private float yMax = 1f;
    private final RectF content = new RectF();

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** True fills the plot area with light grey behind the data. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Values are drawn as text only while the data holds at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /**
     * Multiplies the zoom by scaleX and scaleY (never below 1), keeping the x value under the
     * pixel x where it is; the y range stays anchored at its minimum.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        computeRanges();
        float windowWidth = windowXMax - windowXMin;
        float fraction = content.width() > 0f ? (x - content.left) / content.width() : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float anchor = windowXMin + fraction * windowWidth;
        zoomX = Math.max(1f, zoomX * scaleX);
        zoomY = Math.max(1f, zoomY * scaleY);
        windowStart = anchor - fraction * (fullXMax - fullXMin) / zoomX;
        invalidate();
    }

    // ---- subclass hooks ----

    /** Room added on each side of the data's x range (bars need half a bar width). */
    protected float xPadding() {
        return 0f;
    }

    /** Draws the data sets, clipped to the plot area. */
    protected abstract void drawData(Canvas canvas, boolean drawValues);

    /** Draws the mark of the selected entry of set. */
    protected abstract void drawHighlight(Canvas canvas, DataSet<? extends Entry> set, Entry e);

    /** How far a tap at (dx, dy) pixels from an entry's point is from it. */
    protected float touchDistance(float dx, float dy) {
        return (float) Math.hypot(dx, dy);
    }

    // ---- ranges and labels ----

    private void computeRanges() {
        T data = chartData;
        boolean empty = data == null || data.getEntryCount() == 0;
        float pad = xPadding();
        Float customXMin = xAxis.getCustomAxisMinimum();
        Float customXMax = xAxis.getCustomAxisMaximum();
        fullXMin = customXMin != null ? customXMin : (empty ? 0f : data.getXMin() - pad);
        fullXMax = customXMax != null ? customXMax : (empty ? 1f : data.getXMax() + pad);
        if (fullXMax <= fullXMin) {
            fullXMax = fullXMin + 1f;
        }
        float windowWidth = (fullXMax - fullXMin) / zoomX;
        float start = Float.isNaN(windowStart) ? fullXMin : windowStart;
        start = Math.max(fullXMin, Math.min(fullXMax - windowWidth, start));
        windowStart = start;
        windowXMin = start;
        windowXMax = start + windowWidth;

        // Both y axes share the left axis' range and custom bounds here, so the right axis' own
        // minimum and maximum are ignored, whereas MPAndroidChart gives each axis its own range
        // from the data sets that depend on it.
        Float customYMin = axisLeft.getCustomAxisMinimum();
        Float customYMax = axisLeft.getCustomAxisMaximum();
        float dataYMin = empty ? 0f : data.getYMin();
        float dataYMax = empty ? 1f : data.getYMax();
        // Without a custom minimum this always reaches down to zero and adds no space below,
        // whereas MPAndroidChart starts the axis below the data minimum by the axis' bottom space
        // percentage.
        yMin = customYMin != null ? customYMin : Math.min(0f, dataYMin);
        yMax = customYMax != null ? customYMax : dataYMax;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        if (customYMax == null) {
            yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        }
        yMax = yMin + (yMax - yMin) / zoomY;
    }

    /** A round step giving about count labels over range, at least the axis granularity. */
    private static float labelStep(float range, int count, float granularity) {
        double raw = range / Math.max(1, count);
        if (raw <= 0) {
            raw = 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        float step = (float) (nice * magnitude);
        return granularity > 0f && step < granularity ? granularity : step;
    }

    private static List<Float> labelValues(float min, float max, float step, boolean centered) {
        List<Float> values = new ArrayList<>();
        double first = (centered ? Math.floor(min / step) : Math.ceil(min / step)) * step;
        float epsilon = step / 1000f;
        for (int i = 0; i < 200; i++) {
            float v = (float) (first + i * (double) step);
            float position = centered ? v + step / 2f : v;
            if (position > max + epsilon) {
                break;
            }
            if (position >= min - epsilon) {
                values.add(v);
            }
        }
        return values;
    }

    private static String label(AxisBase axis, float value, float step) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            String text = formatter.getAxisLabel(value, axis);
            return text == null ? "" : text;
        }
        return formatNumber(value, step);
    }

    protected static String formatNumber(float value, float step) {
        if (step >= 1f || value == Math.rint(value)) {
            return String.valueOf(Math.round(value));
        }
        int decimals = (int) Math.ceil(-Math.log10(step));
        return String.format(Locale.US, "%." + Math.max(1, decimals) + "f", value);
    }

    private float yLabelWidth(YAxis axis, List<Float> values, float step) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, labelPaint.measureText(label(axis, v, step)));
        }
        return width + dp(6f);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null) {
            return;
        }
        computeRanges();
        labelPaint.setTextSize(dp(10f));
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        float yStep = labelStep(yMax - yMin, axisLeft.getLabelCount(), axisLeft.getGranularity());
        List<Float> yValues = labelValues(yMin, yMax, yStep, false);

        float left = getPaddingLeft() + dp(4f);
        float top = getPaddingTop() + dp(4f);
        float right = getWidth() - getPaddingRight() - dp(4f);
        float bottom = getHeight() - getPaddingBottom() - dp(4f);
        float legendSpace = legendSpace(right - left);
        switch (getLegend().getVerticalAlignment()) {
            case TOP:
                top += legendSpace;
                break;
            case BOTTOM:
                bottom -= legendSpace;
                break;
            default:
                break;
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= textHeight + dp(4f);
        } else if (xLabels) {
            top += textHeight + dp(4f);
        } else {
            bottom -= dp(2f);
        }
        left += yLabelWidth(axisLeft, yValues, yStep);
        right -= yLabelWidth(axisRight, yValues, yStep);
        if (right <= left || bottom <= top) {
            return;
        }
        content.set(left, top, right, bottom);
        transformer.prepare(content, windowXMin, windowXMax, yMin, yMax);

        float xStep = labelStep(windowXMax - windowXMin, xAxis.getLabelCount(),
                xAxis.getGranularity());
        boolean centered = xAxis.isCenterAxisLabelsEnabled();
        List<Float> xValues = labelValues(windowXMin, windowXMax, xStep, centered);

        if (drawGridBackground) {
            backgroundPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, backgroundPaint);
        }
        drawGrid(canvas, xValues, xStep, centered, yValues);

        int saved = canvas.save();
        canvas.clipRect(content);
        // The value count limit does not grow with zooming here, whereas MPAndroidChart draws
        // values while the entry count is below the limit times the x zoom.
        drawData(canvas, chartData.getEntryCount() <= maxVisibleValueCount);
        Entry selected = selectedEntry();
        if (selected != null) {
            drawHighlight(canvas, chartData.getDataSetByIndex(highlighted.getDataSetIndex()),
                    selected);
        }
        canvas.restoreToCount(saved);

        drawAxisLines(canvas);
        drawLabels(canvas, xValues, xStep, centered, yValues, yStep, fm);
        drawLegend(canvas, content);

        MarkerView marker = getMarker();
        if (selected != null && marker != null) {
            float px = transformer.valueToPixelX(selected.getX());
            float py = transformer.valueToPixelY(selected.getY());
            if (px >= content.left && px <= content.right) {
                marker.refreshContent(selected, highlighted);
                marker.draw(canvas, px, Math.max(content.top, Math.min(content.bottom, py)));
            }
        }
    }

    private void drawGrid(Canvas canvas, List<Float> xValues, float xStep, boolean centered,
            List<Float> yValues) {
        gridPaint.setColor(Color.rgb(220, 220, 220));
        gridPaint.setStrokeWidth(dp(0.75f));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xValues) {
                float px = transformer.valueToPixelX(centered ? v + xStep / 2f : v);
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
        }
        boolean leftGrid = axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled();
        boolean rightGrid = axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled();
        if (leftGrid || rightGrid) {
            for (float v : yValues) {
                float py = transformer.valueToPixelY(v);
                canvas.drawLine(content.left, py, content.right, py, gridPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        axisLinePaint.setColor(Color.GRAY);
        axisLinePaint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float py = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom
                    : content.top;
            canvas.drawLine(content.left, py, content.right, py, axisLinePaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom,
                    axisLinePaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom,
                    axisLinePaint);
        }
    }

    private void drawLabels(Canvas canvas, List<Float> xValues, float xStep, boolean centered,
            List<Float> yValues, float yStep, Paint.FontMetrics fm) {
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(3f) - fm.ascent
                    : content.top - dp(3f) - fm.descent;
            for (float v : xValues) {
                float px = transformer.valueToPixelX(centered ? v + xStep / 2f : v);
                canvas.drawText(label(xAxis, v, xStep), px, baseline, labelPaint);
            }
        }
        float centerOffset = -(fm.ascent + fm.descent) / 2f;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            labelPaint.setColor(axisLeft.getTextColor());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yValues) {
                canvas.drawText(label(axisLeft, v, yStep), content.left - dp(4f),
                        transformer.valueToPixelY(v) + centerOffset, labelPaint);
            }
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            labelPaint.setColor(axisRight.getTextColor());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : yValues) {
                canvas.drawText(label(axisRight, v, yStep), content.right + dp(4f),
                        transformer.valueToPixelY(v) + centerOffset, labelPaint);
            }
        }
    }

    /** Draws an entry's value as text centred at (px, baseline). */
    protected void drawValueText(Canvas canvas, DataSet<? extends Entry> set, Entry e, float px,
            float baseline) {
        valuePaint.setTextSize(dp(9f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(set.getValueTextColor());
        // The size and number format are fixed here, whereas MPAndroidChart uses the data set's
        // value text size and value formatter.
        canvas.drawText(formatNumber(e.getY(), 0.1f), px, baseline, valuePaint);
    }

    // ---- selection by tap ----

    /** The entry highlighted names, or null when there is none (any more). */
    private Entry selectedEntry() {
        if (highlighted == null || chartData == null) {
            return null;
        }
        DataSet<? extends Entry> set = chartData.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlighted.getX() && e.getY() == highlighted.getY()) {
                return e;
            }
        }
        return null;
    }

    /** Selects the entry nearest to a tap at (px, py), or clears the selection. */
    private void highlightAt(float px, float py) {
        if (chartData == null || !chartData.isHighlightEnabled() || content.isEmpty()) {
            return;
        }
        Highlight best = null;
        // A tap farther than 48dp from every entry clears the selection here, whereas
        // MPAndroidChart's default maximum highlight distance is 500dp.
        float bestDistance = dp(48f);
        for (int s = 0; s < chartData.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = chartData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float ex = transformer.valueToPixelX(e.getX());
                if (ex < content.left || ex > content.right) {
                    continue;
                }
                float distance = touchDistance(px - ex, py - transformer.valueToPixelY(e.getY()));
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        if (best != null && highlighted != null && best.getX() == highlighted.getX()
                && best.getY() == highlighted.getY()
                && best.getDataSetIndex() == highlighted.getDataSetIndex()) {
            best = null;
        }
        highlighted = best;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chartData == null) {
            return super.onTouchEvent(event);
        }
        // Only taps and horizontal drags are handled here, whereas MPAndroidChart by default also
        // zooms on a double tap and keeps the chart moving after a fling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (zoomX > 1f && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && zoomX > 1f && !content.isEmpty()) {
                    windowStart += transformer.pixelToValueX(lastX)
                            - transformer.pixelToValueX(event.getX());
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    highlightAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
