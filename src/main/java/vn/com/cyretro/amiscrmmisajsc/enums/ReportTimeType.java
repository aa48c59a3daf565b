/*
 * Defines report time-period codes and turns them into date ranges, labels and bottom-sheet option
 * lists. The three list builders produce ids that getTextDisplay labels and getDateRange resolves.
 * getLastPeriod maps a current-period id to the one before it. DateTimeHelper does the date
 * arithmetic, measured from the system time read when getDateRange runs. YESTERDAY appears in no
 * list and has no label case; it is reached only as the result of getLastPeriod(TODAY).
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;

public class ReportTimeType {

    /**
     * These are fixed codes, not indexes, and there are gaps between them (2 then 13, 27 then 31).
     * Compare against the constants themselves, because a range test such as code < 20 would mix
     * unrelated periods.
     */
    public static final int CUSTOM = 0;
    public static final int TODAY = 1;
    /**
     * Only getLastPeriod produces YESTERDAY. getTextDisplay has no case for it, so it shows the
     * custom label.
     */
    public static final int YESTERDAY = 2;
    public static final int THIS_MONTH = 13;
    public static final int LAST_MONTH = 14;
    public static final int THIS_QUARTER = 26;
    public static final int LAST_QUARTER = 27;
    public static final int THIS_YEAR = 22;
    public static final int LAST_YEAR = 23;
    public static final int FIRST_SIX_MONTH = 20;
    public static final int SECOND_SIX_MONTH = 21;
    public static final int LAST_WEEK = 31;
    public static final int THIS_WEEK = 32;


    /**
     * The today range is fetched before the try, so an exception in a later helper still returns
     * today. CUSTOM (0) has no case and, like any unknown code, resolves to today's range.
     */
    public static Date[] getDateRange(int indexType) {
        Date[] dateRange;
        dateRange = DateTimeHelper.getToday();
        // One Calendar at the current time feeds the month, quarter, year and six-month helpers,
        // so each of them is measured from the moment of this call. The two six-month helpers take
        // the Calendar itself rather than its Date.
        Calendar calendar = Calendar.getInstance();
        try {
            switch (indexType) {
                case TODAY:
                    dateRange = DateTimeHelper.getToday();
                    break;
                case YESTERDAY:
                    dateRange = DateTimeHelper.getYesterday();
                    break;
                case THIS_MONTH:
                    dateRange = DateTimeHelper.getThisMonth(calendar.getTime());
                    break;
                case LAST_MONTH:
                    dateRange = DateTimeHelper.getLastMonth(calendar.getTime());
                    break;
                case THIS_QUARTER:
                    dateRange = DateTimeHelper.getThisQuarter(calendar.getTime());
                    break;
                case LAST_QUARTER:
                    dateRange = DateTimeHelper.getLastQuarter(calendar.getTime());
                    break;
                case THIS_YEAR:
                    dateRange = DateTimeHelper.getThisYear(calendar.getTime());
                    break;
                case LAST_YEAR:
                    dateRange = DateTimeHelper.getLastYear(calendar.getTime());
                    break;
                case FIRST_SIX_MONTH:
                    dateRange = DateTimeHelper.getSixMonthBefore(calendar);
                    break;
                case SECOND_SIX_MONTH:
                    dateRange = DateTimeHelper.getSixMonthAfter(calendar);
                    break;
                case LAST_WEEK:
                    dateRange = DateTimeHelper.getLastWeek();
                    break;
                case THIS_WEEK:
                    dateRange = DateTimeHelper.getThisWeek();
                    break;
                default:
                    dateRange = DateTimeHelper.getToday();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return dateRange;
    }

    /**
     * Full list of twelve options, starting with TODAY and ending with CUSTOM; YESTERDAY is left
     * out. Each entry is built with false as its third argument. A handled exception returns the
     * entries added before it.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(TODAY, getTextDisplay(context, TODAY), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_WEEK, getTextDisplay(context, THIS_WEEK), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_WEEK, getTextDisplay(context, LAST_WEEK), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_MONTH, getTextDisplay(context, THIS_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_MONTH, getTextDisplay(context, LAST_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_QUARTER, getTextDisplay(context, THIS_QUARTER), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_QUARTER, getTextDisplay(context, LAST_QUARTER), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_YEAR, getTextDisplay(context, THIS_YEAR), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_YEAR, getTextDisplay(context, LAST_YEAR), false));
            listDataBottomSheet.add(new ItemBottomSheet(FIRST_SIX_MONTH, getTextDisplay(context, FIRST_SIX_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(SECOND_SIX_MONTH, getTextDisplay(context, SECOND_SIX_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(CUSTOM, getTextDisplay(context, CUSTOM), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * The same eleven non-custom entries as getListItem, in the same order, without CUSTOM. Change
     * both lists together when adding a period.
     */
    public static List<ItemBottomSheet> getListItemNoCustom(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(TODAY, getTextDisplay(context, TODAY), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_WEEK, getTextDisplay(context, THIS_WEEK), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_WEEK, getTextDisplay(context, LAST_WEEK), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_MONTH, getTextDisplay(context, THIS_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_MONTH, getTextDisplay(context, LAST_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_QUARTER, getTextDisplay(context, THIS_QUARTER), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_QUARTER, getTextDisplay(context, LAST_QUARTER), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_YEAR, getTextDisplay(context, THIS_YEAR), false));
            listDataBottomSheet.add(new ItemBottomSheet(LAST_YEAR, getTextDisplay(context, LAST_YEAR), false));
            listDataBottomSheet.add(new ItemBottomSheet(FIRST_SIX_MONTH, getTextDisplay(context, FIRST_SIX_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(SECOND_SIX_MONTH, getTextDisplay(context, SECOND_SIX_MONTH), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * Five entries, one current period per unit from today to this year, with no previous periods.
     * Each of the five has its own case in getLastPeriod, so every option here has a defined prior
     * period.
     */
    public static List<ItemBottomSheet> getListItemOverView(Context context) {
        List<ItemBottomSheet> listDataBottomSheet = new ArrayList<>();
        try {
            listDataBottomSheet.add(new ItemBottomSheet(TODAY, getTextDisplay(context, TODAY), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_WEEK, getTextDisplay(context, THIS_WEEK), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_MONTH, getTextDisplay(context, THIS_MONTH), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_QUARTER, getTextDisplay(context, THIS_QUARTER), false));
            listDataBottomSheet.add(new ItemBottomSheet(THIS_YEAR, getTextDisplay(context, THIS_YEAR), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listDataBottomSheet;
    }

    /**
     * The custom label is both the initial value and the default, so CUSTOM, YESTERDAY and any
     * unknown code all read as custom. Example: 31 gives the last-week label, and 2 gives the
     * custom label.
     */
    public static String getTextDisplay(Context context, int indexType) {
        String textValue = context.getString(R.string.report_filter_time_custom);
        try {
            switch (indexType) {
                case TODAY:
                    textValue = context.getString(R.string.report_filter_time_today);
                    break;
                case THIS_MONTH:
                    textValue = context.getString(R.string.report_filter_time_this_month);
                    break;
                case LAST_MONTH:
                    textValue = context.getString(R.string.report_filter_time_last_month);
                    break;
                case THIS_QUARTER:
                    textValue = context.getString(R.string.report_filter_time_this_quarter);
                    break;
                case LAST_QUARTER:
                    textValue = context.getString(R.string.report_filter_time_last_quarter);
                    break;
                case THIS_YEAR:
                    textValue = context.getString(R.string.report_filter_time_this_year);
                    break;
                case LAST_YEAR:
                    textValue = context.getString(R.string.report_filter_time_last_year);
                    break;
                case FIRST_SIX_MONTH:
                    textValue = context.getString(R.string.report_filter_time_first_six_month);
                    break;
                case SECOND_SIX_MONTH:
                    textValue = context.getString(R.string.report_filter_time_second_six_month);
                    break;
                case LAST_WEEK:
                    textValue = context.getString(R.string.report_filter_time_last_week);
                    break;
                case THIS_WEEK:
                    textValue = context.getString(R.string.report_filter_time_this_week);
                    break;
                default:
                    textValue = context.getString(R.string.report_filter_time_custom);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textValue;
    }

    /**
     * Maps each current period to the one just before it; for example, THIS_QUARTER (26) becomes
     * LAST_QUARTER (27), which getDateRange then resolves. Every other code falls back to
     * LAST_MONTH (14), including previous periods, the six-month halves and CUSTOM. Unlike the
     * other methods this one has no try, and nothing in it calls out.
     */
    public static int getLastPeriod(int indexType) {
        int lastPeriodType;
        switch (indexType) {
            case TODAY:
                lastPeriodType = YESTERDAY;
                break;
            case THIS_MONTH:
                lastPeriodType = LAST_MONTH;
                break;
            case THIS_QUARTER:
                lastPeriodType = LAST_QUARTER;
                break;
            case THIS_WEEK:
                lastPeriodType = LAST_WEEK;
                break;
            case THIS_YEAR:
                lastPeriodType = LAST_YEAR;
                break;
            default:
                lastPeriodType = LAST_MONTH;
                break;
        }
        return lastPeriodType;
    }

    /**
     * Returns one shared previous-period label whatever period was chosen, so the text does not
     * show which prior range getLastPeriod picked.
     */
    public static String getTextDisplayLastPeriod(Context context) {
        return context.getString(R.string.report_filter_time_previous_period);
    }
}
