package app.chart;

import chartdata.PlotData;

/**
 * These are the read-only queries a chart exposes to its data and rendering code.
 */
public interface ChartDataProvider {

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();

    PlotData getData();
}
