/*
 * Binds the item_muti_price layout: a RelativeLayout root holding a RadioButton, two nested
 * RelativeLayouts, a BaseBodyTextView and a bottom view. Either inflate overload ends in bind,
 * which checks five children by id and reuses the root as layoutSelect, so layoutSelect and
 * getRoot return the same view. Instances hold only these final references.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemMutiPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RadioButton, so callers can set or read its checked state.
   */
  @NonNull
  public final RadioButton ivFavorite;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final RelativeLayout lnFilterItem;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final BaseBodyTextView tvItemFilter;

  @NonNull
  public final View viewBottom;

  private ItemMutiPriceBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton ivFavorite,
      @NonNull RelativeLayout layoutSelect, @NonNull RelativeLayout lnFilterItem,
      @NonNull RelativeLayout rlNone, @NonNull BaseBodyTextView tvItemFilter,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.layoutSelect = layoutSelect;
    this.lnFilterItem = lnFilterItem;
    this.rlNone = rlNone;
    this.tvItemFilter = tvItemFilter;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMutiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMutiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root gets the parent's layout params and is added with addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_muti_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMutiPriceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups skip over layoutSelect; each remaining child updates id first so a null result
    // breaks out naming it, for example a missing rlNone gives an error naming rlNone after
    // iv_favorite and ln_filter_item succeeded.
    missingId: {
      id = R.id.iv_favorite;
      RadioButton ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // layoutSelect is the root itself, so no lookup is made; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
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
      BaseBodyTextView tvItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFilter == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemMutiPriceBinding((RelativeLayout) rootView, ivFavorite, layoutSelect,
          lnFilterItem, rlNone, tvItemFilter, viewBottom);
    }
    // Reached only through a break; the message carries the resource name of the first child not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
