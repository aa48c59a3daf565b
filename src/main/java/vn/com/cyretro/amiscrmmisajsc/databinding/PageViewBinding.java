/*
 * Wraps the page_view layout, whose root is itself a GridLayout; there are no child lookups, so
 * bind only checks the root for null and casts it.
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

public final class PageViewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Refers to the same object as the private root, so getRoot() and gridLayout can be used in
   * place of each other.
   */
  @NonNull
  public final GridLayout gridLayout;

  private PageViewBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the GridLayout itself rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a GridLayout.
    GridLayout gridLayout = (GridLayout) rootView;

    return new PageViewBinding((GridLayout) rootView, gridLayout);
  }
}
