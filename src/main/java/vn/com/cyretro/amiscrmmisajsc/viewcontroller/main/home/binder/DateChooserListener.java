/*
 * Receives the result of the custom date-range dialog that DateOptionClickListener opens for the
 * id 0 option. A chosen range is stored, cached and reported with DropDownClick like a preset
 * period, but with the dialog's own start and end strings. A cancel only restores the option's
 * selected mark in the sheet, which is still open.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseDateOptionDialog;
import vn.com.cyretro.mspack.ETypeClick;

public class DateChooserListener implements ChooseDateOptionDialog.IDateListener {

    final DateOptionClickListener optionListener;
    final ItemBottomSheet item;

    public DateChooserListener(DateOptionClickListener optionListener, ItemBottomSheet item) {
        this.optionListener = optionListener;
        this.item = item;
    }

    @Override
    public void onDateChooser(String startDate, String endDate) {
        // The period id stored here is the custom option's id, 0, so a later bind and the cancel
        // check below both see a custom range.
        optionListener.holder.titleView.setTextSubTitle(item.getText());
        optionListener.holder.binder.typeDate = item.getiD();
        MISACache.getInstance().putInt("KEY_CACHE_SALE_TARGET_DATE", optionListener.holder.binder.typeDate);
        DateDataEntity dateDataEntity = new DateDataEntity();
        dateDataEntity.setPeriod(item.getiD());
        dateDataEntity.setFromDate(startDate);
        dateDataEntity.setToDate(endDate);
        optionListener.holder.binder.mItemCallback.onItemClickListener(ETypeClick.DropDownClick, dateDataEntity);
        optionListener.sheet.dismiss();
    }

    @Override
    public void onCancel() {
        // The custom option stays marked only when the binder's stored period is already 0;
        // otherwise the mark set just before the dialog opened is cleared, and only that row is
        // redrawn.
        if (optionListener.holder.binder.typeDate != 0) {
            item.setSelect(false);
        } else {
            item.setSelect(true);
        }
        optionListener.sheet.onNotifyDataSetChanged(optionListener.sheet.getList().indexOf(item));
    }
}
