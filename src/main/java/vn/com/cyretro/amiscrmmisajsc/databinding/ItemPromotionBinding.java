/*
 * Wraps the item_promotion layout, a row with a selection checkbox, divider views, description
 * containers and several text views, and gives callers direct typed fields for them. Inflating
 * goes through inflate, which hands the new root to bind. bind looks up all twelve required
 * children by id and builds the instance only if every one is found. Otherwise it throws, naming
 * the first missing id. The object stores view references only, so it is tied to the single tree
 * it was bound to.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemPromotionBinding implements ViewBinding {
  /**
   * Private root of the row, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the lookup in bind assigns straight to that type. A view with this id of
   * another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CheckBox chkSelect;

  /**
   * The three line fields are plain View, so any widget carrying their ids satisfies the lookup
   * without a cast to a narrower type.
   */
  @NonNull
  public final View lineChild;

  @NonNull
  public final View lineOtherProduct;

  @NonNull
  public final View lineParent;

  @NonNull
  public final LinearLayout lnDescription;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvPromotionValue;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvToCurrency;

  @NonNull
  public final LinearLayout viewChooseAnyProduct;

  private ItemPromotionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkSelect,
      @NonNull View lineChild, @NonNull View lineOtherProduct, @NonNull View lineParent,
      @NonNull LinearLayout lnDescription, @NonNull LinearLayout lnItem, @NonNull TextView tvName,
      @NonNull TextView tvPromotionName, @NonNull TextView tvPromotionValue,
      @NonNull TextView tvQuantity, @NonNull TextView tvToCurrency,
      @NonNull LinearLayout viewChooseAnyProduct) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.lineChild = lineChild;
    this.lineOtherProduct = lineOtherProduct;
    this.lineParent = lineParent;
    this.lnDescription = lnDescription;
    this.lnItem = lnItem;
    this.tvName = tvName;
    this.tvPromotionName = tvPromotionName;
    this.tvPromotionValue = tvPromotionValue;
    this.tvQuantity = tvQuantity;
    this.tvToCurrency = tvToCurrency;
    this.viewChooseAnyProduct = viewChooseAnyProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row root itself. Attaching is
    // done by hand below, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is checked in declaration order. As soon as one findChildViewById call returns null,
   * control leaves the labelled block with id set to that view's id. Earlier successful lookups
   * are discarded.
   */
  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the error when more than one view is
      // absent. For example, if lnItem and tvName are both missing, only lnItem is reported.
      id = R.id.chkSelect;
      CheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.lineChild;
      View lineChild = ViewBindings.findChildViewById(rootView, id);
      if (lineChild == null) {
        break missingId;
      }

      id = R.id.lineOtherProduct;
      View lineOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineOtherProduct == null) {
        break missingId;
      }

      id = R.id.lineParent;
      View lineParent = ViewBindings.findChildViewById(rootView, id);
      if (lineParent == null) {
        break missingId;
      }

      id = R.id.lnDescription;
      LinearLayout lnDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnDescription == null) {
        break missingId;
      }

      id = R.id.lnItem;
      LinearLayout lnItem = ViewBindings.findChildViewById(rootView, id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPromotionName;
      TextView tvPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionName == null) {
        break missingId;
      }

      id = R.id.tvPromotionValue;
      TextView tvPromotionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionValue == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      TextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      id = R.id.viewChooseAnyProduct;
      LinearLayout viewChooseAnyProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseAnyProduct == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to LinearLayout, so
      // binding a view with a different root class throws ClassCastException.
      return new ItemPromotionBinding((LinearLayout) rootView, chkSelect, lineChild,
          lineOtherProduct, lineParent, lnDescription, lnItem, tvName, tvPromotionName,
          tvPromotionValue, tvQuantity, tvToCurrency, viewChooseAnyProduct);
    }
    // id still holds the id whose lookup failed, because each check assigns id before searching.
    // getResourceName converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so the public fields never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
