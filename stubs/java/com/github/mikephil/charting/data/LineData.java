// Stand-in for the MPAndroidChart library (not served here): line data sets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
