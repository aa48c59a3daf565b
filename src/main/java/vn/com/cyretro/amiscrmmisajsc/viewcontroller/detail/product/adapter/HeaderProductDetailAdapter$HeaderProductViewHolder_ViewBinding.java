/*
 * Copies the 17 views of a product section holder from the inflated section layout into the
 * holder's fields, and nulls them again on unbind. The holder's constructor calls this binding
 * first, because the constructor then adds click listeners to four of these views and sets up
 * rcvBody. If those fields were still null at that point, the constructor would fail. Some field
 * names differ from their ids, so look up a view by its id and not by its field name. unbind
 * clears the target reference before the fields, so a second call throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderProductDetailAdapter$HeaderProductViewHolder_ViewBinding implements Unbinder {
  private HeaderProductDetailAdapter.HeaderProductViewHolder target;

  @UiThread
  public HeaderProductDetailAdapter$HeaderProductViewHolder_ViewBinding(
      HeaderProductDetailAdapter.HeaderProductViewHolder target, View source) {
    this.target = target;

    target.rlSaleOrderDiscount = Utils.findRequiredViewAsType(source, R.id.rlSaleOrderDiscount, "field 'rlSaleOrderDiscount'", RelativeLayout.class);
    // The field ivArrow is bound to the id iv_right.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvSaleOrderDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tvSaleOrderDiscountTotal, "field 'tvSaleOrderDiscountTotal'", TextView.class);
    target.tvHeaderObject = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeaderObject'", TextView.class);
    // rcvBody is the nested list. The section adapter swaps its inner adapter on each bind.
    target.rcvBody = Utils.findRequiredViewAsType(source, R.id.rcv_body, "field 'rcvBody'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The field rlItem is bound to the id layout_header, which is the row that holds the header
    // and the count.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'rlItem'", RelativeLayout.class);
    target.rlAddProduct = Utils.findRequiredViewAsType(source, R.id.rl_add_product, "field 'rlAddProduct'", RelativeLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    target.lnPromotionRoot = Utils.findRequiredViewAsType(source, R.id.lnPromotionRoot, "field 'lnPromotionRoot'", LinearLayout.class);
    target.lnPromotion = Utils.findRequiredViewAsType(source, R.id.lnPromotion, "field 'lnPromotion'", LinearLayout.class);
    target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.ivPromotion, "field 'ivPromotion'", ImageView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotionEdit = Utils.findRequiredViewAsType(source, R.id.tvPromotionEdit, "field 'tvPromotionEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderProductDetailAdapter.HeaderProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failed or repeated unbind cannot run the field resets twice.
    this.target = null;

    target.rlSaleOrderDiscount = null;
    target.ivArrow = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.tvTax = null;
    target.tvSaleOrderDiscountTotal = null;
    target.tvHeaderObject = null;
    target.rcvBody = null;
    target.tvCount = null;
    target.rlItem = null;
    target.rlAddProduct = null;
    target.ivBarCode = null;
    target.lnPromotionRoot = null;
    target.lnPromotion = null;
    target.ivPromotion = null;
    target.tvPromotion = null;
    target.tvPromotionEdit = null;
  }
}
