// Stand-in for the AnyChart library (not served here): a named value of a chart.
package com.anychart.chart.common.dataentry;

public class ValueDataEntry extends DataEntry {

    public ValueDataEntry(String x, Number value) {
        super(x, value);
    }
}
