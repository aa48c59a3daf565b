// Stand-in for the AnyChart library (not served here): the values of a single-value chart.
package com.anychart.chart.common.dataentry;

public class SingleValueDataSet {
    private final Object[] values;

    public SingleValueDataSet(Object[] values) {
        this.values = values;
    }

    public Object[] getValues() {
        return values;
    }
}
