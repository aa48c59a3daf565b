/*
 * Gson target for a response envelope whose Data key holds a list of ItemFieldObject field
 * definitions, with Code and Success beside it; the class only stores and returns what Gson or a
 * setter puts into it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFieldObject {
    /**
     * Null when the JSON has no Data key, so callers must check it before iterating.
     */
    @SerializedName("Data")
    private List<ItemFieldObject> data;
    @SerializedName("Code")
    private int code;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<ItemFieldObject> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<ItemFieldObject> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return
                "ResponseDetailItemObject{" +
                        "data = '" + data + '\'' +
                        ",code = '" + code + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
