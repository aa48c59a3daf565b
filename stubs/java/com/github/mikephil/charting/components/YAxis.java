// Stand-in for the MPAndroidChart library (not served here): a y axis (left or right); each data set says which one it is drawn against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
