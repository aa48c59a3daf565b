/*
 * Maps three integer codes (0, 1, 2) to localized analysis labels and builds the matching
 * bottom-sheet entries. getListItem calls getTextDisplay once for each code, so the list and the
 * labels share one mapping. The two getTextDisplayBy overloads repeat that mapping, and one of
 * them takes the code as a decimal string. Each lookup starts from the order-recorded label, so a
 * code outside the switch keeps that label.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public class ReportAnalysisTypeGrid {

    /**
     * These codes serve as the ItemBottomSheet ids and as the case labels below. They must stay
     * distinct, because duplicate case labels will not compile.
     */
    public static final int OPPORTUNITY_WIN = 0;
    public static final int ORDER_PROPOSED = 1;
    public static final int ORDER_RECORDED = 2;

    /**
     * Entries come in code order 0, 1, 2, each built with false as its third argument. If a lookup
     * throws, the exception goes to MISACommon.handleException and the entries added so far are
     * returned.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(OPPORTUNITY_WIN, getTextDisplay(context, OPPORTUNITY_WIN), false));
            listDataBottomSheet.add(new ItemBottomSheet(ORDER_PROPOSED, getTextDisplay(context, ORDER_PROPOSED), false));
            listDataBottomSheet.add(new ItemBottomSheet(ORDER_RECORDED, getTextDisplay(context, ORDER_RECORDED), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * The first getString runs outside the try, so a null context throws to the caller instead of
     * being handled. Example: indexType 5 matches no case and returns the order-recorded label.
     */
    public static String getTextDisplay(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (indexType) {
                case OPPORTUNITY_WIN:
                    textValue = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ORDER_PROPOSED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                case ORDER_RECORDED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }

    /**
     * Gives the same label as getTextDisplay for every int code.
     */
    public static String getTextDisplayBy(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (indexType) {
                case OPPORTUNITY_WIN:
                    textValue = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ORDER_PROPOSED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                case ORDER_RECORDED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }

    /**
     * Example: "1" parses to ORDER_PROPOSED and returns its label. For null or "x", parseInt
     * throws, the exception goes to handleException, and the order-recorded label set before the
     * try is returned.
     */
    public static String getTextDisplayBy(Context context, String value) {
        String textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            int indexType = Integer.parseInt(value);
            switch (indexType) {
                case OPPORTUNITY_WIN:
                    textValue = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ORDER_PROPOSED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                case ORDER_RECORDED:
                    textValue = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }
}
