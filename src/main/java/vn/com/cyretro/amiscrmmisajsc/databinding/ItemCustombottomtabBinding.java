/*
 * Wraps the item_custombottomtab layout, which has a RelativeLayout root holding a CustomBottomTab
 * and a count TextView. inflate builds the layout and then calls bind. bind resolves both children
 * by id before constructing the binding and throws if either is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;

public final class ItemCustombottomtabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBottomTab tabBottomBar;

  @NonNull
  public final TextView tvNotificationCount;

  private ItemCustombottomtabBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBottomTab tabBottomBar, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.tabBottomBar = tabBottomBar;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustombottomtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustombottomtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the root is added to the parent afterwards only when
    // it is true.
    View root = inflater.inflate(R.layout.item_custombottomtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustombottomtabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Only two lookups run. When tabBottomBar is missing, id is still R.id.tabBottomBar after the
    // break, so the message names that view and not tv_notification_count.
    missingId: {
      id = R.id.tabBottomBar;
      CustomBottomTab tabBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Both children were found by this point; the root must be a RelativeLayout, or the cast
      // throws a ClassCastException.
      return new ItemCustombottomtabBinding((RelativeLayout) rootView, tabBottomBar,
          tvNotificationCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
