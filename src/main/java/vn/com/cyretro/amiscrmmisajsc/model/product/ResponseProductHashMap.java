/*
 * Uses the same Data/Success/Code envelope as the typed product response. Here each Data record
 * stays a HashMap of key to string value, not a ProductItem, so values are read by key name and
 * converted by the caller.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseProductHashMap {
    @SerializedName("Data")
    private List<HashMap<String, String>> data;
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Code")
    private int code;

    public int getCode() {
        return code;
    }

    public List<HashMap<String, String>> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HashMap<String, String>> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
