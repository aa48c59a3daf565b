/*
 * Connects a module row holder's icon, title and container fields to the views with matching ids
 * in the inflated row, and clears them again. Each lookup casts to the given type, with the title
 * taken as a BaseBodyTextView. unbind releases all three fields and may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class SettingModuleAdapter$SettingModuleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind marks the bindings as cleared.
   */
  private SettingModuleAdapter.SettingModuleViewHolder target;

  @UiThread
  public SettingModuleAdapter$SettingModuleViewHolder_ViewBinding(
      SettingModuleAdapter.SettingModuleViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", BaseBodyTextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingModuleAdapter.SettingModuleViewHolder target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.rlSetting = null;
  }
}
