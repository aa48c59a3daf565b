/*
 * Pairs an empty View interface with a Presenter that loads and saves the report chart list; both
 * calls take an isAdmin flag.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.report.ReportUserChartEntity;

public interface ReportListSettingContract {
    interface View {

    }

    interface Presenter {
        ArrayList<ReportUserChartEntity> getListData(boolean isAdmin);

        void saveListData(boolean isAdmin, ArrayList<ReportUserChartEntity> listData);
    }
}
