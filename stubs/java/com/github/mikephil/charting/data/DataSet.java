// Stand-in for the MPAndroidChart library (not served here): the entries of one series with how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color = Color.GRAY;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    /**
     * A null list is kept as null here, so getEntries gives null and ChartData's extent scan
     * fails; the library's DataSet puts an empty list in its place.
     */
    protected DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Gives null when no formatter was set, while the library hands back its default value
     * formatter.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
