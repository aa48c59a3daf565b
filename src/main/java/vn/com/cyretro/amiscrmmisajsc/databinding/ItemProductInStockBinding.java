/*
 * Binds the two CommonTextView children and the LinearLayout root of the item_product_in_stock
 * layout to typed fields. inflate loads the layout and hands the root to bind, which finds each
 * child by id and throws a NullPointerException naming the first id not found.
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

public final class ItemProductInStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextView tvName;

  @NonNull
  public final CommonTextView tvQuantity;

  private ItemProductInStockBinding(@NonNull LinearLayout rootView, @NonNull CommonTextView tvName,
      @NonNull CommonTextView tvQuantity) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_in_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // If tvName is missing, the break skips the tvQuantity lookup, so id still holds R.id.tvName
    // when the message is built.
    missingId: {
      id = R.id.tvName;
      CommonTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      CommonTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout for rootView.
      return new ItemProductInStockBinding((LinearLayout) rootView, tvName, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
