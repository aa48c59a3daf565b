/*
 * Binds one home-screen overview item to a RecyclerView row: a title with two pickers and four
 * number cards for sale orders, purchasing accounts, new accounts and activities.
 * onCreateViewHolder inflates the row, and each holder routes the title's dropdown events to
 * handleTypeClick, which opens bottom sheets for choosing the time range or the statistic type.
 * The binder's typeDate and reportStatisticType are state shared by every holder it creates. The
 * sheets overwrite these fields, write them to MISACache and report the choice through
 * mItemCallback, and onBindViewHolder reads them to label the title. Taps on the cards go to the
 * IDetailOverview listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.callback.ItemClick;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseDateOptionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.EHomeType;
import vn.com.cyretro.mspack.ETypeClick;
import vn.com.cyretro.mspack.MSCardView;
import vn.com.cyretro.mspack.MSTitleV2;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class HomeOverViewBinder extends ItemViewBinder<HomeOverView, HomeOverViewBinder.OverviewHolder> {



    /**
     * Receives taps on the four cards: onBindViewHolder maps saleOrderCard to iClickDetailOrder,
     * activityCard to iClickDetailActivity, accountNewCard to iClickCustomerNew and
     * accountPurchasedCard to iClickCustomerOrder.
     */
    public interface IDetailOverview{
        void iClickDetailOrder();
        void iClickDetailActivity();
        void iClickCustomerNew();
        void iClickCustomerOrder();
    }

    /**
     * Groups thousands and keeps at most two fraction digits, using the default locale's symbols;
     * with English-style symbols 1234.567 prints as "1,234.57" and 1200.0 as "1,200".
     */
    private final DecimalFormat decimalFormatMoney;
    private final Context mContext;
    /**
     * Gets DropDownClick with a JsonObject holding FromDate and ToDate as yyyy/MM/dd strings, and
     * MoreClick with the new statistic type id as an Integer.
     */
    final ItemClick<ETypeClick, Object> mItemCallback;
    /**
     * Used by the holder to show the bottom sheets and the custom-date dialog.
     */
    final FragmentManager mFragmentManager;
    private IDetailOverview iDetailOverview;

    /**
     * Id of the chosen time range; 0 is the custom range. onBindViewHolder turns it into the
     * subtitle and the time sheet preselects the matching item; the holder overwrites it when a
     * range is picked.
     */
    int typeDate;
    /**
     * Id of the chosen statistic type, used for the title text and to preselect an item in the
     * MoreClick sheet; overwritten when the user picks another type.
     */
    private int reportStatisticType;

    /**
     * The type argument is the starting time-range id stored in typeDate; both starting ids come
     * from the caller and are then replaced by the user's picks.
     */
    public HomeOverViewBinder(Context context, FragmentManager fragmentManager, int reportStatisticType, int type
            , ItemClick<ETypeClick, Object> mItemCallback, IDetailOverview iDetailOverview) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.reportStatisticType = reportStatisticType;
        this.typeDate = type;
        this.mItemCallback = mItemCallback;
        this.iDetailOverview = iDetailOverview;
        decimalFormatMoney = new DecimalFormat("###,###.##");
    }

    /**
     * Scratch value reused by the four rounding branches of onBindViewHolder; after a bind it
     * holds only the last small value that was rounded.
     */
    private BigDecimal decimalValue;

    /**
     * Fills the title and the four cards from homeOverView and sets new click listeners on each
     * bind, because holders are reused across items. Any exception goes to
     * MISACommon.handleException, so a failure partway leaves the later cards showing values from
     * an earlier bind.
     */
    @Override
    public void onBindViewHolder(@NonNull OverviewHolder holder, HomeOverView homeOverView) {
        try {

            // The title and subtitle come from the binder's fields, not from homeOverView, so a
            // choice made in a sheet stays shown after the row is bound again.
            holder.titleView.setTextTitleMore(HomeV2Utils.getTextDisplay(holder.titleView.getContext(), reportStatisticType));
            holder.titleView.setTextSubTitle(ReportTimeType.getTextDisplay(holder.titleView.getContext(), typeDate));

            holder.saleOrderCard.setNumberPercent(homeOverView.getSaleOrderRate());

            // At 10000 and above, the card shows a unit label from getQuantityUnit plus the value
            // scaled by getQuantityValueByUnit, formatted with up to two decimals. Below 10000, the
            // unit is cleared and the raw value is rounded to a whole number. The same split repeats
            // for all four cards, so change the threshold in every branch.
            if (homeOverView.getSaleOrder() >= 10000f) {
                holder.saleOrderCard.setTitleUnit(HomeV2Utils.getQuantityUnit(mContext, homeOverView.getSaleOrder()));
                holder.saleOrderCard.setNumberTitle(decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOverView.getSaleOrder())));
            } else {
                holder.saleOrderCard.setTitleUnit("");
                // The threshold is tested before rounding, so 1234.5 shows "1235" with no unit,
                // and 9999.5 shows "10000" with no unit.
                decimalValue = BigDecimal.valueOf(homeOverView.getSaleOrder());
                holder.saleOrderCard.setNumberTitle(decimalValue.setScale(0, RoundingMode.HALF_UP).toString());
            }

            holder.accountPurchasedCard.setNumberPercent(homeOverView.getAccountPurchasedRate());
            if (homeOverView.getAccountPurchased() >= 10000f) {
                holder.accountPurchasedCard.setTitleUnit(HomeV2Utils.getQuantityUnit(mContext, homeOverView.getAccountPurchased()));
                holder.accountPurchasedCard.setNumberTitle(decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOverView.getAccountPurchased())));
            } else {
                holder.accountPurchasedCard.setTitleUnit("");
                decimalValue = BigDecimal.valueOf(homeOverView.getAccountPurchased());
                holder.accountPurchasedCard.setNumberTitle(decimalValue.setScale(0, RoundingMode.HALF_UP).toString());

            }

            holder.accountNewCard.setNumberPercent(homeOverView.getAccountNewRate());

            if (homeOverView.getAccountNew() >= 10000f) {
                holder.accountNewCard.setTitleUnit(HomeV2Utils.getQuantityUnit(mContext, homeOverView.getAccountNew()));
                holder.accountNewCard.setNumberTitle(decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOverView.getAccountNew())));

            } else {
                holder.accountNewCard.setTitleUnit("");
                decimalValue = BigDecimal.valueOf(homeOverView.getAccountNew());
                holder.accountNewCard.setNumberTitle(decimalValue.setScale(0, RoundingMode.HALF_UP).toString());

            }


            holder.activityCard.setNumberPercent(homeOverView.getActivityRate());

            if (homeOverView.getActivity() >= 10000f) {
                holder.activityCard.setTitleUnit(HomeV2Utils.getQuantityUnit(mContext, homeOverView.getActivity()));
                holder.activityCard.setNumberTitle(decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOverView.getActivity())));

            } else {
                holder.activityCard.setTitleUnit("");
                decimalValue = BigDecimal.valueOf(homeOverView.getActivity());
                holder.activityCard.setNumberTitle(decimalValue.setScale(0, RoundingMode.HALF_UP).toString());

            }

            // Each listener forwards straight to iDetailOverview, which the constructor sets and
            // nothing in this class changes.
            holder.saleOrderCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iDetailOverview.iClickDetailOrder();
                }
            });
            holder.activityCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iDetailOverview.iClickDetailActivity();
                }
            });
            holder.accountNewCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iDetailOverview.iClickCustomerNew();
                }
            });
            holder.accountPurchasedCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iDetailOverview.iClickCustomerOrder();
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView adds the row view itself.
     */
    @NonNull
    @Override
    public OverviewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OverviewHolder(inflater.inflate(R.layout.item_home_overview_binder, parent, false));
    }


    /**
     * An inner class, not static, so its handlers can read and write the binder's typeDate and
     * reportStatisticType and use mContext and mFragmentManager. As a result, a pick made in one
     * row changes the state seen by every row from the same binder.
     */
    public class OverviewHolder extends RecyclerView.ViewHolder {
        public MSTitleV2 titleView;
        public MSCardView saleOrderCard;
        public MSCardView accountNewCard;
        public MSCardView accountPurchasedCard;
        public MSCardView activityCard;

        public OverviewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.msTitle);
            saleOrderCard = itemView.findViewById(R.id.cardSaleOrder);
            accountNewCard = itemView.findViewById(R.id.cardAccountNew);
            accountPurchasedCard = itemView.findViewById(R.id.cardAccountPurchased);
            activityCard = itemView.findViewById(R.id.cardActivity);
            // The dropdown callback must return Unit, which handleTypeClick satisfies by returning
            // null.
            titleView.onDropDownClick(ety -> handleTypeClick(itemView, ety));
        }

        /**
         * Builds a new BaseBottomSheet on each click. DropDownClick lists time ranges from
         * ReportTimeType and MoreClick lists statistic types from HomeV2Utils; in both cases the
         * item whose id matches the current field is marked selected before the sheet is shown.
         * Any other ETypeClick value does nothing.
         */
        private Unit handleTypeClick(View view, ETypeClick ety) {
            switch (ety) {
                case DropDownClick:
                    try {
                        List<ItemBottomSheet> list = ReportTimeType.getListItem(view.getContext());
                        for (ItemBottomSheet item : list) {
                            // Stops at the first match, so at most one item is preselected.
                            if (item.getiD() == typeDate) {
                                item.setSelect(true);
                                break;
                            }
                        }
                        BaseBottomSheet bottomSheet = new BaseBottomSheet();
                        bottomSheet.setmType("contact");
                        bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                            @Override
                            public void clickBottomSheet(ItemBottomSheet sheet, int position) {
                                // Id 0 is the custom range: let the user pick the dates first
                                if (sheet.getiD() == 0){
                                    // Ticks and redraws the custom item while the date dialog is
                                    // open; onCancel decides whether the tick stays.
                                    sheet.setSelect(true);
                                    bottomSheet.onNotifyDataSetChanged(bottomSheet.getList().indexOf(sheet));
                                    ChooseDateOptionDialog dialog = new ChooseDateOptionDialog(EHomeType.OVERVIEW, new ChooseDateOptionDialog.IDateListener() {
                                        @Override
                                        public void onCancel() {

                                            // If a preset range is active, cancelling unticks the
                                            // custom item again; if the custom range was already
                                            // active, it stays ticked.
                                            if (typeDate!= 0){
                                                sheet.setSelect(false);
                                            }else {
                                                sheet.setSelect(true);
                                            }
                                            bottomSheet.onNotifyDataSetChanged(bottomSheet.getList().indexOf(sheet));
                                        }
                                        @Override
                                        public void onDateChooser(String fromDate, String toDate) {
                                            // The title, typeDate and the cache change only after
                                            // dates are chosen, so cancelling the dialog leaves
                                            // the current range as it was. Only the id 0 is
                                            // cached, not the chosen dates.
                                            titleView.setTextSubTitle(sheet.getText());
                                            typeDate = sheet.getiD();
                                            MISACache.getInstance().putInt("KEY_CACHE_OVERVIEW_DATE", typeDate);
                                            JsonObject data = new JsonObject();
                                            // The dialog's date strings are parsed and
                                            // re-formatted as yyyy/MM/dd, the same format the
                                            // preset branch sends.
                                            Date date = DateTimeUtils.getDateFromString(fromDate).toDate();
                                            String dateFromTo = DateTimeUtils.convertDateToString(date, "yyyy/MM/dd");
                                            data.addProperty("FromDate", dateFromTo);

                                            date = DateTimeUtils.getDateFromString(toDate).toDate();
                                            String dateToTo = DateTimeUtils.convertDateToString(date, "yyyy/MM/dd");
                                            data.addProperty("ToDate", dateToTo);
                                            mItemCallback.onItemClickListener(ETypeClick.DropDownClick,  data);

                                            // The sheet closes only after dates are chosen; after
                                            // a cancel it stays open so another range can be
                                            // picked.
                                            bottomSheet.dismiss();
                                        }
                                    });
                                    dialog.show(mFragmentManager, dialog.getTag());
                                }else {
                                    // A preset range needs no dialog. getDateRange returns the
                                    // start at index 0 and the end at index 1, and both are
                                    // formatted as yyyy/MM/dd. typeDate and the cache are updated
                                    // before the callback fires.
                                    titleView.setTextSubTitle(sheet.getText());
                                    typeDate = sheet.getiD();
                                    JsonObject data = new JsonObject();
                                    MISACache.getInstance().putInt("KEY_CACHE_OVERVIEW_DATE", typeDate);
                                    Date[] dates = ReportTimeType.getDateRange(sheet.getiD());
                                    String date = DateTimeUtils.convertDateToString(dates[0], "yyyy/MM/dd");
                                    data.addProperty("FromDate", date);
                                    date = DateTimeUtils.convertDateToString(dates[1], "yyyy/MM/dd");
                                    data.addProperty("ToDate", date);
                                    mItemCallback.onItemClickListener(ETypeClick.DropDownClick,  data);
                                    bottomSheet.dismiss();
                                }

                            }
                        });
                        bottomSheet.setEnum(null);
                        bottomSheet.setTitle(view.getContext().getString(R.string.report_filter_time));
                        bottomSheet.setList(list);
                        bottomSheet.show(mFragmentManager, bottomSheet.getTag());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case MoreClick:
                    try {
                        BaseBottomSheet bottomSheet = new BaseBottomSheet();
                        bottomSheet.setmType("contact");
                        bottomSheet.setItemClickBottomSheet((sheet, position) -> {
                            // The field, the title and the cache entry are all updated before
                            // mItemCallback gets the new id, and only then does the sheet close.
                            reportStatisticType = sheet.getiD();
                            titleView.setTextTitleMore(sheet.getText());
                            MISACache.getInstance().putInt("KEY_CACHE_OVERVIEW_STATISTIC", reportStatisticType);
                            mItemCallback.onItemClickListener(ETypeClick.MoreClick,reportStatisticType);
                            bottomSheet.dismiss();
                        });
                        bottomSheet.setEnum(null);
                        bottomSheet.setTitle(mContext.getString(R.string.report_filter_statistic_by));
                        List<ItemBottomSheet> list = HomeV2Utils.getListItem(mContext);
                        for (ItemBottomSheet item : list) {
                            if (item.getiD() == reportStatisticType) {
                                item.setSelect(true);
                                break;
                            }
                        }
                        bottomSheet.setList(list);
                        bottomSheet.show(mFragmentManager, bottomSheet.getTag());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                    break;
            }
            // Both cases return here, giving the Unit-typed callback a null result.
            return null;
        }




    }





}
