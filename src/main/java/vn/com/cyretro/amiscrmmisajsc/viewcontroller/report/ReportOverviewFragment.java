/*
 * Displays a four-slot overview report and keeps its filter, its loading state and its last result
 * in step. initView builds the presenter, loads the cached filter into filterEntity and wires the
 * click listeners. processGetDataFromServer then marks the view as loading, redraws the period,
 * module and titles, and asks the presenter for data; the View callbacks getDataSuccess and
 * getDataError take the result, which displayViewByData and displayData draw. The period, module
 * and statistic bottom sheets, the filter event, reloadData and updateOrganization all change
 * filterEntity and then take that same reload path. When isMisa is set, a reduced layout shows
 * only current values without last-period comparisons.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportOverviewModuleType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportOverviewDataEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class ReportOverviewFragment extends BaseFragment implements ReportOverviewContract.View {
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    /**
     * The four numbered slots (First to Fourth) bind to views whose ids name opportunity metrics.
     * displayTitle relabels them for module type 2, so the field names, not the ids, give the slot
     * order.
     */
    @BindView(R.id.ivNewOpportunity)
    ImageView ivFirst;
    @BindView(R.id.ivWinRate)
    ImageView ivSecond;
    @BindView(R.id.ivWinRevenue)
    ImageView ivThird;
    @BindView(R.id.ivTargetRevenue)
    ImageView ivFourth;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;
    @BindView(R.id.frmLoading)
    FrameLayout frmLoading;

    @BindView(R.id.lnData)
    LinearLayout lnData;
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.tvPeriod)
    BaseSubHeaderTextView tvPeriod;
    @BindView(R.id.tvModuleType)
    BaseSubHeaderTextView tvModuleType;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.lnWinRate)
    LinearLayout lnWinRate;
    @BindView(R.id.lnTargetRevenue)
    LinearLayout lnTargetRevenue;
    @BindView(R.id.lnOpportunityNew)
    LinearLayout lnOpportunityNew;
    @BindView(R.id.lnWinRevenue)
    LinearLayout lnWinRevenue;
    /**
     * These are the difference-ratio labels for each slot. displayViewWithPercent hides them when
     * the ratio is exactly zero.
     */
    @BindView(R.id.tvNewOpportunityPercent)
    BaseSubHeaderTextView tvFistResultDifPercent;
    @BindView(R.id.tvWinRatePercent)
    BaseSubHeaderTextView tvSecondDifPercent;
    @BindView(R.id.tvWinRevenuePercent)
    BaseSubHeaderTextView tvThirdResultDifPercent;
    @BindView(R.id.tvTargetRevenuePercent)
    BaseSubHeaderTextView tvFourthResultDifPercent;
    @BindView(R.id.tvNewOpportunityValue)
    TextView tvFirstResult;
    @BindView(R.id.tvWinRateValue)
    TextView tvSecondResult;
    @BindView(R.id.tvWinRevenueValue)
    TextView tvThirdResult;
    @BindView(R.id.tvTargetRevenueValue)
    TextView tvFourthResult;
    @BindView(R.id.tvFirstTitle)
    BaseSubHeaderTextView tvFirstTitle;
    @BindView(R.id.tvSecondTitle)
    BaseSubHeaderTextView tvSecondTitle;
    @BindView(R.id.tvThirdTitle)
    BaseSubHeaderTextView tvThirdTitle;
    @BindView(R.id.tvFourthTitle)
    BaseSubHeaderTextView tvFourthTitle;
    /**
     * These are the last-period value labels for each slot. They are filled only outside the
     * isMisa layout.
     */
    @BindView(R.id.tvWinRateLastPeriod)
    BaseSubHeaderTextView tvSecondResultOld;
    @BindView(R.id.tvWinRevenueLastPeriod)
    BaseSubHeaderTextView tvThirdResultOld;
    @BindView(R.id.tvTargetRevenueLastPeriod)
    BaseSubHeaderTextView tvFourthResultOld;
    @BindView(R.id.tvNewOpportunityLastPeriod)
    BaseSubHeaderTextView tvFirstResultOld;
    /**
     * This row shows the statistic-by choice. displayTitle and moduleListener toggle it from the
     * module type.
     */
    @BindView(R.id.viewStatisticBy)
    View viewStatisticBy;
    @BindView(R.id.tvStatisticBy)
    BaseSubHeaderTextView tvStatisticBy;

    /**
     * The presenter is created in initView. It is package-visible because PeriodClickListener
     * saves the filter through it.
     */
    ReportOverviewPresenter presenter;
    private OrganizationEntity currentOrganization;
    /**
     * This is the current report filter, loaded from the presenter's cache and changed in place by
     * the listeners before each reload. It is package-visible so PeriodClickListener can read and
     * write it.
     */
    ReportBodyParam filterEntity;
    /**
     * The flag is true from processGetDataFromServer until a success or error callback. While it
     * is set, displayViewByData shows only the loading frame.
     */
    private boolean isLoading;
    private boolean isMisa;
    /**
     * This holds the last successful result. It is null before the first load and after an error,
     * and null makes displayViewByData show the empty state.
     */
    private ReportOverviewDataEntity data;
    /**
     * initView sets both formats to group with '.' and to use ',' for decimals, so 1234567.891
     * prints as 1.234.567,89.
     */
    private DecimalFormat decimalFormatMoney;
    private DecimalFormat decimalFormatPercent;
    /**
     * Opens the filter screen tagged with the overview type. onEvent acts only on filter-done
     * events that carry this same type.
     */
    private View.OnClickListener filterListener = view -> {
        try {
            MISACommon.disableView(view);
            Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
            intent.putExtra("TYPE", ReportFilterActivity.TYPE_OVERVIEW);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * The retry button on the error view runs the full reload again with the current filter.
     */
    private View.OnClickListener againListener = view -> {
        try {
            processGetDataFromServer();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * This is created at field initialization, before views are bound. It reads filterEntity only
     * when clicked.
     */
    private View.OnClickListener periodListener = new PeriodClickListener(this);


    /**
     * Lets the user pick the analysis module. The sheet lists the modules from
     * getListItemAllOrder, with the current one preselected.
     */
    private final View.OnClickListener moduleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int type) {
                        // Picking the current module again only closes the sheet and does not
                        // reload.
                        if (filterEntity.getModuleType() != item.getiD()) {
                            filterEntity.setModuleType(item.getiD());
                            // The module type and the report type are both set to the picked ID.
                            filterEntity.setReportType(item.getiD());
                            // Only module ID 2 shows the statistic-by row, and its label is seeded
                            // from the current parentSaleOrder.
                            if (item.getiD() != 2) {
                                viewStatisticBy.setVisibility(View.GONE);
                            } else {
                                viewStatisticBy.setVisibility(View.VISIBLE);
                                tvStatisticBy.setText(ReportStatisticType.getTextDisplay(requireContext(), filterEntity.getParentSaleOrder()));
                            }
                            // The filter is written as JSON straight to the preference key rather
                            // than through presenter.saveCacheData, and then the data reloads.
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportOverviewNew.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            processGetDataFromServer();
                        }
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_filter_analysis_by));
                List<ItemBottomSheet> listItems = ReportOverviewModuleType.getListItemAllOrder(getActivity());
                for (ItemBottomSheet item : listItems) {
                    // Only the first match is highlighted. If no item matches, the sheet opens
                    // with nothing selected.
                    if (item.getiD() == filterEntity.getModuleType()) {
                        item.setSelect(true);
                        break;
                    }
                }
                bottomSheet.setList(listItems);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Chọn sắp xếp dữ liệu theo ..
     */
    private final View.OnClickListener chooseStatisticByListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int type) {
                        // A new choice changes parentSaleOrder, updates the row label from the
                        // picked ID, saves the filter JSON and reloads. Picking the same entry
                        // only dismisses the sheet.
                        if (filterEntity.getParentSaleOrder() != item.getiD()) {
                            filterEntity.setParentSaleOrder(item.getiD());
                            tvStatisticBy.setText(ReportStatisticType.getTextDisplay(requireContext(), item.getiD()));
                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportOverviewNew.name(), MISACommon.convertObjectToJsonString(filterEntity));
                            processGetDataFromServer();
                        }
                        bottomSheet.dismiss();
                    }
                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_filter_statistic_by));
                List<ItemBottomSheet> listItems = ReportStatisticType.getListItem(getActivity());
                for (ItemBottomSheet item : listItems) {
                    if (item.getiD() == filterEntity.getParentSaleOrder()) {
                        item.setSelect(true);
                        break;
                    }
                }
                bottomSheet.setList(listItems);
                bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Hien thi du lieu
     */
    private void displayData() {
        // Fills the four slots from data. Each money amount is first converted to millions and
        // rounded to 2 places to pick a unit through ReportAmountUnit, then scaled by
        // getValueByUnit for display. Count-like values go through getQuantityUnit instead, and
        // ratios print through decimalFormatPercent.
        try {
            // The reduced layout fills only the current values, and slot four is always a
            // percentage here. initView already hid the comparison views.
            if (isMisa) {
                String unit = getQuantityUnit(data.getNewData().getFirstResult());
                // Values under 1000 print as plain numbers. Larger ones are scaled to thousands or
                // millions and shown with a unit word.
                if (MISACommon.isNullOrEmpty(unit)) {
                    tvFirstResult.setText(decimalFormatMoney.format(data.getNewData().getFirstResult()));
                } else {
                    tvFirstResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                            decimalFormatMoney.format(getQuantityValueByUnit(data.getNewData().getFirstResult())),
                            unit));
                }

                // For example, 2,345,678,900 divides to 2345.68 millions. The unit picked from
                // that decides whether getValueByUnit shows 2345.68 (unit 0) or 2.35 (unit 1).
                double secondResultMil = round(data.getNewData().getSecondResult() / 1000000, 2);
                int unitReport = ReportAmountUnit.getUnitFromMilAmount(secondResultMil);
                tvSecondResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                        decimalFormatMoney.format(getValueByUnit(data.getNewData().getSecondResult(), unitReport)),
                        ReportAmountUnit.getUnitName(getActivity(), unitReport)));
                double thirdResultMil = round(data.getNewData().getThirdResult() / 1000000, 2);
                int unitReport1 = ReportAmountUnit.getUnitFromMilAmount(thirdResultMil);
                tvThirdResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                        decimalFormatMoney.format(getValueByUnit(data.getNewData().getThirdResult(), unitReport1)),
                        ReportAmountUnit.getUnitName(getActivity(), unitReport1)));
                tvFourthResult.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                        decimalFormatPercent.format(data.getNewData().getFourthResult())));
            } else {
                String unit = getQuantityUnit(data.getNewData().getFirstResult());
                if (MISACommon.isNullOrEmpty(unit)) {
                    tvFirstResult.setText(decimalFormatMoney.format(data.getNewData().getFirstResult()));
                } else {
                    tvFirstResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                            decimalFormatMoney.format(getQuantityValueByUnit(data.getNewData().getFirstResult())),
                            unit));
                }
                //Cụm 1: số liệu 1
                tvFistResultDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                        decimalFormatPercent.format(data.getFirstResultDifRatio())));
                // The arrow and the text colour are set from the sign of the ratio after the text
                // itself is set.
                displayViewWithPercent(ivFirst, tvFistResultDifPercent, data.getFirstResultDifRatio());
                // The last-period count is wrapped in the last-period label text and uses the same
                // unit rules as the current value.
                String unitOldFirst = getQuantityUnit(data.getOldData().getFirstResult());
                if (MISACommon.isNullOrEmpty(unitOldFirst)) {
                    tvFirstResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                            ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                            decimalFormatMoney.format(data.getOldData().getFirstResult())));
                } else {
                    tvFirstResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                            ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                            String.format(getString(R.string.report_opportunity_by_stage_unit),
                                    decimalFormatMoney.format(getQuantityValueByUnit(data.getOldData().getFirstResult())),
                                    unitOldFirst)));
                }
                //Cụm 2: số liệu 2
                double secondResultMil = round(data.getNewData().getSecondResult() / 1000000, 2);
                int unitReport = ReportAmountUnit.getUnitFromMilAmount(secondResultMil);
                tvSecondResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                        decimalFormatMoney.format(getValueByUnit(data.getNewData().getSecondResult(), unitReport)),
                        ReportAmountUnit.getUnitName(getActivity(), unitReport)));
                tvSecondDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                        decimalFormatPercent.format(data.getSecondResultDifRatio())));
                displayViewWithPercent(ivSecond, tvSecondDifPercent, data.getSecondResultDifRatio());
                // The last-period amount picks its own unit, so its unit can differ from the
                // current amount's unit.
                double secondResultOldMil = round(data.getOldData().getSecondResult() / 1000000, 2);
                int unitReportSecondOld = ReportAmountUnit.getUnitFromMilAmount(secondResultOldMil);
                tvSecondResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                        ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                        String.format(getString(R.string.report_opportunity_by_stage_unit),
                                decimalFormatMoney.format(getValueByUnit(data.getOldData().getSecondResult(), unitReportSecondOld)),
                                ReportAmountUnit.getUnitName(getActivity(), unitReportSecondOld))));
                //Cụm 3: số liệu 3
                if (filterEntity.getModuleType() == 2) {
                    String unitThird = getQuantityUnit(data.getNewData().getThirdResult());
                    if (MISACommon.isNullOrEmpty(unitThird)) {
                        tvThirdResult.setText(decimalFormatMoney.format(data.getNewData().getThirdResult()));
                    } else {
                        tvThirdResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                                decimalFormatMoney.format(getQuantityValueByUnit(data.getNewData().getThirdResult())),
                                unitThird));
                    }
                    tvThirdResultDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                            decimalFormatPercent.format(data.getThirdResultDifRatio())));
                    displayViewWithPercent(ivThird, tvThirdResultDifPercent, data.getThirdResultDifRatio());
                    String unitOldThird = getQuantityUnit(data.getOldData().getThirdResult());
                    if (MISACommon.isNullOrEmpty(unitOldThird)) {
                        tvThirdResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                                ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                                decimalFormatMoney.format(data.getOldData().getThirdResult())));
                    } else {
                        tvThirdResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                                ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                                String.format(getString(R.string.report_opportunity_by_stage_unit),
                                        decimalFormatMoney.format(getQuantityValueByUnit(data.getOldData().getThirdResult())),
                                        unitOldThird)));
                    }
                } else {
                    double thirdResultMil = round(data.getNewData().getThirdResult() / 1000000, 2);
                    int unitReport1 = ReportAmountUnit.getUnitFromMilAmount(thirdResultMil);
                    tvThirdResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                            decimalFormatMoney.format(getValueByUnit(data.getNewData().getThirdResult(), unitReport1)),
                            ReportAmountUnit.getUnitName(getActivity(), unitReport1)));
                    tvThirdResultDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                            decimalFormatPercent.format(data.getThirdResultDifRatio())));
                    displayViewWithPercent(ivThird, tvThirdResultDifPercent, data.getThirdResultDifRatio());
                    double thirdResultOldMil = round(data.getOldData().getThirdResult() / 1000000, 2);
                    int unitReportThirdOld = ReportAmountUnit.getUnitFromMilAmount(thirdResultOldMil);
                    tvThirdResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                            ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                            String.format(getString(R.string.report_opportunity_by_stage_unit),
                                    decimalFormatMoney.format(getValueByUnit(data.getOldData().getThirdResult(), unitReportThirdOld)),
                                    ReportAmountUnit.getUnitName(getActivity(), unitReportThirdOld))));
                }
                //Cụm 4: số liệu 4
                if (filterEntity.getModuleType() == 2) {
                    // Despite its name, this value comes from the current period's fourth result.
                    // fourResultMil below holds the last period's value.
                    double fourResultOldMil = round(data.getNewData().getFourthResult() / 1000000, 2);
                    int unitReportFourth = ReportAmountUnit.getUnitFromMilAmount(fourResultOldMil);
                    tvFourthResult.setText(String.format(getString(R.string.report_opportunity_by_stage_unit),
                            decimalFormatMoney.format(getValueByUnit(data.getNewData().getFourthResult(), unitReportFourth)),
                            ReportAmountUnit.getUnitName(getActivity(), unitReportFourth)));
                    tvFourthResultDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                            decimalFormatPercent.format(data.getFourthResultDifRatio())));
                    displayViewWithPercent(ivFourth, tvFourthResultDifPercent, data.getFourthResultDifRatio());
                    double fourResultMil = round(data.getOldData().getFourthResult() / 1000000, 2);
                    int unitReportFourthOld = ReportAmountUnit.getUnitFromMilAmount(fourResultMil);
                    tvFourthResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                            ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                            String.format(getString(R.string.report_opportunity_by_stage_unit),
                                    decimalFormatMoney.format(getValueByUnit(data.getOldData().getFourthResult(), unitReportFourthOld)),
                                    ReportAmountUnit.getUnitName(getActivity(), unitReportFourthOld))));
                } else {
                    // Outside module 2, the current, difference and last-period values of slot
                    // four all print as percentages.
                    tvFourthResult.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                            decimalFormatPercent.format(data.getNewData().getFourthResult())));
                    tvFourthResultDifPercent.setText(String.format(getString(R.string.report_sale_performance_current_percent),
                            decimalFormatPercent.format(data.getFourthResultDifRatio())));
                    displayViewWithPercent(ivFourth, tvFourthResultDifPercent, data.getFourthResultDifRatio());
                    tvFourthResultOld.setText(String.format(getString(R.string.report_overview_old_period),
                            ReportTimeType.getTextDisplayLastPeriod(getActivity()),
                            String.format(getString(R.string.report_sale_performance_current_percent), decimalFormatPercent.format(data.getOldData().getFourthResult()))));
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hien thi thoi gian va loai
     */
    private void displayTime() {
        try {
            // The period text comes from the filter's period ID and the module text from its
            // module type, so a reload always shows what filterEntity holds.
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            tvModuleType.setText(ReportOverviewModuleType.getTextDisplayAllOrder(getActivity(), filterEntity.getModuleType()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hien thi title
     */
    private void displayTitle() {
        try {
            /**
             * Statistic
             */
            viewStatisticBy.setVisibility(filterEntity.getModuleType() == 1 ? View.GONE : View.VISIBLE);
            tvStatisticBy.setText(ReportStatisticType.getTextDisplay(requireContext(), filterEntity.getParentSaleOrder()));

            // Module 2 uses its own set of titles, two of them as literal strings. All other
            // modules use the opportunity titles.
            if (filterEntity.getModuleType() == 2) {
                tvFirstTitle.setText(getString(R.string.overview_sale_order_amount));
                tvSecondTitle.setText(getString(R.string.overview_sale_order_revenue));
                tvThirdTitle.setText("Thực thu");
                tvFourthTitle.setText("Còn phải thu");
            } else {
                tvFirstTitle.setText(getString(R.string.overview_opportunity_amount));
                tvSecondTitle.setText(getString(R.string.overview_opportunity_revenue));
                tvThirdTitle.setText(getString(R.string.overview_opportunity_expected_revenue));
                tvFourthTitle.setText(getString(R.string.overview_opportunity_win_percent));

            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hien thi view
     */
    private void displayViewByData() {
        try {
            // The three states are loading, data and empty, and only one shows at a time.
            // isLoading wins even when an older result is still stored in data.
            if (isLoading) {
                frmLoading.setVisibility(View.VISIBLE);
                lnErrorView.setVisibility(View.GONE);
                lnData.setVisibility(View.GONE);
            } else if (data != null) {
                displayData();
                frmLoading.setVisibility(View.GONE);
                lnErrorView.setVisibility(View.GONE);
                lnData.setVisibility(View.VISIBLE);
            } else {
                frmLoading.setVisibility(View.GONE);
                lnData.setVisibility(View.GONE);
                // The empty state uses ErrorView code 4 with the empty-chart image. getDataError
                // uses code 2 instead.
                lnErrorView.setData(4);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                lnErrorView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lay don vi value
     *
     * @param value
     * @return
     */
    private String getQuantityUnit(double value) {
        // For example, 2500 gives 2.5 and so the thousand word, and 3,400,000 gives 3400 and so
        // the million word. Anything under 1000, negatives included, gives an empty unit.
        double valueFormat = value / 1000;
        if (valueFormat < 1) {
            return "";
        } else {
            try {
                if (valueFormat >= 1 && valueFormat < 1000) {
                    return getString(R.string.report_unit_thousand_full);
                } else {
                    return getString(R.string.report_unit_mil_full);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
        // The method also ends here when getString throws, for example if the fragment is not
        // attached.
        return "";
    }

    /**
     * Lay gia tri theo don vi
     *
     * @param value
     * @return
     */
    private double getQuantityValueByUnit(double value) {
        // This pairs with getQuantityUnit: 2500 returns 2.5 (thousands) and 3,400,000 returns 3.4
        // (millions). Callers use it only when that unit is non-empty, because values under 1000
        // would also be divided by a million here.
        double valueFormat = value / 1000;
        if (valueFormat >= 1 && valueFormat < 1000) {
            return valueFormat;
        } else {
            return value / 1000000;
        }
    }

    /**
     * Scales a raw amount for a unit code from ReportAmountUnit. Code 0 divides by a million and
     * code 1 by a billion, both rounded to 2 places. Code 2 and any other code give 0.
     */
    private double getValueByUnit(double value, int unit) {
        switch (unit) {
            case 0:
                try {
                    return round(value / 1000000, 2);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            case 1:
                try {
                    return round(value / 1000000000, 2);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            case 2:
            default:
        }
        return 0;
    }

    /**
     * Hien thi view voi percent
     *
     * @param iconPercent
     * @param textViewPercent
     * @param value
     */
    private void displayViewWithPercent(ImageView iconPercent, BaseSubHeaderTextView textViewPercent, double value) {
        try {
            // A ratio of zero hides both the icon and the text. A positive ratio uses the up icon
            // and the first colour, and a negative ratio uses the down icon and the second colour.
            iconPercent.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            iconPercent.setImageResource(value > 0 ? R.drawable.ic_up : R.drawable.ic_down);
            textViewPercent.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            textViewPercent.setTextColor(Color.parseColor(value > 0 ? "#35DC84" : "#F44336"));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khoi tao su kien click
     */
    private void initListener() {
        try {
            ivFilter.setOnClickListener(filterListener);
            tvPeriod.setOnClickListener(periodListener);
            tvModuleType.setOnClickListener(moduleListener);
            // The retry button is reached through the ErrorView's btnAgain field.
            lnErrorView.btnAgain.setOnClickListener(againListener);
            tvStatisticBy.setOnClickListener(chooseStatisticByListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The organization is passed in a plain field, so it is ready when initView builds the
     * presenter.
     */
    public static ReportOverviewFragment newInstance(OrganizationEntity currentOrganization) {
        ReportOverviewFragment reportOverviewFragment = new ReportOverviewFragment();
        reportOverviewFragment.currentOrganization = currentOrganization;
        return reportOverviewFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_overview;
    }

    /**
     * Hien thi view va goi len api
     */
    final void processGetDataFromServer() {
        // isLoading is set before displayViewByData so the loading frame shows while the request
        // runs. The period, module and titles are redrawn from filterEntity on every call.
        try {
            isLoading = true;
            displayTime();
            displayTitle();
            displayViewByData();
            // The presenter answers through this View's getDataSuccess or getDataError.
            presenter.getData(filterEntity);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Rounds half up through BigDecimal, so round(1.235, 2) is 1.24 and round(2345.678, 2) is
     * 2345.68. For NaN or infinite input, BigDecimal.valueOf throws and the value comes back
     * unchanged.
     */
    private double round(double value, int places) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(places, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    @Override
    public void getDataError() {
        try {
            isLoading = false;
            // Clearing data makes a later displayViewByData show the empty state too. The error
            // layout is set here directly rather than through displayViewByData.
            data = null;

            frmLoading.setVisibility(View.GONE);
            lnData.setVisibility(View.GONE);
            lnErrorView.setData(2);
            lnErrorView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getDataSuccess(ReportOverviewDataEntity reportOverviewDataEntity) {
        try {
            isLoading = false;
            data = reportOverviewDataEntity;
            // isLoading is now false, so displayViewByData draws the result, or the empty state if
            // the result is null.
            displayViewByData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {
        try {
            // Runs the first load with the cached filter.
            processGetDataFromServer();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView(View view) {
        try {
            // The fragment is registered here and unregistered in onDestroy, so onEvent receives
            // filter results only in between.
            EventBus.getDefault().register(this);
            String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
            // isMisa is decided once from the cached company code. It picks both the cached filter
            // variant and the reduced layout.
            if (!MISACommon.isNullOrEmpty(companyCode) && companyCode.contains("misajsc")) {
                isMisa = true;
            }
            // The presenter must exist before getCacheData is called. filterEntity must be loaded
            // before displayTitle runs and before any listener fires.
            presenter = ReportOverviewPresenter.newInstance(getActivity(), currentOrganization, this, mCompositeDisposable);
            filterEntity = presenter.getCacheData(isMisa);
            decimalFormatPercent = new DecimalFormat("###,###.##");
            decimalFormatMoney = new DecimalFormat("###,###.##");
            decimalFormatPercent.setMaximumFractionDigits(2);
            decimalFormatMoney.setMaximumFractionDigits(2);
            // The separators are forced whatever the device locale: '.' groups thousands and ','
            // marks decimals.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormatMoney.setDecimalFormatSymbols(symbols);
            decimalFormatPercent.setDecimalFormatSymbols(symbols);
            tvFistResultDifPercent.setTextSize(11f);
            tvSecondDifPercent.setTextSize(11f);
            tvThirdResultDifPercent.setTextSize(11f);
            tvFourthResultDifPercent.setTextSize(11f);
            tvFirstResultOld.setTextSize(12f);
            tvSecondResultOld.setTextSize(12f);
            tvThirdResultOld.setTextSize(12f);
            tvFourthResultOld.setTextSize(12f);
            // The reduced layout hides the module selector, the filter icon and every comparison
            // view, and displayData then fills only the current values.
            if (isMisa) {
                tvModuleType.setVisibility(View.GONE);
                viewDot.setVisibility(View.GONE);
                ivFilter.setVisibility(View.GONE);
                ivFirst.setVisibility(View.GONE);
                tvFistResultDifPercent.setVisibility(View.GONE);
                tvFirstResultOld.setVisibility(View.GONE);

                ivSecond.setVisibility(View.GONE);
                tvSecondDifPercent.setVisibility(View.GONE);
                tvSecondResultOld.setVisibility(View.GONE);

                ivThird.setVisibility(View.GONE);
                tvThirdResultDifPercent.setVisibility(View.GONE);
                tvThirdResultOld.setVisibility(View.GONE);

                ivFourth.setVisibility(View.GONE);
                tvFourthResultDifPercent.setVisibility(View.GONE);
                tvFourthResultOld.setVisibility(View.GONE);
            }
            initListener();
            displayTitle();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nhan su kien bo loc
     *
     * @param event
     */
    @Subscribe
    public void onEvent(OnReportFilterDone event) {
        try {
            // Other filter types are ignored. The new filter is read again from the presenter's
            // cache rather than taken from the event.
            if (event.getType() == ReportFilterActivity.TYPE_OVERVIEW) {
                filterEntity = presenter.getCacheData(isMisa);
                // With the sync setting on and a ReportFragment parent, the parent spreads the
                // period to all reports instead of this fragment reloading alone. Unlike
                // PeriodClickListener, TODAY is not excluded here.
                if (getParentFragment() instanceof ReportFragment && PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false)) {
                    ((ReportFragment) getParentFragment()).updatePeriodAllReport(filterEntity.getDateData().getPeriod());
                } else {
                    processGetDataFromServer();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tai lai du lieu
     */
    public void reloadData() {
        try {
            // Reads the cached filter again, dropping any unsaved changes held in memory, and then
            // reloads.
            filterEntity = presenter.getCacheData(isMisa);
            processGetDataFromServer();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Cap nhat to chuc
     *
     * @param organizationEntity
     */
    public void updateOrganization(OrganizationEntity organizationEntity) {
        try {
            this.currentOrganization = organizationEntity;
            // The new organization ID is stored in the filter and saved before the reload, so
            // later cache reads keep it.
            filterEntity.setOrganizationUnitID(organizationEntity.getID());
            presenter.saveCacheData(filterEntity);
            processGetDataFromServer();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
