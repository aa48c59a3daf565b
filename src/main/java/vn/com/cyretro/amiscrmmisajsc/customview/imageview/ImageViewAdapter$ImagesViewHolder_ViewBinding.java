/*
 * Fills the five view fields of an ImagesViewHolder from its item view by id and clears them on
 * unbind. Unlike the pager binding it wires no clicks, since the holder sets its own listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.imageview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.TouchImageView;

public class ImageViewAdapter$ImagesViewHolder_ViewBinding implements Unbinder {
  private ImageViewAdapter.ImagesViewHolder target;

  @UiThread
  public ImageViewAdapter$ImagesViewHolder_ViewBinding(ImageViewAdapter.ImagesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // has a different type.
    target.tivImage = Utils.findRequiredViewAsType(source, R.id.tiv_image, "field 'tivImage'", TouchImageView.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.tvPositionImage = Utils.findRequiredViewAsType(source, R.id.tv_position_image, "field 'tvPositionImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewAdapter.ImagesViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivImage = null;
    target.rlControl = null;
    target.rlCancel = null;
    target.rlShare = null;
    target.tvPositionImage = null;
  }
}
