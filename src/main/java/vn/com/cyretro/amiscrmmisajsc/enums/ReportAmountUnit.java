/*
 * Converts report amounts into million or billion units, picks a unit from an amount's size, and
 * maps unit codes to localized labels. Unit codes are the int constants MILLION 0, BILLION 1 and
 * VND 2; each label method has its own fallback for unknown codes.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;

public class ReportAmountUnit {
    public static final int MILLION = 0;
    public static final int BILLION = 1;
    public static final int VND = 2;


    /**
     * Divides by the unit size, then rounds through ContextCommon.roundMoney with decimal:
     * 2,500,000 in MILLION becomes 2.5 before rounding, while VND and unknown codes are rounded
     * unchanged.
     */
    public static double getAmountByUnit(int mReportAmountUnit, double revenue, int decimal) {
        switch (mReportAmountUnit) {
            case ReportAmountUnit.MILLION:
                revenue = ContextCommon.roundMoney(revenue / 1000000, decimal);
                break;
            case ReportAmountUnit.BILLION:
                revenue = ContextCommon.roundMoney(revenue / 1000000000, decimal);
                break;
            default:
                revenue = ContextCommon.roundMoney(revenue, decimal);
                break;
        }
        return revenue;
    }

    public static String getUnitName(Context context, int reportAmountUnit) {
        switch (reportAmountUnit) {
            case ReportAmountUnit.BILLION:
                return context.getString(R.string.report_unit_bil);
            case ReportAmountUnit.VND:
                return context.getString(R.string.report_unit_vnd);
            // Unknown codes, like MILLION itself, get the short million label.
            default:
                return context.getString(R.string.report_unit_mil);
        }
    }

    public static String getUnitNameFull(Context context, int reportAmountUnit) {
        switch (reportAmountUnit) {
            case ReportAmountUnit.BILLION:
                return context.getString(R.string.report_unit_bil);
            case ReportAmountUnit.VND:
                return context.getString(R.string.report_unit_vnd);
            default:
                return context.getString(R.string.report_unit_mil_full);
        }
    }

    /**
     * Unlike the other label methods, unknown codes fall back to the VND label here.
     */
    public static String getUnitNameOtherType(Context context, int reportAmountUnit) {
        switch (reportAmountUnit) {
            case ReportAmountUnit.MILLION:
                return context.getString(R.string.report_unit_mil_other_type);
            case ReportAmountUnit.BILLION:
                return context.getString(R.string.report_unit_bil);
            default:
                return context.getString(R.string.report_unit_vnd);
        }
    }

    /**
     * Takes an amount already in millions and never returns VND: 1500 gives BILLION, 999.9 gives
     * MILLION.
     */
    public static int getUnitFromMilAmount(final double mMilAmount) {
        if (mMilAmount >= 1000) {
            return BILLION;
        } else {
            return MILLION;
        }
    }


    /**
     * Takes a raw amount: 2,000,000,000 gives BILLION, 5,000,000 gives MILLION, and 999,999 or any
     * negative amount gives VND.
     */
    public static int getUnitFromVNDAmount(final double mAmount) {
        if (mAmount >= 1000000000) {
            return BILLION;
        } else if (mAmount >= 1000000) {
            return MILLION;
        } else {
            return VND;
        }
    }
}
