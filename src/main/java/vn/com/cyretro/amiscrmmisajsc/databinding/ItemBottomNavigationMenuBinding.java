/*
 * Binds the item_bottom_navigation_menu layout, whose root is a RelativeLayout, to a binding that
 * holds one child: the CustomBottomTab under the id tabBottomBar. inflate builds the view tree and
 * passes it to bind, which throws a NullPointerException naming that id when the child is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;

public final class ItemBottomNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBottomTab tabBottomBar;

  private ItemBottomNavigationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBottomTab tabBottomBar) {
    this.rootView = rootView;
    this.tabBottomBar = tabBottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it here only
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemBottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationMenuBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.tabBottomBar;
      CustomBottomTab tabBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails with a
      // ClassCastException.
      return new ItemBottomNavigationMenuBinding((RelativeLayout) rootView, tabBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
