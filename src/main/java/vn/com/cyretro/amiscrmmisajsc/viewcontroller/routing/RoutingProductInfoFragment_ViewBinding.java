/*
 * Butter Knife binding for RoutingProductInfoFragment. The constructor looks up each annotated
 * view in the inflated layout and assigns it to the fragment's field. unbind clears those fields
 * and must be called only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class RoutingProductInfoFragment_ViewBinding implements Unbinder {
  private RoutingProductInfoFragment target;

  @UiThread
  public RoutingProductInfoFragment_ViewBinding(RoutingProductInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // given class. The field name in the message identifies which lookup failed.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tvProductCode, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'tvProductUnit'", TextView.class);
    target.etStockAmount = Utils.findRequiredViewAsType(source, R.id.etStockAmount, "field 'etStockAmount'", CurrencyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingProductInfoFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every view field on the fragment is set to null.
    // After this, the fragment's click handlers must not touch those views.
    this.target = null;

    target.layoutBack = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.btnDone = null;
    target.tvName = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductUnit = null;
    target.etStockAmount = null;
  }
}
