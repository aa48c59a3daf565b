// Stand-in for the AnyChart library (not served here): makes charts.
package com.anychart;

import com.anychart.charts.CircularGauge;

public class AnyChart {

    public static CircularGauge circular() {
        return new CircularGauge();
    }
}
