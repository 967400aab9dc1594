package app.chart;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.utils.Transformer;

/**
 * Adds axis-specific queries to ChartDataProvider for bar and line charts.
 */
public interface BarLineChartProvider extends ChartDataProvider {

    boolean isInverted(YAxis.AxisDependency axis);

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    /**
     * Java allows this return type only if it is a subtype of ChartData.
     */
    com.github.mikephil.charting.data.BarLineScatterCandleBubbleData getData();
}
