// Stand-in for the MPAndroidChart library (not served here): a series drawn as a line through circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private int circleColor = Color.GRAY;
    private float circleRadius = 4f;
    private int fillColor = Color.GRAY;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Kept; the line is not filled.
     */
    public void setFillColor(int color) {
        fillColor = color;
    }

    /**
     * Kept; the line is drawn straight between points.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public enum Mode {
        LINEAR
    }
}
