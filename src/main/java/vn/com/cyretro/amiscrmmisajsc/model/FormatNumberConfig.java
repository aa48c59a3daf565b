/*
 * Holds a digit count together with a TypeControl code. OptionFormatNumberForAllUsers keeps a list
 * of these as its IndividualSeparator entries.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class FormatNumberConfig {
    private int Digit;
    private int TypeControl;

    public int getDigit() {
        return Digit;
    }

    public int getTypeControl() {
        return TypeControl;
    }

    public void setDigit(int digit) {
        Digit = digit;
    }

    public void setTypeControl(int typeControl) {
        TypeControl = typeControl;
    }
}
