/*
 * Wraps the item_product_style_detail layout so callers reach its row views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves each required child by id and passes all of them to the private constructor,
 * which only stores them. An instance holds references to one inflated tree and has no other
 * state.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemProductStyleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, whose return
   * type stays LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private ItemProductStyleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAmount, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvNo, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.tvAmount = tvAmount;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNo = tvNo;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // matching layout params for the root. When attachToParent is true, parent must be non-null or
    // addView below fails.
    View root = inflater.inflate(R.layout.item_product_style_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is absent. For
   * example, if both tv_four and tv_one are missing, the lookup breaks at tv_four, so only that id
   * is reported.
   */
  @NonNull
  public static ItemProductStyleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The cast makes bind throw ClassCastException
      // when the given root is not a LinearLayout.
      return new ItemProductStyleDetailBinding((LinearLayout) rootView, rlContent, rlItem, tvAmount,
          tvFive, tvFour, tvNo, tvOne, tvThree, tvTwo);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers treat every public field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
