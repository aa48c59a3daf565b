/*
 * Shows a combined bar-and-line chart comparing each organization's actual revenue (bars) with its
 * target (line) for a filter that is cached as JSON in preferences. On startup, processFilterCache
 * builds or restores the filter, then processGetDataFromServer shows the loading state and calls
 * the report service. The response list is scaled by processData into millions or billions and
 * drawn by initDataChartManager. The period and analysis bottom sheets, the filter activity
 * (through an EventBus event) and the parent's public reloadData/updateOrganization calls all
 * change the same filter, persist it and fetch again. Tapping a bar opens a detail sheet whose
 * dismissal clears the chart highlight.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportRevenueDataNew;
import vn.com.cyretro.amiscrmmisajsc.model.report.SalePerformanceManagerData;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class RevenueByOrganizationFragment extends BaseFragment {

    /**
     * Date-only pattern used when a period is turned into a concrete range; callServiceGetData
     * later rewrites these strings into a GMT timestamp pattern before sending.
     */
    private static final String FORMAT_DATE_TIME_DEFAULT = "yyyy-MM-dd";
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;
    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.viewDot)
    View viewDot;
    /**
     * Display unit chosen by processData from the largest amount; it labels tvUnit and is passed
     * to the detail sheet so the sheet shows values in the same scale as the chart.
     */
    private int unit;
    /**
     * Items are scaled in place by processData, so a list must go through processData only once;
     * each server response replaces it with a freshly parsed list.
     */
    private ArrayList<ReportRevenueDataNew> listData;
    /**
     * Shared request filter: every listener edits this object, writes it back to the cache key and
     * reuses it for the next request.
     */
    private ReportFilterEntity filterEntity;
    /**
     * When true and currentOrganization is set, processFilterCache forces the cached filter's
     * organization ID to that organization on every load.
     */
    private boolean isManager;
    private OrganizationEntity currentOrganization;

    /**
     * Sets the fields directly rather than through arguments; processFilterCache reads them during
     * initView to pick the organization ID.
     */
    public static RevenueByOrganizationFragment newInstance(boolean manager, OrganizationEntity organizationEntity) {
        RevenueByOrganizationFragment revenueByOrganizationFragment = new RevenueByOrganizationFragment();
        revenueByOrganizationFragment.isManager = manager;
        revenueByOrganizationFragment.currentOrganization = organizationEntity;
        return revenueByOrganizationFragment;
    }

    /**
     * Drives displayData: true shows only the loading frame, false shows the chart or the
     * empty/error view.
     */
    private boolean isLoading;
    /**
     * The request currently in flight, kept so a newer request can remove it from the composite
     * before adding its own.
     */
    private Disposable requestDisposable;


    /**
     * Both formats share the pattern and symbols set in initView, for example 1234.5 becomes
     * "1.234,5"; they are handed to the detail bottom sheet.
     */
    private DecimalFormat decimalFormatPercent;
    private DecimalFormat decimalFormatMoney;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_revenue_by_organization;
    }

    @Override
    public void initView(View mView) {
        // The order matters: processFilterCache must fill filterEntity before
        // processGetDataFromServer, because displayTimeAndAnalysisBy and the request both read it.
        // The formatters are built before any response can arrive.
        try {
            // Registered here and unregistered in onDestroy so onEvent receives OnReportFilterDone
            // while the fragment exists.
            EventBus.getDefault().register(this);
            tvTitle.setText(getString(R.string.report_revenue_by_organization));
            initListener();
            processFilterCache();
            setupDefaultCombinedChart();
            decimalFormatPercent = new DecimalFormat("###,###.##");
            decimalFormatMoney = new DecimalFormat("###,###.##");
            decimalFormatPercent.setMaximumFractionDigits(2);
            decimalFormatMoney.setMaximumFractionDigits(2);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            // Comma decimal and dot grouping with at most two fraction digits, so 1234567.891
            // formats as "1.234.567,89".
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            decimalFormatPercent.setDecimalFormatSymbols(symbols);
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            listData = new ArrayList<>();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void initListener() {
        try {
            ivFilter.setOnClickListener(filterListener);
            tvPeriod.setOnClickListener(periodListener);
            tvAnalysisBy.setOnClickListener(analysisByListener);
            lnErrorView.btnAgain.setOnClickListener(againListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //region event
    private View.OnClickListener againListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Retries with the unchanged cached filter after the error view was shown.
                processGetDataFromServer();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener analysisByListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Temporarily disables the tapped view, presumably to absorb double taps before
                // the sheet appears.
                MISACommon.disableView(view);
                BaseBottomSheet bs = new BaseBottomSheet();
                bs.setmType("contact");
                bs.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet iClickBottomsheet, int emum) {
                        // The report type is stored as a string, so it is parsed for the
                        // comparison; choosing the type already active only dismisses the sheet.
                        if (Integer.parseInt(filterEntity.getReportType()) != iClickBottomsheet.getiD()) {
                            filterEntity.setReportType(String.valueOf(iClickBottomsheet.getiD()));
                            // Any analysis type other than 2 turns the draft-sale-order flag off,
                            // so that flag survives only under type 2.
                            if (Integer.parseInt(filterEntity.getReportType()) != 2) {
                                filterEntity.setIncludeDraftSaleOrder(false);
                            }
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByOrganization.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            // Re-reading the just-saved cache also recomputes the date range for
                            // non-custom periods and reapplies the manager organization before the
                            // fetch.
                            processFilterCache();
                            processGetDataFromServer();
                        }
                        bs.dismiss();

                    }
                });
                bs.setEnum(null);
                bs.setTitle(getString(R.string.report_filter_analysis_by));
                List<ItemBottomSheet> list = ReportAnalysisType.getListItem(getActivity());
                // Marks the currently active type as selected; break stops at the first match.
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
        }
    };


    private View.OnClickListener periodListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
                for (ItemBottomSheet next : list) {
                    // Pre-selects the item whose ID equals the filter's current period so the
                    // sheet opens on the active choice.
                    if (next.getiD() == filterEntity.getDateData().getPeriod()) {
                        next.setSelect(true);
                        break;
                    }
                }
                BaseBottomSheet bs = new BaseBottomSheet();
                bs.setmType("contact");
                bs.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet iClickBottomsheet, int emum) {
                        // Only a different period recomputes the range from the period and
                        // persists it; choosing the same period still triggers the reload below.
                        if (filterEntity.getDateData().getPeriod() != iClickBottomsheet.getiD()) {
                            filterEntity.getDateData().setPeriod(iClickBottomsheet.getiD());
                            Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByOrganization.name(), MISACommon.convertObjectToJsonString(filterEntity));
                        }
                        // When the parent ReportFragment has time sync enabled, the period change
                        // goes to the parent instead of fetching here; otherwise this fragment
                        // reloads itself.
                        if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                            ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
                        } else {
                            processGetDataFromServer();
                        }
                        bs.dismiss();
                    }
                });
                bs.setEnum(null);
                bs.setTitle(getString(R.string.report_filter_time));
                bs.setList(list);
                bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                // The TYPE extra identifies this report; the filter activity answers through an
                // OnReportFilterDone event carrying the same type, handled in onEvent.
                intent.putExtra("TYPE", ReportFilterActivity.TYPE_REVENUE_BY_ORGANIZATION);
                startActivity(intent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private void processData() {
        try {
            // Amounts arrive in base currency and are converted to millions rounded to two places,
            // for example 2,345,678,900 becomes 2345.68.
            double maxAmount = 0;
            unit = 0;
            if (listData != null && !listData.isEmpty()) {
                for (ReportRevenueDataNew item : listData) {
                    item.setCurrentAmount(round(item.getCurrentAmount() / 1000000, 2));
                    item.setTargetAmount(round(item.getTargetAmount() / 1000000, 2));
                    // A zero target (including one that rounds to zero in millions) is replaced by
                    // the actual amount and flagged empty, so the axis maximum and the detail
                    // sheet still have a value, while generateLineData draws such targets as 0.
                    if (item.getTargetAmount() == 0) {
                        item.setTargetAmount(item.getCurrentAmount());
                        item.setTargetEmpty(true);
                    }
                    double max = item.getCurrentAmount() < item.getTargetAmount() ? item.getTargetAmount() : item.getCurrentAmount();
                    // Tracks the larger of actual and target across all items; with an empty list
                    // it stays 0 and the unit is derived from 0.
                    if (maxAmount == 0 || maxAmount < max) {
                        maxAmount = max;
                    }
                }
            }

            // The unit is derived from the maximum in millions; when it comes back as BILLION
            // every value is divided by 1000 again, so 2345.68 becomes 2.35.
            unit = ReportAmountUnit.getUnitFromMilAmount(maxAmount);
            if (unit == ReportAmountUnit.BILLION) {
                if (listData != null && !listData.isEmpty()) {
                    for (ReportRevenueDataNew item : listData) {
                        item.setCurrentAmount(round(item.getCurrentAmount() / 1000, 2));
                        item.setTargetAmount(round(item.getTargetAmount() / 1000, 2));
                        // A target that rounds to zero after this second division takes the actual
                        // amount but is not flagged empty here.
                        if (item.getTargetAmount() == 0) {
                            item.setTargetAmount(item.getCurrentAmount());
                        }
                    }
                }
            }
            tvUnit.setText(ReportAmountUnit.getUnitNameFull(getActivity(), unit));
            // Cleared before displayData so the chart branch is taken instead of the loading
            // state.
            isLoading = false;
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayData() {
        try {
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                combinedChart.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            } else {
                // A null list and an empty list both show error view state 4 with the empty-chart
                // image; only a non-empty list is drawn.
                if (listData != null) {
                    if (listData.isEmpty()) {
                        frmLoading.setVisibility(View.GONE);
                        combinedChart.setVisibility(View.GONE);
                        tvUnit.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } else {
                        initDataChartManager();
                    }
                } else {
                    frmLoading.setVisibility(View.GONE);
                    combinedChart.setVisibility(View.GONE);
                    tvUnit.setVisibility(View.GONE);
                    lnErrorView.setData(4);
                    lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                    lnErrorView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initDataChartManager() {
        try {
            final XAxis xAxis = combinedChart.getXAxis();
            // Labels are indexed like listData, so label i belongs to the bar and the target point
            // at x = i + 0.5.
            final ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                labels.add(listData.get(i).getFullName());
            }

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Rejects negative values and NaN (the comparison with NaN is false); values
                    // past the last index also yield an empty label, so axis ticks outside the
                    // data stay blank.
                    if (!(value >= 0)) {
                        return "";
                    }
                    if (value > labels.size() - 1) {
                        return "";
                    }
                    try {
                        // The float is truncated to an index; with centered labels a tick near 1.5
                        // maps to index 1.
                        return MISACommon.getStringData(labels.get((int) value));
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        return "";
                    }
                }
            });
            CombinedData data = new CombinedData();
            // Line data is set before bar data, but the chart's draw order from
            // setupDefaultCombinedChart still paints the line over the bars.
            data.setData(generateLineData());
            data.setData(generateBarData());
            // Half a unit of padding after the last x position, for example three items end at 2.5
            // and the axis ends at 3.0, so the last bar is not cut off.
            xAxis.setAxisMaximum(data.getXMax() + 0.5f);
            combinedChart.setDrawMarkers(true);
            // Adds 25% headroom above the highest value for the bar value labels, for example a
            // maximum of 8 gives an axis top of 10.
            combinedChart.getAxisLeft().setAxisMaximum(data.getYMax() + data.getYMax() / 4f);
            // Shows between three and five organizations at once; more items are reached by
            // scrolling horizontally, since scaling is disabled.
            combinedChart.setVisibleXRangeMaximum(5f);
            combinedChart.setVisibleXRangeMinimum(3f);
            // Clears the old data before the new CombinedData is set, so a reload fully replaces
            // the previous chart.
            combinedChart.clear();
            combinedChart.setData(data);
            combinedChart.invalidate();
            frmLoading.setVisibility(View.GONE);
            combinedChart.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);
            lnErrorView.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private BarData generateBarData() {
        BarData barData;

        ArrayList<BarEntry> entries = new ArrayList<>();
        // Legend text for the actual-revenue bars.
        String POSITIVE_VALUE_LABEL = "DS thực hiện";
        for (int index = 0; index < listData.size(); index++) {
            // Each bar carries its ReportRevenueDataNew as entry data, which onValueSelected casts
            // back to open the detail sheet.
            entries.add(new BarEntry(
                    0.5f + index,
                    (float) listData.get(index).getCurrentAmount(),
                    listData.get(index)
            ));
        }

        BarDataSet set1 = new BarDataSet(entries, POSITIVE_VALUE_LABEL);
        set1.setColor(Color.parseColor("#35DC84"));
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return decimalFormatMoney.format(value);
            }
        });
        set1.setDrawValues(true);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        float barWidth = 0.5f;
        // Narrow bars for up to three items and wider bars from four on, where the visible range
        // is crowded.
        if (entries.size() > 3) {
            barWidth = 0.75f;
        }
        barData = new BarData(set1);
        barData.setBarWidth(barWidth);
        return barData;
    }

    private LineData generateLineData() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        // Legend text for the target line.
        String NAVIGATIVE_VALUED_LABEL = "DS mục tiêu";
        // Targets flagged empty are plotted at 0 instead of the substituted actual amount, so
        // missing targets do not appear to be met.
        for (int index = 0; index < listData.size(); index++) {
            entries.add(new Entry(
                    index + 0.5f,
                    listData.get(index).isTargetEmpty() ? 0 : (float) listData.get(index).getTargetAmount(),
                    listData.get(index)
            ));
        }
        LineDataSet set = new LineDataSet(entries, NAVIGATIVE_VALUED_LABEL);
        set.setColor(Color.parseColor("#FBBE28"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#FBBE28"));
        set.setCircleRadius(5f);
        set.setFillColor(Color.parseColor("#FBBE28"));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#FBBE28"));
        // Highlighting is off for the line, so taps select bars and the selected entry's data is
        // the bar's item.
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    private void processGetDataFromServer() {
        try {
            // Sets the loading state and refreshes the header labels before the asynchronous
            // request, so the spinner shows at once.
            isLoading = true;
            displayTimeAndAnalysisBy();
            displayData();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayTimeAndAnalysisBy() {
        try {
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            tvAnalysisBy.setText(ReportAnalysisType.getTextDisplayBy(getActivity(), filterEntity.getReportType()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void callServiceGetData() {
        try {
            try {
                // Rewrites the stored date strings in place into a GMT timestamp with offset; the
                // inner try lets a parse failure be logged while the request is still sent with
                // the strings as they were.
                filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // The whole filter object is serialized by Gson as the request body.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportSalePerformManager(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onError(Throwable e) {
                    try {
                        // On failure the loading frame is replaced by error view state 4, the same
                        // view used for empty data.
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } catch (Exception e1) {
                        MISACommon.handleException(e1);
                    }
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI response = new ResponseAPI(data);
                        listData = new ArrayList<>();
                        JsonObject json = ContextCommon.convertStringtoJObject(response.getData());
                        Type type = new TypeToken<List<ReportRevenueDataNew>>() {
                        }.getType();
                        // Only the EmployeeData array of the response's data object is read, as a
                        // list of ReportRevenueDataNew.
                        listData = new Gson().fromJson(json.get("EmployeeData"), type);
                        // A non-empty list continues to processData, which scales it and draws the
                        // chart; null or empty shows the empty view.
                        if (listData != null && !listData.isEmpty()) {
                            processData();
                        } else {
                            isLoading = false;
                            frmLoading.setVisibility(View.GONE);
                            lnErrorView.setData(4);
                            lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                            lnErrorView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any parsing failure falls back to the same empty/error view rather than
                        // leaving the spinner visible.
                        MISACommon.handleException(e);
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onBegin() {

                }
            });
            // CompositeDisposable.remove also disposes the older request, so a slower previous
            // response cannot overwrite the data for the current filter.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            if (disposable != null) {
                this.mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processFilterCache() {
        try {
            // An empty string is the fallback when nothing is cached, which leads to the default
            // filter.
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportRevenueByOrganization.name(), "");
            if (MISACommon.isNullOrEmpty(cache)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cache, ReportFilterEntity.class);
                // For every period except CUSTOM the range is recomputed from the period on each
                // load, so a cached "this month" follows the current date; custom ranges keep
                // their saved dates.
                if (filterEntity.getDateData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                }
            }
            // For a manager with a known organization, the organization ID replaces whatever the
            // cache held.
            if (isManager && currentOrganization != null) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            }
            // Writes the result back so the cache always holds the filter actually in use,
            // including a freshly created default.
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByOrganization.name(), MISACommon.convertObjectToJsonString(filterEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createCacheDefault() {
        try {
            filterEntity = new ReportFilterEntity();
            // The default covers the current month, with report type 3 and the sale-manager
            // dashboard name, and uses organization ID 0 when no organization was given.
            Date[] dateDefault = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            DateDataEntity dateDataEntity = new DateDataEntity();
            dateDataEntity.setPeriod(ReportTimeType.THIS_MONTH);
            dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateDefault[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateDefault[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setDateData(dateDataEntity);
            filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : 0);
            filterEntity.setReportType(String.valueOf(3));
            filterEntity.setDashboardName("Dashboard_SaleManager_ExpectedAmountStatus");
            filterEntity.setViewEmployee(false);
            filterEntity.setIsParentSaleOrderID(1);
            filterEntity.setIsParentSaleOrder(1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // endregion
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone reportFilterDone) {
        try {
            // Events for other report types are ignored; for this one the filter is re-read from
            // the cache, then it follows the same sync-or-fetch choice as the period sheet.
            if (reportFilterDone.getType() == ReportFilterActivity.TYPE_REVENUE_BY_ORGANIZATION) {
                processFilterCache();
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

    private double round(double value, int places) {
        try {
            // BigDecimal.valueOf works from the decimal text of the double, and HALF_UP rounds
            // 2.345 to 2.35. NaN or infinite values throw, and the catch returns the value
            // unchanged.
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(places, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception e) {
            MISACommon.handleException(e);
            return value;
        }
    }

    private void setupDefaultCombinedChart() {
        try {
            combinedChart.getDescription().setEnabled(false);
            combinedChart.setScaleEnabled(false);
            combinedChart.getLegend().setEnabled(true);
            combinedChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
            combinedChart.getLegend().setFormSize(15);
            combinedChart.getLegend().setTextSize(12);
            combinedChart.setBackgroundColor(Color.WHITE);
            combinedChart.setDrawGridBackground(false);
            combinedChart.setDrawBarShadow(false);
            combinedChart.setHighlightFullBarEnabled(false);
            // Bars are drawn first and the line second, so the target line and its circles stay
            // visible over the bars.
            CombinedChart.DrawOrder[] order = new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            };
            combinedChart.setDrawOrder(order);
            combinedChart.getAxisRight().setEnabled(false);
            combinedChart.getAxisRight().setDrawGridLines(false);
            combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    try {
                        // The entry data is the item attached in generateBarData; its amounts are
                        // already scaled to the current unit.
                        ReportRevenueDataNew reportRevenueDataNew = (ReportRevenueDataNew) e.getData();
                        SalePerformanceManagerData salePerformanceManagerData = new SalePerformanceManagerData();
                        salePerformanceManagerData.setCurrentAmount(reportRevenueDataNew.getCurrentAmount());
                        salePerformanceManagerData.setTargetAmount(reportRevenueDataNew.getTargetAmount());
                        salePerformanceManagerData.setTargetEmpty(reportRevenueDataNew.isTargetEmpty());
                        salePerformanceManagerData.setFullName(reportRevenueDataNew.getFullName());
                        // The clearHighlight callback is handed to the sheet so the selected bar
                        // can be unhighlighted from the sheet.
                        SalePerformanceDetailBottomSheet salePerformanceDetailBottomSheet = SalePerformanceDetailBottomSheet.newInstance(salePerformanceManagerData, decimalFormatPercent, decimalFormatMoney, unit, () -> clearHighlight());
                        salePerformanceDetailBottomSheet.setOrganization(true);
                        salePerformanceDetailBottomSheet.show(getActivity().getSupportFragmentManager(), salePerformanceDetailBottomSheet.getTag());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                private void clearHighlight() {
                    // Resetting the touch listener's last highlight as well makes the next tap on
                    // the same bar count as a new selection instead of a deselection.
                    combinedChart.getOnTouchListener().setLastHighlighted(null);
                    combinedChart.highlightValue(null);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            combinedChart.getAxisLeft().setDrawGridLines(false);
            // The value axis starts at zero, so bar heights are proportional to the amounts.
            combinedChart.getAxisLeft().setAxisMinimum(0f);
            XAxis xAxis = combinedChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0f);
            // Labels are centered between grid positions with a step of 1, matching entries placed
            // at index + 0.5.
            xAxis.setCenterAxisLabels(true);
            xAxis.setGranularity(1f);
            xAxis.setTextSize(13f);
            // Labels are tilted and the bottom offset enlarged so long organization names fit
            // below the chart.
            xAxis.setLabelRotationAngle(-20);
            combinedChart.setExtraBottomOffset(10f);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void reloadData() {
        try {
            // Re-reads the cached filter, which may have been changed elsewhere, before fetching,
            // so non-custom ranges are recomputed too.
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void updateOrganization(boolean isManager, OrganizationEntity currentOrganization) {
        try {
            this.isManager = isManager;
            this.currentOrganization = currentOrganization;
            // A manager filters by the given organization's ID; otherwise the organization ID is
            // set to null. The filter is then persisted and reloaded.
            if (isManager) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            } else {
                filterEntity.setOrganizationUnitID(null);
            }
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportRevenueByOrganization.name(), MISACommon.convertObjectToJsonString(filterEntity));
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
