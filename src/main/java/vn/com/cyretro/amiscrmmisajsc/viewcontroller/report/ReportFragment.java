/*
 * Shows a dashboard of up to eight report charts, each hosted as a child fragment inside one of
 * the frmReport containers, scoped either to the user's own data or to a chosen organization unit.
 * When the view is created, the selected organization and the accessible organizations are
 * restored from preferences, or fetched from the server when nothing is cached, and then
 * initListChart builds the charts. The chart order and hidden flags come from a cached list, one
 * for manager mode and one for personal mode, and entry i of that list is shown in container i.
 * Later changes arrive through EventBus events, pull-to-refresh and public calls. These either
 * rebuild the charts (initListChart) or push the new scope into the existing chart fragments
 * (updateReportChart). The fields isManager, currentOrganization and listChart are shared state
 * that almost every method reads or writes.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportListSettingDone;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportGridBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportUserChartEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class ReportFragment extends BaseFragment {
    @BindView(R.id.tvOrganization)
    TextView tvOrganization;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivListSetting)
    AppCompatImageView ivListSetting;
    @BindView(R.id.lnOrganization)
    LinearLayout lnOrganization;
    @BindView(R.id.lnOrganizationRoot)
    LinearLayout lnOrganizationRoot;

    @BindView(R.id.swipeMain)
    SwipeRefreshLayout swipeMain;

    /**
     * Eight chart slots, used in this order. Manager mode fills all eight; personal mode uses only
     * the first two and hides the rest.
     */
    @BindView(R.id.frmReport1)
    FrameLayout frmReport1;
    @BindView(R.id.frmReport2)
    FrameLayout frmReport2;
    @BindView(R.id.frmReport3)
    FrameLayout frmReport3;
    @BindView(R.id.frmReport4)
    FrameLayout frmReport4;
    @BindView(R.id.frmReport5)
    FrameLayout frmReport5;
    @BindView(R.id.frmReport6)
    FrameLayout frmReport6;
    @BindView(R.id.frmReport7)
    FrameLayout frmReport7;
    @BindView(R.id.frmReport8)
    FrameLayout frmReport8;

    /**
     * True when an organization unit is in scope. It decides which cached chart list is used, how
     * many containers are filled and which label is shown.
     */
    private boolean isManager;
    /**
     * Read only once, in initView, to decide whether the back arrow is visible, so setFromHome has
     * to be called before the view is set up.
     */
    private boolean isFromHome;
    /**
     * Null means personal scope. It is persisted under cacheReportOrganizationAccess, either as
     * JSON or as the literal marker "empty".
     */
    private OrganizationEntity currentOrganization;
    /**
     * Organizations the user may report on, possibly nested through getChildren. They are handed
     * to the picker activities and searched by currentOrganizationNotInList.
     */
    private ArrayList<OrganizationEntity> listOrganizationAccess;
    /**
     * Ordered chart configuration. Entry i decides the type and visibility of listContainer entry
     * i.
     */
    private ArrayList<ReportUserChartEntity> listChart;
    /**
     * Rebuilt on every initListChart call to match the current mode.
     */
    private ArrayList<FrameLayout> listContainer;
    /**
     * Each chart field holds the fragment most recently created for its type by
     * getFragmentWithType. The fields stay null until that type has been shown, so the update
     * loops reach them only through non-hidden entries of listChart.
     */
    private ReportOverviewFragment reportOverviewFragment;
    private SalePerformanceFragment salePerformanceFragment;
    private SalePerformanceManagerFragment salePerformanceManagerFragment;
    private RevenueByOrganizationFragment revenueByOrganizationFragment;
    private RevenueByProductFragment revenueByProductFragment;
    private OpportunityByStageFragment opportunityByStageFragment;
    private RevenueByTimeFragment revenueByTimeFragment;
    private ReportExcellentStaffFragment reportExcellentStaffFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    public void initData() {
    }

    /**
     * Restores the scope from the cache. A cached "empty" means personal mode was chosen earlier.
     * Any other non-empty value is the organization JSON, which means manager mode and also
     * restores the cached accessible list. With nothing cached at all, the server is asked, and
     * passing true lets the response build the charts from scratch.
     */
    @Override
    public void initView(View viewRoot) {
        try {
            // Pairs with the unregister in onDestroy. While registered, the two onEvent methods
            // receive organization changes and chart-list setting changes.
            EventBus.getDefault().register(this);
            // Refresh stays off until initListChart has created the chart fragments that a refresh
            // would update.
            swipeMain.setEnabled(false);
            // Both lists start empty, so any loop over listChart does nothing before the charts
            // exist, and the organization picker gets an empty list in personal mode.
            listChart = new ArrayList<>();
            listOrganizationAccess = new ArrayList<>();
            initListener();
            String cacheOrganization = PreSettingManager.getInstance().getString(EKeyCache.cacheReportOrganizationAccess.name(), "");
            String cacheListOrganization = PreSettingManager.getInstance().getString(EKeyCache.cacheListReportOrganizationAccess.name(), "");
            // INVISIBLE rather than GONE, so the arrow's space in the header is kept.
            ivBack.setVisibility(isFromHome ? View.VISIBLE : View.INVISIBLE);
            if (!MISACommon.isNullOrEmpty(cacheOrganization)) {
                // The "empty" marker is written by onEvent and by the server callback when
                // personal scope is chosen. It differs from the "" default, which stands for no
                // cache and triggers a server call.
                if (cacheOrganization.equalsIgnoreCase("empty")) {
                    currentOrganization = null;
                    isManager = false;
                } else {
                    currentOrganization = MISACommon.convertJsonToObject(cacheOrganization, OrganizationEntity.class);
                    Type itemListType = new TypeToken<ArrayList<OrganizationEntity>>() {
                    }.getType();
                    // The accessible list is restored only in manager mode. In personal mode it
                    // stays the empty list created above.
                    listOrganizationAccess = MISACommon.convertJsonStringToList(cacheListOrganization, itemListType);
                    isManager = true;
                }
                // The organization row becomes visible only here and in the server's onResult, so
                // it stays hidden if the server call fails.
                lnOrganization.setVisibility(View.VISIBLE);
                processDisplayOrganization();
                initListChart();
            } else {
                callServiceGetOrganizationAccess(true);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Charts are rebuilt only when the scope switches between personal and organization, because
     * that changes the cache key, the number of containers and the chart set. Example: current is
     * null and the event carries unit A, so isReloadListChart is true and initListChart loads the
     * manager list of eight charts. Current is A and the event carries B, so the existing
     * fragments just receive B through updateReportChart.
     */
    @Subscribe
    public void onEvent(OnReportOrganizationDone onEvent) {
        try {
            boolean isReloadListChart = false;
            if ((currentOrganization == null && onEvent.getOrganizationEntity() != null) || (currentOrganization != null && onEvent.getOrganizationEntity() == null)) {
                isReloadListChart = true;
            }
            currentOrganization = onEvent.getOrganizationEntity();
            // A null organization from the event switches to personal mode.
            isManager = currentOrganization != null;
            if (isManager){
                // The choice is persisted so the next initView restores the same scope without
                // asking the server.
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(currentOrganization));
            }else{
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");

            }
            processDisplayOrganization();
            if (isReloadListChart) {
                initListChart();
            } else {
                updateReportChart();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is inherited and set before logging, so the screen view is logged once per
            // fragment instance even though onResume runs on every return to it.
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);

        }
    }

    /**
     * Hands the accessible list and the current selection, which may be null, to the picker
     * activity. Nothing in this method reads a result back.
     */
    public void openOrganizationActivity() {
        try {
            Intent intent = new Intent(getActivity(), ReportOrganizationActivity.class);
            intent.putExtra("ORGANIZATION_LIST", listOrganizationAccess);
            intent.putExtra("ORGANIZATION_SELECTED", currentOrganization);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets the mode and, in manager mode only, the selection and its cache entry. Unlike onEvent
     * it does not refresh the label or the charts. In personal mode it leaves currentOrganization
     * and the cache unchanged.
     */
    public void updateDataType(boolean isManager, OrganizationEntity organizationEntity) {
        try {
            this.isManager = isManager;
            if (isManager) {
                currentOrganization = organizationEntity;
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(currentOrganization));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Changes the mode flag without rebuilding. The same containers and fragments receive the new
     * isManager value through updateReportChart.
     */
    public void updateMode(boolean isManager) {
        try {
            this.isManager = isManager;
            updateReportChart();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Loads the chart configuration for the current mode. Manager mode reads
     * cacheReportUserChartManager and personal mode reads cacheReportUserChart. When the entry is
     * missing, the defaults are built and written back, so the next call finds them. Then each
     * visible entry gets a newly created fragment in its container, which means calling this again
     * throws away the previous chart fragments and their state.
     */
    private void initListChart() {
        try {
            String keyCache = isManager ? EKeyCache.cacheReportUserChartManager.name() : EKeyCache.cacheReportUserChart.name();
            String cacheListReport = PreSettingManager.getInstance().getString(keyCache, "");
            if (!MISACommon.isNullOrEmpty(cacheListReport)) {
                listChart = MISACommon.convertJsonStringToList(cacheListReport, new TypeToken<ArrayList<ReportUserChartEntity>>() {
                }.getType());
            } else {
                createCacheListChartDefault();
                PreSettingManager.getInstance().setString(keyCache, MISACommon.convertObjectToJsonString(listChart));
            }
            // listChart entry i is bound to listContainer entry i. The default personal list has
            // two entries, matching the two personal containers.
            listContainer = new ArrayList<>();
            if (isManager) {
                listContainer.add(frmReport1);
                listContainer.add(frmReport2);
                listContainer.add(frmReport3);
                listContainer.add(frmReport4);
                listContainer.add(frmReport5);
                listContainer.add(frmReport6);
                listContainer.add(frmReport7);
                listContainer.add(frmReport8);
            } else {
                listContainer.add(frmReport1);
                listContainer.add(frmReport2);
                // The personal-mode slots 3 to 8 are hidden here. After a switch back to manager
                // mode they become visible again only through the loop below.
                frmReport3.setVisibility(View.GONE);
                frmReport4.setVisibility(View.GONE);
                frmReport5.setVisibility(View.GONE);
                frmReport6.setVisibility(View.GONE);
                frmReport7.setVisibility(View.GONE);
                frmReport8.setVisibility(View.GONE);
            }
            for (int i = 0; i < listChart.size(); i++) {
                if (listChart.get(i).isHide()) {
                    // A hidden entry gets no new fragment. Whatever fragment the container held
                    // before stays there, hidden.
                    listContainer.get(i).setVisibility(View.GONE);
                } else {
                    listContainer.get(i).setVisibility(View.VISIBLE);
                    // Each call to getFragmentWithType builds a new fragment and overwrites the
                    // matching field. The fields used by updateReportChart and
                    // updatePeriodAllReport always point at the fragment placed last. The
                    // transaction runs at once, so the charts are created (their filters read)
                    // before updateReportChart reaches them. Committing with state loss allowed
                    // lets this run after the state has been saved. The price is that the
                    // transaction may not be restored.
                    getChildFragmentManager().beginTransaction().replace(listContainer.get(i).getId(), getFragmentWithType(listChart.get(i).getReportType())).commitNowAllowingStateLoss();
                }
            }
            // Refresh is enabled only once the charts exist, and this also runs on error paths
            // that reach initListChart.
            swipeMain.setEnabled(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Rewrites the cached request bodies of several charts with the new period and date range,
     * then tells each visible chart to reload. Example: THIS_MONTH sets isReloadActive and updates
     * six caches, including the sale performance manager cache. LAST_MONTH updates five and leaves
     * that cache untouched. Any other period changes no cache and leaves isReloadActive false, so
     * the overview is not reloaded, while the other visible charts still are.
     */
    public void updatePeriodAllReport(int periodType) {
        try {
            // Index 0 is the start date and index 1 the end date, as read by the cache helpers
            // below.
            Date[] listDate = ReportTimeType.getDateRange(periodType);
            boolean isReloadActive = false;
            // Some periods also refresh the cached sale performance manager report
            switch (periodType) {
                case ReportTimeType.THIS_MONTH:
                case ReportTimeType.THIS_YEAR:
                case ReportTimeType.THIS_QUARTER:
                case ReportTimeType.THIS_WEEK:
                    isReloadActive = true;
                    updateCacheReport(periodType, listDate, EKeyCache.cacheReportOverviewNew.name());
                    updateCacheRevenueByEmployee(periodType, listDate);
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportRevenueByOrganization.name());
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportRevenueByProduct.name());
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportOpportunityByStage.name());
                    updateCacheReport(periodType, listDate, EKeyCache.cacheReportSalePerformanceNew.name());
                    break;
                case ReportTimeType.LAST_MONTH:
                case ReportTimeType.FIRST_SIX_MONTH:
                case ReportTimeType.SECOND_SIX_MONTH:
                case ReportTimeType.LAST_YEAR:
                case ReportTimeType.LAST_QUARTER:
                case ReportTimeType.LAST_WEEK:
                    isReloadActive = true;
                    updateCacheReport(periodType, listDate, EKeyCache.cacheReportOverviewNew.name());
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportRevenueByOrganization.name());
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportRevenueByProduct.name());
                    updateCacheReportGrid(periodType, listDate, EKeyCache.cacheReportOpportunityByStage.name());
                    updateCacheReport(periodType, listDate, EKeyCache.cacheReportSalePerformanceNew.name());
                    break;

            }
            // Dispatches like updateReportChart but calls reloadData. The default branch covers
            // SALE_PERFORM and any type not listed. The excellent staff and revenue by time charts
            // have no reload call here and receive the organization again instead.
            for (int i = 0; i < listChart.size(); i++) {
                if (listChart.get(i).isHide()) {
                    continue;
                }
                switch (listChart.get(i).getReportType()) {
                    default:
                        salePerformanceFragment.reloadData();
                        break;
                    case ReportUserChartEntity.OVERVIEW:
                        if (isReloadActive) {
                            reportOverviewFragment.reloadData();
                        }
                        break;
                    case ReportUserChartEntity.REVENUE_BY_EMPLOYEE:
                        salePerformanceManagerFragment.reloadData();
                        break;
                    case ReportUserChartEntity.REVENUE_BY_ORGANIZATION:
                        revenueByOrganizationFragment.reloadData();
                        break;
                    case ReportUserChartEntity.REVENUE_BY_PRODUCT:
                        revenueByProductFragment.reloadData();
                        break;
                    case ReportUserChartEntity.OPPORTUNITY_BY_STAGE:
                        opportunityByStageFragment.reloadData();
                        break;
                    case ReportUserChartEntity.EXCELLENT_STAFF:
                        reportExcellentStaffFragment.updateOrganization(currentOrganization);
                        break;
                    case ReportUserChartEntity.REVENUE_BY_TIME:
                        revenueByTimeFragment.updateOrganization(isManager, currentOrganization);
                        break;

                }
            }
            // Cleared only after every visible chart has been told to reload.
            PreSettingManager.getInstance().setBoolean(EKeyCache.cacheReportSyncTime.name(), false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initListener() {
        try {

            ivListSetting.setOnClickListener(listSettingListener);
            lnOrganizationRoot.setOnClickListener(organizationListener);
            ivBack.setOnClickListener(backListener);
            // Pull-to-refresh pushes the current scope into the existing charts, and
            // updateReportChart then stops the spinner.
            swipeMain.setOnRefreshListener(() -> {
                try{
                    updateReportChart();
                }catch (Exception ex){
                    MISACommon.handleException(ex);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Manager mode shows the selected unit's name through getStringData. Personal mode shows a
     * fixed label.
     */
    private void processDisplayOrganization() {
        try {
            if (isManager) {
                tvOrganization.setText(MISACommon.getStringData(currentOrganization.getOrganizationUnitName()));
            } else {
                tvOrganization.setText("Của tôi");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * isReloadList true means no charts exist yet and the response has to build them. False means
     * charts exist and only the scope is checked again. The only call in this class passes true.
     * Every failure path and every empty result ends in personal mode with the organization picker
     * disabled.
     */
    private void callServiceGetOrganizationAccess(boolean isReloadList) {
        try {
            // The returned subscription is tracked in the inherited composite below, tied to this
            // fragment.
            Disposable disposable = MainRouter.getInstance(getActivity(), "Report").getReportOrganizationAccessLevel(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable throwable) {
                    try {
                        // An error is treated like having no organization access. The charts are
                        // built for personal mode only when none exist yet.
                        lnOrganizationRoot.setEnabled(false);
                        isManager = false;
                        if (isReloadList) {
                            initListChart();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onResult(String result) {
                    lnOrganization.setVisibility(View.VISIBLE);
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    Type itemListType = new TypeToken<ArrayList<OrganizationEntity>>() {
                    }.getType();
                    if (responseAPI.isSuccessApi()) {
                        listOrganizationAccess = MISACommon.convertJsonStringToList(responseAPI.getData(), itemListType);
                        // No accessible organizations means personal mode. In the re-check path
                        // (false), the cached selection is also reset to "empty".
                        if (listOrganizationAccess == null || listOrganizationAccess.isEmpty()) {
                            lnOrganizationRoot.setEnabled(false);
                            isManager = false;
                            if (!isReloadList) {
                                currentOrganization = null;
                                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");

                            }
                            processDisplayOrganization();
                            initListChart();
                        } else {
                            isManager = true;
                            lnOrganizationRoot.setEnabled(true);
                            if (isReloadList) {
                                // On first load, the first accessible unit becomes the selection
                                // and is cached, so the next initView restores it without the
                                // server.
                                listOrganizationAccess.get(0).setSelected(true);
                                currentOrganization = listOrganizationAccess.get(0);
                                PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(currentOrganization));
                                processDisplayOrganization();
                                initListChart();
                            } else {
                                // In the re-check path, the first unit is selected only when
                                // currentOrganizationNotInList returns false, meaning the current
                                // unit was not found anywhere in the new tree. Otherwise the
                                // selection is kept and nothing refreshes.
                                if (!currentOrganizationNotInList(listOrganizationAccess)) {
                                    listOrganizationAccess.get(0).setSelected(true);
                                    currentOrganization = listOrganizationAccess.get(0);
                                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), MISACommon.convertObjectToJsonString(currentOrganization));
                                    processDisplayOrganization();
                                    updateReportChart();
                                }

                            }

                        }
                    } else {
                        // An unsuccessful response falls back to personal scope. It builds the
                        // charts or refreshes the existing ones depending on isReloadList.
                        lnOrganizationRoot.setEnabled(false);
                        isManager = false;
                        processDisplayOrganization();
                        if (isReloadList) {
                            initListChart();
                        } else {
                            updateReportChart();
                        }
                    }


                }
            }, false);
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Pushes isManager and currentOrganization into each visible chart's existing fragment without
     * recreating it. The position of the default label does not matter in Java. Default catches
     * SALE_PERFORM and unlisted types, matching getFragmentWithType. The overview and excellent
     * staff charts receive only the organization.
     */
    private void updateReportChart() {
        try {
            for (int i = 0; i < listChart.size(); i++) {
                if (listChart.get(i).isHide()) {
                    continue;
                }
                switch (listChart.get(i).getReportType()) {
                    case ReportUserChartEntity.OVERVIEW:
                        reportOverviewFragment.updateOrganization(currentOrganization);
                        break;
                    default:
                        salePerformanceFragment.updateOrganization(isManager, currentOrganization);
                        break;
                    case ReportUserChartEntity.REVENUE_BY_EMPLOYEE:
                        salePerformanceManagerFragment.updateOrganization(isManager, currentOrganization);
                        break;
                    case ReportUserChartEntity.REVENUE_BY_ORGANIZATION:
                        revenueByOrganizationFragment.updateOrganization(isManager, currentOrganization);
                        break;
                    case ReportUserChartEntity.REVENUE_BY_PRODUCT:
                        revenueByProductFragment.updateOrganization(isManager, currentOrganization);
                        break;
                    case ReportUserChartEntity.OPPORTUNITY_BY_STAGE:
                        // Switching modes in this chart is allowed only while a unit is selected.
                        // It is set before updateOrganization, just as getFragmentWithType sets it
                        // at creation.
                        opportunityByStageFragment.setCanSwitchMode(currentOrganization != null);
                        opportunityByStageFragment.updateOrganization(isManager, currentOrganization);
                        break;
                    case ReportUserChartEntity.EXCELLENT_STAFF:
                        reportExcellentStaffFragment.updateOrganization(currentOrganization);
                        break;
                    case ReportUserChartEntity.REVENUE_BY_TIME:
                        revenueByTimeFragment.updateOrganization(isManager, currentOrganization);
                        break;
                }
            }
            // Runs on every call, including those from events, so the spinner is cleared whatever
            // triggered the update.
            swipeMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Read-modify-write of one cached ReportBodyParam. If nothing is cached under the key, nothing
     * is written. Only period, fromDate and toDate of the existing dateData change, so the other
     * cached filters are kept.
     */
    private void updateCacheReport(int typeReport, Date[] listDate, String key) {
        try {
            String cacheReportCommon = PreSettingManager.getInstance().getString(key, "");
            if (!MISACommon.isNullOrEmpty(cacheReportCommon)) {
                ReportBodyParam reportBodyParam = MISACommon.convertJsonToObject(cacheReportCommon, ReportBodyParam.class);
                reportBodyParam.getDateData().setPeriod(typeReport);
                reportBodyParam.getDateData().setFromDate(DateTimeUtils.convertDateToString(listDate[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                reportBodyParam.getDateData().setToDate(DateTimeUtils.convertDateToString(listDate[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                PreSettingManager.getInstance().setString(key, MISACommon.convertObjectToJsonString(reportBodyParam));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void updateCacheReportOverView(int typeReport, Date[] listDate) {
    }

    /**
     * Same read-modify-write as updateCacheReport, but for grid reports, whose date fields sit in
     * getData() instead of getDateData().
     */
    private void updateCacheReportGrid(int typeReport, Date[] listDate, String key) {
        try {
            String cacheReport1 = PreSettingManager.getInstance().getString(key, "");
            if (!MISACommon.isNullOrEmpty(cacheReport1)) {
                ReportGridBodyParam reportGridBodyParam = MISACommon.convertJsonToObject(cacheReport1, ReportGridBodyParam.class);
                reportGridBodyParam.getData().setPeriod(typeReport);
                reportGridBodyParam.getData().setFromDate(DateTimeUtils.convertDateToString(listDate[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                reportGridBodyParam.getData().setToDate(DateTimeUtils.convertDateToString(listDate[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                PreSettingManager.getInstance().setString(key, MISACommon.convertObjectToJsonString(reportGridBodyParam));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Unlike updateCacheReport, this replaces the whole date object with a new DateDataEntity. Any
     * other fields of the cached date data return to that class's defaults, and only period and
     * the two dates are set.
     */
    private void updateCacheRevenueByEmployee(int typeReport, Date[] listDate) {
        try {
            String cacheReport1 = PreSettingManager.getInstance().getString(EKeyCache.cacheReportSalePerformanceManager.name(), "");
            if (!MISACommon.isNullOrEmpty(cacheReport1)) {
                ReportBodyParam reportBodyParam = MISACommon.convertJsonToObject(cacheReport1, ReportBodyParam.class);
                DateDataEntity dateDataEntity = new DateDataEntity();
                dateDataEntity.setPeriod(typeReport);
                dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(listDate[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                dateDataEntity.setToDate(DateTimeUtils.convertDateToString(listDate[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                reportBodyParam.setDateData(dateDataEntity);
                PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(reportBodyParam));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the field itself, which may be null in personal mode.
     */
    public OrganizationEntity getCurrentOrganization() {
        return currentOrganization;
    }

    /**
     * Returns the live list, so changes made by a caller are seen by this fragment.
     */
    public ArrayList<OrganizationEntity> getListOrganizationAccess() {
        return listOrganizationAccess;
    }

    /**
     * Default order matches the container order. The eight manager entries fill frmReport1 to
     * frmReport8, and the two personal entries fill frmReport1 and frmReport2. getString needs the
     * fragment to be attached.
     */
    private void createCacheListChartDefault() {
        try {
            listChart = new ArrayList<>();
            if (isManager) {
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.OVERVIEW, getString(R.string.report_overview)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.SALE_PERFORM, getString(R.string.report_sale_performance)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.REVENUE_BY_EMPLOYEE, getString(R.string.report_sale_performance_manager)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.REVENUE_BY_ORGANIZATION, getString(R.string.report_revenue_by_organization)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.REVENUE_BY_PRODUCT, getString(R.string.report_revenue_by_product)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.OPPORTUNITY_BY_STAGE, getString(R.string.report_opportunity_by_stage)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.EXCELLENT_STAFF, getString(R.string.report_exellent_staff)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.REVENUE_BY_TIME, getString(R.string.report_revenue_by_time)));
            } else {
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.SALE_PERFORM, getString(R.string.report_sale_performance)));
                listChart.add(new ReportUserChartEntity(ReportUserChartEntity.OPPORTUNITY_BY_STAGE, getString(R.string.report_opportunity_by_stage)));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Every call creates a new instance with the current scope and stores it in the matching
     * field. Default covers SALE_PERFORM and any unknown type. The opportunity-by-stage chart gets
     * its switch flag before it is returned, so it is set before the transaction attaches it.
     */
    private BaseFragment getFragmentWithType(int itemChartData) {
        switch (itemChartData) {
            case ReportUserChartEntity.OVERVIEW:
                reportOverviewFragment = ReportOverviewFragment.newInstance(currentOrganization);
                return reportOverviewFragment;
            default:
                salePerformanceFragment = SalePerformanceFragment.newInstance(isManager, currentOrganization);
                return salePerformanceFragment;
            case ReportUserChartEntity.REVENUE_BY_EMPLOYEE:
                salePerformanceManagerFragment = SalePerformanceManagerFragment.newInstance(isManager, currentOrganization);
                return salePerformanceManagerFragment;
            case ReportUserChartEntity.REVENUE_BY_ORGANIZATION:
                revenueByOrganizationFragment = RevenueByOrganizationFragment.newInstance(isManager, currentOrganization);
                return revenueByOrganizationFragment;
            case ReportUserChartEntity.REVENUE_BY_PRODUCT:
                revenueByProductFragment = RevenueByProductFragment.newInstance(isManager, currentOrganization);
                return revenueByProductFragment;
            case ReportUserChartEntity.OPPORTUNITY_BY_STAGE:
                opportunityByStageFragment = OpportunityByStageFragment.newInstance(isManager, currentOrganization);
                opportunityByStageFragment.setCanSwitchMode(currentOrganization != null);
                return opportunityByStageFragment;
            case ReportUserChartEntity.EXCELLENT_STAFF:
                reportExcellentStaffFragment = ReportExcellentStaffFragment.newInstance(isManager, currentOrganization);
                return reportExcellentStaffFragment;
            case ReportUserChartEntity.REVENUE_BY_TIME:
                revenueByTimeFragment = RevenueByTimeFragment.newInstance(isManager, currentOrganization);
                return revenueByTimeFragment;
        }
    }

    /*
     * Returns true if the current organization is found in the list or in any of its children
     * */
    private boolean currentOrganizationNotInList(ArrayList<OrganizationEntity> listOrganization) {
        // Depth-first search by ID through the list and the nested children. Example: current ID 7
        // and list [A(1) with children [B(7)]]. A does not match, the search recurses into A's
        // children, B matches, and true comes back up. Any exception during the search is passed
        // to the handler, and the method then returns false.
        try {
            for (OrganizationEntity organizationEntity : listOrganization) {
                if (currentOrganization.getID() == organizationEntity.getID()) {
                    return true;
                }
                if (organizationEntity.getChildren() != null && !organizationEntity.getChildren().isEmpty()) {
                    if (currentOrganizationNotInList(organizationEntity.getChildren())) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * Compares the in-memory chart list with the list cached for the current mode, and rebuilds
     * only when they differ, for example after the settings screen saved a new order or new
     * visibility. This keeps chart fragments and their state when nothing changed.
     */
    @Subscribe
    public void onEvent(OnReportListSettingDone onEvent) {
        try {
            String listCurrentString = MISACommon.convertObjectToJsonString(listChart);
            String cacheKey = isManager ? EKeyCache.cacheReportUserChartManager.name() : EKeyCache.cacheReportUserChart.name();
            String cacheListChart = PreSettingManager.getInstance().getString(cacheKey, "");
            if (!listCurrentString.equalsIgnoreCase(cacheListChart)){
                initListChart();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Must be called before initView to take effect.
     */
    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }


    /**
     * Passes IS_MANAGER so the settings screen edits the list matching the current mode, which is
     * the list onEvent later compares against.
     */
    private View.OnClickListener listSettingListener = view -> {
        try {
            MISACommon.disableView(view);
            Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
            intent.putExtra("TYPE", ReportFilterActivity.TYPE_LIST_SETTING);
            intent.putExtra("IS_MANAGER", isManager);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * Pops the parent fragment manager's back stack. The arrow is visible only when isFromHome was
     * set.
     */
    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                getFragmentManager().popBackStack();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
    };
    /**
     * The selection sent is the current unit, or else the first accessible unit, or else null.
     * Example: in personal mode with units [A, B], A is sent. With no units, null is sent.
     */
    private View.OnClickListener organizationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                intent.putExtra("TYPE", ReportFilterActivity.TYPE_SALE_PERFORMANCE_MANAGER);
                intent.putExtra("IS_CHOOSE_MODE_REPORT", true);
                intent.putExtra("ORGANIZATION_LIST", listOrganizationAccess);
                intent.putExtra("ORGANIZATION_SELECTED", (currentOrganization != null ? currentOrganization : (listOrganizationAccess.isEmpty() ? null : listOrganizationAccess.get(0))));
                startActivity(intent);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

}
