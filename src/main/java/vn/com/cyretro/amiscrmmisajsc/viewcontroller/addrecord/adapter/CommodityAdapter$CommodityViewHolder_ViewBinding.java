/*
 * Connects a CommodityAdapter.CommodityViewHolder to the widgets of one inflated item row, and
 * later disconnects them. The constructor finds each of the six widgets by resource id inside
 * source and stores it in the matching holder field. unbind drops the holder reference first and
 * then nulls those same fields, so it can succeed only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class CommodityAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CommodityAdapter.CommodityViewHolder target;

  @UiThread
  public CommodityAdapter$CommodityViewHolder_ViewBinding(
      CommodityAdapter.CommodityViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the view tree of source for the id and casts the result to the given
    // class. ButterKnife throws IllegalStateException, naming the quoted field, when the view is
    // missing or has another type, so the row layout must define all six ids.
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", BaseBodyTextView.class);
    target.tvField1 = Utils.findRequiredViewAsType(source, R.id.tv_field_1, "field 'tvField1'", BaseBodyTextView.class);
    target.tvField2 = Utils.findRequiredViewAsType(source, R.id.tv_field_2, "field 'tvField2'", BaseCaption1TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.CommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvField = null;
    target.tvField1 = null;
    target.tvField2 = null;
    target.ivCheck = null;
    target.lnItem = null;
    target.radioButton = null;
  }
}
