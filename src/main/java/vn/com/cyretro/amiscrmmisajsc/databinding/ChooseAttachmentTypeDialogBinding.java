/*
 * Binds the attachment-type chooser layout: a RelativeLayout root holding three RelativeLayout
 * option rows, three icons and a camera label. inflate creates the layout and passes it to bind,
 * which looks up seven children by id in order and also exposes the root itself as
 * rlAttachmentType. Any missing child stops binding with a NullPointerException that names its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ChooseAttachmentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final RelativeLayout lnCameraAttach;

  @NonNull
  public final RelativeLayout lnGalleryAttach;

  @NonNull
  public final RelativeLayout lnLinkAttach;

  @NonNull
  public final RelativeLayout rlAttachmentType;

  @NonNull
  public final BaseBodyTextView tvCamera;

  private ChooseAttachmentTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivGallery, @NonNull ImageView ivLink,
      @NonNull RelativeLayout lnCameraAttach, @NonNull RelativeLayout lnGalleryAttach,
      @NonNull RelativeLayout lnLinkAttach, @NonNull RelativeLayout rlAttachmentType,
      @NonNull BaseBodyTextView tvCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.ivLink = ivLink;
    this.lnCameraAttach = lnCameraAttach;
    this.lnGalleryAttach = lnGalleryAttach;
    this.lnLinkAttach = lnLinkAttach;
    this.rlAttachmentType = rlAttachmentType;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAttachmentTypeDialogBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, and the message after the block reads it. Each lookup must
    // therefore set it before searching.
    int id;
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ln_camera_attach;
      RelativeLayout lnCameraAttach = ViewBindings.findChildViewById(rootView, id);
      if (lnCameraAttach == null) {
        break missingId;
      }

      id = R.id.ln_gallery_attach;
      RelativeLayout lnGalleryAttach = ViewBindings.findChildViewById(rootView, id);
      if (lnGalleryAttach == null) {
        break missingId;
      }

      id = R.id.ln_link_attach;
      RelativeLayout lnLinkAttach = ViewBindings.findChildViewById(rootView, id);
      if (lnLinkAttach == null) {
        break missingId;
      }

      // rlAttachmentType is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is another layout type, as does the root cast in the
      // constructor call below.
      RelativeLayout rlAttachmentType = (RelativeLayout) rootView;

      id = R.id.tv_camera;
      // The generic result is cast to BaseBodyTextView on assignment. A view of another class with
      // this id would therefore throw ClassCastException instead of breaking out.
      BaseBodyTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // rootView and rlAttachmentType passed here are the same object.
      return new ChooseAttachmentTypeDialogBinding((RelativeLayout) rootView, ivCamera, ivGallery,
          ivLink, lnCameraAttach, lnGalleryAttach, lnLinkAttach, rlAttachmentType, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAttachmentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while leaving attachment to the
    // explicit addView. That step requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_attachment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
