/*
 * Ties a one-line row's holder to its layout. Seven child views, among them a currency input and a
 * search icon, are found by id and stored in the holder, and unbind nulls them once. The holder's
 * constructor attaches click and focus listeners right after this runs, so every lookup here must
 * succeed first.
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
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public class InfoProductAdapter$OneLineViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.OneLineViewHolder target;

  @UiThread
  public InfoProductAdapter$OneLineViewHolder_ViewBinding(
      InfoProductAdapter.OneLineViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if et_value is absent or is not a CurrencyEditText.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", CurrencyEditText.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.lnSelect = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'lnSelect'", LinearLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // ivSearch uses a camel-case id. Renaming it in the layout without changing it here breaks
    // this lookup.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.OneLineViewHolder target = this.target;
    // Reading and then clearing target lets a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvLable = null;
    target.lnItem = null;
    target.lnSelect = null;
    target.rlClick = null;
    target.rlDelete = null;
    target.ivSearch = null;
  }
}
