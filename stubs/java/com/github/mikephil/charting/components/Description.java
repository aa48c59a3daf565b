// Stand-in for the MPAndroidChart library (not served here): the description of a chart (only whether it is shown).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
