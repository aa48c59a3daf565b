/*
 * Connects a price-choice ViewHolder to its layout: it looks up five views in the inflated item
 * and stores each one in the holder. Unbind sets them back to null and refuses a second call. If a
 * view is missing, or is not of the expected class, ButterKnife throws while the holder is being
 * built.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class MutiPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MutiPriceAdapter.ViewHolder target;

  @UiThread
  public MutiPriceAdapter$ViewHolder_ViewBinding(MutiPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.ln_filter_item, "field 'lnFilterItem'", RelativeLayout.class);
    // The radio button comes from the view whose id is iv_favorite.
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'rbCheck'", RadioButton.class);
    // viewBottom is kept as a plain View, so no type check is made for it.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @CallSuper
  @Override
  public void unbind() {
    MutiPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layoutSelect = null;
    target.lnFilterItem = null;
    target.rbCheck = null;
    target.viewBottom = null;
  }
}
