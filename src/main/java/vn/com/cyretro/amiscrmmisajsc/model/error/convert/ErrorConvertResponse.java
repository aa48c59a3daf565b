/*
 * Reads the same three JSON keys as DataAccountItem, but AdditionInfo is typed as a plain Object
 * instead of a JsonObject.
 */
package vn.com.cyretro.amiscrmmisajsc.model.error.convert;

import com.google.gson.annotations.SerializedName;

public class ErrorConvertResponse {
    @SerializedName("AdditionInfo")
    private Object additionInfo;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("ValidateType")
    private int validateType;

    public Object getAdditionInfo() {
        return additionInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setAdditionInfo(Object additionInfo) {
        this.additionInfo = additionInfo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }
}
