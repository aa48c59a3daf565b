/*
 * Binds the views of the tax_dialog layout to typed fields: an ImageView, three RelativeLayouts
 * and three BaseSubBodyTextView labels under a LinearLayout root. inflate reads the layout and
 * passes its root to bind. bind looks up each ID in a fixed order and fails on the first one that
 * is absent. The instance only holds these references; it reads and sets no values itself.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public final class TaxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final RelativeLayout rlAccept;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final BaseSubBodyTextView tvMoney;

  @NonNull
  public final BaseSubBodyTextView tvPresentValue;

  @NonNull
  public final BaseSubBodyTextView tvTitle;

  private TaxDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull RelativeLayout rlAccept, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlTax, @NonNull BaseSubBodyTextView tvMoney,
      @NonNull BaseSubBodyTextView tvPresentValue, @NonNull BaseSubBodyTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.rlAccept = rlAccept;
    this.rlCancel = rlCancel;
    this.rlTax = rlTax;
    this.tvMoney = tvMoney;
    this.tvPresentValue = tvPresentValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams; attachToRoot is false so
    // the returned view is the dialog's root, which the addView below attaches when asked.
    View root = inflater.inflate(R.layout.tax_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id left at that ID, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.rl_accept;
      RelativeLayout rlAccept = ViewBindings.findChildViewById(rootView, id);
      if (rlAccept == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The generic lookup result is cast to BaseSubBodyTextView at this assignment, so if the
      // layout declares this ID as another view type, ClassCastException is thrown here.
      BaseSubBodyTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_present_value;
      BaseSubBodyTextView tvPresentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseSubBodyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new TaxDialogBinding((LinearLayout) rootView, ivArrowDown, rlAccept, rlCancel, rlTax,
          tvMoney, tvPresentValue, tvTitle);
    }
    // Only a break reaches here; the resource name of the failed ID is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
