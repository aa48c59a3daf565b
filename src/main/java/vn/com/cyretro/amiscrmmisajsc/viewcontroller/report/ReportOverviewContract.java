package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportOverviewDataEntity;

/**
 * The overview report keeps its filter in a cache per module kind, and loads the data with it.
 */
public interface ReportOverviewContract {
    interface View {
        void getDataSuccess(ReportOverviewDataEntity reportOverviewDataEntity);

        void getDataError();
    }

    interface Presenter {
        ReportBodyParam getCacheData(boolean isSaleModule);

        void saveCacheData(ReportBodyParam dataParam);

        void getData(ReportBodyParam dataParam);
    }
}
