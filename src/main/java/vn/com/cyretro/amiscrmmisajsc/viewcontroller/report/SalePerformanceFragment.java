/*
 * Shows a target-completion report as a half-circle gauge of accumulated revenue against the
 * target, with summary texts below it. The filter holds the period, analysis type and organization
 * unit, and it is kept as JSON in preferences under a single cache key. processFilterCache loads
 * it or builds a default, and each change path (period sheet, analysis sheet, filter-activity
 * event, reloadData, updateOrganization) writes it back before calling processGetDataFromServer.
 * That method marks loading, updates the header texts, shows the loader and sends the request. A
 * successful response is parsed into salePerformance, scaled by processData, and rendered by
 * displayData either as the empty view or through initDataChart.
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
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportRevenueDataNew;
import vn.com.cyretro.amiscrmmisajsc.model.report.SalePerformanceManagerData;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Màn hình Tỷ lệ hoàn thành chỉ tiêu của nhân viên
 */
public class SalePerformanceFragment extends BaseFragment {
    /**
     * Not bound by ButterKnife: initView looks it up by id, and it must exist before the first
     * displayData call toggles its visibility.
     */
    AnyChartView chartViewPerformance;/**view hiển thị biểu đồ kim đồng hồ*/
    /**
     * Created on the first initDataChart call and reused afterwards, so later loads only update
     * its ranges, data and scale.
     */
    private CircularGauge circularGauge;/**view hiển thị biểu đồ kim đồng hồ*/

    @BindView(R.id.tvCurrentPercent)
    TextView tvCurrentPercent;/**% lũy kế*/

    @BindView(R.id.tvCurrentValue)
    TextView tvCurrentValue;/**Giá trị lũy kế*/

    @BindView(R.id.tvOverValue)
    TextView tvOverValue;/**Giá trị vượt*/

    @BindView(R.id.lnValue)
    LinearLayout lnValue;/**view hiển thị thông tin về giá trị lũy kế, giá trị vượt, giá trị hoàn thành mục tiêu*/

    /**
     * Reused for the empty-data state, a null entity, a parse failure and a request error; its
     * retry button reloads with the current filter.
     */
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;/**view empty*/

    /**
     * Visible only while isLoading is true; after a successful load it is hidden 500 ms later,
     * together with the gauge reveal.
     */
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;/**view loading*/

    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;/**thời gian*/

    @BindView(R.id.tvAnalysisBy)
    BaseSubHeaderTextView tvAnalysisBy;/**phân tích theo*/

    @BindView(R.id.ivFilter)
    ImageView ivFilter;/**lọc*/

    @BindView(R.id.tvUnit)
    TextView tvUnit;/**đơn vị tính*/

    @BindView(R.id.viewDot)
    View viewDot;/**dạng chấm*/

    @BindView(R.id.viewDotCurrentValue)
    View viewDotCurrentValue;/**dạng chấm giá trị lũy kế*/

    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;/**view hiển thị biểu đồ lũy kế*/

    /**
     * Both formats use the same pattern and the symbols set in initView: '.' groups, ',' marks
     * decimals, at most two fraction digits, so 1234567.891 prints as "1.234.567,89".
     */
    private DecimalFormat decimalFormatPercent;/**định dạng %*/
    private DecimalFormat decimalFormatMoney;/**định dạng tiền*/
    /**
     * Raw server amounts are kept before scaling so the percentage is computed on unrounded values
     * rather than on figures rounded to millions.
     */
    private double targetAmountOriginal;/**mục tiêu gốc*/
    private double currentAmountOriginal;/**lũy kế gốc*/
    /**
     * True when the target was zero after scaling to millions; processData then replaces the
     * target with the current amount so the gauge still has a scale.
     */
    private boolean isTargetEmpty;/**kiểm tra mục tiêu đã được đặt hay chưa*/
    private OrganizationEntity currentOrganization;/**đơn vị hiện tại*/
    /**
     * Read only by processFilterCache to decide whether the current organization's ID overrides
     * the cached one.
     */
    private boolean isManager;/**là quản lý*/
    /**
     * Unit code from ReportAmountUnit; processData resets it to 0, then derives it from the target
     * in millions. Labels and the detail sheet format amounts with it.
     */
    private int unit;/**đơn vị*/
    /**
     * Drives displayData: true shows the loader, false shows data or the empty view.
     */
    private boolean isLoading;/**đang load*/
    /**
     * Disposable of the latest request; callServiceGetData removes the previous one from the
     * composite before storing a new one.
     */
    private Disposable requestDisposable;

    /**
     * Replaced by each response, then scaled in place by processData, so after rendering its
     * amounts are in millions or billions, not raw values.
     */
    private ReportRevenueDataNew salePerformance;/**entity tỷ lệ hoàn thành mục tiêu*/

    /**
     * In-memory copy of the cached filter. callServiceGetData rewrites its dates to GMT timestamps
     * without saving them, and the next processFilterCache call reloads the cached dates.
     */
    private ReportBodyParam filterEntity;/**filter đưa vào cache truyền xuống sever*/

    private View.OnClickListener againListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Retry from the error view reruns the full load sequence with the unchanged
                // filter.
                processGetDataFromServer();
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
                // Fresh list of period items; the one matching the cached period is pre-marked,
                // and the loop stops at the first match.
                List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
                for (ItemBottomSheet item : list) {
                    if (item.getiD() == filterEntity.getDateData().getPeriod()) {
                        item.setSelect(true);
                        break;
                    }
                }
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int position) {
                        // Dates and cache are rebuilt only when a different period is picked;
                        // picking the same period skips this but still reloads or syncs below.
                        if (filterEntity.getDateData().getPeriod() != item.getiD()) {
                            filterEntity.getDateData().setPeriod(item.getiD());
                            // The period gives a from/to pair that is stored as day-only strings;
                            // callServiceGetData later turns them into GMT timestamps.
                            Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
                            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceNew.name(),
                                    MISACommon.convertObjectToJsonString(filterEntity));
                        }
                        // When hosted in ReportFragment with the sync-time preference on, the new
                        // period goes to the parent for every report and this fragment does not
                        // load directly; otherwise it reloads itself.
                        if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                            ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
                        } else {
                            processGetDataFromServer();
                        }
                        // Dismissed on both branches, after the reload or sync has started.
                        baseBottomSheet.dismiss();
                    }

                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_time));
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener analysisByListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int position) {
                        // Unlike the period sheet, reselecting the current analysis type only
                        // closes the sheet and starts no reload.
                        if (filterEntity.getReportType() != item.getiD()) {
                            filterEntity.setReportType(item.getiD());
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceNew.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            // Re-reading the cache right after writing it recomputes non-custom
                            // dates and re-applies the manager's organization before the request.
                            processFilterCache();
                            processGetDataFromServer();
                        }
                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                // The current report type is pre-marked in the list; the loop stops at the first
                // match.
                List<ItemBottomSheet> list = ReportAnalysisType.getListItem(getActivity());
                for (ItemBottomSheet item : list) {
                    if (item.getiD() == filterEntity.getReportType()) {
                        item.setSelect(true);
                        break;
                    }
                }
                baseBottomSheet.setList(list);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                // The filter screen is tagged with this report's type; its result comes back
                // through the OnReportFilterDone event in onEvent, not as an activity result.
                Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                intent.putExtra("TYPE", ReportFilterActivity.TYPE_SALE_PERFORMANCE);
                startActivity(intent);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };/**Sự kiện hiển thị view lọc thông tin*/

    /**
     * Khởi tạo instance view
     *
     * @param isManager           true là quản lý
     * @param currentOrganization đơn vị hiện tại
     * @return instance
     */
    public static SalePerformanceFragment newInstance(boolean isManager, OrganizationEntity currentOrganization) {
        // isManager and currentOrganization are set as plain fields because processFilterCache and
        // createCacheDefault read them during initView, so they must be in place before the view
        // is built.
        SalePerformanceFragment fragment = new SalePerformanceFragment();
        fragment.isManager = isManager;
        fragment.currentOrganization = currentOrganization;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every bound view above, plus the gauge view looked up by id in
        // initView.
        return R.layout.fragment_sale_performance;
    }

    @Override
    public void initView(View view) {
        try {
            // Registration here is paired with the unregister in onDestroy, so filter events are
            // received for the fragment's whole life.
            EventBus.getDefault().register(this);
            initListener();
            // Must run before processGetDataFromServer at the end of this method, because the
            // header texts and the request both read filterEntity.
            processFilterCache();
            setupDefaultCombinedChart();
            chartViewPerformance = view.findViewById(R.id.chartViewPerformance);
            // Formats are built here, before any response can arrive, because the response handler
            // passes them to initDataChart and the detail sheet.
            decimalFormatPercent = new DecimalFormat("###,###.##");
            decimalFormatMoney = new DecimalFormat("###,###.##");
            decimalFormatPercent.setMaximumFractionDigits(2);
            decimalFormatMoney.setMaximumFractionDigits(2);
            // Separators are fixed instead of taken from the locale, so amounts look the same on
            // every device language.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            decimalFormatPercent.setDecimalFormatSymbols(symbols);

            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), ContextCommon.getColor(getActivity(), R.color.color_green));
            // An empty entity keeps salePerformance non-null before the first response arrives.
            salePerformance = new ReportRevenueDataNew();
            // Last step, because it needs the listeners, the filter, the gauge view and the
            // formats all set up.
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the superclass teardown so a destroyed fragment no longer receives
        // filter events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone event) {
        try {
            // Filter events for other report types are ignored; only this report's type triggers a
            // reload.
            if (event.getType() == ReportFilterActivity.TYPE_SALE_PERFORMANCE) {
                // The new filter is read from the cache, not from the event, so the cache is the
                // only source of filter values.
                processFilterCache();
                // Same sync rule as the period sheet: hand the period to the parent report screen
                // when syncing is on, otherwise reload here.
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
     * reload dữ liệu
     */
    public void reloadData() {
        try {
            // The cache is re-read first so non-custom periods are moved to today's range before
            // the request.
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo sự kiện click của dữ liệu
     */
    private void initListener() {
        try {
            ivFilter.setOnClickListener(filterListener);
            tvPeriod.setOnClickListener(periodListener);
            tvAnalysisBy.setOnClickListener(analysisByListener);
            // The retry button belongs to the error view; it only shows while that view is
            // visible.
            lnErrorView.btnAgain.setOnClickListener(againListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy tên viết tắt: phần cuối của tên cùng chữ cái đầu của các phần còn lại
     */
    private String getShortName(String name) {
        StringBuilder builder = new StringBuilder();
        try {
            String[] parts = name.split(" ");
            builder.append(parts[parts.length - 1]);
            for (int i = 0; i < parts.length - 1; i++) {
                builder.append(parts[i].substring(0, 1));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return builder.toString();
    }

    /**
     * xử lý dữ liệu nhận về
     */
    private void processData() {
        try {
            // Reset so a previous load's unit cannot leak into this one if the lookup below
            // throws.
            unit = 0;
            // Raw values are saved before the in-place scaling that follows.
            currentAmountOriginal = salePerformance.getCurrentAmount();
            targetAmountOriginal = salePerformance.getTargetAmount();
            // Scales to millions with two decimals, for example 1,234,567 becomes 1.23 and 4,999
            // becomes 0.00.
            salePerformance.setCurrentAmount(round(salePerformance.getCurrentAmount() / 1000000d, 2));
            salePerformance.setTargetAmount(round(salePerformance.getTargetAmount() / 1000000d, 2));
            // The zero check runs after rounding, so any raw target under 5,000 counts as no
            // target; the current amount then stands in as the target.
            if (salePerformance.getTargetAmount() == 0) {
                salePerformance.setTargetAmount(salePerformance.getCurrentAmount());
                isTargetEmpty = true;
            } else {
                isTargetEmpty = false;
            }
            // The unit is chosen from the target in millions, so both numbers are shown in the
            // same unit.
            unit = ReportAmountUnit.getUnitFromMilAmount(salePerformance.getTargetAmount());
            // For billions both amounts are divided again, for example 2500.00 millions becomes
            // 2.5, rounded to two decimals.
            if (unit == ReportAmountUnit.BILLION) {
                salePerformance.setCurrentAmount(round(salePerformance.getCurrentAmount() / 1000d, 2));
                salePerformance.setTargetAmount(round(salePerformance.getTargetAmount() / 1000d, 2));
            }
            // Cleared before displayData so it takes the data branch instead of the loading
            // branch.
            isLoading = false;
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * làm tròn giá trị
     *
     * @param value    giá trị cần làm tròn
     * @param decimals số thập phân
     * @return giá trị đã làm tròn
     */
    private double round(double value, int decimals) {
        try {
            // BigDecimal.valueOf uses the shortest decimal form of the double, so 2.675 rounds
            // HALF_UP to 2.68 instead of following its binary value down to 2.67.
            BigDecimal bigDecimal = BigDecimal.valueOf(value);
            bigDecimal = bigDecimal.setScale(decimals, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only when rounding throws, as it does for NaN or infinite values, so such inputs
        // come back unchanged.
        return value;
    }

    /**
     * hiển thị dữ liệu
     */
    private void displayData() {
        try {
            // The combined chart and unit label are hidden on every call; none of the branches
            // here shows them again.
            combinedChart.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            // While loading, only the loader is visible, so stale chart values do not show during
            // a new request.
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                chartViewPerformance.setVisibility(View.GONE);
                lnValue.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
            } else {
                if (salePerformance != null) {
                    // After processData a zero target becomes the current amount, so this case
                    // means the current amount also rounded to zero and there is nothing to chart.
                    if (salePerformance.getCurrentAmount() == 0 &&
                            salePerformance.getTargetAmount() == 0) {
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    } else {
                        // initDataChart keeps the loader visible and reveals the chart after a
                        // short delay.
                        initDataChart();
                    }
                } else {
                    // A null entity gets the same empty view as zero amounts.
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
     * xử lý cache view lọc
     */
    private void processFilterCache() {
        try {
            String jsonFilter = PreSettingManager.getInstance().
                    getString(EKeyCache.cacheReportSalePerformanceNew.name(), "");
            // A missing or empty cache entry starts from the default filter, which is then saved
            // at the end of this method.
            if (MISACommon.isNullOrEmpty(jsonFilter)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(jsonFilter, ReportBodyParam.class);
                // Non-custom periods are recomputed from today on every read so that, for example,
                // "this month" follows the calendar; custom ranges keep their stored dates.
                if (filterEntity.getDateData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
                }
            }
            // Only managers with a current organization get its ID; other users keep the unit ID
            // from the cache.
            if (isManager) {
                if (currentOrganization != null) {
                    filterEntity.setOrganizationUnitID(currentOrganization.getID());
                }
            }
            // Written back every time, so the default filter and the recomputed dates persist for
            // the next read.
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceNew.name(),
                    MISACommon.convertObjectToJsonString(filterEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo cache mặc định
     */
    private void createCacheDefault() {
        try {
            // The default covers the current month; its dates carry time and zone offset, unlike
            // the day-only strings written when a period is chosen.
            Date[] dates = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            DateDataEntity time = new DateDataEntity();
            time.setPeriod(ReportTimeType.THIS_MONTH);
            time.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            time.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity = new ReportBodyParam();
            filterEntity.setDateData(time);
            // The analysis type depends only on whether an organization was supplied;
            // updateOrganization later sets it from isManager instead.
            if (currentOrganization != null) {
                filterEntity.setAnalysisType(Integer.parseInt("2"));
            } else {
                filterEntity.setAnalysisType(Integer.parseInt("1"));
            }
            // 0 stands in for the unit ID when no organization was supplied.
            filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : 0);
            filterEntity.setReportType(3);
            filterEntity.setDashboardName("Dashboard_SaleEmployee_RevenueStatus");
            filterEntity.setParentSaleOrder(1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị khoảng thời gian lấy dữ liệu và phân tích theo
     */
    private void displayTimeAndAnalysisBy() {
        try {
            // Both labels are recomputed from the filter on every load, so they always match what
            // is being requested.
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            tvAnalysisBy.setText(ReportAnalysisType.getTextDisplayBy(getActivity(), filterEntity.getReportType()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy dữ liệu tỷ lệ hoàn thành mục tiêu từ sever
     */
    private void processGetDataFromServer() {
        try {
            // Order matters: the flag must be set before displayData so the loader shows, and the
            // headers update before the request leaves.
            isLoading = true;
            displayTimeAndAnalysisBy();
            displayData();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gọi service lấy dữ liệu tỷ lệ hoàn thành mục tiêu
     */
    private void callServiceGetData() {
        try {
            // Both dates are parsed and re-emitted as GMT timestamps, whichever string format they
            // came in; only the in-memory filter changes, the cache keeps the previous strings.
            filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            // Gson turns the filter object into a JSON object tree, which becomes the request
            // body.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportSalePerformNew(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    try {
                        // The report sits under the "Data" member. If that member is missing, get
                        // returns null and the toString call throws, which lands in the catch
                        // below and shows the empty view.
                        JsonObject jsonObjectData = MISACommon.convertJsonStringToObject(data, JsonObject.class);
                        // A JSON null payload can yield a null entity, which is handled in the
                        // else branch below.
                        salePerformance = MISACommon.convertJsonToObject(jsonObjectData.get("Data").toString(), ReportRevenueDataNew.class);
                        if (salePerformance != null) {
                            processData();
                        } else {
                            // Mirrors displayData's null branch; isLoading is cleared so a later
                            // displayData call does not show the loader again.
                            isLoading = false;
                            frmLoading.setVisibility(View.GONE);
                            chartViewPerformance.setVisibility(View.GONE);
                            lnValue.setVisibility(View.GONE);
                            lnErrorView.setData(4);
                            lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                            lnErrorView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        isLoading = false;
                        frmLoading.setVisibility(View.GONE);
                        chartViewPerformance.setVisibility(View.GONE);
                        lnValue.setVisibility(View.GONE);
                        lnErrorView.setData(4);
                        lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                        lnErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        // Request failures end in the same empty view as missing data; there is no
                        // separate error message.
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
            });
            // CompositeDisposable.remove also disposes the previous request, so a slow earlier
            // response cannot overwrite the result of a newer filter.
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            // Only a non-null disposable is added, while requestDisposable still takes the new
            // value either way.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo dữ liệu và gán cho view biểu đồ
     */
    private void initDataChart() {
        try {
            // Makes this view the active one in the AnyChart library, so the gauge calls below are
            // applied to it.
            APIlib.getInstance().setActiveAnyChartView(chartViewPerformance);
            double value = salePerformance.getCurrentAmount();
            double value2 = salePerformance.getTargetAmount();
            // The scale runs to 1.5 times the target, with ticks at half the target. A target of
            // 10.00 gives max 15.00, average 5.00, ticks 0, 5, 10, 15 and ranges 0–5, 5–10, 10–15,
            // so the target sits on the second boundary.
            double maxValue = round(value2 / 2 * 3, 2);
            double average = round(value2 / 2, 2);
            // The first call builds and attaches the gauge; later calls reuse it and only update
            // the ranges, data and scale.
            if (circularGauge == null) {
                circularGauge = AnyChart.circular();
                circularGauge.fill("#ffffff")
                        .stroke(null)
                        .margin(30, 30, 30, 30);

                // A start angle of -90 with a 180-degree sweep draws a half circle; the axis below
                // uses the same angles so ticks line up with the arc.
                circularGauge.startAngle(-90)
                        .sweepAngle(180);

                // The needle value is the current amount in the chosen unit.
                circularGauge.data(new SingleValueDataSet(new Double[]{value}));
                circularGauge.axis(0)
                        .startAngle(-90)
                        .radius(115)
                        .sweepAngle(180)
                        .width(0)
                        .ticks("{type: 'line', length: 2, position: 'inside'}");
                circularGauge.axis(0).labels("inside");
                circularGauge.axis(0).scale()
                        .minimum(0)
                        .maximum(maxValue);
                circularGauge.axis(0).scale().ticks().interval(average);
                // The needle ends at 125% of the radius, so it reaches past the axis into the
                // coloured band.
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
                // The three ranges use the same colours as the thresholds applied to the text
                // labels further down.
                circularGauge.range(0)
                        .from(0)
                        .to(average)
                        .position("outside")
                        .fill("#F44336")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(1);
                circularGauge.range(1)
                        .from(average)
                        .to(2 * average)
                        .position("outside")
                        .fill("#FBBE28")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(2);

                circularGauge.range(2)
                        .from(2 * average)
                        .to(maxValue)
                        .position("outside")
                        .fill("#35DC84")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(3);

                // The 500 ms animation matches the delayed reveal at the end of this method.
                circularGauge.animation(true, 500);

                // The chart is attached only once; later loads change the existing gauge in place.
                chartViewPerformance.setChart(circularGauge);
            } else {
                // Ranges are redrawn with the new average because the target, and with it every
                // boundary, can change between loads.
                circularGauge.range(0)
                        .from(0)
                        .to(average)
                        .position("outside")
                        .fill("#F44336")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(1);
                circularGauge.range(1)
                        .from(average)
                        .to(2 * average)
                        .position("outside")
                        .fill("#FBBE28")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(2);

                circularGauge.range(2)
                        .from(2 * average)
                        .to(maxValue)
                        .position("outside")
                        .fill("#35DC84")
                        .startSize(20)
                        .endSize(20)
                        .radius(115)
                        .zIndex(3);
                // Data and scale are updated after the ranges, so the needle and ticks follow the
                // new maximum.
                circularGauge.data(new SingleValueDataSet(new Double[]{value}));
                circularGauge.axis(0).scale()
                        .minimum(0)
                        .maximum(maxValue);
                circularGauge.axis(0).scale().ticks().interval(average);
            }

            // The value is shown with the same unit name used for the gauge.
            tvCurrentValue.setText(String.format(getString(R.string.report_sale_performance_current_value), decimalFormatMoney.format(value), ReportAmountUnit.getUnitName(getActivity(), unit)));
            // The percentage uses raw amounts: 7,500,000 of 10,000,000 gives 75. When the raw
            // target is zero the result is not finite, but that case takes the no-target branch
            // below, which hides this label.
            tvCurrentPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent), decimalFormatPercent.format(currentAmountOriginal / targetAmountOriginal * 100)));
            // The colour follows the gauge band: below half the target uses the first range's
            // colour, above the target the third's, and anything from half up to and including the
            // target the second's. With a target of 10, the value 5 gets the second colour.
            if (value < average) {
                tvCurrentValue.setTextColor(Color.parseColor("#F44336"));
                tvCurrentPercent.setTextColor(Color.parseColor("#F44336"));
                MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#F44336"));
            } else if (value > value2) {
                tvCurrentValue.setTextColor(Color.parseColor("#35DC84"));
                tvCurrentPercent.setTextColor(Color.parseColor("#35DC84"));
                MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#35DC84"));
            } else {
                tvCurrentValue.setTextColor(Color.parseColor("#FBBE28"));
                tvCurrentPercent.setTextColor(Color.parseColor("#FBBE28"));
                MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#FBBE28"));
            }

            // Equal values mean either there was no target (the current amount was copied in) or
            // the target was hit exactly; the no-target case hides the percentage and its dot.
            if (value == value2) {
                if(isTargetEmpty){
                    tvOverValue.setText(getString(R.string.report_sale_performance_finish_value_empty));
                    tvCurrentPercent.setVisibility(View.GONE);
                    viewDotCurrentValue.setVisibility(View.GONE);
                } else {
                    tvOverValue.setText(getString(R.string.report_sale_performance_finish_value));
                    tvCurrentPercent.setVisibility(View.VISIBLE);
                    viewDotCurrentValue.setVisibility(View.VISIBLE);
                }
            } else if(value < value2) {
                tvCurrentPercent.setVisibility(View.VISIBLE);
                viewDotCurrentValue.setVisibility(View.VISIBLE);
                tvOverValue.setText(
                        Html.fromHtml(String.format(getString(R.string.report_sale_performance_not_finish_value), decimalFormatMoney.format(value2 - value), decimalFormatMoney.format(value2), ReportAmountUnit.getUnitName(getActivity(), unit)))
                );
            }else{
                // Above target: the text shows how much the target was exceeded by.
                tvCurrentPercent.setVisibility(View.VISIBLE);
                viewDotCurrentValue.setVisibility(View.VISIBLE);
                tvOverValue.setText(
                        Html.fromHtml(String.format(getString(R.string.report_sale_performance_over_value), decimalFormatMoney.format(value - value2), ReportAmountUnit.getUnitName(getActivity(), unit)))
                );
            }
            // The loader stays visible for 500 ms while the gauge animates, then the chart and
            // values are shown on the thread that created the Handler.
            new Handler().postDelayed(() -> {
                try {
                    frmLoading.setVisibility(View.GONE);
                    chartViewPerformance.setVisibility(View.VISIBLE);
                    lnValue.setVisibility(View.VISIBLE);
                    lnErrorView.setVisibility(View.GONE);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, 500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thiết lập biểu đồ lũy kế
     */
    private void setupDefaultCombinedChart() {
        try {
            // Description, legend and scaling are turned off, so taps only select entries.
            combinedChart.getDescription().setEnabled(false);
            combinedChart.setScaleEnabled(false);
            combinedChart.getLegend().setEnabled(false);
            combinedChart.setBackgroundColor(Color.WHITE);
            combinedChart.setDrawGridBackground(false);
            combinedChart.setDrawBarShadow(false);
            combinedChart.setHighlightFullBarEnabled(false);

            // Bars are drawn first so any line data is painted over them.
            CombinedChart.DrawOrder[] drawOrder = {
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            };
            combinedChart.setDrawOrder(drawOrder);
            YAxis rightAxis = combinedChart.getAxisRight();
            // Only the left axis is shown, starting at zero.
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    try {
                        // Each entry's data payload must be a SalePerformanceManagerData; any
                        // other payload throws here, the catch swallows it, and no detail sheet
                        // opens.
                        SalePerformanceManagerData dataGet = (SalePerformanceManagerData) e.getData();
                        // The chart's marker is refreshed for the tapped entry before the sheet
                        // opens.
                        combinedChart.getMarker().refreshContent(e, h);
                        // The sheet gets the same formats and current unit, so its numbers match
                        // the labels in this fragment.
                        SalePerformanceDetailBottomSheet bottomSheet = SalePerformanceDetailBottomSheet.newInstance(dataGet, decimalFormatPercent, decimalFormatMoney, unit, new SalePerformanceDetailBottomSheet.DialogListener() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                        bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
                    } catch (Exception e1) {
                        MISACommon.handleException(e1);
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            YAxis leftAxis = combinedChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisMinimum(0f);
            XAxis xAxis = combinedChart.getXAxis();
            // Granularity 1 with centered labels gives one label per integer x index, placed
            // between grid positions.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0f);
            xAxis.setCenterAxisLabels(true);
            xAxis.setGranularity(1f);
            xAxis.setTextSize(13f);
            // Extra bottom space keeps the 13sp axis labels from being clipped.
            combinedChart.setExtraBottomOffset(10);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật đơn vị hiện tại
     *
     * @param isManager           true là quản lý
     * @param currentOrganization đơn vị hiện tại
     */
    public void updateOrganization(boolean isManager, OrganizationEntity currentOrganization) {
        // Both fields are stored first so the next processFilterCache call applies the same
        // organization rule.
        try {
            this.isManager = isManager;
            this.currentOrganization = currentOrganization;
            // A manager gets the organization's ID and analysis type; otherwise the unit ID is
            // cleared to null and the other analysis type is used.
            if (isManager) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
                filterEntity.setAnalysisType(Integer.parseInt("2"));
            } else {
                filterEntity.setOrganizationUnitID(null);
                filterEntity.setAnalysisType(Integer.parseInt("1"));
            }
            // The filter is saved before reloading, but processFilterCache is not called, so the
            // cached dates are used as they are.
            PreSettingManager.getInstance().setString(EKeyCache.cacheReportSalePerformanceNew.name(),
                    MISACommon.convertObjectToJsonString(filterEntity));
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lớp tùy chỉnh view hiện ra khi ấn vào cột trên biểu đồ lũy kế
     */
    public class CustomMakerView extends MarkerView {
        /**
         * Holds either the loaded avatar image or the fallback view that shows initials-style
         * text.
         */
        private RelativeLayout rl_icon;
        private BaseNoAvatarView viewNoAvatar;
        private CircleImageView ivAvatar;

        public CustomMakerView(Context context, int layoutResource) {
            // The layout is inflated by MarkerView, so these lookups search the marker's own view
            // tree.
            super(context, layoutResource);
            rl_icon = findViewById(R.id.rl_icon);
            viewNoAvatar = findViewById(R.id.viewNoAvatar);
            ivAvatar = findViewById(R.id.ivAvatar);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            try {
                // Same payload cast as the chart's selection listener; a different payload type is
                // caught below.
                SalePerformanceManagerData data = (SalePerformanceManagerData) e.getData();
                // The fallback text is set first so the marker has content before the image
                // request finishes.
                viewNoAvatar.setTextImage(ContextCommon.getNoAvatar(data.getFullName()));
                // Glide loads the user's image by ID, with a placeholder while loading; the
                // listener chooses which of the two views stays visible.
                Glide.with(getActivity())
                        .setDefaultRequestOptions(
                                new RequestOptions().placeholder(R.drawable.ic_icon_no_avata_48)
                        )
                        .asBitmap()
                        .load(ImageUtils.getImageUser(data.getID()))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                viewNoAvatar.setVisibility(View.VISIBLE);
                                ivAvatar.setVisibility(View.GONE);
                                viewNoAvatar.setTextImage(ContextCommon.getNoAvatar(data.getFullName()));
                                // Returning false lets Glide go on with its normal failure
                                // handling on the target, while the fallback view has already been
                                // shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ivAvatar.setVisibility(View.VISIBLE);
                                ivAvatar.setImageBitmap(resource);
                                viewNoAvatar.setVisibility(View.GONE);
                                // Returning false lets Glide also set the bitmap into ivAvatar as
                                // part of its normal flow.
                                return false;
                            }
                        })
                        .into(ivAvatar);
            } catch (Exception e1) {
                MISACommon.handleException(e1);
            }
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally on the tapped point and lifts it its own height plus
            // 20 px above the point; for example, a 100×60 marker gives the offset (-50, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
        }
    }
}
