/*
 * Binds the item_dialog_product_style layout, whose root is a LinearLayoutCompat holding seven
 * required TextViews: five serial-number fields plus a stock name and a stock quantity. Either
 * inflate overload creates the tree and passes it to bind. bind resolves every id before calling
 * the private constructor. Holders are built only by these factories and their references are
 * final, so each field points at one fixed view for the life of the instance.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemDialogProductStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The five serial-number views are separate fields, one per tvSerialNumberN id, not an indexed
   * collection. Adding a sixth means a new field, constructor parameter and lookup in bind.
   */
  @NonNull
  public final TextView tvSerialNumber1;

  @NonNull
  public final TextView tvSerialNumber2;

  @NonNull
  public final TextView tvSerialNumber3;

  @NonNull
  public final TextView tvSerialNumber4;

  @NonNull
  public final TextView tvSerialNumber5;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockQuantity;

  private ItemDialogProductStyleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvSerialNumber1, @NonNull TextView tvSerialNumber2,
      @NonNull TextView tvSerialNumber3, @NonNull TextView tvSerialNumber4,
      @NonNull TextView tvSerialNumber5, @NonNull TextView tvStockName,
      @NonNull TextView tvStockQuantity) {
    this.rootView = rootView;
    this.tvSerialNumber1 = tvSerialNumber1;
    this.tvSerialNumber2 = tvSerialNumber2;
    this.tvSerialNumber3 = tvSerialNumber3;
    this.tvSerialNumber4 = tvSerialNumber4;
    this.tvSerialNumber5 = tvSerialNumber5;
    this.tvStockName = tvStockName;
    this.tvStockQuantity = tvStockQuantity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogProductStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent-specific layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogProductStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the branch below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dialog_product_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogProductStyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run from serial number 1 through 5, then stock name and quantity. The first absent
      // id stops the chain, so later views are not checked and the error names only that first
      // one.
      id = R.id.tvSerialNumber1;
      TextView tvSerialNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber1 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber2;
      TextView tvSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber2 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber3;
      TextView tvSerialNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber3 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber4;
      TextView tvSerialNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber4 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber5;
      TextView tvSerialNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber5 == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tvStockQuantity;
      TextView tvStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayoutCompat,
      // even if every child was found.
      return new ItemDialogProductStyleBinding((LinearLayoutCompat) rootView, tvSerialNumber1,
          tvSerialNumber2, tvSerialNumber3, tvSerialNumber4, tvSerialNumber5, tvStockName,
          tvStockQuantity);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
