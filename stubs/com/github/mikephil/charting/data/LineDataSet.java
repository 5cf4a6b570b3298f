// Stand-in for MPAndroidChart's LineDataSet: a line with circles at its points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Fill colour and mode are only stored, and LINEAR is the only mode; the library also draws fills
 * and cubic or stepped lines.
 */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.DKGRAY;
    private int fillColor = Color.DKGRAY;
    private Mode mode = Mode.LINEAR;

    public enum Mode {LINEAR}

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
