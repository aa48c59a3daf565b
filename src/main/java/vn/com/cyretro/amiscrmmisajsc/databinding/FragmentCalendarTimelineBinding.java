/*
 * Binds the fragment_calendar_timeline layout, a LinearLayout root holding a HorizontalCalendar
 * and a title TextView, so the fragment reaches both as fields. inflate builds the tree and calls
 * bind. bind requires both children and throws NullPointerException naming whichever id it could
 * not find first.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar.HorizontalCalendar;

public final class FragmentCalendarTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalCalendar calendar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private FragmentCalendarTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalCalendar calendar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_timeline, parent, false);
    // Attaching with a null parent makes parent.addView throw NullPointerException, so a parent is
    // required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // calendar is looked up before tvTitle, so if both are absent the message names calendar and
    // tvTitle is never searched.
    missingId: {
      id = R.id.calendar;
      HorizontalCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentCalendarTimelineBinding((LinearLayout) rootView, calendar, tvTitle);
    }
    // Reached only after a break. getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
