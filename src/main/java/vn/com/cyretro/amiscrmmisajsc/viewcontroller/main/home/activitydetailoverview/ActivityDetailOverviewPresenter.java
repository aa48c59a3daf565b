/*
 * Loads per-module activity amounts for the report detail screen and hands them to the view.
 * getDataOverByName builds one JSON request from the period, the cached report settings and an
 * optional keyword, then sends it through MainRouter for the Report area. On success it passes the
 * parsed amounts to getAllAmountActivitySuccess, and on failure it shows a toast. Requests are
 * held in a CompositeDisposable that detachView clears.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BasePresenter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.ListOrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;

public class ActivityDetailOverviewPresenter extends BasePresenter<IActivityDetailOverviewContact.IView> implements IActivityDetailOverviewContact.IPresenter {


    /**
     * Used for the router and for the toast strings; only the two-argument constructor sets it,
     * and that is the one the fragment uses.
     */
    private Context context;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public ActivityDetailOverviewPresenter(IActivityDetailOverviewContact.IView mView) {
        super(mView);
    }

    public ActivityDetailOverviewPresenter(IActivityDetailOverviewContact.IView mView, Context context) {
        super(mView);
        this.context = context;
    }

    @Override
    public void getDataOverByName(JsonObject timePeriodOverView, String keyword, int start, int limit, String layoutName) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("TimePeriod", timePeriodOverView);
            // Sends 0 (ORDER) or 1 (PARENT_ORDER) from the overview's cached statistic mode,
            // falling back to ORDER.
            jsonObject.addProperty("IsParentSaleOrderID", HomeV2Utils.getCacheStatisticOverView());
            jsonObject.addProperty("Start", start);
            jsonObject.addProperty("Limit", limit);
            jsonObject.addProperty("LayoutName", layoutName);



            // The scope takes one of three paths. With no cached organisation, or with the "to me"
            // flag set, the request gets the current user's EmployeeID, or nothing if there is no
            // current user. Otherwise it gets the cached organisation's OrganizationUnitID.
            // Example: an organisation is cached and the flag is false, so only OrganizationUnitID
            // is sent.
            OrganizationEntity organizationEntityCurrent = HomeV2Utils.getOrganizationEntityCache();
            if (organizationEntityCurrent == null) {
                if (CurrentUser.getInstance() != null){
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                }
            } else if (HomeV2Utils.getCacheIsChangeTyOrganizationToMe()) {
                if (CurrentUser.getInstance() != null){
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                }
            } else {
                jsonObject.addProperty("OrganizationUnitID", organizationEntityCurrent.getID());
            }
            // Filters are sent only for a non-empty keyword, so the fragment's first call with ""
            // carries none.
            if (!MISACommon.isNullOrEmpty(keyword)) {
                List<Filters> listFilters = new ArrayList<>();
                // valueOf throws IllegalArgumentException when layoutName is not an EModule
                // constant name; the outer catch then logs it and no request is sent. It runs even
                // for Activity and Routing, whose branch does not use settingParam.
                ParamSettingObject settingParam = EModule.valueOf(layoutName).getSettingParamCache();
                if (!layoutName.equals(EModule.Activity.getNameModule()) && !layoutName.equals(EModule.Routing.getNameModule())) {
                    // Builds one filter per configured search field, all with the same keyword;
                    // select-type fields become one-line text searches on their type-control field
                    // name before the filter is built.
                    for (ItemFieldObject item : settingParam.getSearchField()) {
                        if (item.isSelectType()) {
                            item.setFieldName(item.getFieldNameByTypeControl());
                            item.setInputType(TypeControl.OneLine);
                        }
                        Filters filters = new Filters(item.getInputType(), keyword, item.getFieldNameByTypeControl());
                        // list-type inputs are matched with operator 11
                        if (filters.getInputType() == TypeControl.Date || filters.getInputType() == TypeControl.DateTime) {
                            filters.setOperator(11);
                        }
                        listFilters.add(filters);
                    }
                } else {
                    // Activity and Routing search a single ActivityName property with input type
                    // 1.
                    Filters filters = new Filters();
                    filters.setProperty("ActivityName");
                    filters.setValue(keyword);
                    filters.setInputType(1);
                    listFilters.add(filters);
                }
                JsonElement jsonArray = new Gson().toJsonTree(listFilters);
                jsonObject.add("Filters", jsonArray);
            }

            // The returned disposable is added so that detachView can cancel it.
            mDisposable.add(MainRouter.getInstance(context, "Report").getDataOverByName(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    if (responseAPI.isSuccess()) {
                        Type type = new TypeToken<ListOrderDetailData>() {
                        }.getType();
                        ListOrderDetailData listData = new Gson().fromJson(responseAPI.getData(), type);
                        // Only the all-amount list is passed on, and the view builds one tab per
                        // entry in it.
                        getView().getAllAmountActivitySuccess(listData.getAllAmountActivity());
                    } else {
                        ToastUtils.showToastTop(context.getString(R.string.error_call_api));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToastTop(context.getString(R.string.error_call_api));
                }
            }));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The fragment detaches at destroy; a report request still running is dropped with the view.
     */
    @Override
    public void detachView() {
        super.detachView();
        mDisposable.clear();
    }
}
