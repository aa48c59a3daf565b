/*
 * Binds the views of the item_product_info_one_line layout, which include a CurrencyEditText
 * (etValue) among eight public view fields. inflate builds the tree and defers to bind. bind
 * checks the required children in a fixed order and either returns a holder with all of them or
 * throws, naming the first id it could not find. getRoot and the lnItem field both return the same
 * root LinearLayout.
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

public final class ItemProductInfoOneLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyEditText etValue;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lnAction;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvLable;

  private ItemProductInfoOneLineBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyEditText etValue, @NonNull ImageView ivSearch,
      @NonNull LinearLayout lnAction, @NonNull LinearLayout lnItem, @NonNull LinearLayout lnSelect,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivSearch = ivSearch;
    this.lnAction = lnAction;
    this.lnItem = lnItem;
    this.lnSelect = lnSelect;
    this.rlClick = rlClick;
    this.rlDelete = rlDelete;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params for, so the root's own
    // layout attributes are not applied and the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoOneLineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, when a break leaves this block, it still holds
    // the id that failed; for example, a layout with et_value, ivSearch and lnAction but no
    // ln_select reports ln_select.
    missingId: {
      id = R.id.et_value;
      CurrencyEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lnAction;
      LinearLayout lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      // The root doubles as lnItem; a root that is not a LinearLayout fails here with
      // ClassCastException.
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

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the holder is non-null.
      return new ItemProductInfoOneLineBinding((LinearLayout) rootView, etValue, ivSearch,
          lnAction, lnItem, lnSelect, rlClick, rlDelete, tvLable);
    }
    // The qualified resource name makes the message point at the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
