/*
 * Shows a pie chart of revenue per product with a legend of amounts, plus pickers for the period
 * and the analysis type. initView sets up the chart and the legend list, loads or creates the
 * cached filter and requests the data. listData and isLoading hold the screen state, and
 * displayData picks one of three views from them: loading, empty, or chart with legend. When time
 * sync is on inside the report screen, period changes and filter-done events are handed to
 * ReportFragment.updatePeriodAllReport instead of reloading here. reloadData and
 * updateOrganization give other code a way to refresh this report.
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.LegendEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportRevenueDataEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter.LegendAdapter;

/**
 * Báo cáo doanh số theo sản phẩm: a pie of the products' revenue with a legend of their amounts.
 * The filter is cached under cacheReportRevenueByProduct and edited by the report filter screen
 * (TYPE 3).
 */
public class RevenueByProductFragment extends BaseFragment {
    private static final String FORMAT_DATE_TIME_DEFAULT = "yyyy-MM-dd";
    /**
     * Sent to the filter screen as its type extra and compared with each OnReportFilterDone type,
     * so only this report's events are handled.
     */
    private static final int TYPE_FILTER = 3;
    /**
     * Slice colours, taken in turn.
     */
    private static final String[] COLORS = {"#35DC84", "#FBBE28", "#2196F3", "#F44336", "#9C27B0",
            "#00BCD4", "#FF9800", "#795548", "#607D8B", "#E91E63"};
    /**
     * ButterKnife fills these fields from the layout ids, so they must not be private.
     */
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.chart)
    PieChart pieChart;
    @BindView(R.id.rcvLegend)
    RecyclerView rcvLegend;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    private boolean isManager;
    private OrganizationEntity currentOrganization;
    /**
     * reportType is stored as a String and parsed with Integer.parseInt wherever it is compared,
     * so a non-numeric value throws into the handler.
     */
    private ReportFilterEntity filterEntity;
    /**
     * Null before the first response and after any failed one. displayData treats null the same as
     * empty.
     */
    private List<ReportRevenueDataEntity> listData;
    private LegendAdapter legendAdapter;
    private DecimalFormat decimalFormatMoney;
    /**
     * Set before each request and cleared in both callbacks. While it is true, displayData shows
     * only the loading view.
     */
    private boolean isLoading;
    private Disposable requestDisposable;

    public static RevenueByProductFragment newInstance(boolean isManager, OrganizationEntity organizationEntity) {
        RevenueByProductFragment fragment = new RevenueByProductFragment();
        fragment.isManager = isManager;
        fragment.currentOrganization = organizationEntity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_revenue_by_product;
    }

    @Override
    public void initView(View view) {
        try {
            EventBus.getDefault().register(this);
            tvTitle.setText(getString(R.string.report_revenue_by_product));
            // Groups digits by three with at most two decimals. With the symbols below,
            // 1234567.891 becomes "1.234.567,89".
            decimalFormatMoney = new DecimalFormat("###,###.##");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            // The chart's own description and legend are turned off because rcvLegend shows the
            // names and amounts.
            pieChart.getDescription().setEnabled(false);
            pieChart.getLegend().setEnabled(false);
            legendAdapter = new LegendAdapter(getActivity());
            rcvLegend.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvLegend.setAdapter(legendAdapter);
            // Listeners are attached before the filter is loaded; they only read filterEntity when
            // tapped.
            initListener();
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
        tvAnalysisBy.setOnClickListener(analysisByListener);
        // Retry sends the current in-memory filter again without rereading the cache.
        lnErrorView.btnAgain.setOnClickListener(v -> processGetDataFromServer());
    }

    /**
     * Marks the current period in a bottom sheet of time options. A different choice recomputes
     * both dates from today as yyyy-MM-dd and saves the filter.
     */
    private final View.OnClickListener periodListener = view -> {
        try {
            MISACommon.disableView(view);
            List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet next : list) {
                if (next.getiD() == filterEntity.getDateData().getPeriod()) {
                    next.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                // Picking the same period skips the save but still runs the sync-or-reload step
                // below, unlike the analysis picker.
                if (filterEntity.getDateData().getPeriod() != item.getiD()) {
                    filterEntity.getDateData().setPeriod(item.getiD());
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                    saveFilterCache();
                }
                // With time sync on, the report screen moves every report to the new period.
                if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                    ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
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
     * Shows the analysis types in a bottom sheet with the current one marked. A different choice
     * saves and reloads; the same choice only closes the sheet.
     */
    private final View.OnClickListener analysisByListener = view -> {
        try {
            MISACommon.disableView(view);
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                // The item ID is stored back as a decimal string so later parseInt calls read it.
                if (Integer.parseInt(filterEntity.getReportType()) != item.getiD()) {
                    filterEntity.setReportType(String.valueOf(item.getiD()));
                    // Draft orders only count for analysis type 2, as in the filter screen.
                    if (Integer.parseInt(filterEntity.getReportType()) != 2) {
                        filterEntity.setIncludeDraftSaleOrder(false);
                    }
                    saveFilterCache();
                    processGetDataFromServer();
                }
                bs.dismiss();
            });
            bs.setEnum(null);
            bs.setTitle(getString(R.string.report_filter_analysis_by));
            List<ItemBottomSheet> list = ReportAnalysisType.getListItem(getActivity());
            for (ItemBottomSheet next : list) {
                if (next.getiD() == Integer.parseInt(filterEntity.getReportType())) {
                    next.setSelect(true);
                    break;
                }
            }
            bs.setList(list);
            bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    private void processGetDataFromServer() {
        try {
            // isLoading is set before displayData so that call shows the loading view; the request
            // then runs.
            isLoading = true;
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            // The header labels are updated from the filter before the request, so they show the
            // new choice while it loads.
            tvAnalysisBy.setText(ReportAnalysisType.getTextDisplayBy(getActivity(), filterEntity.getReportType()));
            displayData();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetData() {
        try {
            // The request carries GMT timestamps; the cached filter keeps its own dates.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            JsonObject dateData = jsonObject.getAsJsonObject("DateData");
            // If a date cannot be parsed, the request still goes out with the dates as cached.
            try {
                dateData.addProperty("FromDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                dateData.addProperty("ToDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportRevenueByProduct(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI response = new ResponseAPI(data);
                        Type type = new TypeToken<List<ReportRevenueDataEntity>>() {
                        }.getType();
                        // A response the API marks as unsuccessful leaves listData null, which
                        // shows the empty view.
                        listData = response.isSuccessApi() ? new Gson().fromJson(response.getData(), type) : null;
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        listData = null;
                    }
                    // Cleared only after listData is set, so displayData never draws a
                    // half-updated list.
                    isLoading = false;
                    displayData();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request drops any earlier data, so the empty view replaces the old
                    // chart.
                    listData = null;
                    isLoading = false;
                    displayData();
                }
            });
            // Only the newest request stays tracked; the previous one is removed from the
            // composite first.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            // A null disposable from the router is not added, and requestDisposable becomes null.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayData() {
        try {
            // Loading is checked first, so stale data is never shown during a request.
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);
                rcvLegend.setVisibility(View.GONE);
            } else if (listData == null || listData.isEmpty() || getTotalRevenue() <= 0) {
                frmLoading.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);
                rcvLegend.setVisibility(View.GONE);
                lnErrorView.setData(4);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                lnErrorView.setVisibility(View.VISIBLE);
            } else {
                // The chart and legend are filled before they are made visible.
                initDataChart();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                rcvLegend.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Precondition: listData is not null, which displayData ensures before calling this.
     */
    private double getTotalRevenue() {
        double total = 0;
        for (ReportRevenueDataEntity item : listData) {
            total += item.getRevenue();
        }
        return total;
    }

    /**
     * One slice and one legend row per product, in the order the server sends them. Amounts are
     * shown in the unit that fits the largest one, e.g. 2,500,000,000 as 2,5 billion.
     */
    private void initDataChart() {
        // Starts at 0, so when every revenue is negative the unit is chosen for 0.
        double max = 0;
        for (ReportRevenueDataEntity item : listData) {
            max = Math.max(max, item.getRevenue());
        }
        // One unit is chosen for all rows so the legend amounts can be compared directly.
        int unit = ReportAmountUnit.getUnitFromVNDAmount(max);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<LegendEntity> legends = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            ReportRevenueDataEntity item = listData.get(i);
            // The text field is preferred, and the name is used when the text is null or empty.
            String name = MISACommon.isNullOrEmpty(item.getText()) ? MISACommon.getStringData(item.getName()) : item.getText();
            // Colours repeat after ten slices; the eleventh product, at i = 10, gets index 10 % 10
            // = 0, the first colour.
            int color = Color.parseColor(COLORS[i % COLORS.length]);
            // Each slice carries its source row as data.
            entries.add(new PieEntry((float) item.getRevenue(), name, item));
            colors.add(color);
            // Each amount is scaled to the chosen unit with two digits, formatted with dot
            // grouping and a comma decimal separator, and followed by the unit name.
            legends.add(new LegendEntity(color, name, decimalFormatMoney.format(ReportAmountUnit.getAmountByUnit(unit, item.getRevenue(), 2)) + " " + ReportAmountUnit.getUnitName(getActivity(), unit)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // The slices carry no value labels; the amounts appear only in the legend.
        dataSet.setDrawValues(false);
        // Clears the previous data before the new set is applied.
        pieChart.clear();
        pieChart.setData(new PieData(dataSet));
        pieChart.invalidate();
        legendAdapter.setData(legends);
        legendAdapter.notifyDataSetChanged();
    }

    private void saveFilterCache() {
        // Writes the whole filter as JSON under this report's key; the filter screen and
        // processFilterCache read the same key.
        PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByProduct.name(), MISACommon.convertObjectToJsonString(filterEntity));
    }

    private void processFilterCache() {
        try {
            // An empty string is the default when nothing is stored, so a first run creates the
            // default filter.
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportRevenueByProduct.name(), "");
            if (MISACommon.isNullOrEmpty(cache)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cache, ReportFilterEntity.class);
                // A preset period moves with today; a custom range (period 0) keeps its dates.
                if (filterEntity.getDateData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                }
            }
            // A manager's current organization overrides the cached unit; otherwise the cached
            // unit is kept.
            if (isManager && currentOrganization != null) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            }
            // Saved on every path, so recomputed dates or a new default reach the cache.
            saveFilterCache();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This month, analysis type 3, the top 5 products.
     */
    private void createCacheDefault() {
        filterEntity = new ReportFilterEntity();
        // The start and end dates of the month that contains the current time.
        Date[] dateDefault = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
        DateDataEntity dateDataEntity = new DateDataEntity();
        dateDataEntity.setPeriod(ReportTimeType.THIS_MONTH);
        // Stored as full timestamps, while the period picker and the cache refresh write
        // yyyy-MM-dd.
        dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateDefault[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateDefault[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        filterEntity.setDateData(dateDataEntity);
        filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : null);
        // Analysis type 3 is stored as the string "3", matching how reportType is parsed
        // elsewhere.
        filterEntity.setReportType(String.valueOf(3));
        filterEntity.setDisplayCount(5);
        // Non-managers get the employee view.
        filterEntity.setViewEmployee(!isManager);
        filterEntity.setIsParentSaleOrderID(1);
        filterEntity.setIsParentSaleOrder(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone reportFilterDone) {
        try {
            // Events for other report types are ignored.
            if (reportFilterDone.getType() == TYPE_FILTER) {
                // The cache is reread first, because the filter screen saved its result there.
                processFilterCache();
                // With sync on inside ReportFragment, the new period goes to every report;
                // otherwise only this one reloads.
                if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                    ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
                } else {
                    processGetDataFromServer();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rereads the cache before loading, so the value now saved under this report's key is used and
     * preset dates are recomputed from today.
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
     * Unlike updateOrganization elsewhere, manager status is passed in. The unit is set only for a
     * manager with an organization and cleared otherwise. filterEntity must already be loaded.
     */
    public void updateOrganization(boolean isManager, OrganizationEntity currentOrganization) {
        try {
            this.isManager = isManager;
            this.currentOrganization = currentOrganization;
            filterEntity.setOrganizationUnitID(isManager && currentOrganization != null ? currentOrganization.getID() : null);
            filterEntity.setViewEmployee(!isManager);
            saveFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
