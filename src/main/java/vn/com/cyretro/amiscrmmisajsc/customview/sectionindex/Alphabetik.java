/*
 * Draws all 26 letters on each onDraw, sizing the text from the view's current height and width,
 * so the column scales with whatever size its layout gives it.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.sectionindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Class Name : Alphabetik
 * @Description : Column of the letters A to Z beside a list, spread over the view's height.
 */
public class Alphabetik extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Alphabetik(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Equal cell per letter: 520 px of height gives 20 px each.
        float cell = (float) getHeight() / LETTERS.length();
        // 80% of the cell or of the width, whichever is less; a 20 px cell in a 30 px column gives
        // 16 px text.
        textPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length(); i++) {
            // Baseline at 0.8 of cell i, so A sits at 16 px and B at 36 px.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), textPaint);
        }
    }
}
