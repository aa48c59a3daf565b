/*
 * Feedback screen: the user picks one of three feedback kinds, types text and sends it through a
 * CommonPresenter that is built with this fragment as its view. initView loads the cached login
 * JSON into responseLogin, reads the theme value, selects the error-report kind and ties the Send
 * button's enabled state to the text field. The chosen kind lives in feedBackType and is read only
 * by sendFeedBack when it builds the FeedbackCust payload. onBeginCallApi shows a progress dialog
 * for INSERT_FEEDBACK. onErrorCallApi and onSuccessInsertFeedBack dismiss it, and the success path
 * also pops this fragment. Other buttons open a web page, a mail composer, or a companion app,
 * falling back to its store listing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.setting.FeedBackItem;
import vn.com.cyretro.amiscrmmisajsc.model.setting.FeedbackCust;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;

public class DeveloperSuggestionsFragment extends BaseFragment implements ICommonListContact.View {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rl_notification_error)
    RelativeLayout rlNotificationError;
    @BindView(R.id.tv_notification_bug)
    TextView tvNotificationBug;
    @BindView(R.id.rl_add_function)
    RelativeLayout rlAddFunction;
    @BindView(R.id.tv_add_function)
    TextView tvAddFunction;
    @BindView(R.id.rl_requires_improvement)
    RelativeLayout rlRequiresImprovement;
    @BindView(R.id.tv_requires_improvement)
    TextView tvRequiresImprovement;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rl_toggle_button)
    RelativeLayout rlToggleButton;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_app_support)
    RelativeLayout rlAppSupport;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_misa_support)
    ImageView ivMisaSupport;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * Package id of the companion app, used both for the install check and for the launch or store
     * intent.
     */
    private static final String PACKAGENAME = "vn.com.cyretro.misasupport";
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_send_to_email)
    TextView tvSendToEmail;

    /**
     * Theme value read in initView. The focus methods pass it to ThemeColorEvent to pick
     * backgrounds and text colours, so it must be set before any of them run.
     */
    int colorCache;
    /**
     * Parsed in initView and left null if the cache check fails. In that case sendFeedBack does
     * nothing, and the email button's dereference throws into its catch, so no mail opens.
     */
    ResponseLogin responseLogin;

    /**
     * Feedback kind sent to the server: 2 for error (the initial value), 1 for add function, 0 for
     * requires improvement. Only the three focus methods change it.
     */
    int feedBackType = 2;
    private CommonPresenter mCommonPresenter;
    /**
     * Unset until the first INSERT_FEEDBACK begins, which is why both dismiss paths check for
     * null.
     */
    private CustomProgress progress;

    /**
     * neu nut them moi
     */
    private void enableAddButton(EditText edt) {
        // Sets Send's initial state from the current text using
        // StringUtils.checkNullOrEmptyString, then adds a watcher that updates it on every edit.
        // It is called once, from initView, and each call would add another listener.
        try {
            if (!StringUtils.checkNullOrEmptyString(edt.getText().toString())) {
                tvSend.setEnabled(false);
                tvSend.setTextColor(getContext().getResources().getColor(R.color.over_white));
            } else {
                tvSend.setEnabled(true);
                tvSend.setTextColor(getContext().getResources().getColor(R.color.color_white));
            }
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher trims first, so text made only of spaces, such as "  ", counts
                    // as empty and keeps Send disabled.
                    if (edt.getText().toString().trim().isEmpty()) {
                        tvSend.setEnabled(false);
                        tvSend.setTextColor(getContext().getResources().getColor(R.color.over_white));
                    } else {
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * focus tính năng
     */
    private void focusButtonFunction() {
        // Highlights the add-function row with a theme-coloured fill and white text, and resets
        // the other two rows to their inactive backgrounds with theme-coloured text. Each focus
        // method sets all six views, so one row ends up active whatever was selected before.
        try {
            feedBackType = 1;
            rlRequiresImprovement.setBackgroundResource(ThemeColorEvent.ascUnActive(colorCache));
            tvRequiresImprovement.setTextColor(ThemeColorEvent.changeThemeResource(getContext(),colorCache));
            rlAddFunction.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            tvAddFunction.setTextColor(Color.WHITE);
            rlNotificationError.setBackgroundResource(ThemeColorEvent.descUnActive(colorCache));
            tvNotificationBug.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * focus yêu cầu cải tiến
     */
    private void focusButtonRequires() {
        try {
            // Kind 0. Here the add-function row is cleared to transparent rather than given a
            // drawable.
            feedBackType = 0;
            rlRequiresImprovement.setBackgroundResource(ThemeColorEvent.ascActive(colorCache));
            tvRequiresImprovement.setTextColor(getResources().getColor(R.color.white));
            rlAddFunction.setBackgroundColor(Color.TRANSPARENT);
            tvAddFunction.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            rlNotificationError.setBackgroundResource(ThemeColorEvent.descUnActive(colorCache));
            tvNotificationBug.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * focus thong bao
     */
    private void focusNotification() {
        try {
            // Kind 2, the field's initial value. initView calls this method so the buttons match
            // that default.
            feedBackType = 2;
            rlRequiresImprovement.setBackgroundResource(ThemeColorEvent.ascUnActive(colorCache));
            tvRequiresImprovement.setTextColor(ThemeColorEvent.changeThemeResource(getContext(),colorCache));
            rlAddFunction.setBackgroundColor(Color.TRANSPARENT);
            tvAddFunction.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            rlNotificationError.setBackgroundResource(ThemeColorEvent.descActive(colorCache));
            tvNotificationBug.setTextColor(Color.WHITE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static DeveloperSuggestionsFragment newInstance() {
        // The arguments bundle is empty, and none of the code here reads it.
        Bundle args = new Bundle();
        DeveloperSuggestionsFragment fragment = new DeveloperSuggestionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isPackageInstalled() {
        // getPackageInfo throws NameNotFoundException when the package is absent, and the catch
        // turns that into false. getActivity() must be non-null, so this needs an attached
        // fragment.
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(PACKAGENAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * open misa support app
     */
    private void openMisaSupportApp() {
        try {
            Intent LaunchIntent = getActivity().getPackageManager()
                    .getLaunchIntentForPackage(PACKAGENAME);
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher entry, so the store listing is opened through a market: URI instead. If
            // nothing handles that URI, startActivity throws and the catch below handles it.
            if (LaunchIntent == null) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + PACKAGENAME));
                startActivity(goToMarket);
            } else {
                // Starts the companion app in its own task rather than on this one.
                LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(LaunchIntent);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * gui phan hoi
     */
    private void sendFeedBack() {
        // Sends nothing when login info was not loaded. The payload holds the full name, a fixed
        // app code, the company code twice, a device string built from Build fields, feedBackType,
        // the literal "5", the trimmed text and the user name. Gson turns a plain object into a
        // JSON object, so the cast holds.
        if (responseLogin != null) {
            String deviceInfo = " PRODUCT " + Build.PRODUCT + " -  BRAND " + Build.BRAND + "- MODEL " + Build.MODEL + " -  VERSION " + Build.VERSION.RELEASE;
            FeedbackCust feedbackCust = new FeedbackCust(responseLogin.getDataObject().getFullName(), "AMIS_CRM_2_MOBILE",
                    responseLogin.getDataObject().getCompanyCode(), deviceInfo, responseLogin.getDataObject().getCompanyCode(),
                    feedBackType, "5", edtContent.getText().toString().trim(), responseLogin.getDataObject().getUserName());
            FeedBackItem feedBackItem = new FeedBackItem(feedbackCust);
            JsonElement jsonElement = new Gson().toJsonTree(feedBackItem);
            mCommonPresenter.insertFeedBack((JsonObject) jsonElement);
        }
    }

    /**
     * xem lich su phan hoi
     */
    private void viewFeedBackHistory() {
        try {
            // Opens a fixed feedback-history address in the in-app web view. Its query values are
            // constants, not taken from responseLogin.
            ContextCommon.openWebView(getActivity(), "https://feedback.example/Feedback/services/FeedbackService.svc/json/GetCustomerFeedbackLink?userapp=tenant.example&username=user-0001");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_developer_suggestion;
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter uses the base class's mCompositeDisposable, so it must exist before
            // any send.
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), "");
            // The login JSON defaults to empty and is parsed only when checkNullOrEmptyString
            // returns true, the same test that enables Send in enableAddButton.
            String jsonProduct = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            if (StringUtils.checkNullOrEmptyString(jsonProduct))
                responseLogin = new Gson().fromJson(jsonProduct, ResponseLogin.class);
            // The key, trailing space included, is looked up exactly, and an absent key yields 0.
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            // Runs after colorCache is read, because the focus methods paint the buttons with it.
            focusNotification();
            // The error label is substituted into content_hint_suggestion and rendered as HTML.
            // onViewClicked rebuilds the hint the same way whenever a kind is picked.
            edtContent.setHint(Html.fromHtml(getString(R.string.content_hint_suggestion, getTextHintError())));
            // The label depends on whether the companion app is installed, but both labels lead to
            // the same click handling.
            if (isPackageInstalled()) {
                tvSetting.setText(getString(R.string.tv_open));
            } else {
                tvSetting.setText(getString(R.string.tv_setting));
            }
            enableAddButton(edtContent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBeginCallApi(String key) {
        // valueOf throws IllegalArgumentException for a key that names no EKeyAPI constant. Only
        // INSERT_FEEDBACK shows a dialog; other keys do nothing.
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(key);
        switch (eKeyAPI) {
            case INSERT_FEEDBACK:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }
    }

    @OnClick({R.id.rl_bottom_suggest_history, R.id.rl_send_email})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_bottom_suggest_history:
                    viewFeedBackHistory();
                    break;
                case R.id.rl_send_email:
                    // Subject is a fixed tag, the bracketed company code and feedback_product. A
                    // null responseLogin throws here, and the catch below absorbs it.
                    String subject = "[CRM2Mobile_Feedback]" + "[" + responseLogin.getDataObject().getCompanyCode() + "]" + getString(R.string.feedback_product);
                    // feedback_info is filled with full name, user name, Build.PRODUCT,
                    // Build.MODEL and the literal "5", in that order.
                    String content = getString(R.string.feedback_info,
                            responseLogin.getDataObject().getFullName(),
                            responseLogin.getDataObject().getUserName(),
                            Build.PRODUCT,
                            Build.MODEL, "5");
                    // The recipient is whatever text tv_email currently shows.
                    ContextCommon.sendContentMail(getContext(), tvEmail.getText().toString(), subject, content);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(key);
        switch (eKeyAPI) {
            case INSERT_FEEDBACK:
                // Only dismisses the dialog. The fragment stays open, so the typed text remains
                // for another try.
                if (progress != null)
                    progress.dismiss();
                break;
        }
    }

    @Override
    public void onSuccessInsertFeedBack() {
        // Closes the dialog, then pops the fragment, which discards the typed text.
        if (progress != null)
            progress.dismiss();
        fragmentNavigation.popFragment();

    }

    @OnClick({R.id.rl_requires_improvement, R.id.rl_add_function, R.id.rl_notification_error, R.id.tv_cancel, R.id.rl_app_support, R.id.tv_send, R.id.tv_guide, R.id.rl_setting})
    public void onViewClicked(View view) {
        // Picking a kind both repaints the buttons and swaps the hint. Add function and requires
        // improvement share the content_hint_requires template, while the error kind uses
        // content_hint_suggestion. Unlike onClick, this handler has no try/catch.
        switch (view.getId()) {
            case R.id.rl_requires_improvement:
                focusButtonRequires();
                edtContent.setHint(Html.fromHtml(getString(R.string.content_hint_requires, getTextHintRequeires())));
                break;
            case R.id.rl_add_function:
                focusButtonFunction();
                edtContent.setHint(Html.fromHtml(getString(R.string.content_hint_requires, getTextHintFunc())));
                break;
            case R.id.rl_notification_error:
                focusNotification();
                edtContent.setHint(Html.fromHtml(getString(R.string.content_hint_suggestion, getTextHintError())));
                break;
            case R.id.tv_cancel:
                fragmentNavigation.popFragment();
                break;
            case R.id.rl_app_support:
            // The support row and the setting row both launch the companion app or its store page.
            case R.id.rl_setting:
                openMisaSupportApp();
                break;
            case R.id.tv_send:
                // A disabled Send receives no clicks, so this runs only under enableAddButton's
                // rules, and sendFeedBack still returns silently without login info.
                sendFeedBack();
                break;
            case R.id.tv_guide:
                ContextCommon.openWebView(getActivity(), "helpsupport.example");
                break;
        }
    }

    /**
     * Each of the three hint helpers returns only the label that onViewClicked or initView
     * substitutes into a hint template.
     */
    private String getTextHintError() {
        return getString(R.string.feedback_error);
    }

    private String getTextHintFunc() {
        return getString(R.string.feedback_function);
    }

    private String getTextHintRequeires() {
        return getString(R.string.feedback_required);
    }
}
