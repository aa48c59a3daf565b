package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : CalendarRowView
 * @Description : One week row of CalendarPickerView's month grid, as WeekBinding names it. The work is done by the times-square library's CalendarRowView
 * (com.squareup:android-times-square).
 */
public class CalendarRowView extends com.squareup.timessquare.CalendarRowView {

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
