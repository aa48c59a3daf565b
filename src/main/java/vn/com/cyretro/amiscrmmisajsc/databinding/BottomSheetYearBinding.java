/*
 * Binds the bottom_sheet_year layout: a LinearLayout root that holds cancel and done text buttons,
 * a title, two containers and a WheelYearPicker. Callers get an instance from inflate, which
 * inflates the layout and passes its root on, or from bind on a root they already have. bind
 * checks each required child by id and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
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

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class BottomSheetYearBinding implements ViewBinding {
  /**
   * getRoot returns this root; bind casts the view it receives to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView btnCancel;

  @NonNull
  public final BaseBodyTextView btnDone;

  @NonNull
  public final LinearLayout lnWheelPicker;

  @NonNull
  public final RelativeLayout rlToolbarBottomsheet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelYearPicker yearPicker;

  /**
   * Called only from bind, once all six child lookups have succeeded.
   */
  private BottomSheetYearBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView btnCancel, @NonNull BaseBodyTextView btnDone,
      @NonNull LinearLayout lnWheelPicker, @NonNull RelativeLayout rlToolbarBottomsheet,
      @NonNull TextView tvTitle, @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.lnWheelPicker = lnWheelPicker;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
    this.tvTitle = tvTitle;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are inherited and nothing is attached.
   */
  @NonNull
  public static BottomSheetYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView.
   */
  @NonNull
  public static BottomSheetYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens in the
    // following step.
    View root = inflater.inflate(R.layout.bottom_sheet_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_cancel through yearPicker, and the first child that is absent decides the
   * reported id.
   */
  @NonNull
  public static BottomSheetYearBinding bind(@NonNull View rootView) {
    // On the first missing required child, break out with its id and report it.
    int id;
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

      id = R.id.yearPicker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root has another type.
      return new BottomSheetYearBinding((LinearLayout) rootView, btnCancel, btnDone, lnWheelPicker,
          rlToolbarBottomsheet, tvTitle, yearPicker);
    }
    // For example, if every lookup succeeds except yearPicker, id is R.id.yearPicker and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
