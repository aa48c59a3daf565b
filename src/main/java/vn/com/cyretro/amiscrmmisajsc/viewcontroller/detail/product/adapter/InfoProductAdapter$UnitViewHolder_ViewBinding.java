/*
 * Ties a selection row's holder to its layout; the adapter uses this row for List, MultiSelect and
 * Search columns. Six child views are found by id and stored, and unbind nulls them once. The
 * holder's constructor registers its click listener on rlClick straight after this.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class InfoProductAdapter$UnitViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.UnitViewHolder target;

  @UiThread
  public InfoProductAdapter$UnitViewHolder_ViewBinding(InfoProductAdapter.UnitViewHolder target,
      View source) {
    this.target = target;

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    // bbv_content is bound as a plain TextView; the adapter writes the column's shown value into
    // it.
    target.bbvContent = Utils.findRequiredViewAsType(source, R.id.bbv_content, "field 'bbvContent'", TextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.lnSelect = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'lnSelect'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The holder's rlClick comes from rl_unit_click, not from the rl_click id used by the other
    // row layouts.
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_unit_click, "field 'rlClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.UnitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws the already-cleared error.
    this.target = null;

    target.tvLable = null;
    target.bbvContent = null;
    target.lnItem = null;
    target.lnSelect = null;
    target.ivImage = null;
    target.rlClick = null;
  }
}
