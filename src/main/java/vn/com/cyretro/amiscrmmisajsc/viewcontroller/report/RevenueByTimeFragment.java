/*
 * Loads a revenue report filter from preferences, or builds a default one, posts it to the server
 * and draws the returned periods as a bar chart. initView registers for events, sets up the
 * formatter and chart, and then calls processFilterCache followed by processGetDataFromServer.
 * That order matters because every later step reads filterEntity. Each fetch sets isLoading and
 * calls displayData to show the spinner. The server callback then fills listData, clears isLoading
 * and calls displayData again, which picks the loading, empty or chart view. Filter changes can
 * come from the two bottom sheets, the OnReportFilterDone event or updateOrganization. Each one
 * saves the filter to the cache and fetches again.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.ValueFormatter;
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
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeBy;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportRevenueByTimeData;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Báo cáo doanh số theo thời gian: the revenue of each month or quarter of a year as bars. The
 * filter is cached under cacheReportRevenueByTime and edited by the report filter screen (TYPE 6).
 */
public class RevenueByTimeFragment extends BaseFragment {
    /**
     * Sent to ReportFilterActivity as its type and checked in onEvent, so only filter edits tagged
     * with this value reload this report.
     */
    private static final int TYPE_FILTER = 6;
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.tvTimeBy)
    BaseSubHeaderTextView tvTimeBy;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    /**
     * When true and an organization is set, the filter is limited to that organization's ID; when
     * false, the filter gets setViewEmployee(true).
     */
    private boolean isManager;
    private OrganizationEntity currentOrganization;
    private ReportFilterEntity filterEntity;
    /**
     * Written only by the request callbacks; null or empty makes displayData show the empty-data
     * view instead of the chart.
     */
    private List<ReportRevenueByTimeData> listData;
    private DecimalFormat decimalFormatMoney;
    /**
     * True from the start of a fetch until its callback runs; displayData checks it before looking
     * at listData.
     */
    private boolean isLoading;
    /**
     * Holds the latest request so the next fetch can remove it from mCompositeDisposable, which in
     * RxJava also disposes it.
     */
    private Disposable requestDisposable;
    /**
     * Set in initDataChart from the largest revenue, so every bar and the unit label share one
     * scale.
     */
    private int unit;

    /**
     * Stores the role and organization directly on the fields; processFilterCache reads them when
     * building or adjusting the filter.
     */
    public static RevenueByTimeFragment newInstance(boolean isManager, OrganizationEntity organizationEntity) {
        RevenueByTimeFragment fragment = new RevenueByTimeFragment();
        fragment.isManager = isManager;
        fragment.currentOrganization = organizationEntity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_revenue_by_time;
    }

    @Override
    public void initView(View view) {
        try {
            // Paired with the unregister call in onDestroy; without it, onEvent never receives
            // filter-screen results.
            EventBus.getDefault().register(this);
            tvTitle.setText(getString(R.string.report_revenue_by_time));
            // With '.' as the grouping separator and ',' as the decimal separator, 1234567.5 is
            // formatted as "1.234.567,5", with at most two decimals.
            decimalFormatMoney = new DecimalFormat("###,###.##");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            setupDefaultCombinedChart();
            initListener();
            // Must run before the fetch, because processGetDataFromServer and callServiceGetData
            // read filterEntity.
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
        // Only opens the filter screen; the result comes back through the OnReportFilterDone
        // event, not through an activity result.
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
        tvTimeBy.setOnClickListener(timeByListener);
        tvAnalysisBy.setOnClickListener(analysisByListener);
        // Retry sends the current filter again without changing it.
        lnErrorView.btnAgain.setOnClickListener(v -> processGetDataFromServer());
    }

    /**
     * Opens a sheet of time groupings with the current one marked; picking the already-selected
     * item only closes the sheet.
     */
    private final View.OnClickListener timeByListener = view -> {
        try {
            MISACommon.disableView(view);
            List<ItemBottomSheet> list = ReportTimeBy.getListItem(getActivity());
            for (ItemBottomSheet next : list) {
                if (next.getiD().equals(filterEntity.getTimeBy())) {
                    next.setSelect(true);
                    break;
                }
            }
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                // Saves and refetches only on a real change, so picking the same grouping again
                // sends no request.
                if (!item.getiD().equals(filterEntity.getTimeBy())) {
                    filterEntity.setTimeBy(item.getiD());
                    saveFilterCache();
                    processGetDataFromServer();
                }
                bs.dismiss();
            });
            bs.setEnum(null);
            bs.setTitle(getString(R.string.report_filter_time_by));
            bs.setList(list);
            bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Works like timeByListener for the analysis type, which the filter stores as a string and
     * compares as an int.
     */
    private final View.OnClickListener analysisByListener = view -> {
        try {
            MISACommon.disableView(view);
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                if (Integer.parseInt(filterEntity.getReportType()) != item.getiD()) {
                    filterEntity.setReportType(String.valueOf(item.getiD()));
                    // Draft sale orders are kept only for analysis type 2; picking any other type
                    // turns that flag off before saving.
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

    /**
     * Sets isLoading before calling displayData, so the spinner shows while the request runs; the
     * header reads as the time grouping label, " - ", then the year.
     */
    private void processGetDataFromServer() {
        try {
            isLoading = true;
            tvTimeBy.setText(ReportTimeBy.getTextDisplay(getActivity(), filterEntity.getTimeBy()) + " - " + filterEntity.getYear());
            tvAnalysisBy.setText(ReportAnalysisType.getTextDisplayBy(getActivity(), filterEntity.getReportType()));
            displayData();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetData() {
        try {
            // The whole filter entity is serialized as the request body, so every cached field is
            // sent.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportRevenueByTime(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI response = new ResponseAPI(data);
                        Type type = new TypeToken<List<ReportRevenueByTimeData>>() {
                        }.getType();
                        // An unsuccessful API response and a parse exception both leave listData
                        // null, which leads to the empty-data view.
                        listData = response.isSuccessApi() ? new Gson().fromJson(response.getData(), type) : null;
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
            });
            // Removing the previous request disposes it, so only the newest request stays tracked
            // for cleanup.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loading takes priority, then an empty or failed result, then the chart; each branch sets all
     * four views so no view from an earlier state stays visible.
     */
    private void displayData() {
        try {
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                combinedChart.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            } else if (listData == null || listData.isEmpty()) {
                frmLoading.setVisibility(View.GONE);
                combinedChart.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                lnErrorView.setData(4);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                lnErrorView.setVisibility(View.VISIBLE);
            } else {
                // The chart is rebuilt before it is made visible, so the old data is never shown
                // with the new unit label.
                initDataChart();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                combinedChart.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * One bar per month or quarter at 0.5, 1.5, ..., labelled by MonthOrQuater. Revenues are shown
     * in the unit that fits the largest one.
     */
    private void initDataChart() {
        // Starts at 0, so if every revenue is zero or negative, the unit is chosen for an amount
        // of 0.
        double max = 0;
        for (ReportRevenueByTimeData item : listData) {
            max = Math.max(max, item.getRevenue());
        }
        unit = ReportAmountUnit.getUnitFromVNDAmount(max);
        tvUnit.setText(ReportAmountUnit.getUnitNameFull(getActivity(), unit));
        final ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < listData.size(); index++) {
            ReportRevenueByTimeData item = listData.get(index);
            labels.add(MISACommon.getStringData(item.getMonthOrQuater()));
            // Bars sit at 0.5, 1.5, ... so each one is centered in a slot of width 1; for 12
            // months, x runs from 0.5 to 11.5. The amount is scaled to the chosen unit with 2 as
            // the last argument, and the source item is attached to the entry.
            entries.add(new BarEntry(0.5f + index, (float) ReportAmountUnit.getAmountByUnit(unit, item.getRevenue(), 2), item));
        }
        combinedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The check rejects NaN, because NaN >= 0 is false, and it rejects positions past
                // the last label. An in-range value is truncated to an index, so 2.0 selects the
                // third label.
                if (!(value >= 0) || value > labels.size() - 1) {
                    return "";
                }
                return labels.get((int) value);
            }
        });
        BarDataSet set = new BarDataSet(entries, getString(R.string.report_revenue_by_time));
        set.setColor(Color.parseColor("#35DC84"));
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(10f);
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are already in the chosen unit, so they only need the grouping and
                // decimal separators.
                return decimalFormatMoney.format(value);
            }
        });
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(set);
        // Each bar fills half of its 1-wide slot, leaving 0.25 of space on each side.
        barData.setBarWidth(0.5f);
        CombinedData data = new CombinedData();
        data.setData(barData);
        // The axis ends half a slot past the last bar; for 12 bars, 11.5 + 0.5 = 12, so the last
        // slot has full width.
        combinedChart.getXAxis().setAxisMaximum(data.getXMax() + 0.5f);
        // Adds 25% headroom above the tallest bar so its value label fits; a maximum of 80 gives
        // an axis top of 100.
        combinedChart.getAxisLeft().setAxisMaximum(data.getYMax() + data.getYMax() / 4f);
        // Clears the old data before the new set is attached.
        combinedChart.clear();
        combinedChart.setData(data);
        // At most six slots are visible at once, and scaling is turned off; with 12 months, half
        // are visible and the rest need scrolling.
        combinedChart.setVisibleXRangeMaximum(6f);
        combinedChart.invalidate();
    }

    private void setupDefaultCombinedChart() {
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setScaleEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setDrawGridLines(false);
        // The Y axis starts at zero, so bar heights compare directly.
        combinedChart.getAxisLeft().setAxisMinimum(0f);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        // Centered labels with granularity 1 line each label up with the bars placed at index +
        // 0.5.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
    }

    private void saveFilterCache() {
        // Writes the whole filter as JSON under the same key that processFilterCache reads.
        PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByTime.name(), MISACommon.convertObjectToJsonString(filterEntity));
    }

    /**
     * Uses the cached filter if there is one, otherwise builds the default. It then applies the
     * manager's organization and writes the result back so the cache matches the filter in memory.
     */
    private void processFilterCache() {
        try {
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportRevenueByTime.name(), "");
            if (MISACommon.isNullOrEmpty(cache)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cache, ReportFilterEntity.class);
            }
            // Only a manager with an organization overrides the organization ID; other users keep
            // whatever value the filter already had.
            if (isManager && currentOrganization != null) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            }
            saveFilterCache();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This year by month, analysis type 3. The date range (this year) is kept for the filter
     * screen, which shows it for every report.
     */
    private void createCacheDefault() {
        filterEntity = new ReportFilterEntity();
        // The returned array holds the start of the current year at index 0 and its end at index
        // 1.
        Date[] dateDefault = DateTimeHelper.getThisYear(Calendar.getInstance().getTime());
        DateDataEntity dateDataEntity = new DateDataEntity();
        dateDataEntity.setPeriod(ReportTimeType.THIS_YEAR);
        dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateDefault[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateDefault[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        filterEntity.setDateData(dateDataEntity);
        // The year is taken from the device clock when the default filter is first built.
        filterEntity.setYear(Calendar.getInstance().get(Calendar.YEAR));
        filterEntity.setTimeBy(ReportTimeBy.MONTH);
        filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : null);
        filterEntity.setReportType(String.valueOf(3));
        // Non-managers get an employee-level view.
        filterEntity.setViewEmployee(!isManager);
        filterEntity.setIsParentSaleOrderID(1);
        filterEntity.setIsParentSaleOrder(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event subscription that initView started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone reportFilterDone) {
        try {
            // Events tagged with another report's type are ignored.
            if (reportFilterDone.getType() == TYPE_FILTER) {
                // Reads the filter again from preferences instead of from the event, reapplies the
                // manager's organization, and then fetches.
                processFilterCache();
                processGetDataFromServer();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Needs filterEntity to be set up already by initView. Unlike processFilterCache, a
     * non-manager here has the organization ID cleared to null before saving and refetching.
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
