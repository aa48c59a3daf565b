/*
 * Pairs a field name with an untyped Object value. The capitalised field names are kept as they
 * stand, and both values can be replaced after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class CalculateCustomFormulaParamEntity {
    private String FieldName;
    private Object Value;

    public CalculateCustomFormulaParamEntity(String fieldName, Object value) {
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
