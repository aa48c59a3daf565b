/*
 * Lets a signed-in user pick one company (tenant) from a list and then finishes the login for that
 * tenant. The activity reads the first login response, the user name and the password from its
 * intent, shows the tenant list and records which row the user taps. Continue asks the main
 * presenter for the tenant's environment, and its success callback runs a tenant login. That login
 * is followed by a CRM auth call, whose token and credentials are cached before owner permissions
 * are fetched. When the permissions arrive they are cached and the main screen opens as a fresh
 * task. The chosen tenant is kept in a field because the auth callback reads it later.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import unnamed.ActivityEventHelper;
import unnamed.ApiSuccessNotifier;
import unnamed.LoginCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.RequestTenantLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;

public class TernantCompanyActivity extends BaseActivity<ILoginPresenter>
        implements ILoginView, IMainContact.View {


    /**
     * Filled by the generated view binding and set back to null when it unbinds.
     */
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.btnContinue)
    TextView btnContinue;

    /**
     * Tenants taken from the first login response; onContinue indexes it with tenantPosition.
     */
    private List<ListTenantItem> lstTenant;
    private LoginResponse loginResponse;
    private ChooseCompanyAdapter adapter;
    /**
     * Set in onContinue and read by authCRMCallback for the company code, so it must be assigned
     * before that callback runs.
     */
    private ListTenantItem tenant;
    /**
     * Credentials from the intent; they are cached only after a successful CRM auth, with the
     * password going through the encrypted store.
     */
    private String user;
    private String pass;
    private MainPresenter mainPresenter;
    /**
     * Starts at 0, so pressing Continue without tapping a row picks the first tenant, which is
     * also the row bindListTernant marks as selected.
     */
    private int tenantPosition = 0;

    /**
     * Clears the flag on every row and then sets it on the tapped one, so only one tenant is
     * flagged; the position is kept for onContinue.
     */
    private ChooseCompanyAdapter.OnItemClick onItemClick = new ChooseCompanyAdapter.OnItemClick() {
        @Override
        public void onItemClick(ListTenantItem tenantItem, int position) {
            try {
                for (ListTenantItem item : adapter.getData()){
                    item.setSelect(false);
                }
                tenantItem.setSelect(true);
                tenantPosition = position;
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    private LoginModel.ILoginCRMWithMISAAmisCallback authCRMCallback = new LoginModel.ILoginCRMWithMISAAmisCallback() {
        @Override
        public void loginError(String message) {
            try {
                hideDialogLoading();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void loginSuccess(String data) {
            JsonObject dataResponse = MISACommon.convertJsonToObject(data, JsonObject.class);
            // A Data member that is not a JSON object is removed before mapping, because Gson
            // cannot map a string or array onto an object-typed field. For example, {"Data":"x"}
            // becomes {} and getDataObject then works from an absent Data.
            if (dataResponse.get("Data") != null && !dataResponse.get("Data").isJsonObject()) {
                dataResponse.remove("Data");
            }
            ResponseLogin responseLogin = new Gson().fromJson(dataResponse, ResponseLogin.class);
            if (responseLogin.isApiSuccess()) {
                Data dataObject = responseLogin.getDataObject();
                if (StringUtils.checkNullOrEmptyString(dataObject.getToken())) {
                    // Adds the Bearer prefix, so a token abc is stored as "Bearer abc". The data
                    // object is then serialized back into the response's JsonObject, so the cached
                    // login info holds the prefixed token, company code and user name.
                    dataObject.setToken("Bearer " + dataObject.getToken());
                    dataObject.setCompanyCode(tenant.getTenantCode());
                    dataObject.setUserName(user);
                    responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(dataObject), JsonObject.class));

                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
                    CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), true);
                    CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), tenant.getTenantCode());
                    CacheLogin.getInstance().putString(EFieldParam.UserName.name(), user);
                    // The password is the only value written through the encrypted put.
                    CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), pass);

                    // The permission result comes back through onSuccessOwnerPermission, which
                    // leaves this screen.
                    mainPresenter.getOwnerPermission();
                    mainPresenter.getTokenStringEe(tenant.getTenantCode());
                } else {
                    // Reports the whole serialized response as the error; onErrorCallApi in this
                    // class only hides the loading dialog.
                    hideDialogLoading();
                    onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), new Throwable(new Gson().toJson(responseLogin)));
                }
            } else {
                // Reports the raw reply text as the error.
                hideDialogLoading();
                onErrorCallApi(EKeyAPI.LOGIN_SYSTEM.name(), new Throwable(data));
            }
        }
    };

    /**
     * If the list of tenant exist create it's RecyclerView.
     */
    private void bindListTernant() {
        try {
            lstTenant = loginResponse.getData().getListTenant();
            // When the list is non-empty, its first tenant ends up marked selected, which matches
            // the initial tenantPosition of 0.
            if (lstTenant != null && lstTenant.size()>0){
                for (int i = 0 ; i < lstTenant.size(); i++){
                    lstTenant.get(0).setSelect(true);
                }
            }
            // Runs even when the list is null or empty, so the adapter is still attached.
            initRecyclerView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service authCRM with misa amis
     */
    private void callServiceAuthCRM() {
        try {
            // The body is sent without any fields set here; the reply goes to authCRMCallback.
            AuthMISAAmisBody body = new AuthMISAAmisBody();
            LoginModel.authCRMWithMISSAAMIS(this, body, authCRMCallback);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Create RecyclerView
     */
    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(this));
            rcvData.setHasFixedSize(true);
            adapter = new ChooseCompanyAdapter(this, onItemClick);
            adapter.setData(lstTenant);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bind view using ButterKnife
     */
    private void initView() {
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Pick tenant and login
     */
    private void onContinue() {
        try {
            // A null or empty list throws here; the exception is caught and logged, so Continue
            // then does nothing.
            tenant = lstTenant.get(tenantPosition);
            if (tenant != null) {
                CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(),tenant.getTenantCode());
                // The tenant code is cached before the environment lookup; the flow goes on in
                // onGetEnvironmentSuccess.
                mainPresenter.onGetEnvironment(tenant.getTenantCode(),tenant);
                FirebaseAnalyticsCommon.logUserProperties(getApplicationContext(),"Company",tenant.getTenantCode());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The tenant parameter hides the field of the same name. The loading dialog stays up until an
     * error or the end of CRM auth.
     */
    private void processLogin(ListTenantItem tenant) {
        try {
            showDiloagLoading();
            // Builds the request from the first login's access token and account ID plus the
            // chosen tenant's ID.
            LoginModel.loginWithTenant(TernantCompanyActivity.this,
                    new RequestTenantLogin(loginResponse.getData().getAccessToken().getToken(),
                            loginResponse.getData().getMISAID(), tenant.getTenantID()),
                    new LoginModel.ILoginCallback() {
                        @Override
                        public void loginError(String message) {
                            try {
                                hideDialogLoading();
                                // An empty message hides the dialog without showing a toast.
                                if (!message.isEmpty())
                                    ToastUtils.showToastTop(message);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void loginSuccess(boolean isSuccess, LoginResponse loginResponse) {
                            // The callback's loginResponse parameter hides the field, hence the
                            // qualified this. Only the user is copied into the held response,
                            // while the whole new response is cached as LOGIN_DATA.
                            TernantCompanyActivity.this.loginResponse.getData().setUser(loginResponse.getData().getUser());
                            CacheLogin.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
                            CacheLogin.getInstance().putString("COMPANY_CODE", tenant.getTenantCode());
                            CacheLogin.getInstance().putString("COMPANY_NAME", tenant.getTenantName());
                            CacheLogin.getInstance().putString("TENANT_ID", tenant.getTenantID());
                            callServiceAuthCRM();
                        }

                        @Override
                        public void hideDialog() {
                            LoginCallbackHelper.hideDialog(this);
                        }
                    }
            );
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.activity_ternant_company;
    }

    @Override
    public void directToMainActivity() {

    }

    @Override
    public void onBeginCallApi(String apiName) {

    }



    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public ILoginPresenter getPresenter() {
        return new LoginPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    @TargetApi(21)
    public void activityGettingStarted() {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor needs API 21, which is why the method carries TargetApi(21).
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            initView();
            // If no response extra is present, the list is never bound and lstTenant stays null,
            // so Continue only logs an exception.
            loginResponse = (LoginResponse) getIntent().getSerializableExtra("RESPONSE_LOGIN");
            user = getIntent().getStringExtra("LOGIN_USER");
            pass = getIntent().getStringExtra("LOGIN_PASS");
            if (loginResponse != null)
                bindListTernant();
            // Created after the list is bound; this activity serves as both of the presenter's
            // view arguments.
            mainPresenter = new MainPresenter(compositeDisposable, "",this, this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.btnContinue, R.id.ivBack})
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btnContinue:
                    onContinue();
                    break;
                case R.id.ivBack:
                    finish();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
    }


    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onUpgradeApp() {
        /**
         * Phiên bản app hiện tại quá cũ, cần update phiên bản
         */
        MISACommon.showDialogAppUpgrade(getSupportFragmentManager());
    }

    @Override
    public void onSuccessTimeUpdateLayout(List misa_bi_time_layout) {
        /**
         * Danh sách thời gian load các layout của từng object
         */
        ActivityEventHelper.onSuccessTimeUpdateLayout(this, misa_bi_time_layout);
    }

    @Override
    public void onErrorCallApi(String apiName, Throwable ex) {
        // Every API error path in this class ends by hiding the loading dialog.
        hideDialogLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialogLoading();
        // Guarded because activityGettingStarted may have failed before creating the presenter.
        if (mainPresenter != null)
            mainPresenter.onDetachView();
    }

    @Override
    public void onSuccessOwnerPermission(List<OwnerPermissionObject> lst) {
        // Caches the permissions as JSON. The combined intent flags clear the existing task, so
        // Back from the main screen does not return to the login screens.
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(lst));
        Intent intent = new Intent(TernantCompanyActivity.this, MainActivity.class);
        intent.putExtra("movefromLogin", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideDialog() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onGetEnvironmentSuccess(ListTenantItem tenantItem) {
        // Continues the login chain that onContinue started.
        processLogin(tenantItem);
    }

    @Override
    public void onSentEventShowNotification(int count) {
        ActivityEventHelper.onSentEventShowNotification(this, count);
    }
}
