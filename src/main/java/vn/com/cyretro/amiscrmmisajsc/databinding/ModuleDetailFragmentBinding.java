/*
 * Wraps the module_detail_fragment layout, whose root is a ConstraintLayout, with no child
 * references: bind only checks and casts the root, and getRoot returns it for the caller to attach
 * or show.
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

public final class ModuleDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleDetailFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated ConstraintLayout itself rather than parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.module_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so apart from the cast below, which throws
    // ClassCastException for a root that is not a ConstraintLayout, this check is the only way
    // bind rejects its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleDetailFragmentBinding((ConstraintLayout) rootView);
  }
}
