/*
 * Attaches the header text, nested list and check icon of
 * HeaderConversionAdapter.HeaderConversionViewHolder, found by id under the item view, and clears
 * them on unbind per ButterKnife's Unbinder contract. A missing id or a view of the wrong type
 * makes the lookup throw.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class HeaderConversionAdapter$HeaderConversionViewHolder_ViewBinding implements Unbinder {
  private HeaderConversionAdapter.HeaderConversionViewHolder target;

  @UiThread
  public HeaderConversionAdapter$HeaderConversionViewHolder_ViewBinding(
      HeaderConversionAdapter.HeaderConversionViewHolder target, View source) {
    this.target = target;

    // The header view must be a BaseSubHeaderTextView, not just any TextView, for this typed
    // lookup to pass.
    target.tvHeaderObject = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeaderObject'", BaseSubHeaderTextView.class);
    target.rcvBody = Utils.findRequiredViewAsType(source, R.id.rcv_body, "field 'rcvBody'", RecyclerView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderConversionAdapter.HeaderConversionViewHolder target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderObject = null;
    target.rcvBody = null;
    target.ivCheck = null;
  }
}
