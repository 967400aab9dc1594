/*
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData (com.github.PhilJay:MPAndroidChart),
 * which no registry here serves: the data of the charts drawn against an x and a y axis.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends DataSet<? extends Entry>>
        extends ChartData<T> {

    protected BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
