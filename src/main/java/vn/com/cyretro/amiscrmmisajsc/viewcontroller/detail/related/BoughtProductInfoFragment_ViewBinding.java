/*
 * Binds the eleven view fields of BoughtProductInfoFragment to views in its layout and releases
 * them again. The constructor finds each view by ID in the source view and stores it in the
 * fragment's matching field. unbind clears the target reference first and then nulls every field,
 * so the fragment no longer holds the views.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BoughtProductInfoFragment_ViewBinding implements Unbinder {
  private BoughtProductInfoFragment target;

  @UiThread
  public BoughtProductInfoFragment_ViewBinding(BoughtProductInfoFragment target, View source) {
    this.target = target;

    // The back control is bound from the layout_back ID and the title from tv_title, the only two
    // IDs that differ from the field names. Each lookup is required and type-checked, so a missing
    // or mistyped view fails binding with an error naming the field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tvProductCode, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSaleOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tvSaleOrderQuantity, "field 'tvSaleOrderQuantity'", TextView.class);
    target.tvUsageUnit = Utils.findRequiredViewAsType(source, R.id.tvUsageUnit, "field 'tvUsageUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtProductInfoFragment target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvSaleOrderQuantity = null;
    target.tvUsageUnit = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvDiscount = null;
    target.tvTax = null;
    target.tvTotal = null;
  }
}
