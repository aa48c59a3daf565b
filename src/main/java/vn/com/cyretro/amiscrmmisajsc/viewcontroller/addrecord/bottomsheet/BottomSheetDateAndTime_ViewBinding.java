/*
 * Connects BottomSheetDateAndTime's annotated fields to its layout. The constructor finds six
 * views by id in the source view and assigns each to the matching field of the target. The lookup
 * stops with an error if a view is missing or has the wrong type. unbind nulls those six fields
 * and forgets the target, which allows exactly one release per binding.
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

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class BottomSheetDateAndTime_ViewBinding implements Unbinder {
  private BottomSheetDateAndTime target;

  @UiThread
  public BottomSheetDateAndTime_ViewBinding(BottomSheetDateAndTime target, View source) {
    this.target = target;

    // The quoted field name is the label used in the error when a required view cannot be found.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", BaseBodyTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseBodyTextView.class);
    target.rlToolbarBottomsheet = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_bottomsheet, "field 'rlToolbarBottomsheet'", RelativeLayout.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.lnWheelPicker = Utils.findRequiredViewAsType(source, R.id.lnWheelPicker, "field 'lnWheelPicker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetDateAndTime target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvTitle = null;
    target.btnDone = null;
    target.rlToolbarBottomsheet = null;
    // After unbind the fragment's view references are null, so any listener that still runs would
    // find no picker.
    target.datePicker = null;
    target.lnWheelPicker = null;
  }
}
