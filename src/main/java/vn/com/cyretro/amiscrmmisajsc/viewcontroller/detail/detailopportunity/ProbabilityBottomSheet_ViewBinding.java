/*
 * Binds the sheet's recycler view, toolbar layout and title view to its fields by ID from an
 * inflated view, failing when a view is missing or has the wrong type, and clears those fields
 * again in unbind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ProbabilityBottomSheet_ViewBinding implements Unbinder {
  private ProbabilityBottomSheet target;

  @UiThread
  public ProbabilityBottomSheet_ViewBinding(ProbabilityBottomSheet target, View source) {
    this.target = target;

    // Each lookup carries the field's name, so a failed lookup reports which field it was.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_bottomsheet, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProbabilityBottomSheet target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.rlToolbar = null;
    target.tvTitle = null;
  }
}
