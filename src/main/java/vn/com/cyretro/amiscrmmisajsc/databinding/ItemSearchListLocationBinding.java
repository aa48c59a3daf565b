/*
 * Binds the item_search_list_location layout, which has a LinearLayout root and two TextViews
 * found by ID. The inflate overloads build the view tree and call bind. bind throws a
 * NullPointerException naming the first of the two IDs it cannot find.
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

public final class ItemSearchListLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemSearchListLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor an attachment is used, so the root is returned on its own for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false while inflating, and addView is called only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_list_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // tvTitle is checked before tvValue, so a layout that lacks both reports tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemSearchListLocationBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // Uses the ID from the failed step to build a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
