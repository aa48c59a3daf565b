/*
 * Shows a notification screen with two tabs: a CRM list that the presenter loads page by page, and
 * a second list read from the ISMAC library. initView wires everything up: it registers with
 * EventBus, creates the presenters, builds both adapters, schedules the first page fetch, and
 * attaches the refresh, retry, paging and tab listeners. The presenter answers through
 * onBeginCallApi, onSuccessGetNotification, onErrorCallApi and the other view callbacks, which
 * switch between the loading, error and list views. Scroll paging, pull-to-refresh, retry and
 * those callbacks share the isLoadMore and isShowProgress flags, which decide whether a spinner
 * appears and whether another page may be requested. Tapping a CRM row decodes its JSON config and
 * opens a record detail, a routing detail or a list of records.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ENotificationEvenName;
import vn.com.cyretro.amiscrmmisajsc.enums.ReadStatusNotification;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.LoadISMACSuccess;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateReadStatusNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.notification.ConfigObject;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamNotificationSameType;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.adapter.ISMACNotificationAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.adapter.NotificationAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;
import vn.com.cyretro.ismaclibrary.ISMAC;

public class NotificationFragment extends BaseFragment implements INotification.View, ItemClickInterface, IRoutingContract.View {
    @BindView(R.id.lnErrorMISA)
    ErrorView lnErrorMISA;
    @BindView(R.id.rvMISA)
    RecyclerView rvMISA;
    @BindView(R.id.lnNotificationSetting)
    LinearLayout lnNotificationSetting;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.lnTab)
    LinearLayout lnTab;
    @BindView(R.id.tabCRM)
    FrameLayout tabCRM;
    @BindView(R.id.tabMISA)
    FrameLayout tabMISA;
    @BindView(R.id.rlMISA)
    RelativeLayout rlMISA;
    @BindView(R.id.rlCRM)
    RelativeLayout rlCRM;
    @BindView(R.id.tvCRM)
    TextView tvCRM;
    @BindView(R.id.tvMISA)
    TextView tvMISA;
    /**
     * False shows the CRM tab and true shows the MISA tab; initView resets it to false and only
     * tabListener changes it afterwards.
     */
    private boolean isSelectMISA;
    private ISMACNotificationAdapter ismacNotificationAdapter;
    private static final String IS_OPEN_FORM_HOME_PAGE = "isOpenFormHomePage";
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private NotificationAdapter notificationAdapter;
    private List<PushNotificationObject> notificationList;
    private NotificationPresenter notificationPresenter;
    /**
     * Read from the arguments in getBundle; it decides whether the back button rlBack is visible.
     */
    private boolean isOpenFormHomePage;//true la ve trang chu
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ic_back)
    AppCompatImageView icBack;
    @BindView(R.id.iv_checkall)
    AppCompatImageView ivCheckall;
    @BindView(R.id.rl_checkAll)
    RelativeLayout rlCheckAll;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    /**
     * The field has the same name as its class, and Java resolves a simple name to the variable
     * first, so the RoutingPresenter.getRoutingDetail calls in onClick run on this instance, not
     * on a static method.
     */
    private RoutingPresenter RoutingPresenter;

    /**
     * bien luu lai cho load more
     */
    private boolean isLoadMore = false;
    /**
     * The number of rows from the end of the CRM list at which the scroll listener in loadMore
     * asks for the next page.
     */
    private int visibleThreshold = 10;
    private int offset;
    /**
     * Decides whether a GET_NOTIFICATION call shows the full-screen lnLoading view; it is true for
     * the first load and for retry, and false for pull-to-refresh and paging, where the swipe
     * indicator or the list itself shows progress.
     */
    private boolean isShowProgress=true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notificaiton_list;
    }

    /**
     * The order matters: createAdapter must set the layout manager before loadMore reads it, and
     * createAdapterISMAC must build its adapter before getDataISMACNotification fills it. The
     * EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void initView(View view) {
        try {
            // The CRM tab is the default; displayViewByTab is not called here, so the initial
            // visibility of the two containers comes from the layout.
            isSelectMISA=false;
            getBundle();
            EventBus.getDefault().register(this);
            // An existing presenter is kept if this method runs again on the same instance, so its
            // state is not lost.
            if (notificationPresenter == null) {
                notificationPresenter = new NotificationPresenter(getContext(), mCompositeDisposable, this);
            }
            RoutingPresenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            createAdapter();
            reloadDataCommon();
            // The first page (offset 0, not paging) is requested 300 ms later through a Handler on
            // the current thread; isShowProgress is still true, so onBeginCallApi shows lnLoading
            // for it.
            new Handler().postDelayed(() -> notificationPresenter.getNotificationApi(0, false), 300);
            clickAgainButton();
            loadMore();
            initListener();
            createAdapterISMAC();
            getDataISMACNotification();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khoi tao widget
     */
    private void createAdapter() {
        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(getActivity());
        notificationAdapter.setData(notificationList);
        rvNotification.setAdapter(notificationAdapter);
        // Fixed size lets the RecyclerView skip re-measuring itself when rows change, and a view
        // cache of 50 keeps up to 50 off-screen rows ready without rebinding.
        rvNotification.setHasFixedSize(true);
        rvNotification.setItemViewCacheSize(50);
        notificationAdapter.setItemClickInterface(this);
        rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * tao adpater cho thong bao MISA
     */
    private void createAdapterISMAC() {
        // The row click handler builds an intent for ISMACDetailActivity carrying the notification
        // id, the title, the id again as a string under DETAILURI, the force-read flag and the
        // current theme color. The long content detail goes to ISMAC.SetContentDetail instead of
        // into the intent.
        try {
            rvMISA.setLayoutManager(new LinearLayoutManager(getActivity()));
            ismacNotificationAdapter = new ISMACNotificationAdapter(getActivity());
            ismacNotificationAdapter.setData(new ArrayList<>());
            ismacNotificationAdapter.setItemListener(notificationEntity -> {
                try {
                    Intent intentData = new Intent(getActivity(), ISMACDetailActivity.class);

                    //lay mau chinh
                    int resourceIDTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                    int color = ThemeColorEvent.changeThemeResource(getActivity(), resourceIDTheme);
                    intentData.putExtra("ID", notificationEntity.getNotificationID());
                    intentData.putExtra("TITLE", notificationEntity.getTitle());
                    intentData.putExtra("DETAILURI", String.valueOf(notificationEntity.getNotificationID()));
                    intentData.putExtra("ISFORCEREAD", notificationEntity.isForceRead());
                    intentData.putExtra("COLOR", color);
                    // Null or whitespace-only detail is passed on as an empty string, so
                    // SetContentDetail is called for every tap.
                    if (notificationEntity.getContentDetail() != null && notificationEntity.getContentDetail().trim().length() != 0) {
                        ISMAC.SetContentDetail(getActivity(), notificationEntity.getContentDetail());
                    } else {
                        ISMAC.SetContentDetail(getActivity(), "");
                    }
                    startActivity(intentData);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            rvMISA.setAdapter(ismacNotificationAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị view theo tab
     */
    private void displayViewByTab() {
        // The selected tab gets its _selected background and white text, the other tab gets the
        // theme color as text color, and only the matching container (rlCRM or rlMISA) stays
        // visible.
        try {
            //load mau theme CRM
            int resourceIDTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            if (isSelectMISA) {
                tabCRM.setBackgroundResource(R.drawable.bg_tab_left);
                tvCRM.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), resourceIDTheme));
                tabMISA.setBackgroundResource(R.drawable.bg_tab_right_selected);
                tvMISA.setTextColor(ContextCommon.getColor(getActivity(), R.color.white));
                rlCRM.setVisibility(View.GONE);
                rlMISA.setVisibility(View.VISIBLE);
            } else {
                tabCRM.setBackgroundResource(R.drawable.bg_tab_left_selected);
                tvCRM.setTextColor(ContextCommon.getColor(getActivity(), R.color.white));
                tabMISA.setBackgroundResource(R.drawable.bg_tab_right);
                tvMISA.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), resourceIDTheme));
                rlCRM.setVisibility(View.VISIBLE);
                rlMISA.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở cài đặt thông báo của ứng dụng
     */
    private View.OnClickListener notificationSettingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                //used for open setting management.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * A tab redraws only when the user taps the tab that is not already selected, so repeated taps
     * on the current tab do nothing.
     */
    private View.OnClickListener tabListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                switch (view.getId()) {
                    case R.id.tabCRM:
                        if (isSelectMISA) {
                            isSelectMISA = false;
                            displayViewByTab();
                        }
                        break;
                    case R.id.tabMISA:
                        if (!isSelectMISA) {
                            isSelectMISA = true;
                            displayViewByTab();
                        }
                        break;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    };

    /**
     * Lấy dữ liệu thông tin thông báo từ ISMAC
     */
    private void getDataISMACNotification() {
        // Reads the ISMAC list from the presenter synchronously and replaces the adapter data. It
        // runs at start-up, on pull-to-refresh and on LoadISMACSuccess. An empty list hides rvMISA
        // and shows lnErrorMISA in state 4 with the empty_data message and no retry button.
        try {
            ismacNotificationAdapter.setData(notificationPresenter.getListISMACNotification());
            ismacNotificationAdapter.notifyDataSetChanged();
            if (ismacNotificationAdapter.getData().isEmpty()) {
                rvMISA.setVisibility(View.GONE);
                lnErrorMISA.setVisibility(View.VISIBLE);
                //empty data
                lnErrorMISA.setData(4);
                lnErrorMISA.btnAgain.setVisibility(View.GONE);
                lnErrorMISA.setMessage(getString(R.string.empty_data));
            } else {
                rvMISA.setVisibility(View.VISIBLE);
                lnErrorMISA.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            tabCRM.setOnClickListener(tabListener);
            tabMISA.setOnClickListener(tabListener);
            rlSetting.setOnClickListener(notificationSettingListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load more data
     */
    private void loadMore() {
        RecyclerView.OnScrollListener scrollListener;
        LinearLayoutManager linearLayoutManager;
        // The layout manager is read once here and captured by the listener, so createAdapter must
        // already have set it.
        linearLayoutManager = (LinearLayoutManager) rvNotification.getLayoutManager();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when the last visible row is within visibleThreshold of the
                // end. For example, with 30 rows and row 20 visible, 30 <= 20 + 10 triggers it.
                // The isLoadMore flag blocks a second request until onSuccessGetNotification or
                // onErrorCallApi clears it.
                if (!isLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    isLoadMore = true;
                    isShowProgress = false;
                    // The offset of the next page is the number of rows already loaded; with 20
                    // rows the request starts at 20. isShowProgress is cleared so the full-screen
                    // spinner stays hidden while the page loads.
                    notificationPresenter.getNotificationApi(notificationAdapter.getData().size(), true);
                }
            }
        };
        // set scroll listener to recycler view
        rvNotification.addOnScrollListener(scrollListener);
    }

    /**
     * The flag is stored in the fragment arguments, which the framework keeps when it recreates
     * the fragment, and getBundle reads it back in initView.
     */
    public static NotificationFragment newInstance(boolean isOpenFormHomePage) {
        Bundle args = new Bundle();
        args.putBoolean(IS_OPEN_FORM_HOME_PAGE, isOpenFormHomePage);
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * nhan du lieu tu bundle
     */
    private void getBundle() {
        // When the key is absent, isOpenFormHomePage stays false and rlBack keeps the visibility
        // set in the layout; INVISIBLE still reserves the button's space in the toolbar.
        Bundle bundle = getArguments();
        if (bundle.containsKey(IS_OPEN_FORM_HOME_PAGE)) {
            isOpenFormHomePage = bundle.getBoolean(IS_OPEN_FORM_HOME_PAGE);
            rlBack.setVisibility(isOpenFormHomePage ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * The back icon and its container both pop this fragment. The check-all icon and its container
     * both ask the presenter to mark every notification read, and the result arrives in
     * onSuccessNotificationAsAllRead.
     */
    @OnClick(value = {  R.id.rl_back, R.id.rl_checkAll, R.id.ic_back,R.id.iv_checkall})
    public void clickEvent(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.ic_back:
                this.fragmentNavigation.popFragment();
                break;
            case R.id.iv_checkall:
            case R.id.rl_checkAll:
                notificationPresenter.updateNotificationAsAllRead();
                break;
        }
    }


    /**
     * The key must be the name of an EKeyAPI constant. For GET_NOTIFICATION the spinner shows only
     * when the call is neither a page request nor a silent reload; mark-all-read always shows it,
     * and other keys change nothing.
     */
    @Override
    public void onBeginCallApi(String key) {
        EKeyAPI keyAPI = EKeyAPI.valueOf(key);
        switch (keyAPI){
            case GET_NOTIFICATION:
                if (!isLoadMore && isShowProgress) {
                    lnLoading.setVisibility(View.VISIBLE);
                }
                break;
            case UPDATE_NOTIFICATION_AS_ALL_READ:
                lnLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only item_notification rows are handled. The row's config is a JSON string that Gson parses
     * into ConfigObject. Its EntityIDs arrives either as a Double, truncated to one id (1523.0
     * becomes "1523"), or as a String that ContextCommon.splitString may break into several ids.
     */
    @Override
    public void onClick(View view, int pos) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.item_notification:
                    PushNotificationObject pushNotificationObject = notificationAdapter.getData().get(pos);
                    Gson gson = new Gson();
                    ConfigObject oConfig = gson.fromJson(pushNotificationObject.getConfig(), ConfigObject.class);
                    // Stays empty when the config or its ids are missing, which leads to the
                    // not-found toast in the generic branches below.
                    String[] entityIds = new String[0];
                    if (oConfig != null && oConfig.getEntityIDs() != null) {
                        if (oConfig.getEntityIDs() instanceof Double) {
                            Integer intId = (int) ((double) oConfig.getEntityIDs());
                            entityIds = new String[]{intId + ""};
                        } else if (oConfig.getEntityIDs() instanceof String) {
                            entityIds = ContextCommon.splitString((String) oConfig.getEntityIDs());
                        }
                    }
                    //check ENotifyEvenName
                    ENotificationEvenName enumText = null;
                    try {
                        enumText = ENotificationEvenName.valueOf(pushNotificationObject.getEventName());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    if (enumText != null) {
                        switch (enumText) {
                            // Workflow notifications open a Mission detail directly, and only when
                            // the id is numeric.
                            case EVENT_AUTO_SENT_NOTIFY_WF:
                                if (oConfig.getEntityIDs() != null && oConfig.getEntityIDs() instanceof Double) {
                                    Integer intId = (int) ((double) oConfig.getEntityIDs());
                                    openDetailActivity(intId, 0, EModule.Mission.name(), pushNotificationObject.getId(), pushNotificationObject.getMd5Id(), pushNotificationObject.getStatus());
                                }
                                break;
                            default:
                                //mở detail
                                if (entityIds.length == 1) {
                                    String moduleType = EModule.covnertModuleName(oConfig.getLayoutCode());
                                    if (moduleType.equalsIgnoreCase(EModule.Activity.name())) {
                                        moduleType = EModule.covnertModuleName(oConfig.getModuleType());
                                    }
                                    if (moduleType.equalsIgnoreCase("Route")) {
                                        if (oConfig.getEntityIDs() instanceof Double) {
                                            Integer intId = (int) ((double) oConfig.getEntityIDs());
                                            RoutingPresenter.getRoutingDetail(EModule.Activity.name(), intId + "");
                                        } else {
                                            RoutingPresenter.getRoutingDetail(EModule.Activity.name(), (String) oConfig.getEntityIDs());
                                        }
                                    } else {
                                        if (oConfig.getEntityIDs() instanceof Double) {
                                            Integer intId = (int) ((double) oConfig.getEntityIDs());
                                            openDetailActivity(intId, 0, moduleType, pushNotificationObject.getId(), pushNotificationObject.getMd5Id(), pushNotificationObject.getStatus());
                                        } else {
                                            openDetailActivity(ContextCommon.parseInt((String) oConfig.getEntityIDs(), -1), 0, moduleType, pushNotificationObject.getId(), pushNotificationObject.getMd5Id(), pushNotificationObject.getStatus());
                                        }
                                    }
                                } else if (entityIds.length > 1) {
                                    List<Integer> entityIds_int = new ArrayList<>();
                                    //chuyen thanh mang so
                                    for (String entityIDTxt : entityIds) {
                                        entityIds_int.add(ContextCommon.parseInt(entityIDTxt));
                                    }
                                    String modulName = oConfig.getLayoutCode();
                                    if (modulName.equalsIgnoreCase(EModule.Activity.name())) {
                                        modulName = oConfig.getModuleType();
                                    }
                                    ParamNotificationSameType paramNotificationSameType = new ParamNotificationSameType(modulName, entityIds_int, pushNotificationObject.getContent(), pushNotificationObject.getId(), pushNotificationObject.getMd5Id());
                                    ListNotificationActivity.newInstance(getActivity(), paramNotificationSameType);
                                } else {
                                    ToastUtils.showToastTop(getString(R.string.not_found_record));
                                }
                                break;
                        }

                    } else {
                        //mở detail
                        if (entityIds.length == 1) {
                            String moduleType = EModule.covnertModuleName(oConfig.getLayoutCode());
                            if (moduleType.equalsIgnoreCase(EModule.Activity.name())) {
                                moduleType = EModule.covnertModuleName(oConfig.getModuleType());
                            }
                            if (moduleType.equalsIgnoreCase("Route")) {
                                if (oConfig.getEntityIDs() instanceof Double) {
                                    Integer intId = (int) ((double) oConfig.getEntityIDs());
                                    RoutingPresenter.getRoutingDetail(EModule.Activity.name(), intId + "");
                                } else {
                                    RoutingPresenter.getRoutingDetail(EModule.Activity.name(), (String) oConfig.getEntityIDs());
                                }
                            } else {
                                if (oConfig.getEntityIDs() instanceof Double) {
                                    Integer intId = (int) ((double) oConfig.getEntityIDs());
                                    openDetailActivity(intId, 0, moduleType, pushNotificationObject.getId(), pushNotificationObject.getMd5Id(), pushNotificationObject.getStatus());
                                } else {
                                    openDetailActivity(ContextCommon.parseInt((String) oConfig.getEntityIDs(), -1), 0, moduleType, pushNotificationObject.getId(), pushNotificationObject.getMd5Id(), pushNotificationObject.getStatus());
                                }
                            }
                        } else if (entityIds.length > 1) {
                            List<Integer> entityIds_int = new ArrayList<>();
                            //chuyen thanh mang so
                            for (String entityIDTxt : entityIds) {
                                entityIds_int.add(ContextCommon.parseInt(entityIDTxt));
                            }
                            String modulName = oConfig.getLayoutCode();
                            if (modulName.equalsIgnoreCase(EModule.Activity.name())) {
                                modulName = oConfig.getModuleType();
                            }
                            ParamNotificationSameType paramNotificationSameType = new ParamNotificationSameType(modulName, entityIds_int, pushNotificationObject.getContent(), pushNotificationObject.getId(), pushNotificationObject.getMd5Id());
                            ListNotificationActivity.newInstance(getActivity(), paramNotificationSameType);
                        } else {
                            ToastUtils.showToastTop(getString(R.string.not_found_record));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở chi tiết khi có dữ liệu
     *
     * @param id
     */
    private void openDetailActivity(int id, int parentId, String moduleName, Integer idNotification, String md5Id, int readStatus) {
        try {
            ParamDetail paramDetail = new ParamDetail(moduleName, id, parentId);
            paramDetail.setIdNotification(idNotification);
            paramDetail.setMd5Id(md5Id);
            paramDetail.setReadStatus(readStatus == ReadStatusNotification.SEEN.getValue());
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * reloada data
     */
    private void reloadDataCommon() {
        // A pull reloads the first page without the full-screen spinner, recolors the indicator
        // with the inherited changeTheme value, asks for a fresh unread count and re-reads the
        // ISMAC list. The indicator is stopped in onSuccessGetNotification or onErrorCallApi.
        try {
            swipeRefresh.setOnRefreshListener(() -> {
                isShowProgress = false;
                notificationPresenter.getNotificationApi(0, false);
                swipeRefresh.setColorSchemeColors(ThemeColorEvent.changeThemeResource(getContext(), changeTheme));
                notificationPresenter.newNotificationCount(false);
                getDataISMACNotification();
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thong bao duoc nhan tu callback
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackCountNotiEvent(CallBackCountNotiEvent event) {
        try {
            if (event.getPushNotificationObject() != null) {
                event.getPushNotificationObject().setContent(event.getPushNotificationObject().getAlert());
                notificationAdapter.getData().add(0, event.getPushNotificationObject());
                notificationAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        lnLoading.setVisibility(View.GONE);
        EKeyAPI keyAPI = EKeyAPI.valueOf(key);
        switch (keyAPI) {
            case GET_NOTIFICATION:
                this.isLoadMore = false;
                swipeRefresh.setRefreshing(false);
                lnErrorView.setData(2);
                lnErrorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * nhan su kien load xong thong bao ISMAC
     *
     * @param event ...
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoadISMACSuccess event) {
        try {
            getDataISMACNotification();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * su kien upadte trang thai da xem
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateReadStatusNotiEvent(UpdateReadStatusNotiEvent updateReadStatusNotiEvent) {
        try {
            if (updateReadStatusNotiEvent.getMd5ID() != null) {
                for (int i = 0; i < notificationAdapter.getData().size(); i++) {
                    if (notificationAdapter.getData().get(i).getMd5Id().equals(updateReadStatusNotiEvent.getMd5ID())) {
                        notificationAdapter.getData().get(i).setStatus(ReadStatusNotification.SEEN.getValue());
                        notificationAdapter.notifyItemChanged(i);
                        //reload lai danh sach lay so luong
                        notificationPresenter.newNotificationCount(false);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        // Notification permission is checked on every resume, so the banner hides after the user
        // comes back from system settings with notifications enabled. The screen view is logged
        // only once per instance, guarded by the inherited logFirebaseScreenDone flag.
        super.onResume();
        try {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                lnNotificationSetting.setVisibility(View.GONE);
            } else {
                lnNotificationSetting.setVisibility(View.VISIBLE);
            }
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,
                        this.getClass().getSimpleName());
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetNotification(List<PushNotificationObject> data, boolean isLoadMore) {

        if (!isLoadMore) {//neu khong loadmore thi xoa
            notificationAdapter.getData().clear();
            this.isLoadMore = false;
        } else {//neu load more thi them
            if (data.size() > 0) {
                this.isLoadMore = false;
            } else {
                this.isLoadMore = true;
            }
        }
        notificationAdapter.addAll(data);
        swipeRefresh.setRefreshing(false);
        notificationAdapter.notifyDataSetChanged();
        lnLoading.setVisibility(View.GONE);
        if (!isLoadMore && data.isEmpty()) {
            lnErrorView.setVisibility(View.VISIBLE);
            lnErrorView.setData(4);
        } else {
            lnErrorView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onSuccessNotificationAsAllRead() {
        // Rows are marked with status 1 locally instead of refetching the list, then a fresh
        // unread count is requested so any badge can update.
        for (PushNotificationObject pushNotification : notificationAdapter.getData()) {
            pushNotification.setStatus(1);
        }
        notificationAdapter.notifyDataSetChanged();
        lnLoading.setVisibility(View.GONE);
        notificationPresenter.newNotificationCount(false);
    }

    @Override
    public void onSuccessNewNotificationCount(int count, boolean isUpdate) {
        EventBus.getDefault().post(new CallBackCountNotiEvent(count));
    }

    /**
     * lay chi tiet tuyen thanh cong
     *
     * @param jsonObject ...
     */
    @Override
    public void successGetRoutingDetail(JsonObject jsonObject) {
        try {
            String strParam = MISACommon.convertObjectToJsonString(jsonObject);
            RoutingEntity entity = MISACommon.convertJsonToObject(strParam, RoutingEntity.class);
            ParamDetail paramDetail = new ParamDetail(EModule.Routing.name(), entity);
            if(entity.getActivityID() == 0){
                entity.setActivityID(entity.getID());
            }
            RoutingDetailFragment routingDetailFragment = RoutingDetailFragment.newInstance(entity, true);
            fragmentNavigation.addFragment(routingDetailFragment, TypeAnimFragment.TYPE_1, ModuleDetailFragment.class.getName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load lại data khi disconect
     */
    private void clickAgainButton() {
        lnErrorView.btnAgain.setOnClickListener(view -> {
            MISACommon.disableView(view);
            lnLoading.setVisibility(View.VISIBLE);
            isShowProgress = true;
            notificationPresenter.getNotificationApi(0, false);
        });
    }

}
