/*
 * Binds the five CommonTextView children of the item_product_batch layout to typed fields, so
 * callers need no repeated id lookups. inflate loads the layout and passes it to bind, which finds
 * each child by id in order and throws, naming the id, when one is absent. The root is reached
 * only through rootView and is cast to LinearLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public final class ItemProductBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextView tvBatchCode;

  @NonNull
  public final CommonTextView tvExpiredDate;

  @NonNull
  public final CommonTextView tvPrice;

  @NonNull
  public final CommonTextView tvQuantity;

  @NonNull
  public final CommonTextView tvStockName;

  private ItemProductBatchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextView tvBatchCode, @NonNull CommonTextView tvExpiredDate,
      @NonNull CommonTextView tvPrice, @NonNull CommonTextView tvQuantity,
      @NonNull CommonTextView tvStockName) {
    this.rootView = rootView;
    this.tvBatchCode = tvBatchCode;
    this.tvExpiredDate = tvExpiredDate;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand below when asked; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_product_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Lookups run in the order below; the first null breaks out with id holding that view's id, so
    // only that view is named in the error.
    missingId: {
      id = R.id.tvBatchCode;
      CommonTextView tvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      CommonTextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CommonTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      CommonTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      CommonTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ItemProductBatchBinding((LinearLayout) rootView, tvBatchCode, tvExpiredDate,
          tvPrice, tvQuantity, tvStockName);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
