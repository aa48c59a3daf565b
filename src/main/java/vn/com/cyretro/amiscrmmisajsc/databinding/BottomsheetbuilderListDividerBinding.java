/*
 * Binds the bottomsheetbuilder_list_divider layout, whose root view is its only bound view. There
 * is no child lookup, so titleTextView and getRoot return the same object, and any View type is
 * accepted as the root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class BottomsheetbuilderListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View titleTextView;

  /**
   * Both arguments are the same view when called from bind.
   */
  private BottomsheetbuilderListDividerBinding(@NonNull View rootView,
      @NonNull View titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetbuilderListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetbuilderListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottomsheetbuilder_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never fails on the type of the view, only on null.
   */
  @NonNull
  public static BottomsheetbuilderListDividerBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's single view is the root itself, so no search is needed.
    View titleTextView = (View) rootView;

    return new BottomsheetbuilderListDividerBinding(rootView, titleTextView);
  }
}
