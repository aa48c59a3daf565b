/*
 * Keeps the added levels as fractions in a list that addAmplitude fills and trims to what fits the
 * current width, and onDraw walks that list left to right. Adding does not redraw, so a new line
 * shows only after the caller invalidates the view.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class Name : RecorderVisualizerView
 * @Description : Sound level while recording: each amplitude added (MediaRecorder.getMaxAmplitude,
 * 0 to 32767) is a vertical line centred on the middle, newest at the right; older lines scroll
 * off to the left.
 */
public class RecorderVisualizerView extends View {

    private static final float MAX_AMPLITUDE = 32767f;
    private static final float LINE_WIDTH_DP = 2f;
    private static final float LINE_SPACE_DP = 2f;

    private final List<Float> amplitudes = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineStep;

    public RecorderVisualizerView(Context context) {
        this(context, null);
    }

    public RecorderVisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(LINE_WIDTH_DP * density);
        linePaint.setColor(Color.DKGRAY);
        lineStep = (LINE_WIDTH_DP + LINE_SPACE_DP) * density;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public void addAmplitude(float amplitude) {
        // Capped at MAX_AMPLITUDE and scaled to 0..1, so 16383 is stored as about 0.5.
        amplitudes.add(Math.min(amplitude, MAX_AMPLITUDE) / MAX_AMPLITUDE);
        // Lines that fit the width: at density 2 the step is 8 px, so 400 px keeps 50. Before
        // layout the width is 0, capacity is 0 and nothing is trimmed.
        int capacity = (int) (getWidth() / lineStep);
        while (capacity > 0 && amplitudes.size() > capacity) {
            amplitudes.remove(0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        // Starts far enough left that the newest line lands one step from the right edge.
        float x = getWidth() - amplitudes.size() * lineStep;
        for (float amplitude : amplitudes) {
            // At least 1 px each way, so silence still draws a short line.
            float half = Math.max(1f, amplitude * middle);
            canvas.drawLine(x, middle - half, x, middle + half, linePaint);
            x += lineStep;
        }
    }
}
