/*
 * Fetches the selectable field list for one module type through SetupRouter and reports start,
 * success or error back to the view. On success the response JSON is parsed with Gson into a
 * DataFieldObject, and its data list is stored and handed to the view. The request's Disposable is
 * added to the CompositeDisposable supplied by the caller, so disposing that container cancels the
 * pending request.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.DataFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public class ModuleDisplayFieldPresenter implements IModuleDisplaySettingContact.Presenter {
    /**
     * The module type key sent to getDataSetting, which decides whose field settings are fetched.
     */
    private String mTypeFragment;
    private CompositeDisposable mCompositeDisposable;
    private IModuleDisplaySettingContact.View mView;
    /**
     * Replaced as a whole on each successful load rather than merged.
     */
    private List<ItemFieldObject> itemFieldObjectList = new ArrayList<>();
    private Context context;
    private ItemFieldObject itemNone;

    public ModuleDisplayFieldPresenter(IModuleDisplaySettingContact.View view, CompositeDisposable compositeDisposable, String mTypeFragment, Context context) {
        this.mView = view;
        this.context = context;
        this.mTypeFragment = mTypeFragment;
        this.itemNone = new ItemFieldObject();
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void loadDataWeelPicker() {
        try {
            // onBegin and onError pass DATA_WEEL_PICKER's name so the view can tell which call
            // started or failed.
            Disposable disposable = SetupRouter.getInstance(context).getDataSetting(mTypeFragment, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    // The response is expected to be a JSON object shaped like DataFieldObject,
                    // and its getData list becomes the stored list.
                    itemFieldObjectList = new Gson().fromJson(data, DataFieldObject.class).getData();
                    mView.onSuccessloadDataWeelPicker(itemFieldObjectList);
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DATA_WEEL_PICKER.name());
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DATA_WEEL_PICKER.name(), e);

                }
            });
            this.mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
