/*
 * Drives the login screen. Each request method calls a router or LoginModel with a callback, adds
 * the returned Disposable to the shared CompositeDisposable, and reports begin, result and error
 * back through the ILoginContact.View. Results are also written to CacheLogin and
 * PreSettingManager for later steps to read. Platform login branches on tenant count. A
 * multi-tenant account opens tenant selection. A single tenant first fetches the service
 * environment, then checks that the user's applications include CRM before handing off to the
 * view. Several methods catch exceptions and pass them to MISACommon.handleException instead of
 * rethrowing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.AuthorRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.LoginModel;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class LoginPresenter implements ILoginContact.Presenter {
    private ILoginContact.View mView;
    /**
     * Supplied by the caller; each request's Disposable is added here so the caller can cancel
     * calls still pending.
     */
    private CompositeDisposable mCompositeDisposable;
    private Context context;


    public LoginPresenter(ILoginContact.View mView, CompositeDisposable mCompositeDisposable, Context context) {
        this.mView = mView;
        this.context = context;
        this.mCompositeDisposable = mCompositeDisposable;

    }

    /**
     * @Description : Lưu environment service từ kết quả API
     */
    private void checkEnvironment(ResponseAPI response) {
        // A data value of "N" in any letter case stores isDemoServiceEnvironment as true, and any
        // other non-empty value stores false. An empty value leaves the stored flag as it was. A
        // failed response calls onGetEnvironmentFalse instead of onGetEnvironmentSuccess.
        try {
            if (response.isSuccess()) {
                if (!MISACommon.isNullOrEmpty(response.getData())) {
                    PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), response.getData().equalsIgnoreCase("N"));
                }
                mView.onGetEnvironmentSuccess();
            } else {
                mView.onGetEnvironmentFalse();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @return void
     * @Description : Lấy environment service platform
     */
    private void getServiceEnvPlatform(String companyCode, final LoginResponse loginModel_amisCRM) {
        // Every outcome continues to processLogin, so a failing environment service does not block
        // login. A failed response or transport error stores isDemoServiceEnvironment as false. A
        // successful response with empty data leaves the flag unchanged.
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name(), companyCode).getServiceEnvPlatform(companyCode, new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    ResponseAPI response = new ResponseAPI(result);
                    if (response.isSuccess()) {
                        if (!MISACommon.isNullOrEmpty(response.getData())) {
                            PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), response.getData().equalsIgnoreCase("N"));
                        }
                        processLogin(loginModel_amisCRM);
                    } else {
                        PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                        processLogin(loginModel_amisCRM);
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                    processLogin(loginModel_amisCRM);
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.LOGOUT_SYSTEM.name());
                }
            });
            // The router result is checked for null before tracking; with nothing returned there
            // is nothing to dispose.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processLogin(LoginResponse loginModel_amisCRM) {
        try {
            if (loginModel_amisCRM != null) {
                // This path serves single-tenant logins, so any true value left by an earlier
                // multi-tenant login is reset.
                CacheLogin.getInstance().putBoolean("IS_MULTI_TENANT", false);
                String appName = loginModel_amisCRM.getData().getUser().getApplications();
                // Applications is a semicolon-separated list. "CRM;HRM" splits into ["CRM","HRM"]
                // and passes, while "CRMX;HRM" fails because contains needs an exact element
                // match.
                String listName[] = appName.split(";");
                List<String> list = new ArrayList<String>(Arrays.asList(listName));
                if (list.contains("CRM")) {
                    mView.onLoginMisaAmis(loginModel_amisCRM);
                } else {
                    ToastUtils.showToastTop(context.getString(R.string.company_no_permission_access));
                    mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), null);
                }
            } else {
                ToastUtils.showToastTop(context.getString(R.string.ApplicationError));
                mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), null);
            }
        } catch (Exception e) {
            // A failure while reading the response, such as absent user data or applications, ends
            // in a login error that carries the exception.
            MISACommon.handleException(e);
            mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), e);
        }
    }

    /**
     * @param url
     * @Description : Quên mật khẩu
     */
    @Override
    public void forGotPassword(String url, JsonObject jToken) {
        // The parsed result goes straight to the view with no success check here;
        // AuthEventHandler.onSuccessForgotPass receives the whole JSON object.
        Disposable disposable = MainRouter.getInstance(context, "amis").forgotPassword(url, jToken, new ResponeAmisCRM() {
            @Override
            public void onResult(String result) {
                JsonObject jsonObject = MISACommon.convertJsonToObject(result, JsonObject.class);
                mView.onSuccessForgotPass(jsonObject);
            }

            @Override
            public void onError(Throwable ex) {
                mView.onErrorCallApi(EKeyAPI.FORGOT_PASS.name(), ex);
            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.FORGOT_PASS.name());
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }


    /**
     * @param jToken
     * @Description : Đăng nhập
     */
    @Override
    public void getLogin(JsonObject jToken) {
        // The auth router instance is chosen by the CompanyCode field of the request body.
        Disposable disposable = AuthorRouter.getInstance(context,
                StringUtils.getStringValue(jToken, EFieldParam.CompanyCode.name()), "auth").getToken(jToken, new ResponeAmisCRM() {

            @Override
            public void onResult(String result) {
                JsonObject jsonObject = MISACommon.convertJsonToObject(result, JsonObject.class);
                ResponseLogin responseLogin;
                Data dataLogin;
                // A Data member that is not a JSON object, such as a string or JSON null, is
                // removed before Gson maps the response. ResponseLogin is therefore built from an
                // object-shaped Data or from none.
                if (jsonObject.get("Data") != null && !jsonObject.get("Data").isJsonObject())
                    jsonObject.remove("Data");
                responseLogin = new Gson().fromJson(jsonObject, ResponseLogin.class);
                if (responseLogin.isApiSuccess()) {
                    dataLogin = responseLogin.getDataObject();
                    if (StringUtils.checkNullOrEmptyString(dataLogin.getToken())) {
                        // The token is stored with the scheme prefix, e.g. "abc123" becomes
                        // "Bearer abc123". The company code and user name from the request are
                        // copied in. Data is then rebuilt from dataLogin so the cached loginInfo
                        // carries these values.
                        dataLogin.setToken("Bearer " + dataLogin.getToken());
                        dataLogin.setCompanyCode(StringUtils.getStringValue(jToken, EFieldParam.CompanyCode.name()));
                        dataLogin.setUserName(StringUtils.getStringValue(jToken, EFieldParam.UserName.name()));
                        responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(dataLogin), JsonObject.class));
                        //Lưu cache thông tin đăng nhập thành công
                        CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
                        CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);

                        // These reads need CompanyCode, UserName and Password to be present in
                        // jToken. The password is stored through putStringEncrypt rather than
                        // putString.
                        CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), jToken.get(EFieldParam.CompanyCode.name()).getAsString());
                        CacheLogin.getInstance().putString(EFieldParam.UserName.name(), jToken.get(EFieldParam.UserName.name()).getAsString());
                        CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), jToken.get(EFieldParam.Password.name()).getAsString());

                        // All caching above happens before this call, so the view's success
                        // handling can read loginInfo and the stored credentials.
                        mView.onSuccessLogin();
                    } else {
                        // Token check failed: the error message is the re-serialized response.
                        mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), new Throwable(new Gson().toJson(responseLogin)));
                    }
                } else {
                    // The API reported failure: the raw response text becomes the error message.
                    mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), new Throwable(result));
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), ex);
            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.LOGIN_SYSTEM.name());
            }
        });

        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * @param tenantCode : mã công ty
     * @return void
     * @Description : lấy environment service
     */
    @Override
    public void getServiceEnv(String tenantCode) {
        // Unlike checkEnvironment, every path here ends in onGetEnvironmentSuccess: success,
        // failed response, transport error, or an exception while starting the call. On success,
        // "N" stores isDemoServiceEnvironment as true and any other value stores false. On failure
        // or empty data, the flag is set to false.
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name(), tenantCode).getServiceEnv(tenantCode, new ResponeAmisCRM() {
                @Override
                public void onResult(String content) {
                    ResponseAPI response = new ResponseAPI(content);
                    if (response.isSuccess()) {
                        if (!MISACommon.isNullOrEmpty(response.getData())) {
                            PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), response.getData().equalsIgnoreCase("N"));
                        } else {
                            PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                        }
                    } else {
                        PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                    }
                    mView.onGetEnvironmentSuccess();
                }

                @Override
                public void onError(Throwable error) {
                    PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                    mView.onGetEnvironmentSuccess();
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.LOGOUT_SYSTEM.name());
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
            mView.onGetEnvironmentSuccess();
            MISACommon.handleException(e);
        }
    }

    /**
     * @param jToken
     * @param tenantCode
     * @return void
     * @Description : Đăng xuất
     */
    @Override
    public void logOut(JsonObject jToken, String tenantCode) {
        // Success is judged by isSuccessApi; on failure, the response's error text becomes the
        // message of the exception given to the view.
        Disposable disposable = AuthorRouter.getInstance(context, tenantCode, "auth").logOut(jToken, new ResponeAmisCRM() {
            @Override
            public void onResult(String result) {
                ResponseAPI response = new ResponseAPI(result);
                if (response.isSuccessApi()) {
                    mView.onSuccessLogOut();
                } else {
                    mView.onErrorCallApi(EKeyAPI.LOGOUT_SYSTEM.name(), new Exception(response.getError()));
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.onErrorCallApi(EKeyAPI.LOGOUT_SYSTEM.name(), ex);
            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.LOGOUT_SYSTEM.name());
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void loginPlatform(ObjectLogin objectLogin) {
        try {
            // LoginModel reports through one of three callbacks. hideDialog and loginError both
            // end in a LOGIN_SYSTEM error with no throwable, while loginSuccess branches on
            // isMultiTenant.
            LoginModel.login(context, objectLogin, new LoginModel.ILoginCallback() {
                @Override
                public void hideDialog() {
                    mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), null);
                }

                @Override
                public void loginSuccess(boolean isMultiTenant, LoginResponse dataLoginPlatform) {
                    // Credentials are cached before branching, so both branches store the user
                    // name and the encrypted password.
                    CacheLogin.getInstance().putString(EFieldParam.UserName.name(), objectLogin.getUserName());
                    CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), objectLogin.getPassword());
                    if (isMultiTenant) {
                        // Multi-tenant: the platform login data is cached as JSON under
                        // DATA_LOGIN_MISA_AMIS and IS_MULTI_TENANT is set true before the tenant
                        // screen opens.
                        CacheLogin.getInstance().putString("DATA_LOGIN_MISA_AMIS", MISACommon.convertObjectToJsonString(dataLoginPlatform.getData()));
                        CacheLogin.getInstance().putBoolean("IS_MULTI_TENANT", true);
                        mView.openTernantActivity(dataLoginPlatform);
                    } else {
                        // Single tenant: the tenant code becomes the cached CompanyCode. The
                        // environment lookup then runs and finishes through processLogin, which
                        // resets IS_MULTI_TENANT to false. The tenant code is also logged as the
                        // Company analytics property.
                        CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), (dataLoginPlatform.getData().getUser().getTenantCode()));
                        getServiceEnvPlatform(dataLoginPlatform.getData().getUser().getTenantCode(), dataLoginPlatform);
                        FirebaseAnalyticsCommon.logUserProperties(context, "Company", dataLoginPlatform.getData().getUser().getTenantCode());
                    }

                }

                @Override
                public void loginError(String message) {
                    try {
                        // An empty message skips the toast; the LOGIN_SYSTEM error is reported
                        // either way.
                        if (!message.isEmpty()) {
                            ToastUtils.showToastTop(message);
                        }
                        mView.onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), null);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param userId id của user
     * @return void
     * @Description : Load thông tin owner
     */
    @Override
    public void onLoadOwner(int userId) {
        try {
            Disposable disposable = MainRouter.getInstance(context, "").getOwner(userId, new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    OwnerResponse ownerResponse = new Gson().fromJson(result, OwnerResponse.class);
                    // Only a code of 200 together with a success flag reaches the view; any other
                    // parsed result produces no view callback at all.
                    if (ownerResponse.getCode() == 200 && ownerResponse.isSuccess()) {
                        mView.onSuccessLoadOwner(ownerResponse.getData());
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    mView.onErrorCallApi(EKeyAPI.OWNER_DETAIL.name(), ex);
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.OWNER_DETAIL.name());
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
    public void processLogout() {
        try {
            // Local logout only: no server call is made, and the view's logout handling runs just
            // as after a successful logOut.
            mView.onSuccessLogOut();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
