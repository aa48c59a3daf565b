/*
 * Wires the ten view fields of the product row holder, including a promotion gift icon, to the
 * views found by id in its row layout. On unbind it clears them again. The constructor looks up
 * each id in the source view with Utils.findRequiredViewAsType, which fails when a required view
 * is missing or has a different type. unbind drops its own target reference first, so a second
 * call throws instead of running twice.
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

public class ProductDataItemAdapterNew$ChooseCompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private ProductDataItemAdapterNew.ChooseCompanyViewHolder target;

  @UiThread
  public ProductDataItemAdapterNew$ChooseCompanyViewHolder_ViewBinding(
      ProductDataItemAdapterNew.ChooseCompanyViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPromotionGift = Utils.findRequiredViewAsType(source, R.id.ivPromotionGift, "field 'ivPromotionGift'", ImageView.class);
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
    ProductDataItemAdapterNew.ChooseCompanyViewHolder target = this.target;
    // Guards against a repeated unbind. The check works because the reference is cleared right
    // after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.ivRight = null;
    target.tvTitle = null;
    // The promotion icon is cleared along with the other views, so the holder keeps no reference
    // to the layout.
    target.ivPromotionGift = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvTax = null;
    target.rlSelect = null;
    target.tvResultPrice = null;
    target.rlAddProduct = null;
  }
}
