/*
 * Binds the four views that TimelineFragment uses. The constructor looks up each view by id in the
 * source view and assigns it to the fragment's field; a missing view or a wrong type fails at
 * once. unbind clears those fields and drops the target, so a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.timeline.DayView;

public class TimelineFragment_ViewBinding implements Unbinder {
    private TimelineFragment target;

    @UiThread
    public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
        this.target = target;

        target.lnAllDay = Utils.findRequiredViewAsType(source, R.id.lnAllDay, "field 'lnAllDay'", LinearLayout.class);
        target.rcvAllDay = Utils.findRequiredViewAsType(source, R.id.rcvAllDay, "field 'rcvAllDay'", RecyclerView.class);
        target.scrollViewTimeline = Utils.findRequiredViewAsType(source, R.id.scrollViewTimeline, "field 'scrollViewTimeline'", ScrollView.class);
        target.dayViewTimeline = Utils.findRequiredViewAsType(source, R.id.dayViewTimeline, "field 'dayViewTimeline'", DayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineFragment target = this.target;
        // The target is cleared before the fields, so unbind works only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnAllDay = null;
        target.rcvAllDay = null;
        target.scrollViewTimeline = null;
        target.dayViewTimeline = null;
    }
}
