/*
 * Looks up each view of the report overview screen in a given root view and stores it in the
 * matching field of a ReportOverviewFragment, then drops those references when unbind is called.
 * The constructor must run first, on the UI thread, with the inflated root. unbind then nulls the
 * stored target, so a second unbind fails at once instead of doing nothing. The result views come
 * in four parallel groups, first to fourth, each with a container, a value text, an icon, a
 * change-percent text and a previous-period text.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class ReportOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are filled; it becomes null after unbind, and that null is
     * how a repeated unbind is detected.
     */
    private ReportOverviewFragment target;

    @UiThread
    public ReportOverviewFragment_ViewBinding(ReportOverviewFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the ID is
        // missing from source or the view is not of the given class, so the layout and these types
        // must agree before the fragment can be shown.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BaseToolBarTextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", BaseSubHeaderTextView.class);
        // viewDot and viewStatisticBy are bound as plain View, so any view type carrying that ID
        // is accepted.
        target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
        target.tvModuleType = Utils.findRequiredViewAsType(source, R.id.tvModuleType, "field 'tvModuleType'", BaseSubHeaderTextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
        target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tvFirstTitle, "field 'tvFirstTitle'", BaseSubHeaderTextView.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondTitle, "field 'tvSecondTitle'", BaseSubHeaderTextView.class);
        target.tvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tvThirdTitle, "field 'tvThirdTitle'", BaseSubHeaderTextView.class);
        target.tvFourthTitle = Utils.findRequiredViewAsType(source, R.id.tvFourthTitle, "field 'tvFourthTitle'", BaseSubHeaderTextView.class);
        target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
        // The first group maps generic field names onto the new-opportunity IDs, and the second,
        // third and fourth groups below map onto the win-rate, win-revenue and target-revenue IDs
        // in the same way. Renaming a layout ID therefore means changing only the ID here, not the
        // field.
        target.lnOpportunityNew = Utils.findRequiredViewAsType(source, R.id.lnOpportunityNew, "field 'lnOpportunityNew'", LinearLayout.class);
        // The value texts are bound as plain TextView, while the percent and last-period texts
        // must be BaseSubHeaderTextView or the lookup throws.
        target.tvFirstResult = Utils.findRequiredViewAsType(source, R.id.tvNewOpportunityValue, "field 'tvFirstResult'", TextView.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivNewOpportunity, "field 'ivFirst'", ImageView.class);
        target.tvFistResultDifPercent = Utils.findRequiredViewAsType(source, R.id.tvNewOpportunityPercent, "field 'tvFistResultDifPercent'", BaseSubHeaderTextView.class);
        target.tvFirstResultOld = Utils.findRequiredViewAsType(source, R.id.tvNewOpportunityLastPeriod, "field 'tvFirstResultOld'", BaseSubHeaderTextView.class);
        target.lnWinRate = Utils.findRequiredViewAsType(source, R.id.lnWinRate, "field 'lnWinRate'", LinearLayout.class);
        target.tvSecondResult = Utils.findRequiredViewAsType(source, R.id.tvWinRateValue, "field 'tvSecondResult'", TextView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivWinRate, "field 'ivSecond'", ImageView.class);
        target.tvSecondDifPercent = Utils.findRequiredViewAsType(source, R.id.tvWinRatePercent, "field 'tvSecondDifPercent'", BaseSubHeaderTextView.class);
        target.tvSecondResultOld = Utils.findRequiredViewAsType(source, R.id.tvWinRateLastPeriod, "field 'tvSecondResultOld'", BaseSubHeaderTextView.class);
        target.lnWinRevenue = Utils.findRequiredViewAsType(source, R.id.lnWinRevenue, "field 'lnWinRevenue'", LinearLayout.class);
        target.tvThirdResult = Utils.findRequiredViewAsType(source, R.id.tvWinRevenueValue, "field 'tvThirdResult'", TextView.class);
        target.ivThird = Utils.findRequiredViewAsType(source, R.id.ivWinRevenue, "field 'ivThird'", ImageView.class);
        target.tvThirdResultDifPercent = Utils.findRequiredViewAsType(source, R.id.tvWinRevenuePercent, "field 'tvThirdResultDifPercent'", BaseSubHeaderTextView.class);
        target.tvThirdResultOld = Utils.findRequiredViewAsType(source, R.id.tvWinRevenueLastPeriod, "field 'tvThirdResultOld'", BaseSubHeaderTextView.class);
        target.lnTargetRevenue = Utils.findRequiredViewAsType(source, R.id.lnTargetRevenue, "field 'lnTargetRevenue'", LinearLayout.class);
        target.tvFourthResult = Utils.findRequiredViewAsType(source, R.id.tvTargetRevenueValue, "field 'tvFourthResult'", TextView.class);
        target.ivFourth = Utils.findRequiredViewAsType(source, R.id.ivTargetRevenue, "field 'ivFourth'", ImageView.class);
        target.tvFourthResultDifPercent = Utils.findRequiredViewAsType(source, R.id.tvTargetRevenuePercent, "field 'tvFourthResultDifPercent'", BaseSubHeaderTextView.class);
        target.tvFourthResultOld = Utils.findRequiredViewAsType(source, R.id.tvTargetRevenueLastPeriod, "field 'tvFourthResultOld'", BaseSubHeaderTextView.class);
        // frmLoading and lnErrorView are single views shared by all four groups, not repeated per
        // group.
        target.frmLoading = Utils.findRequiredViewAsType(source, R.id.frmLoading, "field 'frmLoading'", FrameLayout.class);
        target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.lnErrorView, "field 'lnErrorView'", ErrorView.class);
        target.viewStatisticBy = Utils.findRequiredView(source, R.id.viewStatisticBy, "field 'viewStatisticBy'");
        target.tvStatisticBy = Utils.findRequiredViewAsType(source, R.id.tvStatisticBy, "field 'tvStatisticBy'", BaseSubHeaderTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields are nulled,
        // so the fragment is no longer reachable from this binder and any later unbind hits the
        // exception.
        ReportOverviewFragment target = this.target;
        // Throws on a second call, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor must
        // also be added here, or the fragment keeps a reference into the old view tree.
        target.tvTitle = null;
        target.tvPeriod = null;
        target.viewDot = null;
        target.tvModuleType = null;
        target.ivFilter = null;
        target.tvFirstTitle = null;
        target.tvSecondTitle = null;
        target.tvThirdTitle = null;
        target.tvFourthTitle = null;
        target.lnData = null;
        target.lnOpportunityNew = null;
        target.tvFirstResult = null;
        target.ivFirst = null;
        target.tvFistResultDifPercent = null;
        target.tvFirstResultOld = null;
        target.lnWinRate = null;
        target.tvSecondResult = null;
        target.ivSecond = null;
        target.tvSecondDifPercent = null;
        target.tvSecondResultOld = null;
        target.lnWinRevenue = null;
        target.tvThirdResult = null;
        target.ivThird = null;
        target.tvThirdResultDifPercent = null;
        target.tvThirdResultOld = null;
        target.lnTargetRevenue = null;
        target.tvFourthResult = null;
        target.ivFourth = null;
        target.tvFourthResultDifPercent = null;
        target.tvFourthResultOld = null;
        target.frmLoading = null;
        target.lnErrorView = null;
        target.viewStatisticBy = null;
        target.tvStatisticBy = null;
    }
}
