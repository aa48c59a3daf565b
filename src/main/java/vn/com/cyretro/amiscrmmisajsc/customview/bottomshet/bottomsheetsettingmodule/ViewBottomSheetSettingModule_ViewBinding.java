/*
 * Binds the sheet's frame container into frmContainerSettingModule, and unbind clears that field
 * once.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ViewBottomSheetSettingModule_ViewBinding implements Unbinder {
  private ViewBottomSheetSettingModule target;

  @UiThread
  public ViewBottomSheetSettingModule_ViewBinding(ViewBottomSheetSettingModule target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or if the view there is not a FrameLayout.
    target.frmContainerSettingModule = Utils.findRequiredViewAsType(source, R.id.frm_container_setting_module, "field 'frmContainerSettingModule'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBottomSheetSettingModule target = this.target;
    // Because target is nulled right after this check, a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmContainerSettingModule = null;
  }
}
