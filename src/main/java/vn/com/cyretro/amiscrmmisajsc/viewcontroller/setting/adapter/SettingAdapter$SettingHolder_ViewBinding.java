/*
 * Binds the seven views of a SettingHolder: icon, title, choice text, divider, clickable select
 * area, arrow and support area. The constructor stores each one in the holder's fields, and
 * unbind() sets them all back to null. The holder's click listeners are attached in the holder
 * itself, so nothing here needs to be detached.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SettingAdapter$SettingHolder_ViewBinding implements Unbinder {
  private SettingAdapter.SettingHolder target;

  @UiThread
  public SettingAdapter$SettingHolder_ViewBinding(SettingAdapter.SettingHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivAvatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvChooseField = Utils.findRequiredViewAsType(source, R.id.tv_choose_field, "field 'tvChooseField'", TextView.class);
    // The divider is looked up with findRequiredView and no type check, so any kind of View with
    // that id is accepted.
    target.lineBottom = Utils.findRequiredView(source, R.id.v_line_bottomitem, "field 'lineBottom'");
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrow'", ImageView.class);
    target.rlMisaSupport = Utils.findRequiredViewAsType(source, R.id.rl_misa_support, "field 'rlMisaSupport'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() fails at the null check above
    // instead of clearing the fields twice.
    this.target = null;

    target.ivAvatar = null;
    target.title = null;
    target.tvChooseField = null;
    target.lineBottom = null;
    target.layoutSelect = null;
    target.ivArrow = null;
    target.rlMisaSupport = null;
  }
}
