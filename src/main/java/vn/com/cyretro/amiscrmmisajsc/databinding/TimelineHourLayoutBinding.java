/*
 * Wraps the timeline_hour_layout layout, whose root is itself a TextView, so there are no child
 * IDs to look up. bind only checks for null and casts the root.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class TimelineHourLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TimelineHourLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineHourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineHourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_hour_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineHourLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and casting null succeeds, so without this check a null would
    // be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here.
    return new TimelineHourLayoutBinding((TextView) rootView);
  }
}
