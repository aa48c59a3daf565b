/*
 * Holds direct references to the child views of the revenue-by-product report layout: a pie chart,
 * a legend list, loading and error views, a filter icon and the header texts, all under a
 * LinearLayout root. Callers either use one of the inflate overloads, which inflate the layout and
 * pass its root to bind, or call bind themselves on a root they already have. bind looks up every
 * child once, in a fixed order, and either builds the instance or throws, naming the first id it
 * could not find. All fields are final, so an instance stays tied to the root it was bound from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentReportRevenueByProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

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
  public final RelativeLayout rlCombinedChart;

  @NonNull
  public final BaseSubHeaderTextView tvAnalysisBy;

  @NonNull
  public final BaseSubHeaderTextView tvPeriod;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final View viewDot;

  /**
   * Private, so instances come only from bind, which passes this constructor nothing it failed to
   * find.
   */
  private FragmentReportRevenueByProductBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chart, @NonNull FrameLayout frmLoading, @NonNull ImageView ivFilter,
      @NonNull ErrorView lnErrorView, @NonNull SpinKitView progressBar,
      @NonNull RecyclerView rcvLegend, @NonNull RelativeLayout rlCombinedChart,
      @NonNull BaseSubHeaderTextView tvAnalysisBy, @NonNull BaseSubHeaderTextView tvPeriod,
      @NonNull BaseToolBarTextView tvTitle, @NonNull View viewDot) {
    this.rootView = rootView;
    this.chart = chart;
    this.frmLoading = frmLoading;
    this.ivFilter = ivFilter;
    this.lnErrorView = lnErrorView;
    this.progressBar = progressBar;
    this.rcvLegend = rcvLegend;
    this.rlCombinedChart = rlCombinedChart;
    this.tvAnalysisBy = tvAnalysisBy;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportRevenueByProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRevenueByProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, but the inflater never
    // attaches the view; addView below does that, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_report_revenue_by_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRevenueByProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found breaks out with its id.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried.
    // For example, if chart is found and frmLoading is not, id equals R.id.frmLoading on exit.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException here instead of being reported as missing.
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      // The layout id progress_bar is spelled differently from the field progressBar, so renaming
      // it in the layout also means changing this reference.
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

      id = R.id.tvPeriod;
      BaseSubHeaderTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only if all eleven lookups returned a view, which is what makes every field safe
      // to mark NonNull.
      return new FragmentReportRevenueByProductBinding((LinearLayout) rootView, chart, frmLoading,
          ivFilter, lnErrorView, progressBar, rcvLegend, rlCombinedChart, tvAnalysisBy, tvPeriod,
          tvTitle, viewDot);
    }
    // getResourceName turns the failed integer id into its package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no instance ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
