/*
 * Binds and releases the six views of an AttachAdapter image row; the constructor must run on the
 * UI thread, and unbind may run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public class AttachAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it becomes null after unbind.
   */
  private AttachAdapter.ImageViewHolder target;

  @UiThread
  public AttachAdapter$ImageViewHolder_ViewBinding(AttachAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
    // This row looks up generic IDs such as image and progress_bar, unlike the AddAttachAdapter
    // image row, so the two layouts are not interchangeable.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.rlUploadAgain = Utils.findRequiredViewAsType(source, R.id.rl_upload_again, "field 'rlUploadAgain'", RelativeLayout.class);
    // The retry text view is bound separately from its container; AttachAdapter attaches its click
    // listener to this view.
    target.btnUploadAgain = Utils.findRequiredViewAsType(source, R.id.btn_upload_again, "field 'btnUploadAgain'", BaseCaption1TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the method null the member first and still clear the holder's
    // fields. Overriding subclasses must call through, as @CallSuper requires.
    AttachAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRemove = null;
    target.ivImage = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.rlUploadAgain = null;
    target.btnUploadAgain = null;
  }
}
