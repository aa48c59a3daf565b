/*
 * Wraps the widget_item_setting_divider layout as a binding over its root alone. The root is typed
 * as View, so any root class is accepted and no child ids are looked up. inflate builds the view,
 * attaches it to the parent only on request, and delegates to bind.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class WidgetItemSettingDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetItemSettingDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemSettingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false yields parent-based layout params without attaching.
    // addView then runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_setting_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemSettingDividerBinding bind(@NonNull View rootView) {
    // The only failure in bind: a null root throws a NullPointerException with the message
    // rootView, and any non-null View succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetItemSettingDividerBinding(rootView);
  }
}
