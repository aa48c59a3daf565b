/*
 * Sends a JSON import request through the router for the given module type and reports progress to
 * the view under the IMPORT_RECORD_FROM_PHONE key. onBegin signals the start. On a successful
 * reply, each record sent in the request's Data array is paired by position with an ID from the
 * response, and the list is handed to the view. Failed replies and thrown errors both go to
 * onErrorCallApi. The returned Disposable joins the shared CompositeDisposable, so whoever owns
 * that container can cancel the call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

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
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.importtelephone.ResponseImport;

public class ModuleImportLeadPresenter implements IModuleImportLeadContact.Presenter {

    private Context context;
    private IModuleImportLeadContact.View mView;
    private CompositeDisposable mCompositeDisposable;
    private String typeModule;

    public ModuleImportLeadPresenter(Context context, IModuleImportLeadContact.View mView, CompositeDisposable mCompositeDisposable, String typeModule) {
        this.context = context;
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
        this.typeModule = typeModule;
    }

    @Override
    public void importFromTelephone(JsonObject jsonObject) {
        // The router is looked up with the same typeModule that is also passed to the call itself.
        Disposable disposable = MainRouter.getInstance(context, typeModule).importFromTelephone(jsonObject, typeModule,
                new ResponeAmisCRM() {
                    @Override
                    public void onResult(String result) {
                        // The same result string is parsed twice: ResponseImport supplies the
                        // success flag and code, and ResponseAPI supplies the data and error text.
                        ResponseImport responseImport = new Gson().fromJson(result, ResponseImport.class);
                        ResponseAPI responseAPI = new ResponseAPI(result);
                        // Both checks must pass, so a reply that has success true but a code other
                        // than 200 goes to the error branch.
                        if (responseImport.isSuccess() && responseImport.getCode() == 200) {

                            //Cập nhật lại list đã import đc trả về id mới tương ứng mỗi item
                            Type type = new TypeToken<List<JsonObject>>() {
                            }.getType();
                            Type typeId = new TypeToken<List<Integer>>() {
                            }.getType();
                            // The records are re-parsed from the request's Data array, so Gson
                            // builds new objects and adding IDs leaves the request JsonObject
                            // unchanged.
                            List<JsonObject> list = new Gson().fromJson(jsonObject.get(EFieldParam.Data.name()).toString(), type);
                            List<Integer> listId = new Gson().fromJson(responseAPI.getData(), typeId);
                            // IDs are matched only by index. For example, three records and IDs
                            // [11, 12, 13] give record 0 ID 11. If three records come back with
                            // two IDs, no ID is added, but the list still reaches the view.
                            if (list.size() == listId.size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).addProperty(EFieldParam.ID.name(), listId.get(i));
                                }
                            }
                            mView.onSuccessImportFromTelephone(list);
                        } else {
                            // The server's error text is wrapped in an Exception, so the view sees
                            // the same signature as a network failure in onError.
                            mView.onErrorCallApi(EKeyAPI.IMPORT_RECORD_FROM_PHONE.name(), new Exception(responseAPI.getError()));
                        }
                    }

                    @Override
                    public void onBegin() {
                        mView.onBeginCallApi(EKeyAPI.IMPORT_RECORD_FROM_PHONE.name());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        mView.onErrorCallApi(EKeyAPI.IMPORT_RECORD_FROM_PHONE.name(), ex);
                    }
                });
        // Only a non-null Disposable is stored in the shared container.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }
}
