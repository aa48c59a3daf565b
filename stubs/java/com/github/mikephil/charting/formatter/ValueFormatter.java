// Stand-in for the MPAndroidChart library (not served here): turns an axis position or a value into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
