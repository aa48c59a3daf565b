/*
 * Wires the nine view fields of a product row holder to the views found by id in its row layout,
 * and clears them again on unbind. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails when a required view is missing or has a different
 * type. unbind releases every reference so the holder no longer keeps the layout alive, and it may
 * run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ProductDataItemAdapter$ProductDataItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null here marks the bindings as already cleared.
   */
  private ProductDataItemAdapter.ProductDataItemViewHolder target;

  @UiThread
  public ProductDataItemAdapter$ProductDataItemViewHolder_ViewBinding(
      ProductDataItemAdapter.ProductDataItemViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvResultPrice = Utils.findRequiredViewAsType(source, R.id.tv_result_price, "field 'tvResultPrice'", TextView.class);
    target.rlAddProduct = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rlAddProduct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDataItemAdapter.ProductDataItemViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder's fields are nulled, so a repeated call hits the
    // guard above.
    this.target = null;

    target.ivStatus = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvTax = null;
    target.rlSelect = null;
    target.tvResultPrice = null;
    target.rlAddProduct = null;
  }
}
