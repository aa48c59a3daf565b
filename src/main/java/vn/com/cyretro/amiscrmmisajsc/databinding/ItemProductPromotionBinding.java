/*
 * Holds the two views of the item_product_promotion layout, the EditText etProductQuantity and the
 * TextView tvProductName, under a RelativeLayout root. inflate creates the layout and calls bind,
 * which looks up both children and throws if either is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemProductPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etProductQuantity;

  @NonNull
  public final TextView tvProductName;

  private ItemProductPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etProductQuantity, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.etProductQuantity = etProductQuantity;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the explicit addView below runs
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPromotionBinding bind(@NonNull View rootView) {
    int id;
    // etProductQuantity is checked first, so if both children are missing the message names
    // etProductQuantity.
    missingId: {
      id = R.id.etProductQuantity;
      EditText etProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root here must be a RelativeLayout, and no
      // public field refers to it.
      return new ItemProductPromotionBinding((RelativeLayout) rootView, etProductQuantity,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
