/*
 * Binds one tab item: a RelativeLayout root holding an icon ImageView and a name TextView. inflate
 * creates the layout and hands it to bind. bind looks up the icon and name by ID and reuses the
 * root as tabLayout. If either child is absent, it throws a NullPointerException with that view's
 * resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class LayoutBottomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvTabName;

  private LayoutBottomTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tabLayout = tabLayout;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the tab root. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // ivTabIcon is checked first, so when both children are missing the message names it.
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // tabLayout is the root itself, which a child lookup would not find, so it comes from a cast
      // and needs no null check; id still holds ivTabIcon's ID but is not read unless a later
      // lookup fails.
      RelativeLayout tabLayout = (RelativeLayout) rootView;

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // tvTabName was found, so the binding is built; both rootView and tabLayout get the root.
      return new LayoutBottomTabBinding((RelativeLayout) rootView, ivTabIcon, tabLayout,
          tvTabName);
    }
    // Only reached by a break, when id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
