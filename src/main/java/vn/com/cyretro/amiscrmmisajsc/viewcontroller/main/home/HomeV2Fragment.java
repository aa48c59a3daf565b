/*
 * Hosts the home dashboard: a swipe-to-refresh RecyclerView of four card types, an organization
 * title bar, notification and report badges, and a frmDirectionalMain container for drill-down
 * screens. initView creates the HomeV2Presenter, registers on the default EventBus and wires one
 * binder per card type. Each binder's click callback writes the chosen period or option into the
 * presenter and then reloads only that card. Choosing an organization, whether in the picker or
 * through a report-screen event, persists the choice, updates the title and reloads all four cards
 * after a delay. The presenter answers through the HomeV2Contracts.View methods, and onDestroyView
 * unregisters from EventBus and detaches the presenter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import unnamed.HomeV2ViewDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrganizationChooseFromReportCallBackHomeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ModuleActivity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.ActivityDetailOverviewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.ModuleActivityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeActivityBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOrderStatistics;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOrderStatisticsBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOverView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOverViewBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeSalesTarget;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeSalesTargetBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.callback.ItemClick;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview.OrderDetailOverviewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import vn.com.cyretro.mspack.ETypeClick;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

/**
 * mPresenter is only created in initView, so every listener, subscriber and contract callback
 * below assumes initView has already run.
 */
public class HomeV2Fragment extends BaseFragment implements HomeV2Contracts.View {


    //view holder
    @BindView(R.id.frmDirectionalMain)
    FrameLayout frmDirectionalMain;
    @BindView(R.id.rcvListItem)
    RecyclerView rcvListItem;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.spnBrandName)
    TextView spnBrandName;
    @BindView(R.id.viewMore)
    android.view.View viewMore;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.msNotification)
    MSBridgeNumber msNotification;
    @BindView(R.id.msReport)
    MSBridgeNumber msReport;

    /**
     * Delay in milliseconds before a pull-to-refresh or picker-driven reload runs; the
     * report-screen event path uses a shorter 500 ms instead.
     */
    public static final long TIME_REFRESH = 2000;

    /**
     * Shared by all four card types; initView registers one binder per card model class on it
     * before attaching it to the list.
     */
    private final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    /**
     * Null until initView runs.
     */
    private HomeV2Presenter mPresenter;

    public static HomeV2Fragment newInstance() {
        Bundle args = new Bundle();
        HomeV2Fragment fragment = new HomeV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v2;
    }


    @Override
    public void initView(android.view.View view) {
        // The presenter must exist before the binders below, because each binder is built from
        // values read from it, such as period types, parent sale-order IDs and the money format.
        mPresenter = new HomeV2Presenter(requireContext(), HomeV2Fragment.this);
        // Paired with the unregister in onDestroyView; from here on the three @Subscribe methods
        // receive events on the main thread.
        EventBus.getDefault().register(this);
        //đăng ký các viewholder của recyclerview
        multiTypeAdapter
                .register(HomeOverView.class, new HomeOverViewBinder(
                        requireContext(),
                        requireActivity().getSupportFragmentManager(),
                        mPresenter.getOverViewParentSaleOrderID(),
                        mPresenter.getTypeDateOverView(),
                        new ItemClick<ETypeClick, Object>() {
                            @Override
                            public void onItemClickListener(ETypeClick type, Object object) {
                                // DropDownClick carries the new period as a JsonObject and
                                // MoreClick an Integer parent sale-order ID; the casts throw
                                // ClassCastException if the binder sends another type. Any other
                                // click type skips the switch but still reloads the card.
                                switch (type) {
                                    case DropDownClick:
                                        mPresenter.setTimePeriodOverView((JsonObject) object);
                                        break;
                                    case MoreClick:
                                        mPresenter.setOverViewParentSaleOrderID((Integer) object);
                                        break;
                                }
                                // Only the overview card is reloaded, not the whole list.
                                mPresenter.loadHomeOverView();
                            }
                        }, new HomeOverViewBinder.IDetailOverview() {
                    @Override
                    public void iClickDetailActivity() {
                        // Each detail screen opened from the overview card receives the overview
                        // card's current period from the presenter.
                        openDetail(ActivityDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOverView()));
                    }

                    @Override
                    public void iClickDetailOrder() {
                        // The three order-detail links here open the same screen and differ only
                        // in the EModule name: SaleOrder, AccountNew or AccountPurchase.
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOverView(), EModule.SaleOrder.getNameModule()));
                    }

                    @Override
                    public void iClickCustomerNew() {
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOverView(), EModule.AccountNew.getNameModule()));
                    }

                    @Override
                    public void iClickCustomerOrder() {
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOverView(), EModule.AccountPurchase.getNameModule()));
                    }
                })
                );

        multiTypeAdapter
                .register(HomeSalesTarget.class, new HomeSalesTargetBinder(requireActivity().getSupportFragmentManager(),
                        mPresenter.getTypeDateSaleTarget(), mPresenter.getReportAnalysisType(),
                        mPresenter.getReportStatisticTypeSaleTarget(), mPresenter.getDecimalFormatMoney(),
                        new ItemClick<ETypeClick, Object>() {
                            @Override
                            public void onItemClickListener(ETypeClick type, Object object) {
                                // For this card, MoreClick sets the analysis type and More2Click
                                // the statistic type, both as Integer. DropDownClick passes a
                                // DateDataEntity that is written straight into the presenter's
                                // sale-target parameters rather than through a setter.
                                switch (type) {
                                    case MoreClick:
                                        mPresenter.setReportAnalysisType((Integer) object);
                                        break;
                                    case DropDownClick:
                                        mPresenter.getParamSaleTarget().setDateData((DateDataEntity) object);
                                        break;
                                    case More2Click:
                                        mPresenter.setReportStatisticTypeSaleTarget((Integer) object);
                                        break;
                                }
                                mPresenter.loadHomeSaleTarget();
                            }
                        }));

        multiTypeAdapter
                .register(HomeActivity.class, new HomeActivityBinder(
                        requireActivity().getSupportFragmentManager(), mPresenter.getTypeDateActivity(),
                        mPresenter.getActivityParentSaleOrderID(), new ItemClick<ETypeClick, Object>() {
                    @Override
                    public void onItemClickListener(ETypeClick type, Object object) {
                        switch (type) {
                            case DropDownClick:
                                mPresenter.setTimePeriodActivity((JsonObject) object);
                                break;
                            case MoreClick:
                                mPresenter.setActivityParentSaleOrderID((Integer) object);
                                break;

                        }
                        // Only the activity card reloads.
                        mPresenter.loadHomeActivity();
                    }
                }, new HomeActivityBinder.IClickDetail() {
                    @Override
                    public void iClickMission() {
                        // Activity details pass the EModule constant name from name(), unlike the
                        // order screens, which use getNameModule().
                        directDetail(EModule.Mission.name());
                    }

                    @Override
                    public void iClickEvent() {
                        directDetail(EModule.Event.name());
                    }

                    @Override
                    public void iClickCall() {
                        directDetail(EModule.Call.name());
                    }

                    @Override
                    public void iClickRouting() {
                        directDetail(EModule.Routing.name());
                    }
                }));
        multiTypeAdapter
                .register(HomeOrderStatistics.class, new HomeOrderStatisticsBinder(
                        requireActivity().getSupportFragmentManager(),
                        mPresenter.getTypeDateOrderStatistic(), mPresenter.getStatisticOrderParentSaleOrderID(),
                        new ItemClick<ETypeClick, Object>() {
                            @Override
                            public void onItemClickListener(ETypeClick type, Object object) {
                                // Same pattern as the activity card; only the order statistics
                                // card is reloaded.
                                switch (type) {
                                    case DropDownClick:
                                        mPresenter.setTimePeriodOrderStatistic((JsonObject) object);
                                        break;
                                    case MoreClick:
                                        mPresenter.setStatisticOrderParentSaleOrderID((Integer) object);
                                        break;
                                }
                                mPresenter.loadHomeOrderStatistic();
                            }
                        }, new HomeOrderStatisticsBinder.IClickDetail() {
                    @Override
                    public void iClickSaleOrder() {
                        // These order screens use the order-statistic period, not the overview
                        // period used by the overview card's links.
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOrderStatistic(), EModule.SaleOrder.getNameModule()));
                    }

                    @Override
                    public void iClickSaleOrderDelivery() {
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOrderStatistic(), EModule.SaleOrderDelivery.getNameModule()));
                    }

                    @Override
                    public void iClickSaleOrderPay() {
                        openDetail(OrderDetailOverviewFragment.newInstance(mPresenter.getTimePeriodOrderStatistic(), EModule.SaleOrderPay.getNameModule()));
                    }
                })

                );
        rcvListItem.setAdapter(multiTypeAdapter);
        // Tells RecyclerView that its own size does not change with adapter content, so item
        // changes need no relayout of the list itself.
        rcvListItem.setHasFixedSize(true);
        // Called last, after the adapter is attached with all four binders, so any list the
        // presenter hands back through initListRecyclerView can be shown.
        mPresenter.initDataDefault();

    }


    @Override
    public void initData() {
        // A TextView only scrolls a marquee ellipsize while it is selected, so this keeps a long
        // title moving if the layout uses marquee.
        spnBrandName.setSelected(true);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.overview_2), getResources().getColor(R.color.emerald), getResources().getColor(R.color.overview_4));
        // Pull-to-refresh re-fetches the organization list after TIME_REFRESH ms.
        swipeRefresh.setOnRefreshListener(() -> {
            try {
                CallUtils.postDelay(() -> {
                    mPresenter.callServiceGetAllOrganization();
                    // The spinner is hidden on the fixed delay here, not when the service call
                    // finishes.
                    swipeRefresh.setRefreshing(false);
                }, TIME_REFRESH);

            } catch (Exception e) {
                // An exception while scheduling goes to MISACommon.handleException instead of
                // escaping the gesture.
                MISACommon.handleException(e);
            }
        });
        rlMore.setOnClickListener(view -> {
            MISACommon.disableView(view);
            ChooseOrganizeFragment chooseOrganizeFragment = ChooseOrganizeFragment.newInstance(mPresenter.isChangeTyOrganizationToMe(),
                    object -> {
                        // The picker hands back null for the "to me" mode, shown with the user's
                        // welcome title, or an OrganizationEntity for a chosen unit.
                        boolean isChangeTyOrganizationToMe = object == null;
                        if (!isChangeTyOrganizationToMe) {
                            mPresenter.setChangeTyOrganizationToMe(false);
                            // The mode flag goes to MISACache and the selection as JSON under
                            // cacheReportOrganizationAccess. OnOrganizationChooseOnReportFragment
                            // writes the same two keys, so both paths must stay in step.
                            MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", false);
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(object));
                            spnBrandName.setText(object.getOrganizationUnitName());
                            swipeRefresh.setRefreshing(true);
                            // Reloads all four cards after TIME_REFRESH, with the spinner shown
                            // meanwhile.
                            CallUtils.postDelay(() -> {
                                mPresenter.loadHomeOverView();
                                mPresenter.loadHomeActivity();
                                mPresenter.loadHomeOrderStatistic();
                                mPresenter.loadHomeSaleTarget();
                                swipeRefresh.setRefreshing(false);
                            }, TIME_REFRESH);
                        } else {
                            // In this branch isChangeTyOrganizationToMe is always true, so the
                            // test reduces to "not already in to-me mode". Picking null while
                            // already in it (true && true) does nothing, while switching away from
                            // an organization (false && true) stores the mode, writes the "empty"
                            // marker and reloads.
                            if (!(mPresenter.isChangeTyOrganizationToMe() && isChangeTyOrganizationToMe)) {
                                MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", isChangeTyOrganizationToMe);
                                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");
                                mPresenter.setChangeTyOrganizationToMe(isChangeTyOrganizationToMe);
                                // The welcome title is text_title_wellcome_user formatted with the
                                // current user's full name.
                                spnBrandName.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
                                swipeRefresh.setRefreshing(true);
                                CallUtils.postDelay(() -> {
                                    mPresenter.loadHomeOverView();
                                    mPresenter.loadHomeActivity();
                                    mPresenter.loadHomeOrderStatistic();
                                    mPresenter.loadHomeSaleTarget();
                                    swipeRefresh.setRefreshing(false);
                                }, TIME_REFRESH);

                            }

                        }
                    });
            // Opened through the base class's fragmentNavigation, not inside this fragment's
            // frmDirectionalMain like the card detail screens.
            fragmentNavigation.addFragment(chooseOrganizeFragment, TypeAnimFragment.TYPE_1, ChooseOrganizeFragment.class.getSimpleName(), true);
        });
        msNotification.setOnItemClickListener(view -> {
            MISACommon.disableView(view);
            NotificationFragment notificationFragment = NotificationFragment.newInstance(true);
            fragmentNavigation.addFragment(notificationFragment, TypeAnimFragment.TYPE_1, NotificationFragment.class.getSimpleName(), true);
        });
        msReport.setOnItemClickListener(view -> {
            MISACommon.disableView(view);
            ReportFragment reportFragment = new ReportFragment();
            reportFragment.setFromHome(true);
            fragmentNavigation.addFragment(reportFragment, TypeAnimFragment.TYPE_1, ReportFragment.class.getSimpleName(), true);
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackCountNotiEvent(CallBackCountNotiEvent event) {
        try {
            // A count of zero or below passes null instead of a number; for example, 3 shows "3"
            // but 0 passes null.
            if (event.getCountNoti() > 0) {
                msNotification.setNumberNotification(String.valueOf(event.getCountNoti()));
            } else {
                msNotification.setNumberNotification(null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnHideTabEventBus(HideTabEventBus event) {
        try {
            // This fragment also receives the HideTabEventBus(false) that openDetail posts, which
            // makes frmDirectionalMain visible for the detail screen just added to it.
            if (event.isHideTab()) {
                frmDirectionalMain.setVisibility(android.view.View.GONE);
            } else {
                frmDirectionalMain.setVisibility(android.view.View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnOrganizationChooseOnReportFragment(OrganizationChooseFromReportCallBackHomeEvent event) {
        try {
            // Mirrors the picker callback: a chosen unit is stored as JSON, while null stores the
            // "empty" marker and switches to to-me mode.
            if (event.getOrganizationEntity() != null) {
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(event.getOrganizationEntity()));
            } else {
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");
            }
            MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", event.getOrganizationEntity() == null);
            mPresenter.setChangeTyOrganizationToMe(event.getOrganizationEntity() == null);
            // Unlike the picker path, this event also decides whether viewMore is shown.
            viewMore.setVisibility(event.isShowMore() ? android.view.View.VISIBLE : android.view.View.GONE);
            if (event.getOrganizationEntity() == null) {
                spnBrandName.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
            } else {
                spnBrandName.setText(event.getOrganizationEntity().getOrganizationUnitName());
            }
            swipeRefresh.setRefreshing(true);
            // Uses 500 ms instead of TIME_REFRESH, and reloads even when the selection did not
            // change.
            CallUtils.postDelay(() -> {
                mPresenter.loadHomeOverView();
                mPresenter.loadHomeActivity();
                mPresenter.loadHomeOrderStatistic();
                mPresenter.loadHomeSaleTarget();
                swipeRefresh.setRefreshing(false);
            }, 500);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Wraps an EModule name in a ModuleActivity and opens that module's activity list for the
     * activity card's current period, with the list's own toolbar shown.
     */
    private void directDetail(String type) {
        ModuleActivity moduleActivity = new ModuleActivity(type);
        ModuleActivityFragment fragment =
                ModuleActivityFragment.newInstance(mPresenter.getTimePeriodActivity(), moduleActivity);
        fragment.setShowToolbar(true);
        openDetail(fragment);
    }

    /**
     * Opens a drill-down screen over the home cards.
     */
    private void openDetail(Fragment fragment) {
        // Uses the child fragment manager, so drill-down screens are added into frmDirectionalMain
        // inside this fragment, tagged with their class simple name.
        FragmentUtils.addFragment(getChildFragmentManager(), R.id.frmDirectionalMain, TypeAnimFragment.TYPE_NONE,
                fragment, fragment.getClass().getSimpleName(), true);
        // Posting false reaches OnHideTabEventBus here and makes the container visible.
        EventBus.getDefault().post(new HideTabEventBus(false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initView so that a destroyed view no longer receives events;
        // the presenter is detached after that.
        EventBus.getDefault().unregister(this);
        mPresenter.onDetachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // logFirebaseScreenDone makes the screen-view event fire on the first resume only, for
            // as long as the flag stays set, rather than on every return to the screen.
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, HomeV2Fragment.this.getClass().getSimpleName());
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void updateOrganizeActionBar(OrganizationEntity organizeEntity, boolean isShowMore) {
        try {
            viewMore.setVisibility(isShowMore ? android.view.View.VISIBLE : android.view.View.GONE);
            if (organizeEntity == null) {
                // With no organization and no known user name, the title keeps its previous text;
                // the picker and event paths set the welcome text without this check.
                if (CurrentUser.getInstance() != null && !MISACommon.isNullOrEmpty(CurrentUser.getInstance().getFullName())) {
                    spnBrandName.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
                }
            } else {
                spnBrandName.setText(organizeEntity.getOrganizationUnitName());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initListRecyclerView(List<Object> list) {
        // Items should be instances of the four card model classes, since initView registers
        // binders only for those.
        multiTypeAdapter.setItems(list);
    }

    @Override
    public void onBeginCallService() {
        // Delegates to HomeV2ViewDefaults with this fragment as the view, the same as the
        // interface default.
        HomeV2ViewDefaults.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone(String message) {
        HomeV2ViewDefaults.onCallServiceDone(this, message);
    }

    @Override
    public void updateListWithPosition(int position, Object object) {
        // Only the position is used; the adapter rebinds that row from the list it already holds,
        // so the item there must already carry the new data.
        multiTypeAdapter.notifyItemChanged(position);
    }
}
