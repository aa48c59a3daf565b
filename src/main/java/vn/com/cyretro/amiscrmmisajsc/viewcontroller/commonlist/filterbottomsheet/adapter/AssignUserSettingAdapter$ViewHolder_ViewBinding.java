/*
 * Connects the views of one user row layout to the fields of AssignUserSettingAdapter.ViewHolder
 * and later releases them. The constructor looks up each required view by id in source, checks its
 * type and assigns it; a missing view or a wrong type makes the lookup fail. unbind clears the
 * stored holder first and then nulls every field, so a second call throws IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class AssignUserSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssignUserSettingAdapter.ViewHolder target;

  @UiThread
  public AssignUserSettingAdapter$ViewHolder_ViewBinding(
      AssignUserSettingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // civAvatar is the text-image placeholder and imAvatar the loaded photo; the adapter shows one
    // or the other.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", BaseNoAvatarView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", CircleImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignUserSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.civAvatar = null;
    target.imAvatar = null;
    target.ivCheck = null;
  }
}
