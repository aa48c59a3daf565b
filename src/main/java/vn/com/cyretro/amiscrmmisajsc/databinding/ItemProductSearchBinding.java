/*
 * Gives typed access to the item_product_search layout, whose three required children are
 * CommonTextView instances under a LinearLayout root. Callers inflate through either overload or
 * bind an existing view. bind searches for tvCode, tvName and tvQuantity in that order and stops
 * at the first one not found, throwing with its resource name.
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

public final class ItemProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextView tvCode;

  @NonNull
  public final CommonTextView tvName;

  @NonNull
  public final CommonTextView tvQuantity;

  private ItemProductSearchBinding(@NonNull LinearLayout rootView, @NonNull CommonTextView tvCode,
      @NonNull CommonTextView tvName, @NonNull CommonTextView tvQuantity) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the view joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views under rootView; a child with this id that is not a
      // CommonTextView fails the assignment with ClassCastException.
      id = R.id.tvCode;
      CommonTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      CommonTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      CommonTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // All three lookups succeeded, so the holder never carries a null field.
      return new ItemProductSearchBinding((LinearLayout) rootView, tvCode, tvName, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
