/*
 * Stand-in for MPAndroidChart's BarData (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: the bar series of a bar chart and the width of one bar, in x units.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the n-th bar of every series side by side in group n: group n starts at
     * fromX + n * (sets * (barWidth + barSpace) + groupSpace), with half of groupSpace on each
     * side of its bars and half of barSpace on each side of every bar. Sets the entries' x.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<BarDataSet> sets = getDataSets();
        int groups = 0;
        for (BarDataSet set : sets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = sets.size() * (barWidth + barSpace) + groupSpace;
        for (int group = 0; group < groups; group++) {
            float x = fromX + group * groupWidth + groupSpace / 2f;
            for (BarDataSet set : sets) {
                x += barSpace / 2f + barWidth / 2f;
                if (group < set.getEntryCount()) {
                    set.getEntryForIndex(group).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
    }
}
