package app.chart;

import chartdata.LiveExamDao;

/**
 * Adds a line data accessor to the bar and line chart queries.
 */
public interface CombinedChartDataProvider extends BarLineChartProvider {

    LiveExamDao getLineData();
}
