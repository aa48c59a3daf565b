/*
 * Hosts the main screen: a view pager of tab fragments with swiping turned off, driven by a bottom
 * navigation bar whose menu items, pages and mListMainMenuRoot entries share the same index. In
 * setUpViewPager the first four tabs come either from the EModule default list or from a menu list
 * saved as JSON in preferences, and the fifth is the Other module. initView creates the
 * presenters, registers on EventBus, loads cached module display names, builds the tabs, and then
 * starts the organization, layout-time and common-setting requests. CallBack and the
 * CallBackOtherFragmentEvent subscriber later rewrite listFragment in place and refresh the
 * adapter. The unread-notification count, whether it comes from the presenter or from EventBus, is
 * shown as a badge on a Notification tab in the first four slots, or otherwise on the Other tab.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityEventHelper;
import unnamed.ApiSuccessNotifier;
import unnamed.CommonViewCallbacks;
import unnamed.NotificationCallbackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.MISAViewPager;
import vn.com.cyretro.amiscrmmisajsc.customview.SwipeDirection;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackListMenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackOtherFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ClickOtherFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ScrollFirstRecyclerviewEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ModuleDisplayEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.INotification;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.SettingFragmentV2;

public class MainFragment extends BaseFragment implements IMainContact.View, INotification.View, ICommonListContact.View, ICallBackListMenuDetailObject, BottomNavigationAdapter.OnClickBottomNavigation {
    /**
     * Static, so it is shared by every instance and holds whatever the last newInstance call set;
     * initData reads it to skip the owner-permission request when the screen opens straight after
     * login.
     */
    public static boolean sIsFromLogin;
    /**
     * initView turns swiping off, so pages change only through setCurrentItem calls from the
     * navigation bar, the callbacks and the EventBus subscribers.
     */
    @BindView(R.id.view_pager)
    MISAViewPager viewPager;
    @BindView(R.id.navBottomView)
    BottomNavigationView navBottomView;
    @BindView(R.id.v_line_bottomtab)
    View vLineBottomTab;

    private Window window;
    /**
     * Last unread-notification count received; showBadgeNoti shows it as the badge number and
     * hides the badge when it is zero or negative.
     */
    private int countNoti = 0;
    /**
     * Read from CacheSetting with a key that ends in a space, so anything that writes this setting
     * must use exactly the same string; it defaults to 0.
     */
    int colorTheme;
    private CustomProgress progressHUD;
    /**
     * Built once in setUpViewPager over listFragment; CallBack and OnCallBackOtherFragmentEvent
     * call setCheck(false) on it and then notifyDataSetChanged.
     */
    ViewPagerAdapter viewPagerAdapter;
    MainPresenter mainPresenter;
    CommonPresenter mCommonPresenter;
    /**
     * Tab fragments in page order; CallBack and OnCallBackOtherFragmentEvent clear and refill this
     * same list before notifying the adapter.
     */
    List<BaseFragment> listFragment;
    /**
     * EModule constant names from EModule.getListFragment(); only the first four are used, and
     * only when no menu has been saved, so the list must hold at least four valid names.
     */
    List<String> listFragmentCache;
    private NotificationPresenter notificationPresenter;
    public static final int REQUEST_RECREATE_ACTIVITY = 1;
    PreSettingManager utils;
    /**
     * Parallel to the bottom menu: entry i has the display name and name field of menu item i and
     * page i. The navigation listener matches titles against it, and the badge logic searches it
     * by name field.
     */
    private List<MenuDetailObject> mListMainMenuRoot;
    /**
     * Server-provided display names per layout code, loaded from cache in initView; while it is
     * empty, getModuleDisplayName returns each enum's default name.
     */
    private ArrayList<ModuleDisplayEntity> listModuleDisplay = new ArrayList<>();

    /**
     * Serializes the list to JSON with Gson and stores it under the given key; getArrayList reads
     * a list back from preferences.
     */
    private void saveArrayList(List<MenuDetailObject> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        PreferenceHelper.getInstance().putString(key, json);
    }

    public List<MenuDetailObject> getArrayList(String key) {
        Gson gson = new Gson();
        // A missing key yields the default "", which Gson parses to null; setUpViewPager takes
        // that null as meaning no saved menu and falls back to the default tabs.
        String json = PreferenceHelper.getInstance().getString(key, "");
        // The anonymous TypeToken subclass captures the full generic type, so Gson builds
        // MenuDetailObject elements rather than generic maps.
        Type type = new TypeToken<ArrayList<MenuDetailObject>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Lấy cây đơn vị
     */
    private void callServiceGetAllOrganization() {
        // Fetches the organization tree through the "Report" router. Only a successful response
        // with a non-empty list is written to cacheListAllOrganization as JSON; failed or empty
        // responses and errors leave any earlier cache in place.
        try {
            Disposable dis = MainRouter.getInstance(getActivity(), "Report").getReportOrganizationAccessLevel(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI mRes = new ResponseAPI(result);
                    Type type3 = new TypeToken<ArrayList<OrganizationEntity>>() {
                    }.getType();
                    if (mRes.isSuccessApi()) {
                        ArrayList<OrganizationEntity> listOrg = MISACommon.convertJsonStringToList(mRes.getData(), type3);
                        if (listOrg != null && !listOrg.isEmpty()) {
                            PreSettingManager.getInstance().setString(EKeyCache.cacheListAllOrganization.name(), MISACommon.convertObjectToJsonString(listOrg));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

            }, true);
            // The router may return null, so only a real subscription is added to
            // mCompositeDisposable, where it is tracked with the fragment's other subscriptions.
            if (dis != null) {
                mCompositeDisposable.add(dis);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * True when no selected report organization was cached before the request. The async callback
     * reads it to decide whether the first organization must be selected.
     */
    private boolean isGetNew;
    /**
     * The cached selected report organization; it stays null when the cache holds nothing or holds
     * the "empty" marker string.
     */
    private OrganizationEntity currentOrganization = null;

    /**
     * Restores the cached report organization first, then requests the accessible list and
     * reconciles the two in the callback. For example, with no cache the first returned
     * organization is marked selected and cached; with a cached ID the cache is replaced only if
     * that ID is not found in the returned tree.
     */
    private void callServiceGetOrganizationAccessReport() {
        try {
            // Starts true, and any non-empty cached string, including the "empty" marker, switches
            // it back to false below.
            isGetNew = true;
            final String organizationEntitySave = PreSettingManager.getInstance().getString(EKeyCache.cacheReportOrganizationAccess.name(), "");
            if (!MISACommon.isNullOrEmpty(organizationEntitySave)) {
                //nếu là empty thì sẽ ko add vào variable
                if (!organizationEntitySave.equalsIgnoreCase("empty")) {
                    currentOrganization = MISACommon.convertJsonToObject(organizationEntitySave, OrganizationEntity.class);
                }
                isGetNew = false;
            }
            Disposable dis = MainRouter.getInstance(getActivity(), "Report").getReportOrganizationAccessLevel(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI mRes = new ResponseAPI(result);
                    Type type1 = new TypeToken<ArrayList<OrganizationEntity>>() {
                    }.getType();
                    if (mRes.isSuccessApi()) {
                        ArrayList<OrganizationEntity> listOrg = MISACommon.convertJsonStringToList(mRes.getData(), type1);
                        if (listOrg != null && !listOrg.isEmpty()) {
                            // The full list is cached on every successful non-empty response,
                            // before the selection is decided.
                            PreSettingManager.getInstance().setString(EKeyCache.cacheListReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(listOrg));
                            // No earlier selection: mark the first root organization selected and
                            // store it as the current report organization.
                            if (isGetNew) {
                                //nên set đơn vị là lá đầu tiên nếu là ko user đăng nhập ko có cache organization report
                                listOrg.get(0).setSelected(true);
                                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(listOrg.get(0)));
                            } else {
                                // currentOrganizationNotInList returns true when the cached ID is
                                // found. For example, cached ID 7 with a tree root 1 whose
                                // children include 7 returns true and keeps the cache; if no node
                                // has ID 7 the first root replaces it.
                                if (!currentOrganizationNotInList(listOrg)) {
                                    listOrg.get(0).setSelected(true);
                                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(listOrg.get(0)));
                                }
                            }
                        } else {
                            //set selectd là empty
                            if (!isGetNew) {
                                // An empty or null list with an earlier selection stores the
                                // "empty" marker and clears the list cache; with no earlier
                                // selection nothing is written.
                                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");
                                PreSettingManager.getInstance().setString(EKeyCache.cacheListReportOrganizationAccess.name(), "");
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

            }, false);
            if (dis != null) {
                mCompositeDisposable.add(dis);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Depth-first search of the tree by ID, recursing into each node's non-empty children. It
     * returns true at the first node whose ID equals currentOrganization's and false when nothing
     * matches; a handled exception also gives false.
     */
    private boolean currentOrganizationNotInList(ArrayList<OrganizationEntity> list) {
        try {
            //đệ qui check coi current organization có nằm trong cây đơn vị ko
            for (OrganizationEntity item : list) {
                if (currentOrganization.getID() == item.getID()) {
                    return true;
                }
                if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                    if (currentOrganizationNotInList(item.getChildren())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;

    }

    /**
     * The flag goes into the static sIsFromLogin and not into the bundle, so the arguments stay
     * empty and the flag does not travel with saved fragment state.
     */
    public static MainFragment newInstance(boolean isFromLogin) {
        Bundle args = new Bundle();
        sIsFromLogin = isFromLogin;
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {
        try {
            // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning the window and
            // the bottom bar; onResume applies it again on each resume.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // Owner permission is requested only when the screen is not reached from login; a
            // failure comes back in onErrorCallApi under OWNER_PERMISSION.
            if (!sIsFromLogin) {
                mainPresenter.getOwnerPermission();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void initView(View view) {
        try {
            // Registration must come before any event post, because the fragment listens for its
            // own CallBackCountNotiEvent and the tab-update events.
            EventBus.getDefault().register(this);
            // Each presenter is created only when its field is null, so a recreated view reuses
            // the existing presenters; all three share mCompositeDisposable.
            if (mainPresenter == null) {
                mainPresenter = new MainPresenter(mCompositeDisposable, "", this, getContext());
            }
            if (notificationPresenter == null) {
                notificationPresenter = new NotificationPresenter(getContext(), mCompositeDisposable, this);
            }
            if (mCommonPresenter == null) {
                mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), "");
            }
            // The count arrives in onSuccessNewNotificationCount, which sets the badge and passes
            // the count to the main presenter.
            notificationPresenter.newNotificationCount(true);
            utils = PreSettingManager.getInstance();
            colorTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            viewPager.setAllowedSwipeDirection(SwipeDirection.NONE);

            // Display names must be loaded before setUpViewPager, because getModuleDisplayName
            // reads listModuleDisplay to title each tab.
            String listModuleDisplayCache = PreSettingManager.getInstance().getString(EKeyCache.cacheModuleDisplay.name(), "");
            if (!MISACommon.isNullOrEmpty(listModuleDisplayCache)) {
                Type type = new TypeToken<List<ModuleDisplayEntity>>() {
                }.getType();
                listModuleDisplay = new Gson().fromJson(listModuleDisplayCache, type);
            }
            setUpViewPager(viewPager);
            // Posts a ScrollFirstRecyclerviewEvent on each page change, including changes made
            // through setCurrentItem.
            viewPager.addOnPageChangeListener(onPageChangeListener);
            // Maps a selected menu item to a page by comparing its title with the display names in
            // mListMainMenuRoot; the first equal name wins, so two tabs with the same name both
            // open the lower index.
            navBottomView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    int i = 0;
                    for (i = 0; i < mListMainMenuRoot.size(); i++) {
                        if (mListMainMenuRoot.get(i).getDisplayName().equals(item.getTitle())) {
                            break;
                        }
                    }
                    // no matching tab: fall back to the first one
                    if (i >= mListMainMenuRoot.size()) {
                        i = 0;
                    }
                    MISACommon.disableView(view);
                    viewPager.setCurrentItem(i, false);
                    // Pages 0 and 4 also post HideTabEventBus(true); every selected page then
                    // posts its index in ScrollFirstRecyclerviewEvent, in addition to the one
                    // onPageSelected posts when the page actually changes.
                    if (i == 4 || i == 0) {
                        EventBus.getDefault().post(new HideTabEventBus(true));
                    }
                    EventBus.getDefault().post(new ScrollFirstRecyclerviewEvent(i));
                    return true;
                }
            });
            // These requests run in parallel; their results come back in the organization
            // callback, onSuccessTimeUpdateLayout and the common-setting callback.
            callServiceGetAllOrganization();
            mainPresenter.getTimeUpdateLayout();
            mainPresenter.getCommonSetting();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume as well as in initData, so the mode is restored when the
        // fragment returns to the foreground.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * khởi tạo các tab
     *
     * @param viewPager
     */
    private void setUpViewPager(ViewPager viewPager) {
        // Builds the tabs while viewPagerAdapter is null or the pager has no adapter yet. Once the
        // pager has its adapter, later calls, such as the one from CallBack, change nothing.
        if (viewPagerAdapter == null || viewPager.getAdapter() == null) {


            // Both lists are created fresh and the menu is cleared, so after this block page i,
            // menu item id i and mListMainMenuRoot entry i all describe the same module.
            listFragment = new ArrayList<>();
            mListMainMenuRoot = new ArrayList<>();
            listFragmentCache = EModule.getListFragment();
            navBottomView.getMenu().clear();
            // null means no saved menu: the first four names in listFragmentCache become the tabs,
            // and each must be a valid EModule constant name.
            if (getArrayList("Bottom menu main menu") == null) {
                for (int i = 0; i < 4; i++) {
                    listFragment.add(EModule.valueOf(listFragmentCache.get(i)).getModuleFragment());
                    Log.e("==MODULE==", EModule.valueOf(listFragmentCache.get(i)).getNameModule());
                    mListMainMenuRoot.add(new MenuDetailObject(EModule.valueOf(listFragmentCache.get(i)).getNameModule(),
                            getModuleDisplayName(EModule.valueOf(listFragmentCache.get(i)).getNameDisplayModule(), EModule.valueOf(listFragmentCache.get(i)).getNameModule()), EModule.valueOf(listFragmentCache.get(i)).getImageModule()));
                    navBottomView.getMenu().add(0, i, 0, getModuleDisplayName(EModule.valueOf(listFragmentCache.get(i)).getNameDisplayModule(), EModule.valueOf(listFragmentCache.get(i)).getNameModule())).setIcon(EModule.valueOf(listFragmentCache.get(i)).getImageModule());

                }
                // The Other module is always appended as the fifth page; its menu item id is the
                // current menu size, which is 4 here.
                listFragment.add(EModule.valueOf(EModule.Other.name()).getModuleFragment());
                mListMainMenuRoot.add(new MenuDetailObject(EModule.valueOf(EModule.Other.name()).getNameModule(),
                        getModuleDisplayName(EModule.valueOf(EModule.Other.name()).getNameDisplayModule(), EModule.valueOf(EModule.Other.name()).getNameModule()), EModule.valueOf(EModule.Other.name()).getImageModule()));
                navBottomView.getMenu().add(0, navBottomView.getMenu().size(), 0, getModuleDisplayName(EModule.valueOf(EModule.Other.name()).getNameDisplayModule(), EModule.valueOf(EModule.Other.name()).getNameModule())).setIcon(EModule.valueOf(EModule.Other.name()).getImageModule());
                try {
                    // Records the first tab's module as a user property; a failure here is handled
                    // so it cannot stop tab setup.
                    FirebaseAnalyticsCommon.logUserProperties(getActivity(), listFragmentCache.get(0), AnalyticsScreen.List.name());
                } catch (Exception exception) {
                    MISACommon.handleException(exception);
                }
            } else {
                // Saved-menu branch: every getArrayList call reads and parses the JSON again. The
                // saved list needs at least four entries whose name fields are EModule constant
                // names, otherwise valueOf or get throws and initView's catch handles the
                // exception.
                for (int i = 0; i < 4; i++) {
                    listFragment.add(EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getModuleFragment());
                    mListMainMenuRoot.add(new MenuDetailObject(EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getNameModule(),
                            getModuleDisplayName(EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getNameDisplayModule(), EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getNameModule()), EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getImageModule()));
                    navBottomView.getMenu().add(0, i, 0, getModuleDisplayName(EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getNameDisplayModule(), EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getNameModule())).setIcon(EModule.valueOf(getArrayList("Bottom menu main menu").get(i).getNameField()).getImageModule());

                }
                try {
                    FirebaseAnalyticsCommon.logUserProperties(getActivity(), getArrayList("Bottom menu main menu").get(0).getNameField(), AnalyticsScreen.List.name());
                } catch (Exception exception) {
                    MISACommon.handleException(exception);
                }
                // Here the Other menu item is added before its fragment, but both still end up at
                // index 4.
                navBottomView.getMenu().add(0, navBottomView.getMenu().size(), 0, getModuleDisplayName(EModule.valueOf(EModule.Other.name()).getNameDisplayModule(), EModule.valueOf(EModule.Other.name()).getNameModule())).setIcon(EModule.valueOf(EModule.Other.name()).getImageModule());
                listFragment.add(EModule.valueOf(EModule.Other.name()).getModuleFragment());
                // Built with setters instead of the three-argument constructor, but it holds the
                // same name field, icon and display name.
                MenuDetailObject menuDetailObject = new MenuDetailObject();
                menuDetailObject.setNameField(EModule.valueOf(EModule.Other.name()).getNameModule());
                menuDetailObject.setImageView(EModule.valueOf(EModule.Other.name()).getImageModule());
                menuDetailObject.setDisplayName(getModuleDisplayName(EModule.valueOf(EModule.Other.name()).getNameDisplayModule(), EModule.valueOf(EModule.Other.name()).getNameModule()));
                mListMainMenuRoot.add(menuDetailObject);

            }
            // The adapter receives the activity's support FragmentManager together with
            // listFragment in page order.
            viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), listFragment);
            viewPager.setAdapter(viewPagerAdapter);

            viewPager.setCurrentItem(0);
            // With five pages, an offscreen limit of 4 keeps every page within range of any
            // selected page, so switching tabs never destroys a tab's fragment.
            viewPager.setOffscreenPageLimit(4);
        }
    }


    /**
     * This callback and the others up to onAddStringeeCallingRecordSuccess only forward their
     * arguments, with this fragment first, to CommonViewCallbacks, NotificationCallbackHelper,
     * ActivityEventHelper or ApiSuccessNotifier.
     */
    @Override
    public void onProductQuantityInStock(String[] lstProductSoftware, boolean isConfirm) {
        CommonViewCallbacks.onProductQuantityInStock(this, lstProductSoftware, isConfirm);
    }

    @Override
    public void onSuccessGetStock(ArrayList listStock) {
        CommonViewCallbacks.onSuccessGetStock(this, listStock);
    }

    @Override
    public void onSuccessSearchProductStock(String API_SEARCH, List data, boolean isLoadMore) {
        CommonViewCallbacks.onSuccessSearchProductStock(this, API_SEARCH, data, isLoadMore);
    }

    @Override
    public void onSuccessGetUserList(List data, String API_SEARCH) {
        CommonViewCallbacks.onSuccessGetUserList(this, data, API_SEARCH);
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
    }

    @Override
    public void onSuccessGetNotification(List lstNotification, boolean isNotiExpireSoon) {
        NotificationCallbackHelper.onSuccessGetNotification(this, lstNotification, isNotiExpireSoon);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit type, String numberStr) {
        CommonViewCallbacks.onSaveDebtLimitWhenCreateOrder(this, type, numberStr);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        CommonViewCallbacks.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onShowWarningSaveAction(boolean shouldShowWarningDialog, int numWarning) {
        CommonViewCallbacks.onShowWarningSaveAction(this, shouldShowWarningDialog, numWarning);
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem settingDitail) {
        CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, settingDitail);
    }

    @Override
    public void onSuccessFormLayout() {
        CommonViewCallbacks.onSuccessFormLayout(this);
    }

    @Override
    public void onGetEnvironmentSuccess(ListTenantItem listTenantItem) {
        ActivityEventHelper.onGetEnvironmentSuccess(this, listTenantItem);
    }

    @Override
    public void onSuccessCommonListData(int totalCount, List data, List listReason, HashMap listOrder, boolean isLoadMore, ItemFilterCRMObject requestObject) {
        CommonViewCallbacks.onSuccessCommonListData(this, totalCount, data, listReason, listOrder, isLoadMore, requestObject);
    }

    @Override
    public void onCallServiceDone() {
        CommonViewCallbacks.onCallServiceDone(this);
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onSuccessSearchList(String API_SEARCH, List data, boolean isLoadMore) {
        CommonViewCallbacks.onSuccessSearchList(this, API_SEARCH, data, isLoadMore);
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int sectionIndex) {
        CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, sectionIndex);
    }

    @Override
    public void onSuccessLoadDataFilter(List<ItemFilterCRMObject> data) {
        CommonViewCallbacks.onSuccessLoadDataFilter(this, data);
    }

    @Override
    public void onSuccessConvertInfo(String module, List listOpportunity, ItemCommonObject viewPipelinePosition, int status, String erroMessage) {
        CommonViewCallbacks.onSuccessConvertInfo(this, module, listOpportunity, viewPipelinePosition, status, erroMessage);
    }

    @Override
    public void onSuccessInsertFeedBack() {
        CommonViewCallbacks.onSuccessInsertFeedBack(this);
    }

    @Override
    public void onSuccessNotiSameType(List lstNotification) {
        NotificationCallbackHelper.onSuccessNotiSameType(this, lstNotification);
    }

    @Override
    public void onSuccessNotificationAsRead(String listNotificationGuidStr) {
        NotificationCallbackHelper.onSuccessNotificationAsRead(this, listNotificationGuidStr);
    }

    @Override
    public void onSuccessNotificationAsAllRead() {
        NotificationCallbackHelper.onSuccessNotificationAsAllRead(this);
    }

    @Override
    public void onSuccessFavoriteGridLayout() {
        CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity currentOrganization) {
        CommonViewCallbacks.onSuccessGetOrganizationUnit(this, currentOrganization);
    }

    @Override
    public void onSuccessGetOrganizationChildren(String listId) {
        CommonViewCallbacks.onSuccessGetOrganizationChildren(this, listId);
    }

    @Override
    public void onAddStringeeCallingRecordSuccess() {
        CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
    }

    @Override
    public void onErrorCallApi(String apiName, Throwable throwable) {
        // apiName must be an EKeyAPI constant name for valueOf to succeed; only OWNER_PERMISSION
        // has handling, and every other API error is ignored here.
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(apiName);
        switch (eKeyAPI) {
            case OWNER_PERMISSION:
                // Acts only when the network check passes and StringUtils.checkNullOrEmptyString
                // returns false for the cached owner permission. It then logs the case, opens
                // LoginActivity and finishes the host activity.
                if (ContextCommon.checkNetworkWithToast(getContext())) {
                    if (!StringUtils.checkNullOrEmptyString(PreSettingManager.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), ""))) {
                        MISACommon.logViaEmail("RE_LOGIN", "3. ownerPremission null");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccessOwnerPermission(List ownerPermissionEntity) {
        ActivityEventHelper.onSuccessOwnerPermission(this, ownerPermissionEntity);
    }

    @Override
    public void onUpgradeApp() {
        ActivityEventHelper.onUpgradeApp(this);
    }

    @Override
    public void onBeginCallApi(String apiName) {

    }

    @Override
    public void onBeginCallService() {
        CommonViewCallbacks.onBeginCallService(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_RECREATE_ACTIVITY with RESULT_OK finishes the host and starts a new
        // MainActivity, rebuilding the main screen from scratch; other request codes and results
        // do nothing.
        switch (requestCode) {
            case REQUEST_RECREATE_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the main presenter is detached here; the notification and common presenters are
        // left as they are.
        if (mainPresenter != null) {
            mainPresenter.onDetachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebroadcasts the count on EventBus; since this fragment subscribes to
     * CallBackCountNotiEvent, the post also refreshes its own badge through
     * OnCallBackCountNotiEvent.
     */
    @Override
    public void onSentEventShowNotification(int countNotification) {
        try {
            EventBus.getDefault().post(new CallBackCountNotiEvent(countNotification));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessNewNotificationCount(int numberNotification, boolean isNotiExpireSoon) {
        // The count is stored before showCountNotification, because showBadgeNoti reads countNoti
        // instead of taking a parameter.
        this.countNoti = numberNotification;
        showCountNotification();
        this.mainPresenter.processShowNotification(numberNotification, isNotiExpireSoon);
    }

    /**
     * Chooses the tab that gets the badge. For example, with tabs Customer, Notification, Order,
     * Task, Other it badges index 1; with no Notification among the first four it badges the Other
     * entry at index 4. The Notification branch scans the whole list and badges every match, while
     * the Other branch stops at the first match.
     */
    private void showCountNotification() {
        if (hasNotificationInMainMenu()) {
            for (int i = 0; i < mListMainMenuRoot.size(); i++) {
                if (mListMainMenuRoot.get(i).getNameField().equalsIgnoreCase(EModule.Notification.name())) {
                    showBadgeNoti(i);
                }
            }
        } else {
            for (int i = 0; i < mListMainMenuRoot.size(); i++) {
                if (mListMainMenuRoot.get(i).getNameField().equalsIgnoreCase(EModule.Other.name())) {
                    showBadgeNoti(i);
                    return;
                }
            }
        }
    }

    private boolean hasNotificationInMainMenu() {
        try {
            // Only the first four tabs are checked, and only when there are more than three
            // entries; a shorter list returns false, so the badge goes to Other.
            if (mListMainMenuRoot.size() > 3) {
                for (int i = 0; i < 4; i++) {
                    if (mListMainMenuRoot.get(i).getNameField().equalsIgnoreCase(EModule.Notification.name())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    private void showBadgeNoti(int indexBottomTab) {
        // Badges are attached by menu item id, so the index must be valid in the current menu;
        // setUpViewPager and the tab-update handler give item i the id i, and the same index as
        // mListMainMenuRoot.
        int id = navBottomView.getMenu().getItem(indexBottomTab).getItemId();
        BadgeDrawable bottomTabUnPreBadge = navBottomView.getOrCreateBadge(id);
        // A count of zero hides the badge, but the number is still set, so the badge shows the
        // right value when it next becomes visible.
        bottomTabUnPreBadge.setVisible(countNoti > 0);
        bottomTabUnPreBadge.setBackgroundColor(getResources().getColor(R.color.red));
        bottomTabUnPreBadge.setBadgeTextColor(getResources().getColor(R.color.white));
        bottomTabUnPreBadge.setNumber(countNoti);
    }

    @Override
    public void CallBack(List<MenuDetailObject> listAddDelMenu) {


        // Replaces the pages with the first five modules of listAddDelMenu, which needs at least
        // five entries with valid EModule name fields. The menu titles and mListMainMenuRoot are
        // not rebuilt here, only the fragments.
        listFragment.clear();
        for (int i = 0; i < 5; i++) {
            listFragment.add(EModule.valueOf(listAddDelMenu.get(i).getNameField()).getModuleFragment());
        }
        viewPagerAdapter.setCheck(false);
        setUpViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
        // Page 4 is the fifth slot, so the view lands on that tab after the rebuild.
        viewPager.setCurrentItem(4, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackCountNotiEvent(CallBackCountNotiEvent event) {
        try {
            // Subscribed on the main thread, because the badge update touches views.
            countNoti = event.getCountNoti();
            showCountNotification();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện cập nhập tab thứ 5
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackOtherFragmentEvent(CallBackOtherFragmentEvent event) {
        // Rebuilds the first four tabs from the event's list, which needs at least four entries,
        // using the event's icons and the cached display names. It then appends Other with a fixed
        // icon and saves the new menu under the "bottom navigation main menu" key.
        try {
            listFragment.clear();
            // Both lists are cleared together so that page, menu and mListMainMenuRoot indexes
            // stay in step after the rebuild.
            mListMainMenuRoot.clear();
            for (int i = 0; i < 4; i++) {

                listFragment.add(EModule.valueOf(event.getMenuDetailObjects().get(i).getNameField()).getModuleFragment());
            }
            navBottomView.getMenu().clear();
            for (int i = 0; i < 4; i++) {
                mListMainMenuRoot.add(new MenuDetailObject(event.getMenuDetailObjects().get(i).getNameField(), getModuleDisplayName(EModule.valueOf(event.getMenuDetailObjects().get(i).getNameField()).getNameDisplayModule(), EModule.valueOf(event.getMenuDetailObjects().get(i).getNameField()).getNameModule()), event.getMenuDetailObjects().get(i).getImageView()));
                navBottomView.getMenu().add(0, i, 0, getModuleDisplayName(EModule.valueOf(event.getMenuDetailObjects().get(i).getNameField()).getNameDisplayModule(), EModule.valueOf(event.getMenuDetailObjects().get(i).getNameField()).getNameModule())).setIcon(event.getMenuDetailObjects().get(i).getImageView());
            }
            MenuDetailObject menuDetailObject = new MenuDetailObject();
            menuDetailObject.setNameField(EModule.Other.name());
            menuDetailObject.setImageView(R.drawable.ic_ictabbarselected_more);
            menuDetailObject.setDisplayName(getModuleDisplayName(EModule.Other.getNameDisplayModule(), EModule.Other.getNameModule()));
            mListMainMenuRoot.add(menuDetailObject);
            listFragment.add(EModule.valueOf(EModule.Other.name()).getModuleFragment());
            navBottomView.getMenu().add(0, navBottomView.getMenu().size(), 0, getModuleDisplayName(EModule.Other.getNameDisplayModule(), EModule.Other.getNameModule())).setIcon(R.drawable.ic_ictabbarselected_more);

            saveArrayList(mListMainMenuRoot, "bottom navigation main menu");
            // The badge is recalculated after mListMainMenuRoot is rebuilt, so it moves to the new
            // Notification or Other index.
            showCountNotification();
            viewPagerAdapter.setCheck(false);
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(4, false);
            // Requests the count again with false after the menu change; the result arrives in
            // onSuccessNewNotificationCount.
            notificationPresenter.newNotificationCount(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnClickOtherFragmentEvent(ClickOtherFragmentEvent event) {
        try {
            // Events with isShowMore set are ignored. A position below 4 is one of the bottom
            // tabs, so the pager simply switches to it.
            if (!event.isShowMore()) {
                if (event.getPosition() < 4) {
                    viewPager.setCurrentItem(event.getPosition(), false);
                } else if (event.getNameModule().equals(EModule.Setting.getNameModule())) {
                    // Settings opens on top through fragmentNavigation instead of inside this
                    // fragment's child container.
                    SettingFragmentV2 settingFragment = SettingFragmentV2.newInstance();
                    fragmentNavigation.addFragment(settingFragment, TypeAnimFragment.TYPE_NONE, settingFragment.getClass().getSimpleName(), true);
                } else {
                    // Any other module gets a new fragment instance; a CommonListFragment is told
                    // to load its data when it first appears.
                    BaseFragment moduleFragment = EModule.valueOf(event.getNameModule()).getModuleFragment();
                    if (moduleFragment instanceof CommonListFragment) {
                        ((CommonListFragment) moduleFragment).setNeedLoadDataFirstTime(true);
                    }
                    try {
                        FirebaseAnalyticsCommon.logUserProperties(getActivity(), event.getNameModule(), AnalyticsScreen.List.name());
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                    try {
                        // Pops the top child back-stack entry first, so the module previously
                        // opened here is removed before the new one is added to frmDirectional.
                        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                            getChildFragmentManager().popBackStack();
                        }
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                    FragmentUtils.addFragment(getChildFragmentManager(), R.id.frmDirectional, TypeAnimFragment.TYPE_NONE, moduleFragment, moduleFragment.getClass().getSimpleName(), true);
                    EventBus.getDefault().post(new ScrollFirstRecyclerviewEvent(event.getPosition()));
                    // Posts HideTabEventBus(false) after the module is added, the opposite of the
                    // true posted for pages 0 and 4 from the navigation bar.
                    EventBus.getDefault().post(new HideTabEventBus(false));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get tên module cache
     *
     * @param nameField
     * @return
     */
    private String getModuleDisplayName(String nameDisplayModule, String nameField) {
        // "Worktable" is looked up under the layout code "Dashboard". For example, a cached entry
        // with layout code "dashboard" and display name X gives X, because the match ignores case
        // and the first matching entry wins. With no match, or on a handled exception, the enum's
        // default name is returned.
        try {
            if (nameField.equalsIgnoreCase("Worktable")) {
                nameField = "Dashboard";
            }
            for (ModuleDisplayEntity item : listModuleDisplay) {
                if (nameField.equalsIgnoreCase(item.getLayoutCode())) {
                    return item.getDisplayName();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return nameDisplayModule;
    }

    /**
     * Ẩn bottomTab
     *
     * @param isHide
     */
    public void showBottomBar(boolean isHide) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the pager does not
        // resize when the bar is hidden.
        if (isHide) {
            navBottomView.setVisibility(View.INVISIBLE);
            vLineBottomTab.setVisibility(View.INVISIBLE);
        } else {
            navBottomView.setVisibility(View.VISIBLE);
            vLineBottomTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attached in initView; each page change posts the new position, so other parts of the app can
     * react to the switch.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            EventBus.getDefault().post(new ScrollFirstRecyclerviewEvent(position));
        }


        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void onClickBottomNavigation(View view, int position, String displayName, int imageModule) {
        try {
            MISACommon.disableView(view);
            viewPager.setCurrentItem(position, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * For each layout the server reports, the form layout is reloaded and the server's modified
     * time saved as the module's new time once that layout has come back. When StringUtils.checkNullOrEmptyString returns true
     * for the stored time, the reload happens only if the two times differ after both are
     * reformatted to yyyy-MM-dd'T'HH:mm:ss. Otherwise it reloads unconditionally.
     */
    @Override
    public void onSuccessTimeUpdateLayout(List<LayoutManagerItem> data) {
        try {
            for (LayoutManagerItem item : data) {
                // The server's layout code is converted to a module name; modules that EModule
                // does not contain are skipped, so valueOf below cannot fail on them.
                String moduleName = EModule.covnertModuleName(item.getLayoutCode());
                if (EModule.checkContainModule(moduleName)) {
                    String oldTimeUpdate = EModule.valueOf(moduleName).getTimeUpdateFormLayout();
                    if (StringUtils.checkNullOrEmptyString(oldTimeUpdate)) {
                        if (!DateTimeUtils.convertServerDateTimeToOtherFormat(item.getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss").equalsIgnoreCase(DateTimeUtils.convertServerDateTimeToOtherFormat(oldTimeUpdate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                            // The server's modified time is passed along with the module, so the
                            // new time is saved only once the reload succeeds, as described above.
                            mCommonPresenter.loadFormLayout(moduleName, item.getModifiedDate());
                        }
                    } else {
                        mCommonPresenter.loadFormLayout(moduleName, item.getModifiedDate());
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
