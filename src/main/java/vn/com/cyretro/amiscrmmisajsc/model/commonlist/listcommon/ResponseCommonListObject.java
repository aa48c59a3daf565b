/*
 * Wraps the result of a grouped list call: the Success flag, a numeric Code and an Error string
 * surround the DataCommonList payload, which is reached through getData.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.annotations.SerializedName;

public class ResponseCommonListObject {
    @SerializedName("Code")
    private int code;
    /**
     * Null when the response carries no Data key; success defaults to false if Success is missing.
     */
    @SerializedName("Data")
    private DataCommonList data;
    @SerializedName("Error")
    private String error;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataCommonList getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataCommonList data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
