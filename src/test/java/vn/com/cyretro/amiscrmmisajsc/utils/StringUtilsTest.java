/*
 * Checks the text that StringUtils.showValueByTypeControl gives a ColumnItem for several type
 * controls, and the value a formula field computes from a record. forgetFormatSettings runs before
 * and after each test and clears the global separator and the per-type formats kept in
 * MSApplication.Companion. The defaults therefore apply unless a test installs company settings,
 * and none carry over to other tests.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.model.OptionFormatNumberForAllUsers;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

/**
 * A record's field values as the detail and list screens show them, by the field's type control.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetFormatSettings() {
        MSApplication.Companion.setGlobalSeparator(null);
        MSApplication.Companion.getListFormatNumber().clear();
    }

    /**
     * Builds an item with showTime on and renders it in view mode, so only the type control,
     * result type, decimal length and raw value vary.
     */
    private String show(int typeControl, String resultType, int decimalLength, String value) {
        ColumnItem item = new ColumnItem();
        item.setTypeControl(typeControl);
        item.setResultType(resultType);
        item.setDecimalLength(decimalLength);
        item.setValueShow(value);
        item.setShowTime(true);
        return StringUtils.showValueByTypeControl(context, item, Permission.EnumFormView.view.getValue());
    }

    /** A formula's field left empty in the record counts as zero, and the rest still adds up. */
    @Test
    public void aFormulaWithAnEmptyFieldCountsItAsZero() {
        ColumnItem item = new ColumnItem();
        item.setTypeControl(19);
        item.setFieldName("Total");
        item.setFormulaContent("${Amount}+${Discount}");
        // The record has Amount 2 and a null Discount. The formula gives 2 + 0, shown as "2.0".
        item.addValueToCellDetail(JsonParser.parseString("{\"Amount\": 2, \"Discount\": null}").getAsJsonObject());
        assertEquals("2.0", item.getValueShow());
    }

    @Test
    public void numbersDatesAndPhonesAreShownInTheAppsFormat() {
        // Default format for type 11 with 2 decimals: 1234567.891 becomes "1.234.567,89 VND", with
        // dot groups, a comma decimal point and rounding to 2 digits.
        assertEquals("1.234.567,89 VND", show(11, null, 2, "1234567.891"));
        // Type 12 with 3 decimals shows "12.50" as "12,5", so trailing zeros are dropped. The
        // percentage of type 13 still uses a dot.
        assertEquals("12,5", show(12, null, 3, "12.50"));
        assertEquals("12.5%", show(13, null, 2, "12.5"));
        // Type 7 shows the date only as day/month/year, while type 8 puts the hour and minute
        // before it. Type 4 regroups the digits 3-4-3. The text "null" is shown as empty.
        assertEquals("01/05/2024", show(7, null, 0, "2024-05-01T10:20:30"));
        assertEquals("10:20 01/05/2024", show(8, null, 0, "2024-05-01T10:20:30"));
        assertEquals("091-2345-678", show(4, null, 0, "0912 345 678"));
        assertEquals("", show(11, null, 2, "null"));
    }

    /**
     * The company's number format, as MainPresenter.callServiceGetFormatNumberConfig stores it.
     */
    @Test
    public void theCompanysSeparatorsAndDigitsReplaceTheDefaults() {
        // The JSON has the shape of the company number format settings, parsed into the same
        // model.
        OptionFormatNumberForAllUsers options = GsonHelper.getInstance().fromJson("{\"GlobalSeparator\":"
                + "{\"GroupSeparatorText\":\",\",\"RadixPointText\":\".\"},"
                + "\"IndividualSeparator\":[{\"TypeControl\":11,\"Digit\":0},{\"TypeControl\":12,\"Digit\":1}]}",
                OptionFormatNumberForAllUsers.class);
        MSApplication.Companion.getListFormatNumber().addAll(options.getIndividualSeparator());
        MSApplication.Companion.setGlobalSeparator(options.getGlobalSeparator());

        // Digit 0 for type 11 overrides the item's decimal length of 2, so 1234567.891 rounds to
        // 1,234,568. Digit 1 for type 12 turns 1234.56 into 1,234.6. Both use the company's
        // separators.
        assertEquals("1,234,568 VND", show(11, null, 2, "1234567.891"));
        assertEquals("1,234.6", show(12, null, 3, "1234.56"));
    }

    @Test
    public void aWholeNumberKeepsItsDigits() {
        // A type 9 whole number is shown without any group separator.
        assertEquals("1234", show(9, null, 0, "1234"));
    }

    @Test
    public void aDateTimeResultOutsideTheViewShowsTheAfternoonHour() {
        ColumnItem item = new ColumnItem();
        item.setTypeControl(19);
        item.setResultType("datetime");
        item.setValueShow("2024-05-01T14:20:30");
        // In edit mode, a datetime result keeps the 24-hour time with seconds after the date, so
        // 14:20 stays 14 rather than 2.
        assertEquals("01/05/2024 14:20:30", StringUtils.showValueByTypeControl(context, item, Permission.EnumFormView.edit.getValue()));
    }
}
