// Stand-in for the SingleDateAndTimePicker library (not served here): three platform wheels (day, hour,
// minute) that report the chosen date and time to their listeners.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    /**
     * The day wheel runs this many days either side of the default date.
     */
    private static final int DAYS_AROUND = 5 * 366;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar firstDay = Calendar.getInstance();
    private int stepMinutes = 1;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes of the picker are not read in this stub, unlike the library, which
     * styles its wheels from them; attrs only reaches the platform layout.
     */
    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayPicker = addWheel(2);
        hourPicker = addWheel(1);
        minutePicker = addWheel(1);
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format(Locale.getDefault(), "%02d", i);
        }
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hours.length - 1);
        hourPicker.setDisplayedValues(hours);
        setStepMinutes(1);
        setDefaultDate(new Date());
    }

    private NumberPicker addWheel(float weight) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> notifyListeners());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    public void setStepMinutes(int step) {
        int minute = minutePicker.getValue() * stepMinutes;
        stepMinutes = Math.max(1, step);
        String[] values = new String[(59 / stepMinutes) + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.getDefault(), "%02d", i * stepMinutes);
        }
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(values.length - 1);
        minutePicker.setDisplayedValues(values);
        minutePicker.setValue(minute / stepMinutes);
    }

    /**
     * Shows the given date, the minute rounded down to the step.
     */
    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        firstDay.setTime(date);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        firstDay.add(Calendar.DAY_OF_YEAR, -DAYS_AROUND);
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String[] days = new String[2 * DAYS_AROUND + 1];
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < days.length; i++) {
            days[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days.length - 1);
        dayPicker.setDisplayedValues(days);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setValue(DAYS_AROUND);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE) / stepMinutes);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private Date getDate() {
        Calendar calendar = (Calendar) firstDay.clone();
        calendar.add(Calendar.DAY_OF_YEAR, dayPicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue() * stepMinutes);
        return calendar.getTime();
    }

    private void notifyListeners() {
        Date date = getDate();
        String displayed = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
