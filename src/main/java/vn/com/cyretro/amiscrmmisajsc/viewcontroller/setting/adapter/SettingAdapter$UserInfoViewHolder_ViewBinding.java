/*
 * Binds the views of a UserInfoViewHolder and wires the logout icon's click to the holder's
 * logOut(). The constructor stores the name, avatar, mail, organisation and image views in the
 * holder. It also keeps the logout view in view2131362628 so that unbind() can remove the click
 * listener after clearing the fields. A second unbind() throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class SettingAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.UserInfoViewHolder target;

  private View view2131362628;

  @UiThread
  public SettingAdapter$UserInfoViewHolder_ViewBinding(
      final SettingAdapter.UserInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.baseNoAvatarView = Utils.findRequiredViewAsType(source, R.id.baseNoAvatarView, "field 'baseNoAvatarView'", BaseNoAvatarView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    // The iv_logout view serves as both the ivLogOut field and the click source, and the
    // description names both uses so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'ivLogOut' and method 'logOut'");
    target.ivLogOut = Utils.castView(view, R.id.iv_logout, "field 'ivLogOut'", ImageView.class);
    view2131362628 = view;
    // A DebouncingOnClickListener drops rapid repeated clicks; each click that gets through calls
    // logOut() on the holder that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    target.ivCircleImage = Utils.findRequiredViewAsType(source, R.id.iv_circle_image, "field 'ivCircleImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.UserInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.baseNoAvatarView = null;
    target.tvMail = null;
    target.tvSignIn = null;
    target.ivLogOut = null;
    target.ivCircleImage = null;

    // The listener is removed through the saved view reference, so after unbind() the logout icon
    // no longer calls back into the released holder.
    view2131362628.setOnClickListener(null);
    view2131362628 = null;
  }
}
