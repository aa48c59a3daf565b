/*
 * Wraps a related product response: a single DataRelatedProduct object under "Data", plus
 * "ValidateInfo", "Code" and "Success". Absent keys leave data and validateInfo null, code 0 and
 * success false.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRelateProduct {
    @SerializedName("Data")
    private DataRelatedProduct data;
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;
    @SerializedName("Code")
    private int code;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataRelatedProduct getData() {
        return data;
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

    public void setData(DataRelatedProduct data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }

    @Override
    public String toString() {
        // Uses each value's own toString inside single quotes, so DataRelatedProduct decides how
        // data prints, and a null field prints as 'null'.
        return
                "Response{" +
                        "data = '" + data + '\'' +
                        ",validateInfo = '" + validateInfo + '\'' +
                        ",code = '" + code + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
