/*
 * Applies a column's layout rules to a CurrencyEditText: a maximum input length, plus dash
 * handling for mobile-number fields.
 */
package vn.com.cyretro.amiscrmmisajsc.business;

import android.content.Context;
import android.text.InputFilter;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class ValidateBusiness {

    /**
     * Acts only when the column has a positive max length. Non-decimal columns get a LengthFilter
     * of that length, which replaces the view's existing filters. For Mobile columns, deleting
     * text strips every "-". Any other edit reformats the text with
     * ContextCommon.formatPhoneNumber under a filter two characters longer, so a limit of 10
     * becomes 12.
     */
    public static void validateLengthOfItem(ColumnItem columnItem, CurrencyEditText editText, boolean isDeletedText) {
        try {
            if (columnItem.getMaxLength() > 0) {
                if (!columnItem.isTypeControlDecimal()) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(columnItem.getMaxLength())});
                }

                if (isDeletedText
                ) {
                    if (columnItem.isTypeConTrol(TypeControl.Mobile)) {
                        editText.setText(editText.getText().toString().replaceAll("-", ""));
                    }
                } else {
                    if (columnItem.isTypeConTrol(TypeControl.Mobile)) {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(columnItem.getMaxLength() + 2)});
                        editText.setText(ContextCommon.formatPhoneNumber(editText.getText().toString()));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns true for every column and context.
     */
    public static boolean validateTypeControlOfItem(ColumnItem columnItem, Context context) {
        return true;
    }

}
