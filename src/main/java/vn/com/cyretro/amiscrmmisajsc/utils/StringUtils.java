/*
 * Static helpers that round doubles to a set number of decimal places, read typed values from a
 * Gson JsonObject with defaults for absent or JSON-null keys, and turn a form field's stored value
 * into display text. Integer reads remove the app-wide group separator before parsing; that
 * separator comes from MSApplication's global separator, with "." as the fallback. The two
 * showValueByTypeControl overloads switch on the TypeControl code and, for money and computed
 * fields, on an EResultType name. Precision comes from MISACommon's per-type number config, or
 * from the column's decimal length when that config is -1. checkNullOrEmptyString is the guard
 * used throughout, and it returns true only for strings that have content.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.jsoup.helper.StringUtil;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.GlobalSeparator;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class StringUtils {

    /**
     * Rounds input to isDecimalPlace digits and drops trailing zeros, e.g. 1.2500 with 3 places
     * gives "1.250", then 1.25; a null input yields 0.0.
     */
    @SuppressWarnings({"NewApi"})
    public static double convertDoubleToDecimal(int isDecimalPlace, Double input) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (input != null) {
            // String.format follows the default locale, which may write a comma as the decimal
            // mark ("1,250"), so commas become dots before BigDecimal parses the text. %f adds no
            // grouping here, so the only comma is the decimal mark.
            String value = String.format("%." + isDecimalPlace + "f", input).replaceAll("[,]", ".");
            bigDecimal = new BigDecimal(value).stripTrailingZeros();
            return bigDecimal.doubleValue();
        }
        return bigDecimal.doubleValue();
    }

    /**
     * Same rounding as convertDoubleToDecimal but returns text; a null input gives "0".
     */
    @SuppressWarnings({"NewApi"})
    public static String convertDoubleToString(int isDecimalPlace, Double input) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (input != null) {
            String value = String.format("%." + isDecimalPlace + "f", input).replaceAll("[,]", ".");
            bigDecimal = new BigDecimal(value).stripTrailingZeros();
            // toPlainString is needed because stripTrailingZeros turns 100.00 into 1E+2, which
            // toString would print in exponent form; here it prints "100".
            return String.valueOf(bigDecimal.toPlainString());
        }
        return String.valueOf(bigDecimal.toString());
    }

    /**
     * Removes every group separator and parses the rest, e.g. "1.234.567" split on the escaped
     * "\\." gives 1234567. groupSeparator is a regular expression, so callers pass it already
     * escaped. Any exception, including one from a null input, is logged and 0 is returned.
     */
    private static Integer getAsIntFromString(String input, String groupSeparator) {
        try {
            List<String> stringList = Arrays.asList(input.split(groupSeparator));
            String temp = "";
            // Joining with the empty string glues the digit groups back together without the
            // separator.
            temp = StringUtil.join(stringList, temp);
            return ContextCommon.parseInt(temp, 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0;
        }
    }

    /**
     * Returns false when the key is absent or JSON null; jsonObject itself must not be null.
     */
    public static boolean getBooleanValue(JsonObject jsonObject, String key) {
        boolean is = false;
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            is = jsonObject.get(key).getAsBoolean();
        }
        return is;
    }

    /**
     * Absent or JSON-null keys give 0.0, whereas getFloatValue and getLongValue give null.
     */
    @SuppressWarnings({"NewApi"})
    public static Double getDoubleValue(JsonObject jsonObject, String key) {
        Double value = BigDecimal.ZERO.doubleValue();
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            value = jsonObject.get(key).getAsDouble();
        }
        return value;
    }

    /**
     * Returns null rather than 0 when the key is absent or JSON null, so callers must check before
     * unboxing.
     */
    public static Float getFloatValue(JsonObject jsonObject, String key) {
        Float value = null;
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            value = jsonObject.get(key).getAsFloat();
        }
        return value;
    }

    /**
     * Reads an int that may arrive as grouped text such as "1.500", which gives 1500; absent or
     * JSON-null keys give 0.
     */
    @SuppressWarnings({"NewApi"})
    public static Integer getIntValue(JsonObject jsonObject, String key) {
        Integer value = 0;
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            String groupSeparatorText = ".";
            try {
                // If the global separator cannot be read, the failure is logged and "." stays as
                // the separator.
                groupSeparatorText = MSApplication.Companion.getGlobalSeparator().getGroupSeparatorText();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // Only text containing the separator goes through the string path; plain numbers use
            // Gson's getAsInt directly.
            if (jsonObject.get(key).getAsString().contains(groupSeparatorText)) {
                // The backslash makes a one-character separator literal for String.split, which
                // takes a regular expression. An unescaped "." would match every character and
                // leave nothing to parse.
                groupSeparatorText = "\\" + groupSeparatorText;
                value = getAsIntFromString(jsonObject.get(key).getAsString(), groupSeparatorText);
            } else {
                value = jsonObject.get(key).getAsInt();
            }
        }
        return value;
    }

    /**
     * Parses grouped integer text such as "12.345" to 12345 using the app's group separator; any
     * failure returns 0 through getAsIntFromString.
     */
    public static Integer getIntValue(String input) {
        String groupSeparatorText = ".";
        try {
            groupSeparatorText = MSApplication.Companion.getGlobalSeparator().getGroupSeparatorText();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // The separator is escaped even when the text has no separator; split then returns the
        // whole string unchanged.
        groupSeparatorText = "\\" + groupSeparatorText;
        return getAsIntFromString(input, groupSeparatorText);
    }

    public static Long getLongValue(JsonObject jsonObject, String key) {
        Long value = null;
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            value = jsonObject.get(key).getAsLong();
        }
        return value;
    }

    /**
     * Returns the trimmed string, or "" when key has no content, jsonObject is null, or the key is
     * absent or JSON null.
     */
    public static String getStringValue(JsonObject jsonObject, String key) {
        String value = "";
        if (StringUtils.checkNullOrEmptyString(key) && jsonObject != null && jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            value = jsonObject.get(key).getAsString().trim();
        }
        return value;
    }

    /**
     * Builds display text for a ColumnItem. A value that is null, blank or the literal "null"
     * gives "". Otherwise the TypeControl code picks the formatter, and for money and computed
     * types the column's result type can override that choice. formView only matters for datetime
     * result types: the view form puts the time first, and other forms add seconds.
     */
    public static String showValueByTypeControl(Context context, ColumnItem columnItem, int formView) {
        String result = "";
        if (checkNullOrEmptyString(columnItem.getValueShow())) {
            switch (columnItem.getTypeControl()) {
                case TypeControl.Number:
                    try {
                        if (columnItem.getValueShow() == null) return "";
                        // The decimal symbol starts from this locale's DecimalFormatSymbols and is
                        // replaced by the first character of the configured radix point text when
                        // one is set.
                        Locale locale = new Locale("vn", "VN");
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                        GlobalSeparator globalSeparator = MSApplication.Companion.getGlobalSeparator();
                        char decimalSymbol = symbols.getDecimalSeparator();
                        if (globalSeparator != null) {
                            String radixText = globalSeparator.getRadixPointText();
                            if (!MISACommon.isNullOrEmpty(radixText)) {
                                decimalSymbol = radixText.charAt(0);
                            }
                        }
                        // Formats with the Money precision when one is configured, otherwise with
                        // the column's decimal length. It then splits on the decimal symbol and
                        // joins with nothing, which removes every occurrence of that symbol.
                        // Pattern.quote keeps a "." symbol from acting as a regex wildcard.
                        result = ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : columnItem.getDecimalLength());
                        result = StringUtil.join(Arrays.asList(result.split(Pattern.quote(String.valueOf(decimalSymbol)))), "");
                    } catch (Exception e) {
                        // On any failure the raw stored value is shown instead.
                        MISACommon.handleException(e);
                        result = columnItem.getValueShow();
                    }
                    break;
                case TypeControl.Decimals:
                    result = ContextCommon.removeZerosInDecimal(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength());
                    break;
                case TypeControl.Percent:
                    // Rounds to the configured Percent precision, turns a locale comma into a dot,
                    // and strips trailing zeros before the value goes into the percent format
                    // string. For example, "12.5" at 2 places gives "12.50", then "12.5".
                    String valueStr = String.format("%." + (MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength()) + "f", ContextCommon.parseDouble(columnItem.getValueShow()));
                    String percentStr = new BigDecimal(valueStr.replaceAll("[,]", ".")).stripTrailingZeros().toPlainString();
                    result = context.getString(R.string.format_percent, percentStr);
                    break;
                case TypeControl.Formula:
                case TypeControl.Aggregate:
                    // The result type is an EResultType constant name; an unknown name is logged
                    // and treated as string, which shows the raw value.
                    if (checkNullOrEmptyString(columnItem.getResultType())) {
                        EFieldName.EResultType resultType = null;
                        try {
                            resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case date:
                                result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                                break;
                            case datetime:
                                if (formView == Permission.EnumFormView.view.getValue()) {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "HH:mm dd/MM/yyyy");
                                } else {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy HH:mm:ss");
                                }
                                break;
                            // Currency-like results use the Money precision inside the money
                            // format string; decimal results use the Decimals precision without
                            // that string.
                            case currency:
                            case unitprice:
                            case currencyprice:
                                result = columnItem.getValueShow() == null ? "" : context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : columnItem.getDecimalLength()));
                                break;
                            case decimal:
                                result = columnItem.getValueShow() == null ? "" : ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : columnItem.getDecimalLength());
                                break;
                            default:
                                result = columnItem.getValueShow() == null ? "" : columnItem.getValueShow();
                                break;
                        }
                    } else {
                        // With no result type the value is treated as money, using the precision
                        // configured for the column's own control type.
                        result = context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength()));
                    }
                    break;
                case TypeControl.Time:
                    // The stored value is parsed as an integer before being turned into time text.
                    result = DateTimeUtils.convertNumbertToTimeFormat(context, ContextCommon.parseInt(columnItem.getValueShow()));
                    break;
                // Same result-type handling as Formula and Aggregate, with two differences.
                // Currency results use this control type's own precision, and decimal results use
                // formatNumber with no explicit precision.
                case TypeControl.Money:
                case TypeControl.UnitPriceValue1:
                case TypeControl.UnitPriceValue2:
                    if (checkNullOrEmptyString(columnItem.getResultType())) {
                        EFieldName.EResultType resultType = null;
                        try {
                            resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case date:
                                result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                                break;
                            case datetime:
                                if (formView == Permission.EnumFormView.view.getValue()) {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "HH:mm dd/MM/yyyy");
                                } else {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy HH:mm:ss");
                                }
                                break;
                            case currency:
                            case unitprice:
                            case currencyprice:
                                result = columnItem.getValueShow() == null ? "" : context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength()));
                                break;
                            case decimal:
                                result = columnItem.getValueShow() == null ? "" : ContextCommon.formatNumber(ContextCommon.parseDouble(columnItem.getValueShow()));
                                break;
                            default:
                                result = columnItem.getValueShow() == null ? "" : columnItem.getValueShow();
                                break;
                        }
                    } else {
                        result = context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(columnItem.getValueShow()), MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength()));
                    }
                    break;
                case TypeControl.Date:
                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                    break;
                case TypeControl.DateTime:
                    // DateTime fields show the time only when the column is set to show it;
                    // formView plays no part here.
                    if (columnItem.isShowTime()) {
                        result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "HH:mm dd/MM/yyyy");
                    } else {
                        result = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                    }
                    break;
                case TypeControl.CheckBox:
                    // Only the exact, case-sensitive text "true" counts as checked; "True" or "1"
                    // show the unchecked text.
                    if (columnItem.getValueShow().equals("true")) {
                        result = context.getString(R.string.is_public_true);
                    } else {
                        result = context.getString(R.string.is_public_false);
                    }
                    break;
                case TypeControl.Mobile:
                    result = ContextCommon.formatPhoneNumber(columnItem.getValueShow());
                    break;
                // Any other control type shows the stored value as is.
                default:
                    result = columnItem.getValueShow();
                    break;
            }
        }
        return result;
    }

    /**
     * Does the same job as the ColumnItem overload but takes loose values and follows different
     * rules. Decimals and Percent use String.format in the default locale with decimalLength and
     * keep trailing zeros. Money and computed types share one branch. DateTime always uses HH:mm
     * dd/MM/yyyy, whatever formView is.
     */
    public static String showValueByTypeControl(Context context, String valueShow, int typeControl, String resultType, int decimalLength, int formView) {
        String result = "";
        if (checkNullOrEmptyString(valueShow)) {
            switch (typeControl) {
                case TypeControl.Decimals:
                    result = String.format("%." + decimalLength + "f", ContextCommon.parseDouble(valueShow));
                    break;
                case TypeControl.Percent:
                    String value = String.format("%." + decimalLength + "f", ContextCommon.parseDouble(valueShow));
                    result = context.getString(R.string.format_percent, value);
                    break;
                case TypeControl.Money:
                case TypeControl.Formula:
                case TypeControl.Aggregate:
                case TypeControl.UnitPriceValue1:
                case TypeControl.UnitPriceValue2:
                    if (checkNullOrEmptyString(resultType)) {
                        // There is no try here, so a resultType that is not an EResultType name
                        // throws IllegalArgumentException to the caller.
                        EFieldName.EResultType resultType1 = EFieldName.EResultType.valueOf(resultType);
                        switch (resultType1) {
                            case date:
                                result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "dd/MM/yyyy");
                                break;
                            case datetime:
                                if (formView == Permission.EnumFormView.view.getValue()) {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "HH:mm dd/MM/yyyy");
                                } else {
                                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "dd/MM/yyyy HH:mm:ss");
                                }
                                break;
                            case currency:
                                // Currency and the default branch both call formatMoneyNumber
                                // without a precision argument.
                                result = valueShow == null ? "" : context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(valueShow)));
                                break;
                            case decimal:
                                result = valueShow == null ? "" : ContextCommon.formatNumber(ContextCommon.parseDouble(valueShow));
                                break;
                            default:
                                result = context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(valueShow)));
                                break;
                        }
                    } else {
                        result = context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(ContextCommon.parseDouble(valueShow)));
                    }
                    break;
                case TypeControl.Date:
                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "dd/MM/yyyy");
                    break;
                case TypeControl.DateTime:
                    if (formView == Permission.EnumFormView.view.getValue()) {
                        result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "HH:mm dd/MM/yyyy");
                    } else {
                        result = DateTimeUtils.convertServerDateTimeToOtherFormat(valueShow, "HH:mm dd/MM/yyyy");
                    }
                    break;
                case TypeControl.CheckBox:
                    if (valueShow.equals("true")) {
                        result = context.getString(R.string.is_public_true);
                    } else {
                        result = context.getString(R.string.is_public_false);
                    }

                    break;
                case TypeControl.Mobile:
                    result = ContextCommon.formatPhoneNumber(valueShow);
                    break;
                default:
                    result = valueShow;
                    break;
            }
        }
        return result;
    }

    /**
     * True only for a non-null string that is not blank after trimming and is not the literal
     * "null"; the check is case-sensitive, so "NULL" counts as content.
     */
    public static boolean checkNullOrEmptyString(String str) {
        return str != null && !str.trim().isEmpty() && !str.equals("") && !str.equals("null");
    }
}
