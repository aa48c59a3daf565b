/*
 * Assigns the four views of one settings list row to its view holder's fields and clears them
 * again in unbind, which throws if called a second time.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public class SettingDetailAdapter$SettingDetailViewHolder_ViewBinding implements Unbinder {
  private SettingDetailAdapter.SettingDetailViewHolder target;

  @UiThread
  public SettingDetailAdapter$SettingDetailViewHolder_ViewBinding(
      SettingDetailAdapter.SettingDetailViewHolder target, View source) {
    this.target = target;

    // Lookups are required: a row layout that lacks one of these ids, or holds a view of another
    // type, fails here with an exception naming the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseBodyTextView.class);
    target.rlChangeDisplay = Utils.findRequiredViewAsType(source, R.id.rl_change_display, "field 'rlChangeDisplay'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The holder is detached first, so a repeat call hits the IllegalStateException instead of
    // nulling the fields twice.
    SettingDetailAdapter.SettingDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivMore = null;
    target.tvName = null;
    target.rlChangeDisplay = null;
  }
}
