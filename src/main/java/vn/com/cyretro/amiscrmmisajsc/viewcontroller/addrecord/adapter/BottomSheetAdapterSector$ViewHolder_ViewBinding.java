/*
 * Binds the row views of a BottomSheetAdapterSector.ViewHolder into the holder's fields when the
 * holder is created, and sets those fields to null on unbind. No click listeners are attached
 * here; the holder sets its own.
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

public class BottomSheetAdapterSector$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapterSector.ViewHolder target;

  @UiThread
  public BottomSheetAdapterSector$ViewHolder_ViewBinding(BottomSheetAdapterSector.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from item_filter or if the
    // view has a different type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.ln_filter_item, "field 'lnFilterItem'", RelativeLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // viewBottom is bound as a plain View, so no type cast is needed.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapterSector.ViewHolder target = this.target;
    // Fails if unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layoutSelect = null;
    target.lnFilterItem = null;
    target.iv_check = null;
    target.viewBottom = null;
  }
}
