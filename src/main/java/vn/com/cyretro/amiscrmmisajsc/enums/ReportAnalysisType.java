/*
 * Names the three report analysis modes and turns their int codes into localized labels and
 * bottom-sheet items. Each label lookup starts from the recorded-order label, which is also the
 * answer for ORDER_RECORDED and for any unknown code. Exceptions inside a lookup go to
 * MISACommon.handleException, and the label held at that point is returned.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

public class ReportAnalysisType {
    public final static int OPPORTUNITY_WIN = 1; //phân tích theo cơ hội thắng.
    public final static int ORDER_PROPOSED = 2; //phân tích theo đơn hàng đã đề xuất.
    public final static int ORDER_RECORDED = 3; //phân tích theo đơn hàng đã ghi nhận doanh số.

    /**
     * Builds the three items in code order, each with its code, its label from getTextDisplay and
     * false as the third argument; if a lookup throws, only the items added so far are returned.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> mListAnalysisType = new ArrayList<>();
        try {
            mListAnalysisType.add(new ItemBottomSheet(OPPORTUNITY_WIN, getTextDisplay(context, OPPORTUNITY_WIN), false));
            mListAnalysisType.add(new ItemBottomSheet(ORDER_PROPOSED, getTextDisplay(context, ORDER_PROPOSED), false));
            mListAnalysisType.add(new ItemBottomSheet(ORDER_RECORDED, getTextDisplay(context, ORDER_RECORDED), false));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return mListAnalysisType;
    }

    public static String getTextDisplay(Context context, int mAnalysisType) {
        // Assigned before the try so a failing lookup still returns a label; a failure of this
        // first call itself is not caught here.
        String title = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (mAnalysisType) {
                case ReportAnalysisType.OPPORTUNITY_WIN:
                    title = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ReportAnalysisType.ORDER_PROPOSED:
                    title = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                // Also reached by ORDER_RECORDED itself, since it has no case of its own.
                default:
                    title = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return title;
    }

    /**
     * Gives exactly the same labels as getTextDisplay.
     */
    public static String getTextDisplayBy(Context context, int mAnalysisType) {
        String title = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (mAnalysisType) {
                case ReportAnalysisType.OPPORTUNITY_WIN:
                    title = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ReportAnalysisType.ORDER_PROPOSED:
                    title = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                default:
                    title = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return title;
    }

    /**
     * Uses the sort variants for ORDER_PROPOSED and the default branch, but the plain label for
     * OPPORTUNITY_WIN.
     */
    public static String getTextDisplaySort(Context context, int mAnalysisType) {
        // The starting label is the plain recorded-order one while the default branch returns the
        // sort variant, so only a thrown exception yields the plain label.
        String title = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (mAnalysisType) {
                case ReportAnalysisType.OPPORTUNITY_WIN:
                    title = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ReportAnalysisType.ORDER_PROPOSED:
                    title = context.getString(R.string.report_filter_analysis_by_order_proposed_sort);
                    break;
                default:
                    title = context.getString(R.string.report_filter_analysis_by_order_recorded_sort);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return title;
    }

    /**
     * Parses the code from text first: "2" gives the proposed-order label, while null or
     * non-numeric text such as "abc" throws NumberFormatException, which is handled and leaves the
     * recorded-order label.
     */
    public static String getTextDisplayBy(Context context, String mAnalysisType) {
        String title = context.getString(R.string.report_filter_analysis_by_order_recorded);
        try {
            switch (Integer.parseInt(mAnalysisType)) {
                case ReportAnalysisType.OPPORTUNITY_WIN:
                    title = context.getString(R.string.report_filter_analysis_by_opportunity_win);
                    break;
                case ReportAnalysisType.ORDER_PROPOSED:
                    title = context.getString(R.string.report_filter_analysis_by_order_proposed);
                    break;
                default:
                    title = context.getString(R.string.report_filter_analysis_by_order_recorded);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return title;
    }
}
