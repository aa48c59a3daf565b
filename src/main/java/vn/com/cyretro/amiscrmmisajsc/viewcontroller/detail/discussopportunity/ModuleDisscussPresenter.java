/*
 * Runs the three discussion API calls (load, post and delete) for a record of the given module and
 * reports each outcome to the view. Every call goes through MainRouter for the context and current
 * module with a ResponeAmisCRM callback, and the returned Disposable is added to the caller's
 * CompositeDisposable so the owner can cancel pending requests together. Each callback maps begin,
 * success and failure onto onBeginCallApi, a specific success method, or onErrorCallApi, tagged
 * with an EKeyAPI name so the view can tell which request changed. Exceptions thrown while
 * starting a call go to MISACommon.handleException rather than to the view.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.discuss.ResponseDiscuss;
import vn.com.cyretro.amiscrmmisajsc.model.discuss.savechat.ResponseSaveChat;

public class ModuleDisscussPresenter implements IModuleDiscussContact.Presenter {
    private IModuleDiscussContact.View mView;
    private Context context;
    /**
     * Selects the router and is sent with the list request; getListDiscuss may overwrite it with
     * the Activity name, and that value then stays for later post and delete calls on this
     * presenter.
     */
    private String module;
    /**
     * Supplied by the caller; this class only adds to it and never clears or disposes it.
     */
    private CompositeDisposable mCompositeDisposable;

    public ModuleDisscussPresenter(Context context, IModuleDiscussContact.View mView, String module, CompositeDisposable mCompositeDisposable) {
        this.context = context;
        this.mView = mView;
        this.module = module;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void deleteChat(List<JsonObject> list) {
        try {
            Disposable disposable = MainRouter.getInstance(context, module).deleteChat(list, new ResponeAmisCRM() {
                @Override
                public void onResult(String responeCallalAPI) {
                    ResponseAPI response = new ResponseAPI(responeCallalAPI);
                    // A delete counts only when the response reports success and also reports that
                    // something was deleted; otherwise the view gets an error built from the
                    // response's error text.
                    if (response.isSuccess() && response.isHasDelete()) {
                        mView.onSuccessDeleteChat();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.DELETE_DISCUSS.name(), new Exception(response.getError()));
                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DELETE_DISCUSS.name());
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DELETE_DISCUSS.name(), e);
                }
            });
            // When the router returns null there is nothing to track or cancel, so nothing is
            // added.
            if (disposable != null) {
                this.mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void getListDiscuss(int dataId) {
        try {
            // Any module whose enum value is an activity module is replaced by the Activity name,
            // so both the router and the request use Activity for it.
            if (EModule.valueOf(module).isActivityModule()) {
                module = EModule.Activity.name();
            }
        } catch (Exception ignored) {

        }
        try {
            Disposable disposable = MainRouter.getInstance(context, module).getListDiscuss(dataId, module, new ResponeAmisCRM() {
                @Override
                public void onResult(String responeCallalAPI) {
                    // The body is parsed twice: ResponseDiscuss supplies the success flag, code
                    // and data, while ResponseAPI is used only to pull the error text for the
                    // failure path.
                    ResponseDiscuss response = new Gson().fromJson(responeCallalAPI, ResponseDiscuss.class);
                    ResponseAPI responseAPI = new ResponseAPI(responeCallalAPI);
                    // Success needs both the flag and a code of 200; a success flag with any other
                    // code is reported as an error.
                    if (response.isSuccess() && response.getCode() == 200) {
                        mView.onSuccessLoadDiscuss(response.getData());
                    } else {
                        mView.onErrorCallApi(EKeyAPI.DATA_DISCUSS.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DATA_DISCUSS.name());
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.DATA_DISCUSS.name(), e);
                }
            });
            if (disposable != null) {
                this.mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void postDiscuss(JsonObject jsonObjectPostDisscuss) {
        try {
            Disposable disposable = MainRouter.getInstance(context, module).postSaveChat(jsonObjectPostDisscuss, new ResponeAmisCRM() {
                @Override
                public void onResult(String responeCallalAPI) {
                    // As with the list call, only success with code 200 counts, and the view is
                    // just told the save worked without receiving the saved chat.
                    ResponseSaveChat response = new Gson().fromJson(responeCallalAPI, ResponseSaveChat.class);
                    ResponseAPI responseAPI = new ResponseAPI(responeCallalAPI);
                    if (response.isSuccess() && response.getCode() == 200) {
                        mView.onSuccessSaveChat();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.POST_DISCUSS.name(), new Exception(responseAPI.getError()));

                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.POST_DISCUSS.name());
                }

                @Override
                public void onError(Throwable e) {
                    mView.onErrorCallApi(EKeyAPI.POST_DISCUSS.name(), e);
                }
            });
            if (disposable != null) {
                this.mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
