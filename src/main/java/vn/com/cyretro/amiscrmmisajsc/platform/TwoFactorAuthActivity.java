/*
 * Runs the one-time-code step of sign-in: it collects a six-digit code, submits it through the
 * presenter and routes the user onward when it succeeds. On start it restores the pending
 * credentials, reads the cached login response to choose the title, and asks the presenter for the
 * other ways the code can be delivered. A successful code check arrives in onSuccessLogin. That
 * either opens the tenant screen or caches tenant data and runs a second authentication through
 * LoginModel. The second authentication's callback caches the token and asks mainPresenter for
 * owner permissions, whose success opens MainActivity. Errors from the code check arrive as
 * EventBus events.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import unnamed.ActivityEventHelper;
import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.OTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ResendOTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TokenEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;

/**
 * Serves as the view for two presenters: TwoFactorAuthPresenter for the code steps and
 * MainPresenter for the permission and token requests made after authentication.
 */
public class TwoFactorAuthActivity extends BaseActivity<TwoFactorAuthPresenter> implements ITwoFactorContact.ITwoFactorAuthView, IMainContact.View {
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtVerificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.lnClearText)
    LinearLayout lnClearText;
    @BindView(R.id.lnVerificationCode)
    LinearLayout lnVerificationCode;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.cbCheck)
    AppCompatCheckBox cbCheck;
    @BindView(R.id.tvAnotherWay)
    TextView tvAnotherWay;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.tvBackToLogin)
    TextView tvBackToLogin;
    @BindView(R.id.lnMainContent)
    LinearLayout lnMainContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    /**
     * Set in activityGettingStarted and released in onDestroy, so onDestroy expects
     * activityGettingStarted to have run.
     */
    public Unbinder unbinder;
    private LoginResponse loginResponse;
    /**
     * Null until onSuccessLoginWithOTPAnotherWay stores it; the another-way dialog and its resend
     * request read it.
     */
    private LoginWithOTPAnotherWay loginWithOTPAnotherWay;
    private ObjectLogin login;
    /**
     * Read from intent extras in onCreate; each is null when its extra is absent, and both are
     * written to the cache after authentication succeeds.
     */
    private String user, pass;
    /**
     * Sent with every code submission; it becomes true from the cached login flag or when the
     * dialog's third option (position 2) is chosen.
     */
    private boolean isUseAppAuthenticator = false;
    /**
     * Holds the response from onSuccessLogin so that authCRMCallback can read the tenant code when
     * it answers later.
     */
    private LoginResponse loginResponsePlatform;
    private MainPresenter mainPresenter;

    /**
     * control focus
     */
    private void initFocusEditText() {
        try {
            // Switches the border to blue on focus and back to plain on blur, so a red error
            // border is replaced by the next focus change.
            edtVerificationCode.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
                } else {
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Receives error events only while registered, between activityGettingStarted and onDestroy;
     * it also ends the loading dialog opened by the login button.
     */
    @Subscribe
    public void OnErrorTwoFactorAuthEvent(OnErrorTwoFactorAuthEvent event) {
        try {
            hideDialogLoading();
            tvError.setVisibility(View.VISIBLE);
            // For code 145 the button stays disabled until the watcher sees six characters again
            // or another way is chosen.
            if (event.getErrorCode() == 145) {
                btnLogin.setAlpha(0.6f);
                btnLogin.setEnabled(false);
                tvError.setText(getString(R.string.error_145));
            } else if (event.getErrorCode() == 111) {
                tvError.setText(getString(R.string.error_111));
            } else
                tvError.setText(event.getSubCode());

            // Marks the field red; the next text change resets it to blue through the watcher.
            lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_red);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void activityGettingStarted() {
        try {
            MISACommon.setFullStatusBarLight(this);

            // Views must be bound before any view field is touched, so this comes first.
            unbinder = ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            // Starts disabled because the field is empty and the watcher only enables the button
            // at six characters.
            btnLogin.setAlpha(0.6f);
            btnLogin.setEnabled(false);
            // nhận dữ liệu từ login
            if (getIntent().getStringExtra("BUNDLE_LOGIN") == null) {
                // Without the intent extra, the credentials are rebuilt from the encrypted cache
                // entries.
                this.login = new ObjectLogin();
                login.setPassword(CacheLogin.getInstance().getStringDecrypt("CACHE_PASSWORD"));
                login.setUserName(CacheLogin.getInstance().getStringDecrypt("CACHE_MISA_ID"));
            } else
                this.login = MISACommon.convertJsonToObject(getIntent().getStringExtra("BUNDLE_LOGIN"), ObjectLogin.class);
            // show keyboard
            new Handler().postDelayed(() -> MISACommon.showKeyboardWithEditText(edtVerificationCode), 200);
            // Parses the cached LOGIN_DATA and uses getData() without a null check.
            loginResponse = MISACommon.convertJsonToObject(CacheLogin.getInstance().getString("LOGIN_DATA", ""), LoginResponse.class);
            // Sets the authenticator title at once; onSuccessLoginWithOTPAnotherWay sets the title
            // again when the delivery ways arrive.
            if (loginResponse.getData().UseAppAuthenticator) {
                isUseAppAuthenticator = true;
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            }
            // get the other ways to receive the OTP
            TokenEntity tokenEntity = new TokenEntity();
            // The cached token identifies the pending sign-in; the presenter answers in
            // onSuccessLoginWithOTPAnotherWay.
            tokenEntity.Token = CacheLogin.getInstance().getStringDecrypt("CACHE_TOKEN");
            presenter.loginWithOTPAnotherWay(tokenEntity);
            edtVerificationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Enables the button only at exactly six characters: "12345" leaves it
                    // disabled and "123456" enables it.
                    if (editable.toString().isEmpty() || editable.toString().length() != 6) {
                        btnLogin.setAlpha(0.6f);
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setAlpha(1.0f);
                        btnLogin.setEnabled(true);
                    }
                    // Any edit clears the red error border that OnErrorTwoFactorAuthEvent applies.
                    lnVerificationCode.setBackgroundResource(R.drawable.style_edittext_border_blue);
                    // The clear button shows only while there is text to clear.
                    lnClearText.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            initFocusEditText();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first, so compositeDisposable is in use here after super.onCreate.
        super.onCreate(savedInstanceState);
        try {

            isDataScreen = false;
            user = getIntent().getStringExtra("LOGIN_USER");
            pass = getIntent().getStringExtra("LOGIN_PASS");
            // Uses the same disposable container as the two-factor presenter, with this activity
            // as both of its view arguments.
            mainPresenter = new MainPresenter(compositeDisposable, "", this, this);
        } catch (Exception ex) {

            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the binding and the EventBus registration made in activityGettingStarted;
        // mainPresenter is detached only if onCreate created it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mainPresenter != null)
            mainPresenter.onDetachView();
    }

    @Override
    public void onFail(String errorMsg) {
        try {
            showToastError(errorMsg);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onSuccessLogin(boolean isMisaAmisLogin, LoginResponse loginResponsePlatform) {
        try {
            ContextCommon.hideKeyBoard(this);
            // A null response stops here with an error toast and no navigation.
            if (loginResponsePlatform == null) {
                ToastUtils.showToastTop(getString(R.string.ApplicationError));
                return;
            }
            if (isMisaAmisLogin) {
                //neu dang nhap = misaamis
                CacheLogin.getInstance().putString("DATA_LOGIN_MISA_AMIS", MISACommon.convertObjectToJsonString(loginResponsePlatform.getData()));
                Intent intent = new Intent(this, TernantCompanyActivity.class);
                intent.putExtra("RESPONSE_LOGIN", loginResponsePlatform);
                startActivity(intent);
                finish();
            } else {
                // The second authentication only runs when the user's applications list contains
                // "CRM"; otherwise a no-permission toast is shown.
                if (loginResponsePlatform.getData().getUser().getApplications().contains("CRM")) {
                    // This must be stored before the call below, because authCRMCallback reads the
                    // tenant code from it.
                    this.loginResponsePlatform = loginResponsePlatform;
                    CacheLogin.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponsePlatform));
                    CacheLogin.getInstance().putString("COMPANY_CODE", loginResponsePlatform.getData().getUser().getTenantCode());
                    CacheLogin.getInstance().putString("COMPANY_NAME", "");
                    CacheLogin.getInstance().putString("TENANT_ID", loginResponsePlatform.getData().getUser().getTenantID());
                    // Sends an empty body; the result comes back through authCRMCallback.
                    LoginModel.authCRMWithMISSAAMIS(this, new AuthMISAAmisBody(), authCRMCallback);
                } else {
                    ToastUtils.showToastTop(getString(R.string.company_no_permission_access));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay loginWithOTPAnotherWay) {
        try {
            hideDialogLoading();
            this.loginWithOTPAnotherWay = loginWithOTPAnotherWay;

            // The title follows this order: authenticator first, then email, then phone. For
            // example, with UseAppAuthenticator false and UseEmail true it shows the email text
            // with the returned Email.
            if (loginResponse.getData().UseAppAuthenticator) {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
            } else if (loginResponse.getData().UseEmail) {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, loginWithOTPAnotherWay.Email)));
            } else {
                tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, loginWithOTPAnotherWay.PhoneNumber)));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessOwnerPermission(List<OwnerPermissionObject> lstPermission) {
        // This is the last step of the chain; it stores the permission list as JSON, then clears
        // the task so MainActivity becomes its only screen.
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(),new Gson().toJson(lstPermission));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("movefromLogin", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public TwoFactorAuthPresenter getPresenter() {
        // Builds the presenter so it shares this activity's disposable container.
        return new TwoFactorAuthPresenter(this, compositeDisposable);
    }

    @OnClick({R.id.btnLogin, R.id.tvAnotherWay, R.id.lnClearText, R.id.tvBackToLogin, R.id.ivBack, R.id.lnBackground})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBackToLogin:
                finish();
            case R.id.ivBack:
                finish();
                break;
            case R.id.lnBackground:
                ContextCommon.hideKeyBoard(this, edtVerificationCode);
                break;
            case R.id.lnClearText:
                edtVerificationCode.setText(null);
                break;
            case R.id.btnLogin:
                // The loading dialog opened here is hidden by an error event, or later by the main
                // presenter's error or the second authentication's failure paths.
                showDiloagLoading();
                OTPEntity otpEntity = new OTPEntity();
                // The submission carries the typed code, the remember choice, the current
                // authenticator flag and the cached token.
                otpEntity.OTP = edtVerificationCode.getText().toString();
                otpEntity.Remember = cbCheck.isChecked();
                otpEntity.UseAppAuthenticator = isUseAppAuthenticator;
                otpEntity.Token = CacheLogin.getInstance().getStringDecrypt("CACHE_TOKEN");
                presenter.loginWithOTP(otpEntity);
                break;
            case R.id.tvAnotherWay:
                // The dialog and this callback read loginWithOTPAnotherWay, which is set only
                // after onSuccessLoginWithOTPAnotherWay.
                DialogTwoStepVerification.newInstance(loginWithOTPAnotherWay, position -> {
                    // Position 0 means email, 1 means phone and any other position means the
                    // authenticator app; only position 2 sets the flag.
                    isUseAppAuthenticator = position == 2;
                    if (position == 0) {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_email, loginWithOTPAnotherWay.Email)));
                    } else if (position == 1) {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_phone, loginWithOTPAnotherWay.PhoneNumber)));
                    } else {
                        tvTitle.setText(Html.fromHtml(getString(R.string.two_layer_auth_desc_app)));
                    }
                    // show keyboard when change another way
                    new Handler().postDelayed(() -> MISACommon.showKeyboardWithEditText(edtVerificationCode), 200);
                    // call API resendOTP
                    ResendOTPEntity resendOTPEntity = new ResendOTPEntity();
                    // The chosen position is sent as SendType, and the token comes from the
                    // alternate-ways response instead of the cache.
                    resendOTPEntity.SendType = position;
                    resendOTPEntity.Token = loginWithOTPAnotherWay.AccessToken.getToken();
                    btnLogin.setEnabled(true);
                    btnLogin.setAlpha(1.0f);
                    // Clearing the text makes the watcher run after the enable calls above, so the
                    // button ends up disabled, the clear button hidden and the border blue.
                    edtVerificationCode.setText(null);
                    tvError.setVisibility(View.GONE);
                    presenter.resendOTP(resendOTPEntity);
                }).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        // Provides the disposable container that both presenters share.
        return new CompositeDisposable();
    }

    @Override
    public int getFormID() {
        return R.layout.activity_two_factor_auth;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBeginCallApi(String s) {
    }

    @Override
    public void onErrorCallApi(String s, Throwable e) {
        // Ends the loading dialog when a main-presenter request fails.
        hideDialogLoading();
    }

    @Override
    public void onGetEnvironmentSuccess(ListTenantItem item) {
        // This and the main-view callbacks below forward to shared helper classes with this
        // activity.
        ActivityEventHelper.onGetEnvironmentSuccess(this, item);
    }

    @Override
    public void onSentEventShowNotification(int i) {
        ActivityEventHelper.onSentEventShowNotification(this, i);
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onSuccessTimeUpdateLayout(List list) {
        ActivityEventHelper.onSuccessTimeUpdateLayout(this, list);
    }

    @Override
    public void onUpgradeApp() {
        ActivityEventHelper.onUpgradeApp(this);
    }

    /**
     * callback sau khi call api login
     */
    private LoginModel.ILoginCRMWithMISAAmisCallback authCRMCallback = new LoginModel.ILoginCRMWithMISAAmisCallback() {
        @Override
        public void loginSuccess(String res) {
            // A "Data" member that is not a JSON object, such as a string or JSON null, is removed
            // so Gson can map the rest into ResponseLogin.
            JsonObject jsonObject = MISACommon.convertJsonToObject(res, JsonObject.class);

            if(jsonObject.get("Data") != null && !jsonObject.get("Data").isJsonObject())
            {
                jsonObject.remove("Data");
            }

            ResponseLogin responseAPI = new Gson().fromJson(jsonObject, ResponseLogin.class);

            if (responseAPI.isApiSuccess()) {
                // dang nhap thanh cong
                Data data = responseAPI.getDataObject();
                // token
                if (StringUtils.checkNullOrEmptyString(data.getToken())) {
                    // Prefixes the scheme, so a token "abc" is stored as "Bearer abc".
                    data.setToken("Bearer " + data.getToken());
                    data.setCompanyCode(loginResponsePlatform.getData().getUser().getTenantCode());
                    data.setUserName(user);
                    // set trở lại response
                    responseAPI.setData(MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(data), JsonObject.class));
                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseAPI));
                    CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), true);
                    CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), loginResponsePlatform.getData().getUser().getTenantCode());
                    CacheLogin.getInstance().putString(EFieldParam.UserName.name(), user);
                    CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), pass);
                    // The owner-permission request's success opens MainActivity; the token request
                    // for the same tenant code is sent right after it.
                    mainPresenter.getOwnerPermission();

                    mainPresenter.getTokenStringEe(loginResponsePlatform.getData().getUser().getTenantCode());
                } else {
                    hideDialogLoading();
                }
            } else {
                hideDialogLoading();
            }
        }

        @Override
        public void loginError(String err) {
            try {
                // A failed second authentication only hides the loading dialog and leaves the user
                // on this screen.
                hideDialogLoading();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

}
