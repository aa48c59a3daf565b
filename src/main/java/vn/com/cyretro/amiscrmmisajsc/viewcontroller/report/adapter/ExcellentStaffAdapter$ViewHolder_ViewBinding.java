/*
 * Binds the five views of one excellent-staff row into an ExcellentStaffAdapter.ViewHolder and
 * releases them on unbind. The ids mix naming styles (civ_avatar, tv_Staff_Name) and must match
 * the row layout exactly, since a missing id throws at construction.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class ExcellentStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind clears it to mark this binding as used up.
   */
  private ExcellentStaffAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the ViewHolder constructor, with the row's item view as
   * source.
   */
  @UiThread
  public ExcellentStaffAdapter$ViewHolder_ViewBinding(ExcellentStaffAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", BaseNoAvatarView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", CircleImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_Staff_Name, "field 'tvStaffName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_Sales, "field 'tvSales'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
  }

  /**
   * Nulls the holder reference and its five views; calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExcellentStaffAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.imAvatar = null;
    target.tvStaffName = null;
    target.tvSales = null;
    target.tvOrganization = null;
  }
}
