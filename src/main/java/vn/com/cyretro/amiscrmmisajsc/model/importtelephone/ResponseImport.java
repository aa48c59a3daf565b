/*
 * Maps an import result that arrives as JSON with the keys Total, Data, Code and Success. Gson
 * fills the fields, and callers read them back through plain accessors that do no checks.
 */
package vn.com.cyretro.amiscrmmisajsc.model.importtelephone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseImport {
    @SerializedName("Total")
    private int total;
    /**
     * This is null when the payload has no "Data" key, so callers that iterate the list must check
     * for null first.
     */
    @SerializedName("Data")
    private List<Integer> data;
    @SerializedName("Code")
    private int code;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<Integer> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. With total 2, data [5, 7], code 0 and success
        // true the result is ResponseImport{total = '2',data = '[5, 7]',code = '0',success =
        // 'true'}. A null list prints as 'null'.
        return
                "ResponseImport{" +
                        "total = '" + total + '\'' +
                        ",data = '" + data + '\'' +
                        ",code = '" + code + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
