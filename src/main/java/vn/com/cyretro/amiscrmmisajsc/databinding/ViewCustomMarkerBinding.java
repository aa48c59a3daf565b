package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

/**
 * Lớp này chịu trách nhiệm kết nối các thành phần giao diện của view_custom_marker với mã Java một cách an toàn,
 * theo mô hình ViewBinding. Nó cung cấp các trường để truy cập các thành phần giao diện như CircleImageView,
 * LinearLayoutCompat, RelativeLayout và TextView.
 *
 */
public final class ViewCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat lnMarker;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvImage;

  private ViewCustomMarkerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayoutCompat lnMarker,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lnMarker = lnMarker;
    this.rlAvatar = rlAvatar;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets parent supply layout params; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The generic result is cast to CircleImageView on assignment, so a view with this id of
      // another type throws ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root doubles as lnMarker. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, not the missing-view error.
      LinearLayoutCompat lnMarker = (LinearLayoutCompat) rootView;

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Lookups stop at the first null, so ids after it are never checked.
      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      return new ViewCustomMarkerBinding((LinearLayoutCompat) rootView, ivAvatar, lnMarker,
          rlAvatar, tvImage);
    }
    // Only the first missing id is named, e.g. "<package>:id/tvImage" when the other two were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
