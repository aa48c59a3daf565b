/*
 * Binds fragment_activity_detail_overview to typed fields for a back icon, title, TabLayout and
 * ViewPager. bind resolves the children in order and jumps to the throw at the first one that is
 * missing. lnView needs no lookup, so it can never be the ID that is reported. A returned binding
 * holds the root twice, once as rootView and once as lnView.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentActivityDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat lnView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentActivityDetailOverviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnView,
      @NonNull TabLayout tbTab, @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lnView = lnView;
    this.tbTab = tbTab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root; bind casts that root to lnView.
    View root = inflater.inflate(R.layout.fragment_activity_detail_overview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityDetailOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // ivBack is looked up before the root is cast to lnView. A missing ivBack is therefore
      // reported as a missing view even if the root type is also wrong, in which case the cast
      // would throw ClassCastException instead.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root view itself is lnView.
      LinearLayoutCompat lnView = (LinearLayoutCompat) rootView;

      id = R.id.tbTab;
      TabLayout tbTab = ViewBindings.findChildViewById(rootView, id);
      if (tbTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the constructor receives the same view
      // for both rootView and lnView.
      return new FragmentActivityDetailOverviewBinding((LinearLayoutCompat) rootView, ivBack,
          lnView, tbTab, tvTitle, viewPager);
    }
    // Only the child lookups can break out of the block, so the name here is always ivBack, tbTab,
    // tvTitle or viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
