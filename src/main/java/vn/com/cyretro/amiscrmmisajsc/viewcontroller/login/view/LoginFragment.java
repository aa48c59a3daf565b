/*
 * Drives the login screen: an intro pager slides away to reveal either a full credential form or a
 * shorter remembered-account panel. The form has two modes, a company code with a user, or a
 * platform account with an optional domain, plus a six-box second-factor step. Validators lock the
 * inputs, shrink the login button into a spinner and pass the request to LoginPresenter; its
 * callbacks into this view continue the flow until MainPresenter's owner-permission result opens
 * MainActivity. Most failures reach processButtonLogin, which restores the form and, given an
 * error body, opens the PIN step or shows a mapped message. Shared state lives in which panel is
 * visible, the isLogin, isLoginAMISVN and sIsAllowLogin flags, and CacheLogin keys that later
 * steps read back.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import crm.vn.com.misa.indicatorviewpager.ExtensiblePageIndicator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava3.HttpException;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.LicenseActivity;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.api.router.MISAService;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerFragmentAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetstring.BaseBottomSheetString;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogChangeTwoFactorType;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.enums.BuildType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.SendOrCheckOTPBodyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.DialogAccInfo;
import vn.com.cyretro.amiscrmmisajsc.platform.LoginModel;
import vn.com.cyretro.amiscrmmisajsc.platform.TernantCompanyActivity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;

public class LoginFragment extends BaseFragment implements ILoginContact.View, IMainContact.View {

    // SIDE: View
    @BindView(R.id.btn_login)
    RelativeLayout btnLogin;
    @BindView(R.id.view_pager_intro)
    ViewPager viewPagerIntro;
    @BindView(R.id.indicator)
    ExtensiblePageIndicator indicator;
    @BindView(R.id.tv_owner_crm)
    TextView tvOwnerCrm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.line_owner)
    View lineOwner;
    @BindView(R.id.edt_owner)
    EditText edtOwner;
    @BindView(R.id.tv_title_owner)
    TextView tvTitleOwner;
    @BindView(R.id.tv_title_owner_error)
    BaseCaption1TextView tvTitleOwnerError;
    @BindView(R.id.tv_error_owner)
    BaseCaption1TextView tvErrorOwner;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.line_user)
    View lineUser;
    @BindView(R.id.iv_remove_owner)
    ImageView ivRemoveOwner;
    @BindView(R.id.rl_remove_owner)
    RelativeLayout rlRemoveOwner;
    @BindView(R.id.edt_login)
    EditText edtLogin;
    @BindView(R.id.tv_title_login)
    TextView tvTitleLogin;
    @BindView(R.id.tv_title_login_error)
    TextView tvTitleLoginError;
    @BindView(R.id.tv_error)
    BaseCaption1TextView tvError;
    @BindView(R.id.iv_remove_login)
    ImageView ivRemoveLogin;
    @BindView(R.id.rl_remove_login)
    RelativeLayout rlRemoveLogin;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_title_password)
    TextView tvTitlePassword;
    @BindView(R.id.tv_error_password)
    BaseCaption1TextView tvErrorPassword;
    @BindView(R.id.tv_title_password_error)
    TextView tvTitlePasswordError;
    @BindView(R.id.iv_remove_password)
    ImageView ivRemovePassword;
    @BindView(R.id.rl_remove_password)
    RelativeLayout rlRemovePassword;
    @BindView(R.id.edt_password_remember)
    EditText edtPasswordRemember;
    @BindView(R.id.tv_title_password_remember)
    TextView tvTitlePasswordRemember;
    @BindView(R.id.line_password_remember)
    View linePasswordRemember;
    @BindView(R.id.tv_error_password_remember)
    BaseCaption1TextView tvErrorPasswordRemember;
    @BindView(R.id.tv_title_password_error_remember)
    TextView tvTitlePasswordErrorRemember;
    @BindView(R.id.iv_remove_password_remember)
    ImageView ivRemovePasswordRemember;
    @BindView(R.id.rl_remove_password_remember)
    RelativeLayout rlRemovePasswordRemember;
    @BindView(R.id.tvLoginOther)
    TextView tvLoginOther;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.rl_remember_login)
    RelativeLayout rlRememberLogin;
    @BindView(R.id.rl_view_pager)
    RelativeLayout rlViewPager;
    @BindView(R.id.lnLogin)
    LinearLayout lnLogin;
    @BindView(R.id.lnCancel)
    LinearLayout lnCancel;
    @BindView(R.id.lnPlatform)
    LinearLayout lnPlatform;
    @BindView(R.id.rlAMISVN)
    RelativeLayout rlAMISVN;
    @BindView(R.id.lnAMISVN)
    LinearLayout lnAMISVN;
    @BindView(R.id.ivPlatform)
    ImageView ivPlatform;
    @BindView(R.id.ivAMISVN)
    ImageView ivAMISVN;
    @BindView(R.id.rlPlatform)
    RelativeLayout rlPlatform;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.message_error)
    TextView messageError;
    @BindView(R.id.rlDomain)
    RelativeLayout rlDomain;
    @BindView(R.id.edt_domain)
    EditText edtDomain;
    @BindView(R.id.tv_title_domain)
    TextView tvTitleDomain;
    @BindView(R.id.tv_title_domain_error)
    BaseCaption1TextView tvTitleDomainError;
    @BindView(R.id.tv_error_domain)
    BaseCaption1TextView tvErrorDomain;
    @BindView(R.id.iv_remove_domain)
    ImageView ivRemoveDomain;
    @BindView(R.id.rl_remove_domain)
    RelativeLayout rlRemoveDomain;
    @BindView(R.id.rlCompany)
    RelativeLayout rlCompany;
    @BindView(R.id.lineBottom)
    View lineBottom;
    @BindView(R.id.tv_testamissapp)
    TextView tv_testamissapp;
    @BindView(R.id.lnChooseDomain)
    LinearLayout lnChooseDomain;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.ivLoginInfo)
    ImageView ivLoginInfo;
    @BindView(R.id.tvTwoFactorPhone)
    TextView tvTwoFactorPhone;
    @BindView(R.id.tvOTPOther)
    TextView tvOTPOther;
    @BindView(R.id.lnLoginInput)
    LinearLayout lnLoginInput;
    @BindView(R.id.lnTwoFactor)
    LinearLayout lnTwoFactor;
    @BindView(R.id.edPin1)
    EditText edPin1;
    @BindView(R.id.edPin2)
    EditText edPin2;
    @BindView(R.id.edPin3)
    EditText edPin3;
    @BindView(R.id.edPin4)
    EditText edPin4;
    @BindView(R.id.edPin5)
    EditText edPin5;
    @BindView(R.id.edPin6)
    EditText edPin6;


    /**
     * Theme colour read once in initView from CacheSetting, 0 when unset; every focus listener
     * passes it to ThemeColorEvent.changeThemeResource to colour the underline of the focused
     * field.
     */
    int colorCache;
    /**
     * False while the intro pager is showing and true once a form panel is open. The first login
     * press only flips it and slides the pager away; later presses submit. clickCancelButton sets
     * it back to false, and initData seeds it from sIsAllowLogin.
     */
    boolean isLogin;

    // SIDE: list business
    private List<Fragment> fragmentList;
    /**
     * Built only once by setUpViewPager; once it is non-null, later calls skip the whole setup.
     */
    ViewPagerFragmentAdapter viewPagerAdapter;

    /**
     * True selects the company-code mode and false the platform-account mode. It decides which
     * validator runs, what the link under the password does and how processModeLogin lays out the
     * form.
     */
    private boolean isLoginAMISVN = true;
    /**
     * Only read in platform mode. When true, the domain row is shown and required, and
     * validateLoginPlatform caches the typed host as DOMAIN instead of the fixed default host.
     */
    private boolean showChangeDomain = false;
    private LoginPresenter mLoginPresenter;
    private MainPresenter mainPresenter;

    /**
     * Cached login decoded in initData from the loginInfo key. The remembered-account paths
     * (paramLogin, validateLogin, forgotPassListener, onSuccessLogin) read the company code and
     * user name from it whenever the full form is hidden, so it must be set before those paths
     * run.
     */
    private ResponseLogin responseLogin;
    /**
     * Shared progress dialog, created for OTP sends and forgot-password calls. Callbacks dismiss
     * it after a null check because it may never have been created.
     */
    private CustomProgress progress;
    /**
     * Masked user identifier taken from the ErrorMessage of a two-factor reply. It is inserted
     * into the PIN panel text and sent back as UserNameMISAIDHidden together with the PIN.
     */
    private String userNameMISAIDHidden;
    /**
     * True when the second factor comes from an authenticator app rather than a sent code. It
     * switches the PIN panel text and the empty-PIN toast, and adds IsAuthenApp to the login body.
     */
    private boolean isAuthenticatorApp;
    /**
     * User name captured when the two-factor method dialog opens; callServiceSendOTP builds its
     * request from it.
     */
    String user;


    /**
     * Platform login response stored by onLoginMisaAmis. authCRMCallback reads the tenant code
     * from it, so that callback depends on this being set first.
     */
    LoginResponse loginResponsePlatform;
    /**
     * Static, so the value written by newInstance is shared by every LoginFragment and outlives
     * any one instance. True starts the screen on the remembered-account panel and routes login
     * presses to loginRemember.
     */
    private static boolean sIsAllowLogin = false;

    /**
     * Grows the login button from its current measured width to the _280sdp dimension over 250 ms,
     * setting layout params on every animation frame. Failure paths use it to undo the shrink made
     * by ContextCommon.animateButtonWidthSuccess.
     */
    private void animateButtonWidthError() {
        ValueAnimator anim = ValueAnimator.ofInt(btnLogin.getMeasuredWidth(),
                (int) getResources().getDimension(R.dimen._280sdp));
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = btnLogin.getLayoutParams();
            layoutParams.width = val;
            btnLogin.requestLayout();
        });
        anim.setDuration(250);
        anim.start();
    }

    /**
     * Sets up the company-code and domain fields. Each floating title starts visible only if its
     * field already holds text, as after initData restores a cached login. Watchers and focus
     * listeners then keep the title, clear button, error label and underline in step with typing
     * and focus.
     */
    @SuppressLint("SetTextI18n")
    private void animationCodeCompany() {
        try {
            if (edtOwner.getText().length() > 0) {
                tvTitleOwner.setVisibility(View.VISIBLE);
            } else {
                tvTitleOwner.setVisibility(View.INVISIBLE);
            }
            if (edtDomain.getText().length() > 0) {
                tvTitleDomain.setVisibility(View.VISIBLE);
            } else {
                tvTitleDomain.setVisibility(View.INVISIBLE);
            }
            // Typing any character hides the missing-company-code error. Emptying the field hides
            // the title and clear button, and the first character after that shows them again and
            // animates the title in. The INVISIBLE check stops the animation from replaying on
            // every keystroke.
            edtOwner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvTitleOwnerError.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 0) {
                            tvTitleOwner.setVisibility(View.INVISIBLE);
                            rlRemoveOwner.setVisibility(View.GONE);
                        } else if (tvTitleOwner.getVisibility() == View.INVISIBLE) {
                            tvTitleOwner.setVisibility(View.VISIBLE);
                            rlRemoveOwner.setVisibility(View.VISIBLE);
                            AnimationUtils.animationDownUpLiner1(getContext(), tvTitleOwner);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            edtDomain.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvTitleDomainError.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 0) {
                            tvTitleDomain.setVisibility(View.INVISIBLE);
                            rlRemoveDomain.setVisibility(View.GONE);
                        } else if (tvTitleDomain.getVisibility() == View.INVISIBLE) {
                            tvTitleDomain.setVisibility(View.VISIBLE);
                            rlRemoveDomain.setVisibility(View.VISIBLE);
                            AnimationUtils.animationDownUpLiner1(getContext(), tvTitleDomain);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // Gaining focus colours the underline with the theme colour and shows the clear
            // button; losing focus greys the underline and hides the button. Moving the caret to
            // the end is posted 100 ms later on a Handler, so it runs after the focus change has
            // been handled.
            edtOwner.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    rlRemoveOwner.setVisibility(View.VISIBLE);
                    lineOwner.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    new Handler().postDelayed(() -> edtOwner.setSelection(edtOwner.length()), 100);
                } else {
                    rlRemoveOwner.setVisibility(View.GONE);
                    lineOwner.setBackgroundColor(getResources().getColor(R.color.hint));
                }
            });
            // Focusing the domain field also opens the row of preset hosts (lnChooseDomain) with
            // its bottom line, and losing focus hides both. The underline it recolours is
            // lineOwner, which processModeLogin shows together with the domain row in platform
            // mode.
            edtDomain.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    rlRemoveDomain.setVisibility(View.VISIBLE);
                    lineOwner.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    new Handler().postDelayed(() -> edtDomain.setSelection(edtDomain.length()), 100);
                    lnChooseDomain.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                } else {
                    rlRemoveDomain.setVisibility(View.GONE);
                    lineOwner.setBackgroundColor(getResources().getColor(R.color.hint));
                    lnChooseDomain.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Applies the same floating-title pattern to the main password field and adds a press-and-hold
     * reveal on the grey icon. Field text is checked once at setup so a prefilled password starts
     * with its title showing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void animationPassword() {
        try {
            if (edtPassword.getText().length() > 0) {
                tvTitlePassword.setVisibility(View.VISIBLE);
            } else {
                tvTitlePassword.setVisibility(View.INVISIBLE);
            }
            ivRemovePassword.setColorFilter(getContext().getResources()
                    .getColor(R.color.color_gray_line));
            edtPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvTitlePasswordError.setVisibility(View.GONE);
                    }
                }

                // Unlike the other fields, the clear/reveal icon is made visible on every
                // non-empty change, not only on the first character after empty.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 0) {
                            tvTitlePassword.setVisibility(View.INVISIBLE);
                            rlRemovePassword.setVisibility(View.GONE);
                        } else {
                            if (tvTitlePassword.getVisibility() == View.INVISIBLE) {
                                tvTitlePassword.setVisibility(View.VISIBLE);
                                AnimationUtils.animationDownUpLiner1(getContext(), tvTitlePassword);
                            }
                            rlRemovePassword.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // Holding the icon switches to HideReturnsTransformationMethod, which shows plain
            // text; releasing restores PasswordTransformationMethod. Changing the transformation
            // can move the caret, so it is put back at the end while the field has focus.
            // Returning true on DOWN keeps the gesture, so the matching UP also arrives here; any
            // other action returns false.
            ivRemovePassword.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        if (edtPassword.isFocused()) {
                            edtPassword.setSelection(edtPassword.getText().length());
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        if (edtPassword.isFocused()) {
                            edtPassword.setSelection(edtPassword.getText().length());
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            });
            edtPassword.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    linePassword.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    new Handler().postDelayed(() -> edtPassword.setSelection(edtPassword.length()), 100);
                } else {
                    linePassword.setBackgroundColor(getResources().getColor(R.color.hint));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same setup as animationPassword for the password field on the remembered-account panel, with
     * its own title, error label, underline and reveal icon.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void animationPasswordRemember() {
        try {
            if (edtPasswordRemember.getText().length() > 0) {
                tvTitlePasswordRemember.setVisibility(View.VISIBLE);
            } else {
                tvTitlePasswordRemember.setVisibility(View.INVISIBLE);
            }
            ivRemovePasswordRemember.setColorFilter(getContext().getResources()
                    .getColor(R.color.color_gray_line));
            edtPasswordRemember.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvTitlePasswordErrorRemember.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 0) {
                            tvTitlePasswordRemember.setVisibility(View.INVISIBLE);
                            rlRemovePasswordRemember.setVisibility(View.GONE);
                        } else if (tvTitlePasswordRemember.getVisibility() == View.INVISIBLE) {
                            tvTitlePasswordRemember.setVisibility(View.VISIBLE);
                            AnimationUtils.animationDownUpLiner1(getContext(), tvTitlePasswordRemember);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            ivRemovePasswordRemember.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtPasswordRemember.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        if (edtPasswordRemember.isFocused()) {
                            edtPasswordRemember.setSelection(edtPasswordRemember.getText().length());
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        edtPasswordRemember.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        if (edtPasswordRemember.isFocused()) {
                            edtPasswordRemember.setSelection(edtPasswordRemember.getText().length());
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            });
            edtPasswordRemember.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    linePasswordRemember.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    new Handler().postDelayed(() -> edtPasswordRemember.setSelection(edtPasswordRemember.length()), 100);
                } else {
                    linePasswordRemember.setBackgroundColor(getResources().getColor(R.color.hint));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Floating-title setup for the user-name field, which both login modes use. The clear button
     * follows focus and emptiness as it does for the company code.
     */
    private void animationUser() {
        try {
            if (edtLogin.getText().length() > 0) {
                tvTitleLogin.setVisibility(View.VISIBLE);
            } else {
                tvTitleLogin.setVisibility(View.INVISIBLE);
            }
            edtLogin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvTitleLoginError.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        if (s.length() == 0) {
                            tvTitleLogin.setVisibility(View.INVISIBLE);
                            rlRemoveLogin.setVisibility(View.GONE);
                        } else if (tvTitleLogin.getVisibility() == View.INVISIBLE) {
                            tvTitleLogin.setVisibility(View.VISIBLE);
                            rlRemoveLogin.setVisibility(View.VISIBLE);
                            AnimationUtils.animationDownUpLiner1(getContext(), tvTitleLogin);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            edtLogin.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    rlRemoveLogin.setVisibility(View.VISIBLE);
                    lineUser.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    new Handler().postDelayed(() -> edtLogin.setSelection(edtLogin.length()), 100);
                } else {
                    rlRemoveLogin.setVisibility(View.GONE);
                    lineUser.setBackgroundColor(getResources().getColor(R.color.hint));
                }
            });
        } catch (Exception es) {
            MISACommon.handleException(es);
        }
    }

    /**
     * Requests a fresh one-time code for the stored user while a blocking progress dialog is
     * shown. Success and error both only dismiss the dialog; the user then types the code into the
     * PIN boxes.
     */
    private void callServiceSendOTP() {
        try {
            progress = ContextCommon.createProgressDialog(getActivity());
            progress.show();
            MISAService.sendOTP(new SendOrCheckOTPBodyEntity(user), new MISAService.OnResponse() {
                @Override
                public <T> void onResponse(T response) {
                    progress.dismiss();
                }

                @Override
                public void onError(Throwable throwable) {
                    progress.dismiss();
                }

                @Override
                public void onCallReload() {
                }
            });
        } catch (Exception es) {
            MISACommon.handleException(es);
        }
    }

    /**
     * Submits the second-factor step once all six PIN boxes hold text. It locks the boxes and
     * header icons, shrinks the button and calls getLogin with paramLogin. The order matters:
     * paramLogin adds TwoFactorCode only while the PIN panel and lnLogin are both visible. If any
     * box is empty, a toast appears instead, worded for the authenticator app or with the
     * login-field text put into the sent-code template.
     */
    private void checkValidateTwoFactor() {
        try {
            if (!MISACommon.isNullOrEmpty(edPin1.getText().toString())
                    && !MISACommon.isNullOrEmpty(edPin2.getText().toString())
                    && !MISACommon.isNullOrEmpty(edPin3.getText().toString())
                    && !MISACommon.isNullOrEmpty(edPin4.getText().toString())
                    && !MISACommon.isNullOrEmpty(edPin5.getText().toString())
                    && !MISACommon.isNullOrEmpty(edPin6.getText().toString())) {
                messageError.setVisibility(View.INVISIBLE);
                edPin1.setEnabled(false);
                edPin2.setEnabled(false);
                edPin3.setEnabled(false);
                edPin4.setEnabled(false);
                edPin5.setEnabled(false);
                edPin6.setEnabled(false);
                ivCancel.setEnabled(false);
                ivInfo.setEnabled(false);
                ContextCommon.animateButtonWidthSuccess(btnLogin, requireContext());
                mLoginPresenter.getLogin(paramLogin());
                fadeOutTextAndProgressDialog();
                KeyboardUtils.hideKeyBoard(getContext());
            } else {
                ToastUtils.showToastTop(isAuthenticatorApp ? getString(R.string.two_factor_app)
                        : String.format(getString(R.string.two_factor_empty), edtLogin.getText().toString()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reverses the opening slide. The remembered panel hides as soon as the slide-up starts, and
     * only when it ends does the pager reappear and the form turn invisible. isLogin is cleared at
     * once, so the next login press opens a panel again instead of submitting.
     */
    private void clickCancelButton() {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            Animation clickUp = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
            clickUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    rlRememberLogin.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlViewPager.setVisibility(View.VISIBLE);
                    lnLogin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rlViewPager.startAnimation(clickUp);
            isLogin = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fades the button caption to transparent over 250 ms and shows the spinner only when the fade
     * ends, so the caption and spinner never overlap.
     */
    private void fadeOutTextAndProgressDialog() {
        tvLogin.animate().alpha(0F).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showProgressDialog();
            }
        }).start();
    }

    /**
     * Reverse of fadeOutTextAndProgressDialog: brings the caption back to full opacity over 250
     * ms, then hides the spinner when the fade ends.
     */
    private void fadeOutTextAndProgressDialogError() {
        tvLogin.animate().alpha(1F).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notShowProgressDialog();
            }
        }).start();
    }

    /**
     * Normalises the typed company code. The text is lower-cased and trimmed, and if it contains
     * the tenant domain suffix, everything from the suffix on is dropped. Example: " ABC" followed
     * by the suffix and a space becomes "abc". Text without the suffix comes back lower-cased and
     * trimmed only.
     */
    private String getCompanyCodeFromEditText() {
        String companyCode = edtOwner.getText().toString().toLowerCase().trim();
        try {
            // If the text is nothing but the suffix, split returns an empty array and index 0
            // throws. The catch logs it, and the unsplit lower-cased text is returned.
            if (companyCode.contains(".tenant.example"))
                companyCode = companyCode.split("\\.tenant\\.example")[0];

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return companyCode;
    }

    /**
     * Reads the ro.product.device system property through reflection on the hidden
     * android.os.SystemProperties class. The static get method ignores the throwaway receiver
     * passed to invoke. A null result or any reflection failure yields an empty string, which
     * paramLogin puts in front of the first | in DeviceInfo.
     */
    @SuppressWarnings("deprecation")
    private String getDeviceName() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object object = get.invoke(new Object(), "ro.product.device");
            return object != null ? (String) object : "";
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Maps the Code of an error body to a user message. The first matching code in the chain picks
     * its string resource. An unlisted code gets its number in brackets before the generic text,
     * e.g. code 999 gives "(999) " followed by the error_login text. A null conversion result, or
     * any exception, keeps the generic error_login text.
     */
    private String getLoginErrorMessage(String msgError) {
        String errorMsg = getString(R.string.error_login);
        try {
            ResponseLogin loginFail = MISACommon.convertJsonToObject(msgError, ResponseLogin.class);
            if (loginFail != null) {
                if (loginFail.getCode().equalsIgnoreCase("174"))
                    errorMsg = getString(R.string.error_login_need_misa_id);
                else if (loginFail.getCode().equalsIgnoreCase("102"))
                    errorMsg = getString(R.string.error_login_pass_or_user);
                else if (loginFail.getCode().equalsIgnoreCase("103"))
                    errorMsg = getString(R.string.error_login_user_is_lock);
                else if (loginFail.getCode().equalsIgnoreCase("104"))
                    errorMsg = getString(R.string.error_login_email_active);
                else if (loginFail.getCode().equalsIgnoreCase("106"))
                    errorMsg = getString(R.string.error_login_phone_active);
                else if (loginFail.getCode().equalsIgnoreCase("108"))
                    errorMsg = getString(R.string.error_login_account_active);
                else if (loginFail.getCode().equalsIgnoreCase("113"))
                    errorMsg = getString(R.string.error_login_user_not_found);
                else if (loginFail.getCode().equalsIgnoreCase("111"))
                    errorMsg = getString(R.string.error_login_two_factor_code);
                else if (loginFail.getCode().equalsIgnoreCase("130"))
                    errorMsg = getString(R.string.error_login_account_active_and_pass);
                else if (loginFail.getCode().equalsIgnoreCase("131"))
                    errorMsg = getString(R.string.error_login_pass_setup);
                else if (loginFail.getCode().equalsIgnoreCase("132"))
                    errorMsg = getString(R.string.error_login_account_active_132);
                else if (loginFail.getCode().equalsIgnoreCase("132"))
                    errorMsg = getString(R.string.error_login_account_active_132);
                else if (loginFail.getCode().equalsIgnoreCase("143"))
                    errorMsg = getString(R.string.error_login_email_active_143);
                else if (loginFail.getCode().equalsIgnoreCase("144"))
                    errorMsg = getString(R.string.error_login_get_code_max);
                else if (loginFail.getCode().equalsIgnoreCase("145"))
                    errorMsg = getString(R.string.error_login_input_code);
                else if (loginFail.getCode().equalsIgnoreCase("159"))
                    errorMsg = getString(R.string.error_login_phone_email_exist);
                else if (loginFail.getCode().equalsIgnoreCase("100"))
                    errorMsg = getString(R.string.error_login_company_code_not_exist);
                else if (loginFail.getCode().equalsIgnoreCase("112"))
                    errorMsg = getString(R.string.error_login_email_or_phone_is_not_exist);
                else if (loginFail.getCode().equalsIgnoreCase("120"))
                    errorMsg = getString(R.string.error_login_occurred);
                else if (loginFail.getCode().equalsIgnoreCase("122"))
                    errorMsg = getString(R.string.error_login_two_Factor);
                else if (loginFail.getCode().equalsIgnoreCase("128"))
                    errorMsg = getString(R.string.error_login_userIsNotApproved);
                else if (loginFail.getCode().equalsIgnoreCase("129"))
                    errorMsg = getString(R.string.error_login_userIsLockedOut);
                else if (loginFail.getCode().equalsIgnoreCase("174"))
                    errorMsg = getString(R.string.error_login_has_connect_misa_id);
                else if (loginFail.getCode().equalsIgnoreCase("175"))
                    errorMsg = getString(R.string.error_login_mappedUserToMISAIDNotFound);
                else if (loginFail.getCode().equalsIgnoreCase("176"))
                    errorMsg = getString(R.string.error_login_wrongActiveCode);
                else
                    errorMsg = "(" + loginFail.getCode() + ") " + getString(R.string.error_login);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return errorMsg;
    }

    /**
     * Joins the six PIN boxes in order; with 1, 2, 3, 4, 5 and 6 typed it returns "123456".
     * Callers first check that every box is non-empty.
     */
    private String getTwoFactorCode() {
        return new StringBuilder(edPin1.getText()).append(edPin2.getText()).append(edPin3.getText())
                .append(edPin4.getText()).append(edPin5.getText()).append(edPin6.getText()).toString();
    }

    /**
     * Opens the company's password-reset page in a browser. The host is built from the given code
     * plus the tenant domain, so the code must already be stripped of that suffix, as
     * getCompanyCodeFromEditText does. A failure to start the activity, such as no browser being
     * available, is only logged.
     */
    private void goToForgotPassWeb(String companyCodeFromEditText) {
        try {
            String url = "https://" + companyCodeFromEditText + "." + "tenant.example" + "/V2/ResetPassword.aspx";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Attaches the listener fields. One TextWatcher is shared by all six PIN boxes, and click
     * handlers cover leaving the PIN step, choosing another factor, the link under the password,
     * the two mode tiles and the info icon. initView calls this.
     */
    private void initListener() {
        try {
            edPin1.addTextChangedListener(inputPinListener);
            edPin2.addTextChangedListener(inputPinListener);
            edPin3.addTextChangedListener(inputPinListener);
            edPin4.addTextChangedListener(inputPinListener);
            edPin5.addTextChangedListener(inputPinListener);
            edPin6.addTextChangedListener(inputPinListener);

            tvLoginOther.setOnClickListener(loginOtherListener);
            tvOTPOther.setOnClickListener(otpOtherListener);
            tvForgotPassword.setOnClickListener(forgotPassListener);

            lnAMISVN.setOnClickListener(loginModeListener);
            lnPlatform.setOnClickListener(loginModeListener);
            ivInfo.setOnClickListener(accInfoListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The PIN panel counts as open only while it and the full form container are both visible;
     * paramLogin, processErrorCode and loginNotRemember branch on this.
     */
    private boolean isOpenTwoFactor() {
        return lnTwoFactor.getVisibility() == View.VISIBLE && lnLogin.getVisibility() == View.VISIBLE;
    }

    /**
     * Login press when no remembered account is in use. The first press only slides the intro
     * pager down to show the form. Later presses submit through the PIN check, the company-code
     * validator or the platform validator, and set the cancel link, which stays hidden while the
     * PIN panel is up.
     */
    private void loginNotRemember() {
        try {
            if (isLogin) {
                if (isLoginAMISVN) {
                    if (isOpenTwoFactor()) {
                        checkValidateTwoFactor();
                        lnCancel.setVisibility(View.INVISIBLE);
                    } else {
                        validateLogin();
                        lnCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    validateLoginPlatform();
                    lnCancel.setVisibility(View.VISIBLE);
                }
            } else {
                isLogin = true;
                Animation clickUp = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                clickUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lnLogin.setVisibility(View.VISIBLE);
                        rlViewPager.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rlViewPager.startAnimation(clickUp);
                lnCancel.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Login press on the remembered-account panel. The first press only reveals the panel. Later
     * presses need a password, then follow the cached isLoginMisaAmis flag: either a platform
     * login with the user field and this password, or the company-code path starting with
     * getServiceEnv on the code cached under COMPANY. If no company is cached, a toast is shown
     * instead.
     */
    private void loginRemember() {
        try {
            if (isLogin) {
                if (edtPasswordRemember.getText().toString().isEmpty()) {
                    tvTitlePasswordErrorRemember.setVisibility(View.VISIBLE);
                    tvTitlePasswordErrorRemember.setText(getString(R.string.is_not_empty, getString(R.string.password)));
                } else {
                    ivCancel.setEnabled(false);
                    messageError.setVisibility(View.INVISIBLE);
                    ContextCommon.animateButtonWidthSuccess(btnLogin, getContext());
                    fadeOutTextAndProgressDialog();
                    if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                        mLoginPresenter.loginPlatform(new ObjectLogin(edtLogin.getText().toString(), edtPasswordRemember.getText().toString()));
                    } else {
                        String companyCode = CacheLogin.getInstance().getString("COMPANY", "");
                        if (MISACommon.isNullOrEmpty(companyCode)) {
                            ToastUtils.showToast(requireContext(), getString(R.string.no_cache_company));
                        } else {
                            mLoginPresenter.getServiceEnv(companyCode);
                        }
                    }
                }
            } else {
                isLogin = true;
                Animation clickUp = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                clickUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlRememberLogin.setVisibility(View.VISIBLE);
                        rlViewPager.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rlViewPager.startAnimation(clickUp);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Arguments stay empty; the remembered-login choice goes to the static sIsAllowLogin, not the
     * Bundle, so the most recent call decides it for every instance.
     */
    public static LoginFragment newInstance(boolean isDataCache) {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        sIsAllowLogin = isDataCache;
        return fragment;
    }

    /**
     * Hides the spinner, reapplying the white tint as showProgressDialog does.
     */
    private void notShowProgressDialog() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Environment picker that initData offers only in TEST builds. The chosen value is saved in
     * settings under the environment key and applied through PreManager.setEnvironment before the
     * sheet closes. valueOf on the constant's own name simply returns generalSettingEnvironment.
     */
    private void openBottomSheet() {
        try {
            SettingEnum settingEnum = SettingEnum.valueOf(SettingEnum.generalSettingEnvironment.name());
            BaseBottomSheetString bottomSheet = new BaseBottomSheetString();
            bottomSheet.setList(settingEnum.getListChooseFieldBottonSheet());
            bottomSheet.setSettingEnum(settingEnum);
            bottomSheet.setiClickString((choose, position) -> {
                PreSettingManager.getInstance().setString(settingEnum.getKeyCache(), choose);
                PreManager.getInstance().setEnvironment(choose);
                bottomSheet.dismiss();
            });
            bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shown when forgot-password is tapped with the company code or user missing. When the
     * callback reports isRemove as false, the dialog closes and, 150 ms later, the keyboard opens
     * on the user field if a company code is present, otherwise on the company-code field.
     * Otherwise the dialog just closes.
     */
    private void openDialogForgotPass() {
        try {
            BaseDialogView baseDialogView = new BaseDialogView(getContext(), getString(R.string.forgot_password_description)
                    , getString(R.string.forgot_password), getString(R.string.accept), getString(R.string.cancel));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(isRemove -> {
                baseDialogView.dismiss();
                if (!isRemove) {
                    new Handler().postDelayed(() -> {
                        try {
                            MISACommon.showKeyboardWithEditText(!MISACommon.isNullOrEmpty(edtOwner.getText().toString())
                                    ? edtLogin : edtOwner);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }, 150);
                }
            });
            baseDialogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Swaps the credential inputs, cancel link and mode tiles for the PIN panel, then focuses the
     * first box with the keyboard. The text above the boxes is either a fixed authenticator
     * message or the sent-code template with the masked name inserted and rendered as HTML.
     * isAuthenticatorApp must be set before this call, as processErrorCode does.
     */
    private void openTwoFactor(String userNameMISAIDHidden) {
        try {
            lnLoginInput.setVisibility(View.GONE);
            lnCancel.setVisibility(View.INVISIBLE);
            rlPlatform.setVisibility(View.GONE);
            rlAMISVN.setVisibility(View.GONE);
            lnTwoFactor.setVisibility(View.VISIBLE);
            tvTwoFactorPhone.setText(isAuthenticatorApp ? getString(R.string.two_layer_auth_desc_app) :
                    Html.fromHtml(String.format(getString(R.string.two_factor_phone_receive), userNameMISAIDHidden)));
            MISACommon.showKeyboardWithEditText(edPin1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the JSON body for getLogin. Credentials come from the cached responseLogin plus the
     * remembered password when the full form is not visible; otherwise they come from the typed
     * fields, and the normalised company code is also cached. Fixed client fields, ANDROID_ID,
     * device details and the stored push token (empty if none) follow. Any exception is logged and
     * the partly filled object is still returned.
     */
    private JsonObject paramLogin() {
        JsonObject jo = new JsonObject();
        try {
            // remember
            if (lnLogin.getVisibility() == View.INVISIBLE || lnLogin.getVisibility() == View.GONE) {
                jo.addProperty(EFieldParam.CompanyCode.name(), responseLogin.getDataObject().getCompanyCode());
                jo.addProperty(EFieldParam.UserName.name(), responseLogin.getDataObject().getUserName());
                jo.addProperty(EFieldParam.Password.name(), edtPasswordRemember.getText().toString());
            } else {
                jo.addProperty(EFieldParam.CompanyCode.name(), getCompanyCodeFromEditText());
                jo.addProperty(EFieldParam.UserName.name(), edtLogin.getText().toString().trim());
                jo.addProperty(EFieldParam.Password.name(), edtPassword.getText().toString());
                CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), getCompanyCodeFromEditText());
            }

            jo.addProperty(EFieldParam.IsCustomToken.name(), true);
            jo.addProperty(EFieldParam.Timeout.name(), 60000);
            jo.addProperty(EFieldParam.ClientID.name(), "your-client-id");
            String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            jo.addProperty(EFieldParam.DeviceID.name(), androidId);
            jo.addProperty(EFieldParam.AppInfo.name(), "5 (202402152)");
            // Format is device|model|Android|release; with an empty device name, model X1 and
            // release 14 it gives "|X1|Android|14".
            String deviceInfo = getDeviceName() + "|" + Build.MODEL + "|Android|" + Build.VERSION.RELEASE;
            jo.addProperty(EFieldParam.DeviceInfo.name(), deviceInfo);
            jo.addProperty(EFieldParam.DeviceType.name(), 1);
            String deviceToken = PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), "");
            jo.addProperty(EFieldParam.DeviceToken.name(), deviceToken);

            // PIN data goes in only while the PIN panel is open, so the same builder serves both
            // the first attempt and the second-factor retry.
            if (isOpenTwoFactor()) {
                jo.addProperty(EFieldParam.TwoFactorCode.name(), getTwoFactorCode());
                jo.addProperty(EFieldParam.UserNameMISAIDHidden.name(), this.userNameMISAIDHidden);
                if (isAuthenticatorApp) jo.addProperty(EFieldParam.IsAuthenApp.name(), true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return jo;
    }

    /**
     * Turns a login error body into UI. Text containing 802 anywhere shows the no-permission
     * message and, if the PIN panel was open, returns to the credential inputs. Otherwise the body
     * is parsed: code 122 opens the PIN panel, and any other code shows the message from
     * getLoginErrorMessage. A body that does not parse, or any failed lookup, ends in the generic
     * could-not-complete message.
     */
    private void processErrorCode(String msgError) {
        try {
            // This is a plain substring test on the raw text, checked before any parsing.
            if (msgError.contains("802")) {
                messageError.setVisibility(View.VISIBLE);
                messageError.setText(getString(R.string.no_premission_system_error));
                if(isOpenTwoFactor()){
                    lnLoginInput.setVisibility(View.VISIBLE);
                    rlAMISVN.setVisibility(View.VISIBLE);
                    rlPlatform.setVisibility(View.VISIBLE);
                    lnTwoFactor.setVisibility(View.GONE);
                }
            } else {
                // check xem login co 2lop ko
                JsonObject jsonObjectError = MISACommon.convertJsonToObject(msgError, JsonObject.class);
                // A non-object Data, such as the string method name that comes with code 122, is
                // removed before converting to ResponseLogin. The raw text is parsed again below
                // so that string can still be read.
                if (jsonObjectError.get("Data") != null && !jsonObjectError.get("Data").isJsonObject()) jsonObjectError.remove("Data");
                ResponseLogin responseTwoFactor = MISACommon.convertJsonToObject(
                        MISACommon.convertObjectToJsonString(jsonObjectError), ResponseLogin.class);
                // Code 122 is the one reply here that switches to the second-factor panel instead
                // of showing an error line.
                if (responseTwoFactor.getCode().equalsIgnoreCase("122")) {
                    JsonObject jsonObjectError2 = MISACommon.convertJsonToObject(msgError, JsonObject.class);
                    userNameMISAIDHidden = "";
                    // If ErrorMessage is missing, get returns null and getAsString throws; the
                    // outer catch then shows the generic message.
                    userNameMISAIDHidden = jsonObjectError2.get("ErrorMessage").getAsString();
                    String typeOtp = "";
                    try {
                        if (jsonObjectError2.has("Data")) {
                            typeOtp = jsonObjectError2.get("Data").getAsString();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                    // Example: Data "AuthenticatorApp" in any letter case selects app mode. A
                    // missing Data, or one that cannot be read as a string, leaves typeOtp empty
                    // and selects the sent-code mode.
                    isAuthenticatorApp = typeOtp.equalsIgnoreCase("AuthenticatorApp");
                    openTwoFactor(userNameMISAIDHidden);
                } else {
                    messageError.setVisibility(View.VISIBLE);
                    messageError.setText(getLoginErrorMessage(MISACommon.convertObjectToJsonString(jsonObjectError)));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            messageError.setVisibility(View.VISIBLE);
            messageError.setText(getString(R.string.action_could_not_be_completed));
        }
    }

    /**
     * Lays out the form for the current mode: tile backgrounds and check icons, the company-code
     * row versus the optional domain row, and the text of the link under the password. That link
     * reads as forgot-password in company mode and as show/hide-domain in platform mode. In
     * platform mode lineOwner is first hidden, then shown again together with the domain row when
     * showChangeDomain is true.
     */
    @SuppressLint("SetTextI18n")
    private void processModeLogin() {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            if (isLoginAMISVN) {
                lnAMISVN.setBackgroundResource(R.drawable.bg_login_mode_selected);
                lnPlatform.setBackgroundResource(R.drawable.bg_login_mode);
                ivAMISVN.setVisibility(View.VISIBLE);
                ivPlatform.setVisibility(View.GONE);
                rlCompany.setVisibility(View.VISIBLE);
                lineOwner.setVisibility(View.VISIBLE);
                rlDomain.setVisibility(View.GONE);
                tvForgotPassword.setText(getString(R.string.login_forgot_password));
            } else {
                lnAMISVN.setBackgroundResource(R.drawable.bg_login_mode);
                lnPlatform.setBackgroundResource(R.drawable.bg_login_mode_selected);
                ivAMISVN.setVisibility(View.GONE);
                ivPlatform.setVisibility(View.VISIBLE);
                rlCompany.setVisibility(View.GONE);
                lineOwner.setVisibility(View.GONE);
                rlDomain.setVisibility(showChangeDomain ? View.VISIBLE : View.GONE);
                lineOwner.setVisibility(showChangeDomain ? View.VISIBLE : View.GONE);
                tvForgotPassword.setText(showChangeDomain ? getString(R.string.gone_change_domain) : getString(R.string.visible_change_domain));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Common failure reset, run 1500 ms after the call. It restores the button width and caption,
     * hides the spinner and re-enables every input and header icon. Only a non-empty message then
     * goes to processErrorCode; an empty one resets the form and shows nothing.
     */
    private void processButtonLogin(String msgError) {
        new Handler().postDelayed(() -> {
            try {
                animateButtonWidthError();
                fadeOutTextAndProgressDialogError();
                edPin1.setEnabled(true);
                edPin2.setEnabled(true);
                edPin3.setEnabled(true);
                edPin4.setEnabled(true);
                edPin5.setEnabled(true);
                edPin6.setEnabled(true);
                edtOwner.setEnabled(true);
                edtPassword.setEnabled(true);
                edtLogin.setEnabled(true);
                ivInfo.setEnabled(true);
                ivCancel.setEnabled(true);
                // Empty text is passed by every caller except the LOGIN_SYSTEM error, which passes
                // the exception message for parsing.
                if (!MISACommon.isNullOrEmpty(msgError)) {
                    processErrorCode(msgError);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }, 1500);
    }

    /**
     * Creates five IntroFragment pages numbered 1 to 5, on the first call only. The adapter is
     * given the activity's fragment manager, and one page is kept off-screen on each side.
     */
    private void setUpViewPager(ViewPager viewPager) {
        if (viewPagerAdapter == null) {
            fragmentList = new ArrayList<>();
            for (int i = 1; i <= 5; i++) {
                fragmentList.add(new IntroFragment(i));
            }
            viewPagerAdapter = new ViewPagerFragmentAdapter(getActivity().getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Tints the spinner white and shows it; called when the caption fade-out ends.
     */
    private void showProgressDialog() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Company-code submit. It checks the company code, user and trimmed password in that order and
     * flags only the first empty one, so a password of only spaces counts as empty. With all three
     * present it resets title colours and underlines, locks the inputs and header icons, shrinks
     * the button, caches the code under COMPANY and starts getServiceEnv. onGetEnvironmentSuccess
     * is the callback that sends the actual login.
     */
    private void validateLogin() {
        try {
            if (edtOwner.getText().toString().trim().isEmpty()) {
                tvTitleOwnerError.setVisibility(View.VISIBLE);
                tvTitleOwnerError.setText(getString(R.string.is_not_empty, getString(R.string.company_code)));
                tvTitleOwnerError.setTextColor(getResources().getColor(R.color.error));
            } else if (edtLogin.getText().toString().trim().isEmpty()) {
                tvTitleLoginError.setVisibility(View.VISIBLE);
                tvTitleLoginError.setText(getString(R.string.is_not_empty, getString(R.string.user)));
                tvTitleLoginError.setTextColor(getResources().getColor(R.color.error));
            } else if (edtPassword.getText().toString().trim().isEmpty()) {
                tvTitlePasswordError.setVisibility(View.VISIBLE);
                tvTitlePasswordError.setText(getString(R.string.is_not_empty, getString(R.string.password)));
                tvTitlePasswordError.setTextColor(getResources().getColor(R.color.error));
            } else {
                tvTitleLogin.setText(getString(R.string.user));
                tvTitleOwner.setText(getString(R.string.company_code));
                tvTitleOwner.setTextColor(getResources().getColor(R.color.secondary));
                tvTitleLogin.setTextColor(getResources().getColor(R.color.secondary));
                tvTitlePassword.setTextColor(getResources().getColor(R.color.secondary));
                messageError.setVisibility(View.INVISIBLE);
                linePassword.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                lineOwner.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                lineUser.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                edtOwner.setEnabled(false);
                edtPassword.setEnabled(false);
                edtLogin.setEnabled(false);
                ivCancel.setEnabled(false);
                ivInfo.setEnabled(false);
                ContextCommon.animateButtonWidthSuccess(btnLogin, requireContext());
                String companyCode;
                // A hidden form means the remembered account is in use, so its cached company code
                // replaces the field text.
                if (lnLogin.getVisibility() == View.INVISIBLE || lnLogin.getVisibility() == View.GONE) {
                    companyCode = responseLogin.getDataObject().getCompanyCode();
                } else {
                    companyCode = getCompanyCodeFromEditText();
                }
                CacheLogin.getInstance().putString("COMPANY", companyCode);
                mLoginPresenter.getServiceEnv(companyCode);
                fadeOutTextAndProgressDialog();
                KeyboardUtils.hideKeyBoard(getContext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Platform submit. The domain is required only while its row is shown, then the user and
     * trimmed password are checked as in validateLogin. On success it locks the inputs, shrinks
     * the button and calls loginPlatform with the untrimmed user and password texts.
     */
    private void validateLoginPlatform() {
        try {
            if (showChangeDomain && edtDomain.getText().toString().trim().isEmpty()) {
                tvTitleDomainError.setVisibility(View.VISIBLE);
                tvTitleDomainError.setText(getString(R.string.is_not_empty, getString(R.string.domain)));
                tvTitleDomainError.setTextColor(getResources().getColor(R.color.error));
            } else if (edtLogin.getText().toString().trim().isEmpty()) {
                tvTitleLoginError.setVisibility(View.VISIBLE);
                tvTitleLoginError.setText(getString(R.string.is_not_empty, getString(R.string.user)));
                tvTitleLoginError.setTextColor(getResources().getColor(R.color.error));
            } else if (edtPassword.getText().toString().trim().isEmpty()) {
                tvTitlePasswordError.setVisibility(View.VISIBLE);
                tvTitlePasswordError.setText(getString(R.string.is_not_empty, getString(R.string.password)));
                tvTitlePasswordError.setTextColor(getResources().getColor(R.color.error));
            } else {
                tvTitleLogin.setText(getString(R.string.user));
                tvTitleLogin.setTextColor(getResources().getColor(R.color.secondary));
                tvTitlePassword.setTextColor(getResources().getColor(R.color.secondary));
                messageError.setVisibility(View.INVISIBLE);
                linePassword.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                lineUser.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
                edtPassword.setEnabled(false);
                edtLogin.setEnabled(false);
                ivCancel.setEnabled(false);
                ivInfo.setEnabled(false);
                ContextCommon.animateButtonWidthSuccess(btnLogin, requireContext());
                // DOMAIN is cached before the request: the typed host while the row is shown,
                // otherwise a fixed default host.
                if (showChangeDomain) {
                    CacheLogin.getInstance().putString("DOMAIN", edtDomain.getText().toString().trim());
                } else {
                    CacheLogin.getInstance().putString("DOMAIN", "app.vendor.example");
                }
                mLoginPresenter.loginPlatform(new ObjectLogin(edtLogin.getText().toString(), edtPassword.getText().toString()));
                fadeOutTextAndProgressDialog();
                KeyboardUtils.hideKeyBoard(getContext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Flattens the login button's elevation; setElevation exists only from API 21 (LOLLIPOP),
     * hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealButton() {
        btnLogin.setElevation(0);
    }

    /**
     * Click handler bound by ButterKnife for the login button, cancel icon and three host labels.
     * Cancel hides the cancel link and domain presets, resets the link text and slides back to the
     * pager. Each host label only fills the domain field with its fixed host.
     */
    @OnClick({R.id.btn_login, R.id.iv_cancel, R.id.tvDemoAmisApp, R.id.tvAmisApp, R.id.tv_testamissapp})
    public void clickEvent(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btn_login:
                    // Every login press first clears the demo-environment setting, then branches
                    // on the static remembered-login flag.
                    PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                    if (sIsAllowLogin) {
                        loginRemember();
                        lnCancel.setVisibility(View.VISIBLE);
                    } else
                        loginNotRemember();
                    break;
                case R.id.iv_cancel:
                    lnCancel.setVisibility(View.INVISIBLE);
                    tvForgotPassword.setText(getString(R.string.login_forgot_password));
                    lnChooseDomain.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                    clickCancelButton();
                    break;
                case R.id.tvDemoAmisApp:
                    edtDomain.setText("demo-app.vendor.example");
                    break;
                case R.id.tvAmisApp:
                    edtDomain.setText("app.vendor.example");
                    break;
                case R.id.tv_testamissapp:
                    edtDomain.setText("test-app.vendor.example");
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the account-info dialog with the current mode; the choice it returns replaces
     * isLoginAMISVN and re-lays out the form.
     */
    private View.OnClickListener accInfoListener = view -> {
        try {
            MISACommon.disableView(view);
            DialogAccInfo.newInstance(isLoginAMISVN, new DialogAccInfo.DialogListener() {
                @Override
                public void onChoose(boolean isLoginMisaAmis) {
                    try {
                        isLoginAMISVN = isLoginMisaAmis;
                        processModeLogin();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }).show(getActivity().getSupportFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    /**
     * Mode tiles. Choosing company-code mode also clears the cached isLoginMisaAmis flag. Choosing
     * platform mode leaves the flag alone; authCRMCallback sets it only after a successful
     * platform login.
     */
    private View.OnClickListener loginModeListener = view -> {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.lnAMISVN:
                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), false);
                    isLoginAMISVN = true;
                    processModeLogin();
                    break;
                case R.id.lnPlatform:
                    isLoginAMISVN = false;
                    processModeLogin();
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * The link under the password has two roles. In company-code mode it is forgot-password: on
     * the remembered panel (lnLogin INVISIBLE) it uses the cached company and user, and on the
     * full form it needs both fields or else explains through openDialogForgotPass. Results arrive
     * in onSuccessForgotPass. In platform mode it toggles the domain row and updates its own text.
     */
    private View.OnClickListener forgotPassListener = view -> {
        try {
            MISACommon.disableView(view);
            if (isLoginAMISVN) {
                if (lnLogin.getVisibility() == View.INVISIBLE) {
                    JsonObject jsBody = new JsonObject();
                    jsBody.addProperty(EFieldParam.UserName.name(), responseLogin.getDataObject().getUserName());
                    mLoginPresenter.forGotPassword(responseLogin.getDataObject().getCompanyCode(), jsBody);
                } else {
                    if (!MISACommon.isNullOrEmpty(edtOwner.getText().toString()) && !MISACommon.isNullOrEmpty(edtLogin.getText().toString())) {
                        JsonObject jsBody = new JsonObject();
                        jsBody.addProperty(EFieldParam.UserName.name(), edtLogin.getText().toString());
                        mLoginPresenter.forGotPassword(getCompanyCodeFromEditText(), jsBody);
                    } else {
                        openDialogForgotPass();
                    }
                }
            } else {
                if (showChangeDomain) {
                    showChangeDomain = false;
                    rlDomain.setVisibility(View.GONE);
                    lineOwner.setVisibility(View.GONE);
                } else {
                    showChangeDomain = true;
                    rlDomain.setVisibility(View.VISIBLE);
                    lineOwner.setVisibility(View.VISIBLE);
                }
                tvForgotPassword.setText(showChangeDomain ? getString(R.string.gone_change_domain) : getString(R.string.visible_change_domain));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Leaves the PIN panel for the credential inputs, cancel link and mode tiles, and blanks all
     * six boxes. Because the boxes become empty, the shared PIN watcher moves no focus and submits
     * nothing.
     */
    private View.OnClickListener loginOtherListener = view -> {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            lnLoginInput.setVisibility(View.VISIBLE);
            lnTwoFactor.setVisibility(View.GONE);
            lnCancel.setVisibility(View.VISIBLE);
            rlPlatform.setVisibility(View.VISIBLE);
            rlAMISVN.setVisibility(View.VISIBLE);
            edPin1.setText("");
            edPin2.setText("");
            edPin3.setText("");
            edPin4.setText("");
            edPin5.setText("");
            edPin6.setText("");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Blanks the PIN boxes and opens the dialog for choosing another second-factor method for the
     * user typed in the login field. That user is kept in the user field for callServiceSendOTP.
     */
    private View.OnClickListener otpOtherListener = view -> {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            edPin1.setText("");
            edPin2.setText("");
            edPin3.setText("");
            edPin4.setText("");
            edPin5.setText("");
            edPin6.setText("");
            user = edtLogin.getText().toString().trim();
            DialogChangeTwoFactorType.newInstance(user, this.dialogListener).show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Receives the method chosen in DialogChangeTwoFactorType. The masked target replaces the
     * login field text.
     */
    private DialogChangeTwoFactorType.DialogListener dialogListener = new DialogChangeTwoFactorType.DialogListener() {
        @Override
        public void onDone(String phoneNumber, String phoneNumberMask) {
            try {
                edtLogin.setText(phoneNumberMask);
                // Any phoneNumber other than "163" requests a new code and shows the sent-code
                // text with the masked target; "163" selects the authenticator-app text and sends
                // nothing.
                if (!phoneNumber.equalsIgnoreCase("163")) {
                    isAuthenticatorApp = false;
                    callServiceSendOTP();
                } else {
                    isAuthenticatorApp = true;
                }
                tvTwoFactorPhone.setText(isAuthenticatorApp ? getString(R.string.two_layer_auth_desc_app) :
                        Html.fromHtml(String.format(getString(R.string.two_factor_phone_receive), phoneNumberMask)));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        // Same return to the credential inputs as loginOtherListener, triggered from the dialog
        // instead of the link.
        @Override
        public void goToLogin() {
            try {
                KeyboardUtils.hideKeyBoard(getActivity());
                lnLoginInput.setVisibility(View.VISIBLE);
                lnTwoFactor.setVisibility(View.GONE);
                lnCancel.setVisibility(View.VISIBLE);
                rlPlatform.setVisibility(View.VISIBLE);
                rlAMISVN.setVisibility(View.VISIBLE);
                edPin1.setText("");
                edPin2.setText("");
                edPin3.setText("");
                edPin4.setText("");
                edPin5.setText("");
                edPin6.setText("");
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * One watcher shared by all six PIN boxes. afterTextChanged does not say which box changed, so
     * the focused box is taken as the source. A non-empty box moves focus to the next one, e.g.
     * typing into box 3 focuses box 4. In box 6 it hides the keyboard and submits once every box
     * is filled. Empty boxes never move focus or submit.
     */
    private TextWatcher inputPinListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (edPin1.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin1.getText().toString())) {
                        edPin2.requestFocus();
                    }
                } else if (edPin2.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin2.getText().toString()))
                        edPin3.requestFocus();
                } else if (edPin3.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin3.getText().toString()))
                        edPin4.requestFocus();
                } else if (edPin4.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin4.getText().toString()))
                        edPin5.requestFocus();
                } else if (edPin5.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin5.getText().toString()))
                        edPin6.requestFocus();
                } else if (edPin6.isFocused()) {
                    if (!MISACommon.isNullOrEmpty(edPin6.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin1.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin2.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin3.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin4.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin5.getText().toString())
                            && !MISACommon.isNullOrEmpty(edPin6.getText().toString())) {
                        KeyboardUtils.hideKeyBoard(getActivity());
                        checkValidateTwoFactor();
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * First setup step. The form starts closed, and the theme colour is read under its exact key,
     * trailing space included. Both presenters are built on the shared mCompositeDisposable with
     * this fragment as their view. The listener fields are attached, and the test-host label is
     * hidden.
     */
    @Override
    public void initView(View view) {
        isLogin = false;

        // lay mau màu cấu hình
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        mLoginPresenter = new LoginPresenter(this, mCompositeDisposable, getActivity());

        // xu ly callback view
        mainPresenter = new MainPresenter(mCompositeDisposable, "", this, getContext());

        rlRemoveLogin.setVisibility(View.GONE);
        initListener();
        tv_testamissapp.setVisibility(View.GONE);
    }

    /**
     * Second setup step. Builds the intro pager, offers the environment picker on long press in
     * TEST builds, restores the cached login into the fields and installs the field animations. It
     * then opens either the remembered panel or the pager, following sIsAllowLogin, and makes Done
     * on each password field submit.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        try {
            setUpViewPager(viewPagerIntro);
            indicator.initViewPager(viewPagerIntro);

            // Returning false leaves the long press unconsumed.
            ivInfo.setOnLongClickListener(v -> {
                if (PreManager.getInstance().getBuildType() == BuildType.TEST) {
                    openBottomSheet();
                }
                return false;
            });

            // A cached login fills the user, the full name and, unless the last login was a
            // platform one, the company code. If getDataObject throws, an empty Data is used
            // instead.
            String strJsonLogin = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            if (!strJsonLogin.equals("")) {
                responseLogin = new Gson().fromJson(strJsonLogin, ResponseLogin.class);
                Data userLogin = new Data();
                try {
                    userLogin = responseLogin.getDataObject();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                edtOwner.setText(!CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false) ? userLogin.getCompanyCode() : "");
                tvOwnerCrm.setText(userLogin.getFullName());
                edtLogin.setText(userLogin.getUserName());
            }
            animationCodeCompany();
            animationUser();
            animationPassword();
            animationPasswordRemember();

            // The remembered panel starts visible with the pager hidden, so isLogin must already
            // be true; the first login press then submits instead of sliding.
            isLogin = sIsAllowLogin;
            if (isLogin) {
                rlRememberLogin.setVisibility(View.VISIBLE);
                rlViewPager.setVisibility(View.INVISIBLE);
                lnCancel.setVisibility(View.INVISIBLE);
            } else {
                rlRememberLogin.setVisibility(View.GONE);
                rlViewPager.setVisibility(View.VISIBLE);
                lnCancel.setVisibility(View.VISIBLE);
            }
            // Done on the remembered password mirrors loginRemember's submit, except the
            // company-code case calls getLogin with paramLogin directly. paramLogin reads the
            // company and user from responseLogin when the full form is not visible.
            edtPasswordRemember.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (edtPasswordRemember.getText().toString().isEmpty()) {
                        tvTitlePasswordErrorRemember.setVisibility(View.VISIBLE);
                        tvTitlePasswordErrorRemember.setText(getString(R.string.is_not_empty, getString(R.string.password)));
                    } else {
                        ivCancel.setEnabled(false);
                        messageError.setVisibility(View.INVISIBLE);
                        ContextCommon.animateButtonWidthSuccess(btnLogin, getContext());
                        fadeOutTextAndProgressDialog();
                        KeyboardUtils.hideKeyBoard(getContext(), edtPasswordRemember);
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                            mLoginPresenter.loginPlatform(new ObjectLogin(edtLogin.getText().toString(), edtPasswordRemember.getText().toString()));
                        } else {
                            mLoginPresenter.getLogin(paramLogin());
                        }
                    }
                    return true;
                }
                return false;
            });
            // Done on the main password runs the validator of the current mode.
            edtPassword.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isLoginAMISVN) {
                        validateLogin();
                    } else {
                        validateLoginPlatform();
                    }
                    return true;
                }
                return false;
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tapping the background hides the keyboard and clears focus from the four text fields, which
     * also runs their focus-loss styling.
     */
    @OnClick({R.id.layout_login, R.id.lnLogin})
    public void onClickLayoutLogin(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.layout_login:
                case R.id.lnLogin:
                    KeyboardUtils.hideKeyBoard(getContext());
                    edtOwner.clearFocus();
                    edtPasswordRemember.clearFocus();
                    edtPassword.clearFocus();
                    edtLogin.clearFocus();
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Clear buttons empty their field, and the text watchers then hide the title and clear button.
     */
    @OnClick({R.id.rl_remove_owner, R.id.rl_remove_domain, R.id.rl_remove_login, R.id.rl_remove_password, R.id.tv_login_with_account_other})
    public void onViewClicked(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.rl_remove_owner:
                edtOwner.setText("");
                break;
            case R.id.rl_remove_login:
                edtLogin.setText("");
                break;
            case R.id.rl_remove_domain:
                edtDomain.setText("");
                break;
            // Sets AllowLogin to false on the cached account and writes it back into the in-memory
            // responseLogin only; the loginInfo cache is left as is. sIsAllowLogin is cleared, and
            // the remembered panel slides away to the full form. If the last login was a platform
            // one, the layout is refreshed for the current mode.
            case R.id.tv_login_with_account_other:
                Data data = new Data();
                try {
                    data = responseLogin.getDataObject();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                data.setAllowLogin(false);
                responseLogin.setData(MISACommon.convertJsonToObject(
                        MISACommon.convertObjectToJsonString(data), JsonObject.class));

                sIsAllowLogin = false;
                Animation clickUp = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                clickUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lnLogin.setVisibility(View.VISIBLE);
                        rlRememberLogin.setVisibility(View.INVISIBLE);
                        lnCancel.setVisibility(View.VISIBLE);
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                            processModeLogin();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                rlRememberLogin.startAnimation(clickUp);
                break;
            default:
                break;
        }
    }


    /* CALL BACK */

    private LoginModel.ILoginCRMWithMISAAmisCallback authCRMCallback = new LoginModel.ILoginCRMWithMISAAmisCallback() {
        // Completes the platform path after the token exchange. A successful reply with a token is
        // cached as loginInfo together with the platform flag, company, user and encrypted
        // password, and then the permission and token requests follow as in onSuccessLogin. No
        // token, or an unsuccessful reply, resets the button with no message, as loginError does.
        @Override
        public void loginSuccess(String jsonResponse) {
            JsonObject jsonObject = MISACommon.convertJsonToObject(jsonResponse, JsonObject.class);
            // Same pruning of a non-object Data as in processErrorCode, before Gson maps the
            // reply.
            if (jsonObject.get("Data") != null && !jsonObject.get("Data").isJsonObject()) jsonObject.remove("Data");
            ResponseLogin crmResponse = new Gson().fromJson(jsonObject, ResponseLogin.class);
            if (crmResponse.isApiSuccess()) {
                Data data = crmResponse.getDataObject();

                if (StringUtils.checkNullOrEmptyString(data.getToken())) {
                    // có nội dung
                    data.setToken("Bearer " + data.getToken());
                    // The token gets the Bearer prefix, the company code is replaced by the
                    // platform tenant code and the user name comes from the login field.
                    data.setCompanyCode(loginResponsePlatform.getData().getUser().getTenantCode());
                    data.setUserName(edtLogin.getText().toString());

                    crmResponse.setData(MISACommon.convertJsonToObject(
                        MISACommon.convertObjectToJsonString(data), JsonObject.class));
                    //Update Data login
                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(crmResponse));
                    CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);

                    CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), true);
                    CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), loginResponsePlatform.getData().getUser().getTenantCode());
                    CacheLogin.getInstance().putString(EFieldParam.UserName.name(), edtLogin.getText().toString());
                    // The password is taken from whichever panel is visible, the remembered one or
                    // the full form.
                    CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), rlRememberLogin.getVisibility() == View.VISIBLE ? edtPasswordRemember.getText().toString() : edtPassword.getText().toString());

                    // get permission ee
                    mainPresenter.getOwnerPermission();
                    // get token ee
                    String companyCode = loginResponsePlatform.getData().getUser().getTenantCode();
                    mainPresenter.getTokenStringEe(companyCode);
                } else {
                    processButtonLogin("");
                }
            } else {
                processButtonLogin("");
            }
        }

        @Override
        public void loginError(String msg) {
            try {
                processButtonLogin("");
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Continues the company-code flow by sending the login body built by paramLogin.
     */
    @Override
    public void onGetEnvironmentSuccess() {
        mLoginPresenter.getLogin(paramLogin());
    }

    /**
     * Ends the company-code flow when no environment is available: closes any progress dialog,
     * resets the form without an error message and shows a fixed toast.
     */
    @Override
    public void onGetEnvironmentFalse() {
        if (progress != null)
            progress.dismiss();
        processButtonLogin("");
        ToastUtils.showToastTop("Lỗi khởi tạo môi trường !!!");
    }

    /**
     * Platform login step. Keeps the response for authCRMCallback and caches it along with its
     * tenant code and tenant ID; the company name is cached as empty. It then starts the exchange
     * with an empty AuthMISAAmisBody, and the result arrives in authCRMCallback.
     */
    @Override
    public void onLoginMisaAmis(LoginResponse loginResponse) {
        try {
            loginResponsePlatform = loginResponse;
            CacheLogin.getInstance().putString("LOGIN_DATA", MISACommon.convertObjectToJsonString(loginResponse));
            CacheLogin.getInstance().putString("COMPANY_CODE", loginResponse.getData().getUser().getTenantCode());
            CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), loginResponse.getData().getUser().getTenantCode());
            CacheLogin.getInstance().putString("COMPANY_NAME", "");
            CacheLogin.getInstance().putString("TENANT_ID", loginResponse.getData().getUser().getTenantID());

            AuthMISAAmisBody auth = new AuthMISAAmisBody();
            LoginModel.authCRMWithMISSAAMIS(getActivity(), auth, authCRMCallback);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * After a company-code login, requests owner permissions (onSuccessOwnerPermission opens the
     * main screen) and the token for the code cached under COMPANY. It then records the company as
     * an analytics user property.
     */
    @Override
    public void onSuccessLogin() {
        try {
            // get permission ee
            mainPresenter.getOwnerPermission();
            // get token ee
            String companyCode = CacheLogin.getInstance().getString("COMPANY", "");
            mainPresenter.getTokenStringEe(companyCode);
            // Only INVISIBLE, not GONE, counts as the remembered panel here. The field text is
            // otherwise normalised as in getCompanyCodeFromEditText.
            if (lnLogin.getVisibility() == View.INVISIBLE) {
                companyCode = responseLogin.getDataObject().getCompanyCode();
            } else {
                companyCode = edtOwner.getText().toString().toLowerCase().trim();
                if (companyCode.contains(".tenant.example")){
                    companyCode = companyCode.split("\\.tenant\\.example")[0];
                }
            }
            FirebaseAnalyticsCommon.logUserProperties(getActivity(), "Company", companyCode.toLowerCase());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Final step of both flows: stores the permission list as JSON, starts MainActivity with
     * movefromLogin set and finishes the host activity, so it leaves the back stack.
     */
    @Override
    public void onSuccessOwnerPermission(List<OwnerPermissionObject> ownerPermissions) {
        try {
            CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(ownerPermissions));
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("movefromLogin", true);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only the forgot-password call shows a progress dialog from here.
     */
    @Override
    public void onBeginCallApi(String funtionName) {
        try {
            if (funtionName.equalsIgnoreCase(EKeyAPI.FORGOT_PASS.name())) {
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Routes errors by call name. funtionName must name an EKeyAPI constant, because valueOf
     * throws on anything else. A failed login passes the exception message to processButtonLogin
     * for parsing. Names other than the two handled cases are ignored.
     */
    @Override
    public void onErrorCallApi(String funtionName, Throwable error) {
        if (progress != null)
            progress.dismiss();
        switch (EKeyAPI.valueOf(funtionName)) {
            case LOGIN_SYSTEM:
                processButtonLogin(error != null ? error.getMessage() : "");
                break;
            case OWNER_PERMISSION:
                try {
                    CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), "");
                    new Handler().postDelayed(() -> {
                        animateButtonWidthError();
                        fadeOutTextAndProgressDialogError();
                        edtOwner.setEnabled(true);
                        edtPassword.setEnabled(true);
                        edtLogin.setEnabled(true);
                        ivInfo.setEnabled(true);
                        ivCancel.setEnabled(true);
                    }, 1500);
                    // A license_expires or max_user message opens LicenseActivity with that
                    // message; any other error shows the no-permission toast. An error that is not
                    // an HttpException fails the cast, and the catch shows the same toast.
                    if (error != null && (((HttpException) error).message().equalsIgnoreCase("license_expires") || ((HttpException) error).message().equalsIgnoreCase("max_user"))) {
                        Intent intentLicense = new Intent(getActivity(), LicenseActivity.class);
                        intentLicense.putExtra("ERROR_TYPE", ((HttpException) error).message());
                        intentLicense.putExtra("CANCELABLE", true);
                        getActivity().startActivity(intentLicense);
                    } else
                        ToastUtils.showToastTop(getString(R.string.no_premission_system_error));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                    ToastUtils.showToastTop(getString(R.string.no_premission_system_error));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forgot-password result. With no Data but an error string present, that string is shown as a
     * toast.
     */
    @Override
    public void onSuccessForgotPass(JsonObject data) {
        try {
            if (progress != null)
                progress.dismiss();
            if (data.get("Data") != null && !data.get("Data").isJsonNull()) {
                JsonObject dataJson = data.get("Data").getAsJsonObject();
                // IsMISAId true opens the account provider's reset page in a browser with the
                // URL-encoded user name. Any other Data opens the company reset page built from
                // the company-code field.
                if (dataJson.get("IsMISAId") != null && dataJson.get("IsMISAId").getAsBoolean()) {
                    String url = "https://id.vendor.example/account/forgotpassword?returnUrl=%2Fconnect&username=" + Uri.encode(dataJson.get("UserName").getAsString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    goToForgotPassWeb(getCompanyCodeFromEditText());
                }
            } else if (data.get("error") != null) {
                ToastUtils.showToastTop(data.get("error").getAsString());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Resets the button, then hands the platform response, the trimmed user and the password from
     * whichever panel is visible to TernantCompanyActivity.
     */
    @Override
    public void openTernantActivity(LoginResponse loginResponse) {
        try {
            processButtonLogin("");
            Intent intent = new Intent(getActivity(), TernantCompanyActivity.class);
            intent.putExtra("RESPONSE_LOGIN", loginResponse);
            intent.putExtra("LOGIN_USER", edtLogin.getText().toString().trim());
            intent.putExtra("LOGIN_PASS", rlRememberLogin.getVisibility() == View.VISIBLE ? edtPasswordRemember.getText().toString() : edtPassword.getText().toString());
            getActivity().startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Logs one screen-view event to Firebase Analytics with the class name as the screen name.
     * Setting logFirebaseScreenDone blocks further logs on later resumes while it stays true.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if(!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Detaches the main presenter from this view after the base class has torn the view down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainPresenter != null)
            mainPresenter.onDetachView();
    }
}
