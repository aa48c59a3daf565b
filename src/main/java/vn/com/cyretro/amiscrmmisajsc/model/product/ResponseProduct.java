/*
 * Wraps a product list response: Gson fills data from "Data", success from "Success" and code from
 * "Code". If a key is absent, data stays null, success stays false and code stays 0. Callers must
 * check data before iterating.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProduct {
    @SerializedName("Data")
    private List<ProductItem> data;
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Code")
    private int code;

    public int getCode() {
        return code;
    }

    public List<ProductItem> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<ProductItem> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
