/*
 * Binds the month layout, whose root is the custom MonthView, to its CalendarGridView and its
 * title TextView. inflate builds the tree and can attach it to a parent; bind finds both children
 * by id and returns a binding, or throws a NullPointerException naming the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.CalendarGridView;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.MonthView;

public final class MonthBinding implements ViewBinding {
  @NonNull
  private final MonthView rootView;

  @NonNull
  public final CalendarGridView calendarGrid;

  @NonNull
  public final TextView title;

  private MonthBinding(@NonNull MonthView rootView, @NonNull CalendarGridView calendarGrid,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.title = title;
  }

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the inflated MonthView rather than parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.month, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // calendar_grid is checked before title, so if both are absent, only calendar_grid is
      // reported.
      id = R.id.calendar_grid;
      CalendarGridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MonthView.
      return new MonthBinding((MonthView) rootView, calendarGrid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
