/*
 * Binds the image-source bottom layout: camera, gallery and cancel buttons held as LinearLayouts,
 * two RelativeLayout containers, and a view exposed as textView. inflate creates the layout and
 * forwards it to bind, which resolves six required children in a fixed order. The binding is built
 * only if every child is found; otherwise bind throws and names the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ChooseImageBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnCancelCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final RelativeLayout layoutChooseAvatar;

  @NonNull
  public final RelativeLayout layoutTabChooseImage;

  /**
   * Typed as plain View, so callers must cast it themselves before using any subclass-specific
   * methods.
   */
  @NonNull
  public final View textView;

  private ChooseImageBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnCancelCamera,
      @NonNull LinearLayout btnGallery, @NonNull RelativeLayout layoutChooseAvatar,
      @NonNull RelativeLayout layoutTabChooseImage, @NonNull View textView) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancelCamera = btnCancelCamera;
    this.btnGallery = btnGallery;
    this.layoutChooseAvatar = layoutChooseAvatar;
    this.layoutTabChooseImage = layoutTabChooseImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception after the block names the id whose lookup
    // returned null. For example, a layout lacking btn_gallery stops after two successful lookups,
    // with id equal to R.id.btn_gallery.
    int id;
    missingId: {
      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel_camera;
      LinearLayout btnCancelCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.layout_choose_avatar;
      RelativeLayout layoutChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseAvatar == null) {
        break missingId;
      }

      id = R.id.layout_tab_choose_image;
      RelativeLayout layoutTabChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabChooseImage == null) {
        break missingId;
      }

      id = R.id.textView;
      // No cast beyond View happens here, so this lookup fails only when the id is absent.
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a RelativeLayout.
      return new ChooseImageBottomBinding((RelativeLayout) rootView, btnCamera, btnCancelCamera,
          btnGallery, layoutChooseAvatar, layoutTabChooseImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params. Attachment, if any,
    // is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_image_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
