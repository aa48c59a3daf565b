/*
 * Runs the two API calls behind the filter sheet and reports their results to IFilterContact.View.
 * getUserList goes through MainRouter for the module given at construction, and loadDataSort goes
 * through SetupRouter. Each call parses its JSON with Gson and signals begin and error to the view
 * under an EKeyAPI name, so the view can tell the calls apart. Each returned Disposable is added
 * to the caller's CompositeDisposable, so disposing or clearing that container cancels pending
 * requests.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.DataFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonList;

public class FilterPresenter implements IFilterContact.Presenter {
    private IFilterContact.View mview;
    private DataCommonList dataCommonList;
    private CompositeDisposable mCompositeDisposable;
    private Context context;
    /**
     * Module name from EModule, used to pick the router instance and the settings endpoint.
     */
    private String typeModule;

    public FilterPresenter(IFilterContact.View v, CompositeDisposable mCompositeDisposable, Context context, String type) {
        this.context = context;
        this.mview = v;
        this.typeModule = type;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void getUserList(JsonObject object, String tag, ItemFieldObject item, int position) {
        // tag, item and position are not used in the request. They come back unchanged in
        // onSuccessGetUserList so the view knows which field asked.
        Disposable disposableUserList = MainRouter.getInstance(context, typeModule).getUserList(object, new ResponeAmisCRM() {
            @Override
            public void onResult(String data) {

                List<AssignUserObject> listUser;
                // Only the data part of the response is parsed, taken through ResponseAPI.
                ResponseAPI responseAPI = new ResponseAPI(data);
                // TypeToken keeps the List<AssignUserObject> element type that Java erases at
                // runtime, so Gson builds AssignUserObject items instead of maps.
                Type type = new TypeToken<List<AssignUserObject>>() {
                }.getType();
                listUser = new Gson().fromJson(responseAPI.getData(), type);
                mview.onSuccessGetUserList(listUser, tag, item, position);
            }

            @Override
            public void onBegin() {
                mview.onBeginCallApi(EKeyAPI.GET_USER_LIST.name());
            }

            @Override
            public void onError(Throwable e) {
                mview.onErrorCallApi(EKeyAPI.GET_USER_LIST.name(), e);
            }
        });
        // The router may return null, and in that case nothing is tracked.
        if (disposableUserList != null) {
            mCompositeDisposable.add(disposableUserList);
        }
    }


    @Override
    public void loadDataSort() {
        try {
            // Activity modules share one settings endpoint, distinguished by index
            String module = typeModule;
            // For example, Call becomes activity/1; any other module name is sent unchanged.
            if (typeModule.equals(EModule.Mission.name())) {
                module = "activity/0";

            } else if (typeModule.equals(EModule.Call.name())) {
                module = "activity/1";

            } else if (typeModule.equals(EModule.Event.name())) {
                module = "activity/2";
            }
            Disposable disposable = SetupRouter.getInstance(context).getDataSetting(module, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    // Unlike getUserList, the whole response string is parsed as DataFieldObject,
                    // and its item list is handed to the view.
                    DataFieldObject dataFieldObject = new Gson().fromJson(data, DataFieldObject.class);
                    List<ItemFieldObject> listDataSort = dataFieldObject.getData();
                    mview.onSuccessDataSort(listDataSort);
                }

                @Override
                public void onBegin() {
                    mview.onBeginCallApi(EKeyAPI.DATA_TABLE_FIELD.name());
                }

                @Override
                public void onError(Throwable e) {
                    mview.onErrorCallApi(EKeyAPI.DATA_TABLE_FIELD.name(), e);
                }
            });
            mCompositeDisposable.add(disposable);
        } catch (Exception ex) {
            // A failure thrown here goes to MISACommon.handleException, not to onErrorCallApi.
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void loadDataSelect(ItemFieldObject field, int position, int subPosition, String value) {
    }

}
