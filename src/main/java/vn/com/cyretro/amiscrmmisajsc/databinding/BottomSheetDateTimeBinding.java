/*
 * Wraps the same six views as the date-and-time binding, found under the same ids and types, but
 * inflates the bottom_sheet_date_time layout resource instead. inflate builds the tree, and bind
 * resolves each required view inside it before the private constructor keeps them as final fields.
 * bind checks only ids and view classes, not which layout the root came from, so it succeeds on
 * any root that contains these six ids with matching types.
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

public final class BottomSheetDateTimeBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot. The cast in bind requires a LinearLayout, and
   * any other root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView btnCancel;

  @NonNull
  public final BaseBodyTextView btnDone;

  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final LinearLayout lnWheelPicker;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnDone share a type, so swapping them at the call site would still compile. The
   * call in bind has to keep this parameter order.
   */
  private BottomSheetDateTimeBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach. The returned root is detached, and its own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only gives layout params, and the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with the failing id still held.
    // For example, with rl_toolbar_bottomsheet missing, four lookups have passed, tv_title is
    // skipped, and the message names rl_toolbar_bottomsheet.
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
      // The typed local casts the generic result of findChildViewById, so a view with this id but
      // of another class throws ClassCastException rather than the missing-view error.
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

      return new BottomSheetDateTimeBinding((LinearLayout) rootView, btnCancel, btnDone, datePicker,
          lnWheelPicker, rlToolbarBottomsheet, tvTitle);
    }
    // The message uses getResourceName's full package:id/name string for the first view not found,
    // and no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
