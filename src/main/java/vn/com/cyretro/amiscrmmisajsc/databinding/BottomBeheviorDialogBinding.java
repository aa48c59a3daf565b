/*
 * Wraps the views of the bottom_behevior_dialog layout so callers reach them as fields instead of
 * looking them up again. inflate builds the view tree and passes it to bind. bind resolves eight
 * views, an icon and a row each for camera, delete, gallery and view, and only then calls the
 * private constructor. bind can also be called on its own with a root that was inflated elsewhere.
 * Every field is final, so an instance always points at the tree it was built from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomBeheviorDialogBinding implements ViewBinding {
  /**
   * This is the view given to bind, stored as a LinearLayout because bind casts it; a root of any
   * other type throws ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private BottomBeheviorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGallery, @NonNull ImageView ivView,
      @NonNull LinearLayout lnCamera, @NonNull LinearLayout lnDelete,
      @NonNull LinearLayout lnGallery, @NonNull LinearLayout lnView) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivDelete = ivDelete;
    this.ivGallery = ivGallery;
    this.ivView = ivView;
    this.lnCamera = lnCamera;
    this.lnDelete = lnDelete;
    this.lnGallery = lnGallery;
    this.lnView = lnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBeheviorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBeheviorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches the root itself; parent only supplies
    // layout params here, and attaching happens by hand below. attachToParent set to true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_behevior_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBeheviorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds the view that failed. For example, if iv_delete is absent, iv_camera
    // has already passed, the break skips the six later lookups, and the message names iv_delete.
    missingId: {
      id = R.id.iv_camera;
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

      return new BottomBeheviorDialogBinding((LinearLayout) rootView, ivCamera, ivDelete, ivGallery,
          ivView, lnCamera, lnDelete, lnGallery, lnView);
    }
    // getResourceName gives the full package:id/name form for the message, and the exception means
    // no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
