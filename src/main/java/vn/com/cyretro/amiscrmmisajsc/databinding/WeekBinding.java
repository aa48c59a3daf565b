/*
 * Wraps the week layout, whose root is a CalendarRowView with no child views bound, so getRoot is
 * the only accessor. inflate creates the view, optionally attaches it, and passes it to bind,
 * which checks for null and casts.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.CalendarRowView;

public final class WeekBinding implements ViewBinding {
  @NonNull
  private final CalendarRowView rootView;

  private WeekBinding(@NonNull CalendarRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. A root that is
    // not a CalendarRowView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekBinding((CalendarRowView) rootView);
  }
}
