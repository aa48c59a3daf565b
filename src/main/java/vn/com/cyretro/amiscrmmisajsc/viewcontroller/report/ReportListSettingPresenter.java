/*
 * Loads and saves the user's report chart list as JSON in preferences, using a separate key for
 * manager and non-manager mode. The fragment calls getListData when it fills the screen and
 * saveListData when the user presses save; both pick the key the same way, so each mode reads back
 * only what it wrote.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportUserChartEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class ReportListSettingPresenter implements ReportListSettingContract.Presenter {
    private Context context;

    public ReportListSettingPresenter(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<ReportUserChartEntity> getListData(boolean isManager) {
        ArrayList<ReportUserChartEntity> entities = new ArrayList<>();
        try {
            //Cache
            String cacheKey = EKeyCache.cacheReportUserChart.name();
            // Must match the key choice in saveListData, or a saved list would not be found on the
            // next load.
            if (isManager) cacheKey = EKeyCache.cacheReportUserChartManager.name();

            //Lấy danh sách
            String cacheData = PreSettingManager.getInstance().getString(cacheKey, "");
            // A missing or empty cache entry returns an empty list rather than null. If parsing
            // throws, the exception is handled and the empty list is still returned.
            if (!MISACommon.isNullOrEmpty(cacheData)) {
                entities = MISACommon.convertJsonStringToList(cacheData, new TypeToken<ArrayList<ReportUserChartEntity>>() {
                }.getType());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return entities;
    }

    @Override
    public void saveListData(boolean isManager, ArrayList<ReportUserChartEntity> entities) {
        try {
            //Cache
            String cacheKey = EKeyCache.cacheReportUserChart.name();
            if (isManager) cacheKey = EKeyCache.cacheReportUserChartManager.name();
            // The whole list is serialized and overwrites the previous value, so its order becomes
            // the stored order.
            String cacheData = MISACommon.convertObjectToJsonString(entities);

            //Lưu danh sách
            PreSettingManager.getInstance().setString(cacheKey, cacheData);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
