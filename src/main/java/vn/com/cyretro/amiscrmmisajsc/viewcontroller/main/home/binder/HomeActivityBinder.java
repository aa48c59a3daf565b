/*
 * Shows one home-screen card with four activity totals and lets the user change the time range and
 * the statistic type behind them. onBindViewHolder writes the current range and statistic labels
 * into the title and formats each total, scaling values of 10000 or more through HomeV2Utils. The
 * title's dropdown and more buttons open bottom sheets. A pick updates the binder's typeDate or
 * reportStatisticType, saves it in MISACache and reports it through mItemCallback. Taps on the
 * four totals are forwarded to IClickDetail.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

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
import vn.com.cyretro.mspack.MSTextWidget;
import vn.com.cyretro.mspack.MSTitleV2;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class HomeActivityBinder extends ItemViewBinder<HomeActivity, HomeActivityBinder.HomeActivityViewHolder> {
    /**
     * Gets ETypeClick.MoreClick with the chosen statistic ID as an Integer, or
     * ETypeClick.DropDownClick with a JsonObject holding FromDate and ToDate strings in yyyy/MM/dd
     * form.
     */
    final ItemClick<ETypeClick, Object> mItemCallback;

    /**
     * ID of the selected time range from ReportTimeType; 0 marks a custom range picked in
     * ChooseDateOptionDialog. Holders change it, so the next bind of any holder shows the new
     * label, and it is saved under KEY_CACHE_ACTIVITY_DATE.
     */
    int typeDate;

    private IClickDetail iClickDetail;

    /**
     * ID of the chosen option from HomeV2Utils.getListItem; updated by the more sheet and saved
     * under KEY_CACHE_ACTIVITY_STATISTIC.
     */
    private int reportStatisticType;

    /**
     * Groups thousands and keeps at most two fraction digits, using DecimalFormat's default
     * half-even rounding: 1234.567 becomes "1,234.57" and 12.0 becomes "12"; the separators follow
     * the default locale.
     */
    private final DecimalFormat decimalFormatMoney;

    final FragmentManager mFragmentManager;
    /**
     * Scratch value reused by each of the four widgets in turn; it only carries a number from its
     * assignment to the setTextNumber call right after it.
     */
    private BigDecimal lastDecimal;
    /**
     * Totals at or above this go through HomeV2Utils unit scaling; smaller totals are shown as
     * whole numbers with no unit.
     */
    private static final double maxValueShow = 10000;

    public HomeActivityBinder(FragmentManager manager, int typeDate, int reportStatisticType, ItemClick<ETypeClick, Object> mItemCallback, IClickDetail iClickDetail) {
        this.mFragmentManager = manager;
        this.typeDate = typeDate;
        this.mItemCallback = mItemCallback;
        this.reportStatisticType = reportStatisticType;
        decimalFormatMoney = new DecimalFormat("###,###.##");
        this.iClickDetail = iClickDetail;
    }

    /**
     * The title labels come from typeDate and reportStatisticType as the binder holds them at bind
     * time, not from the data item, so they reflect the latest sheet pick.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, HomeActivity homeOrderStatistics) {
        //bind title day
        holder.title.setTextSubTitle(ReportTimeType.getTextDisplay(holder.title.getContext(), typeDate));
        holder.title.setTextTitleMore(HomeV2Utils.getTextDisplay(holder.title.getContext(), reportStatisticType));
        // Below the threshold, the unit text is cleared so a recycled widget shows no old unit.
        if (homeOrderStatistics.getCall() >= maxValueShow) {
            // The unit text and the scaled value both come from HomeV2Utils for the same total,
            // and the scaled value is then formatted with decimalFormatMoney.
            holder.callWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), homeOrderStatistics.getCall()));
            holder.callWidget.setTextNumber(this.decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOrderStatistics.getCall())));
        } else {
            lastDecimal = BigDecimal.valueOf(homeOrderStatistics.getCall());
            holder.callWidget.setTextUnit("");
            // Rounds half up to an integer: 42.5 shows "43", and 9999.5, being below the
            // threshold, shows "10000" with no unit.
            holder.callWidget.setTextNumber(lastDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (homeOrderStatistics.getMission() >= maxValueShow) {
            holder.missionWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), homeOrderStatistics.getMission()));
            holder.missionWidget.setTextNumber(this.decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOrderStatistics.getMission())));
        } else {
            lastDecimal = BigDecimal.valueOf(homeOrderStatistics.getMission());
            holder.missionWidget.setTextUnit("");
            holder.missionWidget.setTextNumber(lastDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (homeOrderStatistics.getSchedule() >= maxValueShow) {
            holder.scheduleWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), homeOrderStatistics.getSchedule()));
            holder.scheduleWidget.setTextNumber(this.decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOrderStatistics.getSchedule())));
        } else {
            lastDecimal = BigDecimal.valueOf(homeOrderStatistics.getSchedule());
            holder.scheduleWidget.setTextUnit("");
            holder.scheduleWidget.setTextNumber(lastDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (homeOrderStatistics.getRouting() >= maxValueShow) {
            holder.routingWidget.setTextUnit(HomeV2Utils.getQuantityUnit(holder.itemView.getContext(), homeOrderStatistics.getRouting()));
            holder.routingWidget.setTextNumber(this.decimalFormatMoney.format(HomeV2Utils.getQuantityValueByUnit(homeOrderStatistics.getRouting())));
        } else {
            lastDecimal = BigDecimal.valueOf(homeOrderStatistics.getRouting());
            holder.routingWidget.setTextUnit("");
            holder.routingWidget.setTextNumber(lastDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }
        // iClickDetail is called without a null check, so the constructor must receive a non-null
        // listener before any widget is tapped. The listeners are replaced on each bind.
        holder.missionWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickDetail.iClickMission();
            }
        });
        holder.callWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickDetail.iClickCall();
            }
        });
        holder.scheduleWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickDetail.iClickEvent();;
            }
        });
        holder.routingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickDetail.iClickRouting();
            }
        });
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View positiveView = inflater.inflate(R.layout.item_home_activity, parent, false);
        return new HomeActivityViewHolder(positiveView);
    }

    /**
     * Inner rather than static, so its sheet callbacks read and write the binder's typeDate,
     * reportStatisticType, mFragmentManager and mItemCallback. The dropdown listener is set once
     * per holder, here in the constructor.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        public MSTitleV2 title;
        public MSTextWidget missionWidget;
        public MSTextWidget callWidget;
        public MSTextWidget scheduleWidget;
        public MSTextWidget routingWidget;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.msTitle);
            missionWidget = itemView.findViewById(R.id.msMission);
            callWidget = itemView.findViewById(R.id.msCall);
            scheduleWidget = itemView.findViewById(R.id.msSchedule);
            routingWidget = itemView.findViewById(R.id.msRouting);

            // MoreClick opens the statistic sheet and DropDownClick the time-range sheet; other
            // click types do nothing. The lambda returns null as the listener's result.
            this.title.onDropDownClick(type -> {
                switch (type) {
                    case MoreClick:
                        try {
                            // Any exception while building or showing the statistic sheet goes to
                            // MISACommon.handleException instead of leaving the click handler.
                            BaseBottomSheet dialogBottomSheet = new BaseBottomSheet();
                            dialogBottomSheet.setmType("contact");
                            dialogBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                                @Override
                                public void clickBottomSheet(ItemBottomSheet item, int position) {
                                    // The field is set before the callback runs, so anything the
                                    // callback causes already sees the new ID.
                                    reportStatisticType = item.getiD();
                                   title.setTextTitleMore(item.getText());
                                    MISACache.getInstance().putInt("KEY_CACHE_ACTIVITY_STATISTIC", item.getiD());
                                    mItemCallback.onItemClickListener(ETypeClick.MoreClick, reportStatisticType);
                                    dialogBottomSheet.dismiss();
                                }
                            });
                            dialogBottomSheet.setEnum(null);
                            dialogBottomSheet.setTitle(itemView.getContext().getString(R.string.report_filter_statistic_by));
                            List<ItemBottomSheet> listType = HomeV2Utils.getListItem(itemView.getContext());
                            // Marks only the first item whose ID matches the current choice; if
                            // none matches, the sheet opens with nothing selected.
                            for (ItemBottomSheet itemBottomSheet : listType) {
                                if (itemBottomSheet.getiD() == reportStatisticType) {
                                    itemBottomSheet.setSelect(true);
                                    break;
                                }

                            }
                            dialogBottomSheet.setList(listType);
                            // getTag() is read from a sheet not yet added, which for a Fragment
                            // returns null, so the sheet is shown without a tag.
                            dialogBottomSheet.show(mFragmentManager, dialogBottomSheet.getTag());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        break;
                    case DropDownClick:
                        try {
                            // The time-range list is built first and the entry matching typeDate
                            // is marked, as for the statistic sheet.
                            List<ItemBottomSheet> list = ReportTimeType.getListItem(itemView.getContext());
                            for (ItemBottomSheet itemBottomSheet : list) {
                                if (itemBottomSheet.getiD() == typeDate) {
                                    itemBottomSheet.setSelect(true);
                                    break;
                                }
                            }
                            BaseBottomSheet sheet = new BaseBottomSheet();
                            sheet.setmType("contact");
                            sheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                                @Override
                                public void clickBottomSheet(ItemBottomSheet item, int position) {

                                    // ID 0 is the custom range: its row is marked and refreshed at
                                    // once, and the sheet stays open behind the date dialog until
                                    // a range is confirmed.
                                    if (item.getiD() == 0) {
                                        item.setSelect(true);
                                        sheet.onNotifyDataSetChanged(sheet.getList().indexOf(item));
                                        ChooseDateOptionDialog dialog = new ChooseDateOptionDialog(EHomeType.ACTIVITY, new ChooseDateOptionDialog.IDateListener() {
                                            @Override
                                            public void onCancel() {
                                                // On cancel, the custom row stays marked only if the
                                                // custom range was already the current choice
                                                // (typeDate 0); otherwise its mark is removed again.
                                                if (typeDate != 0) {
                                                    item.setSelect(false);
                                                } else {
                                                    item.setSelect(true);
                                                }
                                                sheet.onNotifyDataSetChanged(sheet.getList().indexOf(item));
                                            }

                                            @Override
                                            public void onDateChooser(String fromDate, String toDate) {
                                                // The label, typeDate and cache change only once the
                                                // user confirms dates; the dialog's strings are
                                                // parsed by DateTimeUtils and rewritten as
                                                // yyyy/MM/dd.
                                                title.setTextSubTitle(item.getText());
                                                typeDate = item.getiD();
                                                MISACache.getInstance().putInt("KEY_CACHE_ACTIVITY_DATE", typeDate);
                                                JsonObject object = new JsonObject();
                                                object.addProperty("FromDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(fromDate).toDate(), "yyyy/MM/dd"));
                                                object.addProperty("ToDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(toDate).toDate(), "yyyy/MM/dd"));
                                                mItemCallback.onItemClickListener(ETypeClick.DropDownClick, object);
                                                sheet.dismiss();
                                            }
                                        });
                                        dialog.show(mFragmentManager, dialog.getTag());
                                    } else {
                                        title.setTextSubTitle(item.getText());
                                        typeDate = item.getiD();
                                        MISACache.getInstance().putInt("KEY_CACHE_ACTIVITY_DATE", typeDate);
                                        // For fixed ranges, getDateRange returns the start at
                                        // index 0 and the end at index 1, which become FromDate
                                        // and ToDate.
                                        Date dateResult[] = ReportTimeType.getDateRange(item.getiD());
                                        JsonObject object = new JsonObject();
                                        object.addProperty("FromDate", DateTimeUtils.convertDateToString(dateResult[0], "yyyy/MM/dd"));
                                        object.addProperty("ToDate", DateTimeUtils.convertDateToString(dateResult[1], "yyyy/MM/dd"));
                                        mItemCallback.onItemClickListener(ETypeClick.DropDownClick, object);
                                        sheet.dismiss();
                                    }
                                }

                            });
                            sheet.setEnum(null);
                            sheet.setTitle(itemView.getContext().getString(R.string.report_filter_time));
                            sheet.setList(list);
                            sheet.show(mFragmentManager, sheet.getTag());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        break;
                }
                return null;
            });
        }
    }

    /**
     * Receives taps on the four total widgets, one method each; the schedule widget calls
     * iClickEvent.
     */
    public interface IClickDetail {
        void iClickMission();
        void iClickCall();
        void iClickEvent();
        void iClickRouting();
    }
}
