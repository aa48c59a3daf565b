/*
 * Receives the result of the custom date dialog opened from the time-range sheet. A picked range
 * repeats the preset path of BottomSheetClickListener, except that the dates come from the
 * dialog's strings and are parsed and re-formatted as yyyy/MM/dd. Cancelling only sets the custom
 * row's highlight and refreshes that row, leaving the sheet open.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseDateOptionDialog;
import vn.com.cyretro.mspack.ETypeClick;

class DateOptionListener implements ChooseDateOptionDialog.IDateListener {
    private final ItemBottomSheet itemSheet;
    private final BottomSheetClickListener listener;


    public DateOptionListener(
            BottomSheetClickListener listener,
            ItemBottomSheet item
    ) {
        this.listener = listener;
        this.itemSheet = item;
    }

    @Override
    public void onDateChooser(String fromDate, String toDate) {
        listener.viewHolder.titleView.setTextSubTitle(itemSheet.getText());
        listener.presenter.typeDate = itemSheet.getiD();
        MISACache.getInstance().putInt("KEY_CACHE_ORDER_STATISTIC_DATE", listener.presenter.typeDate);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FromDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(fromDate).toDate(), "yyyy/MM/dd"));
        jsonObject.addProperty("ToDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(toDate).toDate(), "yyyy/MM/dd"));

        listener.presenter.mItemCallback.onItemClickListener(ETypeClick.DropDownClick, jsonObject);
        listener.baseSheet.dismiss();
    }


    @Override
    public void onCancel() {
        // The custom row was highlighted on tap, so it stays selected only if custom (id 0) was
        // already the active range; with typeDate 3, for example, the highlight is removed.
        if (listener.presenter.typeDate == 0) {
            itemSheet.setSelect(true);
        } else {
            itemSheet.setSelect(false);
        }
        listener.baseSheet.onNotifyDataSetChanged(listener.baseSheet.getList().indexOf(itemSheet));
    }

}
