// Stand-in for the MPAndroidChart library (not served here): the data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet set) {
        addDataSet(set);
    }
}
