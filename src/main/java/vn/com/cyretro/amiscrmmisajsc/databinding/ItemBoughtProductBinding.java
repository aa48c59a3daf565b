/*
 * Binds the item_bought_product layout: a LinearLayout root with five text views from the app's
 * customview.lable package. Three are BaseSubHeaderTextView (tvDiscount, tvPrice, tvTax) and two
 * are BaseToolBarTextView (tvProductCodeAndName, tvTotal). inflate creates the view tree and
 * passes it to bind, which checks the five ids in the order tvDiscount, tvPrice,
 * tvProductCodeAndName, tvTax, tvTotal and builds the binding only when every one resolves. A
 * missing id stops the checks at that view and becomes a NullPointerException naming it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class ItemBoughtProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSubHeaderTextView tvDiscount;

  @NonNull
  public final BaseSubHeaderTextView tvPrice;

  @NonNull
  public final BaseToolBarTextView tvProductCodeAndName;

  @NonNull
  public final BaseSubHeaderTextView tvTax;

  @NonNull
  public final BaseToolBarTextView tvTotal;

  private ItemBoughtProductBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSubHeaderTextView tvDiscount, @NonNull BaseSubHeaderTextView tvPrice,
      @NonNull BaseToolBarTextView tvProductCodeAndName, @NonNull BaseSubHeaderTextView tvTax,
      @NonNull BaseToolBarTextView tvTotal) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvProductCodeAndName = tvProductCodeAndName;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bought_product, parent, false);
    // attachToParent true needs a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvDiscount;
      BaseSubHeaderTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BaseSubHeaderTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductCodeAndName;
      // findChildViewById is generic, so the found view takes its type from this assignment. A
      // view under this id that is of another class fails here with ClassCastException.
      BaseToolBarTextView tvProductCodeAndName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCodeAndName == null) {
        break missingId;
      }

      id = R.id.tvTax;
      BaseSubHeaderTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      BaseToolBarTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemBoughtProductBinding((LinearLayout) rootView, tvDiscount, tvPrice,
          tvProductCodeAndName, tvTax, tvTotal);
    }
    // For example, if tvDiscount and tvPrice exist but tvProductCodeAndName does not, id is
    // R.id.tvProductCodeAndName and tvTax and tvTotal are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
