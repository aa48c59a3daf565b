/*
 * Fills the six view fields of an AssignUserAdapter.ViewHolder from its row layout. It is created
 * when the holder calls ButterKnife.bind on itself. unbind nulls the same fields and throws on a
 * second call. No listener is set here: the holder adds its own click listener after binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class AssignUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssignUserAdapter.ViewHolder target;

  @UiThread
  public AssignUserAdapter$ViewHolder_ViewBinding(AssignUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row or the view has a
    // different class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    // civAvatar and imAvatar hold two different view classes at two ids, so the holder can switch
    // between them.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", BaseNoAvatarView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", CircleImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignUserAdapter.ViewHolder target = this.target;
    // Once target is null, a repeat call fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.tvOrganization = null;
    target.civAvatar = null;
    target.imAvatar = null;
    target.rlItem = null;
  }
}
