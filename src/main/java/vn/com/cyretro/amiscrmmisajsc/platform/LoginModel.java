/*
 * Runs the app's sign-in requests on an IO thread and reports each outcome on the Android main
 * thread through the callback interfaces nested below. The static login parses a LoginResponse and
 * caches any x-sessionid cookie, the credentials and the token in CacheLogin. It then picks tenant
 * selection, direct success, the two-factor screen or an error message from the success flag and
 * sub code. The static tenant login repeats the cookie handling and succeeds only when the user's
 * applications include CRM. The CRM auth call returns body text, and the instance tenant login
 * returns the raw Response. Later screens read state from CacheLogin keys such as COOKIE,
 * CACHE_TOKEN and LOGIN_DATA.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.platform.api.ServiceRetrofit;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.BaseModel;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.RequestTenantLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TernantResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

import unnamed.LoginCallbackHelper;

/**
 * Declares no fields, so apart from what each request writes to CacheLogin the calls do not share
 * state.
 */
public class LoginModel extends BaseModel {

    /**
     * Sends the body to the CRM auth endpoint and passes body text to the callback: the success
     * body for a 2xx reply, the error body otherwise.
     */
    public static void authCRMWithMISSAAMIS(final Context context, AuthMISAAmisBody authMISAAmisBody, final ILoginCRMWithMISAAmisCallback onLoginInterface) {
        try {
            // subscribeOn moves the request onto the IO pool and observeOn delivers the callbacks
            // on the main thread, so callback implementations may update views directly.
            ServiceRetrofit.crmAuthInstance()
                    .authCRM(authMISAAmisBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Response<ResponseBody> value) {
                            try {
                                // isSuccessful is true for HTTP codes 200 to 299; a 401 reply, for
                                // example, reaches loginError with the server's error body text.
                                if (value == null || !value.isSuccessful()) {
                                    onLoginInterface.loginError(value.errorBody().string());
                                } else {
                                    onLoginInterface.loginSuccess(value.body().string());
                                }
                            } catch (Exception e) {
                                // A failure reading either body is logged and reported as an empty
                                // message, so the caller still hears an outcome.
                                MISACommon.handleException(e);
                                onLoginInterface.loginError("");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Transport failures such as no network pass on the throwable's
                            // message, which may be null.
                            onLoginInterface.loginError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing to the call, and in
            // that case no callback method is invoked.
            MISACommon.handleException(e);
        }
    }

    /**
     * Posts the credentials, then maps the LoginResponse to tenant selection (loginSuccess true),
     * direct success (loginSuccess false), a jump to the two-factor screen, or loginError with a
     * message.
     */
    public static void login(final Context context, final ObjectLogin objectLogin, @NonNull final ILoginCallback onLoginInterface) {
        try {
            ServiceRetrofit.newInstance("LOGIN").login(objectLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Response<ResponseBody> responseBody) {
                            try {
                                if (responseBody != null) {
                                    LoginResponse response = null;
                                    try {
                                        // A body read failure ends handling here with the generic
                                        // message, before any cookie is stored.
                                        response = MISACommon.convertJsonToObject(responseBody.body().string(), LoginResponse.class);
                                    } catch (IOException e) {
                                        onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                        e.printStackTrace();
                                        return;
                                    }
                                    // The session cookie is taken before the sub code is examined,
                                    // so it is cached for failed replies too. headers().toString()
                                    // prints one 'Name: value' line per header, and splitting on
                                    // 'Set-Cookie:' leaves each cookie at the start of a piece.
                                    // For ' x-sessionid=abc; Path=/', the text before the first
                                    // ';' becomes 'abc' once the prefix is removed and the rest
                                    // trimmed.
                                    if (responseBody.headers().get("Set-Cookie") != null) {
                                        String cookies = responseBody.headers().toString();
                                        String[] values = cookies.split("Set-Cookie:");
                                        for (int i = 0; i < values.length; i++) {
                                            if (values[i].split(";")[0].contains("x-sessionid=")) {
                                                // An empty value such as 'x-sessionid=; Max-Age=0'
                                                // is skipped, so an earlier COOKIE entry is kept
                                                // rather than blanked.
                                                if ((!values[i].split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase(""))) {
                                                    CacheLogin.getInstance().putStringEncrypt("COOKIE", values[i].split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                                }
                                            }
                                        }
                                    }
                                    // Sub code 9 still counts as a successful login
                                    if (response != null && response.isSuccess() || (response != null && !response.isSuccess() && response.getSubCode() == 9)) {
                                        // Credentials are cached on both success branches and on
                                        // the two-factor branch, but not on any error branch.
                                        CacheLogin.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                        CacheLogin.getInstance().setPreferencePassword(objectLogin.getPassword());
                                        // The token is cached only for multi-tenant accounts, so a
                                        // single-tenant success leaves CACHE_TOKEN as it was.
                                        if (response.getData().isMultiTenants() && response.getData().getAccessToken().getToken() != null) {
                                            String tokenENCRYPT = MISACommon.getStringData(response.getData().getAccessToken().getToken());
                                            CacheLogin.getInstance().putStringEncrypt("CACHE_TOKEN", tokenENCRYPT);
                                        }
                                        // loginSuccess runs before LOGIN_DATA is written, so code
                                        // in the callback that reads that key synchronously gets
                                        // the previous value. A multi-tenant account with a null
                                        // or empty tenant list falls to the single-tenant branch.
                                        if (response.getData().isMultiTenants() && response.getData().getListTenant() != null && response.getData().getListTenant().size() > 0) {
                                            onLoginInterface.loginSuccess(true, response);
                                            String loginDataString = MISACommon.convertObjectToJsonString(response.getData());
                                            CacheLogin.getInstance().putString("LOGIN_DATA", loginDataString);
                                        } else {
                                            onLoginInterface.loginSuccess(false, response);
                                            CacheLogin.getInstance().putString("COMPANY_CODE", "test");
                                        }
                                    } else if (response != null && response.getSubCode() == 8) {
                                        // Two-factor authentication required
                                        onLoginInterface.hideDialog();
                                        // On this branch neither loginSuccess nor loginError is
                                        // sent; the caller only gets hideDialog. The flow
                                        // continues in TwoFactorAuthActivity, which receives the
                                        // user name and password as extras.
                                        CacheLogin.getInstance().setPreferenceUsername(objectLogin.getUserName());
                                        CacheLogin.getInstance().setPreferencePassword(objectLogin.getPassword());
                                        String tokenENCRYPT = MISACommon.getStringData(response.getData().getAccessToken().getToken());
                                        CacheLogin.getInstance().putStringEncrypt("CACHE_TOKEN", tokenENCRYPT);
                                        // The tenant branch above stores only response.getData(),
                                        // but this stores the whole LoginResponse as JSON under
                                        // LOGIN_DATA, so the shape under that key depends on which
                                        // branch wrote it.
                                        String loginDataString = MISACommon.convertObjectToJsonString(response);
                                        CacheLogin.getInstance().putString("LOGIN_DATA", loginDataString);
                                        Intent i = new Intent(context, TwoFactorAuthActivity.class);
                                        i.putExtra("LOGIN_USER", objectLogin.getUserName());
                                        i.putExtra("LOGIN_PASS", objectLogin.getPassword());
                                        context.startActivity(i);
                                    } else if (response != null && response.getSubCode() == 102) {
                                        String systemMessage = response.getSystemMessage();
                                        // Only the text after the first hyphen is shown: 'E102 -
                                        // Account locked' yields 'Account locked', and 'A - B - C'
                                        // yields just 'B'. A message with no hyphen falls back to
                                        // the generic error.
                                        String[] x = systemMessage.split("-");
                                        if (x.length > 1)
                                            onLoginInterface.loginError(x[1].trim());
                                        else
                                            onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                    } else {
                                        // Any other sub code, or a null parse result, gets the
                                        // generic ApplicationError text.
                                        onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                    }
                                } else {
                                    onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                // A null data or access token object on the success or two-factor
                                // branch throws, and the throw is reported here with the generic
                                // message.
                                onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Wrapped so that a failure resolving the string or inside the
                            // callback is logged instead of leaving the observer.
                            try {
                                onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                            } catch (Exception e1) {
                                MISACommon.handleException(e1);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Completes a login for a chosen tenant through the same ILoginCallback; its only success call
     * passes isHasTenant true.
     */
    public static void loginWithTenant(final Context context, RequestTenantLogin requestTenantLogin, @NonNull final ILoginCallback onLoginInterface) {
        try {
            ServiceRetrofit.newInstance("LOGIN").loginWithTenant(requestTenantLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Response<ResponseBody> responseBody) {
                            try {
                                if (responseBody != null) {
                                    // A body read or parse exception here ends in the catch below
                                    // with the generic message.
                                    TernantResponse response = MISACommon.convertJsonToObject(responseBody.body().string(), TernantResponse.class);
                                    if (response != null && response.isSuccess()) {
                                        // Unlike login, this stores the session cookie only when
                                        // the reply reports success, using the same header
                                        // parsing.
                                        if (responseBody.headers().get("Set-Cookie") != null) {
                                            String cookies = responseBody.headers().toString();
                                            String[] values = cookies.split("Set-Cookie:");
                                            for (int i = 0; i < values.length; i++) {
                                                if (values[i].split(";")[0].contains("x-sessionid=")) {
                                                    if ((!values[i].split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase(""))) {
                                                        CacheLogin.getInstance().putStringEncrypt("COOKIE", values[i].split(";")[0].replaceFirst("x-sessionid=", "").trim());
                                                    }

                                                }
                                            }
                                        }
                                        // Access requires CRM among the user's applications. On
                                        // success a new LoginResponse is built holding just that
                                        // user in a fresh LoginData, so its other fields keep
                                        // their defaults.
                                        if (response.getTernantData().getUser().getApplications().contains("CRM")) {
                                            LoginResponse loginResponse = new LoginResponse();
                                            LoginData loginData = new LoginData();
                                            loginData.setUser(response.getTernantData().getUser());
                                            loginResponse.setData(loginData);
                                            onLoginInterface.loginSuccess(true, loginResponse);
                                        } else {
                                            // The caller gets an empty message, and the reason is
                                            // shown as a top toast instead.
                                            onLoginInterface.loginError("");
                                            ToastUtils.showToastTop(context.getString(R.string.company_no_permission_access));
                                        }
                                    } else {
                                        onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                    }
                                } else {
                                    onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            onLoginInterface.loginError(context.getString(R.string.ApplicationError));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Forwards the throwable's message to the tenant callback, does nothing for a null callback
     * and logs anything the callback throws.
     */
    private void handleError(Throwable throwable, ICallbackLoginWithTenant iCallbackLoginWithTenant) {
        if (iCallbackLoginWithTenant != null) {
            try {
                iCallbackLoginWithTenant.onCallFail(throwable.getMessage());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Hands the unparsed Retrofit response to the callback without JSON parsing, cookie storage or
     * a success check, so the caller must inspect the code and body itself.
     */
    private void handleResponse(Response<ResponseBody> response, ICallbackLoginWithTenant iCallbackLoginWithTenant) {
        if (iCallbackLoginWithTenant != null) {
            try {
                iCallbackLoginWithTenant.onCallSuccess(response);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Instance variant of the tenant login; it is the only request here that passes the Response
     * object itself to its caller.
     */
    public void loginWithTenant(RequestTenantLogin requestTenantLogin, ICallbackLoginWithTenant iCallbackLoginWithTenant) {
        try {
            ServiceRetrofit.newInstance("LOGIN")
                    .loginWithTenant(requestTenantLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            handleResponse(response, iCallbackLoginWithTenant);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e, iCallbackLoginWithTenant);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Callback used by login and the static loginWithTenant, with results delivered on the main
     * thread.
     */
    public interface ILoginCallback {
        void loginError(String messageError);

        /**
         * Called just before the two-factor screen opens. The default delegates to
         * LoginCallbackHelper, and implementers may override it to close their own progress
         * dialog.
         */
        default void hideDialog() {
            LoginCallbackHelper.hideDialog(this);
        }

        /**
         * isHasTenant is true when the user must still pick a tenant or has just logged into one,
         * and false for a direct single-tenant login.
         */
        void loginSuccess(boolean isHasTenant, LoginResponse loginResponse);
    }

    public interface ILoginCRMWithMISAAmisCallback {
        void loginError(String messageError);

        /**
         * Receives the raw success body text from the CRM auth call.
         */
        void loginSuccess(String messageSuccess);
    }

    public interface ICallbackLoginWithTenant {
        void onCallFail(String error);

        void onCallSuccess(Response<ResponseBody> response);
    }

    /**
     * Same null-checked, exception-logging pattern as the tenant helpers above, applied to
     * ICallbackResponse.
     */
    private void handleError(Throwable throwable, ICallbackResponse iCallbackResponse) {
        if (iCallbackResponse != null) {
            try {
                iCallbackResponse.iCallbackfail(throwable.getMessage());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    private void handleResponse(Response<ResponseBody> response, ICallbackResponse iCallbackResponse) {
        if (iCallbackResponse != null) {
            try {
                iCallbackResponse.iCallbackResponse(response);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface ICallbackResponse {
        void iCallbackfail(String error);

        void iCallbackResponse(Response<ResponseBody> response);
    }
}
