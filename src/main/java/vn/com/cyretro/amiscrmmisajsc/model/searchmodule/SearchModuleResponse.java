/*
 * Models the top-level search response that Gson fills from the keys in the SerializedName
 * annotations: a success flag, a code, an error string, server time, a total count, validation
 * info and a nested Data object. Records and permissions sit one level down in Data, so reaching
 * them goes through getData. Gson leaves getData null when the Data key is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.model.searchmodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModuleResponse {
    @SerializedName("Code")
    private int code;
    @SerializedName("Data")
    private Data data;
    @SerializedName("Error")
    private String error;
    @SerializedName("FromELTS")
    private boolean fromELTS;
    @SerializedName("ServerTime")
    private String serverTime;
    @SerializedName("Success")
    private boolean success;
    /**
     * Read from its own Total key, separately from the records in Data, so it need not equal the
     * number of records returned.
     */
    @SerializedName("Total")
    private int total;
    /**
     * The element type is Object, so Gson fills each entry with its plain mapping of the JSON
     * value: a map, list, string, number or boolean.
     */
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;

    public int getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public String getServerTime() {
        return this.serverTime;
    }

    public int getTotal() {
        return this.total;
    }

    public List<Object> getValidateInfo() {
        return this.validateInfo;
    }

    public boolean isFromELTS() {
        return this.fromELTS;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFromELTS(boolean fromELTS) {
        this.fromELTS = fromELTS;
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
