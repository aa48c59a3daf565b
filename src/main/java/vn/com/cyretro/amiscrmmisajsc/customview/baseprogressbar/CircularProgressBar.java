/*
 * Draws a ring of fixed stroke width: a light grey full circle and, over it, a dark grey arc whose
 * sweep is progress's share of 100. setProgress clamps the value and asks for a redraw from any
 * thread, and onDraw reads the value to size the arc within the view's padding.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Class Name : CircularProgressBar
 * @Description : Ring showing a percentage (0 to 100) as an arc from twelve o'clock, clockwise.
 * The audio tiles fill it while a clip plays.
 */
public class CircularProgressBar extends View {

    private static final float MAX_PROGRESS = 100f;
    private static final float STROKE_DP = 3f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * volatile because setProgress may write it off the main thread while onDraw reads it on the
     * main thread.
     */
    private volatile float progress;

    public CircularProgressBar(Context context) {
        super(context);
        initView();
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 3 dp in pixels; at density 2 this gives a 6 px stroke, shared by both paints.
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round caps, so its ends look rounded over the plain
        // background ring.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values are kept within 0 to 100. It may be called off the main thread (the player's timer).
     */
    public void setProgress(float progress) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        // postInvalidate instead of invalidate, since invalidate may only be called on the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the ring from
        // being clipped at the view's edges.
        float half = progressPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, backgroundPaint);
        // Angle 0 is three o'clock, so -90 starts at twelve; progress 25 sweeps 90 degrees, a
        // quarter of the ring.
        canvas.drawArc(bounds, -90f, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
