// Stand-in for the MPAndroidChart library (not served here): a pie of the entries of its data sets, one slice per entry sized by
// its y value, in colours that tell the slices apart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<ChartData<?>> {
    private static final int[] COLORS = {0xFF35DC84, 0xFFFBBE28, 0xFF2196F3, 0xFFF44336, 0xFF9C27B0,
            0xFF00BCD4, 0xFFFF9800, 0xFF795548};

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas, float legendHeight) {
        float total = 0;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                total += Math.abs(e.getY());
            }
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = Math.min(width, height) / 2 - dp(8);
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float start = -90;
        int slice = 0;
        for (DataSet<?> set : data.getDataSets()) {
            int index = 0;
            for (Entry e : set.getEntries()) {
                float sweep = Math.abs(e.getY()) / total * 360f;
                // A pie data set gives each slice its own colour.
                paint.setColor(set instanceof PieDataSet ? ((PieDataSet) set).getColor(index++) : COLORS[slice++ % COLORS.length]);
                // Slices are full wedges with no centre hole, labels or values here, unlike the
                // library's PieChart, which by default leaves a hole and writes values on slices.
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
    }

    /**
     * Slices are not picked.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return null;
    }

    @Override
    protected MPPointF getPixelFor(Entry e) {
        return new MPPointF(getWidth() / 2f, getHeight() / 2f);
    }
}
