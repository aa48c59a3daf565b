/*
 * Loads the list of fields a module can be sorted by and hands it to the view. loadDataRecycleView
 * maps the module type to a setting path and starts the request through SetupRouter. It parses the
 * JSON reply with Gson and reports begin, success and error back through the view. The request's
 * Disposable goes into the CompositeDisposable supplied by the caller, so disposing that container
 * cancels the pending callbacks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort;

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

public class ModuleSortSettingPresenter implements IModuleSortSettingContact.Presenter {

    /**
     * Callbacks to the screen; set once in the constructor.
     */
    private IModuleSortSettingContact.View mView;
    private Context context;
    /**
     * The module name as given by the caller, compared against EModule names.
     */
    private String mTypeModule;
    private CompositeDisposable mCompositeDisposable;

    public ModuleSortSettingPresenter(IModuleSortSettingContact.View mView, CompositeDisposable mCompositeDisposable, String typeModule, Context context) {
        this.mView = mView;
        this.context = context;
        this.mTypeModule = typeModule;
        this.mCompositeDisposable = mCompositeDisposable;

    }


    @Override
    public void loadDataRecycleView() {
        try {
            // Names not matched below are sent unchanged as the setting path; for example Call
            // becomes "activity/1", while any other module name passes through as is.
            String type = mTypeModule;
            // mTypeModule must be non-null here; otherwise the NullPointerException is caught
            // below and passed to handleException.
            if (mTypeModule.equals(EModule.Mission.name())) {
                type = "activity/0";
            } else if (mTypeModule.equals(EModule.Call.name())) {
                type = "activity/1";
            } else if (mTypeModule.equals(EModule.Event.name())) {
                type = "activity/2";
            }
            Disposable disposable = SetupRouter.getInstance(context).getDataSetting(type, new ResponeAmisCRM() {
                @Override
                public void onResult(String json) {
                    Gson gson = new Gson();
                    // The whole reply is parsed as a DataFieldObject, and only its data list
                    // reaches the view.
                    DataFieldObject inforUser = gson.fromJson(json, DataFieldObject.class);
                    List<ItemFieldObject> itemFieldObject = inforUser.getData();
                    mView.onSuccessLoadDataRecycleView(itemFieldObject);

                }


                @Override
                public void onBegin() {
                    // The same DATA_TABLE_FIELD key is used for begin and error, so the view can
                    // match the two events.
                    mView.onBeginCallApi(EKeyAPI.DATA_TABLE_FIELD.name());
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DATA_TABLE_FIELD.name(), e);
                }
            });
            // Adding the request to the caller's CompositeDisposable ties its lifetime to that
            // container.
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}
