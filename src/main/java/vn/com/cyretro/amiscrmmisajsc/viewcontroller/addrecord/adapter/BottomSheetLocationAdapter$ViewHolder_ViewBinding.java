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

/**
 * Fills the five view fields of BottomSheetLocationAdapter.ViewHolder. The ViewHolder constructor
 * needs lnFilterItem set here before it attaches its click listener.
 */
public class BottomSheetLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetLocationAdapter.ViewHolder target;

  @UiThread
  public BottomSheetLocationAdapter$ViewHolder_ViewBinding(BottomSheetLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_filter, "field 'textView'", BaseBodyTextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    // item_filter must contain ln_filter_item as a RelativeLayout, or creating the holder throws.
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.ln_filter_item, "field 'lnFilterItem'", RelativeLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetLocationAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layoutSelect = null;
    target.lnFilterItem = null;
    target.iv_check = null;
    target.viewBottom = null;
  }
}
