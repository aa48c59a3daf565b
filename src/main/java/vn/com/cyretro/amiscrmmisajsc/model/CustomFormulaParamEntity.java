/*
 * Pairs a field name with a value, and both can be replaced later through the setters. The value
 * is held as Object, so callers must cast it back to the type they stored.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class CustomFormulaParamEntity {
    private String FieldName;
    private Object Value;

    public CustomFormulaParamEntity(String fieldName, Object value) {
        FieldName = fieldName;
        Value = value;
    }

    public String getFieldName() {
        return FieldName;
    }

    public Object getValue() {
        return Value;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setValue(Object value) {
        Value = value;
    }
}
