/*
 * Ties an avatar row's holder to its layout. The constructor finds the name text and the circular
 * image by id and stores both, and unbind clears the two fields once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class InfoProductAdapter$AvatarViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.AvatarViewHolder target;

  @UiThread
  public InfoProductAdapter$AvatarViewHolder_ViewBinding(InfoProductAdapter.AvatarViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Throws, naming the field, if iv_avatar is missing or is not a CircleImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.AvatarViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAvatar = null;
  }
}
