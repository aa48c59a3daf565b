// Stand-in for the MPAndroidChart library (not served here): bars and lines over one x axis, drawn plainly in the given order, with
// y labels on the enabled axes, x labels from the x axis formatter, values over the entries, and sideways
// dragging when more x units exist than may be shown at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class CombinedChart extends Chart<CombinedData> {
    /**
     * Five evenly spaced labels go on each enabled y axis, and the count cannot be changed here,
     * unlike the library, whose axes default to six labels at rounded steps and take a settable
     * count.
     */
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final DecimalFormat defaultFormat = new DecimalFormat("#,##0.##");
    private final RectF content = new RectF();
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private float viewXMin = Float.NaN;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    /**
     * Kept; the chart is never scaled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    /**
     * Kept; a bar is always picked as a whole.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /**
     * Kept; without scaling the shown range only shrinks to the data.
     */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    @Override
    public void setData(CombinedData data) {
        viewXMin = Float.NaN;
        super.setData(data);
    }

    private float xMin() {
        return xAxis.getAxisMinimum(data.getXMin() - 0.5f);
    }

    private float xMax() {
        return xAxis.getAxisMaximum(data.getXMax() + 0.5f);
    }

    private float visibleRange() {
        return Math.max(Math.min(xMax() - xMin(), visibleXRangeMaximum), 1e-3f);
    }

    private void clampView() {
        float max = Math.max(xMin(), xMax() - visibleRange());
        viewXMin = Float.isNaN(viewXMin) ? xMin() : Math.max(xMin(), Math.min(max, viewXMin));
    }

    private float pxPerUnit() {
        return content.width() / visibleRange();
    }

    @Override
    public void scrollByPixels(float dx) {
        if (data == null || content.isEmpty()) {
            return;
        }
        viewXMin += dx / pxPerUnit();
        clampView();
        invalidate();
    }

    private YAxis axisOf(DataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    /**
     * The range here always reaches down to zero or lower and adds ten percent on top only, and
     * both axes share the y extremes of all data sets, unlike the library, which scales each axis
     * to the sets on it and pads both ends by a fraction of the range.
     */
    private float yMin(YAxis axis) {
        return axis.getAxisMinimum(Math.min(0f, data.getYMin()));
    }

    private float yMax(YAxis axis) {
        float max = axis.getAxisMaximum(data.getYMax() * 1.1f);
        return max > yMin(axis) ? max : yMin(axis) + 1f;
    }

    private float toPxX(float x) {
        return content.left + (x - viewXMin) * pxPerUnit();
    }

    private float toPxY(float y, YAxis axis) {
        float min = yMin(axis);
        return content.bottom - (y - min) / (yMax(axis) - min) * content.height();
    }

    private String format(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value)
                : defaultFormat.format(value);
    }

    private String formatValue(DataSet<?> set, float value) {
        return set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value)
                : defaultFormat.format(value);
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return dp(8);
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            width = Math.max(width, paint.measureText(format(axis, yTick(axis, i))));
        }
        return width + dp(6);
    }

    private float yTick(YAxis axis, int i) {
        return yMin(axis) + i * (yMax(axis) - yMin(axis)) / (Y_LABELS - 1);
    }

    @Override
    protected void drawData(Canvas canvas, float legendHeight) {
        paint.setTextSize(dp(xAxis.getTextSize()));
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float labelHeight = (float) (Math.abs(Math.cos(angle)) * paint.getTextSize()
                + Math.abs(Math.sin(angle)) * dp(60)) + dp(6);
        boolean labelsBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + yLabelsWidth(axisLeft),
                getPaddingTop() + dp(8) + (labelsBottom ? 0 : labelHeight),
                getWidth() - getPaddingRight() - yLabelsWidth(axisRight),
                getHeight() - getPaddingBottom() - legendHeight - getExtraBottomOffsetPx()
                        - (labelsBottom ? labelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        clampView();

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, content.left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + dp(4), Paint.Align.LEFT);

        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawXAxis(canvas, labelsBottom);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                drawBars(canvas, data.getBarData());
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                drawLines(canvas, data.getLineData());
            }
        }
        canvas.restoreToCount(save);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yTick(axis, i);
            float y = toPxY(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(0xFF616161);
            canvas.drawText(format(axis, value), x, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(0xFF9E9E9E);
        float lineX = axis == axisLeft ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas, boolean labelsBottom) {
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float viewXMax = viewXMin + visibleRange();
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xFF9E9E9E);
        float lineY = labelsBottom ? content.bottom : content.top;
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = labelsBottom ? content.bottom + dp(4) + paint.getTextSize() : content.top - dp(4);
        for (float v = (float) Math.floor(viewXMin / step) * step; v <= viewXMax; v += step) {
            float x = toPxX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            float position = xAxis.isCenterAxisLabelsEnabled() ? v + step / 2 : v;
            if (position < viewXMin || position > viewXMax) {
                continue;
            }
            float px = toPxX(position);
            int save = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), px, textY);
            paint.setColor(0xFF616161);
            canvas.drawText(format(xAxis, position), px, textY, paint);
            canvas.restoreToCount(save);
        }
    }

    private void drawBars(Canvas canvas, BarData barData) {
        float half = barData.getBarWidth() / 2;
        for (BarDataSet set : barData.getDataSets()) {
            YAxis axis = axisOf(set);
            float base = toPxY(Math.max(0f, yMin(axis)), axis);
            for (BarEntry e : set.getEntries()) {
                RectF bar = new RectF(toPxX(e.getX() - half), Math.min(base, toPxY(e.getY(), axis)),
                        toPxX(e.getX() + half), Math.max(base, toPxY(e.getY(), axis)));
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(0x20000000);
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (set.isHighlightEnabled() && highlighted != null && highlighted.getX() == e.getX()) {
                    paint.setColor(0x40000000);
                    canvas.drawRect(bar, paint);
                }
                drawValue(canvas, set, e, bar.centerX(), bar.top - dp(3));
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lineData) {
        for (LineDataSet set : lineData.getDataSets()) {
            YAxis axis = axisOf(set);
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                if (path.isEmpty()) {
                    path.moveTo(toPxX(e.getX()), toPxY(e.getY(), axis));
                } else {
                    path.lineTo(toPxX(e.getX()), toPxY(e.getY(), axis));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                paint.setColor(set.getCircleColor());
                float y = toPxY(e.getY(), axis);
                canvas.drawCircle(toPxX(e.getX()), y, dp(set.getCircleRadius()), paint);
                drawValue(canvas, set, e, toPxX(e.getX()), y - dp(set.getCircleRadius() + 3));
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        canvas.drawText(formatValue(set, e.getY()), x, y, paint);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || content.isEmpty() || x < content.left || x > content.right) {
            return null;
        }
        float value = viewXMin + (x - content.left) / pxPerUnit();
        Entry nearest = null;
        for (DataSet<?> set : data.getDataSets()) {
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                if (Math.abs(e.getX() - value) <= 0.5f
                        && (nearest == null || Math.abs(e.getX() - value) < Math.abs(nearest.getX() - value))) {
                    nearest = e;
                }
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX(), nearest.getY());
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        if (data == null) {
            return null;
        }
        for (DataSet<?> set : data.getDataSets()) {
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                if (e.getX() == highlight.getX()) {
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    protected MPPointF getPixelFor(Entry e) {
        // The marker point is placed on the left axis scale for every entry here, while the
        // library places it with the axis of the entry's own data set.
        return new MPPointF(toPxX(e.getX()), toPxY(e.getY(), axisLeft));
    }

    /**
     * Only bars and lines exist in this stub, unlike the library's DrawOrder, which also has
     * bubble, candle and scatter layers.
     */
    public enum DrawOrder {
        BAR, LINE
    }
}
