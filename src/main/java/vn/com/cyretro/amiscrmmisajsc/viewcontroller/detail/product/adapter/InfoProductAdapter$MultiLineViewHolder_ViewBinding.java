/*
 * Ties a multi-line text row's holder to its layout. Six child views are found by id and stored,
 * and unbind nulls them once. The text field comes from edt_input as a TextView, and the trailing
 * icon is an AppCompatImageView.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoProductAdapter$MultiLineViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.MultiLineViewHolder target;

  @UiThread
  public InfoProductAdapter$MultiLineViewHolder_ViewBinding(
      InfoProductAdapter.MultiLineViewHolder target, View source) {
    this.target = target;

    target.ln_select = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'ln_select'", LinearLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    // etValue reads the edt_input id, the same id the date row layout uses, not et_value.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'etValue'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // rl_content must be a RelativeLayout here, while the date row binds the same id as a
    // LinearLayout, so each class has to match its own layout.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.MultiLineViewHolder target = this.target;
    // Throws on a second unbind because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_select = null;
    target.lnItem = null;
    target.etValue = null;
    target.tvLable = null;
    target.rl_content = null;
    target.ivMore = null;
  }
}
