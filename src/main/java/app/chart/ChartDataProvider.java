/*
 * Read-only view of a chart's y bounds, display limits and ChartData.
 */
package app.chart;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();

    ChartData getData();
}
