package app.chart;

import components.ChapterDao;

import util.PointTransformer;

/**
 * Adds axis-specific queries to ChartDataProvider for bar and line charts.
 */
public interface BarLineChartProvider extends ChartDataProvider {

    boolean isInverted(ChapterDao.PromoBuilder axis);

    PointTransformer getTransformer(ChapterDao.PromoBuilder axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    /**
     * Java allows this return type only if it is a subtype of PlotData.
     */
    chartdata.DorteVoTypeViewModel getData();
}
