/*
 * Binds the filter list item, whose root is a RelativeLayout, to typed fields for its icons,
 * nested layouts, custom text views and bottom divider view. inflate parses item_filter and
 * delegates to bind. bind resolves each child in a fixed order and uses the root itself for
 * layoutSelect. Each field is set once, and a missing child makes bind throw with that child's
 * resource name instead of returning.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

/**
 * Built only through bind; layoutSelect and getRoot refer to the same object.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final RelativeLayout lnFilterItem;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final BaseBodyTextView tvItemFilter;

  @NonNull
  public final BaseCaption1TextView tvSubFilter;

  @NonNull
  public final View viewBottom;

  private ItemFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivFavorite, @NonNull RelativeLayout layoutSelect,
      @NonNull RelativeLayout lnFilterItem, @NonNull RelativeLayout rlNone,
      @NonNull BaseBodyTextView tvItemFilter, @NonNull BaseCaption1TextView tvSubFilter,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFavorite = ivFavorite;
    this.layoutSelect = layoutSelect;
    this.lnFilterItem = lnFilterItem;
    this.rlNone = rlNone;
    this.tvItemFilter = tvItemFilter;
    this.tvSubFilter = tvSubFilter;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching; attachToParent is honoured by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      // findChildViewById looks among the children of rootView and their descendants, not at
      // rootView itself.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // layoutSelect is the root cast, not a lookup, so changes made through it show through
      // getRoot too. id still holds R.id.iv_favorite here, which is harmless because id is
      // reassigned before the next break.
      RelativeLayout layoutSelect = (RelativeLayout) rootView;

      id = R.id.ln_filter_item;
      RelativeLayout lnFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (lnFilterItem == null) {
        break missingId;
      }

      id = R.id.rlNone;
      RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.tv_item_filter;
      // The lookup's generic result is cast to BaseBodyTextView at this assignment. A plain
      // TextView under tv_item_filter would throw ClassCastException instead of reaching the
      // missing-view message.
      BaseBodyTextView tvItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFilter == null) {
        break missingId;
      }

      id = R.id.tv_sub_filter;
      BaseCaption1TextView tvSubFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFilter == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout; the earlier cast
      // for layoutSelect would already have failed in that case.
      return new ItemFilterBinding((RelativeLayout) rootView, ivCheck, ivFavorite, layoutSelect,
          lnFilterItem, rlNone, tvItemFilter, tvSubFilter, viewBottom);
    }
    // Produces e.g. vn.com.cyretro.amiscrmmisajsc:id/rlNone.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and the exception is thrown as NullPointerException carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
