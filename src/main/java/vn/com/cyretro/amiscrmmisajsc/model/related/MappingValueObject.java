/*
 * Holds the type, ids and module names that CustomerInCampaignRequest writes under its
 * MappingValueObject key, with each JSON key given by a SerializedName. The constructor sets every
 * field except isRelatedSelectGrid, which stays false until setIsRelatedSelectGrid is called.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

public class MappingValueObject {
    @SerializedName("IsRelatedSelectGrid")
    private boolean isRelatedSelectGrid;
    /**
     * Type is a boxed Integer, unlike the int ids, so it can be null, and then Gson's default
     * settings omit the Type key; masterID and relatedID always write a number, which is 0 if
     * never set.
     */
    @SerializedName("Type")
    private Integer type;
    @SerializedName("IDSource")
    private String iDSource;
    @SerializedName("ModuleDes")
    private String moduleDes;
    @SerializedName("MasterID")
    private int masterID;
    @SerializedName("RelatedID")
    private int relatedID;
    @SerializedName("ModuleSource")
    private String moduleSource;

    /**
     * There is no no-argument constructor, so every caller supplies all six values; type and the
     * three strings accept null, but the two ids cannot.
     */
    public MappingValueObject(Integer type, String iDSource, String moduleDes, int masterID, int relatedID, String moduleSource) {
        this.type = type;
        this.iDSource = iDSource;
        this.moduleDes = moduleDes;
        this.masterID = masterID;
        this.relatedID = relatedID;
        this.moduleSource = moduleSource;
    }

    public String getIDSource() {
        return iDSource;
    }

    public int getMasterID() {
        return masterID;
    }

    public String getModuleDes() {
        return moduleDes;
    }

    public String getModuleSource() {
        return moduleSource;
    }

    public int getRelatedID() {
        return relatedID;
    }

    public Integer getType() {
        return type;
    }

    public boolean isIsRelatedSelectGrid() {
        return isRelatedSelectGrid;
    }

    public void setIDSource(String IDSource) {
        this.iDSource = IDSource;
    }

    public void setIsRelatedSelectGrid(boolean isRelatedSelectGrid) {
        this.isRelatedSelectGrid = isRelatedSelectGrid;
    }

    public void setMasterID(int masterID) {
        this.masterID = masterID;
    }

    public void setModuleDes(String moduleDes) {
        this.moduleDes = moduleDes;
    }

    public void setModuleSource(String moduleSource) {
        this.moduleSource = moduleSource;
    }

    public void setRelatedID(int relatedID) {
        this.relatedID = relatedID;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
