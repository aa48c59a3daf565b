/*
 * Binds the month_year_picker_dialog layout: a LinearLayout root that holds two NumberPicker
 * views, one for month and one for year. inflate builds the tree and can attach it; bind looks up
 * picker_month and then picker_year, and returns a binding only when both exist, otherwise it
 * throws a NullPointerException with the resource name of the missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class MonthYearPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  /**
   * Reached only from bind after both pickers were found; it stores the references and sets no
   * picker range or value.
   */
  private MonthYearPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root instead of parent, and bind casts
    // that root.
    View root = inflater.inflate(R.layout.month_year_picker_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      return new MonthYearPickerDialogBinding((LinearLayout) rootView, pickerMonth, pickerYear);
    }
    // id still holds the lookup that failed, for example picker_year when only the month picker is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
