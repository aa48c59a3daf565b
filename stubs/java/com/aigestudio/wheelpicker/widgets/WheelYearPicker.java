// Stand-in for the WheelPicker library (not served here): a wheel of the years 1900 to 2100.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    /**
     * Years run 1900 to 2100 here, a narrower range than WheelPicker's default of 1000 to 3000.
     */
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(Math.max(FIRST_YEAR, Math.min(LAST_YEAR, year)) - FIRST_YEAR);
    }

    public int getCurrentYear() {
        return FIRST_YEAR + getCurrentItemPosition();
    }
}
