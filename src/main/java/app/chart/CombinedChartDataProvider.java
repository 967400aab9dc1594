/*
 * Adds LineData access on top of BarLineChartProvider's axis queries.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;

public interface CombinedChartDataProvider extends BarLineChartProvider {

    LineData getLineData();
}
