/*
 * Connects the report fragment's view fields to the views in its inflated layout and later clears
 * them. The constructor looks up each view by id, checking its type for every field except
 * viewDot, and assigns it straight into the target's fields. unbind nulls the same fields. The
 * calls must come in order: bind once through the constructor, then unbind once, because a second
 * unbind throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class OpportunityByStageFragment_ViewBinding implements Unbinder {
    private OpportunityByStageFragment target;

    @UiThread
    public OpportunityByStageFragment_ViewBinding(OpportunityByStageFragment target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type, and the
        // field name in the message shows which binding failed.
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", BaseSubHeaderTextView.class);
        // Bound as a plain View with no type check.
        target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
        target.tvAnalysisBy = Utils.findRequiredViewAsType(source, R.id.tvAnalysisBy, "field 'tvAnalysisBy'", BaseSubHeaderTextView.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tvOrganization, "field 'tvOrganization'", BaseSubHeaderTextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
        target.rcvLegend = Utils.findRequiredViewAsType(source, R.id.rcvLegend, "field 'rcvLegend'", RecyclerView.class);
        target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
        target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpportunityByStageFragment target = this.target;
        // The stored target is cleared before the fields, so a repeated unbind fails here instead
        // of clearing a fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPeriod = null;
        target.viewDot = null;
        target.tvAnalysisBy = null;
        target.tvOrganization = null;
        target.ivFilter = null;
        target.rcvLegend = null;
        target.frmLoading = null;
        target.lnErrorView = null;
    }
}
