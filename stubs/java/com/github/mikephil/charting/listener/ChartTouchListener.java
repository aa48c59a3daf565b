// Stand-in for the MPAndroidChart library (not served here): the touches of a chart: a drag scrolls it sideways, a tap picks the
// entry under the finger, and a second tap on the last picked entry (lastHighlighted) picks nothing.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener implements View.OnTouchListener {
    private final Chart<?> chart;
    private Highlight lastHighlighted;
    private float downX;
    private float lastX;
    private boolean dragging;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
    }

    public void setLastHighlighted(Highlight highlight) {
        lastHighlighted = highlight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    chart.scrollByPixels(lastX - event.getX());
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Highlight h = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                    // Only x is compared in this stub, so a tap on any entry that shares the last
                    // pick's x clears the pick; the library's Highlight.equalTo also compares the
                    // data set and stack indices.
                    if (h == null || (lastHighlighted != null && lastHighlighted.getX() == h.getX())) {
                        lastHighlighted = null;
                        chart.highlightValue(null, true);
                    } else {
                        lastHighlighted = h;
                        chart.highlightValue(h, true);
                    }
                    v.performClick();
                }
                return true;
            default:
                return false;
        }
    }
}
