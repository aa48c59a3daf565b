/*
 * Ties a date or date-time row's holder to its layout. Six child views are found by id and stored
 * in the holder, and unbind nulls them once. The value field is bound from edt_input as a plain
 * TextView rather than as an editable currency field.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoProductAdapter$DateTimeViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.DateTimeViewHolder target;

  @UiThread
  public InfoProductAdapter$DateTimeViewHolder_ViewBinding(
      InfoProductAdapter.DateTimeViewHolder target, View source) {
    this.target = target;

    target.ln_select = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'ln_select'", LinearLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    // The holder field etValue is filled from the edt_input id, so this layout needs edt_input
    // rather than et_value.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'etValue'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // rl_content must be a LinearLayout in this layout; any other class makes the lookup throw.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
    target.ic_view = Utils.findRequiredViewAsType(source, R.id.ic_view, "field 'ic_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.DateTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_select = null;
    target.lnItem = null;
    target.etValue = null;
    target.tvLable = null;
    target.rl_content = null;
    target.ic_view = null;
  }
}
