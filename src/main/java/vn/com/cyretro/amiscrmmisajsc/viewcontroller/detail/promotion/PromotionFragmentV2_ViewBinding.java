/*
 * Binds the seven view fields of PromotionFragmentV2 to views found by id under a source view, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails at bind time with a message that names the field.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;

public class PromotionFragmentV2_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings are already cleared.
   */
  private PromotionFragmentV2 target;

  @UiThread
  public PromotionFragmentV2_ViewBinding(PromotionFragmentV2 target, View source) {
    this.target = target;

    target.rcvPromotion = Utils.findRequiredViewAsType(source, R.id.rcvPromotion, "field 'rcvPromotion'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTotalProductAcceptPromotion = Utils.findRequiredViewAsType(source, R.id.tvTotalProductAcceptPromotion, "field 'tvTotalProductAcceptPromotion'", TextView.class);
    target.chkSelectAll = Utils.findRequiredViewAsType(source, R.id.chkSelectAll, "field 'chkSelectAll'", CheckBox.class);
    target.frmSelectAll = Utils.findRequiredViewAsType(source, R.id.frmSelectAll, "field 'frmSelectAll'", FrameLayout.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", BaseSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragmentV2 target = this.target;
    // A second unbind throws instead of passing silently, and the target is released before its
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPromotion = null;
    target.ivBack = null;
    target.tvTotalProductAcceptPromotion = null;
    target.chkSelectAll = null;
    target.frmSelectAll = null;
    target.tvContinue = null;
    target.etSearch = null;
  }
}
