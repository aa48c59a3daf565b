/*
 * Shows one report panel: it loads a stored filter, fetches the stage amounts for it and draws
 * them as a funnel chart with a matching legend. initView registers for EventBus, builds the money
 * format and the legend list, then calls processFilterCache before processGetDataFromServer,
 * because every later step reads filterEntity and that stays null until the cache or the default
 * is loaded. processGetDataFromServer refreshes the header labels, shows the loading state and
 * starts the request; the response sets listData, clears isLoading and calls displayData, which
 * picks the loading, empty or chart state. Filter changes come from the two bottom sheets, from
 * OnReportFilterDone events, and from a parent through reloadData and updateOrganization, and each
 * change writes the filter back to the cache before reloading.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Funnel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.LegendEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OpportunityByStageEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportGridBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportGridDataBody;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter.LegendAdapter;

/**
 * Báo cáo cơ hội theo giai đoạn: the opportunity amount of each sales stage as a funnel, with a
 * legend of the amounts. It reports on the user's own opportunities (analysis type 1) or on the
 * selected organization's (type 2); switching is offered only when an organization is selected.
 * The filter is cached under cacheReportOpportunityByStage and edited by the report filter screen
 * (TYPE 4), where "analysis by" is the opportunity form layout.
 */
public class OpportunityByStageFragment extends BaseFragment {
    /**
     * Date-only format used when a period's range is written into the filter. callServiceGetData
     * parses the stored value again and sends a full GMT timestamp.
     */
    private static final String FORMAT_DATE_TIME_DEFAULT = "yyyy-MM-dd";
    /**
     * Sent to ReportFilterActivity and matched in onEvent, so filter-done events meant for other
     * reports are ignored.
     */
    private static final int TYPE_FILTER = 4;
    /**
     * Band i takes COLORS[i % 10], so with twelve stages the eleventh and twelfth reuse the first
     * two colours.
     */
    private static final String[] COLORS = {"#2196F3", "#35DC84", "#FBBE28", "#FF9800", "#F44336",
            "#9C27B0", "#00BCD4", "#795548", "#607D8B", "#E91E63"};
    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;
    @BindView(R.id.tvOrganization)
    BaseSubHeaderTextView tvOrganization;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.rcvLegend)
    RecyclerView rcvLegend;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;
    /**
     * Not bound by ButterKnife; initView looks it up by id.
     */
    AnyChartView chartViewOpportunity;

    /**
     * Set through newInstance or updateOrganization. Together with currentOrganization it decides
     * whether applyOrganization keeps an organization in the filter.
     */
    private boolean isManager;
    /**
     * Set by the parent through setCanSwitchMode. While false, taps on tvOrganization do nothing.
     */
    private boolean isCanSwitchMode;
    private OrganizationEntity currentOrganization;
    /**
     * The request body and the cached filter in one object. It is null until processFilterCache
     * runs.
     */
    private ReportGridBodyParam filterEntity;
    /**
     * Null or empty covers both a failed request and a report with no stages; displayData shows
     * the same empty state for each.
     */
    private List<OpportunityByStageEntity> listData;
    private LegendAdapter legendAdapter;
    private DecimalFormat decimalFormatMoney;
    /**
     * True from the start of a fetch until its result or error arrives.
     */
    private boolean isLoading;
    /**
     * The in-flight request, kept so a new fetch can remove it from mCompositeDisposable first.
     */
    private Disposable requestDisposable;

    public static OpportunityByStageFragment newInstance(boolean isManager, OrganizationEntity organizationEntity) {
        OpportunityByStageFragment fragment = new OpportunityByStageFragment();
        // Set directly on the new instance; initView reads them when it first builds the filter.
        fragment.isManager = isManager;
        fragment.currentOrganization = organizationEntity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opportunity_analysis_by_stage;
    }

    @Override
    public void initView(View view) {
        try {
            // Paired with the unregister in onDestroy.
            EventBus.getDefault().register(this);
            chartViewOpportunity = view.findViewById(R.id.chartViewOpportunity);
            // Groups thousands with '.' and uses ',' for decimals, keeping at most two decimal
            // places: 1234567.5 formats as "1.234.567,5".
            decimalFormatMoney = new DecimalFormat("###,###.##");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            legendAdapter = new LegendAdapter(getActivity());
            rcvLegend.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvLegend.setAdapter(legendAdapter);
            initListener();
            // Must come before processGetDataFromServer, which dereferences filterEntity on its
            // first line.
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void initListener() {
        // The filter screen does not return a result; its outcome arrives later through onEvent.
        ivFilter.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                intent.putExtra(ReportFilterActivity.TYPE, TYPE_FILTER);
                startActivity(intent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        tvPeriod.setOnClickListener(periodListener);
        tvOrganization.setOnClickListener(modeListener);
        lnErrorView.btnAgain.setOnClickListener(v -> processGetDataFromServer());
    }

    private final View.OnClickListener periodListener = view -> {
        try {
            MISACommon.disableView(view);
            List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
            // Marks the current period as selected in the sheet; only the first match is marked.
            for (ItemBottomSheet next : list) {
                if (next.getiD() == filterEntity.getData().getPeriod()) {
                    next.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                // The range is recomputed and saved only when the period actually changes, but the
                // reload or sync below runs even when the same period is picked again.
                if (filterEntity.getData().getPeriod() != item.getiD()) {
                    filterEntity.getData().setPeriod(item.getiD());
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getData().getPeriod());
                    filterEntity.getData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                    saveFilterCache();
                }
                // When the parent is ReportFragment and the sync-time setting is on, the fetch is
                // not made here; the new period goes to the parent's updatePeriodAllReport
                // instead.
                if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                    ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getData().getPeriod());
                } else {
                    processGetDataFromServer();
                }
                bs.dismiss();
            });
            bs.setEnum(null);
            bs.setTitle(getString(R.string.report_filter_time));
            bs.setList(list);
            bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Mine or the organization's, when switching is allowed.
     */
    private final View.OnClickListener modeListener = view -> {
        try {
            // Returns before disabling the view, so the tap has no visible effect.
            if (!isCanSwitchMode) {
                return;
            }
            MISACommon.disableView(view);
            boolean isOrganization = ReportGridDataBody.ANALYSIS_TYPE_ORGANIZATION.equals(filterEntity.getData().getAnalysisType());
            List<ItemBottomSheet> list = new ArrayList<>();
            // Item ids 1 and 2 are the same values that are stored, as strings, as the analysis
            // type.
            list.add(new ItemBottomSheet(1, getString(R.string.report_organization_me), !isOrganization));
            list.add(new ItemBottomSheet(2, getString(R.string.report_organization_branch), isOrganization));
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                // The chosen id becomes the stored string form; item 2 becomes "2".
                String analysisType = String.valueOf(item.getiD());
                // Picking the mode already in effect only closes the sheet, with no reload.
                if (!analysisType.equals(filterEntity.getData().getAnalysisType())) {
                    filterEntity.getData().setAnalysisType(analysisType);
                    saveFilterCache();
                    processGetDataFromServer();
                }
                bs.dismiss();
            });
            bs.setEnum(null);
            bs.setTitle(getString(R.string.report_opportunity_by_stage));
            bs.setList(list);
            bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    private void processGetDataFromServer() {
        try {
            // Set before displayData so the loading panel shows while the request runs.
            isLoading = true;
            // Header labels are redrawn from the filter on every fetch, so changes made from any
            // path show up here.
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getData().getPeriod()));
            tvAnalysisBy.setText(MISACommon.getStringData(filterEntity.getData().getFormLayoutIDText()));
            displayMode();
            displayData();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayMode() {
        // With the organization type but no organization selected, the label still reads as the
        // user's own report.
        if (ReportGridDataBody.ANALYSIS_TYPE_ORGANIZATION.equals(filterEntity.getData().getAnalysisType()) && currentOrganization != null) {
            tvOrganization.setText(MISACommon.getStringData(currentOrganization.getOrganizationUnitName()));
        } else {
            tvOrganization.setText(getString(R.string.report_organization_me));
        }
    }

    private void callServiceGetData() {
        try {
            // The body is the filter serialized as a JSON tree. Its "Data" object then has
            // FromDate and ToDate replaced by timestamps in GMT.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            JsonObject data = jsonObject.getAsJsonObject("Data");
            // If either date fails to parse, the body keeps the dates as serialized from the
            // filter and the request is still sent.
            try {
                data.addProperty("FromDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                data.addProperty("ToDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            ResponeAmisCRM response = new ResponeAmisCRM() {
                // Left empty because processGetDataFromServer has already shown the loading state.
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(result);
                        Type type = new TypeToken<List<OpportunityByStageEntity>>() {
                        }.getType();
                        // An unsuccessful API result leaves listData null, which displayData shows
                        // as empty.
                        listData = responseAPI.isSuccessApi() ? new Gson().fromJson(responseAPI.getData(), type) : null;
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        listData = null;
                    }
                    isLoading = false;
                    displayData();
                }

                @Override
                public void onError(Throwable e) {
                    listData = null;
                    isLoading = false;
                    displayData();
                }
            };
            // Removing a disposable from an RxJava CompositeDisposable also disposes it, which
            // cancels the request made for the previous filter.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
                requestDisposable = null;
            }
            MainRouter router = MainRouter.getInstance(getActivity(), "Report");
            // The organization analysis type uses the manager endpoint; every other type uses the
            // personal one.
            Disposable disposable = ReportGridDataBody.ANALYSIS_TYPE_ORGANIZATION.equals(filterEntity.getData().getAnalysisType())
                    ? router.getReportOpportunityByStageManager(jsonObject, response)
                    : router.getReportOpportunityByStage(jsonObject, response);
            requestDisposable = disposable;
            // A null disposable is kept in requestDisposable but is not added to the composite.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayData() {
        try {
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                chartViewOpportunity.setVisibility(View.GONE);
                rcvLegend.setVisibility(View.GONE);
            } else if (listData == null || listData.isEmpty()) {
                frmLoading.setVisibility(View.GONE);
                chartViewOpportunity.setVisibility(View.GONE);
                rcvLegend.setVisibility(View.GONE);
                // The empty state reuses the error view with its own empty-chart image.
                lnErrorView.setData(4);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                lnErrorView.setVisibility(View.VISIBLE);
            } else {
                // The chart and legend are rebuilt before they are made visible.
                initDataChart();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                chartViewOpportunity.setVisibility(View.VISIBLE);
                rcvLegend.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * One funnel band and one legend row per stage, in the order the server sends them. Amounts
     * are shown in the unit that fits the largest one.
     */
    private void initDataChart() {
        // Starting from 0, the largest amount picks one unit for every legend row, so all rows are
        // shown on the same scale.
        double max = 0;
        for (OpportunityByStageEntity item : listData) {
            max = Math.max(max, item.getAmount());
        }
        int unit = ReportAmountUnit.getUnitFromVNDAmount(max);
        List<DataEntry> entries = new ArrayList<>();
        List<LegendEntity> legends = new ArrayList<>();
        String[] palette = new String[listData.size()];
        for (int i = 0; i < listData.size(); i++) {
            OpportunityByStageEntity item = listData.get(i);
            // The palette follows the order of the entries, so band i and legend row i share a
            // colour.
            palette[i] = COLORS[i % COLORS.length];
            entries.add(new ValueDataEntry(MISACommon.getStringData(item.getStageName()), item.getAmount()));
            legends.add(new LegendEntity(Color.parseColor(palette[i]), MISACommon.getStringData(item.getStageName()),
                    String.format(getString(R.string.report_opportunity_by_stage_unit),
                            decimalFormatMoney.format(ReportAmountUnit.getAmountByUnit(unit, item.getAmount(), 2)),
                            ReportAmountUnit.getUnitName(getActivity(), unit))));
        }
        // AnyChart draws the next chart into the active view, so this call must come before
        // AnyChart.funnel().
        APIlib.getInstance().setActiveAnyChartView(chartViewOpportunity);
        Funnel funnel = AnyChart.funnel();
        funnel.palette(palette);
        funnel.data(entries);
        chartViewOpportunity.setChart(funnel);
        legendAdapter.setData(legends);
        legendAdapter.notifyDataSetChanged();
    }

    private void saveFilterCache() {
        // The whole filter is stored as JSON, including the computed dates and the organization
        // fields.
        PreSettingManager.getInstance().setString(EKeyCache.cacheReportOpportunityByStage.name(), MISACommon.convertObjectToJsonString(filterEntity));
    }

    private void processFilterCache() {
        try {
            // An empty cache, as on first use, falls back to the default filter.
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportOpportunityByStage.name(), "");
            if (MISACommon.isNullOrEmpty(cache)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cache, ReportGridBodyParam.class);
                // Preset periods get their range recomputed from today on every load, so a cached
                // "this month" follows the calendar. A CUSTOM period keeps its stored dates.
                if (filterEntity.getData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getData().getPeriod());
                    filterEntity.getData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                }
            }
            // Applied after loading and then saved back, so the cache always reflects the current
            // organization rules.
            applyOrganization();
            saveFilterCache();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Without a selected organization only the user's own opportunities can be shown.
     */
    private void applyOrganization() {
        // Only a manager with a selected organization keeps the chosen analysis type. Otherwise
        // the organization ID is cleared and the type is forced to the user's own.
        if (isManager && currentOrganization != null) {
            filterEntity.getData().setOrganizationUnitID(currentOrganization.getID());
        } else {
            filterEntity.getData().setOrganizationUnitID(null);
            filterEntity.getData().setAnalysisType(ReportGridDataBody.ANALYSIS_TYPE_ME);
        }
    }

    /**
     * This month, the default opportunity layout, the organization's opportunities when one is
     * selected.
     */
    private void createCacheDefault() {
        filterEntity = new ReportGridBodyParam();
        filterEntity.setID(ReportGridBodyParam.OPPORTUNITY_BY_STAGE);
        ReportGridDataBody data = new ReportGridDataBody();
        // The default range is the current month, taken from the device clock.
        Date[] dateDefault = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
        data.setPeriod(ReportTimeType.THIS_MONTH);
        data.setFromDate(DateTimeUtils.convertDateToString(dateDefault[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        data.setToDate(DateTimeUtils.convertDateToString(dateDefault[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        // The choice here depends only on currentOrganization; when the user is not a manager,
        // applyOrganization then forces the type back to ME.
        data.setAnalysisType(currentOrganization != null ? ReportGridDataBody.ANALYSIS_TYPE_ORGANIZATION : ReportGridDataBody.ANALYSIS_TYPE_ME);
        data.setFormLayoutID(0);
        data.setFormLayoutIDText("");
        FormLayoutObject formLayoutObject = EModule.Opportunity.getFormLayoutCache();
        if (formLayoutObject != null) {
            // Every default layout overwrites the previous one, so the last default in the list
            // wins. With none, or no cached layout, the ID stays 0 and the text stays empty.
            for (DataItem dataItem : formLayoutObject.getData().getFormLayouts()) {
                if (dataItem.isDefault()) {
                    data.setFormLayoutID(dataItem.getiD());
                    data.setFormLayoutIDText(dataItem.getLayoutName());
                }
            }
        }
        filterEntity.setData(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone reportFilterDone) {
        try {
            // Only the filter screen opened with this report's type triggers a reload.
            if (reportFilterDone.getType() == TYPE_FILTER) {
                // Reads back the cache that the filter screen wrote, then reapplies the date and
                // organization rules.
                processFilterCache();
                if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                    ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getData().getPeriod());
                } else {
                    processGetDataFromServer();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setCanSwitchMode(boolean canSwitchMode) {
        isCanSwitchMode = canSwitchMode;
    }

    /**
     * Reloads the filter from the cache first, so changes stored elsewhere, such as a synced
     * period, take effect before the fetch.
     */
    public void reloadData() {
        try {
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A newly selected organization is shown as the organization's report.
     */
    public void updateOrganization(boolean isManager, OrganizationEntity currentOrganization) {
        try {
            this.isManager = isManager;
            this.currentOrganization = currentOrganization;
            // A newly selected organization switches to the organization view. Without one,
            // applyOrganization below resets the filter to the user's own report.
            if (isManager && currentOrganization != null) {
                filterEntity.getData().setAnalysisType(ReportGridDataBody.ANALYSIS_TYPE_ORGANIZATION);
            }
            applyOrganization();
            saveFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
