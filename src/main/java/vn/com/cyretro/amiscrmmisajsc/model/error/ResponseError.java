package vn.com.cyretro.amiscrmmisajsc.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * One validation error of a save: the message and, in AdditionInfo, the field it is about.
 */
public class ResponseError {
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("AdditionInfo")
    private AdditionInfo additionInfo;

    public String getErrorMessage() {
        return errorMessage;
    }

    public AdditionInfo getAdditionInfo() {
        return additionInfo;
    }

    public static class AdditionInfo {
        @SerializedName("FieldName")
        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }
    }
}
