/*
 * Typed holder for the views of the fragment_add_multi_fragment layout. inflate expands the layout
 * and, if asked, attaches it to a parent, then hands the root to bind. bind looks up the two tab
 * items, the tab layout and the view pager by ID and keeps them in final fields. If any of them is
 * absent, it throws instead of building the holder.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentAddMultiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabItem tabFirst;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabSecond;

  @NonNull
  public final ViewPager viewPagerAdd;

  private FragmentAddMultiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabItem tabFirst, @NonNull TabLayout tabLayout, @NonNull TabItem tabSecond,
      @NonNull ViewPager viewPagerAdd) {
    this.rootView = rootView;
    this.tabFirst = tabFirst;
    this.tabLayout = tabLayout;
    this.tabSecond = tabSecond;
    this.viewPagerAdd = viewPagerAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMultiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMultiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_add_multi_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMultiFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves the block at once with id still set to that view, so the error
    // names the first view missing in this fixed order.
    missingId: {
      id = R.id.tabFirst;
      TabItem tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TabItem tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.view_pager_add;
      ViewPager viewPagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAddMultiFragmentBinding((LinearLayout) rootView, tabFirst, tabLayout,
          tabSecond, viewPagerAdd);
    }
    // getResourceName returns the full "package:type/entry" form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
