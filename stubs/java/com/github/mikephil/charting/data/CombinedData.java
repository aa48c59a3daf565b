// Stand-in for the MPAndroidChart library (not served here): the bar data and the line data of a combined chart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<?>> {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
        collect();
    }

    public void setData(LineData data) {
        lineData = data;
        collect();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    private void collect() {
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            dataSets.addAll(lineData.getDataSets());
        }
    }
}
