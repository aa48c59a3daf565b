/*
 * Binds the sheet's container view for ButterKnife. The constructor finds
 * frm_container_setting_module in the given root and stores it on the target, failing if it is
 * absent or not a FrameLayout; unbind clears that field.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetSelectOrganizationModule_ViewBinding implements Unbinder {
  private BottomSheetSelectOrganizationModule target;

  @UiThread
  public BottomSheetSelectOrganizationModule_ViewBinding(
      BottomSheetSelectOrganizationModule target, View source) {
    this.target = target;

    target.frmContainerSettingModule = Utils.findRequiredViewAsType(source, R.id.frm_container_setting_module, "field 'frmContainerSettingModule'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetSelectOrganizationModule target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmContainerSettingModule = null;
  }
}
