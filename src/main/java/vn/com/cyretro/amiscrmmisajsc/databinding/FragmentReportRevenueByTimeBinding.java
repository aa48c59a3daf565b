/*
 * Holds direct references to the child views of the revenue-by-time report layout: a combined
 * chart inside a RelativeLayout, a unit label, loading and error views, a filter icon and the
 * header texts, all under a LinearLayout root. Either inflate overload inflates the layout and
 * hands its root to bind; bind can also be called on a root inflated elsewhere. bind resolves each
 * child exactly once, in declaration order, and either constructs the object or throws, naming the
 * first id that is absent. Because every field is final, the references cannot drift from the root
 * they were bound to.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentReportRevenueByTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final FrameLayout frmLoading;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RelativeLayout rlCombinedChart;

  @NonNull
  public final BaseSubHeaderTextView tvAnalysisBy;

  @NonNull
  public final BaseSubHeaderTextView tvTimeBy;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewDot;

  /**
   * Only bind calls this, and only after confirming that every view it passes in is non-null.
   */
  private FragmentReportRevenueByTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart combinedChart, @NonNull FrameLayout frmLoading,
      @NonNull ImageView ivFilter, @NonNull ErrorView lnErrorView, @NonNull SpinKitView progressBar,
      @NonNull RelativeLayout rlCombinedChart, @NonNull BaseSubHeaderTextView tvAnalysisBy,
      @NonNull BaseSubHeaderTextView tvTimeBy, @NonNull BaseToolBarTextView tvTitle,
      @NonNull TextView tvUnit, @NonNull View viewDot) {
    this.rootView = rootView;
    this.combinedChart = combinedChart;
    this.frmLoading = frmLoading;
    this.ivFilter = ivFilter;
    this.lnErrorView = lnErrorView;
    this.progressBar = progressBar;
    this.rlCombinedChart = rlCombinedChart;
    this.tvAnalysisBy = tvAnalysisBy;
    this.tvTimeBy = tvTimeBy;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportRevenueByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the root keeps
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRevenueByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only to build layout params.
    // The addView call that follows does the attaching and dereferences parent, so attachToParent
    // must not be true with a null parent.
    View root = inflater.inflate(R.layout.fragment_report_revenue_by_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRevenueByTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found breaks out with its id.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // left at the lookup that failed; if tvUnit is the first view missing, id is R.id.tvUnit
    // there.
    missingId: {
      id = R.id.combinedChart;
      // The returned view is cast to CombinedChart when it is assigned. A view that has this id
      // but is of another class raises ClassCastException rather than taking the missing-view
      // path.
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.frmLoading;
      FrameLayout frmLoading = ViewBindings.findChildViewById(rootView, id);
      if (frmLoading == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.lnErrorView;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      // The id progress_bar and the field progressBar are spelled differently, so a change to the
      // layout id must be mirrored here.
      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlCombinedChart;
      RelativeLayout rlCombinedChart = ViewBindings.findChildViewById(rootView, id);
      if (rlCombinedChart == null) {
        break missingId;
      }

      id = R.id.tvAnalysisBy;
      BaseSubHeaderTextView tvAnalysisBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisBy == null) {
        break missingId;
      }

      id = R.id.tvTimeBy;
      BaseSubHeaderTextView tvTimeBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded, so each of the twelve arguments is
      // non-null.
      return new FragmentReportRevenueByTimeBinding((LinearLayout) rootView, combinedChart,
          frmLoading, ivFilter, lnErrorView, progressBar, rlCombinedChart, tvAnalysisBy, tvTimeBy,
          tvTitle, tvUnit, viewDot);
    }
    // Converts the numeric id into its full resource name so that the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
