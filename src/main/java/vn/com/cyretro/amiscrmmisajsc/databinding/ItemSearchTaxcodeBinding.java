/*
 * Binds the item_search_taxcode layout. bind treats the LinearLayout root as lnItem and looks up
 * two TextViews by ID. That root is stored both as the private root and as the public lnItem
 * field, so they are one view. The inflate overloads build the tree and call bind, which throws a
 * NullPointerException for the first missing text view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSearchTaxcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTaxCode;

  private ItemSearchTaxcodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnItem,
      @NonNull TextView tvCompanyName, @NonNull TextView tvTaxCode) {
    this.rootView = rootView;
    this.lnItem = lnItem;
    this.tvCompanyName = tvCompanyName;
    this.tvTaxCode = tvTaxCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTaxcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTaxcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added to parent by hand only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_taxcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTaxcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is taken as lnItem without a lookup, so it cannot cause the missing-view error,
      // but a non-LinearLayout root throws ClassCastException here.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_tax_code;
      TextView tvTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCode == null) {
        break missingId;
      }

      // lnItem is passed twice, once as the root and once as the public lnItem field.
      return new ItemSearchTaxcodeBinding(lnItem, lnItem, tvCompanyName, tvTaxCode);
    }
    // id holds the ID of whichever text view lookup failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
