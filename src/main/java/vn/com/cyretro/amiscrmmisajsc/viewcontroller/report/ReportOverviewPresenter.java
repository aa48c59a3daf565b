/*
 * Builds and persists the query parameters for the overview report and fetches that report for the
 * view. getCacheData reads the last saved ReportBodyParam from preferences, or builds and stores a
 * this-month default, and saveCacheData writes it back under the same key. getData converts the
 * date range to GMT strings, posts the parameters as JSON through MainRouter, and hands the parsed
 * ReportOverviewDataEntity, or an error, to the view. Only the latest request is tracked in the
 * shared CompositeDisposable, so each new getData replaces the one before.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportOverviewDataEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class ReportOverviewPresenter implements ReportOverviewContract.Presenter {
    private Context context;
    private OrganizationEntity organizationEntity;
    private ReportOverviewContract.View mView;
    /**
     * mCompositeDisposable is supplied by the caller; requestDisposable tracks only the request
     * started by the latest getData, so it can be taken out of that container when the next
     * request starts.
     */
    private CompositeDisposable mCompositeDisposable;
    private Disposable requestDisposable;

    /**
     * Fields are set here rather than in a constructor; organizationEntity may be null, in which
     * case the default cache uses organization unit ID 0.
     */
    public static ReportOverviewPresenter newInstance(Context context,
                                                      OrganizationEntity organizationEntity,
                                                      ReportOverviewContract.View mView,
                                                      CompositeDisposable mCompositeDisposable) {
        ReportOverviewPresenter thiz = new ReportOverviewPresenter();
        thiz.context = context;
        thiz.organizationEntity = organizationEntity;
        thiz.mView = mView;
        thiz.mCompositeDisposable = mCompositeDisposable;
        return thiz;
    }

    @Override
    public ReportBodyParam getCacheData(boolean isSaleModule) {
        //khi chưa có cache lần đầu tiên thì tạo mới
        ReportBodyParam dataParam = new ReportBodyParam();
        // Any failure while reading or parsing the cache is logged, and the empty ReportBodyParam
        // created above is returned instead of an exception.
        try {
            String json = PreSettingManager.getInstance().getString(EKeyCache.cacheReportOverviewNew.name(), "");
            // Once a cache exists, isSaleModule is ignored and the stored module and report types
            // are returned as they were saved.
            if (!MISACommon.isNullOrEmpty(json)) {
                dataParam = MISACommon.convertJsonStringToObject(json, ReportBodyParam.class);
            } else {
                dataParam = createCacheDefault(isSaleModule);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dataParam;
    }

    private ReportBodyParam createCacheDefault(boolean isSaleModule) {
        ReportBodyParam dataParam = new ReportBodyParam();
        try {
            //khởi tạo _param
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            //tạo các getDateData mặc định
            Date[] thisMonth = DateTimeHelper.getThisMonth(currentDate);
            DateDataEntity dateDataEntity = new DateDataEntity();
            dateDataEntity.setPeriod(ReportTimeType.THIS_MONTH);
            // Index 0 of thisMonth becomes fromDate and index 1 becomes toDate. Both are stored as
            // local-offset strings in this pattern, which getData later parses and converts.
            dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(thisMonth[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dateDataEntity.setToDate(DateTimeUtils.convertDateToString(thisMonth[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            dataParam.setDateData(dateDataEntity);
            // One flag drives both moduleType and reportType: each is 1 when isSaleModule is true
            // and 2 otherwise.
            dataParam.setModuleType(isSaleModule ? 1 : 2);
            dataParam.setOrganizationUnitID(organizationEntity != null ? organizationEntity.getID() : 0);
            dataParam.setParentSaleOrder(1);
            dataParam.setReportType(isSaleModule ? 1 : 2);
            dataParam.setDashboardName("Dashboard_SaleManager_Overall");//tên dashboard tổng quan

            // Saving here makes the default persist, so the next getCacheData call reads it back
            // instead of rebuilding it from a new current month.
            saveCacheData(dataParam);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dataParam;
    }

    @Override
    public void saveCacheData(ReportBodyParam dataParam) {
        try {
            //lưu _param xuống cache
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportOverviewNew.name(), MISACommon.convertObjectToJsonString(dataParam));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getData(ReportBodyParam dataParam) {
        try {
            //set lại ngày kết thúc về 0 giờ để tính toán
            Calendar tmp = Calendar.getInstance();
            // The to-date is parsed and its hour, minute and second are set to zero, so a to-date
            // of 23:59:59 local becomes 00:00:00 of the same day before conversion.
            tmp.setTime(DateTimeUtils.getDateFromString(dataParam.getDateData().getToDate()).toDate());
            tmp.set(Calendar.HOUR_OF_DAY, 0);
            tmp.set(Calendar.MINUTE, 0);
            tmp.set(Calendar.SECOND, 0);
            dataParam.getDateData().setToDate(DateTimeUtils.convertDateToString(tmp.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            //convert lên giờ GMT
            dataParam.getDateData().setFromDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(dataParam.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dataParam.getDateData().setToDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(dataParam.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            // The whole parameter object, including moduleType, reportType and dashboardName,
            // becomes the request body.
            JsonObject jsonObject = (JsonObject) GsonHelper.getInstance().toJsonTree(dataParam);

            Disposable disposable = MainRouter.getInstance(context, "").getReportOverview(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI _responseAPI = new ResponseAPI(data);
                    // A response whose data is null is reported to the view as an error, the same
                    // as a transport failure.
                    if (_responseAPI.getData() != null) {
                        processData(_responseAPI);
                    } else {
                        mView.getDataError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        mView.getDataError();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            // CompositeDisposable.remove also disposes the previous request's subscription, so
            // only the newest request stays tracked in the container.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            // A null disposable is not added to the container, but it still replaces
            // requestDisposable.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            // Failures before the request is sent, such as an unparsable date string, are logged
            // and reported to the view as an error.
            MISACommon.handleException(ex);
            mView.getDataError();
        }
    }

    private void processData(ResponseAPI _responseAPI) {
        try {
            // If the payload fails to parse, or the view throws while handling success, the
            // exception is logged and turned into getDataError instead of escaping the callback.
            ReportOverviewDataEntity _result = MISACommon.convertJsonToObject(_responseAPI.getData(), ReportOverviewDataEntity.class);
            mView.getDataSuccess(_result);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            mView.getDataError();
        }
    }
}
