/*
 * Fills the view fields of a FormLayoutAdapter.ViewHolder from one item_filter row and clears them
 * again on unbind. After one unbind the target is null, so any further call throws
 * IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class FormLayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormLayoutAdapter.ViewHolder target;

  @UiThread
  public FormLayoutAdapter$ViewHolder_ViewBinding(FormLayoutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup fails with an exception naming the quoted field when the id is absent from
    // source or the view has another class.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.ln_filter_item, "field 'lnFilterItem'", RelativeLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // viewBottom is looked up as a plain View, so no cast is done, but the id is still required.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormLayoutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layoutSelect = null;
    target.lnFilterItem = null;
    target.iv_check = null;
    target.viewBottom = null;
  }
}
