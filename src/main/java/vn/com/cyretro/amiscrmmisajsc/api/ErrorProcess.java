/*
 * Handles failed API calls for the whole app. On an HTTP 401 the failed request is added to the
 * application-wide request list. The first 401 that arrives while no relogin is running sets
 * IS_CALLING_RELOGIN and starts either processReloginMisaAmis or processRelogin, chosen by the
 * isLoginMisaAmis cache flag. When a new token arrives, processCallCacheRequestApi puts it on each
 * queued router, replays the requests and then clears the list. If no token can be obtained,
 * goToLogin clears the cached session data and opens the login screen. License errors open a
 * license screen instead, and every other error goes straight to the caller's onError.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava3.HttpException;

import vn.com.cyretro.amiscrmmisajsc.activity.LicenseActivity;
import vn.com.cyretro.amiscrmmisajsc.api.router.AuthorRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.Router;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.CacheRequestApiEntity;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.LoginModel;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISALogger;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;

/**
 * All members are static, and the relogin state lives in CacheLogin flags and in the MSApplication
 * request list, so every caller of processError shares that state.
 */
public class ErrorProcess {

    /**
     * Reads the ro.product.device system property by reflection on
     * android.os.SystemProperties.get. It returns an empty string when the property is null or
     * when any reflective step throws, so callers can concatenate the result without a null check.
     */
    private static String getDeviceName() {
        String deviceName = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // The receiver argument is ignored because get is static, so any object works here.
            Object result = method.invoke(new Object(), "ro.product.device");
            if (result != null) {
                deviceName = (String) result;
            }
            return deviceName;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return "";
    }

    /**
     * Shared callback for processReloginMisaAmis. On success it stores the new session and replays
     * the queued requests; in the other cases it opens login. Both callbacks clear
     * IS_CALLING_RELOGIN before returning, so the next 401 can start a new relogin.
     */
    private static LoginModel.ILoginCRMWithMISAAmisCallback authCRMCallback = new LoginModel.ILoginCRMWithMISAAmisCallback() {
        @Override
        public void loginSuccess(String data) {
            try {
            JsonObject jsonObject = MISACommon.convertJsonToObject(data, JsonObject.class);

            // A Data member that is not a JSON object, such as a string or a JSON null, is removed
            // before mapping, so Gson is never handed a non-object Data value.
            if (jsonObject.get("Data") != null && !jsonObject.get("Data").isJsonObject()) {
                jsonObject.remove("Data");
            }

            ResponseLogin responseLogin = new Gson().fromJson(jsonObject, ResponseLogin.class);

            if (responseLogin.isApiSuccess()) {
                Data responseLoginData = responseLogin.getDataObject();
                String token = responseLoginData.getToken();

                // The session is rebuilt only when checkNullOrEmptyString returns true for the
                // token; otherwise goToLogin runs.
                if (StringUtils.checkNullOrEmptyString(token)) {
                    // The token is stored with the Bearer scheme prefix, so abc becomes Bearer
                    // abc. The same string is passed to processCallCacheRequestApi for the
                    // replayed requests.
                    String tokenWithBearer = "Bearer " + responseLoginData.getToken();
                    responseLoginData.setToken(tokenWithBearer);
                    // Company code and user name come from the values cached under COMPANY_CODE
                    // and CACHE_MISA_ID, not from the response.
                    responseLoginData.setCompanyCode(CacheLogin.getInstance().getString(
                            "COMPANY_CODE",
                            ""
                    ));
                    responseLoginData.setUserName(CacheLogin.getInstance().getStringDecrypt(
                            "CACHE_MISA_ID"
                    ));
                    // Data is serialized again so the edited token, company code and user name
                    // replace the original JSON before the whole response is saved as loginInfo.
                    responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(responseLoginData), JsonObject.class));

                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
                    CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), true);

                    // These copies under the EFieldParam keys are the credentials that
                    // processRelogin reads. The password is written with putStringEncrypt, and
                    // processRelogin reads it back with getStringDecrypt.
                    CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), CacheLogin.getInstance().getString("COMPANY_CODE", ""));
                    CacheLogin.getInstance().putString(EFieldParam.UserName.name(), CacheLogin.getInstance().getStringDecrypt("CACHE_MISA_ID"));
                    CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), CacheLogin.getInstance().getStringDecrypt("CACHE_PASSWORD"));

                    // Replays every request that processError queued, using the new token.
                    processCallCacheRequestApi(tokenWithBearer);
                } else
                    goToLogin(MSApplication.ApplicationHolder.application, false);
            } else {
                goToLogin(MSApplication.ApplicationHolder.application, false);
            }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // Runs after the try block, even when parsing throws and the catch handles it, so a
            // bad response does not leave the relogin flag set.
            CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
        }

        @Override
        public void loginError(String data) {
            // goToLogin catches its own exceptions, so the flag write after it still runs.
            try {
                goToLogin(MSApplication.ApplicationHolder.application, false);
                CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Overload for requests whose parameter is an integer list. The flag, router and param are
     * stored in a CacheRequestApiEntity so the request can be rebuilt later. For a 401 this method
     * does not call callback itself. Callback gets onError for other HTTP errors that are not
     * license errors, for non-HTTP errors, and for any exception thrown while handling.
     */
    public static void processError(Context context, Throwable t, int flag, final ResponeAmisCRM callback, Router router, ArrayList<Integer> param) {
        try {
            if (t instanceof HttpException) {
                // Every 401 is queued, but only one that arrives while IS_CALLING_RELOGIN is false
                // starts a relogin; later ones wait in the queue for the replay. Example: three
                // parallel calls fail with 401, all three are queued and one token request is
                // made.
                if (((HttpException) t).code() == 401) {
                    // Queue the failed request so it can be replayed once a new token is obtained
                    MSApplication.Companion.getListCacheRequest().add(new CacheRequestApiEntity(flag, router, param, callback));
                    if (!CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", false)) {
                        CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", true);
                        // isLoginMisaAmis, which authCRMCallback sets to true after a successful
                        // login on that path, chooses which relogin route runs.
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false))
                            processReloginMisaAmis(context);
                        else
                            processRelogin(context, callback);
                    }
                } else if(context instanceof LoginActivity == false && t instanceof HttpException && (((HttpException) t).message().equalsIgnoreCase("license_expires") || ((HttpException) t).message().equalsIgnoreCase("max_user"))) {
                    // License errors are recognised by the HTTP status message license_expires or
                    // max_user, and they are ignored while the context is LoginActivity.
                    // IS_SHOW_CHECK_LICENSE lets the license screen open only once; while it stays
                    // true, later license errors are dropped without calling onError.
                    if(!CacheLogin.getInstance().getBoolean("IS_SHOW_CHECK_LICENSE", false)) {
                        CacheLogin.getInstance().putBoolean("IS_SHOW_CHECK_LICENSE", true);
                        Intent intent = new Intent(context, LicenseActivity.class);
                        // These flags start LicenseActivity in a new task and clear the old one,
                        // which Android requires when context is not an Activity. The error type
                        // and CANCELABLE false are passed along.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("ERROR_TYPE", ((HttpException) t).message());
                        intent.putExtra("CANCELABLE", false);
                        context.startActivity(intent);
                    }
                }
                else
                    callback.onError(t);
            } else
                callback.onError(t);
        } catch (Exception ex) {
            // If handling itself throws, the original error still reaches the caller.
            ex.printStackTrace();
            callback.onError(t);
        }
    }

    /**
     * Overload for JSON object, object-list, string-list, field-map and multipart requests. It
     * queues and relogins the same way as the integer-list overload.
     */
    public static void processError(Context context, Throwable t, int flag, final ResponeAmisCRM callback, Router router,
                                    JsonObject param, List<JsonObject> listObject, List<String> listStringParam, Map<String, Object> mapParam,
                                    MultipartBody.Part uploadFile, String url) {
        try {

            if (t instanceof HttpException) {
                if (((HttpException) t).code() == 401) {
                    // Queue the failed request so it can be replayed once a new token is obtained
                    MSApplication.Companion.getListCacheRequest().add(new CacheRequestApiEntity(flag, router, param, listObject, listStringParam, mapParam, callback, uploadFile));
                    if (!CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", false)) {
                        CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", true);
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false))
                            processReloginMisaAmis(context);
                        else
                            processRelogin(context, callback);
                    }
                } else if(context instanceof LoginActivity == false && t instanceof HttpException && (((HttpException) t).message().equalsIgnoreCase("license_expires") || ((HttpException) t).message().equalsIgnoreCase("max_user"))){
                    if(!CacheLogin.getInstance().getBoolean("IS_SHOW_CHECK_LICENSE", false)) {
                        CacheLogin.getInstance().putBoolean("IS_SHOW_CHECK_LICENSE", true);
                        Intent intent = new Intent(context, LicenseActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("ERROR_TYPE", ((HttpException)t).message());
                        intent.putExtra("CANCELABLE", false);
                        context.startActivity(intent);
                    }
                }else
                    callback.onError(t);
            } else
                callback.onError(t);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(t);
        } finally {
            // The finally block runs on every outcome, including queued 401s, and writes the URL,
            // the JSON param and the error message to an internal log file. The list, map and file
            // arguments are not logged.
            StringBuilder log = new StringBuilder();
            log.append("\n").append("------------------------------------------------------------------").append("\n");
            log.append("URL ->").append(url).append("\n");
            log.append("PARAM ->").append("\n");
            if (param != null) {
                log.append(param.toString()).append("\n");
            }
            // getMessage may return null, which StringBuilder appends as the text null.
            log.append("ERROR ->").append(t.getMessage()).append("\n");
            MISALogger.logFileInInternalStorage(context, log.toString());
        }
    }

    /**
     * Relogin path that uses the cached company code, user name and decrypted password. If any of
     * the three is null or empty it goes straight to login without a request. Otherwise it asks
     * AuthorRouter for a token; on success it saves the new loginInfo and replays the queue. Every
     * result of the token call clears IS_CALLING_RELOGIN.
     */
    private static void processRelogin(final Context context, final ResponeAmisCRM callback) {
        try {
            String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
            String userName = CacheLogin.getInstance().getString(EFieldParam.UserName.name(), "");
            String passWord = CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name());

            if (!MISACommon.isNullOrEmpty(companyCode) && !MISACommon.isNullOrEmpty(userName) && !MISACommon.isNullOrEmpty(passWord)) {
                JsonObject params = new JsonObject();
                params.addProperty(EFieldParam.CompanyCode.name(), companyCode);
                params.addProperty(EFieldParam.UserName.name(), userName);
                params.addProperty(EFieldParam.Password.name(), passWord);
                params.addProperty(EFieldParam.IsCustomToken.name(), true);
                params.addProperty(EFieldParam.Timeout.name(), 60000);
                params.addProperty(EFieldParam.ClientID.name(), "crm2-mobile");
                params.addProperty(EFieldParam.DeviceID.name(), ContextCommon.getAndroidID(context));
                params.addProperty(EFieldParam.AppInfo.name(), "5 (202402152)");
                // Device info is four pipe-separated fields: the product device, the model, the
                // literal Android and the OS release. When getDeviceName returns an empty string,
                // the value starts with a pipe, for example |X1|Android|14.
                params.addProperty(EFieldParam.DeviceInfo.name(), getDeviceName() + "|" + Build.MODEL + "|" + "Android" + "|" + Build.VERSION.RELEASE);
                params.addProperty(EFieldParam.DeviceType.name(), 1);
                params.addProperty(EFieldParam.DeviceToken.name(), PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(),""));

                // The company code passed to AuthorRouter is read back from params, the same value
                // later written into the new session.
                AuthorRouter.getInstance(context, StringUtils.getStringValue(params, EFieldParam.CompanyCode.name()), "auth").getToken(
                        params,
                        new ResponeAmisCRM() {
                            // Nothing needs to happen when the token request starts.
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onResult(String data) {
                                try {
                                    JsonObject jsonObject = MISACommon.convertJsonToObject(data, JsonObject.class);

                                    // Same Data cleanup as in authCRMCallback, done before mapping
                                    // to ResponseLogin.
                                    if (jsonObject.get("Data") != null && !jsonObject.get("Data").isJsonObject()) {
                                        jsonObject.remove("Data");
                                    }

                                    ResponseLogin responseLogin = new Gson().fromJson(jsonObject, ResponseLogin.class);

                                    if (responseLogin.isApiSuccess()) {
                                        Data responseLoginData = responseLogin.getDataObject();
                                        String token = responseLoginData.getToken();

                                        if (StringUtils.checkNullOrEmptyString(token)) {
                                            String tokenWithBearer = "Bearer " + responseLoginData.getToken();
                                            responseLoginData.setToken(tokenWithBearer);
                                            // Company code and user name come from the request
                                            // params here, not from the CacheLogin keys that
                                            // authCRMCallback uses. This path does not rewrite the
                                            // EFieldParam credentials or the isLoginMisaAmis flag.
                                            responseLoginData.setCompanyCode(StringUtils.getStringValue(params, EFieldParam.CompanyCode.name()));
                                            responseLoginData.setUserName(StringUtils.getStringValue(params, EFieldParam.UserName.name()));
                                            responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(responseLoginData), JsonObject.class));
                                            CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));

                                            processCallCacheRequestApi(tokenWithBearer);
                                        } else {
                                            // A failed response, or a token for which
                                            // checkNullOrEmptyString returns false, is sent to
                                            // logViaEmail with the raw response before login
                                            // opens.
                                            MISACommon.logViaEmail("RELOGIN", data);
                                            goToLogin(context, true);
                                        }
                                    } else {
                                        MISACommon.logViaEmail("RELOGIN", data);
                                        goToLogin(context, true);
                                    }
                                    // Cleared after either result; the catch below clears it too,
                                    // so a parse error does not block later relogins.
                                    CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed token call also ends the relogin and opens login; it
                                // does not clear the queued request list.
                                CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
                                goToLogin(context, true);
                            }
                        }
                );
            } else {
                goToLogin(context, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, the flag is cleared so a later 401 can
            // try again.
            CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
        }
    }

    /**
     * Relogins through LoginModel.authCRMWithMISSAAMIS with a newly built AuthMISAAmisBody. The
     * result goes to authCRMCallback, which stores the session or calls goToLogin.
     */
    private static void processReloginMisaAmis(final Context context) {
        try {
            LoginModel.authCRMWithMISSAAMIS(context, new AuthMISAAmisBody(), authCRMCallback);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Ends the session and opens LoginActivity. It blanks the token inside the saved loginInfo
     * rather than deleting it and keeps the employee id under id cache user. It clears the
     * permission, owner and menu caches, turns notifications off, clears IS_CALLING_RELOGIN and
     * stops location sync. isRelogin only picks the wording of the logged message: Platform when
     * true, amisV2 when false.
     */
    private static void goToLogin(Context context, boolean isRelogin) {
        try {
            String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), "");
            PreferenceHelper.getInstance().putString("Bottom menu main menu", "");
            PreferenceHelper.getInstance().putString("bottom navigation main menu", "");
            // Needs a saved loginInfo whose Data is a JSON object, because the token property is
            // blanked in place there.
            ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
            responseLogin.getData().addProperty("token", "");
            CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
            CacheLogin.getInstance().putString("id cache user", responseLogin.getDataObject().getEmployeeid());
            CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), false);
            CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false);
            CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), "");

            MISACommon.cancelSyncLocationService(context);
            MISACommon.logViaEmail("RE_LOGIN", "2. Ko lấy được token trên" + (isRelogin ? "Platform" : "amisV2"));

            Intent intent = new Intent(context, LoginActivity.class);
            // Clearing the task removes the screens of the ended session, so back navigation
            // cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replays the queued requests in list order on their own routers after updateToken, choosing
     * the Router call from each entity's type constant. The list is cleared only after the loop
     * ends. If a call throws, the clear is skipped and every entry stays in the list.
     */
    private static void processCallCacheRequestApi(String token) {
        try {
            if (!MSApplication.Companion.getListCacheRequest().isEmpty()) {
                for (CacheRequestApiEntity item : MSApplication.Companion.getListCacheRequest()) {
                    item.getRouter().updateToken(token);
                    // An entity whose type matches no case is not sent, but the clear below still
                    // removes it.
                    switch (item.getType()) {
                        case RequestAmisCRM.TYPE_GET:
                            item.getRouter().callGetAPI(item.getApiInterface());
                            break;
                        case RequestAmisCRM.TYPE_POST:
                            item.getRouter().callPostAPI(item.getApiInterface());
                            break;
                        case RequestAmisCRM.TYPE_POST_MAP:
                            item.getRouter().callPostFieldMap(item.getApiInterface(), item.getMapParam());
                            break;
                        case RequestAmisCRM.TYPE_POST_ARRAY:
                            item.getRouter().callPostArrayAPI(item.getApiInterface(), item.getListParam());
                            break;
                        // DELETE sends either the object list or the single JSON object as its
                        // body, depending on which one was queued.
                        case RequestAmisCRM.TYPE_DELETE_ARRAY:
                            item.getRouter().callDeleteAPI(item.getApiInterface(), item.getListParam());
                            break;
                        case RequestAmisCRM.TYPE_DELETE_OBJECT:
                            item.getRouter().callDeleteAPI(item.getApiInterface(), item.getParam());
                            break;
                        case RequestAmisCRM.TYPE_UPLOAD:
                            item.getRouter().callPostUploadAPI(item.getApiInterface(), item.getMultipartBody());
                            break;
                        case RequestAmisCRM.TYPE_PUT:
                            item.getRouter().callPutAPI(item.getApiInterface());
                            break;
                        case RequestAmisCRM.TYPE_POST_ARRAY_STRING:
                            item.getRouter().callPostArrayStringAPIWeb(item.getApiInterface(), item.getStringListParam());
                            break;
                        case RequestAmisCRM.TYPE_POST_ARRAY_INTEGER:
                            item.getRouter().callPostArrayIntegerAPI(item.getApiInterface(), item.getIntListParam());
                            break;
                    }
                }
                MSApplication.Companion.getListCacheRequest().clear();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
