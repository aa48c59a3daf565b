/*
 * Pairs a field name with the text shown for it. The no-argument constructor leaves both null for
 * the setters to fill, and the two-argument constructor takes the field name first, then the
 * display text.
 */
package vn.com.cyretro.amiscrmmisajsc.model.setting;

public class SmartViewObject {
    private String DisplayText;
    private String FieldName;

    public SmartViewObject() {
    }

    public SmartViewObject(String fieldName, String displayText) {
        this.FieldName = fieldName;
        this.DisplayText = displayText;
    }

    public String getDisplayText() {
        return this.DisplayText;
    }

    public String getFieldName() {
        return this.FieldName;
    }

    public void setDisplayText(String displayText) {
        this.DisplayText = displayText;
    }

    public void setFieldName(String fieldName) {
        this.FieldName = fieldName;
    }
}
