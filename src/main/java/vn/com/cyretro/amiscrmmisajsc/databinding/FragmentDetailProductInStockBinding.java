/*
 * Binds the views of the fragment_detail_product_in_stock layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind resolves twenty descendants by id in a fixed order and builds an instance
 * only once every one is found; otherwise it throws, naming the first missing id. The root
 * LinearLayout is kept privately and exposed through getRoot. Many fields come in pairs with and
 * without a Batch suffix (by-stock and by-batch containers, loading frame, progress bar, error
 * view, data container, list), alongside one tab layout holding two tab items.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.mspack.MSTitleV2;

public final class FragmentDetailProductInStockBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the view handed to bind, cast to LinearLayout, and the one getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final AppCompatImageView btnSyncStock;

  @NonNull
  public final FrameLayout frmLoading;

  @NonNull
  public final FrameLayout frmLoadingBatch;

  @NonNull
  public final LinearLayout lnByBatch;

  @NonNull
  public final LinearLayout lnByStock;

  @NonNull
  public final LinearLayout lnData;

  @NonNull
  public final LinearLayout lnDataBatch;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final ErrorView lnErrorViewBatch;

  @NonNull
  public final MSTitleV2 msFilterUnit;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final SpinKitView progressBarBatch;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RecyclerView rcvDataBatch;

  @NonNull
  public final TabItem tabFirst;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabSecond;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final CommonTextView tvTotal;

  /**
   * Reached only through bind, which passes each argument after checking it is not null, so every
   * public field is assigned once and never holds null.
   */
  private FragmentDetailProductInStockBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchView bsvSearch, @NonNull AppCompatImageView btnSyncStock,
      @NonNull FrameLayout frmLoading, @NonNull FrameLayout frmLoadingBatch,
      @NonNull LinearLayout lnByBatch, @NonNull LinearLayout lnByStock,
      @NonNull LinearLayout lnData, @NonNull LinearLayout lnDataBatch,
      @NonNull ErrorView lnErrorView, @NonNull ErrorView lnErrorViewBatch,
      @NonNull MSTitleV2 msFilterUnit, @NonNull SpinKitView progressBar,
      @NonNull SpinKitView progressBarBatch, @NonNull RecyclerView rcvData,
      @NonNull RecyclerView rcvDataBatch, @NonNull TabItem tabFirst, @NonNull TabLayout tabLayout,
      @NonNull TabItem tabSecond, @NonNull BaseToolBarTextView tvTitle,
      @NonNull CommonTextView tvTotal) {
    this.rootView = rootView;
    this.bsvSearch = bsvSearch;
    this.btnSyncStock = btnSyncStock;
    this.frmLoading = frmLoading;
    this.frmLoadingBatch = frmLoadingBatch;
    this.lnByBatch = lnByBatch;
    this.lnByStock = lnByStock;
    this.lnData = lnData;
    this.lnDataBatch = lnDataBatch;
    this.lnErrorView = lnErrorView;
    this.lnErrorViewBatch = lnErrorViewBatch;
    this.msFilterUnit = msFilterUnit;
    this.progressBar = progressBar;
    this.progressBarBatch = progressBarBatch;
    this.rcvData = rcvData;
    this.rcvDataBatch = rcvDataBatch;
    this.tabFirst = tabFirst;
    this.tabLayout = tabLayout;
    this.tabSecond = tabSecond;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailProductInStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailProductInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching is done by hand below, so the value kept is the inflated view itself;
    // LayoutInflater would return the parent if asked to attach.
    View root = inflater.inflate(R.layout.fragment_detail_product_in_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here
      // whatever the annotation says.
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the root has already been added to the parent
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailProductInStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its resource id into id before searching, so after a break id still holds
    // the one that was not found. The order of checks therefore decides which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.bsvSearch;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with a ClassCastException rather than yielding null.
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.btnSyncStock;
      AppCompatImageView btnSyncStock = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncStock == null) {
        break missingId;
      }

      id = R.id.frmLoading;
      FrameLayout frmLoading = ViewBindings.findChildViewById(rootView, id);
      if (frmLoading == null) {
        break missingId;
      }

      id = R.id.frmLoadingBatch;
      FrameLayout frmLoadingBatch = ViewBindings.findChildViewById(rootView, id);
      if (frmLoadingBatch == null) {
        break missingId;
      }

      id = R.id.lnByBatch;
      LinearLayout lnByBatch = ViewBindings.findChildViewById(rootView, id);
      if (lnByBatch == null) {
        break missingId;
      }

      id = R.id.lnByStock;
      LinearLayout lnByStock = ViewBindings.findChildViewById(rootView, id);
      if (lnByStock == null) {
        break missingId;
      }

      id = R.id.lnData;
      LinearLayout lnData = ViewBindings.findChildViewById(rootView, id);
      if (lnData == null) {
        break missingId;
      }

      id = R.id.lnDataBatch;
      LinearLayout lnDataBatch = ViewBindings.findChildViewById(rootView, id);
      if (lnDataBatch == null) {
        break missingId;
      }

      id = R.id.lnErrorView;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnErrorViewBatch;
      ErrorView lnErrorViewBatch = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorViewBatch == null) {
        break missingId;
      }

      id = R.id.msFilterUnit;
      MSTitleV2 msFilterUnit = ViewBindings.findChildViewById(rootView, id);
      if (msFilterUnit == null) {
        break missingId;
      }

      // The layout mixes id styles: progress_bar here and tab_layout below are snake_case,
      // progress_barBatch is mixed, and the fields are camelCase.
      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_barBatch;
      SpinKitView progressBarBatch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBatch == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rcvDataBatch;
      RecyclerView rcvDataBatch = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataBatch == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CommonTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of the root to LinearLayout
      // happens here, after the lookups, so a root of another type passes every check and then
      // fails with a ClassCastException.
      return new FragmentDetailProductInStockBinding((LinearLayout) rootView, bsvSearch,
          btnSyncStock, frmLoading, frmLoadingBatch, lnByBatch, lnByStock, lnData, lnDataBatch,
          lnErrorView, lnErrorViewBatch, msFilterUnit, progressBar, progressBarBatch, rcvData,
          rcvDataBatch, tabFirst, tabLayout, tabSecond, tvTitle, tvTotal);
    }
    // Turns the numeric id into its full resource name of the form package:id/tvTotal (for
    // instance, when the last lookup failed), so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
