/*
 * Binds the home card of order statistics: three counts (sale orders, paid, delivered), four money
 * totals, and a title whose subtitle names the time range and whose extra text names the statistic
 * type. Tapping the title's drop-down opens a time-range sheet handled by
 * BottomSheetClickListener. Tapping its more button opens a statistic-type sheet handled by
 * selectStatistic. Both paths store the choice in this binder's fields and in MISACache, then
 * report it through the item callback so the host can reload and rebind. Taps on the three count
 * widgets go straight to IClickDetail.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.callback.ItemClick;
import vn.com.cyretro.mspack.ETypeClick;
import vn.com.cyretro.mspack.MSTextWidget;
import vn.com.cyretro.mspack.MSTitleV2;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class HomeOrderStatisticsBinder extends ItemViewBinder<HomeOrderStatistics, HomeOrderStatisticsBinder.OrderStatisticsViewHolder> {
    /**
     * Receives DropDownClick with a FromDate/ToDate JsonObject, or MoreClick with the new
     * statistic type id.
     */
    final ItemClick<ETypeClick, Object> mItemCallback;

    /**
     * Counts at or above 10000 are shown scaled, with a unit from HomeV2Utils; smaller ones are
     * shown as whole numbers with no unit.
     */
    private static final double maxValueShow = 1*10000;
    private final DecimalFormat decimalFormatMoney;

    /**
     * Hosts both bottom sheets and the date dialog opened from the title.
     */
    final FragmentManager mFragmentManager;
    /**
     * Id of the active time range, where 0 means a custom range. BottomSheetClickListener and
     * DateOptionListener write it; it is read when binding the subtitle and when preselecting the
     * sheet row.
     */
    int typeDate;
    /**
     * Id of the active statistic type, changed only by selectStatistic.
     */
    private int reportStatisticType;

    private IClickDetail iClickDetail;
    /**
     * Scratch value for the count branches in onBindViewHolder; each use sets it before reading
     * it, so no value carries over between binds.
     */
    private BigDecimal bigDecimal;
    /**
     * Callbacks for taps on the three count widgets, wired again on every bind.
     */
    public interface IClickDetail {
        void iClickSaleOrder();

        void iClickSaleOrderPay();

        void iClickSaleOrderDelivery();
    }

    /**
     * The two ids set the initial subtitle, the title's extra text and the rows preselected when a
     * sheet opens.
     */
    public HomeOrderStatisticsBinder(FragmentManager fragmentManager,
                                     int typeDate, int reportStatisticType, ItemClick<ETypeClick, Object> itemCallback, IClickDetail iClickDetail) {
        this.mFragmentManager = fragmentManager;
        this.typeDate = typeDate;
        this.mItemCallback = itemCallback;
        this.reportStatisticType = reportStatisticType;
        this.iClickDetail=iClickDetail;
        decimalFormatMoney = new DecimalFormat();
        // Grouped with at most two decimals: with default-locale symbols 1234.567 formats as
        // 1,234.57 and 12.0 as 12.
        decimalFormatMoney.applyPattern("###,###.##");
    }


    @NonNull
    @Override
    public OrderStatisticsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OrderStatisticsViewHolder(inflater.inflate(R.layout.item_home_order_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStatisticsViewHolder holder, HomeOrderStatistics item) {
        // Subtitle and extra text come from the binder's fields, not from the item, so they
        // reflect the latest sheet choice on every rebind.
        holder.titleView.setTextSubTitle(ReportTimeType.getTextDisplay(holder.titleView.getContext(), typeDate));
        holder.titleView.setTextTitleMore(HomeV2Utils.getTextDisplay(holder.titleView.getContext(), reportStatisticType));
        // Example: 9999.6 is below the threshold, so HALF_UP rounding shows 10000 with an empty
        // unit. The unit is cleared in each small branch because a recycled holder may still show
        // one from an earlier bind.
        if (item.getSaleOrder() >= maxValueShow) {
            holder.saleOrderWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), item.getSaleOrder()));
            String resultOrderPrice = decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(item.getSaleOrder()));
            holder.saleOrderWidget.setTextNumber(resultOrderPrice);
        } else {
            holder.saleOrderWidget.setTextUnit("");
            bigDecimal = BigDecimal.valueOf(item.getSaleOrder());
            holder.saleOrderWidget.setTextNumber(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (item.getPayStatus() >= maxValueShow) {
            holder.payStatusWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), item.getPayStatus()));
            String resultPayPrice = decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(item.getPayStatus()));
            holder.payStatusWidget.setTextNumber(resultPayPrice);
        } else {
            holder.payStatusWidget.setTextUnit("");
            bigDecimal = BigDecimal.valueOf(item.getPayStatus());
            holder.payStatusWidget.setTextNumber(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (item.getDeliveryStatus() >= maxValueShow) {
            holder.deliveryStatusWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), item.getDeliveryStatus()));
            String resultStockPrice = decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(item.getDeliveryStatus()));
            holder.deliveryStatusWidget.setTextNumber(resultStockPrice);
        } else {
            holder.deliveryStatusWidget.setTextUnit("");
            bigDecimal = BigDecimal.valueOf(item.getDeliveryStatus());
            holder.deliveryStatusWidget.setTextNumber(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        // The number of money decimals comes from the Money format config, with 2 used when that
        // config returns -1.
        holder.saleOrderAmountText.setText(ContextCommon.formatMoneyNumber(item.getSaleOrderAmount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
        holder.saleOrderAmountRecordedText.setText(ContextCommon.formatMoneyNumber(item.getSaleOrderAmountRecorded(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
        holder.totalReceiptedText.setText(ContextCommon.formatMoneyNumber(item.getTotalReceiptedAmount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
        holder.balanceReceiptText.setText(ContextCommon.formatMoneyNumber(item.getBalanceReceiptAmount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
        // Listeners are set again on each bind, so a recycled holder calls the current
        // iClickDetail.
        holder.payStatusWidget.setOnClickListener(v -> iClickDetail.iClickSaleOrderPay());
        holder.deliveryStatusWidget.setOnClickListener(v -> iClickDetail.iClickSaleOrderDelivery());
        holder.saleOrderWidget.setOnClickListener(v -> iClickDetail.iClickSaleOrder());
    }


    /**
     * Not static, so its drop-down handler can read and write the binder's typeDate,
     * reportStatisticType, fragment manager and callback.
     */
    public class OrderStatisticsViewHolder extends RecyclerView.ViewHolder {
        public MSTitleV2 titleView;
        public MSTextWidget saleOrderWidget;
        public MSTextWidget payStatusWidget;
        public MSTextWidget deliveryStatusWidget;
        public TextView saleOrderAmountText;
        public TextView saleOrderAmountRecordedText;
        public TextView totalReceiptedText;
        public TextView balanceReceiptText;

        public OrderStatisticsViewHolder(@NonNull View itemView) {
            super(itemView);
            saleOrderWidget = itemView.findViewById(R.id.msSaleOrder);
            payStatusWidget = itemView.findViewById(R.id.msPayStatus);
            deliveryStatusWidget = itemView.findViewById(R.id.msDeliveryStatus);
            saleOrderAmountText = itemView.findViewById(R.id.tvPriceSaleOrderAmount);
            saleOrderAmountRecordedText = itemView.findViewById(R.id.tvPriceSaleOrderAmountRecorded);
            totalReceiptedText = itemView.findViewById(R.id.tvPriceTotalReceiptedAmount);
            balanceReceiptText = itemView.findViewById(R.id.tvPriceBalanceReceiptAmount);
            titleView = (MSTitleV2) itemView.findViewById(R.id.msTitle);
            // The title widget reports which part was tapped, and each case builds a new sheet, so
            // the highlighted row always follows the current id.
            titleView.onDropDownClick(type -> {
                switch (type) {
                    case DropDownClick:
                        try {
                            // Only the first row whose id equals typeDate is marked here; if none
                            // matches, this loop marks nothing.
                            List<ItemBottomSheet> listString = ReportTimeType.getListItem(itemView.getContext());
                            for (ItemBottomSheet item : listString) {
                                if (item.getiD() == typeDate) {
                                    item.setSelect(Boolean.TRUE);
                                    break;
                                }
                            }
                            BaseBottomSheet dialogFragment = new BaseBottomSheet();
                            dialogFragment.setmType("contact");
                            // `this` is the view holder, so the listener writes the new subtitle
                            // into this card's title and the new range into the binder.
                            dialogFragment.setItemClickBottomSheet(new BottomSheetClickListener(this, HomeOrderStatisticsBinder.this, dialogFragment));
                            dialogFragment.setEnum(null);
                            dialogFragment.setTitle(itemView.getContext().getString(R.string.report_filter_time));
                            dialogFragment.setList(listString);
                            dialogFragment.show(mFragmentManager, dialogFragment.getTag());
                        } catch (Exception e) {
                            // Failures while building or showing the sheet are passed to
                            // MISACommon.handleException instead of leaving the click callback.
                            MISACommon.handleException(e);
                        }
                        break;
                    case MoreClick:
                        try {
                            BaseBottomSheet dialogFragment = new BaseBottomSheet();
                            dialogFragment.setmType("contact");
                            // The lambda passes the sheet itself so selectStatistic can dismiss it
                            // once a type is chosen.
                            dialogFragment.setItemClickBottomSheet((item, position) -> selectStatistic(dialogFragment, item, position));
                            dialogFragment.setEnum(null);
                            dialogFragment.setTitle(itemView.getContext().getString(R.string.report_filter_statistic_by));
                            List<ItemBottomSheet> listString = HomeV2Utils.getListItem(itemView.getContext());
                            for (ItemBottomSheet item : listString) {
                                if (item.getiD() == reportStatisticType) {
                                    item.setSelect(Boolean.TRUE);
                                    break;
                                }
                            }
                            dialogFragment.setList(listString);
                            dialogFragment.show(mFragmentManager, dialogFragment.getTag());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        break;
                    default:
                        break;
                }
                return null;
            });
        }

        /**
         * Unlike a time-range choice, this reports the bare statistic id as a MoreClick and stores
         * it under its own cache key. The title's extra text is taken directly from the tapped
         * row.
         */
        private void selectStatistic(BaseBottomSheet dialogFragment, ItemBottomSheet item, int position) {
            reportStatisticType = item.getiD();
            titleView.setTextTitleMore(item.getText());
            MISACache.getInstance().putInt("KEY_CACHE_ORDER_STATISTIC", reportStatisticType);
            mItemCallback.onItemClickListener(ETypeClick.MoreClick, reportStatisticType);
            dialogFragment.dismiss();
        }
    }
}
