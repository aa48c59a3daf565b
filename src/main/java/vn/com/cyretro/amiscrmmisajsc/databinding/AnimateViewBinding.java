/*
 * Binds the animate_view layout, which exposes no child views. bind only checks that the root is
 * non-null and casts it to GridLayout, and getRoot returns that object.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class AnimateViewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private AnimateViewBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.animate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimateViewBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. Casting null succeeds in Java, so without this check a
    // null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a GridLayout.
    return new AnimateViewBinding((GridLayout) rootView);
  }
}
