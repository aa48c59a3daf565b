/*
 * Fills CustomInfoMarker's five annotated view fields from a root view and clears them in unbind;
 * ButterKnife.bind(this, v) in CustomInfoMarker reaches this class. Its target is the marker
 * adapter itself, so each new window rebinds the same fields.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public class CustomInfoMarker_ViewBinding implements Unbinder {
  private CustomInfoMarker target;

  @UiThread
  public CustomInfoMarker_ViewBinding(CustomInfoMarker target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, so a layout without
    // tv_search fails at bind time, not at setText.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseSubBodyTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", BaseCaption1TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", BaseNoAvatarView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", BaseBodyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomInfoMarker target = this.target;
    // Nulling target on the first unbind makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvName = null;
    target.tvAddress = null;
    target.civAvatar = null;
    target.tvSearch = null;
  }
}
