/*
 * Supplies two module choices, opportunity (1) and sale order (2), as bottom-sheet entries with
 * localized labels. getListItem and getListItemAllOrder build the same two ids in the same order.
 * They differ only in the label helper they call, so the order entry reads either the
 * statistic-by-order text or the all-order text. In both helpers only OPPORTUNITY has its own
 * case, and every other value, valid or not, gets the order label.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public class ReportOverviewModuleType {

    public static final int OPPORTUNITY = 1;
    public static final int SALE_ORDER = 2;

    /**
     * Sale order is added first, so it is the first entry. If a lookup throws, the exception is
     * handled and the entries built so far are returned.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(SALE_ORDER, getTextDisplay(context, SALE_ORDER), false));
            listDataBottomSheet.add(new ItemBottomSheet(OPPORTUNITY, getTextDisplay(context, OPPORTUNITY), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    public static List<ItemBottomSheet> getListItemAllOrder(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(SALE_ORDER, getTextDisplayAllOrder(context, SALE_ORDER), false));
            listDataBottomSheet.add(new ItemBottomSheet(OPPORTUNITY, getTextDisplayAllOrder(context, OPPORTUNITY), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * The label set before the try matches the default, so a failed opportunity lookup still
     * returns the order label. Example: 2 and 7 both give the statistic-by-order label.
     */
    public static String getTextDisplay(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_statistic_by_order);
        try {
            switch (indexType) {
                case OPPORTUNITY:
                    textValue = context.getString(R.string.opportunity);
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
    /**
     * Same shape as getTextDisplay, with the all-order label as both the initial value and the
     * default.
     */
    public static String getTextDisplayAllOrder(Context context, int indexType) {
        String textValue = context.getString(R.string.report_all_order);
        try {
            switch (indexType) {
                case OPPORTUNITY:
                    textValue = context.getString(R.string.opportunity);
                    break;
                default:
                    textValue = context.getString(R.string.report_all_order);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }
}
