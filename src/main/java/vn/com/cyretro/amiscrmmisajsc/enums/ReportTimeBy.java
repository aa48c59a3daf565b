/*
 * Offers grouping by month (1) or by quarter (2) as bottom-sheet entries whose labels come from
 * getTextDisplay. Any code other than 2 shows the month label. Month is therefore the fallback for
 * unknown input, and also the result when the quarter lookup fails after the first lookup
 * succeeded.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public class ReportTimeBy {

    public static final int MONTH = 1;
    public static final int QUARTER = 2;

    /**
     * Month comes before quarter. A handled exception returns whatever entries were already added.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(MONTH, getTextDisplay(context, MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(QUARTER, getTextDisplay(context, QUARTER), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * Example: 2 gives the quarter label. 0 or 3 fall to the default and give the month label,
     * which is the same text set before the switch.
     */
    public static String getTextDisplay(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_time_by_month);
        try {
            switch (indexType) {
                case MONTH:
                    textValue = context.getString(R.string.report_filter_time_by_month);
                    break;
                case QUARTER:
                    textValue = context.getString(R.string.report_filter_time_by_quarter);
                    break;
                default:
                    textValue = context.getString(R.string.report_filter_time_by_month);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }
}
