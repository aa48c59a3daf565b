/*
 * Binds and unbinds the tab view of a CustomBottomTabAdapter holder: the constructor looks up
 * R.id.tabBottomBar in the row view and stores it in the holder's customBottomTab field, and
 * unbind clears both that field and the stored target.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;

public class CustomBottomTabAdapter$CustomBottomTabViewHolder_ViewBinding implements Unbinder {
  private CustomBottomTabAdapter.CustomBottomTabViewHolder target;

  @UiThread
  public CustomBottomTabAdapter$CustomBottomTabViewHolder_ViewBinding(
      CustomBottomTabAdapter.CustomBottomTabViewHolder target, View source) {
    this.target = target;

    target.customBottomTab = Utils.findRequiredViewAsType(source, R.id.tabBottomBar, "field 'customBottomTab'", CustomBottomTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBottomTabAdapter.CustomBottomTabViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customBottomTab = null;
  }
}
