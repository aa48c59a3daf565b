/*
 * Holds typed references to the views of the view_custom_marker2 layout, whose root is a
 * LinearLayoutCompat. The inflate methods build the view tree and pass its root to bind. bind
 * looks up each required child by id. It either returns a new binding or throws, naming the first
 * id it could not find. Every field is final and set once in the private constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Lớp ViewCustomMarker2Binding được sử dụng để kết nối các thành phần của giao diện view_custom_marker2 với mã Java một cách an toàn.
 */
public final class ViewCustomMarker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Refers to the same object as the root, because bind casts rootView itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayoutCompat lnMarker;

  @NonNull
  public final RelativeLayout rlAvatar;

  private ViewCustomMarker2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayoutCompat lnMarker,
      @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lnMarker = lnMarker;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching
    // happens on the next lines, so bind gets the inflated root in both cases.
    View root = inflater.inflate(R.layout.view_custom_marker2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarker2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      LinearLayoutCompat lnMarker = (LinearLayoutCompat) rootView;

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      return new ViewCustomMarker2Binding((LinearLayoutCompat) rootView, ivAvatar, lnMarker,
          rlAvatar);
    }
    // Example: if ivAvatar is absent, id still holds R.id.ivAvatar, and the message ends with its
    // full resource name in package:id/ivAvatar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
