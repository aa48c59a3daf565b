package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a record detail: the record as a JSON object, or the validation errors.
 */
public class ResponseDetailItemObject {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Code")
    private int code;
    @SerializedName("Data")
    private JsonObject data;
    @SerializedName("ValidateInfo")
    private List<ValidateInfo> validateInfo;

    /**
     * Same rule as ResponseAPI.isSuccessApi: success and code 200.
     */
    public boolean isSuccessAPI() {
        return success && code == 200;
    }

    public int getCode() {
        return code;
    }

    public JsonObject getData() {
        return data;
    }

    public List<ValidateInfo> getValidateInfo() {
        return validateInfo;
    }

    /**
     * The first validation message, as ResponseAPI.getError gives it; null when there is none.
     */
    public String getError() {
        return validateInfo != null && !validateInfo.isEmpty() ? validateInfo.get(0).errorMessage : null;
    }

    public static class ValidateInfo {
        @SerializedName("Code")
        public String code;
        @SerializedName("ErrorMessage")
        public String errorMessage;
    }
}
