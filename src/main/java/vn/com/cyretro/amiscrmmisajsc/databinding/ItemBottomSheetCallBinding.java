/*
 * Holds typed references to the views of the item_bottom_sheet_call layout, so callers reach each
 * one without their own lookups. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind resolves thirteen child views by id in a fixed order and
 * calls the private constructor only when every one is found. The first absent view stops the
 * search and raises an exception naming its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemBottomSheetCallBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout, the same object bind received and cast, so getRoot can return that
   * type without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZalo;

  @NonNull
  public final LinearLayout lnDevice;

  @NonNull
  public final LinearLayout lnStringee;

  @NonNull
  public final RelativeLayout rlCallCrm;

  @NonNull
  public final RelativeLayout rlCallDevice;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCrm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * found non-null.
   */
  private ItemBottomSheetCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZalo,
      @NonNull LinearLayout lnDevice, @NonNull LinearLayout lnStringee,
      @NonNull RelativeLayout rlCallCrm, @NonNull RelativeLayout rlCallDevice,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCrm,
      @NonNull TextView tvDate, @NonNull TextView tvNamePhone, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneDevice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivZalo = ivZalo;
    this.lnDevice = lnDevice;
    this.lnStringee = lnStringee;
    this.rlCallCrm = rlCallCrm;
    this.rlCallDevice = rlCallDevice;
    this.rlItem = rlItem;
    this.rlTitle = rlTitle;
    this.tvCrm = tvCrm;
    this.tvDate = tvDate;
    this.tvNamePhone = tvNamePhone;
    this.tvPhone = tvPhone;
    this.tvPhoneDevice = tvPhoneDevice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout root, the view a caller adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root are not turned into layout
   * params; this suits callers that size or add the view themselves.
   */
  @NonNull
  public static ItemBottomSheetCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_bottom_sheet_call, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each null result breaks out of this labelled block with id still holding the id just
    // searched, which skips the return and lands in the error code below; views after the first
    // missing one are never looked up.
    missingId: {
      id = R.id.ivZalo;
      ImageView ivZalo = ViewBindings.findChildViewById(rootView, id);
      if (ivZalo == null) {
        break missingId;
      }

      id = R.id.ln_device;
      LinearLayout lnDevice = ViewBindings.findChildViewById(rootView, id);
      if (lnDevice == null) {
        break missingId;
      }

      id = R.id.ln_stringee;
      LinearLayout lnStringee = ViewBindings.findChildViewById(rootView, id);
      if (lnStringee == null) {
        break missingId;
      }

      id = R.id.rl_call_crm;
      RelativeLayout rlCallCrm = ViewBindings.findChildViewById(rootView, id);
      if (rlCallCrm == null) {
        break missingId;
      }

      id = R.id.rl_call_device;
      RelativeLayout rlCallDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlCallDevice == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_crm;
      TextView tvCrm = ViewBindings.findChildViewById(rootView, id);
      if (tvCrm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_device;
      TextView tvPhoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a RelativeLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new ItemBottomSheetCallBinding((RelativeLayout) rootView, ivZalo, lnDevice,
          lnStringee, rlCallCrm, rlCallDevice, rlItem, rlTitle, tvCrm, tvDate, tvNamePhone,
          tvPhone, tvPhoneDevice, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing ln_device yields a message
    // ending in id/ln_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
