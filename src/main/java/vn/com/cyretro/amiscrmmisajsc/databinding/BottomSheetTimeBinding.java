/*
 * Binds the children of the bottom_sheet_time layout to final fields: a LinearLayout root that
 * holds two text-view buttons, a title, two containers and two WheelPicker widgets. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child by id
 * and builds the instance through the private constructor, so every public field is non-null once
 * an instance exists. If any child is absent, bind throws a NullPointerException that names the
 * first missing id.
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

import com.aigestudio.wheelpicker.WheelPicker;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class BottomSheetTimeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the root it is given to LinearLayout
   * before storing it here.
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
  public final WheelPicker wheelMin;

  @NonNull
  public final WheelPicker wheelSecond;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no instance is ever
   * built with a null field.
   */
  private BottomSheetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView btnCancel, @NonNull BaseBodyTextView btnDone,
      @NonNull LinearLayout lnWheelPicker, @NonNull RelativeLayout rlToolbarBottomsheet,
      @NonNull TextView tvTitle, @NonNull WheelPicker wheelMin, @NonNull WheelPicker wheelSecond) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.lnWheelPicker = lnWheelPicker;
    this.rlToolbarBottomsheet = rlToolbarBottomsheet;
    this.tvTitle = tvTitle;
    this.wheelMin = wheelMin;
    this.wheelSecond = wheelSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent only supplies
    // layout params here, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root that was inflated elsewhere. The lookups run in the order the fields are
   * declared, and the first one that fails decides the error.
   */
  @NonNull
  public static BottomSheetTimeBinding bind(@NonNull View rootView) {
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

      id = R.id.wheelMin;
      WheelPicker wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      id = R.id.wheelSecond;
      WheelPicker wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new BottomSheetTimeBinding((LinearLayout) rootView, btnCancel, btnDone, lnWheelPicker,
          rlToolbarBottomsheet, tvTitle, wheelMin, wheelSecond);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // btn_cancel is found but btn_done is not, id is R.id.btn_done and the message ends with that
    // id's full resource name, such as package:id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
