/*
 * ButterKnife view binding for TimelineCalendarBottomSheet: the constructor writes two views from
 * source into the sheet's fields, and unbind sets them back to null so the sheet no longer refers
 * to them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar.HorizontalCalendar;

/**
 * Binds the sheet's title and calendar by id. A view that is missing or of the wrong type fails at
 * construction.
 */
public class TimelineCalendarBottomSheet_ViewBinding implements Unbinder {
    private TimelineCalendarBottomSheet target;

    @UiThread
    public TimelineCalendarBottomSheet_ViewBinding(TimelineCalendarBottomSheet target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The layout id calendar feeds the field calendarView; the text argument is what an error
        // message would name.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", HorizontalCalendar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineCalendarBottomSheet target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call meets the null check above.
        this.target = null;

        target.tvTitle = null;
        target.calendarView = null;
    }
}
