/*
 * Builds server requests for the routing map screen and passes the replies to the view.
 * getRoutingEmployeePaging turns search text, offset, status and organization into a paging JSON
 * body, sends it through MainRouter, and hands the raw ResponseAPI to the view. getRoutinDefault
 * fetches one RoutingDefault by type and hands the parsed object over. Both requests add their
 * subscriptions to one shared CompositeDisposable.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager;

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
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;

public class MapRoutingManagerPresenter extends BasePresenter<IMapRoutingManagerContact.IView> implements IMapRoutingManagerContact.IPresenter {
    /**
     * Holds the subscription of each request started here, one entry per call.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private Context context;

    public MapRoutingManagerPresenter(IMapRoutingManagerContact.IView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Builds the request body for one page of employees; the page size is fixed at 20 and the page
     * number is derived from the offset.
     */
    private JsonObject paramSearchListEmployeeRouting(String searchValue, int start, int status, String organizationUnitDefaultID) {
        DataPaging dataPaging = new DataPaging();
        try {
            // Offset to 1-based page: start 0 gives page 1 and start 40 gives page 3, while start
            // 25 gives page 2 because the division truncates.
            int startPaging = (start) / 20 + 1;
            dataPaging.setStart(start);
            dataPaging.setPage(startPaging);
            dataPaging.setPageSize(20);
            dataPaging.setLayoutCode("Routing");
            dataPaging.setFormula("(1) OR (2)");
            List<Filters> dataFilters = new ArrayList<Filters>();
            // The organization filter is always added; the two search filters on FullName and
            // EmployeeCode are added only when the text is non-empty, so an empty search sends a
            // single filter.
            dataFilters.add(new Filters(0, "", 1, 6, organizationUnitDefaultID, "OrganizationUnitID", false));
            if (!MISACommon.isNullOrEmpty(searchValue)) {
                dataFilters.add(new Filters(1, "", 1, 1, searchValue, "FullName", true));
                dataFilters.add(new Filters(1, "", 1, 1, searchValue, "EmployeeCode", true));
            }
            dataPaging.setFilters(dataFilters);
            JsonObject jsonObjMaster = new JsonObject();
            // Status is sent inside CustomPagingData as a JSON object rather than as a filter.
            jsonObjMaster.addProperty("Status", status);
            dataPaging.setCustomPagingData(jsonObjMaster);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Runs even after a caught exception, so a partly filled DataPaging is still serialized
        // and returned.
        return (JsonObject) new Gson().toJsonTree(dataPaging);
    }

    /**
     * Gọi lấy routing default
     */
    @Override
    public void getRoutinDefault(int type) {
        // Parses the reply's data field into a RoutingDefault and passes it to the view; only the
        // success callback reaches the view.
        mDisposable.add(MainRouter.getInstance(context, EModule.Product.name()).getRoutingDefault(type, new ResponeAmisCRM() {
            @Override
            public void onResult(String data) {
                ResponseAPI response = new ResponseAPI(data);
                Type type = new TypeToken<RoutingDefault>() {
                }.getType();
                RoutingDefault responeBodyFilterListSever = new Gson().fromJson(response.getData(), type);
                getView().onSuccessGetRoutinDefault(responeBodyFilterListSever);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onBegin() {

            }
        }));
    }

    /**
     * Gọi lấy dữ liệu từ server
     *
     * @param searchValue    giá trị tìm kiếm
     * @param start          vị trí bắt đầu lấy dữ liệu
     * @param status         trạng thái
     * @param organizationID Id tổ chức
     *                       * dữ liệu view trả về trong hàm onSuccessListByModuleSever của View
     */
    @Override
    public void getRoutingEmployeePaging(String searchValue, int start, int status, String organizationID) {
        try {
            // Exceptions thrown while building the body or by MainRouter are passed to
            // MISACommon.handleException instead of propagating.
            JsonObject jsonObject = paramSearchListEmployeeRouting(searchValue, start, status, organizationID);
            mDisposable.add(MainRouter.getInstance(context, EModule.Product.name()).getListEmployeeRouting(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    ResponseAPI responseDataServer = new ResponseAPI(data);
                    // The reply is passed on unparsed, wrapped in a ResponseAPI.
                    getView().onSuccessListByModuleSever(responseDataServer);
                }

                @Override
                public void onError(Throwable e) {
                    // Handed on as a failed reply, so the view stops waiting for this page.
                    getView().onSuccessListByModuleSever(new ResponseAPI());
                }

                @Override
                public void onBegin() {

                }
            }));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
