/*
 * Holds number-format settings: a digit count, a group separator and a radix point each as an int
 * code plus display text, and a type control code with its text. Only getGroupSeparatorText adds
 * logic; every other member reads or writes its field directly.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class GlobalSeparator {
    private int Digit;
    private int GroupSeparator;
    private String GroupSeparatorText;
    private int RadixPoint;
    private String RadixPointText;
    private int TypeControl;
    private String TypeControlText;

    public int getDigit() {
        return Digit;
    }

    public int getGroupSeparator() {
        return GroupSeparator;
    }

    // Falls back to "." when no group separator is set
    public String getGroupSeparatorText() {
        // Only null triggers the fallback; an empty string is returned as it is. The field itself
        // stays null, so the default is applied again on each read.
        if (GroupSeparatorText == null) {
            return ".";
        } else {
            return GroupSeparatorText;
        }
    }

    public int getRadixPoint() {
        return RadixPoint;
    }

    /**
     * There is no fallback here, unlike the group separator text. An unset radix point text comes
     * back as null.
     */
    public String getRadixPointText() {
        return RadixPointText;
    }

    public int getTypeControl() {
        return TypeControl;
    }

    public String getTypeControlText() {
        return TypeControlText;
    }

    public void setDigit(int digit) {
        Digit = digit;
    }

    public void setGroupSeparator(int groupSeparator) {
        GroupSeparator = groupSeparator;
    }

    /**
     * Passing null is allowed, and the getter then reports the "." default instead.
     */
    public void setGroupSeparatorText(String groupSeparatorText) {
        GroupSeparatorText = groupSeparatorText;
    }

    public void setRadixPoint(int radixPoint) {
        RadixPoint = radixPoint;
    }

    public void setRadixPointText(String radixPointText) {
        RadixPointText = radixPointText;
    }

    public void setTypeControl(int typeControl) {
        TypeControl = typeControl;
    }

    public void setTypeControlText(String typeControlText) {
        TypeControlText = typeControlText;
    }
}
