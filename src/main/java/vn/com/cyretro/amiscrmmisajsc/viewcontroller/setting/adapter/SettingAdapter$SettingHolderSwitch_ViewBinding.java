/*
 * Binds the views of a SettingHolderSwitch and later releases them. The constructor finds the
 * icon, title, SwitchButton and divider in the item view and assigns them to the holder's fields.
 * unbind() sets those fields back to null and forgets the holder, and a repeated unbind() throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SettingAdapter$SettingHolderSwitch_ViewBinding implements Unbinder {
  private SettingAdapter.SettingHolderSwitch target;

  @UiThread
  public SettingAdapter$SettingHolderSwitch_ViewBinding(SettingAdapter.SettingHolderSwitch target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivAvatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException if sw_item is missing or is not a
    // SwitchButton, so the layout must provide that widget type.
    target.swItem = Utils.findRequiredViewAsType(source, R.id.sw_item, "field 'swItem'", SwitchButton.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.v_line_bottomitem, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingHolderSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.title = null;
    target.swItem = null;
    target.lineBottom = null;
  }
}
