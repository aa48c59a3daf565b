/*
 * Wires a SelectDataAdapter.CompanyViewHolder to the child views of its row layout, and later
 * releases them. The constructor looks up each view by resource id inside the given source view
 * and writes it straight into the holder's fields, so the holder must expose those fields to this
 * package. unbind then drops the holder reference and sets each of those fields to null. The
 * constructor runs first, each method runs once, and a second unbind throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public class SelectDataAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private SelectDataAdapter.CompanyViewHolder target;

  /**
   * Must run on the UI thread with source as the row's root view, because every lookup searches
   * only source's subtree.
   */
  @UiThread
  public SelectDataAdapter$CompanyViewHolder_ViewBinding(SelectDataAdapter.CompanyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class. The quoted text names the holder field in that error message.
    target.tvField1 = Utils.findRequiredViewAsType(source, R.id.tv_field_1, "field 'tvField1'", BaseBodyTextView.class);
    target.tvField2 = Utils.findRequiredViewAsType(source, R.id.tv_field_2, "field 'tvField2'", BaseCaption1TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", RelativeLayout.class);
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", LinearLayout.class);
    target.btnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'btnUp'", ImageView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", ImageView.class);
    target.cetAmount = Utils.findRequiredViewAsType(source, R.id.cet_amount, "field 'cetAmount'", CurrencyEditText.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductInStock = Utils.findRequiredViewAsType(source, R.id.tvProductInStock, "field 'tvProductInStock'", CommonTextView.class);
    target.rlEditProduct = Utils.findRequiredViewAsType(source, R.id.rlEditProduct, "field 'rlEditProduct'", RelativeLayout.class);
    target.rlProductName = Utils.findRequiredViewAsType(source, R.id.rl_product_name, "field 'rlProductName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDataAdapter.CompanyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvField1 = null;
    target.tvField2 = null;
    target.ivCheck = null;
    target.lnItem = null;
    target.rlAmount = null;
    target.btnUp = null;
    target.btnDown = null;
    target.cetAmount = null;
    target.ivProduct = null;
    target.tvProductInStock = null;
    target.rlEditProduct = null;
    target.rlProductName = null;
  }
}
