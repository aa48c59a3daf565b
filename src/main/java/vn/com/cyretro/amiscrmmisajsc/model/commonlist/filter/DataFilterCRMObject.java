/*
 * Response envelope whose Data key is kept as a raw Gson JsonObject instead of a typed model, so
 * callers read its members themselves; Code and Success sit beside it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class DataFilterCRMObject {
    @SerializedName("Data")
    private JsonObject data;

    @SerializedName("Code")
    private int code;

    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public JsonObject getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
