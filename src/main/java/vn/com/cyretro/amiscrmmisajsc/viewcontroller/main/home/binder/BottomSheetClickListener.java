/*
 * Handles a tap on one row of the time-range bottom sheet shown by the order statistics card. Id 0
 * is the custom range: the row is highlighted and a date dialog opens, and DateOptionListener
 * finishes the work once the user picks or cancels. Any other id is a preset range: the card
 * subtitle, the binder's typeDate and the cache are updated, the preset's start and end dates go
 * to the binder's item callback as a DropDownClick, and the sheet closes. The fields are
 * package-visible so DateOptionListener can reach the same holder, binder and sheet.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import com.google.gson.JsonObject;

import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseDateOptionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.EHomeType;
import vn.com.cyretro.mspack.ETypeClick;

class BottomSheetClickListener implements BaseBottomSheet.ItemClickBottomSheet {
    final HomeOrderStatisticsBinder.OrderStatisticsViewHolder viewHolder;
    final HomeOrderStatisticsBinder presenter;
    final BaseBottomSheet baseSheet;



    public BottomSheetClickListener(HomeOrderStatisticsBinder.OrderStatisticsViewHolder viewHolder, HomeOrderStatisticsBinder presenter, BaseBottomSheet baseSheet) {
        this.viewHolder = viewHolder;
        this.presenter = presenter;
        this.baseSheet = baseSheet;
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet item, int position) {
        switch ((int) item.getiD()) {
            case 0:
                // Option 0 lets the user pick the date range in a dialog
                item.setSelect(true);
                // Only this row is refreshed so its highlight shows while the dialog is open; the
                // sheet is not dismissed here, so a cancel can restore the row.
                baseSheet.onNotifyDataSetChanged(baseSheet.getList().indexOf(item));
                ChooseDateOptionDialog dialog = new ChooseDateOptionDialog(EHomeType.ORDER, new DateOptionListener(this, item));
                dialog.show(presenter.mFragmentManager, dialog.getTag());
                break;
            default:
                viewHolder.titleView.setTextSubTitle(item.getText());
                presenter.typeDate = item.getiD();
                MISACache.getInstance().putInt("KEY_CACHE_ORDER_STATISTIC_DATE", presenter.typeDate);
                // Index 0 is the range start and index 1 its end, both sent as yyyy/MM/dd strings.
                Date[] datesDefault = ReportTimeType.getDateRange(item.getiD());
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("FromDate", DateTimeUtils.convertDateToString(datesDefault[0], "yyyy/MM/dd"));
                jsonObject.addProperty("ToDate", DateTimeUtils.convertDateToString(datesDefault[1], "yyyy/MM/dd"));
                presenter.mItemCallback.onItemClickListener(ETypeClick.DropDownClick, jsonObject);
                baseSheet.dismiss();
                break;
        }
    }

}
