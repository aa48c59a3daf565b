/*
 * Binds the calendar date-range bottom sheet: the date picker view plus the title, date-summary
 * and action controls around it. inflate creates the layout and delegates to bind, which checks
 * eleven required children one by one and builds the binding only when all of them are present.
 * Each field is final and set once in the private constructor, so binding a different view tree
 * requires a new instance.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.CalendarPickerView;

public final class CalendarPickerViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat lnActionDate;

  @NonNull
  public final LinearLayoutCompat lnTitleDate;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvSumDay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToDate;

  @NonNull
  public final AppCompatTextView tvYear;

  private CalendarPickerViewBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarPickerView calendarView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat lnActionDate, @NonNull LinearLayoutCompat lnTitleDate,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvFromDate, @NonNull AppCompatTextView tvSumDay,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToDate,
      @NonNull AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.lnActionDate = lnActionDate;
    this.lnTitleDate = lnTitleDate;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvFromDate = tvFromDate;
    this.tvSumDay = tvSumDay;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order and stop at the first null. For example, if tvSumDay is
   * absent, id still holds R.id.tvSumDay when control breaks out, so the message names that id,
   * and tvTitle, tvToDate and tvYear are never searched.
   */
  @NonNull
  public static CalendarPickerViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      // The generic lookup result is cast to CalendarPickerView on assignment. A view with this id
      // but a different class therefore fails here with ClassCastException rather than returning
      // null.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnActionDate;
      LinearLayoutCompat lnActionDate = ViewBindings.findChildViewById(rootView, id);
      if (lnActionDate == null) {
        break missingId;
      }

      id = R.id.lnTitleDate;
      LinearLayoutCompat lnTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (lnTitleDate == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      AppCompatTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvSumDay;
      AppCompatTextView tvSumDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      AppCompatTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast requires the top
      // element of the layout to be a LinearLayoutCompat.
      return new CalendarPickerViewBottomSheetBinding((LinearLayoutCompat) rootView, calendarView,
          ivClose, lnActionDate, lnTitleDate, tvApply, tvCancel, tvFromDate, tvSumDay, tvTitle,
          tvToDate, tvYear);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarPickerViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPickerViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout params apply to root. Actual attachment happens in
    // the addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_picker_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
