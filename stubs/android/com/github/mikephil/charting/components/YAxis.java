/*
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves: a vertical axis, on the left or the right of the plot.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /**
     * Room above the highest value, in percent of the value range, when the maximum is taken from
     * the data.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
