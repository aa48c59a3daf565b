/*
 * Wraps the item_product_related layout: a LinearLayout root with two required TextViews,
 * tv_category_text and tv_title. inflate produces the view, and bind resolves both children,
 * returning the holder or throwing with the name of the first missing id.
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

public final class ItemProductRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryText;

  @NonNull
  public final TextView tvTitle;

  private ItemProductRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCategoryText = tvCategoryText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_product_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRelatedBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id the exception names when several are missing:
    // tv_category_text is reported before tv_title.
    missingId: {
      id = R.id.tv_category_text;
      TextView tvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout, so a layout with another root
      // type fails here.
      return new ItemProductRelatedBinding((LinearLayout) rootView, tvCategoryText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
