/*
 * Wraps the widget_confirm_button layout, whose root is a ButtonWidget and which binds no child
 * views, so getRoot is the only accessor. The flow is inflate, then an optional addView to the
 * parent, then bind, which rejects null and casts the root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.widgets.ButtonWidget;

public final class WidgetConfirmButtonBinding implements ViewBinding {
  @NonNull
  private final ButtonWidget rootView;

  private WidgetConfirmButtonBinding(@NonNull ButtonWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.widget_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfirmButtonBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is rootView. Any root that is
    // not a ButtonWidget fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetConfirmButtonBinding((ButtonWidget) rootView);
  }
}
