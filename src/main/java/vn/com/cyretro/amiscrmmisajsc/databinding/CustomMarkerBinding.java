/*
 * Binds the custom_marker layout: a ConstraintLayout root holding an ImageView and a TextView.
 * inflate builds the tree and hands it to bind, which checks iv_marker first and then tv_marker.
 * The binding is constructed only when both are present.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class CustomMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvMarker;

  private CustomMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarker,
      @NonNull TextView tvMarker) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that attaching happens only in the addView below, and only on request; a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      // Because this check runs first, a layout missing both views reports iv_marker only, and
      // tv_marker is never looked up.
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a root of any other type throws
      // ClassCastException.
      return new CustomMarkerBinding((ConstraintLayout) rootView, ivMarker, tvMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
