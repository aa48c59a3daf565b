/*
 * Binds the views of a SettingChooseColorHolder and later releases them. The constructor looks up
 * the colour-list RecyclerView, the title and the bottom divider in the item view by id and stores
 * them in the holder's fields. unbind() sets those fields back to null and drops the holder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class SettingAdapter$SettingChooseColorHolder_ViewBinding implements Unbinder {
  private SettingAdapter.SettingChooseColorHolder target;

  @UiThread
  public SettingAdapter$SettingChooseColorHolder_ViewBinding(
      SettingAdapter.SettingChooseColorHolder target, View source) {
    this.target = target;

    target.rcvColor = Utils.findRequiredViewAsType(source, R.id.rcv_color_theme, "field 'rcvColor'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.v_line_bottomitem, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingChooseColorHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvColor = null;
    target.title = null;
    target.lineBottom = null;
  }
}
