/*
 * Wraps the widget_item_divider layout as its root alone, typed as a plain View with no children
 * referenced, so any root class is accepted. inflate creates it, optionally adds it to the parent,
 * and passes it to bind, which only checks for null.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class WidgetItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.widget_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so a non-null root of any View type always produces a binding.
    return new WidgetItemDividerBinding(rootView);
  }
}
