/*
 * Holds the filter value entered for one ItemFieldObject: three string forms plus two untyped
 * slots, value1 and value2, which a caller must cast back to whatever it stored. The class has no
 * annotations, so any Gson mapping uses the Java field names.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

public class ValueFilterObject {
    private String value;
    private String valueDisplay;
    private String valueText;
    private Object value1;
    private Object value2;

    public String getValue() {
        return value;
    }

    public Object getValue1() {
        return value1;
    }
    public Object getValue2() {
        return value2;
    }
    public String getValueDisplay() {
        return valueDisplay;
    }
    public String getValueText() {
        return valueText;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue1(Object value1) {
        this.value1 = value1;
    }

    public void setValue2(Object value2) {
        this.value2 = value2;
    }

    public void setValueDisplay(String valueDisplay) {
        this.valueDisplay = valueDisplay;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
