// Stand-in for the AnyChart library (not served here): remembers which chart view chart calls are meant for.
package com.anychart;

public class APIlib {
    private static final APIlib INSTANCE = new APIlib();
    private AnyChartView activeView;

    public static APIlib getInstance() {
        return INSTANCE;
    }

    public void setActiveAnyChartView(AnyChartView view) {
        activeView = view;
    }

    /**
     * Redraws the active view after a chart changed.
     */
    public void refresh() {
        if (activeView != null) {
            activeView.postInvalidate();
        }
    }
}
