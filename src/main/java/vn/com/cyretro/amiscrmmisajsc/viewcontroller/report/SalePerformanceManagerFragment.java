/*
 * Shows a sales-performance report as either a half-circle gauge of current amount against target
 * or, for a manager, a combined bar-and-line chart of each employee's amount against target. The
 * filter (period, analysis type, organization, dates) lives in filterEntity and is saved as JSON
 * in preferences after every change, so processFilterCache can rebuild it and both this screen and
 * the filter activity read the same state. A load runs processGetDataFromServer, which sets
 * isLoading, shows the spinner and posts the filter to the server. The response is scaled into
 * millions or billions and rendered, and the shared fields salePerformance and unit carry the
 * result from the callback to the chart code. Filter changes come back through bottom sheets, the
 * parent ReportFragment, or an OnReportFilterDone event.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.SingleValueDataSet;
import com.anychart.charts.CircularGauge;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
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
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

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
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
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
import vn.com.cyretro.amiscrmmisajsc.model.report.SalePerformanceEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.SalePerformanceManagerData;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class SalePerformanceManagerFragment extends BaseFragment {
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;
    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;
    /**
     * Not bound by annotation; initView looks it up by id, so it is null until that call and every
     * gauge visibility change depends on it.
     */
    AnyChartView chartViewPerformance;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.tvCurrentValue)
    TextView tvCurrentValue;
    @BindView(R.id.viewDotCurrentValue)
    View viewDotCurrentValue;
    @BindView(R.id.tvCurrentPercent)
    TextView tvCurrentPercent;
    @BindView(R.id.tvOverValue)
    TextView tvOverValue;
    @BindView(R.id.lnValue)
    LinearLayout lnValue;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;
    /**
     * Organization whose ID goes into the filter when isManager is true; set by newInstance or
     * updateOrganization before or after the view exists.
     */
    private OrganizationEntity currentOrganization;

    /**
     * True from the moment a request starts until processData, processDataManager or an error
     * callback clears it; displayData and displayDataManager read it to choose between the spinner
     * and the chart or empty state.
     */
    private boolean isLoading;
    /**
     * The last manager-report request, kept so the next request can take it out of the fragment's
     * disposable set before the new one is added.
     */
    private Disposable requestDisposable;

    /**
     * Created once on the first gauge render and then updated in place, so later loads only reset
     * ranges, data and scale rather than building a new chart.
     */
    private CircularGauge circularGauge;

    /**
     * Current filter; rebuilt from the preference cache by processFilterCache and written back
     * there after each change, so it must be built before any display or request method runs.
     */
    private ReportFilterEntity filterEntity;
    /**
     * Both formats are set up in initView with comma as decimal separator and dot as grouping
     * separator, and are also passed to the employee detail bottom sheet.
     */
    private DecimalFormat decimalFormatPercent;
    private DecimalFormat decimalFormatMoney;
    /**
     * Chooses whether the organization ID from currentOrganization is written into the filter;
     * false clears it in updateOrganization.
     */
    private boolean isManager;
    /**
     * Holds the last server result after its amounts are scaled in place into millions or
     * billions; null after a failed parse leads both display methods to the empty state.
     */
    private SalePerformanceEntity salePerformance;
    /**
     * Unit code from ReportAmountUnit chosen during processing; labels, the detail sheet and the
     * value formatters all read it, so it must match how amounts were divided.
     */
    private int unit;
    /**
     * Set by processData when the server target was zero and the current value was copied into it,
     * so the gauge shows the no-target message instead of a completion percentage.
     */
    private boolean isTargetEmpty;

    /**
     * Retry button handler on the error view; repeats the full load with the current filter
     * unchanged.
     */
    private View.OnClickListener againListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                processGetDataFromServer();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Opens a bottom sheet of report periods; choosing one recomputes the date range, saves the
     * filter and reloads either this report or, when time sync is on, all reports through the
     * parent.
     */
    private View.OnClickListener periodListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // The item whose ID equals the saved period is marked selected so the sheet opens
                // with the current choice checked; only the first match is marked.
                List<ItemBottomSheet> listItem = ReportTimeType.getListItem(getActivity());
                for (ItemBottomSheet itemBottomSheet : listItem) {
                    if (itemBottomSheet.getiD() == filterEntity.getDateData().getPeriod()) {
                        itemBottomSheet.setSelect(true);
                        break;
                    }
                }
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet data, int position) {
                        // Dates and cache only change when a different period is picked; picking
                        // the same one skips straight to the reload below.
                        if (filterEntity.getDateData().getPeriod() != data.getiD()) {
                            filterEntity.getDateData().setPeriod(data.getiD());
                            // getDateRange returns a two-element array of start and end, formatted
                            // here as plain days; callServiceGetDataManager later rewrites them
                            // into the full GMT timestamp form the request needs.
                            Date[] dateRange = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dateRange[0], "yyyy-MM-dd"));
                            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dateRange[1], "yyyy-MM-dd"));
                            // Saving before reloading matters because processFilterCache, reached
                            // from the parent or from later loads, rebuilds filterEntity from this
                            // cached JSON.
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(filterEntity));
                        }
                        // With the sync-time preference on and a ReportFragment parent, the new
                        // period is pushed to every report and this fragment does not request on
                        // its own here; otherwise only this report reloads.
                        if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                            ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
                        } else {
                            processGetDataFromServer();
                        }
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_filter_time));
                bottomSheet.setList(listItem);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Opens a bottom sheet of analysis types; a new choice is saved, the filter is rebuilt from
     * cache and data is requested again.
     */
    private View.OnClickListener analysisByListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet data, int position) {
                        // The report type is kept as a string in the filter, so it is parsed to an
                        // int for comparison; a non-numeric value throws and lands in the outer
                        // handler only at open time, not inside this callback.
                        if (Integer.parseInt(filterEntity.getReportType()) != data.getiD()) {
                            filterEntity.setReportType(String.valueOf(data.getiD()));
                            // Only type 2 keeps the include-draft-orders flag; switching to any
                            // other type clears it before saving.
                            if (Integer.parseInt(filterEntity.getReportType()) != 2) {
                                filterEntity.setIncludeDraftSaleOrder(false);
                            }
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            // Rebuilding from the just-saved JSON refreshes the relative date
                            // range and reapplies the manager organization before the request is
                            // sent.
                            processFilterCache();
                            processGetDataFromServer();
                        }
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                List<ItemBottomSheet> listItem = ReportAnalysisType.getListItem(getActivity());
                // Marks the current analysis type as selected, matching by the parsed integer ID.
                for (ItemBottomSheet itemBottomSheet : listItem) {
                    if (itemBottomSheet.getiD() == Integer.parseInt(filterEntity.getReportType())) {
                        itemBottomSheet.setSelect(true);
                        break;
                    }
                }
                bottomSheet.setList(listItem);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Opens the filter activity for this report type; its result comes back as an
     * OnReportFilterDone event handled in onEvent, not as an activity result.
     */
    private View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                intent.putExtra("TYPE", ReportFilterActivity.TYPE_SALE_PERFORMANCE_MANAGER);
                startActivity(intent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Layout that holds the toolbar, both charts, the value texts, the loading frame and the error
     * view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_performance;
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the screen and starts the first load; the order matters because display and request
     * methods all read filterEntity and the formats built here.
     */
    @Override
    public void initView(View view) {
        try {
            // Registration lets onEvent receive filter results; onDestroy unregisters it.
            EventBus.getDefault().register(this);
            tvTitle.setText(getString(R.string.report_sale_performance_manager));

            // set event
            initListener();
            // Must run before displayTimeAndAnalysisBy and the request inside
            // processGetDataFromServer, which dereference filterEntity.
            processFilterCache();
            setupDefaultCombinedChart();
            // Must be found before processGetDataFromServer, whose displayData call changes this
            // view's visibility.
            chartViewPerformance = view.findViewById(R.id.chartViewPerformance);
            // With a maximum of two fraction digits and the symbols set below, 1234567.891 formats
            // as "1.234.567,89" and 50 as "50".
            decimalFormatPercent = new DecimalFormat("###,###.##");
            decimalFormatMoney = new DecimalFormat("###,###.##");
            decimalFormatPercent.setMaximumFractionDigits(2);
            decimalFormatMoney.setMaximumFractionDigits(2);
            // Starts from the default locale's symbols and overrides only the two separators, so
            // other symbols such as minus follow the device locale.
            DecimalFormatSymbols formatter = new DecimalFormatSymbols(Locale.getDefault());
            formatter.setDecimalSeparator(',');
            formatter.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(formatter);
            decimalFormatPercent.setDecimalFormatSymbols(formatter);
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), ContextCommon.getColor(getActivity(), R.color.color_green));
            // An empty entity so salePerformance is not null before the first response arrives.
            salePerformance = new SalePerformanceEntity();
            processGetDataFromServer();
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unregisters from the event bus so events stop reaching this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the filter activity's result; events for other report types are ignored by the type
     * check.
     */
    @Subscribe
    public void onEvent(OnReportFilterDone onReportFilterDone) {
        try {
            // The filter activity has already saved its changes to the cache, so rebuilding from
            // it picks them up before reloading.
            if (onReportFilterDone.getType() == ReportFilterActivity.TYPE_SALE_PERFORMANCE_MANAGER) {
                processFilterCache();
                // Same sync rule as the period sheet: with sync on and a ReportFragment parent,
                // the parent spreads the period to all reports; otherwise this report reloads
                // itself.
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
     * request lại dữ liệu
     */
    public void reloadData() {
        try {
            // Rebuilds the filter from cache first so a period or organization change stored by
            // another screen is applied before the request.
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo mới fragment
     */
    public static SalePerformanceManagerFragment newInstance(boolean isManager, OrganizationEntity currentOrganization) {
        // Sets the role and organization straight on the new instance; processFilterCache in
        // initView reads them to fill the organization ID.
        SalePerformanceManagerFragment fragment = new SalePerformanceManagerFragment();
        fragment.isManager = isManager;
        fragment.currentOrganization = currentOrganization;
        return fragment;
    }

    /**
     * refresh lại màn
     */
    public void updateOrganization(boolean isManager, OrganizationEntity currentOrganization) {
        try {
            // Expects filterEntity to exist already, so this is meant for a fragment whose view
            // has been created.
            this.isManager = isManager;
            this.currentOrganization = currentOrganization;
            // A manager report is scoped to the organization's ID; a non-manager report has no
            // organization ID and uses a different dashboard name; both set page index 50.
            if (isManager) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
                filterEntity.setDashboardName("Dashboard_SaleManager_ExpectedAmountStatus");
                filterEntity.setPageIndex(50);
            } else {
                filterEntity.setOrganizationUnitID(null);
                filterEntity.setDashboardName("Dashboard_SaleEmployee_RevenueStatus");
                filterEntity.setPageIndex(50);
            }
            // The changed filter is saved so later rebuilds from cache keep the new organization
            // and dashboard.
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(filterEntity));
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds filterEntity from the cached JSON, or makes a default one when nothing is cached,
     * refreshes relative date ranges, applies the manager organization, then writes the result
     * back to the cache.
     */
    private void processFilterCache() {
        try {
            String cacheFilter = PreSettingManager.getInstance().getString(EKeyCache.cacheReportSalePerformanceManager.name(), "");
            if (MISACommon.isNullOrEmpty(cacheFilter)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cacheFilter, ReportFilterEntity.class);
                // Relative periods such as this month are recomputed from today on every rebuild,
                // so a filter saved last month moves to the current range; only a custom period
                // keeps its stored dates.
                if (filterEntity.getDateData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dateRange = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dateRange[0], "yyyy-MM-dd"));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dateRange[1], "yyyy-MM-dd"));
                }
            }
            // Skipped when the organization is unknown, so the cached organization ID stays as it
            // was.
            if (isManager && currentOrganization != null) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            }
            // Written back even when nothing changed, so a default filter created just above is
            // saved for the next rebuild.
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceManager.name(), MISACommon.convertObjectToJsonString(filterEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo cache filter
     */
    private void createCacheDefault() {
        try {
            // The default filter covers this month, analysis type 3, the manager dashboard and
            // viewing employees; with no organization the ID is 0.
            filterEntity = new ReportFilterEntity();
            Date[] dateRange = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            DateDataEntity dateDataEntity = new DateDataEntity();
            dateDataEntity.setPeriod(ReportTimeType.THIS_MONTH);
            // Unlike the period sheet, the default dates use the full timestamp pattern with
            // offset; both forms are reparsed and rewritten to GMT before a request.
            dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateRange[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateRange[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setDateData(dateDataEntity);
            filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : 0);
            filterEntity.setReportType(String.valueOf(3));
            filterEntity.setDashboardName("Dashboard_SaleManager_ExpectedAmountStatus");
            filterEntity.setViewEmployee(true);
            filterEntity.setIsParentSaleOrderID(1);
            filterEntity.setIsParentSaleOrder(1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shared entry for every reload: set the loading flag, refresh the period and analysis labels,
     * show the spinner, then send the manager request.
     */
    private void processGetDataFromServer() {
        try {
            isLoading = true;
            displayTimeAndAnalysisBy();
            // With isLoading true, displayData only hides the charts, unit label and error view
            // and shows the loading frame; it renders nothing.
            displayData();
            callServiceGetDataManager();
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loading data thiết lập màn mặc định
     */
    private void displayData() {
        // Gauge view state: spinner while loading; empty-chart error view when the result is null
        // or both current and target are zero; otherwise the gauge is built.
        try {
            // The manager chart and unit label are hidden in every case, so calling this at the
            // start of a load clears the bar chart too.
            combinedChart.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                chartViewPerformance.setVisibility(View.GONE);
                lnValue.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
            } else {
                if (salePerformance != null) {
                    // Both zero means there is nothing to plot; checking here also keeps
                    // initDataChart from dividing by a zero target, because processData only
                    // copies current into a zero target.
                    if (salePerformance.getCurrentValue() == 0 && salePerformance.getTargetValue() == 0) {
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } else {
                        initDataChart();
                    }
                } else {
                    frmLoading.setVisibility(View.GONE);
                    chartViewPerformance.setVisibility(View.GONE);
                    lnValue.setVisibility(View.GONE);
                    lnErrorView.setData(4);
                    lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                    lnErrorView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bar-chart view state: spinner while loading, empty-chart error view when there is no
     * employee list, otherwise the chart is filled.
     */
    private void displayDataManager() {
        try {
            chartViewPerformance.setVisibility(View.GONE);
            lnValue.setVisibility(View.GONE);
            // Clears the previous selection and the touch listener's last highlight so a highlight
            // from old data is not kept on the new entries.
            combinedChart.highlightValue(null);
            combinedChart.getOnTouchListener().setLastHighlighted(null);
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                combinedChart.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            } else {
                if (salePerformance != null) {
                    // A null or empty employee list shows the same empty-chart state as a failed
                    // request.
                    if (salePerformance.getEmployeeData() == null || salePerformance.getEmployeeData().isEmpty()) {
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

    /**
     * Fills the period and analysis-type labels from the filter; a non-numeric report type throws
     * and is passed to handleException, leaving the old labels.
     */
    private void displayTimeAndAnalysisBy() {
        try {
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            tvAnalysisBy.setText(ReportAnalysisType.getTextDisplayBy(getActivity(), Integer.parseInt(filterEntity.getReportType())));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call api get data đồ thị tổng
     */
    private void callServiceGetData() {
        // Serializes the filter with Gson and posts it to the gauge report endpoint; a successful
        // response is parsed into salePerformance and passed to processData.
        try {
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportSalePerform(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                // On a network error the loading flag is cleared and the gauge views give way to
                // the empty-chart error view.
                @Override
                public void onError(Throwable e) {
                    try {
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }

                @Override
                public void onResult(String data) {
                    // ResponseAPI wraps the raw string; only a response it reports as successful
                    // is parsed, anything else gets the same error view as onError.
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        salePerformance = MISACommon.convertJsonToObject(responseAPI.getData(), SalePerformanceEntity.class);
                        processData();
                    } else {
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The request is added to the fragment's disposable set only when the router returned
            // one.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call api get data manager của nhân viên
     */
    private void callServiceGetDataManager() {
        try {
            // Rewrites both filter dates as GMT timestamps with the full pattern, whatever form
            // they were saved in; a parse failure is handled here so the request is still sent
            // with the dates as they were.
            try {
                filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // The filter is converted into a Gson tree after the date rewrite, so the request
            // carries the GMT dates, and those dates also stay in filterEntity afterwards.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportSalePerformManager(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }

                }

                // A successful response replaces salePerformance and goes to processDataManager;
                // any other response shows the error view.
                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        salePerformance = MISACommon.convertJsonToObject(responseAPI.getData(), SalePerformanceEntity.class);
                        processDataManager();
                    } else {
                        // combinedChart and tvUnit were already hidden by displayData when the
                        // load started, so only the gauge views and loading frame are reset here.
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    }

                }
            });
            // Takes the previous request out of the set before tracking the new one, so
            // requestDisposable always names the latest manager request.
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
     * xử lý và hiển thị thông tin đồ thị tổng
     */
    private void processData() {
        // Scales gauge amounts in place: raw amounts become millions rounded to 2 places, a zero
        // target takes the current value, and both drop to billions when the unit helper picks
        // that unit.
        try {
            unit = 0;
            // Example: a raw current value of 1,234,567,890 becomes 1234.57 millions after
            // dividing by 1,000,000 and rounding half up to 2 places.
            salePerformance.setCurrentValue(round(salePerformance.getCurrentValue() / 1000000, 2));
            salePerformance.setTargetValue(round(salePerformance.getTargetValue() / 1000000, 2));
            // With no target, current is copied into target and isTargetEmpty is set, so the gauge
            // shows 100% and the no-target text; a current value of 1234.57 gives a target of
            // 1234.57.
            if (salePerformance.getTargetValue() == 0) {
                salePerformance.setTargetValue(salePerformance.getCurrentValue());
                isTargetEmpty = true;
            } else {
                isTargetEmpty = false;
            }
            // The unit is chosen from the smaller of current and target, for example 800 rather
            // than 2500 when current is 800 and target is 2500.
            double num = salePerformance.getCurrentValue() <= salePerformance.getTargetValue() ? salePerformance.getCurrentValue() : salePerformance.getTargetValue();
            unit = ReportAmountUnit.getUnitFromMilAmount(num);
            // In billions both values are divided by 1000 and rounded again, so 1234.57 millions
            // becomes 1.23.
            if (unit == ReportAmountUnit.BILLION) {
                salePerformance.setCurrentValue((round(salePerformance.getCurrentValue() / 1000, 2)));
                salePerformance.setTargetValue((round(salePerformance.getTargetValue() / 1000, 2)));
            }
            isLoading = false;
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý dữ liệu cho đồ thị của người quản lý
     */
    private void processDataManager() {
        // Scales every employee's amounts from raw values to millions, gives an employee with no
        // target a target equal to their current amount, then finds the largest amount to pick the
        // display unit.
        try {
            unit = 0;
            double max = 0;
            if (salePerformance.getEmployeeData() != null && !salePerformance.getEmployeeData().isEmpty()) {
                for (SalePerformanceManagerData item : salePerformance.getEmployeeData()) {
                    item.setCurrentAmount(round(item.getCurrentAmount() / 1000000, 2));
                    item.setTargetAmount(round(item.getTargetAmount() / 1000000, 2));
                    // Such an employee is flagged target-empty, so generateLineData plots a target
                    // of 0 for them even though the stored target now equals their current amount.
                    if (item.getTargetAmount() == 0) {
                        item.setTargetAmount(item.getCurrentAmount());
                        item.setTargetEmpty(true);
                    }
                    // Takes the larger of each employee's two amounts; with employees at (500,
                    // 0→500) and (200, 1200), max ends at 1200.
                    double num = item.getCurrentAmount() >= item.getTargetAmount() ? item.getCurrentAmount() : item.getTargetAmount();
                    if (max == 0 || max < num) {
                        max = num;
                    }
                }
            }
            // xử lý dơn vị
            unit = ReportAmountUnit.getUnitFromMilAmount(max);
            // In billions every amount is divided by 1000 and rounded to 2 places; a target that
            // rounds to 0 here is set to the current amount again, but the target-empty flag is
            // not set by this loop.
            if (unit == ReportAmountUnit.BILLION && salePerformance.getEmployeeData() != null && !salePerformance.getEmployeeData().isEmpty()) {
                for (SalePerformanceManagerData item : salePerformance.getEmployeeData()) {
                    item.setCurrentAmount((round(item.getCurrentAmount() / 1000, 2)));
                    item.setTargetAmount((round(item.getTargetAmount() / 1000, 2)));
                    if (item.getTargetAmount() == 0) {
                        item.setTargetAmount(item.getCurrentAmount());
                    }
                }
            }
            // The full unit name is shown in the label above the bar chart, which the bar value
            // labels rely on since they show bare numbers.
            tvUnit.setText(ReportAmountUnit.getUnitNameFull(getActivity(), unit));
            isLoading = false;
            displayDataManager();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Khởi tạo đồ thị tổng
     */
    private void initDataChart() {
        // Builds or updates the gauge from salePerformance, fills the value texts, then reveals
        // the gauge after a short delay; it is only reached when current or target is non-zero.
        try {
            // AnyChart's API calls go to the view marked active, so this must precede any gauge
            // call while more than one chart view exists.
            APIlib.getInstance().setActiveAnyChartView(chartViewPerformance);
            double valueNumber = salePerformance.getCurrentValue();
            double valueNumberTarget = salePerformance.getTargetValue();
            // The scale spans one and a half times the target, split into three equal bands; with
            // a target of 100, half is 50, so bands are 0 to 50, 50 to 100 and 100 to 150, the
            // target falls on the start of the top band, and ticks appear every 50.
            double fistValue = valueNumberTarget / 2;
            double endValue = round(fistValue * 3, 2);
            double middleValue = round(fistValue, 2);
            if (circularGauge == null) {
                circularGauge = AnyChart.circular();
                circularGauge.fill("#ffffff")
                        .stroke(null)
                        .margin(30, 30, 30, 30);
                // Starts at -90 degrees and sweeps 180, drawing an upper half circle; the axis and
                // needle below use the same span.
                circularGauge.startAngle(-90)
                        .sweepAngle(180);

                circularGauge.data(new SingleValueDataSet(new Double[]{valueNumber}));

                // The tick string is an AnyChart settings object in JSON form, drawing short line
                // ticks inside the arc.
                circularGauge.axis(0)
                        .startAngle(-90)
                        .radius(115)
                        .sweepAngle(180)
                        .width(0)
                        .ticks("{type: 'line', length: 2, position: 'inside'}");

                circularGauge.axis(0)
                        .labels("inside");

                circularGauge.axis(0).scale()
                        .minimum(0)
                        .maximum(endValue);
                circularGauge.axis(0).scale().ticks().interval(middleValue);
                // nim đồng hồ đo
                circularGauge.needle(0)
                        .stroke(null)
                        .startRadius("4%")
                        .endRadius("125%")
                        .startWidth("1.5%")
                        .endWidth(0)
                        .fill("#757575");
                circularGauge.cap()
                        .stroke(null)
                        .enabled(true)
                        .radius("3%")
                        .fill("#757575");

                circularGauge.range(0)
                        .from(0)
                        .to(middleValue)
                        .position("outside")
                        .fill("#F44336")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(1);

                circularGauge.range(1)
                        .from(middleValue)
                        .to(middleValue * 2)
                        .position("outside")
                        .fill("#FBBE28")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(2);

                circularGauge.range(2)
                        .from(middleValue * 2)
                        .to(endValue)
                        .position("outside")
                        .fill("#35DC84")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(3);
                circularGauge.animation(true, 500);
                chartViewPerformance.setChart(circularGauge);
            } else {
                circularGauge.range(0)
                        .from(0)
                        .to(middleValue)
                        .position("outside")
                        .fill("#F44336")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(1);

                circularGauge.range(1)
                        .from(middleValue)
                        .to(middleValue * 2)
                        .position("outside")
                        .fill("#FBBE28")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(2);

                circularGauge.range(2)
                        .from(middleValue * 2)
                        .to(endValue)
                        .position("outside")
                        .fill("#35DC84")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(3);
                circularGauge.data(new SingleValueDataSet(new Double[]{valueNumber}));
                circularGauge.axis(0).scale()
                        .minimum(0)
                        .maximum(endValue);
                circularGauge.axis(0).scale().ticks().interval(middleValue);
            }

            tvCurrentValue.setText(String.format(getString(R.string.report_sale_performance_current_value), decimalFormatMoney.format(valueNumber), ReportAmountUnit.getUnitName(getActivity(), unit)));
            // Percent of target reached, for example 80 of 100 gives "80"; the target is non-zero
            // here because displayData leaves both-zero results out and processData copies current
            // into a zero target.
            tvCurrentPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent), decimalFormatPercent.format((valueNumber / valueNumberTarget) * 100)));

            // Equal values mean either the target was met exactly or there was no target and
            // current was copied into it; isTargetEmpty separates the two messages and whether the
            // percent line shows.
            if (valueNumber == valueNumberTarget) {
                if (isTargetEmpty) {
                    tvOverValue.setText(getString(R.string.report_sale_performance_finish_value_empty));
                    tvCurrentPercent.setVisibility(View.GONE);
                    viewDotCurrentValue.setVisibility(View.GONE);
                } else {
                    tvOverValue.setText(getString(R.string.report_sale_performance_finish_value));
                    tvCurrentPercent.setVisibility(View.VISIBLE);
                    viewDotCurrentValue.setVisibility(View.VISIBLE);
                }

            } else if (valueNumber < valueNumberTarget) {
                // Below target, the message gets the shortfall, the target and the unit;
                // Html.fromHtml lets markup in the string resource take effect.
                tvOverValue.setText(Html.fromHtml(String.format(getString(R.string.report_sale_performance_not_finish_value), decimalFormatMoney.format(valueNumberTarget - valueNumber), decimalFormatMoney.format(valueNumberTarget), ReportAmountUnit.getUnitName(getActivity(), unit))));
            } else {
                tvOverValue.setText(Html.fromHtml(String.format(getString(R.string.report_sale_performance_over_value), decimalFormatMoney.format(valueNumber - valueNumberTarget), ReportAmountUnit.getUnitName(getActivity(), unit))));
            }
            // Views are shown 500 ms later, the same length as the gauge animation; the loading
            // frame stays up until then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.VISIBLE);
                        lnValue.setVisibility(View.VISIBLE);
                        lnErrorView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo đồ thị cho người quản lý
     */
    private void initDataChartManager() {
        // Fills the combined chart from salePerformance's employee list, using short names on the
        // X axis, a target line and an amount bar per employee, then shows the chart and unit
        // label.
        try {
            XAxis xAxis = combinedChart.getXAxis();
            // Short names are built once per render and captured by the formatter, so labels match
            // the list this chart was built from.
            List<String> shortNames = new ArrayList<>();
            for (int i = 0; i < salePerformance.getEmployeeData().size(); i++) {
                shortNames.add(getShortName(salePerformance.getEmployeeData().get(i).getFullName()));
            }
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String name = "";
                    try {
                        // Only values inside the list's index range get a name; the float is
                        // truncated to an index, so 2.5 labels employee 2, and anything outside
                        // the range gets an empty label.
                        if (value >= 0 && value <= shortNames.size() - 1) {
                            return MISACommon.getStringData(shortNames.get((int) value));
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    return name;
                }
            });
            CombinedData data = new CombinedData();
            data.setData(generateLineData());
            data.setData(generateBarData());
            // Entries sit at index + 0.5, so with 4 employees the last is at 3.5 and the axis ends
            // at 4.0, leaving half a slot after the last bar.
            xAxis.setAxisMaximum(data.getXMax() + 0.5f);
            // Headroom of one quarter above the tallest value: a maximum of 80 gives an axis top
            // of 100, leaving room for the value labels on the bars.
            combinedChart.getAxisLeft().setAxisMaximum(data.getYMax() + data.getYMax() / 4);
            // Between 3 and 5 employee slots are visible at once; with more, the chart scrolls
            // sideways because scaling is disabled in setup.
            combinedChart.setVisibleXRangeMaximum(5);
            combinedChart.setVisibleXRangeMinimum(3);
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

    /**
     * Tạo dữ liệu đường cho đồ thị
     */
    private LineData generateLineData() {
        // One point per employee at x = index + 0.5, the same x as that employee's bar;
        // target-empty employees are plotted at 0 and each entry carries the employee object for
        // the selection handler.
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = 0; index < salePerformance.getEmployeeData().size(); index++) {
            entries.add(new Entry(index + 0.5f, salePerformance.getEmployeeData().get(index).isTargetEmpty() ? 0 : (float) salePerformance.getEmployeeData().get(index).getTargetAmount(), salePerformance.getEmployeeData().get(index)));
        }
        LineDataSet set = new LineDataSet(entries, "DS mục tiêu");
        set.setColor(Color.parseColor("#FBBE28"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#FBBE28"));
        set.setCircleRadius(5f);
        set.setFillColor(Color.parseColor("#FBBE28"));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#FBBE28"));
        // Highlighting is off for the line, so taps select bars and the detail sheet opens from
        // bar entries.
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Tạo dữ liệu thanh cho đồ thị
     */
    private BarData generateBarData() {
        // Bars are drawn at the same x as the target points; the width is 0.5 for up to 3
        // employees and 0.75 for more.
        float barWidth = 0.5f;
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int index = 0; index < salePerformance.getEmployeeData().size(); index++) {
            entries1.add(new BarEntry(index + 0.5f, (float) salePerformance.getEmployeeData().get(index).getCurrentAmount(), salePerformance.getEmployeeData().get(index)));
        }
        BarDataSet set1 = new BarDataSet(entries1, "DS thực hiện");
        set1.setColor(Color.parseColor("#35DC84"));
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);
        // Bar labels use the money format, so 1234.5 shows as "1.234,5" in the chart's current
        // unit.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return decimalFormatMoney.format(value);
            }
        });
        set1.setDrawValues(true);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        if (entries1.size() > 3) {
            barWidth = 0.75f;
        }
        BarData barData = new BarData(set1);
        barData.setBarWidth(barWidth);
        return barData;
    }

    /**
     * Khoi tạo thuộc tính của đồ thị người quản lý
     */
    private void setupDefaultCombinedChart() {
        // One-time setup for the manager chart: no description or scaling, circle legend, bars
        // under lines, no right axis, a zero-based left axis and centered one-per-slot X labels,
        // plus a tap handler that opens employee details.
        try {
            combinedChart.getDescription().setEnabled(false);
            combinedChart.setScaleEnabled(false);
            combinedChart.getLegend().setEnabled(true);
            combinedChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
            combinedChart.getLegend().setFormSize(15f);
            combinedChart.getLegend().setTextSize(12f);
            combinedChart.setBackgroundColor(Color.WHITE);
            combinedChart.setDrawGridBackground(false);
            combinedChart.setDrawBarShadow(false);
            combinedChart.setHighlightFullBarEnabled(false);

            // draw bars behind lines
            combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            });
            combinedChart.getAxisRight().setEnabled(false);
            combinedChart.getAxisRight().setDrawGridLines(false);
            combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                // Clears both the touch listener's last highlight and the chart's highlight, so
                // the same bar can be tapped again after the sheet closes.
                private void clearHighlight() {
                    combinedChart.getOnTouchListener().setLastHighlighted(null);
                    combinedChart.highlightValue(null);
                }

                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    try {
                        // Each bar entry carries its SalePerformanceManagerData; the sheet gets it
                        // together with both formats, the current unit and a callback that clears
                        // the highlight.
                        SalePerformanceDetailBottomSheet sheet = SalePerformanceDetailBottomSheet
                                .newInstance((SalePerformanceManagerData) e.getData(), decimalFormatPercent, decimalFormatMoney, unit
                                        , () -> clearHighlight());
                        sheet.show(getActivity().getSupportFragmentManager(), sheet.getTag());
                    } catch (Exception err) {
                        MISACommon.handleException(err);
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            YAxis yAxis = combinedChart.getAxisLeft();
            yAxis.setDrawGridLines(false);
            yAxis.setAxisMinimum(0f);

            XAxis xAxis = combinedChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0f);
            // Centered labels with granularity 1 put each name between integer grid positions,
            // lining up with entries at index + 0.5.
            xAxis.setCenterAxisLabels(true);
            xAxis.setGranularity(1f);
            xAxis.setTextSize(13f);
            combinedChart.setExtraBottomOffset(10f);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Connects the filter icon, the period and analysis labels and the error view's retry button
     * to their handlers; called once from initView.
     */
    private void initListener() {
        try {
            ivFilter.setOnClickListener(this.filterListener);
            tvPeriod.setOnClickListener(this.periodListener);
            tvAnalysisBy.setOnClickListener(this.analysisByListener);
            lnErrorView.btnAgain.setOnClickListener(againListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy tên viết tắt của nhân viên ni
     */
    private String getShortName(String name) {
        // Builds a compact label from the last word followed by the first letter of each earlier
        // word, so "Alpha Beta Gamma" becomes "GammaAB".
        StringBuilder shortName = new StringBuilder();

        try {
            // Splitting on single spaces yields an empty word for a double space, whose substring
            // throws; the exception is handled and the label built so far is returned, and a null
            // name returns an empty string.
            String[] arrName = name.split(" ");
            shortName.append(arrName[arrName.length - 1]);
            for (int i = 0; i < arrName.length - 1; i++) {
                shortName.append(arrName[i].substring(0, 1));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return shortName.toString();
    }

    /**
     * Rounds half up through BigDecimal from the value's decimal string, so 1234.565 gives
     * 1234.57; NaN or infinity make valueOf throw, and the value is then returned unrounded.
     */
    private double round(double value, int places) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(places, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception e) {
            MISACommon.handleException(e);
            return value;
        }
    }

    /**
     * Chart marker that shows the selected employee's avatar, falling back to an initials view
     * when the image does not load.
     */
    public class CustomMakerView extends MarkerView {

        private RelativeLayout rl_icon;
        private CircleImageView ivAvatar;
        private BaseNoAvatarView viewNoAvatar;

        /**
         * Looks up the avatar views inside the given marker layout, which must contain these ids.
         */
        public CustomMakerView(Context context, int layoutResource) {
            super(context, layoutResource);
            rl_icon = findViewById(R.id.rl_icon);
            viewNoAvatar = findViewById(R.id.viewNoAvatar);
            ivAvatar = findViewById(R.id.ivAvatar);
        }

        /**
         * Called by the chart for the highlighted entry, whose data must be a
         * SalePerformanceManagerData; the initials are set first so they are ready if the load
         * fails.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            try {
                // set image
                SalePerformanceManagerData data = (SalePerformanceManagerData) e.getData();
                viewNoAvatar.setTextImage(ContextCommon.getNoAvatar(data.getFullName()));
                // Glide loads the user's image by ID with a placeholder; the listener switches
                // between the image and the initials, and returning false lets Glide still handle
                // the target itself.
                Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_icon_no_avata_48)).asBitmap().load(ImageUtils.getImageUser(data.getID())).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        viewNoAvatar.setVisibility(View.VISIBLE);
                        ivAvatar.setVisibility(View.GONE);
                        viewNoAvatar.setTextImage(ContextCommon.getNoAvatar(data.getFullName()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        ivAvatar.setVisibility(View.VISIBLE);
                        ivAvatar.setImageBitmap(resource);
                        viewNoAvatar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivAvatar);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public MPPointF getOffset() {
            // Moves the marker left by half its width (integer division) and up by its full height
            // plus 20 pixels, so it sits centered above the touched point.
            return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
        }


    }
}
