/*
 * Wraps the result of an ungrouped list call in the same way as ResponseCommonListObject, except
 * that Data maps to DataCommonListNotGroup, whose ListData is a flat list of rows.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.annotations.SerializedName;

public class ResponseCommonListObjectNotGroup {
    @SerializedName("Code")
    private int code;
    /**
     * Null when the response has no Data key; code stays 0 and success stays false when their keys
     * are absent.
     */
    @SerializedName("Data")
    private DataCommonListNotGroup data;
    @SerializedName("Error")
    private String error;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataCommonListNotGroup getData() {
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

    public void setData(DataCommonListNotGroup data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
