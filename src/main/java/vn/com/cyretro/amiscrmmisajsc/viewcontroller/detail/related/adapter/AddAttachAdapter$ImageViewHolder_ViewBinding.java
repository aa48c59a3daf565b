/*
 * Wires the views of an AddAttachAdapter image row into its holder's fields and clears them again:
 * the constructor looks each view up by ID under the given root, and unbind releases them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class AddAttachAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AddAttachAdapter.ImageViewHolder target;

  @UiThread
  public AddAttachAdapter$ImageViewHolder_ViewBinding(AddAttachAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the ID is absent under source or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    target.etImageName = Utils.findRequiredViewAsType(source, R.id.et_image_name, "field 'etImageName'", EditText.class);
    target.rlRemoveName = Utils.findRequiredViewAsType(source, R.id.rl_remove_ivname, "field 'rlRemoveName'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.rlUploadAgain = Utils.findRequiredViewAsType(source, R.id.rl_upload_again, "field 'rlUploadAgain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttachAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call meets the null check above and throws.
    this.target = null;

    target.ivImage = null;
    target.rlRemove = null;
    target.etImageName = null;
    target.rlRemoveName = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.rlUploadAgain = null;
  }
}
