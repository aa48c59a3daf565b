/*
 * Binds the two TextViews of the timeline_event_layout layout, under its RelativeLayout root.
 * inflate reads the layout and passes its root to bind. bind finds both IDs and throws a
 * NullPointerException that names the first one missing.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class TimelineEventLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventTitle;

  private TimelineEventLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventLocation, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventLocation = eventLocation;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; any attaching happens in the addView below, so bind
    // receives the layout's root.
    View root = inflater.inflate(R.layout.timeline_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before each lookup, so after a break it names the view that was not found; if
    // event_location is missing, event_title is never looked up.
    missingId: {
      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new TimelineEventLayoutBinding((RelativeLayout) rootView, eventLocation, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
