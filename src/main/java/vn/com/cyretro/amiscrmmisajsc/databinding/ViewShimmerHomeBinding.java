/*
 * Wraps the view_shimmer_home layout, whose binding keeps no child views and holds only the root
 * ConstraintLayout. inflate creates the tree and passes its root to bind, which checks for null
 * and casts.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewShimmerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewShimmerHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned, and a given parent only supplies
    // LayoutParams; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerHomeBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and casting null succeeds, so
    // without this check a binding holding a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewShimmerHomeBinding((ConstraintLayout) rootView);
  }
}
