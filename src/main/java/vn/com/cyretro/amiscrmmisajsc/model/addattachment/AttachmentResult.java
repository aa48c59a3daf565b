/*
 * Wraps a server response: Gson fills the Data list of AttachmentItem records together with the
 * Code, Error and Success keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.addattachment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttachmentResult {
    /**
     * Remains null when the JSON has no Data key, since no initializer assigns it.
     */
    @SerializedName("Data")
    private List<AttachmentItem> data;

    @SerializedName("Code")
    private int code;

    @SerializedName("Error")
    private String error;

    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<AttachmentItem> getData() {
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

    public void setData(List<AttachmentItem> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
