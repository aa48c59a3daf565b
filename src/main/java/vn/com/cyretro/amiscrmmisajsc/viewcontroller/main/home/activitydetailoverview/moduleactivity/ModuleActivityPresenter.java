/*
 * Builds the JSON request for one page of detail rows and sends it through the "Report" router.
 * The body carries the time period, paging, a ModifiedDate sort, and an optional layout name. It
 * is scoped either to the current employee or to a cached organization unit, and holds search
 * filters when a filter key is given. A successful response is parsed into ListOrderDetailData and
 * its list is handed to the view. Any other outcome shows an error toast.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity;

import android.content.Context;

import com.google.gson.Gson;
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
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.ListOrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;

public class ModuleActivityPresenter extends BasePresenter<IModuleActivityContact.IView> implements IModuleActivityContact.IPresenter {

    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private Context context;

    public ModuleActivityPresenter(IModuleActivityContact.IView view, Context context) {
        super(view);
        this.context = context;

    }

    @Override
    public void getDataOverByName(boolean isSortModifiedDateAsc, JsonObject timePeriodOverView, String filterKey, int startIndex, int pageSize, String moduleName) {
        try {
            JsonObject jsonObject = new JsonObject();
            // Gson stores a null period as JSON null rather than leaving the property out.
            jsonObject.add("TimePeriod", timePeriodOverView);
            jsonObject.addProperty("IsParentSaleOrderID", HomeV2Utils.getCacheStatisticOverView());
            // Start is the row offset and Limit the page size; the fragment passes 0 for a fresh
            // load or its current row count for the next page.
            jsonObject.addProperty("Start", startIndex);
            jsonObject.addProperty("Limit", pageSize);
            if (!MISACommon.isNullOrEmpty(moduleName)) {
                jsonObject.addProperty("LayoutName", moduleName);
            }
            // The scope has three cases. With no cached organization, the current user's ID is
            // sent. With a cached organization and the "change to me" flag set, the user's ID is
            // also sent. Otherwise the organization unit ID is sent. When there is no current
            // user, no employee scope is added.
            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            if (organizationEntity == null) {
                if (CurrentUser.getInstance() != null) {
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                }
            } else {
                if (HomeV2Utils.getCacheIsChangeTyOrganizationToMe()) {
                    if (CurrentUser.getInstance() != null) {
                        jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                    }
                } else {
                    jsonObject.addProperty("OrganizationUnitID", organizationEntity.getID());
                }
            }
            // A non-empty moduleName must match an EModule constant name, or valueOf throws; the
            // handler below then catches it and no request is sent.
            ParamSettingObject searchFieldCache = MISACommon.isNullOrEmpty(moduleName) ? null : EModule.valueOf(moduleName).getSettingParamCache();
            List<SortsItem> listSort = new ArrayList<>();
            // The sort direction code is 0 for ascending and 1 for descending.
            SortsItem sortsItem = new SortsItem(isSortModifiedDateAsc ? 0 : 1, "ModifiedDate");
            listSort.add(sortsItem);
            jsonObject.add("Sorts", new Gson().toJsonTree(listSort));

            // An empty filter key sends no Filters property, so rows are not narrowed by search.
            if (!MISACommon.isNullOrEmpty(filterKey)) {
                List<Filters> listModelParamSearch = new ArrayList<>();
                // Activity and routing rows, and rows of no single module, are searched only by
                // ActivityName. Other modules search every cached search field with the same term.
                if (MISACommon.isNullOrEmpty(moduleName) || moduleName.equals(EModule.Activity.getNameModule()) || moduleName.equals(EModule.Routing.getNameModule())) {
                    Filters paramSearch = new Filters();
                    paramSearch.setProperty("ActivityName");
                    paramSearch.setValue(filterKey);
                    paramSearch.setInputType(1);
                    listModelParamSearch.add(paramSearch);
                } else {
                    for (ItemFieldObject item : searchFieldCache.getSearchField()) {
                        // Select-type fields are rewritten in place on the cached setting objects,
                        // switching to their type-based field name and single-line input, so they
                        // are searched as plain text.
                        if (item.isSelectType()) {
                            item.setFieldName(item.getFieldNameByTypeControl());
                            item.setInputType(TypeControl.OneLine);
                        }
                        Filters paramSearch = new Filters(item.getInputType(), filterKey, item.getFieldNameByTypeControl());
                        // Input types 7 and 8 search with operator 11
                        if (paramSearch.getInputType() == TypeControl.Date || paramSearch.getInputType() == TypeControl.DateTime) {
                            paramSearch.setOperator(11);
                        }

                        listModelParamSearch.add(paramSearch);
                    }
                }

                jsonObject.add("Filters", new Gson().toJsonTree(listModelParamSearch));
            }
            // The subscription is kept in mDisposable, and the callback runs when the router
            // delivers a response.
            mDisposable.add(MainRouter.getInstance(context, "Report").getDataOverByName(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccess()) {
                        Type type = new TypeToken<ListOrderDetailData>() {
                        }.getType();
                        ListOrderDetailData listData = new Gson().fromJson(responseAPI.getData(), type);
                        // Only a successful response reaches the view. On failure the view is not
                        // called, and only a toast is shown.
                        getView().getDataOverByNameSuccess(listData.getListData());
                    } else {
                        ToastUtils.showToastTop(context.getString(R.string.error_call_api));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToastTop(context.getString(R.string.error_call_api));
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
