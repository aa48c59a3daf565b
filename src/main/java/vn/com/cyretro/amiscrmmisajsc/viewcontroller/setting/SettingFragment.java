/*
 * Drives the settings screen: a RecyclerView of setting sections whose row, switch, theme and
 * logout clicks come back from the adapter and are dispatched by SettingEnum to nested screens,
 * bottom-sheet pickers, external intents, data sync, cache clearing and logout. Chosen values go
 * into CacheSetting, and theme and font choices travel over EventBus as ThemeColorEvent and
 * FontEvent to subscribers registered in initView, this fragment included. Theme index, font and
 * language cached in initView are the baseline for the change flags that clickBack reads to choose
 * between popping, finishing the activity or asking to restart. The fragment is also the view of
 * three presenters; it handles layout sync, owner permissions and logout itself and forwards most
 * other callbacks to shared helpers. Nesting is by level: newInstance puts level and title in the
 * arguments and the section list in an instance field that is also stored in a shared static.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.CommonViewCallbacks;
import unnamed.AuthEventHandler;
import unnamed.ActivityEventHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.app.AppController;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.LanguageUtils;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetstring.BaseBottomSheetString;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EFont;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ELanguage;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickLogoutApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSettingApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSwitchItem;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CheckRestrictionsOpenActivityRunTimeAndroidQ;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.FontEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.ListCompanyFragment;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter.SettingAppAdapter;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;

/**
 * Serves as view for the common-list, login and main presenters and as the single listener for the
 * adapter's switch, row, theme and logout clicks and for the restart prompt, so all those paths
 * end in methods of this class.
 */
public class SettingFragment extends BaseFragment implements ICommonListContact.View, ILoginContact.View, IMainContact.View, IClickSwitchItem, IClickSettingApp, IClickThemeApp, IClickLogoutApp, BaseDialogView.IClickAskRemoveCommon {
    private static final int PERMISSION_REQUEST_CODE = 111444;
    @BindView(R.id.rcv_setting_app)
    RecyclerView rcvSettingApp;
    @BindView(R.id.tv_setting)
    BaseToolBarTextView tvSetting;
    @BindView(R.id.view_search)
    BaseSearchView viewSearch;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ln_setting)
    LinearLayout lnSetting;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Shared by every instance. newInstance replaces it; initData falls back to it only when the
     * fragment has no list of its own.
     */
    private static List<AppSettingSection> settingSectionList;
    /**
     * List shown by this instance; only newInstance sets it, so it is null on an instance the
     * system recreated.
     */
    private List<AppSettingSection> sectionList;
    private SettingAppAdapter adapter;
    private MainPresenter mainPresenter;
    private ImageView mIvCheck;
    private LoginPresenter mLoginPresenter;
    /**
     * Read from the LEVEL argument and left at 0 when there are no arguments; level 1 makes back
     * pop this fragment, any other level makes back finish the activity or ask to restart.
     */
    private int mLevel;
    /**
     * Activity window kept from initView so theme events can recolour the status, title and
     * navigation bars.
     */
    private Window window;
    /**
     * Most recent clear-cache sheet; the four click listener fields dismiss whatever this points
     * to, so it must be set before any of them can run.
     */
    private BottomSheetDialog clearCacheDialog;
    /**
     * Values as cached when the view was built; later choices are compared with these, so picking
     * the starting value again turns the matching change flag back off.
     */
    private int colorCache;
    private String fontCache;
    private String languageCache;
    /**
     * Read by clickBack: at a level other than 1, any true flag makes leaving ask to restart
     * instead of just finishing.
     */
    private boolean changeThemeColor = false;
    private boolean changeFont = false;
    private boolean changeLanguage = false;
    CommonPresenter mCommonPresenter;
    /**
     * Created in onBeginCallApi for the layout-time request and dismissed on its success or its
     * error.
     */
    CustomProgress progress;
    private BaseDialogView baseDialogView;
    LanguageUtils languageUtils;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(View view) {
        try {
            viewSearch.setBackgroundSearch(R.drawable.background_border_5dp_white);
            // All three presenters share the base fragment's disposable container, so their
            // requests are tied to its lifetime.
            mainPresenter = new MainPresenter(mCompositeDisposable, "", this, getActivity());
            mLoginPresenter = new LoginPresenter(this, mCompositeDisposable, getActivity());
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), "");
            languageUtils = new LanguageUtils(getContext());
            // Applies the stored locale before the title and other texts are set below.
            languageUtils.loadLocale();
            window = getActivity().getWindow();

            // Clearing translucent status and letting the window draw system bar backgrounds is
            // what allows the bar colour calls in OnThemeColorEvent to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Registered here and unregistered only in onDestroy, so this fragment receives its
            // own FontEvent and ThemeColorEvent posts as well as those from other places.
            EventBus.getDefault().register(this);
            tvSetting.setTextStyleBold();
            // The key has a trailing space; every read and write of the theme index in this class
            // uses this exact string, and a key without the space would be a different entry.
            // Defaults are index 0, the default font and ELanguage.vi.
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            fontCache = CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name());
            languageCache = CacheSetting.getInstance().getString(SettingEnum.generalSettingLanguage.getKeyCache(), ELanguage.vi.name());
            Bundle bundle = getArguments();
            if (bundle != null) {
                mLevel = bundle.getInt("LEVEL");
                // Without a TITLE argument the title falls back to the setting string, which at
                // level 1 lets the search bar show.
                tvSetting.setText(bundle.getString("TITLE", getContext().getString(R.string.setting)));
                // The search bar is only shown on the top-level settings screen
                if (mLevel == 1) {
                    // Nested screens pushed from the layout and contact rows are also level 1 but
                    // carry the row's name as title, so this comparison keeps the search bar off
                    // on them.
                    if (tvSetting.getText().equals(getString(R.string.setting))) {
                        viewSearch.setVisibility(View.VISIBLE);
                        rlSearch.setVisibility(View.VISIBLE);
                    } else {
                        viewSearch.setVisibility(View.GONE);
                        rlSearch.setVisibility(View.GONE);
                    }
                } else {
                    viewSearch.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void initData() {
        try {
            rcvSettingApp.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSettingApp.setHasFixedSize(true);
            // Created empty on first use so the adapter never gets null; an instance without its
            // own list shows the static one, which holds the list passed to the most recent
            // newInstance call of any instance.
            if (settingSectionList == null)
                settingSectionList = new ArrayList<>();
            if (sectionList == null)
                sectionList = settingSectionList;


            // The adapter receives mLevel, and this fragment is set as every one of its click
            // listeners, so switch, row, theme and logout clicks all arrive in the methods below.
            adapter = new SettingAppAdapter(getContext(), sectionList, mLevel);
            adapter.setiClickSwitchItem(this);
            adapter.setiClickSettingApp(this);
            adapter.setiClickThemeApp(this);
            adapter.setiClickLogoutApp(this);
            rcvSettingApp.setAdapter(adapter);
            // Every change of the query text re-filters the adapter's rows.
            viewSearch.setOnAffterTextChangeQuery(query -> {
                adapter.filterOnText(query);
            });
            // Any touch on the list hides the keyboard and takes focus off the search field;
            // returning false leaves the touch unconsumed so scrolling and row clicks still work.
            rcvSettingApp.setOnTouchListener((view, motionEvent) -> {
                InputMethodManager inputManager = (InputMethodManager) getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                        0);
                viewSearch.clearFocus();
                return false;
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_app;
    }

    /**
     * Goes back; asks to restart the app when theme, font or language changed
     */
    @OnClick(R.id.iv_back)
    public void clickBack() {
        // Level 1 screens are pushed onto the navigation stack by this fragment, so back only pops
        // them.
        if (mLevel == 1) {
            fragmentNavigation.popFragment();
        } else {
            if (changeThemeColor || changeFont||changeLanguage) {
                String title;

                // Only one name reaches the prompt: theme takes precedence over font and font over
                // language, so if font and language both changed the font title is used.
                if (changeThemeColor) {
                    title = getString(R.string.color_theme_title);
                } else if (changeFont) {
                    title = getString(R.string.type_text_title);
                } else title = getString(R.string.language_title);
                // The same title fills both placeholders of the prompt string; the answer comes
                // back to askRemoveCommon.
                baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_recreate_app, title, title), getString(R.string.app_name));
                baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                baseDialogView.setiClickAskRemoveCommon(this);
                baseDialogView.show();
            } else {
                // Nothing changed, so the host activity closes without setting a result.
                getActivity().finish();
            }
        }
    }


    @Override
    public void onClickSwitch(int position, SwitchButton s, boolean isChecked, SettingEnum settingEnum) {
        // Stores the new state under the row's own cache key, so each switch row persists
        // independently of the others.
        if (isChecked) {
            CacheSetting.getInstance().putBoolean(settingEnum.getKeyCache(), true);
        } else {
            CacheSetting.getInstance().putBoolean(settingEnum.getKeyCache(), false);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClickSettingViewHolder(View v, int position, List<SettingEnum> list, TextView tvItemTitle) {
        try {
            // The clicked view id matters only for the help row, where it chooses between two
            // actions.
            int id = v.getId();
            SettingEnum settingEnum = list.get(position);
            switch (settingEnum) {
                case chooseCompany:
                    // Adds the company list on top of this screen with animation type 1.
                    fragmentNavigation.addFragment(ListCompanyFragment.newInstance(), TypeAnimFragment.TYPE_1, ListCompanyFragment.class.getSimpleName(), true);
                    break;
                case help:
                    //Open UserManual
                    if (id == R.id.layout_select) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/guide/"));
                        startActivity(browserIntent);
                        break;
                    }
                    // Open the support app, or its store page when it is not installed
                    Intent intentLaucher = getActivity().getPackageManager().getLaunchIntentForPackage("com.example.helpdesk");
                    // getLaunchIntentForPackage also returns null when the package has no launcher
                    // entry, which likewise leads to the store page.
                    if (intentLaucher == null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.helpdesk")));
                    } else {
                        // NEW_TASK starts the other app in its own task rather than on top of this
                        // one.
                        intentLaucher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentLaucher);
                    }
                    break;
                case share:
                    shareApplication();

                    break;
                case feedback:

                    // Replaces this screen instead of adding over it, unlike the nested settings
                    // screens.
                    fragmentNavigation.replaceFragment(DeveloperSuggestionsFragment.newInstance(), TypeAnimFragment.TYPE_2, DeveloperSuggestionsFragment.class.getSimpleName(), true);

                    break;

                case rating:
                    ratingApplication();

                    break;
                case layout:
                    // Pushes a nested settings screen at level 1 with this row's second-level list
                    // and the row's name as title, so back pops it and its search bar stays
                    // hidden.
                    fragmentNavigation.addFragment(newInstance(AppSettingManager.getSettingLevelTwo(settingEnum), 1, settingEnum.getNameEnumVi()), TypeAnimFragment.TYPE_1, SettingFragment.class.getSimpleName(), true);

                    break;
                // The environment, mail, calendar, contact display, sync calendar, contact
                // override, call history, multi barcode, stock by lot and calling rows all share
                // openBottomSheet; language and font use their own pickers because they also set
                // change flags and re-theme.
                case generalSettingEnvironment:
                    openBottomSheet(settingEnum, tvItemTitle);

                    break;
                case generalSettingLanguage:
                    openBottomSheetLanguage(settingEnum, tvItemTitle);

                    break;
                case generalSettingFont:
                    openBottomSheetFontSetting(settingEnum, tvItemTitle);

                    break;
                case generalSettingMail:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case generalSettingCalendar:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case generalSettingSyncData:
                    // Runs with no sheet; progress and completion come back through
                    // onBeginCallApi, onSuccessTimeUpdateLayout and onErrorCallApi.
                    syncData();
                    break;
                case generalSettingClearCache:
                    openClearCacheDialog();
                    break;

                case generalSettingUsePasscode:
                    fragmentNavigation.replaceFragment(LockFragment.newInstance(), TypeAnimFragment.TYPE_1, LockFragment.class.getSimpleName(), true);
                    break;
                case contactDisplayFormat:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case generalSettingSyncCalendar:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case contactOverride:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case generalSettingHistoryCall:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case contact:
                    fragmentNavigation.addFragment(newInstance(AppSettingManager.getSettingLevelTwo(settingEnum), 1, settingEnum.getNameEnumVi()), TypeAnimFragment.TYPE_1, SettingFragment.class.getSimpleName(), true);

                    break;
                case generalSetting:
                    // Opens a separate SettingActivity for the general settings; the request is
                    // started from the host activity, so the result for request code 1 goes to
                    // that activity, not to this fragment.
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("enumSettingPutExtra", settingEnum);
                    getActivity().startActivityForResult(intent, 1);


                    break;

                case moduleSetting:

                    fragmentNavigation.addFragment(SettingModuleFragment.newInstance(), TypeAnimFragment.TYPE_1, SettingModuleFragment.class.getSimpleName(), true);

                    break;
                case generalSettingUseMultiBarCode:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                case generalSettingStockByLot:
                    openBottomSheet(settingEnum, tvItemTitle);

                    break;
                case logFile:
                    logFileViaEmail();
                    break;
                case receiveStringeeCalling:
                    openBottomSheet(settingEnum, tvItemTitle);
                    break;
                default:
                    break;
            }


        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Sends the log file through the Gmail app
     */
    private void logFileViaEmail() {
        try {
            // The log sits in a folder inside the app's private files directory; a missing folder
            // and a missing file show the same toast and nothing is sent.
            File filePath = new File(requireContext().getFilesDir(), "CRM2LOGGER");
            if (!filePath.exists()) {
                ToastUtils.showToastTop(getString(R.string.not_found_file_log));
                return;
            }
            File fileDetailsPath = new File(filePath, "Android_Crm2_fileLog.txt");
            if (!fileDetailsPath.exists()) {
                ToastUtils.showToastTop(getString(R.string.not_found_file_log));
                return;
            }
            // FileProvider resolves this only when a provider with authority package name plus
            // .provider is declared and its paths cover the log folder; the content URI lets the
            // mail app read the private file.
            Uri uriFile = FileProvider.getUriForFile(requireContext(), requireActivity().getApplicationContext().getPackageName() + ".provider", fileDetailsPath);

            // Fixed label written into the report body.
            String version = "R5";
            Intent intentEmail = new Intent(Intent.ACTION_SEND);
            intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@support.example"});
            // The subject embeds the company code of the current section, so a current section
            // must exist for this line to succeed.
            intentEmail.putExtra(Intent.EXTRA_SUBJECT, "[CRM2][" + AuthCredential.Companion.getCurrentSection().getCompanyCode() + "] G\u1eedi th\u00f4ng b\u00e1o l\u1ed7i cho Example Corp");
            // Body lines after the separator: brand, device name and model, Android release, the
            // label above, server host with its https prefix removed, the user's full name and an
            // empty phone slot.
            String stringBody = String.format("\n\n\n---\nDevice: %s %s(%s)\nOS: Android %s\nVersion: %s\nDomain: %s\nName: %s\nPhone: %s", android.os.Build.BRAND, ContextCommon.getDeviceName(), Build.MODEL, android.os.Build.VERSION.RELEASE, version, DevEnvironment.getInstance().getBaseURL().replace("https://", ""), CurrentUser.getInstance().getFullName(), "");
            intentEmail.putExtra(Intent.EXTRA_TEXT, stringBody);
            // The message/rfc822 type limits handlers to mail clients and setPackage narrows that
            // to one package; if it is not installed, startActivity throws and the catch below
            // reports it.
            intentEmail.setType("message/rfc822");
            intentEmail.setPackage("com.google.android.gm");
            intentEmail.putExtra(Intent.EXTRA_STREAM, uriFile);
            startActivity(intentEmail);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Applies the chosen font style with the cached theme color
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnFontEvent(FontEvent event) {
        try {
            // This local shadows the field: it takes the theme index cached now, not the one from
            // initView, so a colour picked earlier on this screen is kept.
            int colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            String fontApp = event.getFont();

            // Any value other than the default font name picks the other style family with the
            // same colour index.
            if (fontApp.equals(EFont.fontDefault.name())) {
                requireActivity().setTheme(FontEvent.getFontDefault(colorCache));

            } else {
                requireActivity().setTheme(FontEvent.getFontNeosans(colorCache));

            }
            // Rows are rebound so they show the values stored with the new choice.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Applies the chosen theme color to the toolbar and system bars
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void OnThemeColorEvent(ThemeColorEvent event) {
        try {

            // The event's colour index drives every resource lookup below and is then written back
            // as the cached theme index.
            int themeColor = event.getColor();

            toolbar.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), themeColor));
            // Status, title and navigation bars share one colour resource; these window calls need
            // API 21, hence the RequiresApi on this method and on initView.
            window.setStatusBarColor(ContextCompat.getColor(getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(themeColor)));
            window.setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(themeColor)));
            window.setNavigationBarColor(ContextCompat.getColor(getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(themeColor)));
            // Written only after the bars are coloured, so a failing lookup above leaves the
            // previous index cached.
            CacheSetting.getInstance().putInt("CHANGE THEME APP SETTING ", themeColor);

            // The cached font decides which of the two style sets the colour is applied in,
            // mirroring OnFontEvent.
            String fontApp = CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name());

            if (fontApp.equals(EFont.fontDefault.name())) {
                getActivity().setTheme(ThemeColorEvent.changeThemeStyleDefault(themeColor));

            } else {
                getActivity().setTheme(ThemeColorEvent.changeThemeStyleNeosans(themeColor));

            }
            adapter.notifyDataSetChanged();


        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void openBottomSheetLanguage(SettingEnum settingEnum, TextView tvItemTitle) {
        try {
            BaseBottomSheetString baseBottomSheetString = new BaseBottomSheetString();
            baseBottomSheetString.setList(settingEnum.getListChooseFieldBottonSheet());
            baseBottomSheetString.setSettingEnum(settingEnum);
            baseBottomSheetString.setiClickString((setting, position) -> {
                // Compared with the language cached at initView, so choosing another language and
                // then the first one again leaves the flag false.
                changeLanguage = !setting.equals(languageCache);
                CacheSetting.getInstance().putString(settingEnum.getKeyCache(), setting);
                tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                // The click arrives on the main thread, so OnFontEvent runs before post returns
                // and re-applies the current font and colour before the locale is switched.
                EventBus.getDefault().post(new FontEvent(CacheSetting.getInstance().getString(SettingEnum.generalSettingFont.getKeyCache(), EFont.fontDefault.name())));
                // The rebind after the locale switch lets rows resolve their texts again under the
                // new language.
                languageUtils.setLocal(setting);
                adapter.notifyDataSetChanged();
                baseBottomSheetString.dismiss();
            });

            baseBottomSheetString.show(getActivity().getSupportFragmentManager(), baseBottomSheetString.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openBottomSheetFontSetting(SettingEnum settingEnum, TextView tvItemTitle) {
        try {
            BaseBottomSheetString baseBottomSheetString = new BaseBottomSheetString();
            baseBottomSheetString.setList(settingEnum.getListChooseFieldBottonSheet());
            baseBottomSheetString.setSettingEnum(settingEnum);
            baseBottomSheetString.setiClickString((setting, position) -> {
                // Compared with the font cached at initView; when the host is SettingActivity the
                // flag is copied there as well so both sides agree.
                changeFont = !setting.equals(fontCache);
                if (getActivity() instanceof SettingActivity) {
                    ((SettingActivity) getActivity()).setChangeFont(changeFont);
                }
                CacheSetting.getInstance().putString(settingEnum.getKeyCache(), setting);
                tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                // The chosen font, not the cached one, travels in the event; OnFontEvent applies
                // it together with the cached colour.
                EventBus.getDefault().post(new FontEvent(setting));
                baseBottomSheetString.dismiss();
            });
            baseBottomSheetString.show(getActivity().getSupportFragmentManager(), baseBottomSheetString.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens a bottom sheet to choose the value of a setting
     *
     * @param settingEnum    bottomSheet String
     * @param tvItemTitle
     */
    private void openBottomSheet(SettingEnum settingEnum, TextView tvItemTitle) {
        try {
            BaseBottomSheetString baseBottomSheetString = new BaseBottomSheetString();
            baseBottomSheetString.setList(settingEnum.getListChooseFieldBottonSheet());
            baseBottomSheetString.setSettingEnum(settingEnum);
            baseBottomSheetString.setiClickString((setting, position) -> {

                // The three yes/no settings store a boolean that is true only when the chosen text
                // equals the yes string ignoring case; every other choice stores false.
                if (settingEnum == SettingEnum.generalSettingUseMultiBarCode) {
                    tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                    CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingUseMultiBarCode.getKeyCache(), setting.equalsIgnoreCase(getString(R.string.yes)));
                } else if (settingEnum == SettingEnum.generalSettingStockByLot) {
                    tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                    CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingStockByLot.getKeyCache(), setting.equalsIgnoreCase(getString(R.string.yes)));
                } else if (settingEnum == SettingEnum.receiveStringeeCalling) {
                    // The restriction-check event is posted before the value is saved, whichever
                    // option was chosen.
                    EventBus.getDefault().post(new CheckRestrictionsOpenActivityRunTimeAndroidQ());
                    tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                    CacheSetting.getInstance().putBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), setting.equalsIgnoreCase(getString(R.string.yes)));
                } else {
                    // Other settings store the chosen text as a string under their own key, and
                    // the same text is also written under the fixed key below, replacing whatever
                    // any earlier choice put there.
                    CacheSetting.getInstance().putString(settingEnum.getKeyCache(), setting);
                    tvItemTitle.setText(settingEnum.getItemChooseFieldBottomSheet(setting));
                    CacheSetting.getInstance().putString("CACHE SAVE KEY LANGUAGE", setting);
                    // Only the two sync modes that write call entries into the calendar start the
                    // permission check; other choices skip it.
                    if (settingEnum == SettingEnum.generalSettingSyncCalendar && (setting.equalsIgnoreCase(SaveCallAuto.showdialogsave.name()) || setting.equalsIgnoreCase(SaveCallAuto.autosave.name()))) {
                        checkPermissionCalendar();
                    }
                }
                baseBottomSheetString.dismiss();
            });

            baseBottomSheetString.show(getActivity().getSupportFragmentManager(), baseBottomSheetString.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Method checkPermissionCalendar
     * Check per mission
     */
    private void checkPermissionCalendar() {
        try {
            // Does nothing when both calendar permissions are already granted.
            if (!ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) || !ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                boolean writeCalendarPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean readCalendarPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR);

                boolean shouldShowWrite = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean shouldShowRead = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_CALENDAR);


                // When a rationale should be shown for either permission, a custom dialog naming
                // the permission is shown instead of the system prompt; otherwise the system
                // prompt is requested directly.
                if (shouldShowWrite || shouldShowRead) {
                    StringBuilder builderPermissionName = new StringBuilder();
                    // Inside the outer check at least one permission is missing, so this append
                    // always runs and the substring below removes just the trailing comma and
                    // space; a ten-character name becomes twelve characters here and is cut back
                    // to ten.
                    if (!writeCalendarPermission || !readCalendarPermission) {
                        builderPermissionName.append(getString(R.string.permission_calendar)).append(", ");
                    }

                    DialogPermission.newInstance(getActivity(), builderPermissionName.toString().substring(0, builderPermissionName.length() - 2)).show(getActivity().getSupportFragmentManager());

                } else {
                    requestCalendartPermission();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void requestCalendartPermission() {
        // Asks for both calendar permissions in one prompt with request code 3; the result is
        // delivered to the activity passed in.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 3);
    }


    /**
     * Level and title travel in the arguments; the list is kept on the instance and in the shared
     * static field.
     */
    public static SettingFragment newInstance(List<AppSettingSection> settingSectionList, int level, String title) {
        Bundle bundle = new Bundle();
        SettingFragment fragment = new SettingFragment();
        bundle.putInt("LEVEL", level);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        // Only level and title survive in the arguments, so an instance recreated by the system
        // shows the list from the most recent call of this method.
        fragment.sectionList = settingSectionList;
        SettingFragment.settingSectionList = settingSectionList;
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The null check covers an initView that failed before the presenter was created.
        super.onDestroyView();
        if (mainPresenter != null) {
            mainPresenter.onDetachView();
        }
    }

    @Override
    public void onSentEventShowNotification(int codeNotification) {
        ActivityEventHelper.onSentEventShowNotification(this, codeNotification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; after this the theme and font events no longer
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reset settings: when the host is SettingActivity, clears every CacheSetting entry and
     * rebuilds the general settings screen with change flags so that back offers a restart.
     */
    private View.OnClickListener clearCacheSettingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (getActivity() instanceof SettingActivity) {
                    CacheSetting.getInstance().clearAll();
                    // Clearing brings the theme index back to its default 0, so a change is
                    // reported exactly when the index cached at initView was non-zero: 3 gives
                    // true, 0 gives false. Font is judged the same way against the default font
                    // name.
                    boolean isChannageThemeColor = colorCache == 0 ? false : true;
                    boolean isChannageFont = !fontCache.equalsIgnoreCase(EFont.fontDefault.name());
                    ((SettingActivity) getActivity()).setChangeTheme(isChannageThemeColor);
                    ((SettingActivity) getActivity()).setChangeFont(isChannageFont);
                    SettingEnum settingEnum = SettingEnum.generalSetting;
                    // The new screen is level 2, so its back button goes through the restart check
                    // rather than popping.
                    SettingFragment fragment = SettingFragment.newInstance(AppSettingManager.getSettingLevelTwo(settingEnum), 2, settingEnum.getNameEnumVi());
                    fragment.setChangeThemeColor(isChannageThemeColor);
                    fragment.setChangeFont(isChannageFont);
                    ((SettingActivity) getActivity()).addFragment(fragment, TypeAnimFragment.TYPE_NONE, SettingFragment.class.getSimpleName(), false);
                }
                // Dismissed in every host, including when no reset took place.
                clearCacheDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Clear data: opens a second dialog to confirm and closes the bottom sheet at once.
     */
    private View.OnClickListener clearCacheDataListener = new View.OnClickListener() {
        private void onConfirmClearData(BaseDialogView _dialogDeleteCallLogs, boolean isCancel) {
            if (isCancel) {
                _dialogDeleteCallLogs.dismiss();
            } else {
                _dialogDeleteCallLogs.dismiss();
                // The push token is read before the clear and written back after it, so it is the
                // only entry of this store that survives.
                String pushToken = PrefrenceSetting.getInstance().getString(EKeyCache.pushToken.name(), "");
                PrefrenceSetting.getInstance().clear();
                //lưu toke firebase db
                PrefrenceSetting.getInstance().putString(EKeyCache.pushToken.name(), pushToken);
                PreferenceHelper.getInstance().clear();
                // Under SettingActivity the activity ends with RESULT_OK for whichever activity
                // started it for a result; in any other host the activity finishes and
                // MainActivity is started anew.
                if (getActivity() instanceof SettingActivity) {
                    Intent resultIntent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        }

        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);

                // The confirm dialog stays on screen after the sheet behind it is dismissed a few
                // lines below.
                BaseDialogView dialogClearData = new BaseDialogView(getActivity(), getString(R.string.clear_cache_data_confirm), getString(R.string.app_name));
                dialogClearData.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogClearData.setiClickAskRemoveCommon(isCancel -> {
                    onConfirmClearData(dialogClearData, isCancel);
                });
                dialogClearData.show();

                clearCacheDialog.dismiss();

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private View.OnClickListener clearCacheDataNoInternetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                clearCacheDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                clearCacheDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * A new sheet is built on each open and kept in clearCacheDialog, and its four rows are wired
     * to the shared listener fields.
     */
    private void openClearCacheDialog() {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.clear_cache_dialog, null);
            clearCacheDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            clearCacheDialog.setContentView(sheetView);

            View frmClearCacheSetting = clearCacheDialog.findViewById(R.id.frmClearCacheSetting);
            View frmClearCacheData = clearCacheDialog.findViewById(R.id.frmClearCacheData);
            View frmClearCacheDataNoInternet = clearCacheDialog.findViewById(R.id.frmClearCacheDataNoInterNet);
            View frmCancel = clearCacheDialog.findViewById(R.id.frmCancel);


            frmClearCacheSetting.setOnClickListener(clearCacheSettingListener);
            frmClearCacheData.setOnClickListener(clearCacheDataListener);
            frmClearCacheDataNoInternet.setOnClickListener(clearCacheDataNoInternetListener);
            frmCancel.setOnClickListener(cancelListener);

            clearCacheDialog.show();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void ratingApplication() {
        try {

            // Tries the store app through the market scheme; NO_HISTORY drops the store page from
            // the stack once the user leaves it, and MULTIPLE_TASK with NEW_DOCUMENT open it as a
            // task of its own, which needs API 21.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public void setChangeThemeColor(boolean changeThemeColor) {
        this.changeThemeColor = changeThemeColor;
    }

    public void setChangeFont(boolean changeFont) {
        this.changeFont = changeFont;
    }

    private void shareApplication() {
        try {
            // Shares the store web link as plain text through any app that accepts ACTION_SEND; no
            // chooser is wrapped around the intent.
            String _shareBody = "http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, _shareBody);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fires three reloads at once; only the layout-time request shows progress, and its reply
     * drives onSuccessTimeUpdateLayout.
     */
    private void syncData() {
        //reload
        mainPresenter.getOwnerPermission();
        // The company code comes from the login cache and is empty when none is stored.
        mainPresenter.getTokenStringEe(CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
        mainPresenter.getTimeUpdateLayout();
    }

    @Override
    public void onSuccessTimeUpdateLayout(List<LayoutManagerItem> listTime) {
        // The progress dialog exists only if onBeginCallApi saw this request, so the success toast
        // appears only then.
        if (progress != null) {
            progress.dismiss();
            ToastUtils.showToastTop(getString(R.string.sync_data_success_mes));
        }
        for (LayoutManagerItem timeItem : listTime) {
            // Layout codes are mapped to module names, and names with no matching module are
            // skipped, which keeps EModule.valueOf below from throwing.
            String moduleName = EModule.covnertModuleName(timeItem.getLayoutCode());
            if (EModule.checkContainModule(moduleName)) {
                String timeUpdate = EModule.valueOf(moduleName).getTimeUpdateFormLayout();
                // When the stored update time passes this check, both times are reformatted to one
                // pattern and compared as text; otherwise the layout is loaded without any
                // comparison.
                if (StringUtils.checkNullOrEmptyString(timeUpdate)) {
                    String serverTimeUpdateStr = DateTimeUtils.convertServerDateTimeToOtherFormat(timeItem.getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                    timeUpdate = DateTimeUtils.convertServerDateTimeToOtherFormat(timeUpdate, "yyyy-MM-dd'T'HH:mm:ss");

                    // Reload the form layout only when the server version changed
                    if (!serverTimeUpdateStr.equalsIgnoreCase(timeUpdate)) {
                        mCommonPresenter.loadFormLayout(moduleName, timeItem.getModifiedDate());
                    }
                } else {
                    mCommonPresenter.loadFormLayout(moduleName, timeItem.getModifiedDate());
                }
            }
        }
    }


    @Override
    public void onClickThemeApp(View v, int position, List<EnumTheme> appThemeList, ImageView ImgViewCheck) {
        try {
            // The theme index is the row position, compared with the index cached at initView:
            // starting from 0, picking 2 sets the flag and picking 0 again clears it.
            changeThemeColor = position != colorCache;
            if (getActivity() instanceof SettingActivity) {
                ((SettingActivity) getActivity()).setChangeTheme(changeThemeColor);
            }
            // Stored before the event is posted, but OnThemeColorEvent then stores the value the
            // event carries.
            CacheSetting.getInstance().putInt("CHANGE THEME APP SETTING ", position);
            EnumTheme enumTheme = appThemeList.get(position);
            ImgViewCheck.setColorFilter(ThemeColorEvent.changeThemeResource(getContext(), position));
            // The click runs on the main thread, so this fragment's OnThemeColorEvent completes
            // before post returns; setTheme on the next line therefore runs last and its style is
            // the one left set.
            EventBus.getDefault().post(new ThemeColorEvent(ThemeColorEvent.returnStatusCacheTheme(enumTheme.getThemeColor())));
            getActivity().setTheme(enumTheme.getStyleTheme());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * These common-list callbacks are handed to CommonViewCallbacks together with this fragment;
     * the screen adds no handling of its own to them.
     */
    @Override
    public void onSuccessFavoriteGridLayout() {
        CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
    }

    @Override
    public void onSuccessFormLayout() {
        CommonViewCallbacks.onSuccessFormLayout(this);
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
        CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, dataItem);
    }

    @Override
    public void onSuccessConvertInfo(String info, List dataItemList, ItemCommonObject data, int id, String ref_type) {
        CommonViewCallbacks.onSuccessConvertInfo(this, info, dataItemList, data, id, ref_type);
    }

    @Override
    public void onSuccessCommonListData(int totalRecord, List data, List fieldNameDisplay, HashMap dataTagFilter, boolean isLoadMore, ItemFilterCRMObject itemFilterObject) {
        CommonViewCallbacks.onSuccessCommonListData(this, totalRecord, data, fieldNameDisplay, dataTagFilter, isLoadMore, itemFilterObject);
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int position) {
        CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, position);

    }

    @Override
    public void onSuccessOwnerPermission(List<OwnerPermissionObject> listOwnerPer) {
        // Stores the permission list as JSON in the login cache; processLogout blanks this same
        // key.
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(listOwnerPer));
    }

    @Override
    public void onSuccessLoadDataFilter(List dataObject) {
        CommonViewCallbacks.onSuccessLoadDataFilter(this, dataObject);
    }

    @Override
    public void onSuccessGetUserList(List data, String keysearch) {
        CommonViewCallbacks.onSuccessGetUserList(this, data, keysearch);
    }

    @Override
    public void onSuccessSearchList(String keySearch, List data, boolean isLoadMore) {
        CommonViewCallbacks.onSuccessSearchList(this, keySearch, data, isLoadMore);
    }

    @Override
    public void onSuccessSearchProductStock(String keySearch, List data, boolean isSearchPriceBook) {
        CommonViewCallbacks.onSuccessSearchProductStock(this, keySearch, data, isSearchPriceBook);
    }

    @Override
    public void onSuccessGetStock(ArrayList data) {
        CommonViewCallbacks.onSuccessGetStock(this, data);
    }

    @Override
    public void onProductQuantityInStock(String[] productIds, boolean isInStock) {
        CommonViewCallbacks.onProductQuantityInStock(this, productIds, isInStock);
    }

    @Override
    public void onSuccessGetOrganizationChildren(String organizationId) {
        CommonViewCallbacks.onSuccessGetOrganizationChildren(this, organizationId);
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity organizationEntity) {
        CommonViewCallbacks.onSuccessGetOrganizationUnit(this, organizationEntity);
    }

    @Override
    public void onBeginCallService() {
        CommonViewCallbacks.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        CommonViewCallbacks.onCallServiceDone(this);
    }

    @Override
    public void onSuccessInsertFeedBack() {
        CommonViewCallbacks.onSuccessInsertFeedBack(this);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimit, String contactId) {
        CommonViewCallbacks.onSaveDebtLimitWhenCreateOrder(this, debtLimit, contactId);
    }

    @Override
    public void onGetEnvironmentSuccess(ListTenantItem data) {

    }

    @Override
    public void onGetEnvironmentFalse() {
    }

    @Override
    public void onLoginMisaAmis(LoginResponse data) {
        // Login callbacks are passed on to AuthEventHandler with this fragment.
        AuthEventHandler.onLoginMisaAmis(this, data);
    }

    @Override
    public void onGetEnvironmentPlatformSuccess(boolean isOpenGCRMSystem) {
    }

    @Override
    public void onSuccessLogin() {
        AuthEventHandler.onSuccessLogin(this);
    }

    @Override
    public void onSuccessForgotPass(JsonObject data) {
        AuthEventHandler.onSuccessForgotPass(this, data);
    }

    @Override
    public void onSuccessLoadOwner(OwnerData data) {
        AuthEventHandler.onSuccessLoadOwner(this, data);
    }

    @Override
    public void openTernantActivity(LoginResponse data) {
        AuthEventHandler.openTernantActivity(this, data);
    }

    @Override
    public void onGetEnvironmentSuccess() {
    }

    @Override
    public void onSuccessLogOut() {
        // A completed server logout and a failed one, reported as LOGOUT_SYSTEM in onErrorCallApi,
        // both end in the same local logout.
        processLogout();
    }

    @Override
    public void onErrorCallApi(String key, Throwable e) {
        // EKeyAPI.valueOf throws IllegalArgumentException for a key that is not a constant name;
        // keys other than the two handled cases are ignored.
        switch (EKeyAPI.valueOf(key)) {

            case LOGOUT_SYSTEM:
                processLogout();
                break;
            case GET_TIME_UPDATE_LAYOUT:
                // Closes the sync progress on failure without any toast.
                if (progress != null) {
                    progress.dismiss();
                }
                break;
        }

    }

    @Override
    public void onBeginCallApi(String key) {
        // Only the layout-time request opens a progress dialog; other keys show nothing here.
        switch (EKeyAPI.valueOf(key)) {
            case GET_TIME_UPDATE_LAYOUT:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }

    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void askRemoveCommon(boolean isCancel) {
        // Answer to the restart prompt from clickBack: cancel keeps the screen open, confirm ends
        // the activity with RESULT_OK.
        if (isCancel) {
            baseDialogView.dismiss();
        } else {
            baseDialogView.dismiss();
            Intent resultIntent = new Intent();
            requireActivity().setResult(Activity.RESULT_OK, resultIntent);
            requireActivity().finish();
        }
    }

    @Override
    public void onClickLogoutApp() {
        try {
            // Confirming hands off to the login presenter, whose success and LOGOUT_SYSTEM error
            // both reach processLogout; the dialog is closed either way.
            BaseDialogView _dialogDeleteCallLogs = new BaseDialogView(requireContext(), getString(R.string.are_you_sure_logout), getString(R.string.app_name));
            _dialogDeleteCallLogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            _dialogDeleteCallLogs.setiClickAskRemoveCommon(isCancel -> {
                if (!isCancel) {
                    mLoginPresenter.processLogout();
                }
                _dialogDeleteCallLogs.dismiss();
            });
            _dialogDeleteCallLogs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddStringeeCallingRecordSuccess() {
        CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
    }

    @Override
    public void onUpgradeApp() {
        ActivityEventHelper.onUpgradeApp(this);
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        CommonViewCallbacks.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onShowWarningSaveAction(boolean isCallError, int totalCall) {
        CommonViewCallbacks.onShowWarningSaveAction(this, isCallError, totalCall);
    }

    /**
     * Clears the session data and opens the login screen
     */
    public void processLogout() {
        try {
            // Stops the location sync service before any cached data is touched.
            MISACommon.cancelSyncLocationService(getActivity());
            // The cached login JSON is parsed and written back with an empty token, keeping the
            // rest of the login info, from which the employee id is also copied below.
            String loginInfoJson = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), "");
            PreferenceHelper.getInstance().putString("Bottom menu main menu", "");
            PreferenceHelper.getInstance().putString("bottom navigation main menu", "");
            // Gson returns null for an empty string, so with no cached login the next line throws
            // and the catch ends the logout there, before the login screen opens.
            ResponseLogin responseLogin = new Gson().fromJson(loginInfoJson, ResponseLogin.class);
            responseLogin.getData().addProperty("token", "");
            CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(responseLogin));
            CacheLogin.getInstance().putString("id cache user", responseLogin.getDataObject().getEmployeeid());
            CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), false);
            // Marks the current section as not authenticated before the caches are wiped.
            AuthCredential.Companion.getCurrentSection().setAuth(false);
            MISACommon.logViaEmail("RE_LOGIN", "5. logout");
            vn.com.cyretro.amiscrmmisajsc.activity.MainPresenter.unregisterStringee();
            MISACache.getInstance().clearAll();
            CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), "");
            // Once every cache and the app data are cleared, the login screen opens with the
            // LOGOUT CRM extra and the current activity finishes.
            AppController.INSTANCE.clearAppData(false);
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("LOGOUT CRM", true);
            startActivity(intent);
            requireActivity().finish();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
