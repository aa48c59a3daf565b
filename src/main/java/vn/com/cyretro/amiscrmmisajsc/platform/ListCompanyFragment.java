/*
 * Lists the tenants held in the cached login data and switches the session to the one tapped.
 * initView binds the views, builds the adapter and then loads the list, marking the tenant whose
 * id equals the cached TENANT_ID. A tap runs two chained requests: a tenant login, then CRM
 * authentication. On success the presenter fetches owner permissions, and that callback caches
 * them and restarts MainActivity. Any failure along the chain writes back the saved cookie,
 * reapplies the selection from the cache and closes the progress dialog.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import unnamed.ActivityEventHelper;
import unnamed.ApiSuccessNotifier;
import unnamed.LoginCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.RequestTenantLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;

public class ListCompanyFragment extends BaseFragment implements IMainContact.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    Unbinder unbinder;
    /**
     * Created on each tap in loginWithTenant and dismissed by the failure path or by
     * directToMainActivity.
     */
    CustomProgress progress;
    private CompanyListAdapter adapter;

    private MainPresenter mainPresenter;
    /**
     * Cookie read before a tenant switch starts, written back if the switch fails.
     */
    private String originCookie;
    /**
     * Set only after the tenant login succeeds. authCRMCallback reads its tenant code, and a
     * failure sets it back to null.
     */
    private ListTenantItem itemSelected;
    /**
     * Parsed from the cached DATA_LOGIN_MISA_AMIS JSON in initData. It supplies the tenant list,
     * and the access token and MISAID sent with each switch.
     */
    private LoginData loginData;

    private CompanyListAdapter.OnClickItemListener clickItemListener = new CompanyListAdapter.OnClickItemListener() {
        @Override
        public void clickItemListener(ListTenantItem item, int position) {
            try {
                loginWithTenant(item);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Second step of a switch, handed to authCRMWithMISSAAMIS after the tenant login succeeds, by
     * which time itemSelected is already set.
     */
    private LoginModel.ILoginCRMWithMISAAmisCallback authCRMCallback = new LoginModel.ILoginCRMWithMISAAmisCallback() {
        @Override
        public void loginError(String error) {
            try {
                changeCompanyWorkingFailed();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void loginSuccess(String response) {
            JsonObject jsonObject = MISACommon.convertJsonToObject(response, JsonObject.class);
            // A Data value that is not a JSON object, such as a string, an array or JSON null, is
            // removed before mapping. ResponseLogin is then built either from an object there or
            // from nothing. get returns null only when the key is absent.
            if (jsonObject.get("Data") != null) {
                if (!jsonObject.get("Data").isJsonObject()) {
                    jsonObject.remove("Data");
                }
            }
            ResponseLogin responseLogin = new Gson().fromJson(jsonObject, ResponseLogin.class);
            if (responseLogin.isApiSuccess()) {
                Data loginData = responseLogin.getDataObject();
                // When checkNullOrEmptyString returns true for the token, the session is stored.
                // The token gets a "Bearer " prefix ("abc" becomes "Bearer abc"), the tenant code
                // and cached user name are added, and the rebuilt response is cached as loginInfo.
                // Otherwise the switch is rolled back.
                if (StringUtils.checkNullOrEmptyString(loginData.getToken())) {
                    loginData.setToken("Bearer " + loginData.getToken());
                    loginData.setCompanyCode(itemSelected.getTenantCode());
                    loginData.setUserName(CacheLogin.getInstance().getString(EFieldParam.UserName.name(), ""));
                    // Data is rebuilt from the edited object through a JSON round trip so the
                    // cached response carries the changes.
                    responseLogin.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(loginData), JsonObject.class));
                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
                    CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), true);
                    CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), itemSelected.getTenantCode());
                    // The permission result leads on through onSuccessOwnerPermission to
                    // directToMainActivity.
                    mainPresenter.getOwnerPermission();
                    mainPresenter.getTokenStringEe(itemSelected.getTenantCode());
                } else {
                    changeCompanyWorkingFailed();
                }

            } else {
                changeCompanyWorkingFailed();
            }
        }
    };

    /**
     * Doi cong ty that bai
     */
    private void changeCompanyWorkingFailed() {
        try {
            // Clears the selection, writes back the cookie saved in loginWithTenant, re-marks rows
            // from the TENANT_ID now in the cache and closes the progress dialog. When the failure
            // comes from authCRMCallback, the tapped tenant's TENANT_ID was already cached in
            // loginSuccess, so that row is the one re-marked.
            itemSelected = null;
            CacheLogin.getInstance().putStringEncrypt("COOKIE", originCookie);
            resetListCompany();
            progress.dismiss();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Chuyen qua activity main roi dong fragment luon
     */
    private void directToMainActivity() {
        if (itemSelected != null) {
            CacheLogin.getInstance().putString("COMPANY_CODE", itemSelected.getTenantCode());
            CacheLogin.getInstance().putString("COMPANY_NAME", itemSelected.getTenantName());
            CacheLogin.getInstance().putString("TENANT_ID", itemSelected.getTenantID());
        }
        CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), "");
        if (progress != null) {
            progress.dismiss();
        }
        Intent intent = new Intent(getActivity(),
                MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task before MainActivity starts, so back
        // does not return to this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void initDataRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            adapter = new CompanyListAdapter(getContext(), clickItemListener);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_company;
    }

    /**
     * Reset danh sách công ty
     */
    private void resetListCompany() {
        try {
            // Reapplies the selection flags in place on the adapter's own list and redraws every
            // row.
            List<ListTenantItem> listTenant = this.adapter.getData();
            setItemCompanySelected(listTenant);
            this.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void setItemCompanySelected(List<ListTenantItem> listTenant) {
        try {
            String tenantId = CacheLogin.getInstance().getString("TENANT_ID", "");
            for (ListTenantItem item : listTenant) {
                // Matching ignores case, so a cached "ab12" selects a row with id "AB12". The
                // matching row's code, name and id are written back to the cache and every other
                // row is unselected. With no match, the cache is left as it was.
                if (item.getTenantID().equalsIgnoreCase(tenantId)) {
                    item.setSelect(true);
                    CacheLogin.getInstance().putString("COMPANY_CODE", item.getTenantCode());
                    CacheLogin.getInstance().putString("COMPANY_NAME", item.getTenantName());
                    CacheLogin.getInstance().putString("TENANT_ID", item.getTenantID());
                } else {
                    item.setSelect(false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        try {
            // The presenter is built here because the permission and token calls in
            // authCRMCallback go through it.
            mainPresenter = new MainPresenter(mCompositeDisposable, "", this, getActivity());
            loginData = MISACommon.convertJsonToObject(CacheLogin.getInstance().getString("DATA_LOGIN_MISA_AMIS", ""), LoginData.class);
            // Selection flags are set before the list reaches the adapter, so the first draw
            // already shows the current tenant.
            setItemCompanySelected(loginData.getListTenant());
            adapter.setData(loginData.getListTenant());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            // The adapter must exist before initData hands it the list, so this order is required.
            initDataRecyclerView();
            initData();
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFragmentManager().popBackStack();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void loginWithTenant(ListTenantItem item) {
        try {
            // Saved before any request is sent so the failure path can put it back.
            originCookie = CacheLogin.getInstance().getStringDecrypt("COOKIE");
            // Without a network connection nothing is sent and no progress dialog is shown.
            if (ContextCommon.checkNetworkWithToast(getActivity())) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                LoginModel.loginWithTenant(getActivity(), new RequestTenantLogin(loginData.getAccessToken().getToken(), loginData.getMISAID(), item.getTenantID()), new LoginModel.ILoginCallback() {
                    @Override
                    public void loginError(String error) {
                        try {
                            // An empty error string is not shown, but the switch is still rolled
                            // back.
                            if (!error.isEmpty()) {
                                ToastUtils.showToastTop(error);
                            }
                            changeCompanyWorkingFailed();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void loginSuccess(boolean isLoginMisaAmis, LoginResponse loginResponse) {
                        // The tapped item becomes the selection only now, and its tenant details
                        // are cached before the CRM authentication starts.
                        itemSelected = item;
                        CacheLogin.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
                        CacheLogin.getInstance().putString("COMPANY_CODE", itemSelected.getTenantCode());
                        CacheLogin.getInstance().putString("COMPANY_NAME", itemSelected.getTenantName());
                        CacheLogin.getInstance().putString("TENANT_ID", itemSelected.getTenantID());
                        LoginModel.authCRMWithMISSAAMIS(getActivity(), new AuthMISAAmisBody(), authCRMCallback);
                    }

                    @Override
                    public void hideDialog() {
                        LoginCallbackHelper.hideDialog(this);
                    }
                });
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife views, then detaches the presenter created in initData.
        unbinder.unbind();
        if (mainPresenter != null)
            mainPresenter.onDetachView();
    }

    @Override
    public void onBeginCallApi(String apiName) {
    }

    @Override
    public void onErrorCallApi(String cause, Throwable error) {
    }

    @Override
    public void onSuccessOwnerPermission(List<OwnerPermissionObject> response) {
        // Reached after getOwnerPermission is called from authCRMCallback. The permission list is
        // cached as JSON before MainActivity starts.
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(response));
        directToMainActivity();
    }

    /**
     * These view callbacks are passed on to shared helpers, with this fragment as the argument.
     */
    @Override
    public void onSentEventShowNotification(int notificationType) {
        ActivityEventHelper.onSentEventShowNotification(this, notificationType);
    }

    @Override
    public void onUpgradeApp() {
        ActivityEventHelper.onUpgradeApp(this);
    }

    @Override
    public void onGetEnvironmentSuccess(ListTenantItem item) {
        ActivityEventHelper.onGetEnvironmentSuccess(this, item);
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onSuccessTimeUpdateLayout(List listTimeDeadline) {
        ActivityEventHelper.onSuccessTimeUpdateLayout(this, listTimeDeadline);
    }

    /**
     * Takes no arguments; everything the fragment shows comes from the cache in initData.
     */
    public static ListCompanyFragment newInstance() {
        return new ListCompanyFragment();
    }
}
