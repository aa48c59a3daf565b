/*
 * Drives the main screen's startup work. It connects the call client, checks for a forced app
 * update, and runs delayed background requests that refresh the cached login role, the
 * number-format separators, the stock list and two cached options. Every request and timer is
 * added to one CompositeDisposable, so onDetach cancels whatever is still pending. The static
 * client outlives the presenter and is torn down only by unregisterStringee. Results are written
 * to caches, Realm or the application's shared format state, not returned.
 * StringeeConnectionHandler reads this presenter's activity, view and dem counter to decide
 * whether an incoming call opens the call screen.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stringee.StringeeClient;
import com.stringee.listener.StatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.AuthorRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.CheckVersionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.OptionFormatNumberForAllUsers;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.product.DBOption;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class MainPresenter implements MainContract.Presenter {
    /**
     * Static so that StringeeConnectionHandler and the static unregisterStringee reach the same
     * client instance without holding a presenter.
     */
    @SuppressLint("StaticFieldLeak")
    public static StringeeClient client;
    /**
     * Package-visible so StringeeConnectionHandler can post its callbacks to this activity's UI
     * thread.
     */
    final Activity mActivity;
    MainContract.View mView;
    private Context mContext;
    /**
     * Holds the last force-update answer. It stays false until a check succeeds, and it keeps its
     * old value when a response carries no version data.
     */
    private boolean isForgeUpdate = false;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    // Counts incoming calls since start; only the first one opens the call screen
    int dem = 0;
    private final static String TAG = "STRINGEE_";

    public MainPresenter(Activity activity, Context context, MainContract.View view) {
        this.mActivity = activity;
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void initAndConnectStringee() {
        // Each call builds a fresh client and replaces any earlier one in the static field. The
        // connection listener receives this presenter, so incoming calls are routed back to this
        // view.
        client = new StringeeClient(mContext);
        client.setConnectionListener(new StringeeConnectionHandler(this));
        // Connects with the cached token; when no token is cached, the empty-string default is
        // passed instead.
        client.connect(CacheLogin.getInstance().getString(EFieldName.StringeeToken.name(),""));
    }

    @Override
    public void onDetach() {
        dem = 0;
        // clear() disposes the pending delayed requests and saves but leaves the container usable,
        // so later callService methods can still add work to it.
        mCompositeDisposable.clear();
    }

    @Override
    public void onMainStart(){
        dem = 0;
    }

    @Override
    public void callServiceCheckForgeUpdate() {
        try {
            mCompositeDisposable.add(MainRouter.getInstance(mContext,"").callServiceCheckForgeUpdate(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    CheckVersionEntity dataVersion = GsonHelper.getInstance().fromJson(responseAPI.getData(), CheckVersionEntity.class);
                    // A null parse leaves isForgeUpdate unchanged, yet the view is still told the
                    // current value below. onError is empty, so a failed request never reaches the
                    // view.
                    if (dataVersion != null){
                        isForgeUpdate = dataVersion.isForceUpdate();
                    }
                    mView.onProcessForgeAppUpdate(isForgeUpdate);
                }

                @Override

                public void onError(Throwable e) {

                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void callServiceCheckShowSaleDescription() {
        try {
            // The request is delayed 5 seconds. The sibling requests wait 3 seconds (role) and 4
            // seconds (stock), so the three start staggered rather than together.
            mCompositeDisposable.add(Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                try {
                    mCompositeDisposable.add(MainRouter.getInstance(mContext, "Report").checkShowSaleDescription(new ResponeAmisCRM() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onBegin() {
                            // Resets the cached flag to false before each request. If the request
                            // fails, or the option is absent from the response, the flag stays
                            // false.
                            MISACache.getInstance().putBoolean("KEY_CACHE_Is_Show_Sale_Description", false);
                        }

                        @Override
                        public void onResult(String result) {
                            ResponseAPI responseAPI = new ResponseAPI(result);
                            if (responseAPI.isSuccess()) {
                                List<DBOption> listDbOption = GsonHelper.convertJsonToListObject(responseAPI.getData(), DBOption.class);
                                if (!MISACommon.isNullOrEmpty(listDbOption)) {
                                    // Parsing the option list runs on the computation scheduler;
                                    // the Boolean result is ignored, and the Single reports
                                    // failure as false rather than as an error.
                                    mCompositeDisposable.add(observableProcessSaveDBOption(listDbOption).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                                    }));
                                }
                            }
                        }
                    }));
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void callServiceCheckUpdateUserRoleID() {
        try {
            String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            // The role refresh continues only when the cached login JSON passes this string check.
            if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
                // Returns early when the cached login cannot be parsed or already carries a role
                // ID, so a new token is fetched only for a login whose role ID is null or empty.
                if (responseLogin == null || !MISACommon.isNullOrEmpty(responseLogin.getDataObject().getRoleID())){
                    return;
                }
                String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
                String userName = CacheLogin.getInstance().getString(EFieldParam.UserName.name(), "");
                // The password is read through the decrypting getter, unlike the plain-string
                // company code and user name.
                String passWord = CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name());

                // The conditions are joined with OR, so the token request is built when any one of
                // the three values passes the non-empty check.
                if (!MISACommon.isNullOrEmpty(companyCode) || !MISACommon.isNullOrEmpty(userName) || !MISACommon.isNullOrEmpty(passWord)) {
                    JsonObject body = new JsonObject();
                    body.addProperty(EFieldParam.CompanyCode.name(), companyCode);
                    body.addProperty(EFieldParam.UserName.name(), userName);
                    body.addProperty(EFieldParam.Password.name(), passWord);
                    body.addProperty(EFieldParam.IsCustomToken.name(), true);
                    body.addProperty(EFieldParam.Timeout.name(), 60000);
                    body.addProperty(EFieldParam.ClientID.name(), "crm2-mobile");
                    // ANDROID_ID identifies this device to the token service as DeviceID.
                    @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    body.addProperty(EFieldParam.DeviceID.name(), androidId);
                    body.addProperty(EFieldParam.AppInfo.name(), "5 (202402152)");

                    // Waits 3 seconds on the io scheduler, then issues the token request from the
                    // main thread. The router's company code is read back out of the body built
                    // above.
                    mCompositeDisposable.add(Observable.timer(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> mCompositeDisposable.add(AuthorRouter
                                    .getInstance(mContext, StringUtils.getStringValue(body, EFieldParam.CompanyCode.name())
                                            , "auth")
                                    .getToken(body, new ResponeAmisCRM() {
                                        @Override
                                        public void onBegin() {
                                        }

                                        @Override
                                        public void onResult(String result) {
                                            try {
                                                JsonObject responseObject = MISACommon.convertJsonToObject(result, JsonObject.class);
                                                // Drops a Data member that is present but not a JSON
                                                // object, so the ResponseLogin mapping below only
                                                // ever sees an object-valued Data.
                                                if (responseObject.get("Data") != null
                                                        && !responseObject.get("Data").isJsonObject()) {
                                                    responseObject.remove("Data");
                                                }
                                                ResponseLogin responseLogin = new Gson().fromJson(responseObject, ResponseLogin.class);
                                                if (responseLogin.isApiSuccess()) {
                                                    Data data = responseLogin.getDataObject();

                                                    // Only a token that passes the string check replaces
                                                    // the cached login. For example, a token "abc" is
                                                    // stored as "Bearer abc" together with the request's
                                                    // company code and user name.
                                                    if (StringUtils.checkNullOrEmptyString(data.getToken())) {
                                                        data.setToken("Bearer " + data.getToken());
                                                        data.setCompanyCode(StringUtils.getStringValue(body, EFieldParam.CompanyCode.name()));
                                                        data.setUserName(StringUtils.getStringValue(body, EFieldParam.UserName.name()));
                                                        // Re-serializes the updated Data object so the
                                                        // cached response carries the prefixed token. The
                                                        // whole response then overwrites the previous
                                                        // loginInfo entry.
                                                        responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(data), JsonObject.class));
                                                        CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                MISACommon.handleException(e);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    }))
                            )
                    );
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void callServiceGetFormatNumberConfig() {
        try {
            mCompositeDisposable.add(MainRouter.getInstance(mContext, "").getFormatNumberConfig(new ResponeAmisCRM() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    // A failed or unsuccessful response leaves the shared separators exactly as
                    // they were.
                    if (responseAPI.isSuccessApi()){
                        OptionFormatNumberForAllUsers optionFormatNumberForAllUsers = GsonHelper.getInstance().fromJson(responseAPI.getData(), OptionFormatNumberForAllUsers.class);
                        if(optionFormatNumberForAllUsers != null) {
                            if (optionFormatNumberForAllUsers.getIndividualSeparator() != null) {
                                // Replaces the shared list's contents with the separators from
                                // this response.
                                MSApplication.Companion.getListFormatNumber().clear();
                                MSApplication.Companion.getListFormatNumber().addAll(optionFormatNumberForAllUsers.getIndividualSeparator());
                            }
                            // A null global separator keeps the application's previous value.
                            if (optionFormatNumberForAllUsers.getGlobalSeparator() != null) {
                                MSApplication.Companion.setGlobalSeparator(optionFormatNumberForAllUsers.getGlobalSeparator());
                            }
                        }
                    }
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void callServiceGetListStock() {
        try{
            // Delayed 4 seconds. The stock list from a successful response is saved to Realm on
            // the computation scheduler, and the completion is ignored.
            mCompositeDisposable.add(Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                try {
                    mCompositeDisposable.add(MainRouter.getInstance(mContext, "").getAllStock(false, false, new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onResult(String result) {
                            ResponseAPI responseAPI = new ResponseAPI(result);
                            if (responseAPI.isSuccessApi()) {
                                List<StockEntity> listStock = GsonHelper.convertJsonToListObject(responseAPI.getData(), StockEntity.class);
                                mCompositeDisposable.add(RealmController.saveListStock(listStock).
                                        subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }));
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    /**
     * Walks the options and caches the two it recognizes, matching IDs without regard to case. If
     * the same ID appears more than once, the last entry wins. Any exception emits false instead
     * of an error, but writes made before the failure remain.
     */
    private Single<Boolean> observableProcessSaveDBOption(List<DBOption> lstVal) {
        return Single.create(emitter -> {
            try{

                for (DBOption item : lstVal) {
                    if (item.getOptionID().equalsIgnoreCase("Is_Show_Sale_Description")) {
                        // Stores true only when the value equals "true" ignoring case. For
                        // example, "TRUE" gives true, while "1" or "yes" gives false.
                        MISACache.getInstance().putBoolean("KEY_CACHE_Is_Show_Sale_Description", item.getOptionValue().equalsIgnoreCase("true"));
                    }
                    if (item.getOptionID().equalsIgnoreCase("TaxRateConfig")) {
                        // The tax-rate configuration is cached as the raw option string, without
                        // parsing.
                        MISACache.getInstance().putString(EKeyCache.cacheTaxRateConfig.name(), item.getOptionValue());
                    }
                }
                emitter.onSuccess(true);
            }
            catch (Exception e){
                emitter.onSuccess(false);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Static teardown of the shared client. It writes the CACHE_IS_LOGIN flag, unregisters the
     * cached push token, disconnects, and clears the field even when it was already null.
     */
    public static void unregisterStringee() {
        try {
            MISACache.getInstance().putBoolean("CACHE_IS_LOGIN", true);
            if (client != null) {
                // The status listener only logs success; it must be registered before disconnect()
                // so the request is issued on a connected client.
                client.unregisterPushToken(PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""), new StatusListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG,"unregisterPushToken onSuccess: ");
                    }
                });
                client.disconnect();
            }
            client = null;
        }
        catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the value last stored by callServiceCheckForgeUpdate, or false if no check has
     * succeeded yet.
     */
    public boolean isForgeUpdate() {
        return this.isForgeUpdate;
    }
}
