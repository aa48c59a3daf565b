/*
 * Connects the eight view fields of a settings section row holder to the views with matching ids
 * in the inflated row, and clears them again. The constructor looks each id up in source, casting
 * where a widget type is given. unbind releases everything and may run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SettingAppAdapter$SettingAppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private SettingAppAdapter.SettingAppViewHolder target;

  @UiThread
  public SettingAppAdapter$SettingAppViewHolder_ViewBinding(
      SettingAppAdapter.SettingAppViewHolder target, View source) {
    this.target = target;

    target.lnSetting = Utils.findRequiredViewAsType(source, R.id.ln_setting, "field 'lnSetting'", LinearLayout.class);
    target.rcvListEnum = Utils.findRequiredViewAsType(source, R.id.rcv_list_enum, "field 'rcvListEnum'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // viewTop and lineBot are bound as plain View, so no cast is applied to them.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.lineBot = Utils.findRequiredView(source, R.id.line_bot, "field 'lineBot'");
    target.lnFooter = Utils.findRequiredViewAsType(source, R.id.ln_footer, "field 'lnFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAppAdapter.SettingAppViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSetting = null;
    target.rcvListEnum = null;
    target.tvHeader = null;
    target.tvFooter = null;
    target.layoutHeader = null;
    target.viewTop = null;
    target.lineBot = null;
    target.lnFooter = null;
  }
}
