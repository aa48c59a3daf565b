package vn.com.cyretro.amiscrmmisajsc.customview.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @Class Name : DayView
 * @Description : One day's timeline from startHour to endHour: the hour labels down the left with
 * a line at each hour, and each event view placed beside them from its start to its end minute.
 * Events that overlap share the width in columns; a view tagged true (the current-time marker)
 * spans the whole width over them. A long press reports the time pressed, in hours.
 */
public class DayView extends ViewGroup {

    private static final int START_HOUR = 0;
    private static final int END_HOUR = 23;
    private static final int HOUR_HEIGHT_DP = 64;
    private static final int EVENT_MARGIN_DP = 2;
    private static final int MIN_EVENT_HEIGHT_DP = 2;

    private final List<View> hourLabelViews = new ArrayList<>();
    private final List<View> eventViews = new ArrayList<>();
    private final List<EventTimeRange> eventTimeRanges = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final float density;
    private final int hourHeight;
    private int labelWidth;
    private int lastEventTop;
    private DayViewListener dayViewListener;
    private final GestureDetector gestureDetector;

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        hourHeight = (int) (HOUR_HEIGHT_DP * density);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (dayViewListener != null) {
                    dayViewListener.onLongClick(START_HOUR + (e.getY() - getPaddingTop()) / hourHeight);
                }
            }
        });
    }

    public interface DayViewListener {
        /**
         * time is in hours, e.g. 9.5 for half past nine.
         */
        void onLongClick(float time);
    }

    /**
     * Minutes from midnight; an event of 9:00 to 10:30 is (540, 630).
     */
    public static class EventTimeRange {
        final int startMinute;
        final int endMinute;

        public EventTimeRange(int startMinute, int endMinute) {
            this.startMinute = startMinute;
            this.endMinute = endMinute;
        }
    }

    public int getStartHour() {
        return START_HOUR;
    }

    public int getEndHour() {
        return END_HOUR;
    }

    /**
     * Top in pixels of the last event view given to setEventViews, once laid out.
     */
    public int getLastEventTop() {
        return lastEventTop;
    }

    public void setDayViewListener(DayViewListener dayViewListener) {
        this.dayViewListener = dayViewListener;
    }

    /**
     * One label per hour from startHour to endHour, in order.
     */
    public void setHourLabelViews(List<View> views) {
        for (View view : hourLabelViews) {
            removeView(view);
        }
        hourLabelViews.clear();
        hourLabelViews.addAll(views);
        for (View view : views) {
            addView(view);
        }
    }

    /**
     * views and timeRanges go by index; they replace the events shown before.
     */
    public void setEventViews(List<View> views, List<EventTimeRange> timeRanges) {
        for (View view : eventViews) {
            removeView(view);
        }
        eventViews.clear();
        eventTimeRanges.clear();
        eventViews.addAll(views);
        eventTimeRanges.addAll(timeRanges);
        for (View view : views) {
            addView(view);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + (END_HOUR - START_HOUR + 1) * hourHeight;
        labelWidth = 0;
        for (View label : hourLabelViews) {
            label.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(hourHeight, MeasureSpec.AT_MOST));
            labelWidth = Math.max(labelWidth, label.getMeasuredWidth());
        }
        int eventsWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight() - labelWidth);
        int[][] places = placeEvents();
        for (int i = 0; i < eventViews.size(); i++) {
            int[] bounds = eventBounds(i, places[i], eventsWidth);
            eventViews.get(i).measure(MeasureSpec.makeMeasureSpec(bounds[2] - bounds[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bounds[3] - bounds[1], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < hourLabelViews.size(); i++) {
            View label = hourLabelViews.get(i);
            int top = getPaddingTop() + i * hourHeight;
            label.layout(getPaddingLeft(), top, getPaddingLeft() + label.getMeasuredWidth(), top + label.getMeasuredHeight());
        }
        int eventsWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth);
        int[][] places = placeEvents();
        for (int i = 0; i < eventViews.size(); i++) {
            int[] bounds = eventBounds(i, places[i], eventsWidth);
            eventViews.get(i).layout(bounds[0], bounds[1], bounds[2], bounds[3]);
            lastEventTop = bounds[1];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int hour = 0; hour <= END_HOUR - START_HOUR; hour++) {
            float y = getPaddingTop() + hour * hourHeight;
            canvas.drawLine(getPaddingLeft() + labelWidth, y, getWidth() - getPaddingRight(), y, linePaint);
        }
    }

    /**
     * left, top, right, bottom of event i, given its column and its group's column count.
     */
    private int[] eventBounds(int index, int[] place, int eventsWidth) {
        EventTimeRange range = eventTimeRanges.get(index);
        int margin = (int) (EVENT_MARGIN_DP * density);
        int columnWidth = eventsWidth / place[1];
        int left = getPaddingLeft() + labelWidth + place[0] * columnWidth;
        int top = getPaddingTop() + (range.startMinute - START_HOUR * 60) * hourHeight / 60;
        int bottom = getPaddingTop() + (range.endMinute - START_HOUR * 60) * hourHeight / 60;
        bottom = Math.max(bottom, top + (int) (MIN_EVENT_HEIGHT_DP * density));
        return new int[]{left + margin, top, left + columnWidth - margin, bottom};
    }

    /**
     * Column and column count of each event. Events are taken by start; each goes in the first
     * column free at its start, and a group of overlapping events shares its column count. A view
     * tagged true takes the whole width.
     */
    private int[][] placeEvents() {
        int count = Math.min(eventViews.size(), eventTimeRanges.size());
        int[][] places = new int[eventViews.size()][];
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> Integer.compare(eventTimeRanges.get(a).startMinute, eventTimeRanges.get(b).startMinute));
        List<Integer> group = new ArrayList<>();
        List<Integer> columnEnds = new ArrayList<>();
        int groupEnd = Integer.MIN_VALUE;
        for (int index : order) {
            if (Boolean.TRUE.equals(eventViews.get(index).getTag())) {
                places[index] = new int[]{0, 1};
                continue;
            }
            EventTimeRange range = eventTimeRanges.get(index);
            if (range.startMinute >= groupEnd) {
                closeGroup(group, columnEnds.size(), places);
                columnEnds.clear();
            }
            int column = 0;
            while (column < columnEnds.size() && columnEnds.get(column) > range.startMinute) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(range.endMinute);
            } else {
                columnEnds.set(column, range.endMinute);
            }
            places[index] = new int[]{column, 0};
            group.add(index);
            groupEnd = Math.max(groupEnd, Collections.max(columnEnds));
        }
        closeGroup(group, columnEnds.size(), places);
        for (int i = 0; i < places.length; i++) {
            if (places[i] == null) {
                places[i] = new int[]{0, 1};
            }
        }
        return places;
    }

    private static void closeGroup(List<Integer> group, int columns, int[][] places) {
        for (int index : group) {
            places[index][1] = Math.max(1, columns);
        }
        group.clear();
    }
}
