/*
 * Binds the fragment_search_module layout, whose RelativeLayout root holds nine required children,
 * including a search view, two RecyclerViews, a SpinKitView and an ErrorView. inflate creates the
 * tree from the layout and delegates to bind, which can also be given a tree the caller already
 * owns. bind resolves the children one id at a time in a fixed order. Either all nine are found
 * and passed with the root to the private constructor, or the first missing id is reported through
 * a NullPointerException. The fields are final and assigned once, so a binding always refers to a
 * single view tree.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentSearchModuleBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseSearchViewType1 bsvSearchModule;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final SpinKitView progressLoadMore;

  @NonNull
  public final RecyclerView rcvCommon;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private FragmentSearchModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseSearchViewType1 bsvSearchModule, @NonNull RelativeLayout layoutToggle,
      @NonNull ErrorView lnErrorView, @NonNull SpinKitView progressLoadMore,
      @NonNull RecyclerView rcvCommon, @NonNull RecyclerView rcvTab, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.bsvSearchModule = bsvSearchModule;
    this.layoutToggle = layoutToggle;
    this.lnErrorView = lnErrorView;
    this.progressLoadMore = progressLoadMore;
    this.rcvCommon = rcvCommon;
    this.rcvTab = rcvTab;
    this.rlData = rlData;
    this.rlProgress = rlProgress;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent to size the root against, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentSearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the layout root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_search_module, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that failed.
    missingId: {
      id = R.id.bsv_search_module;
      BaseSearchViewType1 bsvSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchModule == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.ln_error_view;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      // Example: if progressLoadMore is absent, the three earlier lookups succeed and the break
      // fires here. The message names progressLoadMore, and rcv_common and later ids are never
      // searched.
      id = R.id.progressLoadMore;
      SpinKitView progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.rcv_common;
      RecyclerView rcvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rcvCommon == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.rlData;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The cast comes after all nine children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentSearchModuleBinding((RelativeLayout) rootView, bsvSearchModule,
          layoutToggle, lnErrorView, progressLoadMore, rcvCommon, rcvTab, rlData, rlProgress,
          rlToolbar);
    }
    // Runs only after a break, turning id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
