// Stand-in for the AnyChart library (not served here): a circular gauge that keeps the settings it is given
// and is drawn plainly: coloured bands over the scale, the scale's tick labels, a needle at the value and a
// cap. Angles count clockwise from the top, as the callers give them.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.anychart.APIlib;
import com.anychart.chart.common.dataentry.SingleValueDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CircularGauge {
    private String fill;
    private String stroke;
    private final float[] margin = new float[4];
    private float startAngle;
    private float sweepAngle = 360;
    private SingleValueDataSet data;
    private boolean animationEnabled;
    private int animationDuration;
    private final Map<Integer, Axis> axes = new TreeMap<>();
    private final Map<Integer, Needle> needles = new TreeMap<>();
    private final Map<Integer, Range> ranges = new TreeMap<>();
    private final Cap cap = new Cap();

    private static void changed() {
        APIlib.getInstance().refresh();
    }

    public CircularGauge fill(String color) {
        fill = color;
        changed();
        return this;
    }

    public CircularGauge stroke(String color) {
        stroke = color;
        changed();
        return this;
    }

    public CircularGauge margin(Number top, Number right, Number bottom, Number left) {
        margin[0] = top.floatValue();
        margin[1] = right.floatValue();
        margin[2] = bottom.floatValue();
        margin[3] = left.floatValue();
        changed();
        return this;
    }

    public CircularGauge startAngle(Number angle) {
        startAngle = angle.floatValue();
        changed();
        return this;
    }

    public CircularGauge sweepAngle(Number angle) {
        sweepAngle = angle.floatValue();
        changed();
        return this;
    }

    public CircularGauge data(SingleValueDataSet data) {
        this.data = data;
        changed();
        return this;
    }

    /**
     * Kept; the gauge is drawn at once.
     */
    public CircularGauge animation(Boolean enabled, Number duration) {
        animationEnabled = enabled;
        animationDuration = duration.intValue();
        return this;
    }

    public Axis axis(int index) {
        Axis axis = axes.get(index);
        if (axis == null) {
            axis = new Axis();
            axes.put(index, axis);
        }
        return axis;
    }

    public Needle needle(int index) {
        Needle needle = needles.get(index);
        if (needle == null) {
            needle = new Needle();
            needles.put(index, needle);
        }
        return needle;
    }

    public Range range(int index) {
        Range range = ranges.get(index);
        if (range == null) {
            range = new Range();
            ranges.put(index, range);
        }
        return range;
    }

    public Cap cap() {
        return cap;
    }

    /**
     * Only the scale of axis 0 reaches draw. This axis's own angles, radius, width, tick and label
     * settings are stored but never read, whereas AnyChart uses them to place and style the axis.
     * Here the gauge's own start and sweep angles set where values fall.
     */
    public static class Axis {
        private float startAngle;
        private float sweepAngle = 360;
        private Number radius;
        private Number width;
        private String ticks;
        private String labels;
        private final Scale scale = new Scale();

        public Axis startAngle(Number angle) {
            startAngle = angle.floatValue();
            changed();
            return this;
        }

        public Axis sweepAngle(Number angle) {
            sweepAngle = angle.floatValue();
            changed();
            return this;
        }

        public Axis radius(Number radius) {
            this.radius = radius;
            return this;
        }

        public Axis width(Number width) {
            this.width = width;
            return this;
        }

        public Axis ticks(String settings) {
            ticks = settings;
            return this;
        }

        public Axis labels(String settings) {
            labels = settings;
            return this;
        }

        public Scale scale() {
            return scale;
        }
    }

    public static class Scale {
        private double minimum;
        /**
         * With no calls the scale stays 0 to 100, whereas AnyChart works the range out from the
         * data.
         */
        private double maximum = 100;
        private final Ticks ticks = new Ticks();

        public Scale minimum(Number minimum) {
            this.minimum = minimum.doubleValue();
            changed();
            return this;
        }

        public Scale maximum(Number maximum) {
            this.maximum = maximum.doubleValue();
            changed();
            return this;
        }

        public Ticks ticks() {
            return ticks;
        }
    }

    public static class Ticks {
        private double interval;

        public Ticks interval(Number interval) {
            this.interval = interval.doubleValue();
            changed();
            return this;
        }
    }

    /**
     * Draw reads only fill, endRadius and startWidth, so every needle is a triangle from the
     * centre; AnyChart also applies stroke, startRadius and endWidth.
     */
    public static class Needle {
        private String fill = "#757575";
        private String stroke;
        private String startRadius;
        private String endRadius = "100%";
        private String startWidth = "2%";
        private Number endWidth = 0;

        public Needle fill(String color) {
            fill = color;
            changed();
            return this;
        }

        public Needle stroke(String color) {
            stroke = color;
            return this;
        }

        public Needle startRadius(String radius) {
            startRadius = radius;
            return this;
        }

        public Needle endRadius(String radius) {
            endRadius = radius;
            changed();
            return this;
        }

        public Needle startWidth(String width) {
            startWidth = width;
            changed();
            return this;
        }

        public Needle endWidth(Number width) {
            endWidth = width;
            return this;
        }
    }

    public static class Cap {
        private String fill = "#757575";
        private String stroke;
        private boolean enabled;
        private String radius = "3%";

        public Cap fill(String color) {
            fill = color;
            changed();
            return this;
        }

        public Cap stroke(String color) {
            stroke = color;
            return this;
        }

        public Cap enabled(Boolean enabled) {
            this.enabled = enabled;
            changed();
            return this;
        }

        public Cap radius(String radius) {
            this.radius = radius;
            changed();
            return this;
        }
    }

    /**
     * Draw reads only from, to, fill, startSize and zIndex, and lays each band against the outer
     * edge at one width, while AnyChart uses position, radius and endSize to place and taper a
     * range.
     */
    public static class Range {
        private double from;
        private double to;
        private String position;
        private String fill = "#9E9E9E";
        private float startSize = 10;
        private Number endSize;
        private Number radius;
        private int zIndex;

        public Range from(Number from) {
            this.from = from.doubleValue();
            changed();
            return this;
        }

        public Range to(Number to) {
            this.to = to.doubleValue();
            changed();
            return this;
        }

        public Range position(String position) {
            this.position = position;
            return this;
        }

        public Range fill(String color) {
            fill = color;
            changed();
            return this;
        }

        public Range startSize(Number size) {
            startSize = size.floatValue();
            changed();
            return this;
        }

        public Range endSize(Number size) {
            endSize = size;
            return this;
        }

        public Range radius(Number radius) {
            this.radius = radius;
            return this;
        }

        public Range zIndex(Number zIndex) {
            this.zIndex = zIndex.intValue();
            changed();
            return this;
        }
    }

    /**
     * Draws the gauge into a view of the given size.
     */
    public void draw(Canvas canvas, int width, int height, float density) {
        if (fill != null) {
            canvas.drawColor(Color.parseColor(fill));
        }
        Scale scale = axis(0).scale;
        float left = margin[3] * density;
        float top = margin[0] * density;
        float availableWidth = width - left - margin[1] * density;
        float availableHeight = height - top - margin[2] * density;
        boolean half = sweepAngle <= 180;
        float radius = half ? Math.min(availableWidth / 2, availableHeight) : Math.min(availableWidth, availableHeight) / 2;
        if (radius <= 0 || scale.maximum <= scale.minimum) {
            return;
        }
        float cx = left + availableWidth / 2;
        float cy = half ? top + (availableHeight + radius) / 2 : top + availableHeight / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        float bandWidth = 0;
        List<Range> bands = new ArrayList<>(ranges.values());
        Collections.sort(bands, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        for (Range range : bands) {
            float size = range.startSize * density;
            bandWidth = Math.max(bandWidth, size);
            float r = radius - size / 2;
            paint.setStrokeWidth(size);
            paint.setColor(Color.parseColor(range.fill));
            float from = angleOf(range.from, scale);
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), from - 90,
                    angleOf(range.to, scale) - from, false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF616161);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        DecimalFormat format = new DecimalFormat("#,##0.##");
        float labelRadius = radius - bandWidth - 14 * density;
        // Labels appear only when an interval was set, unlike AnyChart, which chooses ticks
        // itself; no tick marks are drawn here, and the label format, size and colour are fixed.
        if (scale.ticks.interval > 0) {
            for (double v = scale.minimum; v <= scale.maximum + scale.ticks.interval / 1000; v += scale.ticks.interval) {
                double a = Math.toRadians(angleOf(v, scale) - 90);
                canvas.drawText(format.format(v), cx + (float) (labelRadius * Math.cos(a)),
                        cy + (float) (labelRadius * Math.sin(a)) + paint.getTextSize() / 3, paint);
            }
        }

        // Every needle points at the first value of the data set, whereas AnyChart lets each
        // needle pick its value by data index.
        if (data != null && data.getValues().length > 0 && data.getValues()[0] instanceof Number) {
            double value = Math.max(scale.minimum, Math.min(scale.maximum, ((Number) data.getValues()[0]).doubleValue()));
            for (Needle needle : needles.values()) {
                double a = Math.toRadians(angleOf(value, scale) - 90);
                float length = Math.min(radius, percent(needle.endRadius, radius));
                float halfBase = Math.max(density, percent(needle.startWidth, radius) / 2);
                Path path = new Path();
                path.moveTo(cx + (float) (length * Math.cos(a)), cy + (float) (length * Math.sin(a)));
                path.lineTo(cx + (float) (halfBase * Math.cos(a + Math.PI / 2)), cy + (float) (halfBase * Math.sin(a + Math.PI / 2)));
                path.lineTo(cx + (float) (halfBase * Math.cos(a - Math.PI / 2)), cy + (float) (halfBase * Math.sin(a - Math.PI / 2)));
                path.close();
                paint.setColor(Color.parseColor(needle.fill));
                canvas.drawPath(path, paint);
            }
        }
        if (cap.enabled) {
            paint.setColor(Color.parseColor(cap.fill));
            canvas.drawCircle(cx, cy, Math.max(2 * density, percent(cap.radius, radius)), paint);
        }
    }

    private float angleOf(double value, Scale scale) {
        return startAngle + (float) ((value - scale.minimum) / (scale.maximum - scale.minimum)) * sweepAngle;
    }

    /**
     * "12%" of the radius, or a plain number of pixels.
     */
    private static float percent(String size, float radius) {
        if (size == null) {
            return 0;
        }
        String text = size.trim();
        return text.endsWith("%") ? Float.parseFloat(text.substring(0, text.length() - 1)) / 100f * radius
                : Float.parseFloat(text);
    }
}
