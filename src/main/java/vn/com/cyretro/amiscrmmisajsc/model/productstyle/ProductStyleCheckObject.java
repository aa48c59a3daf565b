/*
 * Carries one line's serial values: RefDetailID, ProductID, RefID and five string lists, one per
 * slot SerialNumber1 to SerialNumber5. Unlike ProductStyleObject, which holds one string per slot,
 * each slot here is a list, and RefID is a String rather than an int. Instances are built either
 * empty, for Gson or setters, or all at once through the full constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.model.productstyle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductStyleCheckObject {

    @SerializedName("RefDetailID")
    private int refDetailID;

    /**
     * Each serial list stays null until set, whether by the constructor, a setter or Gson reading
     * its key.
     */
    @SerializedName("SerialNumber1")
    private List<String> serialNumber1;

    @SerializedName("SerialNumber2")
    private List<String> serialNumber2;

    @SerializedName("SerialNumber3")
    private List<String> serialNumber3;

    @SerializedName("SerialNumber4")
    private List<String> serialNumber4;

    @SerializedName("SerialNumber5")
    private List<String> serialNumber5;

    @SerializedName("ProductID")
    private int productID;

    @SerializedName("RefID")
    private String refID;

    public ProductStyleCheckObject(){}

    /**
     * Stores each list by reference without copying, so later changes to a list the caller passed
     * in show up here; a null argument leaves that slot null, and the second to sixth arguments
     * fill SerialNumber1 to SerialNumber5 in order.
     */
    public ProductStyleCheckObject(int refDetailID, List<String> serialNumber1, List<String> serialNumber2, List<String> serialNumber3, List<String> serialNumber4, List<String> serialNumber5, int productID, String refID) {
        this.refDetailID = refDetailID;
        this.serialNumber1 = serialNumber1;
        this.serialNumber2 = serialNumber2;
        this.serialNumber3 = serialNumber3;
        this.serialNumber4 = serialNumber4;
        this.serialNumber5 = serialNumber5;
        this.productID = productID;
        this.refID = refID;
    }

    public int getProductID(){
        return productID;
    }

    public int getRefDetailID(){
        return refDetailID;
    }

    public String getRefID(){
        return refID;
    }

    /**
     * Returns the stored list itself, so a caller who adds to it changes this object.
     */
    public List<String> getSerialNumber1(){
        return serialNumber1;
    }

    public List<String> getSerialNumber2(){
        return serialNumber2;
    }

    public List<String> getSerialNumber3(){
        return serialNumber3;
    }

    public List<String> getSerialNumber4(){
        return serialNumber4;
    }

    public List<String> getSerialNumber5(){
        return serialNumber5;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setRefDetailID(int refDetailID) {
        this.refDetailID = refDetailID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public void setSerialNumber1(List<String> serialNumber1) {
        this.serialNumber1 = serialNumber1;
    }

    public void setSerialNumber2(List<String> serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public void setSerialNumber3(List<String> serialNumber3) {
        this.serialNumber3 = serialNumber3;
    }

    public void setSerialNumber4(List<String> serialNumber4) {
        this.serialNumber4 = serialNumber4;
    }

    public void setSerialNumber5(List<String> serialNumber5) {
        this.serialNumber5 = serialNumber5;
    }
}
