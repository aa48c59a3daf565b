// Stand-in for the AnyChart library (not served here): makes charts.
package com.anychart;

import com.anychart.charts.CircularGauge;
import com.anychart.charts.Funnel;

public class AnyChart {

    public static CircularGauge circular() {
        return new CircularGauge();
    }

    public static Funnel funnel() {
        return new Funnel();
    }
}
