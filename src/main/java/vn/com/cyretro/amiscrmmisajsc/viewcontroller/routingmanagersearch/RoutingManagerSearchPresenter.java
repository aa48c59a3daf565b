/*
 * Turns a search request into a paged JSON query and calls the routing endpoints through
 * MainRouter, passing parsed results back to the view. getRoutingEmployeePaging builds the body
 * with paramSearchListEmployeeRouting and parses the response data into a list of EmployeeRouting.
 * getRoutinDefault does the same for a single RoutingDefault. Each subscription goes into one
 * CompositeDisposable, and errors are logged and then reported to the view as null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BasePresenter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;

public class RoutingManagerSearchPresenter extends BasePresenter<IRoutingManagerSearchContact.IView> implements IRoutingManagerSearchContact.IPresenter {
    /**
     * Collects the subscription of every request this presenter makes.
     */
    private final CompositeDisposable mDisposable;
    private Context context;

    public RoutingManagerSearchPresenter(IRoutingManagerSearchContact.IView iView, Context context) {
        super(iView);
        this.context = context;
        mDisposable = new CompositeDisposable();
    }


    private JsonObject paramSearchListEmployeeRouting(String searchText, int start, int status, String organizationUnitFilterID) {
        DataPaging dataPaging = new DataPaging();
        try {
            // The page size is fixed at 20, so the page number follows from the offset: start 40
            // gives 40 / 20 + 1 = 3, and start 0 gives page 1.
            int curPage = start / 20 + 1;
            dataPaging.setStart(start);
            dataPaging.setPage(curPage);
            dataPaging.setPageSize(20);
            dataPaging.setLayoutCode("Routing");
            dataPaging.setFormula("(1) OR (2)");
            List<Filters> listSearch = new ArrayList<>();
            // The organization unit filter is always present; non-empty search text adds two more
            // filters, on FullName and EmployeeCode, both built from the same text.
            Filters filterEmployee = new Filters(0, "", 1, 6, organizationUnitFilterID, "OrganizationUnitID", false);
            listSearch.add(filterEmployee);
            if (MISACommon.isNullOrEmpty(searchText) == false) {
                 Filters filter = new Filters(1, "", 1, 1, searchText, "FullName", true);
                listSearch.add(filter);
                 filter = new Filters(1, "", 1, 1, searchText, "EmployeeCode", true);
                listSearch.add(filter);
            }
            dataPaging.setFilters(listSearch);
            JsonObject customPagingData = new JsonObject();
            // Status is sent in the custom paging data rather than as one of the filters.
            customPagingData.addProperty("Status", status);

            dataPaging.setCustomPagingData(customPagingData);

        } catch (Exception e) {
            // If building fails part way, whatever was set so far is still serialized and
            // returned.
            MISACommon.handleException(e);
        }
        return new Gson().toJsonTree(dataPaging).getAsJsonObject();
    }

    @Override
    public void getRoutinDefault(int routingId) {
        mDisposable.add(MainRouter.getInstance(context, EModule.Product.name()).getRoutingDefault(routingId, new ResponeAmisCRM() {
            @Override
            public void onResult(String data) {
                // ResponseAPI wraps the raw string, and Gson parses its data part into the target
                // type.
                ResponseAPI responseAPI = new ResponseAPI(data);
                Type type = new TypeToken<RoutingDefault>() {
                }.getType();
                RoutingDefault routingDefault = new Gson().fromJson(responseAPI.getData(), type);
                getView().onSuccessGetRoutinDefault(routingDefault);
            }

            @Override
            public void onBegin() {

            }

            // Failures pass null to the view, as when the response data is absent.
            @Override
            public void onError(Throwable e) {
                MISACommon.handleException((Exception) e);
                getView().onSuccessGetRoutinDefault(null);
            }
        }));
    }

    @Override
    public void getRoutingEmployeePaging(String searchText, int start, int status, String organizationUnitFilterID) {
        try {
            JsonObject param = paramSearchListEmployeeRouting(searchText, start, status, organizationUnitFilterID);
            mDisposable.add(MainRouter.getInstance(context, EModule.Product.name()).getListEmployeeRouting(param, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    Type type = new TypeToken<List<EmployeeRouting>>() {
                    }.getType();
                    // A missing data part makes Gson return null, which the view treats as an
                    // empty page.
                    List<EmployeeRouting> routingList = new Gson().fromJson(responseAPI.getData(), type);
                    getView().onSuccessListByModuleSever(routingList);
                }

                @Override
                public void onBegin() {

                }

                // Failures pass null to the view, which treats it as an empty page.
                @Override
                public void onError(Throwable e) {
                    MISACommon.handleException((Exception) e);
                    getView().onSuccessListByModuleSever(null);
                }
            }));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
