/*
 * Binds the image action dialog layout: four ImageView icons, four LinearLayout rows for the
 * camera, delete, gallery and view actions, and the RelativeLayout root, which is also exposed as
 * rlBottomImage. inflate creates the layout and passes it to bind. bind resolves eight children by
 * id in order, then uses the root for the ninth field. Binding succeeds only if all eight children
 * are present; otherwise a NullPointerException names the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ChooseImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout lnCamera;

  @NonNull
  public final LinearLayout lnDelete;

  @NonNull
  public final LinearLayout lnGallery;

  @NonNull
  public final LinearLayout lnView;

  @NonNull
  public final RelativeLayout rlBottomImage;

  private ChooseImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGallery, @NonNull ImageView ivView,
      @NonNull LinearLayout lnCamera, @NonNull LinearLayout lnDelete,
      @NonNull LinearLayout lnGallery, @NonNull LinearLayout lnView,
      @NonNull RelativeLayout rlBottomImage) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivDelete = ivDelete;
    this.ivGallery = ivGallery;
    this.ivView = ivView;
    this.lnCamera = lnCamera;
    this.lnDelete = lnDelete;
    this.lnGallery = lnGallery;
    this.lnView = lnView;
    this.rlBottomImage = rlBottomImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception after the block can name it. Each
    // step sets it before searching.
    int id;
    missingId: {
      id = R.id.iv_camera;
      // The generic lookup result is cast to ImageView on assignment. A view of another class
      // under this id throws ClassCastException instead of breaking out with a null.
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ln_camera;
      LinearLayout lnCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnCamera == null) {
        break missingId;
      }

      id = R.id.ln_delete;
      LinearLayout lnDelete = ViewBindings.findChildViewById(rootView, id);
      if (lnDelete == null) {
        break missingId;
      }

      id = R.id.ln_gallery;
      LinearLayout lnGallery = ViewBindings.findChildViewById(rootView, id);
      if (lnGallery == null) {
        break missingId;
      }

      id = R.id.ln_view;
      LinearLayout lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this field can never be missing.
      // rootView and rlBottomImage end up as the same object.
      RelativeLayout rlBottomImage = (RelativeLayout) rootView;

      return new ChooseImageDialogBinding((RelativeLayout) rootView, ivCamera, ivDelete, ivGallery,
          ivView, lnCamera, lnDelete, lnGallery, lnView, rlBottomImage);
    }
    // getResourceName resolves the failing numeric id to its full resource name, so the message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. attachToParent then decides
    // whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
