/*
 * Wraps the item_list_stock layout, a LinearLayout root holding an image view and a text view, in
 * a typed holder so callers reach ivSelected and tvStockName without their own findViewById calls.
 * Both inflate overloads funnel into bind, which looks up the children and builds the instance;
 * getRoot hands back the root to place in a list or parent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemListStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvStockName;

  private ItemListStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params; attaching
    // happens below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStockBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource being looked up, so a failed lookup breaks out of the block with the
    // exact missing child; children are checked in field order.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      return new ItemListStockBinding((LinearLayout) rootView, ivSelected, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
