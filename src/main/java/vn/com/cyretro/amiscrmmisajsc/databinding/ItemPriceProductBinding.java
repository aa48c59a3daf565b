/*
 * Gives typed, null-checked access to the views of the item_price_product layout, one field per
 * view, so callers need no id lookups of their own. Both inflate overloads load the layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * the children by id in a fixed order and builds the object only when every one is found. The root
 * must be a LinearLayout, because it is cast to one and also serves as lnItem.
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

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;

public final class ItemPriceProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final CurrencyEditText etValue;

  @NonNull
  public final ImageView ivPrice;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final LinearLayout rlEditText;

  @NonNull
  public final LinearLayout rlProductStyle;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvProductStyle;

  /**
   * Private, so only bind creates instances, and only after it has checked that each argument is
   * non-null.
   */
  private ItemPriceProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRetry,
      @NonNull CurrencyEditText etValue, @NonNull ImageView ivPrice, @NonNull LinearLayout lnItem,
      @NonNull LinearLayout lnSelect, @NonNull SpinKitView progressBar,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDelete, @NonNull LinearLayout rlEditText,
      @NonNull LinearLayout rlProductStyle, @NonNull TextView tvLable,
      @NonNull TextView tvProductStyle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.etValue = etValue;
    this.ivPrice = ivPrice;
    this.lnItem = lnItem;
    this.lnSelect = lnSelect;
    this.progressBar = progressBar;
    this.rlClick = rlClick;
    this.rlContent = rlContent;
    this.rlDelete = rlDelete;
    this.rlEditText = rlEditText;
    this.rlProductStyle = rlProductStyle;
    this.tvLable = tvLable;
    this.tvProductStyle = tvProductStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout params from a
    // container, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still supplies the root's layout
    // params, and the lines below do the attaching.
    View root = inflater.inflate(R.layout.item_price_product, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view's id; when
    // every lookup succeeds the method returns from inside, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.btn_retry;
      // The view type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of giving null.
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.et_value;
      CurrencyEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      // Cast, not looked up, so id keeps the previous value; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.ln_select;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_editText;
      LinearLayout rlEditText = ViewBindings.findChildViewById(rootView, id);
      if (rlEditText == null) {
        break missingId;
      }

      id = R.id.rl_product_style;
      LinearLayout rlProductStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlProductStyle == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_product_style;
      TextView tvProductStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStyle == null) {
        break missingId;
      }

      return new ItemPriceProductBinding((LinearLayout) rootView, btnRetry, etValue, ivPrice,
          lnItem, lnSelect, progressBar, rlClick, rlContent, rlDelete, rlEditText, rlProductStyle,
          tvLable, tvProductStyle);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view;
    // when several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
