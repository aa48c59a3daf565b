/*
 * Binds the ten views of a single-line input row into AddRecordAdapter.ItemTextViewHolder: the
 * title and error captions, the currency-aware edit text, the clear, tax-code search and
 * click-overlay controls, the divider and two containers. unbind nulls the same ten fields and
 * throws if called twice. The holder serves text, number, money, email, phone, formula and unknown
 * control types alike, so the horizontal and vertical single-line layouts must both declare every
 * one of these ids.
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AddRecordAdapter$ItemTextViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemTextViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemTextViewHolder_ViewBinding(AddRecordAdapter.ItemTextViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseCaption1TextView.class);
    // The input must be a CurrencyEditText, because the holder calls setCurrency on it each time
    // it binds an item.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", CurrencyEditText.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    // rlRemove is checked as a LinearLayout here, unlike the RelativeLayout under the same id in
    // the multi-line row.
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", LinearLayout.class);
    target.ivSearchTaxCode = Utils.findRequiredViewAsType(source, R.id.iv_search_taxCode, "field 'ivSearchTaxCode'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", BaseCaption1TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.lnContentItem = Utils.findRequiredViewAsType(source, R.id.ln_content_item, "field 'lnContentItem'", LinearLayout.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtInput = null;
    target.ivRemove = null;
    target.rlRemove = null;
    target.ivSearchTaxCode = null;
    target.tvError = null;
    target.viewBottom = null;
    target.lnContentItem = null;
    target.lnItem = null;
    target.rlClick = null;
  }
}
