/*
 * Offers two statistic choices, by order (1) and by parent order (2), as bottom-sheet entries
 * whose labels come from getTextDisplay. Only PARENT_ORDER has its own case, so ORDER and any
 * unknown code share the by-order label.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public class ReportStatisticType {

    public static final int ORDER = 1;
    public static final int PARENT_ORDER = 2;

    /**
     * Entries come in the order ORDER, PARENT_ORDER. A handled exception returns the entries added
     * before it.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(ORDER, getTextDisplay(context, ORDER), false));
            listDataBottomSheet.add(new ItemBottomSheet(PARENT_ORDER, getTextDisplay(context, PARENT_ORDER), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * Example: 2 gives the parent-order label, while 1, 0 or 9 give the by-order label.
     */
    public static String getTextDisplay(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_statistic_by_order);
        try {
            switch (indexType) {
                case PARENT_ORDER:
                    textValue = context.getString(R.string.report_filter_statistic_by_parent_order);
                    break;
                default:
                    textValue = context.getString(R.string.report_filter_statistic_by_order);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }
}
