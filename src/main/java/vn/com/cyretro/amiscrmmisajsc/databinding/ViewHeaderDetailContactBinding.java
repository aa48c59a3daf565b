/*
 * Exposes the view_header_detail_contact layout through typed fields. The layout is a LinearLayout
 * root with an image view, a nested LinearLayout and two text views. inflate creates the hierarchy
 * and calls bind, and bind also accepts a view inflated elsewhere from this layout. bind looks up
 * the four children by id in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewHeaderDetailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This nested LinearLayout is always distinct from the root, because the lookup in bind searches
   * only the root's descendants and never matches the root itself.
   */
  @NonNull
  public final LinearLayout lnLayoutCustomer;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  private ViewHeaderDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout lnLayoutCustomer,
      @NonNull TextView tvCompany, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lnLayoutCustomer = lnLayoutCustomer;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added with addView after
    // inflation. Inflating against the parent only gives the root matching layout params.
    View root = inflater.inflate(R.layout.view_header_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDetailContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing id in this sequence is reported. If tv_company and tv_contact are
    // both absent, the exception names tv_company alone, and tv_contact is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ln_layout_customer;
      LinearLayout lnLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutCustomer == null) {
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

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all four child lookups have succeeded.
      return new ViewHeaderDetailContactBinding((LinearLayout) rootView, ivArrow, lnLayoutCustomer,
          tvCompany, tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
