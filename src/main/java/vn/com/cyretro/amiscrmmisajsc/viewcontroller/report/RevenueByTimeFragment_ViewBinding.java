/*
 * Finds the views of the revenue-by-time screen, a combined chart with a unit label, in the given
 * root and stores them in a RevenueByTimeFragment, then clears them on unbind. The constructor
 * must run on the UI thread before the fragment reads its fields. unbind may be called once only,
 * because it nulls the stored target and throws on a repeat.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class RevenueByTimeFragment_ViewBinding implements Unbinder {
    private RevenueByTimeFragment target;

    @UiThread
    public RevenueByTimeFragment_ViewBinding(RevenueByTimeFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
        // Unlike the organization and product bindings, this layout has tvTimeBy in place of
        // tvPeriod, and it must be a BaseSubHeaderTextView.
        target.tvTimeBy = Utils.findRequiredViewAsType(source, R.id.tvTimeBy, "field 'tvTimeBy'", BaseSubHeaderTextView.class);
        target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
        target.tvAnalysisBy = Utils.findRequiredViewAsType(source, R.id.tvAnalysisBy, "field 'tvAnalysisBy'", BaseSubHeaderTextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        // The lookup throws IllegalStateException naming combinedChart if the view with this ID is
        // missing or is not a CombinedChart.
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
        target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
        target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RevenueByTimeFragment target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled, so the fragment no longer references views of the old
        // layout.
        target.tvTitle = null;
        target.tvTimeBy = null;
        target.viewDot = null;
        target.tvAnalysisBy = null;
        target.ivFilter = null;
        target.tvUnit = null;
        target.combinedChart = null;
        target.frmLoading = null;
        target.lnErrorView = null;
    }
}
