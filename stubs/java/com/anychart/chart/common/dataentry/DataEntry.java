// Stand-in for the AnyChart library (not served here): one point of a chart's data, its name and value.
package com.anychart.chart.common.dataentry;

public class DataEntry {
    private String x;
    private Number value;

    protected DataEntry(String x, Number value) {
        this.x = x;
        this.value = value;
    }

    public String getX() {
        return x;
    }

    public Number getValue() {
        return value;
    }
}
