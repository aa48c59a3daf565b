// Stand-in for the MPAndroidChart library (not served here): a view drawn over the picked entry, made from a layout; subclasses
// fill it in refreshContent and place it with getOffset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void refreshContent(Entry e, Highlight highlight) {
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }
}
