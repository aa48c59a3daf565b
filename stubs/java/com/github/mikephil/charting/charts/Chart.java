// Stand-in for the MPAndroidChart library (not served here): what every chart has: its data, description, legend, the entry picked
// by a tap (told to the selection listener) and the marker drawn over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected Highlight highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The description is kept but never drawn here, unlike the library, which by default writes
     * its text in the bottom right corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartTouchListener touchListener = new ChartTouchListener(this);
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private float extraBottomOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    /**
     * Marks the entry (none for null) without telling the selection listener.
     */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        highlighted = highlight;
        invalidate();
        if (callListener && selectionListener != null) {
            Entry e = highlight == null ? null : getEntryForHighlight(highlight);
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlight);
            }
        }
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setDrawMarkers(boolean draw) {
        drawMarkers = draw;
    }

    /**
     * Room under the chart, in dp.
     */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    protected float getExtraBottomOffsetPx() {
        return dp(extraBottomOffset);
    }

    /**
     * Moves the shown part of the chart sideways; charts that show all of their data ignore it.
     */
    public void scrollByPixels(float dx) {
    }

    /**
     * The entry under a touch, or null.
     */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    protected abstract MPPointF getPixelFor(Entry e);

    /**
     * Draws the data above the given height kept for the legend.
     */
    protected abstract void drawData(Canvas canvas, float legendHeight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchListener.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike the library, which writes its no-data text
        // in the middle of the view.
        if (data == null) {
            return;
        }
        drawData(canvas, legend.isEnabled() ? drawLegend(canvas) : 0f);
        if (drawMarkers && marker != null && highlighted != null) {
            Entry e = getEntryForHighlight(highlighted);
            if (e != null) {
                marker.refreshContent(e, highlighted);
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
                MPPointF point = getPixelFor(e);
                MPPointF offset = marker.getOffset();
                int save = canvas.save();
                canvas.translate(point.x + offset.x, point.y + offset.y);
                marker.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * One mark and label per data set along the bottom edge; returns the height used.
     */
    private float drawLegend(Canvas canvas) {
        float form = dp(legend.getFormSize());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float rowHeight = Math.max(form, paint.getTextSize()) + dp(8);
        float centerY = getHeight() - getPaddingBottom() - rowHeight / 2;
        float x = getPaddingLeft() + dp(4);
        for (DataSet<?> set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, centerY, form / 2, paint);
            } else {
                canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, paint);
            }
            x += form + dp(4);
            paint.setColor(0xFF424242);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, centerY + paint.getTextSize() / 3, paint);
            x += paint.measureText(label) + dp(12);
        }
        return rowHeight;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
