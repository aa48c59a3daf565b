package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : MonthView
 * @Description : Month page of CalendarPickerView, as MonthBinding names it. The work is done by the times-square library's MonthView
 * (com.squareup:android-times-square).
 */
public class MonthView extends com.squareup.timessquare.MonthView {

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
