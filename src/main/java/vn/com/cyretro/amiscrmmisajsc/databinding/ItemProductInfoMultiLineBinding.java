/*
 * Binds the views of the item_product_info_multi_line layout to typed fields. inflate creates the
 * tree, bind resolves each required child under the root and builds the holder, and getRoot
 * returns the root LinearLayout. The children are searched in a fixed order, and the first one
 * missing aborts binding with a NullPointerException naming it, so no partly filled holder is ever
 * returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemProductInfoMultiLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtInput;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLable;

  private ItemProductInfoMultiLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edtInput, @NonNull AppCompatImageView ivMore, @NonNull LinearLayout lnItem,
      @NonNull LinearLayout lnSelect, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivMore = ivMore;
    this.lnItem = lnItem;
    this.lnSelect = lnSelect;
    this.rlContent = rlContent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_multi_line, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; the
    // one-argument overload passes null with false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoMultiLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_input;
      TextView edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Not looked up: lnItem is the root LinearLayout itself, cast directly.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.ln_select;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // findChildViewById is generic, so the declared type here fixes what rl_content must be, a
      // RelativeLayout, unlike ItemProductInfoDateBinding where rl_content is a LinearLayout; a
      // view of another type with this id fails with ClassCastException.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemProductInfoMultiLineBinding((LinearLayout) rootView, edtInput, ivMore, lnItem,
          lnSelect, rlContent, tvLable);
    }
    // Reached only through a break, so id here is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
