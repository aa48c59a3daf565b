/*
 * Models one product-style row from a JSON reply: its ID, RefDetailID, RefID, five serial strings,
 * entity state, the Is flags and a ListRelated object. Gson fills every field from its
 * @SerializedName key, and the class only stores and returns values. Every key except RefDetailID
 * also appears in ProductStyleObject, but ListRelated is typed as a JsonObject instead of Object.
 */
package vn.com.cyretro.amiscrmmisajsc.model.productstyle;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ValidProductStyleResponse {

    @SerializedName("ID")
    private int iD;

    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;

    /**
     * Kept as a Gson JsonObject tree, so callers read entries with JsonObject methods such as get
     * and has; the field is null when the key is absent.
     */
    @SerializedName("ListRelated")
    private JsonObject listRelated;

    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    @SerializedName("RefDetailID")
    private int refDetailID;

    /**
     * RefID is an int here, as in ProductStyleObject, but a String in ProductStyleCheckObject, so
     * moving values between them needs a conversion.
     */
    @SerializedName("RefID")
    private int refID;

    /**
     * Each serial slot is a single string, null when its key is missing, matching
     * ProductStyleObject rather than the lists in ProductStyleCheckObject.
     */
    @SerializedName("SerialNumber1")
    private String serialNumber1;

    @SerializedName("SerialNumber2")
    private String serialNumber2;

    @SerializedName("SerialNumber3")
    private String serialNumber3;

    @SerializedName("SerialNumber4")
    private String serialNumber4;

    @SerializedName("SerialNumber5")
    private String serialNumber5;

    /**
     * The four Is flags stay false when their keys are absent, so an absent flag reads the same as
     * an explicit false.
     */
    @SerializedName("IsGenerate")
    private boolean isGenerate;

    @SerializedName("IsGetDetail")
    private boolean isGetDetail;

    @SerializedName("IsMassGenerate")
    private boolean isMassGenerate;

    @SerializedName("IsMassUpdate")
    private boolean isMassUpdate;

    public int getID() {
        return iD;
    }

    public void setID(int ID) {
        iD = ID;
    }

    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    public void setIsDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public JsonObject getListRelated() {
        return listRelated;
    }

    public void setListRelated(JsonObject listRelated) {
        this.listRelated = listRelated;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    public void setMISAEntityState(int MISAEntityState) {
        this.mISAEntityState = MISAEntityState;
    }

    public int getRefDetailID() {
        return refDetailID;
    }

    public void setRefDetailID(int refDetailID) {
        this.refDetailID = refDetailID;
    }

    public int getRefID() {
        return refID;
    }

    public void setRefID(int refID) {
        this.refID = refID;
    }

    public String getSerialNumber1() {
        return serialNumber1;
    }

    public void setSerialNumber1(String serialNumber1) {
        this.serialNumber1 = serialNumber1;
    }

    public String getSerialNumber2() {
        return serialNumber2;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public String getSerialNumber3() {
        return serialNumber3;
    }

    public void setSerialNumber3(String serialNumber3) {
        this.serialNumber3 = serialNumber3;
    }

    public String getSerialNumber4() {
        return serialNumber4;
    }

    public void setSerialNumber4(String serialNumber4) {
        this.serialNumber4 = serialNumber4;
    }

    public String getSerialNumber5() {
        return serialNumber5;
    }

    public void setSerialNumber5(String serialNumber5) {
        this.serialNumber5 = serialNumber5;
    }

    public boolean isIsGenerate() {
        return isGenerate;
    }

    public void setIsGenerate(boolean isGenerate) {
        this.isGenerate = isGenerate;
    }

    public boolean isIsGetDetail() {
        return isGetDetail;
    }

    public void setIsGetDetail(boolean isGetDetail) {
        this.isGetDetail = isGetDetail;
    }

    public boolean isIsMassGenerate() {
        return isMassGenerate;
    }

    public void setIsMassGenerate(boolean isMassGenerate) {
        this.isMassGenerate = isMassGenerate;
    }

    public boolean isIsMassUpdate() {
        return isMassUpdate;
    }

    public void setIsMassUpdate(boolean isMassUpdate) {
        this.isMassUpdate = isMassUpdate;
    }
}
