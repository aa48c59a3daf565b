/*
 * Shows one salesperson's or one organization's performance against a target in a bottom sheet. It
 * draws a half-circle gauge with red, yellow and green bands, the current amount and percentage,
 * and a line saying how much is left or how much the target was exceeded. newInstance stores the
 * data, the two formatters, the unit and the listener straight into fields, and setOrganization
 * must be called before the view is created. onCreateView inflates once and runs initData, which
 * loads the avatar and employee details for a person only. processData then rescales amounts when
 * no unit was given and hands off to initDataChart, and dismissal is forwarded to DialogListener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.SingleValueDataSet;
import com.anychart.charts.CircularGauge;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerResponse;
import vn.com.cyretro.amiscrmmisajsc.model.report.SalePerformanceManagerData;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;

public class SalePerformanceDetailBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.chartViewPerformance)
    AnyChartView chartViewPerformance;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.tvEmployeeCode)
    TextView tvEmployeeCode;
    @BindView(R.id.tvOrganizationName)
    TextView tvOrganizationName;
    @BindView(R.id.lnValue)
    LinearLayout lnValue;
    @BindView(R.id.tvCurrentValue)
    TextView tvCurrentValue;
    @BindView(R.id.viewDotCurrentValue)
    View viewDotCurrentValue;
    @BindView(R.id.tvCurrentPercent)
    TextView tvCurrentPercent;
    @BindView(R.id.tvOverValue)
    TextView tvOverValue;
    @BindView(R.id.tvNoAvatar)
    TextView tvNoAvatar;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rlAvatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    /**
     * Cached root view: onCreateView returns it as is on later calls, so binding, tinting and
     * initData run only for the first inflate.
     */
    private View view;
    /**
     * Built on the first initDataChart call; any later call only resets its ranges, data and scale
     * instead of building a new chart.
     */
    private CircularGauge circularGauge;
    private DecimalFormat decimalFormatPercent;
    private DecimalFormat decimalFormatMoney;
    private SalePerformanceManagerData data;
    private DialogListener dialogListener;
    /**
     * Zero means no unit was passed in; processData then derives the unit from the target amount
     * and may rescale the amounts to match it.
     */
    private int unit;
    private boolean isOrganization;

    /**
     * The data object is kept by reference, so the rescaling in processData changes the caller's
     * amounts in place.
     */
    public static SalePerformanceDetailBottomSheet newInstance(SalePerformanceManagerData data, DecimalFormat decimalFormatPercent, DecimalFormat decimalFormatMoney, int unit, DialogListener dialogListener) {
        SalePerformanceDetailBottomSheet salePerformanceDetailBottomSheet = new SalePerformanceDetailBottomSheet();
        salePerformanceDetailBottomSheet.data = data;
        salePerformanceDetailBottomSheet.decimalFormatPercent = decimalFormatPercent;
        salePerformanceDetailBottomSheet.decimalFormatMoney = decimalFormatMoney;
        salePerformanceDetailBottomSheet.unit = unit;
        salePerformanceDetailBottomSheet.dialogListener = dialogListener;
        return salePerformanceDetailBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sale_performance_detail, container, false);
            ButterKnife.bind(this, view);
            // The dot starts green; initDataChart recolors it by the performance band once amounts
            // are known.
            MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), ContextCommon.getColor(getActivity(), R.color.color_green));
            initData();
        }
        return view;
    }

    private void initData() {
        try {
            // An organization has no avatar or owner record, so both the image load and the owner
            // lookup are skipped.
            if (isOrganization) {
                rlAvatar.setVisibility(View.GONE);
            } else {
                // When the cached isLoginMisaAmis flag is true, the URL is built from the employee
                // ID, the current session's company code and the decrypted cookie; otherwise it
                // comes from the record ID alone.
                String url = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false) ? ImageUtils.loadUserImageFlatform(data.getEmployeeID(), AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE")) : ImageUtils.getImageUser(data.getID());
                Glide.with(requireContext())
                        .asBitmap()
                        .load(url)
                        .listener(new RequestListener<Bitmap>() {
                            // On failure the image view is hidden and tvNoAvatar shows the text
                            // getNoAvatar builds from the full name; returning false leaves
                            // Glide's own failure handling running.
                            @Override
                            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                tvNoAvatar.setVisibility(View.VISIBLE);
                                ivAvatar.setVisibility(View.GONE);
                                tvNoAvatar.setText(ContextCommon.getNoAvatar(data.getFullName()));
                                return false;
                            }

                            // Returning false lets Glide also deliver the bitmap to ivAvatar as
                            // the into target, in addition to the direct setImageBitmap here.
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ivAvatar.setVisibility(View.VISIBLE);
                                ivAvatar.setImageBitmap(resource);
                                tvNoAvatar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(ivAvatar);
                // Runs while the image loads asynchronously; the two requests don't depend on each
                // other.
                callServiceGetEmployeeInfo();
            }
            // Set for both person and organization, independent of the async requests above.
            tvFullName.setText(MISACommon.getStringData(data.getFullName()));
            processData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Looks up the owner by data.getID() and fills the employee code and organization name only
     * when the response code is 200 and success is true. onError and onBegin do nothing, so a
     * failed call leaves both text views as the layout had them.
     */
    private void callServiceGetEmployeeInfo() {
        try {
            MainRouter.getInstance(getActivity(), "").getOwner(data.getID(), new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    try {
                        OwnerResponse ownerResponse = new Gson().fromJson(result, OwnerResponse.class);
                        if (ownerResponse.getCode() == 200 && ownerResponse.isSuccess()) {
                            tvEmployeeCode.setText(MISACommon.getStringData(ownerResponse.getData().getEmployeeCode()));
                            tvOrganizationName.setText(MISACommon.getStringData(ownerResponse.getData().getOrganizationUnitName()));
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onBegin() {

                }
            });
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rescales only when no unit was passed. If the derived unit is BILLION, both amounts are
     * divided by 1000 and rounded to 2 places, so 1234.567 becomes 1.23 and 2500 becomes 2.5. An
     * explicit unit means the amounts are used exactly as given.
     */
    private void processData() {
        try {
            if (unit == 0) {
                unit = ReportAmountUnit.getUnitFromMilAmount(data.getTargetAmount());
                if (unit == ReportAmountUnit.BILLION) {
                    data.setCurrentAmount(round(data.getCurrentAmount() / 1000, 2));
                    data.setTargetAmount(round(data.getTargetAmount() / 1000, 2));
                }
            }
            initDataChart();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets the gauge and labels from current and target. Both zero shows the empty state instead
     * of a chart. Otherwise the scale runs from 0 to 1.5 times the target, split into three equal
     * bands, and the text color and summary line follow where current falls against half the
     * target and the full target.
     */
    private void initDataChart() {
        try {
            // Makes this view the active one so that the chart calls that follow are applied to
            // it.
            APIlib.getInstance().setActiveAnyChartView(chartViewPerformance);
            double currentAmount = data.getCurrentAmount();
            double targetAmount = data.getTargetAmount();
            // The only empty case is both amounts zero; a zero target with a nonzero current still
            // goes on to draw the chart.
            if (currentAmount == 0 && targetAmount == 0) {
                lnErrorView.setVisibility(View.VISIBLE);
                chartViewPerformance.setVisibility(View.GONE);
                lnValue.setVisibility(View.GONE);
                lnErrorView.setMessage(getString(R.string.empty_data));
                lnErrorView.btnAgain.setVisibility(View.GONE);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
            } else {
                // in is half the target and max is 1.5 times the target. With target 10, in is 5
                // and max is 15, giving red 0–5, yellow 5–10, green 10–15 and a tick every 5. With
                // target 3.33, in rounds from 1.665 to 1.67 and max is 5.01.
                double in = round(targetAmount / 2, 2);
                double max = round(in * 3, 2);
                if (circularGauge == null) {
                    circularGauge = AnyChart.circular();
                    circularGauge.fill("#ffffff")
                            .stroke(null)
                            .margin(30, 30, 30, 30);

                    // A start of -90 with a 180 sweep draws the upper half circle.
                    circularGauge.startAngle(-90);
                    circularGauge.sweepAngle(180);
                    circularGauge
                            .data(new SingleValueDataSet(new Double[]{currentAmount}));

                    circularGauge.axis(0).startAngle(-90);
                    circularGauge.axis(0).radius(115)
                            .sweepAngle(180)
                            .width(0d)
                            .ticks("{type: 'line', length: 2, position: 'inside'}");
                    circularGauge.axis(0).labels("inside");
                    circularGauge.axis(0).scale().minimum(0).maximum(max);
                    circularGauge.axis(0).scale().ticks().interval(in);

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
                            .to(in)
                            .position("outside")
                            .fill("#F44336")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(1);

                    circularGauge.range(1)
                            .from(in)
                            .to(in * 2)
                            .position("outside")
                            .fill("#FBBE28")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(2);

                    circularGauge.range(2)
                            .from(in * 2)
                            .to(max)
                            .position("outside")
                            .fill("#35DC84")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(3);


                    circularGauge.animation(true, 500);

                    // The chart is attached to the view only once, when the gauge is first built.
                    chartViewPerformance.setChart(circularGauge);
                } else {

                    // Reuse path: the bands, the value and the scale are reapplied with the new in
                    // and max so that an existing gauge matches the current amounts.
                    circularGauge.range(0)
                            .from(0)
                            .to(in)
                            .position("outside")
                            .fill("#F44336")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(1);

                    circularGauge.range(1)
                            .from(in)
                            .to(in * 2)
                            .position("outside")
                            .fill("#FBBE28")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(2);

                    circularGauge.range(2)
                            .from(in * 2)
                            .to(max)
                            .position("outside")
                            .fill("#35DC84")
                            .startSize(20)
                            .endSize(20)
                            .radius(115)
                            .zIndex(3);

                    circularGauge.data(new SingleValueDataSet(new Double[]{currentAmount}));
                    circularGauge.axis(0).scale().minimum(0).maximum(max);
                    circularGauge.axis(0).scale().ticks().interval(in);
                }
                tvCurrentValue.setText(String.format(getString(R.string.report_sale_performance_current_value), decimalFormatMoney.format(currentAmount), ReportAmountUnit.getUnitName(getActivity(), unit)));
                // Percent is current over target times 100, for example 7 of 10 gives 70. With a
                // zero target and nonzero current, the double division yields infinity rather than
                // throwing.
                tvCurrentPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent), decimalFormatPercent.format(currentAmount / targetAmount * 100.0)));
                // Below half the target is red, above the target is green, and everything else is
                // yellow, including exactly the target. With target 10: 4 is red, 7 and 10 are
                // yellow, 11 is green.
                if (currentAmount < in) {
                    tvCurrentValue.setTextColor(Color.parseColor("#F44336"));
                    tvCurrentPercent.setTextColor(Color.parseColor("#F44336"));
                    MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#F44336"));
                } else if (currentAmount > targetAmount) {
                    tvCurrentValue.setTextColor(Color.parseColor("#35DC84"));
                    tvCurrentPercent.setTextColor(Color.parseColor("#35DC84"));
                    MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#35DC84"));
                } else {
                    tvCurrentValue.setTextColor(Color.parseColor("#FBBE28"));
                    tvCurrentPercent.setTextColor(Color.parseColor("#FBBE28"));
                    MISACommon.setDrawableColor(viewDotCurrentValue.getBackground(), Color.parseColor("#FBBE28"));
                }
                // Only the equal case changes the visibility of the percent and the dot; the other
                // two branches leave them as they already are.
                if (currentAmount == targetAmount) {
                    // When isTargetEmpty is true, the percent and dot are hidden and a different
                    // finished message is shown.
                    if (data.isTargetEmpty()) {
                        tvOverValue.setText(getString(R.string.report_sale_performance_finish_value_empty));
                        tvCurrentPercent.setVisibility(View.GONE);
                        viewDotCurrentValue.setVisibility(View.GONE);
                    } else {
                        tvOverValue.setText(getString(R.string.report_sale_performance_finish_value));
                        tvCurrentPercent.setVisibility(View.VISIBLE);
                        viewDotCurrentValue.setVisibility(View.VISIBLE);
                    }
                } else if (currentAmount < targetAmount) {
                    // Shows what is left, for example target 10 and current 7 give 3.
                    // Html.fromHtml is used because the format string carries markup.
                    tvOverValue.setText(Html.fromHtml(String.format(getString(R.string.report_sale_performance_not_finish_value), decimalFormatMoney.format(targetAmount - currentAmount), decimalFormatMoney.format(targetAmount), ReportAmountUnit.getUnitName(getActivity(), unit))));
                } else {
                    // Shows the excess over the target, for example current 12 and target 10 give
                    // 2, with the unit name.
                    tvOverValue.setText(Html.fromHtml(String.format(getString(R.string.report_sale_performance_over_value), decimalFormatMoney.format(currentAmount - targetAmount), ReportAmountUnit.getUnitName(getActivity(), unit))));
                }
                // The chart view is made visible after 500 ms, the same length as the gauge
                // animation. Handler() binds to the calling thread's looper, which here is the UI
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            chartViewPerformance.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * BigDecimal.valueOf goes through the double's decimal string, so 1.005 rounds HALF_UP to 1.01
     * rather than following the binary value. NaN or infinity makes setScale throw; the exception
     * is logged and the unrounded value is returned.
     */
    private double round(double value, int scale) {
        try {
            return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * The listener is notified before the fragment's own dismiss handling runs; a null listener is
     * skipped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Must be called before the view is created, because initData reads this flag only once,
     * during the first onCreateView.
     */
    public void setOrganization(boolean organization) {
        isOrganization = organization;
    }

    /**
     * The callback is invoked from onDismiss each time the sheet closes.
     */
    public interface DialogListener {
        void onDismiss();
    }
}
