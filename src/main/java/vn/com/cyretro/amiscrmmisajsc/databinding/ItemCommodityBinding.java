/*
 * Binds the item_commodity layout. Its LinearLayout root holds ivCheck, the nested LinearLayout
 * lnItem, a RadioButton and three text views from the app's customview.lable package: two
 * BaseBodyTextView and one BaseCaption1TextView. The inflate overloads produce the view tree and
 * pass it to bind. bind resolves six ids in the order iv_check, ln_item, radio_button, tv_field,
 * tv_field_1, tv_field_2 and constructs the binding only when all six resolve. Any missing id ends
 * the lookups and is reported as a NullPointerException naming it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final BaseBodyTextView tvField;

  @NonNull
  public final BaseBodyTextView tvField1;

  @NonNull
  public final BaseCaption1TextView tvField2;

  /**
   * Private, so instances come only from bind, which has already checked that all six children are
   * non-null.
   */
  private ItemCommodityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout lnItem, @NonNull RadioButton radioButton,
      @NonNull BaseBodyTextView tvField, @NonNull BaseBodyTextView tvField1,
      @NonNull BaseCaption1TextView tvField2) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lnItem = lnItem;
    this.radioButton = radioButton;
    this.tvField = tvField;
    this.tvField1 = tvField1;
    this.tvField2 = tvField2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching, leaving the
    // addView call below as the single attach point.
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ln_item;
      LinearLayout lnItem = ViewBindings.findChildViewById(rootView, id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_field;
      BaseBodyTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_field_1;
      // tvField1 has the same type as tvField, BaseBodyTextView. A view under tv_field_1 of
      // another class fails with ClassCastException at this assignment.
      BaseBodyTextView tvField1 = ViewBindings.findChildViewById(rootView, id);
      if (tvField1 == null) {
        break missingId;
      }

      id = R.id.tv_field_2;
      BaseCaption1TextView tvField2 = ViewBindings.findChildViewById(rootView, id);
      if (tvField2 == null) {
        break missingId;
      }

      return new ItemCommodityBinding((LinearLayout) rootView, ivCheck, lnItem, radioButton, tvField,
          tvField1, tvField2);
    }
    // For example, if the first four views exist and tv_field_1 is absent, id is R.id.tv_field_1,
    // tv_field_2 is never searched, and the message names tv_field_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
