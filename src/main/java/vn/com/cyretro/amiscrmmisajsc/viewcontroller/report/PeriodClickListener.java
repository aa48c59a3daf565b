/*
 * Shows a bottom sheet of report periods for a ReportOverviewFragment and applies the chosen
 * period to that fragment's filter. When the period changes, it rewrites the filter's period and
 * its from/to date strings and saves the filter through the fragment's presenter. It then either
 * asks a parent ReportFragment to sync the period across all reports or reloads this fragment's
 * data, and closes the sheet. It reads and writes the fragment's package-visible filterEntity and
 * presenter, so both must be set before any click.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;

import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class PeriodClickListener implements View.OnClickListener {
    private final ReportOverviewFragment fragment;

    public PeriodClickListener(ReportOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            List<ItemBottomSheet> listItems = ReportTimeType.getListItem(fragment.getActivity());
            for (ItemBottomSheet item : listItems) {
                // Only the first entry whose ID equals the current period is marked, so the sheet
                // opens with the active period highlighted.
                if (item.getiD() == this.fragment.filterEntity.getDateData().getPeriod()) {
                    item.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet bottomSheet = new BaseBottomSheet();
            bottomSheet.setmType("contact");
            bottomSheet.setItemClickBottomSheet((item, type) -> onPeriodSelected(bottomSheet, item, type));
            bottomSheet.setEnum(null);
            bottomSheet.setTitle(this.fragment.getString(R.string.report_filter_time));
            bottomSheet.setList(listItems);
            bottomSheet.show(this.fragment.getActivity().getSupportFragmentManager(), bottomSheet.getTag());

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onPeriodSelected(BaseBottomSheet bottomSheet, ItemBottomSheet item, int type) {
        // Picking the period already in effect skips the rewrite and the save, but the reload or
        // sync below still runs.
        if (this.fragment.filterEntity.getDateData().getPeriod() != item.getiD()) {
            this.fragment.filterEntity.getDateData().setPeriod(item.getiD());
            // days[0] is stored as fromDate and days[1] as toDate, both with the same pattern and
            // no zone.
            Date[] days = ReportTimeType.getDateRange(this.fragment.filterEntity.getDateData().getPeriod());
            this.fragment.filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(days[0], "yyyy-MM-dd'T'HH:mm:ss"));
            this.fragment.filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(days[1], "yyyy-MM-dd'T'HH:mm:ss"));
            this.fragment.presenter.saveCacheData(this.fragment.filterEntity);
        }

        // The sync goes to every report only when the period is not TODAY, the parent is a
        // ReportFragment and the cached sync setting is on. Choosing TODAY always reloads just
        // this fragment.
        if (fragment.filterEntity.getDateData().getPeriod() != ReportTimeType.TODAY && fragment.getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
            ((ReportFragment) this.fragment.getParentFragment()).updatePeriodAllReport(this.fragment.filterEntity.getDateData().getPeriod());
        } else {
            this.fragment.processGetDataFromServer();
        }
        // Dismiss runs last, also when nothing changed.
        bottomSheet.dismiss();
    }
}
