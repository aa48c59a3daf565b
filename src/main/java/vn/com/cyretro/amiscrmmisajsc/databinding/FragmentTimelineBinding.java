/*
 * Binds the timeline layout to typed final fields: a LinearLayout root containing a day view, an
 * all-day section with its RecyclerView, and a scroll view. Both inflate overloads inflate the
 * layout without attaching and pass the root to bind. bind resolves the four children by id and
 * throws an exception naming the first one it cannot find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.timeline.DayView;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DayView, so the view with this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final DayView dayViewTimeline;

  @NonNull
  public final LinearLayout lnAllDay;

  @NonNull
  public final RecyclerView rcvAllDay;

  @NonNull
  public final ScrollView scrollViewTimeline;

  private FragmentTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull DayView dayViewTimeline, @NonNull LinearLayout lnAllDay,
      @NonNull RecyclerView rcvAllDay, @NonNull ScrollView scrollViewTimeline) {
    this.rootView = rootView;
    this.dayViewTimeline = dayViewTimeline;
    this.lnAllDay = lnAllDay;
    this.rcvAllDay = rcvAllDay;
    this.scrollViewTimeline = scrollViewTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dayViewTimeline;
      DayView dayViewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (dayViewTimeline == null) {
        break missingId;
      }

      id = R.id.lnAllDay;
      LinearLayout lnAllDay = ViewBindings.findChildViewById(rootView, id);
      if (lnAllDay == null) {
        break missingId;
      }

      id = R.id.rcvAllDay;
      RecyclerView rcvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllDay == null) {
        break missingId;
      }

      id = R.id.scrollViewTimeline;
      ScrollView scrollViewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTimeline == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentTimelineBinding((LinearLayout) rootView, dayViewTimeline, lnAllDay,
          rcvAllDay, scrollViewTimeline);
    }
    // id names the first failed lookup; with lnAllDay absent, dayViewTimeline was found and the
    // message names lnAllDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
