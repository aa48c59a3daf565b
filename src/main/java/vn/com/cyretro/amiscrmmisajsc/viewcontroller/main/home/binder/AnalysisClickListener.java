/*
 * Reacts to a choice in the "analysis by" bottom sheet of a sales-target card. A different id
 * updates the holder's title, the binder's stored type and the cache, then reports MoreClick with
 * the new type through the binder's callback; the sheet is closed in every case.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.mspack.ETypeClick;

public class AnalysisClickListener implements BaseBottomSheet.ItemClickBottomSheet {

    final HomeSalesTargetBinder.SalesTargetViewHolder holder;
    final BaseBottomSheet sheet;

    public AnalysisClickListener(HomeSalesTargetBinder.SalesTargetViewHolder holder, BaseBottomSheet sheet) {
        this.holder = holder;
        this.sheet = sheet;
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int i) {
        // Re-picking the current type skips every update and the callback, and only dismisses the
        // sheet.
        if (holder.binder.reportAnalysisType != itemBottomSheet.getiD()) {
            // Id 1 hides the second more-button, the same rule onBindViewHolder applies.
            holder.titleView.setVisibilityViewShowMore2(itemBottomSheet.getiD() == 1 ? View.GONE : View.VISIBLE);
            holder.binder.reportAnalysisType = itemBottomSheet.getiD();
            MISACache.getInstance().putInt("KEY_CACHE_SALE_TARGET_AnalysisType", holder.binder.reportAnalysisType);
            holder.titleView.setTextTitleMore(itemBottomSheet.getText());
            holder.binder.mItemCallback.onItemClickListener(ETypeClick.MoreClick, holder.binder.reportAnalysisType);
        }
        sheet.dismiss();
    }
}
