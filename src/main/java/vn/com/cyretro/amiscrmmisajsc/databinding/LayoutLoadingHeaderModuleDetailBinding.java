/*
 * Binds R.layout.layout_loading_header_module_detail, whose only bound view is its LinearLayout
 * root. bind looks up no children, so it cannot fail for a missing id, only for a null or wrongly
 * typed root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class LayoutLoadingHeaderModuleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout lnLoading;

  private LayoutLoadingHeaderModuleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnLoading) {
    this.rootView = rootView;
    this.lnLoading = lnLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingHeaderModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingHeaderModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_header_module_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingHeaderModuleDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null. Instead it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout lnLoading = (LinearLayout) rootView;

    return new LayoutLoadingHeaderModuleDetailBinding((LinearLayout) rootView, lnLoading);
  }
}
