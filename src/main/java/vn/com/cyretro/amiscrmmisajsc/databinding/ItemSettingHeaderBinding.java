/*
 * Wraps the item_setting_header layout, whose only bound view is its FrameLayout root. bind
 * performs no child lookups, so any content inside the root is reached only through getRoot.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSettingHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this guard is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new ItemSettingHeaderBinding((FrameLayout) rootView);
  }
}
