/*
 * Binds the views of the item_price_product_no_currency layout to typed fields. The object is
 * built either through an inflate overload or by calling bind on a root inflated elsewhere. bind
 * checks each required child by id in a fixed order and, if one is missing, throws an exception
 * that names the first absent id. The root also serves as lnItem and must be a LinearLayout, and
 * once built the object holds only view references.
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
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public final class ItemPriceProductNoCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyEditText etValue;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lnAction;

  /**
   * Not a child lookup: bind stores the layout root here, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvLable;

  private ItemPriceProductNoCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyEditText etValue, @NonNull ImageView ivSearch,
      @NonNull LinearLayout lnAction, @NonNull LinearLayout lnItem, @NonNull LinearLayout lnSelect,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivSearch = ivSearch;
    this.lnAction = lnAction;
    this.lnItem = lnItem;
    this.lnSelect = lnSelect;
    this.rlClick = rlClick;
    this.rlDelete = rlDelete;
    this.rlSearch = rlSearch;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceProductNoCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceProductNoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout params here,
    // and the addView below does any attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_price_product_no_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceProductNoCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Every null result breaks here with id naming the missing view; the success path returns
    // inside the block, so the lines after it handle only failure.
    missingId: {
      id = R.id.et_value;
      CurrencyEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      // The generic lookup casts to ImageView, so a view of a different class under this id raises
      // ClassCastException rather than the missing-view error.
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lnAction;
      LinearLayout lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      // No lookup and no change to id, since the root is always present; the only failure possible
      // here is a ClassCastException for a wrong root type.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.ln_select;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemPriceProductNoCurrencyBinding((LinearLayout) rootView, etValue, ivSearch,
          lnAction, lnItem, lnSelect, rlClick, rlDelete, rlSearch, tvLable);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
