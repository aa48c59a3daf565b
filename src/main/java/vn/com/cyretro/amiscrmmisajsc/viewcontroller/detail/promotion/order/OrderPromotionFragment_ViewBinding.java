/*
 * Connects OrderPromotionFragment to its layout: the constructor finds each required view by id,
 * checks its type and stores it on the fragment, and unbind drops the target and nulls those
 * fields. No click listeners are bound here.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order;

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

/**
 * Binds the views of OrderPromotionFragment from its layout; unbind clears them again.
 */
public class OrderPromotionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrderPromotionFragment target;

  /**
   * Must run on the UI thread. A missing id or a view of another type throws with the description
   * string.
   */
  @UiThread
  public OrderPromotionFragment_ViewBinding(OrderPromotionFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.frmSelectAll = Utils.findRequiredViewAsType(source, R.id.frmSelectAll, "field 'frmSelectAll'", FrameLayout.class);
    target.tvTotalSummary = Utils.findRequiredViewAsType(source, R.id.tvTotalSummary, "field 'tvTotalSummary'", TextView.class);
    target.chkSelectAll = Utils.findRequiredViewAsType(source, R.id.chkSelectAll, "field 'chkSelectAll'", CheckBox.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.rcvPromotion = Utils.findRequiredViewAsType(source, R.id.rcvPromotion, "field 'rcvPromotion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPromotionFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the old views.
    target.ivClose = null;
    target.frmSelectAll = null;
    target.tvTotalSummary = null;
    target.chkSelectAll = null;
    target.tvPrevious = null;
    target.tvApply = null;
    target.rcvPromotion = null;
  }
}
