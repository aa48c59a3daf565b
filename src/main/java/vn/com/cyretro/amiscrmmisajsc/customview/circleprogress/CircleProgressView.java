package vn.com.cyretro.amiscrmmisajsc.customview.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * @Class Name : CircleProgressView
 * @Description : Round progress of a record's stage: an outer ring and, inside it after the inner
 * padding, a pie of the reach bar colour filled from twelve o'clock by progress / max.
 */
public class CircleProgressView extends ProgressBar {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Callers pass a probability divided by 10, so without android:max the scale is 0 to 10.
     */
    private static final int DEFAULT_MAX = 10;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float density;
    private int outerSize = 1;
    private int innerPadding = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "max") == null) {
            setMax(DEFAULT_MAX);
        }
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setColor(Color.GRAY);
        reachPaint.setStyle(Paint.Style.FILL);
        reachPaint.setColor(Color.DKGRAY);
    }

    public void setReachBarColor(int color) {
        reachPaint.setColor(color);
        invalidate();
    }

    public void setOuterColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    /**
     * size is the ring's width in dp.
     */
    public void setOuterSize(int size) {
        outerSize = size;
        invalidate();
    }

    /**
     * padding is the gap in dp between the ring and the pie.
     */
    public void setInnerPadding(int padding) {
        innerPadding = padding;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = outerSize * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        outerPaint.setStrokeWidth(stroke);
        bounds.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        if (stroke > 0) {
            canvas.drawOval(bounds, outerPaint);
        }
        float inset = stroke / 2 + innerPadding * density;
        bounds.inset(inset, inset);
        if (getMax() > 0) {
            canvas.drawArc(bounds, -90f, 360f * getProgress() / getMax(), true, reachPaint);
        }
    }
}
