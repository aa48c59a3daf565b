/*
 * Connects an ItemHolder's four view fields to views found by id in its row. On unbind it drops
 * the holder reference and nulls those fields, so the holder no longer keeps the views.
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

public class BottomSheetFormLayoutAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BottomSheetFormLayoutAdapter.ItemHolder target;

  @UiThread
  public BottomSheetFormLayoutAdapter$ItemHolder_ViewBinding(BottomSheetFormLayoutAdapter.ItemHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // viewBottom is looked up without a type check, so any View with id view_bottom is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFormLayoutAdapter.ItemHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layoutSelect = null;
    target.iv_check = null;
    target.viewBottom = null;
  }
}
