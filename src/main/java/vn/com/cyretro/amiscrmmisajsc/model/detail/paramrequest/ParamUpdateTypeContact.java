/*
 * Holds an account ID and a mapping ID plus two lists of field names, one to add and one to
 * remove, which Gson writes under snake_case keys such as field_name_remove.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamUpdateTypeContact {
    @SerializedName("field_name")
    private List<String> fieldName;
    @SerializedName("field_name_remove")
    private List<String> fieldNameRemove;
    @SerializedName("mapping_id")
    private Integer mappingId;
    @SerializedName("account_id")
    private Integer accountId;

    /**
     * Arguments come in a different order from the field declarations: accountId first, then
     * mappingId, then the add list and the remove list. The lists are kept as passed, not copied,
     * so a caller's later edits change what gets serialized.
     */
    public ParamUpdateTypeContact(Integer accountId, Integer mappingId, List<String> fieldName, List<String> fieldNameRemove) {
        this.accountId = accountId;
        this.mappingId = mappingId;
        this.fieldName = fieldName;
        this.fieldNameRemove = fieldNameRemove;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public List<String> getFieldName() {
        return fieldName;
    }

    public List<String> getFieldNameRemove() {
        return fieldNameRemove;
    }

    public Integer getMappingId() {
        return mappingId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setFieldName(List<String> fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldNameRemove(List<String> fieldNameRemove) {
        this.fieldNameRemove = fieldNameRemove;
    }

    public void setMappingId(Integer mappingId) {
        this.mappingId = mappingId;
    }
}
