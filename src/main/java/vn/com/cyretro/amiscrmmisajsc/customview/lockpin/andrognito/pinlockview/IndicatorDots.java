package vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * @Class Name : IndicatorDots
 * @Description : Row of one dot per PIN digit; the dots of the digits typed so far are filled.
 * PinLockView drives it once attached with attachIndicatorDots.
 */
public class IndicatorDots extends LinearLayout {

    private static final int DOT_SIZE_DP = 14;
    private static final int DOT_SPACE_DP = 8;
    private static final int DOT_COLOR = Color.DKGRAY;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPinLength(PinLockView.DEFAULT_PIN_LENGTH);
    }

    /**
     * Builds one empty dot per digit.
     */
    public void setPinLength(int pinLength) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (DOT_SIZE_DP * density);
        int space = (int) (DOT_SPACE_DP * density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(space, 0, space, 0);
            addView(dot, params);
        }
        updateDot(0);
    }

    /**
     * Fills the first length dots and empties the rest.
     */
    public void updateDot(int length) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke((int) (2 * density), DOT_COLOR);
            shape.setColor(i < length ? DOT_COLOR : Color.TRANSPARENT);
            getChildAt(i).setBackground(shape);
        }
    }
}
