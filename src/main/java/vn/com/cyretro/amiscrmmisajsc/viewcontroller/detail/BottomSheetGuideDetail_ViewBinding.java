/*
 * Assigns the six view fields of BottomSheetGuideDetail from their ids in a source view, and sets
 * them all back to null on unbind. Each lookup uses findRequiredViewAsType, which fails when an id
 * is absent or the view has another type. The bottom_sheet_guide_detail layout therefore has to
 * contain all six views with matching types.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetGuideDetail_ViewBinding implements Unbinder {
  private BottomSheetGuideDetail target;

  @UiThread
  public BottomSheetGuideDetail_ViewBinding(BottomSheetGuideDetail target, View source) {
    this.target = target;

    target.rlTransparent = Utils.findRequiredViewAsType(source, R.id.rl_transparent, "field 'rlTransparent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", TextView.class);
    target.lnFitter = Utils.findRequiredViewAsType(source, R.id.ln_fitter, "field 'lnFitter'", RelativeLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetGuideDetail target = this.target;
    // A second unbind throws, because the first call clears the target reference that guards the
    // rest.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views that are being destroyed.
    target.rlTransparent = null;
    target.tvTitle = null;
    target.rvAction = null;
    target.btnDismiss = null;
    target.lnFitter = null;
    target.tvSubTitle = null;
  }
}
