/*
 * Binds the views of a year-picker bottom sheet layout onto the fields of a BottomSheetYear and
 * later clears them. The constructor fills every field from the given root view, and unbind nulls
 * them again, once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class BottomSheetYear_ViewBinding implements Unbinder {
    private BottomSheetYear target;

    @UiThread
    public BottomSheetYear_ViewBinding(BottomSheetYear target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted text only names the field in that error.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", BaseBodyTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseBodyTextView.class);
        target.rlToolbarBottomsheet = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_bottomsheet, "field 'rlToolbarBottomsheet'", RelativeLayout.class);
        target.yearPicker = Utils.findRequiredViewAsType(source, R.id.yearPicker, "field 'yearPicker'", WheelYearPicker.class);
        target.lnWheelPicker = Utils.findRequiredViewAsType(source, R.id.lnWheelPicker, "field 'lnWheelPicker'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetYear target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that the check above catches any repeat call.
        this.target = null;

        target.btnCancel = null;
        target.tvTitle = null;
        target.btnDone = null;
        target.rlToolbarBottomsheet = null;
        target.yearPicker = null;
        target.lnWheelPicker = null;
    }
}
