/*
 * Presenter for the main screen that asks MainRouter for common settings, owner permissions,
 * module display names, layout update times, a calling-service token and the service environment,
 * then caches the results or passes them to the view. Each request's Disposable goes into the
 * shared CompositeDisposable, and onDetachView clears it to cancel any pending work.
 * getOwnerPermission chains into getModuleDisplay, whose onResult and onError both end by handing
 * the permission list to the view. Results are written to MISACache, PreSettingManager or
 * CacheLogin depending on the call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductResponse;
import vn.com.cyretro.amiscrmmisajsc.model.StringeeTokenLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;

/**
 * Presenter xử lí nghiệp vụ của màn hình Main
 */
public class MainPresenter implements IMainContact.Presenter {

    Context context;
    /**
     * Quản lý các disposable
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Khai báo View
     */
    private IMainContact.View mview;

    /**
     * Module name given to MainRouter by getCommonSetting, getOwnerPermission and
     * getTimeUpdateLayout; the other requests pass "" or EModule.Report instead.
     */
    private String typeModule;

    /**
     * The CompositeDisposable comes from the caller; this presenter only adds to it and clears it
     * in onDetachView.
     */
    public MainPresenter(CompositeDisposable compositeDisposable, String typeModule, IMainContact.View mview, Context context) {
        this.context = context;
        this.mview = mview;
        this.typeModule = typeModule;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void getCommonSetting() {
        // ConnectTMS is the only option requested, so the loop below searches for that one id.
        ArrayList<String> listOptionID = new ArrayList<>();
        listOptionID.add("ConnectTMS");
        Disposable disposable = MainRouter.getInstance(context, typeModule)
                .getCommonSetting(listOptionID, new ResponeAmisCRM() {
                    @Override
                    public void onResult(String response) {
                        ResponseAPI responseAPI = new ResponseAPI(response);
                        if (responseAPI.isSuccessApi()) {
                            Type type = new TypeToken<List<CheckProductResponse>>() {
                            }.getType();
                            // The data string is parsed as a JSON object, and only its DBOptions
                            // member is turned into the option list.
                            JsonElement jsonDBOptions = new Gson().fromJson(responseAPI.getData(), JsonObject.class).get("DBOptions");
                            List<CheckProductResponse> listCache = new Gson().fromJson(jsonDBOptions, type);
                            try {
                                // For a non-empty list, the first ConnectTMS entry's value is
                                // cached and the loop stops; if no entry matches, the cached value
                                // is left unchanged. A null or empty list removes the cached
                                // value.
                                if (listCache != null && listCache.size() > 0) {
                                    for (CheckProductResponse item : listCache) {
                                        if (item.getOptionID().equals("ConnectTMS")) {
                                            MISACache.getInstance().putString("CACHE_CONNECT_TMS", item.getOptionValue());
                                            break;
                                        }
                                    }
                                } else {
                                    MISACache.getInstance().clear("CACHE_CONNECT_TMS");
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    }

                    // Request errors are ignored, so CACHE_CONNECT_TMS keeps whatever value it
                    // had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onBegin() {

                    }
                });
        if (disposable != null) {
            mCompositeDisposable.addAll(disposable);
        }
    }

    @Override
    public void getModuleDisplay(List<OwnerPermissionObject> listOwnerPermission) {
        try {
            // Display names are requested with an empty module type rather than typeModule.
            Disposable disposable = MainRouter.getInstance(context, "").getModuleDisplayName(new ResponeAmisCRM() {
                @Override
                public void onResult(String response) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(response);
                        if (responseAPI.isSuccessApi()) {
                            // Only non-empty data overwrites the cached display names; otherwise
                            // the previously stored value remains.
                            if (!MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                PreSettingManager.getInstance().setString(EKeyCache.cacheModuleDisplay.name(), responseAPI.getData());
                            }
                        }
                        // The permission list goes to the view whether or not the display names
                        // were stored, so the permission flow continues.
                        mview.onSuccessOwnerPermission(listOwnerPermission);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        mview.onSuccessOwnerPermission(listOwnerPermission);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request still delivers the permission list, so a network error on
                    // display names never blocks the view.
                    mview.onSuccessOwnerPermission(listOwnerPermission);
                }

                @Override
                public void onBegin() {

                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getOwnerPermission() {
        Disposable disposable = null;
        disposable = MainRouter.getInstance(context, typeModule).getOwnerPermission(new ResponeAmisCRM() {
            @Override
            public void onResult(String response) {
                try {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        Type type = new TypeToken<List<OwnerPermissionObject>>() {
                        }.getType();
                        // The data object's PermissionModule member holds the permission list, and
                        // its EmailSender member drives the email flag below.
                        JsonElement jsonData = new Gson().fromJson(responseAPI.getData(), JsonObject.class).get("PermissionModule");
                        List<OwnerPermissionObject> listPermission = new Gson().fromJson(jsonData, type);
                        try {
                            // The flag is true only when EmailSender exists and is not JSON null;
                            // for example {"EmailSender": null} stores false. This step has its
                            // own catch, so a failure here still lets getModuleDisplay run.
                            CacheLogin.getInstance().putBoolean(EKeyCache.cacheConfigEmailCRM.name(), new Gson().fromJson(responseAPI.getData(), JsonObject.class).has("EmailSender") &&
                                    !new Gson().fromJson(responseAPI.getData(), JsonObject.class).get("EmailSender").isJsonNull());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                        // The view receives the permissions only through getModuleDisplay, after
                        // the display-name request finishes.
                        getModuleDisplay(listPermission);
                    } else {
                        mview.onErrorCallApi(EKeyAPI.OWNER_PERMISSION.name(), new Exception(responseAPI.getError()));
                    }
                } catch (Exception ex) {
                    // Parsing failures are handled here without notifying the view, so neither
                    // onSuccessOwnerPermission nor onErrorCallApi is called.
                    MISACommon.handleException(ex);
                }
            }

            @Override
            public void onError(Throwable e) {
                mview.onErrorCallApi(EKeyAPI.OWNER_PERMISSION.name(), e);
            }

            @Override
            public void onBegin() {

            }
        });
        if (disposable != null) {
            mCompositeDisposable.addAll(disposable);
        }
    }

    @Override
    public void getTimeUpdateLayout() {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getTimeUpdateLayout(new ResponeAmisCRM() {
            @Override
            public void onResult(String response) {
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<LayoutManagerItem>>() {
                    }.getType();
                    // The data string is parsed directly as a JSON array of LayoutManagerItem.
                    List<LayoutManagerItem> items = new Gson().fromJson(responseAPI.getData(), type);
                    mview.onSuccessTimeUpdateLayout(items);
                } else {
                    mview.onErrorCallApi(EKeyAPI.GET_TIME_UPDATE_LAYOUT.name(), new Exception(responseAPI.getError()));
                }
            }


            @Override
            public void onError(Throwable e) {
                mview.onErrorCallApi(EKeyAPI.GET_TIME_UPDATE_LAYOUT.name(), e);
            }

            @Override
            public void onBegin() {
                // Unlike the other requests, this one reports its start to the view, keyed as
                // GET_TIME_UPDATE_LAYOUT.
                mview.onBeginCallApi(EKeyAPI.GET_TIME_UPDATE_LAYOUT.name());

            }
        });
        if (disposable != null) {
            mCompositeDisposable.addAll(disposable);
        }
    }

    @Override
    public void getTokenStringEe(String token) {
        try {
            // The router is built with the Report module and the given token, not with typeModule.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name(), token).getTokenStringee(token, new ResponeAmisCRM() {
                @Override
                public void onResult(String response) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(response);
                        // This check uses isSuccess rather than the isSuccessApi used by the
                        // earlier requests.
                        if (responseAPI.isSuccess()) {
                            List<StringeeTokenLogin> listStringee = GsonHelper.convertJsonToListObject(responseAPI.getData(), StringeeTokenLogin.class);
                            if (!MISACommon.isNullOrEmpty(listStringee)) {
                                // Only the first entry of the list is used.
                                StringeeTokenLogin stringeeTokenLogin = listStringee.get(0);
                                CacheLogin.getInstance().putString(EFieldName.StringeeToken.name(), stringeeTokenLogin.getStringeeToken());
                                // Phone numbers are stored as a JSON string only when the list is
                                // non-empty; otherwise the blank value written in onBegin stays.
                                if (!MISACommon.isNullOrEmpty(stringeeTokenLogin.getProviderConfig().getPhoneNumbers())) {

                                    CacheLogin.getInstance().putString(EFieldName.StrineePhone.name(), GsonHelper.getInstance().toJson(stringeeTokenLogin.getProviderConfig().getPhoneNumbers()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("STRINGEE_", "onError: ");
                }

                @Override
                public void onBegin() {
                    Log.d("STRINGEE_", "onBegin: ");
                    // Both cached values are blanked when the request begins, so unless onResult
                    // stores new ones they remain empty.
                    CacheLogin.getInstance().putString(EFieldName.StringeeToken.name(), "");
                    CacheLogin.getInstance().putString(EFieldName.StrineePhone.name(), "");
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDetachView() {
        if (mCompositeDisposable != null) {
            // CompositeDisposable.clear disposes every added request and timer but leaves the
            // container usable for later additions.
            mCompositeDisposable.clear();
        }
    }


    @Override
    public void onGetEnvironment(String token, ListTenantItem tenantItem) {
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name(), token).getServiceEnvPlatform(token,
                    new ResponeAmisCRM() {
                        @Override
                        public void onResult(String response) {
                            ResponseAPI responseAPI = new ResponseAPI(response);
                            // A maintenance response only triggers onUpgradeApp; the environment
                            // flag and onGetEnvironmentSuccess are skipped.
                            if (responseAPI.isMaintenance()) {
                                mview.onUpgradeApp();
                            } else {
                                if (responseAPI.isSuccess()) {
                                    if (!MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                        // The flag is true when the data equals "N" ignoring case;
                                        // for example "n" stores true and "Y" stores false. Empty
                                        // data leaves the flag as it was.
                                        PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), responseAPI.getData().equalsIgnoreCase("N"));
                                    }
                                } else {
                                    // Any non-success response stores false before the view
                                    // continues.
                                    PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                                }
                                mview.onGetEnvironmentSuccess(tenantItem);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a request error the flag is set to false and the view still
                            // proceeds with the same tenant item.
                            PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                            mview.onGetEnvironmentSuccess(tenantItem);
                        }

                        @Override
                        public void onBegin() {
                            // The start of this request is reported under the LOGOUT_SYSTEM key.
                            mview.onBeginCallApi(EKeyAPI.LOGOUT_SYSTEM.name());
                        }
                    });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void processShowNotification(int type, boolean isDeeplink) {
        try {
            // The delay is 4 seconds for a deeplink and 1 second otherwise; for example isDeeplink
            // true calls onSentEventShowNotification(type) on the main thread after 4 s. The timer
            // emits once, and adding it to the composite lets onDetachView cancel it before it
            // fires.
            mCompositeDisposable.add(Observable.timer(isDeeplink ? 4 : 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mview.onSentEventShowNotification(type)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
