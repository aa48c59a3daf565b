package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : CalendarGridView
 * @Description : Grid of a month's weeks of CalendarPickerView, as MonthBinding names it. The work is done by the times-square library's CalendarGridView
 * (com.squareup:android-times-square).
 */
public class CalendarGridView extends com.squareup.timessquare.CalendarGridView {

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
