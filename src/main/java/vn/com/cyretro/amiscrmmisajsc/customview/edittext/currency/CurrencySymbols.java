/*
 * Public static currency symbol strings keyed by country name. VIETNAM matches the default unit in
 * CurrencyEditText, and NONE is empty for no symbol.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency;

/**
 * List of currency symbols
 */

public class CurrencySymbols {
    public static String VIETNAM = "đ";
    public static String NONE = "";
    public static String USA = "$";
    public static String UK = "£";
    public static String INDIA = "₹";
    public static String INDONESIA = "Rp";
    public static String PAKISTAN = "₨";
    public static String MALAYSIA = "RM";
    public static String SRILANKA = "Rs";
    public static String PHILIPPINES = "₱";
}
