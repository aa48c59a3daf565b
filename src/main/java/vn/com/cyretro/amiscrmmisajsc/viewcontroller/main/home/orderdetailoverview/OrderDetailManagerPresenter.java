/*
 * Builds the JSON request for one page of report rows, sends it through the Report router and
 * hands the decoded list to the view. getDataOverByName assembles the time period, paging, layout
 * name, an employee or organization-unit scope, the sort order and optional keyword filters,
 * drawing on cached home and module settings. The subscription for the call is kept in a
 * presenter-owned CompositeDisposable. Results come back through ResponeAmisCRM callbacks: a
 * success reaches the view, and any failure is shown as a toast.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview;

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
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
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

public class OrderDetailManagerPresenter extends BasePresenter<IOrderDetailOverviewContact.IView> implements IOrderDetailOverviewContact.IPresenter {
    private Context context;

    /**
     * Holds each request subscription this presenter starts.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public OrderDetailManagerPresenter(IOrderDetailOverviewContact.IView view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void getDataOverByName(JsonObject timePeriod, String keyword, int start, int limit, String typeModule) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("TimePeriod", timePeriod);
            jsonObject.addProperty("IsParentSaleOrderID", HomeV2Utils.getCacheStatisticOverView());
            jsonObject.addProperty("Start", start);
            jsonObject.addProperty("Limit", limit);
            jsonObject.addProperty("LayoutName", typeModule);
            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            // Choosing the scope: with no cached organization, the request is limited to the
            // current user's employee ID. With one cached, the cached to-me flag selects the
            // user's ID, and otherwise the organization unit's ID is sent. If
            // CurrentUser.getInstance() is null, no scope key is added.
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
            // valueOf throws IllegalArgumentException for a typeModule that is not an EModule
            // constant name; the catch at the end then handles it, and no request is sent.
            ParamSettingObject paramSettingObject = EModule.valueOf(typeModule).getSettingParamCache();
            List<SortsItem> sortsItemList = new ArrayList<>();
            // Cached primary and secondary sorts are added in that order when at least one exists.
            // Otherwise a single fallback sort is added, so Sorts always has at least one entry.
            if (paramSettingObject != null
                    && (paramSettingObject.getPrimarySort() != null || paramSettingObject.getSecondarySort() != null)) {
                if (paramSettingObject.getPrimarySort() != null) {
                    SortsItem sortsItem = new SortsItem(paramSettingObject.getPrimarySort().getInputTypeFormat(), paramSettingObject.getPrimarySort().isSortByAsc() ? ESort.SortByAsc.getSort() : ESort.SortByDesc.getSort(), paramSettingObject.getPrimarySort().getFieldNameByTypeControl(), typeModule);
                    if (paramSettingObject.getPrimarySort().isCustomField()) {
                        // Custom fields are marked with type 1; other fields keep the type set by
                        // the constructor.
                        sortsItem.setType(1);
                    }
                    sortsItemList.add(sortsItem);
                }
                if (paramSettingObject.getSecondarySort() != null) {
                    SortsItem sortsItemSecond = new SortsItem(paramSettingObject.getSecondarySort().getInputTypeFormat(), paramSettingObject.getSecondarySort().isSortByAsc() ? ESort.SortByAsc.getSort() : ESort.SortByDesc.getSort(), paramSettingObject.getSecondarySort().getFieldNameByTypeControl(), typeModule);
                    if (paramSettingObject.getSecondarySort().isCustomField()) {
                        sortsItemSecond.setType(1);
                    }
                    sortsItemList.add(sortsItemSecond);
                }
            } else {
                SortsItem sortsItem = new SortsItem();
                // The fallback sorts on ModifiedDate with direction code 1 and type 0, the type
                // used for non-custom fields, as opposed to the 1 set above.
                sortsItem.setSortDirection(1);
                sortsItem.setSortBy("ModifiedDate");
                sortsItem.setType(0);
                sortsItemList.add(sortsItem);
            }
            if (sortsItemList.size()>0){
                jsonObject.add("Sorts", new Gson().toJsonTree(sortsItemList));
            }

            // Filters are sent only for a non-empty keyword. Activity and Routing layouts search
            // ActivityName alone. Other layouts put the same keyword into one Filters entry per
            // cached search field, so three search fields give three entries. With no settings,
            // Filters is an empty array.
            if (!MISACommon.isNullOrEmpty(keyword)) {
                List<Filters> filtersList = new ArrayList<>();
                if (typeModule.equals(EModule.Activity.getNameModule()) || typeModule.equals(EModule.Routing.getNameModule())) {
                    Filters filters = new Filters();
                    filters.setProperty("ActivityName");
                    filters.setValue(keyword);
                    filters.setInputType(1);
                    filtersList.add(filters);
                } else if (paramSettingObject != null) {
                    for (ItemFieldObject itemField : paramSettingObject.getSearchField()) {
                        if (itemField.isSelectType()) {
                            // Select-type fields are rewritten on the ItemFieldObject taken from
                            // the settings, switched to their type-control field name and a
                            // one-line input type before the filter is built.
                            itemField.setFieldName(itemField.getFieldNameByTypeControl());
                            itemField.setInputType(TypeControl.OneLine);
                        }
                        Filters filters = new Filters(itemField.getInputType(), keyword,itemField.getFieldNameByTypeControl());
                        // Date and DateTime fields get operator 11 instead of the operator left by
                        // the Filters constructor.
                        if (filters.getInputType() == TypeControl.Date || filters.getInputType() == TypeControl.DateTime) {
                            filters.setOperator(11);
                        }
                        filtersList.add(filters);
                    }

                }
                jsonObject.add("Filters", new Gson().toJsonTree(filtersList));
            }

            // The router returns the subscription for this call, and it is added to mDisposable.
            mDisposable.add(MainRouter.getInstance(context, "Report").getDataOverByName(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI response = new ResponseAPI(data);
                    if (response.isSuccess()) {
                        Type mParameterizedType = new TypeToken<ListOrderDetailData>() {
                        }.getType();
                        // The payload is decoded as ListOrderDetailData, and only its inner list
                        // reaches the view; that list may be null, which the view accepts.
                        ListOrderDetailData listAccountNewData = new Gson().fromJson(response.getData(), mParameterizedType);
                        getView().getDataOverByNameSuccess(listAccountNewData.getListData());
                    } else {
                        // On a non-success response a generic API error string is shown, and the
                        // view is not called, so its refresh indicator is left as it was.
                        ToastUtils.showToastTop(context.getString(R.string.error_call_api));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Transport errors show the throwable's message; the view is not notified here
                    // either.
                    ToastUtils.showToastTop(error.getMessage());
                }
            }));
        } catch (Exception ex) {
            // Any exception while building the request, such as an unknown module name, goes to
            // the common handler, and nothing is sent.
            MISACommon.handleException(ex);
        }
    }


}
