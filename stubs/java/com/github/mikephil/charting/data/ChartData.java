// Stand-in for the MPAndroidChart library (not served here): the data sets of a chart and their extent.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S extends DataSet<?>> {
    protected final List<S> dataSets = new ArrayList<>();

    public void addDataSet(S set) {
        dataSets.add(set);
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public float getXMin() {
        return extent(true, false);
    }

    public float getXMax() {
        return extent(true, true);
    }

    public float getYMin() {
        return extent(false, false);
    }

    public float getYMax() {
        return extent(false, true);
    }

    /**
     * Scans every entry on each call, while the library keeps cached extents that are refreshed by
     * calcMinMax or notifyDataChanged.
     */
    private float extent(boolean x, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        boolean any = false;
        for (S set : dataSets) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                result = max ? Math.max(result, v) : Math.min(result, v);
                any = true;
            }
        }
        return any ? result : 0f;
    }
}
