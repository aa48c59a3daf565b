/*
 * Finds the five views of an avatar row in its inflated view and stores them in
 * AddRecordAdapter.ItemAvatarViewHolder: the container, the circular image, the placeholder icon,
 * the caption and the spinner. unbind later nulls the same five fields. Every lookup is required,
 * so a layout that lacks one of these ids, or holds a view of another class under it, fails at
 * construction instead of leaving a null field.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CustomCircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AddRecordAdapter$ItemAvatarViewHolder_ViewBinding implements Unbinder {
  private AddRecordAdapter.ItemAvatarViewHolder target;

  @UiThread
  public AddRecordAdapter$ItemAvatarViewHolder_ViewBinding(AddRecordAdapter.ItemAvatarViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only words the failure message when the id is missing or has the wrong
    // type.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomCircleImageView.class);
    target.ivImageNone = Utils.findRequiredViewAsType(source, R.id.iv_image_none, "field 'ivImageNone'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", BaseCaption1TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordAdapter.ItemAvatarViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAvatar = null;
    target.ivAvatar = null;
    target.ivImageNone = null;
    target.tvAdd = null;
    target.progressBar = null;
  }
}
