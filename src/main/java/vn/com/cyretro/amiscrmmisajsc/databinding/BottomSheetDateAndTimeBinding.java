/*
 * Wraps the six views of the bottom_sheet_date_and_time layout as final fields: two
 * BaseBodyTextView buttons, a SingleDateAndTimePicker, a wheel container, a toolbar row and a
 * title. inflate creates the tree from the layout resource, and bind checks every required view
 * before the private constructor stores them. A binding is either complete or never created.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class BottomSheetDateAndTimeBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the given root to that type; any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView btnCancel;

  @NonNull
  public final BaseBodyTextView btnDone;

  /**
   * This picker comes from the singledateandtimepicker library. The layout's view with this id
   * must be that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final LinearLayout lnWheelPicker;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDateAndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView btnCancel, @NonNull BaseBodyTextView btnDone,
      @NonNull SingleDateAndTimePicker datePicker, @NonNull LinearLayout lnWheelPicker,
      @NonNull RelativeLayout rlToolbarBottomsheet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.datePicker = datePicker;
    this.lnWheelPicker = lnWheelPicker;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved, so they are ignored and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_date_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateAndTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id keeps the failing value. For
    // example, if datePicker is absent, btn_cancel and btn_done have passed, the last three are
    // never searched, and the message names datePicker.
    missingId: {
      id = R.id.btn_cancel;
      BaseBodyTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseBodyTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.datePicker;
      SingleDateAndTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.lnWheelPicker;
      LinearLayout lnWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (lnWheelPicker == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_bottomsheet;
      RelativeLayout rlToolbarBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarBottomsheet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetDateAndTimeBinding((LinearLayout) rootView, btnCancel, btnDone,
          datePicker, lnWheelPicker, rlToolbarBottomsheet, tvTitle);
    }
    // getResourceName turns the failed id into its package:id/name form, and throwing ensures that
    // no binding with null fields is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
