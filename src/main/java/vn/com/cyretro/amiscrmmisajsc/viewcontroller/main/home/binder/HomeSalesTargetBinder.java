/*
 * Binds a sales-target row: a title with three selectors (time period, analysis type, statistic
 * type) above a progress bar, a status line and a value line. The binder holds the three current
 * selections, and each bind reads them for the title texts. handleClick in the view holder opens a
 * bottom sheet for the pressed selector with the current value marked. The code that handles a
 * pick writes the new value back into the binder, caches it and reports it through mItemCallback
 * with the matching ETypeClick.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.progressview.ProgressView;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAnalysisType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.callback.ItemClick;
import vn.com.cyretro.mspack.ETypeClick;
import vn.com.cyretro.mspack.MSTitleV2;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * The selection fields live on the binder, not on the holder, so every row bound by this instance
 * shows and changes the same values.
 */
public class HomeSalesTargetBinder extends ItemViewBinder<HomeSalesTarget, HomeSalesTargetBinder.SalesTargetViewHolder> {
    /**
     * Receives DropDownClick with a DateDataEntity, and MoreClick or More2Click with the new type
     * id boxed as an Integer.
     */
    final ItemClick<ETypeClick, Object> mItemCallback;
    private DecimalFormat decimalFormatMoney;
    /**
     * Package-private so that AnalysisClickListener, DateOptionClickListener and
     * DateChooserListener can write a new selection straight into the binder; typeDate 0 means a
     * custom range.
     */
    int reportAnalysisType, typeDate;
    private int reportStatisticType;
    /**
     * Used to show every bottom sheet and the custom date dialog opened from this binder's rows.
     */
    final FragmentManager mFragmentManager;

    /**
     * Only seeds the selections; afterwards the click handlers change them in place, and the next
     * bind reads them again.
     */
    public HomeSalesTargetBinder(FragmentManager fragmentManager, int typeDate, int reportAnalysisType, int reportStatisticType, DecimalFormat decimalFormatMoney, ItemClick<ETypeClick, Object> callback) {
        mFragmentManager = fragmentManager;
        this.reportAnalysisType = reportAnalysisType;
        this.typeDate = typeDate;
        this.decimalFormatMoney = decimalFormatMoney;
        this.mItemCallback = callback;
        this.reportStatisticType = reportStatisticType;
    }

    @NonNull
    @Override
    public SalesTargetViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SalesTargetViewHolder(layoutInflater.inflate(R.layout.item_home_sales_target, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SalesTargetViewHolder salesTargetViewHolder, HomeSalesTarget homeSalesTarget) {
        // Animation settings are applied before min, max and progress are set.
        salesTargetViewHolder.progressView.setDuration(2000);
        salesTargetViewHolder.titleView.setTextSubTitle(ReportTimeType.getTextDisplay(salesTargetViewHolder.titleView.getContext(), typeDate));
        salesTargetViewHolder.titleView.setTextTitleMore(ReportAnalysisType.getTextDisplay(salesTargetViewHolder.itemView.getContext(), reportAnalysisType));
        // Analysis type 1 hides the second more-button, matching AnalysisClickListener.
        salesTargetViewHolder.titleView.setVisibilityViewShowMore2(reportAnalysisType == 1 ? View.GONE : View.VISIBLE);
        salesTargetViewHolder.titleView.setTextTitleMore2(ReportStatisticType.getTextDisplay(salesTargetViewHolder.itemView.getContext(), reportStatisticType));
        salesTargetViewHolder.progressView.setMin((float) homeSalesTarget.getMinValue());
        salesTargetViewHolder.progressView.setAutoAnimate(true);
        salesTargetViewHolder.progressView.setMax((float) homeSalesTarget.getMaxValue());
        // Clears any label left over from a recycled row; only the below-target, above-target and
        // empty-target branches set a new one.
        salesTargetViewHolder.progressView.setLabelText("");
        salesTargetViewHolder.progressView.setProgress((float) homeSalesTarget.getCurrentValue());
        // Reset to visible on every bind, because the unequal branches hide it and the holder may
        // be reused for another row.
        salesTargetViewHolder.valueText.setVisibility(View.VISIBLE);
        // All three values at zero means no data: the bar and status are hidden and only the
        // empty-data message shows. A row with current 0, target 0 and max 5 skips this case and
        // lands in the equal branch.
        if (homeSalesTarget.getCurrentValue() == 0 && homeSalesTarget.getTargetValue() == 0 && homeSalesTarget.getMaxValue() == 0) {
            salesTargetViewHolder.progressView.setVisibility(View.GONE);
            salesTargetViewHolder.statusText.setVisibility(View.GONE);
            salesTargetViewHolder.valueText.setText(salesTargetViewHolder.itemView.getContext().getString(R.string.empty_data));
            salesTargetViewHolder.valueText.setTextColor(ContextCompat.getColor(salesTargetViewHolder.itemView.getContext(), R.color.overview_4));
        } else {
            salesTargetViewHolder.progressView.setVisibility(View.VISIBLE);
            salesTargetViewHolder.statusText.setVisibility(View.VISIBLE);
            // Exact equality, e.g. current 500 and target 500, counts as finished; the bar keeps
            // the max set above instead of switching to the target.
            if (homeSalesTarget.getCurrentValue() == homeSalesTarget.getTargetValue()) {
                // With a real target the status shows both amounts in the formatted unit. When
                // isEmptyTarget is true, the status is hidden and the current value's text becomes
                // the bar label instead.
                if (!homeSalesTarget.isEmptyTarget()) {
                    salesTargetViewHolder.statusText.setText(String.format(salesTargetViewHolder.itemView.getContext().getString(R.string.text_target), decimalFormatMoney.format(homeSalesTarget.getCurrentValue()), decimalFormatMoney.format(homeSalesTarget.getTargetValue()), ReportAmountUnit.getUnitName(salesTargetViewHolder.itemView.getContext(), homeSalesTarget.getUnit())));
                    salesTargetViewHolder.valueText.setText(salesTargetViewHolder.itemView.getContext().getString(R.string.report_sale_performance_finish_value));
                    salesTargetViewHolder.valueText.setTextColor(ContextCompat.getColor(salesTargetViewHolder.itemView.getContext(), R.color.royal_blue));
                } else {
                    salesTargetViewHolder.statusText.setVisibility(View.GONE);
                    salesTargetViewHolder.progressView.setLabelText(homeSalesTarget.getTextCurrentValue());
                    salesTargetViewHolder.valueText.setText(salesTargetViewHolder.itemView.getContext().getString(R.string.report_sale_performance_finish_value_empty));
                    salesTargetViewHolder.valueText.setTextColor(ContextCompat.getColor(salesTargetViewHolder.itemView.getContext(), R.color.overview_4));
                }
            } else {
                // Below target, the bar's max becomes the target, so with a min of 0, current 30
                // against target 120 fills a quarter of the bar and is labelled with
                // getCurrentPercent.
                if (homeSalesTarget.getCurrentValue() < homeSalesTarget.getTargetValue()) {
                    salesTargetViewHolder.progressView.setAutoAnimate(true);
                    salesTargetViewHolder.progressView.setDuration(2000);
                    salesTargetViewHolder.progressView.setMax((float) homeSalesTarget.getTargetValue());
                    salesTargetViewHolder.progressView.setProgress((float) homeSalesTarget.getCurrentValue());
                    salesTargetViewHolder.progressView.setLabelText(homeSalesTarget.getCurrentPercent());
                    salesTargetViewHolder.statusText.setText(String.format(salesTargetViewHolder.itemView.getContext().getString(R.string.text_target), decimalFormatMoney.format(homeSalesTarget.getCurrentValue()), decimalFormatMoney.format(homeSalesTarget.getTargetValue()), ReportAmountUnit.getUnitName(salesTargetViewHolder.itemView.getContext(), homeSalesTarget.getUnit())));
                } else {
                    // At or above target the same bar and status settings are applied, and
                    // progress is passed in even when it exceeds the target used as max.
                    salesTargetViewHolder.progressView.setAutoAnimate(true);
                    salesTargetViewHolder.progressView.setDuration(2000);
                    salesTargetViewHolder.progressView.setMax((float) homeSalesTarget.getTargetValue());
                    salesTargetViewHolder.progressView.setProgress((float) homeSalesTarget.getCurrentValue());
                    salesTargetViewHolder.progressView.setLabelText(homeSalesTarget.getCurrentPercent());
                    salesTargetViewHolder.statusText.setText(String.format(salesTargetViewHolder.itemView.getContext().getString(R.string.text_target), decimalFormatMoney.format(homeSalesTarget.getCurrentValue()), decimalFormatMoney.format(homeSalesTarget.getTargetValue()), ReportAmountUnit.getUnitName(salesTargetViewHolder.itemView.getContext(), homeSalesTarget.getUnit())));
                }
                // Both unequal cases leave only the bar and the status line visible.
                salesTargetViewHolder.valueText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An inner class, so its handlers read and write the binder's selections, callback and
     * fragment manager directly.
     */
    public class SalesTargetViewHolder extends RecyclerView.ViewHolder {
        public MSTitleV2 titleView;
        public ProgressView progressView;
        public TextView statusText, valueText;
        // Owning binder, reached by the bottom sheet listeners
        final HomeSalesTargetBinder binder = HomeSalesTargetBinder.this;

        public SalesTargetViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.msTitle);
            progressView = itemView.findViewById(R.id.progressView);
            statusText = itemView.findViewById(R.id.tvStatus);
            valueText = itemView.findViewById(R.id.tvOverValue);
            // All three title buttons arrive here. The lambda returns the kotlin Unit that
            // handleClick gives back, because the listener is typed to return Unit.
            titleView.onDropDownClick(click -> handleClick(itemView, click));
        }

        /**
         * Unlike the analysis listener, this applies, caches and reports the statistic type even
         * when the same item is picked again, then closes the sheet.
         */
        private void onStatisticSelected(BaseBottomSheet bottomSheet, ItemBottomSheet itemBottomSheet, int position) {
            reportStatisticType = itemBottomSheet.getiD();
            titleView.setTextTitleMore2(itemBottomSheet.getText());
            MISACache.getInstance().putInt("KEY_CACHE_SALE_TARGET_StatisticType", reportStatisticType);
            mItemCallback.onItemClickListener(ETypeClick.More2Click, reportStatisticType);
            bottomSheet.dismiss();
        }

        /**
         * Each case builds a new sheet and a new item list, marks the entry that matches the
         * current selection and shows the sheet. An exception while doing so goes to
         * MISACommon.handleException instead of leaving the click handler. Returns null as the
         * Unit value.
         */
        private Unit handleClick(View view, ETypeClick click) {
            switch (click) {
                case DropDownClick:
                    try {
                        List<ItemBottomSheet> list = ReportTimeType.getListItem(view.getContext());
                        // Marks only the first entry with the matching id; if none matches, the
                        // sheet opens with nothing marked.
                        for (ItemBottomSheet item : list
                        ) {
                            if (item.getiD() == typeDate) {
                                item.setSelect(true);
                                break;
                            }
                        }
                        BaseBottomSheet sheet = new BaseBottomSheet();
                        sheet.setmType("contact");
                        // The holder and this exact sheet are handed to the listener so it can
                        // update the title, dismiss this sheet or redraw one of its rows.
                        sheet.setItemClickBottomSheet(new DateOptionClickListener(this, sheet));
                        sheet.setEnum(null);
                        sheet.setTitle(view.getContext().getString(R.string.report_filter_time));
                        sheet.setList(list);
                        sheet.show(mFragmentManager, sheet.getTag());
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                    break;
                case MoreClick:
                    try {
                        BaseBottomSheet sheet = new BaseBottomSheet();
                        sheet.setmType("contact");
                        // AnalysisClickListener reports a pick only when it differs from the
                        // current type.
                        sheet.setItemClickBottomSheet(new AnalysisClickListener(this, sheet));
                        sheet.setEnum(null);
                        sheet.setTitle(view.getContext().getString(R.string.report_filter_analysis_by));
                        List<ItemBottomSheet> list = ReportAnalysisType.getListItem(view.getContext());
                        for (ItemBottomSheet item : list
                        ) {
                            if (item.getiD() == reportAnalysisType) {
                                item.setSelect(true);
                                break;
                            }
                        }
                        sheet.setList(list);
                        sheet.show(mFragmentManager, sheet.getTag());
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                    break;
                case More2Click:
                    try {
                        BaseBottomSheet sheet = new BaseBottomSheet();
                        sheet.setmType("contact");
                        // Statistic picks are handled inline by onStatisticSelected, and the
                        // lambda captures this sheet so it can be dismissed.
                        sheet.setItemClickBottomSheet((item, position) -> onStatisticSelected(sheet, item, position));
                        sheet.setEnum(null);
                        sheet.setTitle(view.getContext().getString(R.string.report_filter_statistic_by));
                        List<ItemBottomSheet> list = ReportStatisticType.getListItem(view.getContext());
                        for (ItemBottomSheet item : list
                        ) {
                            if (item.getiD() == reportStatisticType) {
                                item.setSelect(true);
                                break;
                            }
                        }
                        sheet.setList(list);
                        sheet.show(mFragmentManager, sheet.getTag());
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                    break;
                // Any other click type opens nothing and still returns null.
                default:
                    break;
            }
            return null;
        }
    }

}
