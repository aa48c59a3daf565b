/*
 * Holds one validation error read from JSON, where Gson maps the keys AdditionInfo, ErrorMessage
 * and ValidateType onto the fields. AdditionInfo stays a raw JsonObject tree, so callers read its
 * members by key. ValidateType is 0 when the key is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.model.error.convert;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DataAccountItem {
    @SerializedName("AdditionInfo")
    private JsonObject additionInfo;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("ValidateType")
    private int validateType;

    public JsonObject getAdditionInfo() {
        return additionInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setAdditionInfo(JsonObject additionInfo) {
        this.additionInfo = additionInfo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }
}
