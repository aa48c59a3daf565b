/*
 * Ties an amount row's holder to its inflated layout. The constructor looks up seven child views
 * by id and stores them in the holder's fields, and unbind nulls them again so the holder stops
 * referencing the views. The constructor has to finish before the holder touches any field, and
 * unbind works only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public class InfoProductAdapter$AmountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and a null here is how a repeated unbind is
   * detected.
   */
  private InfoProductAdapter.AmountViewHolder target;

  @UiThread
  public InfoProductAdapter$AmountViewHolder_ViewBinding(InfoProductAdapter.AmountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another class, so et_value must be a CurrencyEditText in this layout.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", CurrencyEditText.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.lnSelect = Utils.findRequiredViewAsType(source, R.id.ln_select, "field 'lnSelect'", LinearLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared so the fields below can still be nulled.
    InfoProductAdapter.AmountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvLable = null;
    target.lnItem = null;
    target.lnSelect = null;
    target.rlClick = null;
    target.rlDelete = null;
    target.rlSearch = null;
  }
}
