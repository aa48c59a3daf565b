/*
 * Binds SalePerformanceManagerFragment the same way: the constructor resolves fourteen required
 * views from the inflated layout into the fragment's fields, and unbind nulls them all again.
 * Unlike the SalePerformanceFragment binder, it also binds a toolbar title, tvTitle; the other
 * thirteen ids and types match. A missing id or wrong widget type throws during construction, and
 * unbind throws if it is called twice.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SalePerformanceManagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind checks for this null state.
   */
  private SalePerformanceManagerFragment target;

  /**
   * Call on the UI thread after inflation; source must contain every id below, including tvTitle
   * as a BaseToolBarTextView.
   */
  @UiThread
  public SalePerformanceManagerFragment_ViewBinding(SalePerformanceManagerFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", BaseSubHeaderTextView.class);
    // Untyped lookup: viewDot and viewDotCurrentValue are held as plain Views, so their widgets in
    // the layout may be any View subclass.
    target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
    target.tvAnalysisBy = Utils.findRequiredViewAsType(source, R.id.tvAnalysisBy, "field 'tvAnalysisBy'", BaseSubHeaderTextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentValue, "field 'tvCurrentValue'", TextView.class);
    target.viewDotCurrentValue = Utils.findRequiredView(source, R.id.viewDotCurrentValue, "field 'viewDotCurrentValue'");
    target.tvCurrentPercent = Utils.findRequiredViewAsType(source, R.id.tvCurrentPercent, "field 'tvCurrentPercent'", TextView.class);
    target.tvOverValue = Utils.findRequiredViewAsType(source, R.id.tvOverValue, "field 'tvOverValue'", TextView.class);
    target.lnValue = Utils.findRequiredViewAsType(source, R.id.lnValue, "field 'lnValue'", LinearLayout.class);
    target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
  }

  /**
   * Drops the fragment reference first and then releases each view field, so the fragment keeps no
   * hold on a destroyed view hierarchy; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalePerformanceManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPeriod = null;
    target.viewDot = null;
    target.tvAnalysisBy = null;
    target.ivFilter = null;
    target.tvUnit = null;
    target.combinedChart = null;
    target.tvCurrentValue = null;
    target.viewDotCurrentValue = null;
    target.tvCurrentPercent = null;
    target.tvOverValue = null;
    target.lnValue = null;
    target.frmLoading = null;
    target.lnErrorView = null;
  }
}
