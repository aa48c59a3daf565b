/*
 * Binds the item_image_attach layout, whose RelativeLayout root contains an EditText, two
 * ImageViews, a ProgressBar, six RelativeLayout containers and a BaseSubHeaderTextView. The
 * inflate overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the eleven children one by one in a fixed order. It either
 * returns a holder whose fields are all non-null or throws for the first id it could not resolve.
 * Beyond these final references the holder keeps no state.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ItemImageAttachBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etImageName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlImagename;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final RelativeLayout rlRemoveIvname;

  @NonNull
  public final RelativeLayout rlUploadAgain;

  @NonNull
  public final BaseSubHeaderTextView tvUploadError;

  private ItemImageAttachBinding(@NonNull RelativeLayout rootView, @NonNull EditText etImageName,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlImagename,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlRemove,
      @NonNull RelativeLayout rlRemoveIvname, @NonNull RelativeLayout rlUploadAgain,
      @NonNull BaseSubHeaderTextView tvUploadError) {
    this.rootView = rootView;
    this.etImageName = etImageName;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.rlImage = rlImage;
    this.rlImagename = rlImagename;
    this.rlProgress = rlProgress;
    this.rlRemove = rlRemove;
    this.rlRemoveIvname = rlRemoveIvname;
    this.rlUploadAgain = rlUploadAgain;
    this.tvUploadError = tvUploadError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not the parent, as the view handed to bind. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_image_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAttachBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Suppose et_image_name and iv_icon are present but iv_image is absent. The third check then
    // breaks out, and the exception names iv_image. Ids later in the order are never examined.
    missingId: {
      id = R.id.et_image_name;
      // The lookup returns the view typed by this assignment. If the view under this id is not an
      // EditText, the implicit cast throws ClassCastException before the null check is reached.
      EditText etImageName = ViewBindings.findChildViewById(rootView, id);
      if (etImageName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_imagename;
      RelativeLayout rlImagename = ViewBindings.findChildViewById(rootView, id);
      if (rlImagename == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rl_remove_ivname;
      RelativeLayout rlRemoveIvname = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveIvname == null) {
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

      // All eleven lookups have succeeded at this point. The cast requires the inflated root to be
      // a RelativeLayout.
      return new ItemImageAttachBinding((RelativeLayout) rootView, etImageName, ivIcon, ivImage,
          progressBar, rlImage, rlImagename, rlProgress, rlRemove, rlRemoveIvname, rlUploadAgain,
          tvUploadError);
    }
    // getResourceName gives the full package:type/entry form, so a missing rl_remove produces a
    // message ending in ":id/rl_remove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
