/*
 * Fetches the field list for one module's sort setup and hands it to the view. loadDataSort turns
 * the module name into a route path and starts the request through SetupRouter. The returned
 * Disposable is added to the container shared with the view's owner, so disposing that container
 * cancels the request. Begin and error events reach the view tagged DATA_TABLE_FIELD, and a
 * successful body is parsed with Gson and its data list passed to onSuccessDataSort.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.DataFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonList;

public class SortPresenter implements ISortContact.Presenter {
    private Context context;
    private ISortContact.View mview;
    private DataCommonList dataCommonList;
    private CompositeDisposable mCompositeDisposable;
    private String typeModule;


    public SortPresenter(ISortContact.View view, CompositeDisposable mCompositeDisposable, Context context, String typeModule) {
        this.context = context;
        this.mview = view;
        this.typeModule = typeModule;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void loadDataSort() {
        try {

            // The three activity modules share one route with a numeric suffix: Mission gives
            // "activity/0", Call gives "activity/1" and Event gives "activity/2". Every other
            // module uses its own name as the path.
            String type = typeModule;
            if (typeModule.equals(EModule.Mission.name()))
                type = "activity/" + 0;
            else if (typeModule.equals(EModule.Call.name()))
                type = "activity/" + 1;
            else if (typeModule.equals(EModule.Event.name()))
                type = "activity/" + 2;

            Disposable disposable = SetupRouter.getInstance(context).getDataSetting(type, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    Gson gson = new Gson();
                    // The response body JSON is mapped to DataFieldObject, and only its data list
                    // is passed on to the view.
                    DataFieldObject dataTable = gson.fromJson(data, DataFieldObject.class);
                    mview.onSuccessDataSort(dataTable.getData());
                }

                @Override
                public void onBegin() {
                    mview.onBeginCallApi(EKeyAPI.DATA_TABLE_FIELD.name());
                }

                @Override
                public void onError(Throwable error) {
                    mview.onErrorCallApi(EKeyAPI.DATA_TABLE_FIELD.name(), error);
                }
            });
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            // Exceptions while building the request, such as a null typeModule, go to the shared
            // handler, and no disposable is added.
            MISACommon.handleException(e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
