/*
 * Top-level reply holding a Total count, a Data list of DataItemProduct, a numeric Code and a
 * Success flag, all filled by Gson from their JSON keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductOpportunity{

    @SerializedName("Total")
    private int total;

    @SerializedName("Data")
    private List<DataItemProduct> data;

    @SerializedName("Code")
    private int code;

    @SerializedName("Success")
    private boolean success;

    public int getCode(){
        return code;
    }

    public List<DataItemProduct> getData(){
        return data;
    }

    public int getTotal(){
        return total;
    }

    public boolean isSuccess(){
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataItemProduct> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Builds a debug string such as ResponseProductOpportunity{total = '2',data = '[...]',code =
     * '0',success = 'true'}; data goes through List.toString, so a null list prints null and each
     * DataItemProduct, having no toString of its own, prints as its class name and hash.
     */
    @Override
    public String toString(){
        return 
            "ResponseProductOpportunity{" +
            "total = '" + total + '\'' +
            ",data = '" + data + '\'' +
            ",code = '" + code + '\'' +
            ",success = '" + success + '\'' +
            "}";
        }
}
