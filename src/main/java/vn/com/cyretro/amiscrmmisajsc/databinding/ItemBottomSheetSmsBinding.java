/*
 * Wraps the item_bottom_sheet_sms layout as a FrameLayout root plus four typed child views. Both
 * inflate overloads end in bind. bind looks up ivZalo, ln_sms, tv_field and tv_phone in that order
 * and builds the instance only when all four are found, and otherwise it throws. The public fields
 * are final, so a binding always refers to the views found at bind time.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemBottomSheetSmsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivZalo;

  @NonNull
  public final LinearLayout lnSms;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvPhone;

  private ItemBottomSheetSmsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivZalo,
      @NonNull LinearLayout lnSms, @NonNull TextView tvField, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivZalo = ivZalo;
    this.lnSms = lnSms;
    this.tvField = tvField;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container. The
    // false flag keeps the root detached, so attaching happens only at the addView call below.
    View root = inflater.inflate(R.layout.item_bottom_sheet_sms, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivZalo;
      ImageView ivZalo = ViewBindings.findChildViewById(rootView, id);
      if (ivZalo == null) {
        break missingId;
      }

      id = R.id.ln_sms;
      LinearLayout lnSms = ViewBindings.findChildViewById(rootView, id);
      if (lnSms == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemBottomSheetSmsBinding((FrameLayout) rootView, ivZalo, lnSms, tvField, tvPhone);
    }
    // For example, if ivZalo is found but ln_sms is not, id still holds R.id.ln_sms here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
