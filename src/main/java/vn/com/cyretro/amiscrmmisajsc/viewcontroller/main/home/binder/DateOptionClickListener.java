/*
 * Handles a pick in the time-period bottom sheet of a sales-target card. A preset id is applied at
 * once: the subtitle, the binder's period and the cache are updated, the period's date range is
 * formatted into a DateDataEntity and sent with DropDownClick, and the sheet closes. Id 0 instead
 * opens ChooseDateOptionDialog, and its DateChooserListener later completes or reverts the choice.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseDateOptionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.EHomeType;
import vn.com.cyretro.mspack.ETypeClick;

public class DateOptionClickListener implements BaseBottomSheet.ItemClickBottomSheet {

    final HomeSalesTargetBinder.SalesTargetViewHolder holder;
    final BaseBottomSheet sheet;

    public DateOptionClickListener(HomeSalesTargetBinder.SalesTargetViewHolder holder, BaseBottomSheet sheet) {
        this.holder = holder;
        this.sheet = sheet;
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int i) {
        // Id 0 is the custom range. It is marked and its row redrawn before the dialog opens, and
        // the sheet stays open so that a cancel can restore the previous mark.
        if (itemBottomSheet.getiD() == 0) {
            itemBottomSheet.setSelect(true);
            sheet.onNotifyDataSetChanged(sheet.getList().indexOf(itemBottomSheet));
            ChooseDateOptionDialog chooseDateOptionDialog = new ChooseDateOptionDialog(EHomeType.TARGET, new DateChooserListener(this, itemBottomSheet));
            chooseDateOptionDialog.show(holder.binder.mFragmentManager, chooseDateOptionDialog.getTag());
        } else {
            holder.titleView.setTextSubTitle(itemBottomSheet.getText());
            holder.binder.typeDate = itemBottomSheet.getiD();
            MISACache.getInstance().putInt("KEY_CACHE_SALE_TARGET_DATE", holder.binder.typeDate);
            // The range array is read by index, 0 as the start and 1 as the end, and both ends are
            // formatted with the same pattern as a timestamp with a zone offset.
            Date[] dates = ReportTimeType.getDateRange(itemBottomSheet.getiD());
            DateDataEntity dateDataEntity = new DateDataEntity();
            dateDataEntity.setPeriod(itemBottomSheet.getiD());
            dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            holder.binder.mItemCallback.onItemClickListener(ETypeClick.DropDownClick, dateDataEntity);
            sheet.dismiss();
        }
    }
}
