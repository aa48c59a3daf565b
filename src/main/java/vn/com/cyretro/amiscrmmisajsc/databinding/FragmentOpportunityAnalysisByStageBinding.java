/*
 * Binds the opportunity-by-stage analysis layout to typed view references. inflate builds the tree
 * from fragment_opportunity_analysis_by_stage and passes the root to bind. bind resolves ten
 * required children in a fixed order and stops at the first one that is absent. Only after all of
 * them are found does it cast the root to LinearLayout and build the binding through the private
 * constructor, so a caller never gets a partly filled instance.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anychart.AnyChartView;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentOpportunityAnalysisByStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyChartView chartViewOpportunity;

  @NonNull
  public final FrameLayout frmLoading;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView rcvLegend;

  @NonNull
  public final BaseSubHeaderTextView tvAnalysisBy;

  @NonNull
  public final BaseSubHeaderTextView tvOrganization;

  @NonNull
  public final BaseSubHeaderTextView tvPeriod;

  @NonNull
  public final View viewDot;

  /**
   * Reached only from bind, which guarantees that each argument is non-null.
   */
  private FragmentOpportunityAnalysisByStageBinding(@NonNull LinearLayout rootView,
      @NonNull AnyChartView chartViewOpportunity, @NonNull FrameLayout frmLoading,
      @NonNull ImageView ivFilter, @NonNull ErrorView lnErrorView, @NonNull SpinKitView progressBar,
      @NonNull RecyclerView rcvLegend, @NonNull BaseSubHeaderTextView tvAnalysisBy,
      @NonNull BaseSubHeaderTextView tvOrganization, @NonNull BaseSubHeaderTextView tvPeriod,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.chartViewOpportunity = chartViewOpportunity;
    this.frmLoading = frmLoading;
    this.ivFilter = ivFilter;
    this.lnErrorView = lnErrorView;
    this.progressBar = progressBar;
    this.rcvLegend = rcvLegend;
    this.tvAnalysisBy = tvAnalysisBy;
    this.tvOrganization = tvOrganization;
    this.tvPeriod = tvPeriod;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunityAnalysisByStageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so whoever adds the
    // returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunityAnalysisByStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the returned binding's root is the
    // layout's root, never parent. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_opportunity_analysis_by_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunityAnalysisByStageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup. Breaking out of this labelled block therefore leaves
    // it pointing at the first view that was not found.
    missingId: {
      id = R.id.chartViewOpportunity;
      // The generic lookup result is cast to the field type. A view with the right id but a
      // different class throws ClassCastException instead of reaching the missing-id path.
      AnyChartView chartViewOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (chartViewOpportunity == null) {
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

      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvLegend;
      RecyclerView rcvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rcvLegend == null) {
        break missingId;
      }

      id = R.id.tvAnalysisBy;
      BaseSubHeaderTextView tvAnalysisBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisBy == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      BaseSubHeaderTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      BaseSubHeaderTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout fails last, with ClassCastException.
      return new FragmentOpportunityAnalysisByStageBinding((LinearLayout) rootView,
          chartViewOpportunity, frmLoading, ivFilter, lnErrorView, progressBar, rcvLegend,
          tvAnalysisBy, tvOrganization, tvPeriod, viewDot);
    }
    // Example: if tvPeriod is absent but the earlier nine are found, id holds R.id.tvPeriod. The
    // message is "Missing required view with ID: " followed by its resource name, which ends in
    // id/tvPeriod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
