/*
 * Connects the fragment's @BindView fields to views in the inflated layout, and is reached through
 * ButterKnife.bind(this, view) in onCreateView. The constructor finds each view by id in source
 * and assigns it to the matching field; a missing view or one of the wrong type makes the lookup
 * throw. unbind clears every field again and refuses to run twice.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anychart.AnyChartView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SalePerformanceDetailBottomSheet_ViewBinding implements Unbinder {
    private SalePerformanceDetailBottomSheet target;

    @UiThread
    public SalePerformanceDetailBottomSheet_ViewBinding(SalePerformanceDetailBottomSheet target, View source) {
        // The target is kept so that unbind can later clear the same instance's fields.
        this.target = target;

        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvEmployeeCode = Utils.findRequiredViewAsType(source, R.id.tvEmployeeCode, "field 'tvEmployeeCode'", TextView.class);
        target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tvOrganizationName, "field 'tvOrganizationName'", TextView.class);
        target.chartViewPerformance = Utils.findRequiredViewAsType(source, R.id.chartViewPerformance, "field 'chartViewPerformance'", AnyChartView.class);
        target.lnValue = Utils.findRequiredViewAsType(source, R.id.lnValue, "field 'lnValue'", LinearLayout.class);
        target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentValue, "field 'tvCurrentValue'", TextView.class);
        // No type is checked here because viewDotCurrentValue is declared as a plain View.
        target.viewDotCurrentValue = Utils.findRequiredView(source, R.id.viewDotCurrentValue, "field 'viewDotCurrentValue'");
        target.tvCurrentPercent = Utils.findRequiredViewAsType(source, R.id.tvCurrentPercent, "field 'tvCurrentPercent'", TextView.class);
        target.tvOverValue = Utils.findRequiredViewAsType(source, R.id.tvOverValue, "field 'tvOverValue'", TextView.class);
        target.tvNoAvatar = Utils.findRequiredViewAsType(source, R.id.tvNoAvatar, "field 'tvNoAvatar'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rlAvatar, "field 'rlAvatar'", RelativeLayout.class);
        target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalePerformanceDetailBottomSheet target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, which makes any further unbind call fail at the check
        // above.
        this.target = null;

        // Every bound field is nulled so the fragment no longer holds views from the inflated
        // layout.
        target.tvFullName = null;
        target.tvEmployeeCode = null;
        target.tvOrganizationName = null;
        target.chartViewPerformance = null;
        target.lnValue = null;
        target.tvCurrentValue = null;
        target.viewDotCurrentValue = null;
        target.tvCurrentPercent = null;
        target.tvOverValue = null;
        target.tvNoAvatar = null;
        target.ivAvatar = null;
        target.rlAvatar = null;
        target.lnErrorView = null;
    }
}
