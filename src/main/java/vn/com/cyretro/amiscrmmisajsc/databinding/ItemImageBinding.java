/*
 * Gives typed access to the views of the item_image layout: a RelativeLayout root with ten
 * required children, among them ImageViews, LinearLayouts, a CircularProgressBar, a ProgressBar
 * and two text views. Whether the holder is built through inflate or by calling bind on an
 * existing tree, construction goes through bind. bind checks the children in field order and
 * throws on the first one it cannot find. The resulting holder only stores final references;
 * showing, hiding or filling these views is left to callers.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar.CircularProgressBar;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCaption1TextView btnUploadAgain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final LinearLayout lnPlayMedia;

  /**
   * This field resolves R.id.progress as a CircularProgressBar, while progressBar below resolves
   * R.id.progress_bar, so the two fields refer to different views.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LinearLayout here, unlike the RelativeLayout field of the same name in
   * ItemImageAttachBinding. The view found under rl_progress in this layout must match this type.
   */
  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final RelativeLayout rlUploadAgain;

  @NonNull
  public final BaseSubHeaderTextView tvUploadError;

  private ItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCaption1TextView btnUploadAgain, @NonNull ImageView image,
      @NonNull ImageView ivPlayOrPause, @NonNull LinearLayout lnPlayMedia,
      @NonNull CircularProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rlProgress, @NonNull RelativeLayout rlRemove,
      @NonNull RelativeLayout rlUploadAgain, @NonNull BaseSubHeaderTextView tvUploadError) {
    this.rootView = rootView;
    this.btnUploadAgain = btnUploadAgain;
    this.image = image;
    this.ivPlayOrPause = ivPlayOrPause;
    this.lnPlayMedia = lnPlayMedia;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.rlRemove = rlRemove;
    this.rlUploadAgain = rlUploadAgain;
    this.tvUploadError = tvUploadError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not the parent, as the view given to bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Suppose btn_upload_again is present but image is not. The second check then breaks out with
    // id equal to R.id.image, and none of the remaining eight views are looked up.
    missingId: {
      id = R.id.btn_upload_again;
      BaseCaption1TextView btnUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAgain == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.lnPlayMedia;
      LinearLayout lnPlayMedia = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayMedia == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // The id rl_progress must resolve to a LinearLayout in this layout. Any other view type at
      // that id fails with ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rl_upload_again;
      RelativeLayout rlUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadAgain == null) {
        break missingId;
      }

      id = R.id.tv_upload_error;
      BaseSubHeaderTextView tvUploadError = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadError == null) {
        break missingId;
      }

      // Only reached when all ten references are non-null. The root cast assumes the top view of
      // item_image is a RelativeLayout.
      return new ItemImageBinding((RelativeLayout) rootView, btnUploadAgain, image, ivPlayOrPause,
          lnPlayMedia, progress, progressBar, rlProgress, rlRemove, rlUploadAgain, tvUploadError);
    }
    // id still holds the value from the failed lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
