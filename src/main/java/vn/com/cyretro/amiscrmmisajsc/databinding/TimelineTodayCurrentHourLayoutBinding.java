/*
 * Wraps the timeline_today_current_hour_layout layout, whose LinearLayout root is the only
 * reference kept; no child views are looked up. inflate passes the inflated root to bind, which
 * checks it for null and casts it.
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

public final class TimelineTodayCurrentHourLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimelineTodayCurrentHourLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineTodayCurrentHourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineTodayCurrentHourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_today_current_hour_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineTodayCurrentHourLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the cast below accepts null and the @NonNull annotation
    // enforces nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new TimelineTodayCurrentHourLayoutBinding((LinearLayout) rootView);
  }
}
