// Stand-in for MPAndroidChart's YAxis: the value axis settings.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean drawGridLines = true;
    private float axisMinimum = Float.NaN;

    public enum AxisDependency {LEFT}

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /** NaN when not set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }
}
