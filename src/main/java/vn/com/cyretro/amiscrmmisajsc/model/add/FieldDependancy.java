/*
 * Holds one dependency record read from or written to JSON with Gson, pairing a source field name
 * with a destination field name along with its metadata flags and ids. Callers fill it through
 * Gson or the setters, then use isSourceField and isDestinationField to match a record against a
 * field name.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

public class FieldDependancy {
    @SerializedName("DestinationField")
    private String destinationField;
    @SerializedName("ListRelated")
    private Object listRelated;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("SourceField")
    private String sourceField;
    /**
     * The primitive ints and booleans in this class default to 0 and false when the JSON omits
     * their key.
     */
    @SerializedName("SysID")
    private int sysID;
    @SerializedName("ID")
    private int iD;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("IsSystem")
    private boolean isSystem;

    /**
     * Gson builds instances through this no-arg constructor, so every field keeps its default
     * until a value is read.
     */
    public FieldDependancy() {
    }

    public String getDestinationField() {
        return destinationField;
    }

    public void setDestinationField(String destinationField) {
        this.destinationField = destinationField;
    }

    public Object getListRelated() {
        return listRelated;
    }

    public void setListRelated(Object listRelated) {
        this.listRelated = listRelated;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public int getSysID() {
        return sysID;
    }

    public void setSysID(int sysID) {
        this.sysID = sysID;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isDestinationField(String DestinationField){
        // The stored destinationField must be non-null, or equals throws NullPointerException. A
        // null argument returns false. The match is exact and case-sensitive.
        if(this.destinationField.equals(DestinationField))
            return true;
        return false;
    }

    public boolean isSourceField(String SourceField) {
        // Follows the same rule as isDestinationField, applied to sourceField.
        if(this.sourceField.equals(SourceField))
            return true;
        return false;
    }
}
