// Stand-in for the AnyChart library (not served here): a funnel drawn plainly, one centred band per data entry from
// top to bottom, as wide as its value against the largest one, in the palette's colours taken in turn.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.APIlib;
import com.anychart.chart.common.dataentry.DataEntry;

import java.util.ArrayList;
import java.util.List;

public class Funnel {
    private static final String[] DEFAULT_PALETTE = {"#64b5f6", "#1976d2", "#ef6c00", "#ffd54f", "#455a64"};
    private List<DataEntry> data = new ArrayList<>();
    private String[] palette = DEFAULT_PALETTE;

    public Funnel data(List<DataEntry> data) {
        this.data = data;
        APIlib.getInstance().refresh();
        return this;
    }

    public Funnel palette(String[] colors) {
        palette = colors;
        APIlib.getInstance().refresh();
        return this;
    }

    /**
     * Draws the funnel into a view of the given size. A band keeps a sliver of width when its
     * value is 0, so every stage shows.
     */
    public void draw(Canvas canvas, int width, int height, float density) {
        if (data == null || data.isEmpty() || palette.length == 0) {
            return;
        }
        double max = 0;
        for (DataEntry entry : data) {
            max = Math.max(max, Math.abs(entry.getValue().doubleValue()));
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float gap = 2 * density;
        float bandHeight = (height - gap * (data.size() - 1)) / data.size();
        float minWidth = 8 * density;
        for (int i = 0; i < data.size(); i++) {
            double ratio = max > 0 ? Math.abs(data.get(i).getValue().doubleValue()) / max : 0;
            float bandWidth = Math.max(minWidth, (float) (width * ratio));
            float top = i * (bandHeight + gap);
            paint.setColor(Color.parseColor(palette[i % palette.length]));
            canvas.drawRect(new RectF((width - bandWidth) / 2, top, (width + bandWidth) / 2, top + bandHeight), paint);
        }
    }
}
