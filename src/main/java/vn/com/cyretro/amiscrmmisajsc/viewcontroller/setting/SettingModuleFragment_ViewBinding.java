/*
 * Binds SettingModuleFragment's toolbar and title fields to views in its layout and clears them
 * again on unbind; each lookup throws if the id is missing or the view has another type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class SettingModuleFragment_ViewBinding implements Unbinder {
  private SettingModuleFragment target;

  @UiThread
  public SettingModuleFragment_ViewBinding(SettingModuleFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseToolBarTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingModuleFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
