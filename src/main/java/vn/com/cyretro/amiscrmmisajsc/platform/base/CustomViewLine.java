/*
 * Draws a divider with one Paint that the constructors set up once. onDraw strokes it at half the
 * view's height, between the left and right padding.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Thin horizontal separator drawn across the middle of the view in the line colour.
 */
public class CustomViewLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomViewLine(Context context) {
        this(context, null);
    }

    public CustomViewLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.color_gray_line));
        // One dp in pixels, but never under 1 px: density 0.75 gives 1 px, density 3 gives 3 px.
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A float midpoint keeps the line centred on odd heights; a 5 px tall view gives y = 2.5.
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
    }
}
