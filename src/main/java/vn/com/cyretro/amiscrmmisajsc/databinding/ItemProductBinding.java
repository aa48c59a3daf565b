/*
 * Holds typed references to the eleven required child views of the item_product layout and to its
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * throws with that id's resource name at the first one missing. A returned binding therefore
 * always has every field set.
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

public final class ItemProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromotionGift;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RelativeLayout rlInfoProduct;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromotionGift,
      @NonNull ImageView ivRight, @NonNull ImageView ivSelect, @NonNull LinearLayout lnTitle,
      @NonNull RelativeLayout rlInfoProduct, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvDiscount, @NonNull TextView tvPrice, @NonNull TextView tvResultPrice,
      @NonNull TextView tvTax, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPromotionGift = ivPromotionGift;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.lnTitle = lnTitle;
    this.rlInfoProduct = rlInfoProduct;
    this.rlSelect = rlSelect;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvResultPrice = tvResultPrice;
    this.tvTax = tvTax;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not given to the inflater: passing parent only lets it build layout params for
    // the root, and the addView below attaches the root when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Each null lookup breaks out with id set to that view and skips the return. For example, if
    // ivSelect is missing, id holds R.id.ivSelect and the later lookups never run.
    missingId: {
      id = R.id.ivPromotionGift;
      // The type comes from the variable, so a view of a different class under this id throws
      // ClassCastException, not the missing-view exception.
      ImageView ivPromotionGift = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionGift == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.rlInfoProduct;
      RelativeLayout rlInfoProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoProduct == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_result_price;
      TextView tvResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPrice == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view.
      return new ItemProductBinding((LinearLayout) rootView, ivPromotionGift, ivRight, ivSelect,
          lnTitle, rlInfoProduct, rlSelect, tvDiscount, tvPrice, tvResultPrice, tvTax, tvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
