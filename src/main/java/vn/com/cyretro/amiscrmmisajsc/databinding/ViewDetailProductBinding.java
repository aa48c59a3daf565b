/*
 * Gives typed access to seven child views of the view_detail_product layout under a LinearLayout
 * root. inflate builds the tree from the layout resource and hands the root to bind. bind looks up
 * each view by id and builds the binding only if all seven exist; otherwise it throws naming the
 * first id not found. The private constructor only stores what bind found, so a binding never
 * holds a null view.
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

public final class ViewDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowContact;

  @NonNull
  public final LinearLayout lnProductInfo;

  @NonNull
  public final RelativeLayout rlSupplier;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCountInWarehouse;

  @NonNull
  public final TextView tvCountProduct;

  private ViewDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowContact, @NonNull LinearLayout lnProductInfo,
      @NonNull RelativeLayout rlSupplier, @NonNull TextView tvCompany, @NonNull TextView tvContact,
      @NonNull TextView tvCountInWarehouse, @NonNull TextView tvCountProduct) {
    this.rootView = rootView;
    this.ivArrowContact = ivArrowContact;
    this.lnProductInfo = lnProductInfo;
    this.rlSupplier = rlSupplier;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvCountInWarehouse = tvCountInWarehouse;
    this.tvCountProduct = tvCountProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root; the manual addView below
    // attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress, so a break reports exactly the view that was null.
    // Example: if ln_product_info is missing, id is R.id.ln_product_info when the block is left,
    // and rl_supplier and later ids are never checked.
    missingId: {
      id = R.id.iv_arrow_contact;
      ImageView ivArrowContact = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowContact == null) {
        break missingId;
      }

      id = R.id.ln_product_info;
      LinearLayout lnProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnProductInfo == null) {
        break missingId;
      }

      id = R.id.rl_supplier;
      RelativeLayout rlSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rlSupplier == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count_in_warehouse;
      TextView tvCountInWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_count_product;
      TextView tvCountProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProduct == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root given to bind to
      // be a LinearLayout.
      return new ViewDetailProductBinding((LinearLayout) rootView, ivArrowContact, lnProductInfo,
          rlSupplier, tvCompany, tvContact, tvCountInWarehouse, tvCountProduct);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
