/*
 * Wraps the reply to an owner lookup as Gson parses it: a success flag and code, the server time
 * string, a total count, validation entries and the single OwnerData record. getData returns null
 * when the Data key is absent, so check it along with isSuccess before reading owner fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model.owner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * class được trả về sau khi lấy thông tin owner
 */
public class OwnerResponse{
    @SerializedName("Code")
    private int code;
    @SerializedName("Data")
    private OwnerData data;
    @SerializedName("ServerTime")
    private String serverTime;
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Total")
    private int total;
    /**
     * Typed as List<Object>, so Gson fills it with generic maps, lists, strings and numbers rather
     * than a specific class.
     */
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;

    public int getCode() {
        return code;
    }

    public OwnerData getData() {
        return data;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getTotal() {
        return total;
    }

    public List<Object> getValidateInfo() {
        return validateInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(OwnerData data) {
        this.data = data;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
