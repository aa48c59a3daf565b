/*
 * Describes one mapping between a source field and a destination field, each with a name and
 * display text, as read through Gson. Besides plain accessors, isFieldNameOfSelectTypeControl
 * classifies the mapping by comparing its inputType with TypeControl values. This lets callers
 * handle select-style fields apart from the others.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class FieldNameMapping {
    @SerializedName("ID")
    private int iD;
    @SerializedName("DestinationDisplayText")
    private String destinationDisplayText;
    @SerializedName("DestinationFieldName")
    private String destinationFieldName;
    /**
     * Unlike the other numeric fields this is a boxed Integer, so it stays null instead of
     * becoming 0 when the JSON has no InputType key.
     */
    @SerializedName("InputType")
    private Integer inputType;
    /**
     * MappingSourceID is a primitive int, so a missing key reads as 0, and callers cannot tell
     * that apart from an explicit 0.
     */
    @SerializedName("MappingSourceID")
    private int mappingSourceID;
    @SerializedName("SourceDisplayText")
    private String sourceDisplayText;
    @SerializedName("SourceFieldName")
    private String sourceFieldName;

    // Input types that are shown as select-style controls
    public boolean isFieldNameOfSelectTypeControl() {
        // True only when inputType matches one of the five TypeControl values listed.
        return inputType == TypeControl.List ||
                inputType == TypeControl.MultiSelect ||
                inputType == TypeControl.Search ||
                inputType == TypeControl.Searchs ||
                inputType == TypeControl.Tree;
    }

    /**
     * Gson creates instances through this constructor, so fields start null or 0.
     */
    public FieldNameMapping() {
    }

    public String getDestinationDisplayText() {
        return destinationDisplayText;
    }

    public void setDestinationDisplayText(String destinationDisplayText) {
        this.destinationDisplayText = destinationDisplayText;
    }

    public String getDestinationFieldName() {
        return destinationFieldName;
    }

    public void setDestinationFieldName(String destinationFieldName) {
        this.destinationFieldName = destinationFieldName;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public int getMappingSourceID() {
        return mappingSourceID;
    }

    public void setMappingSourceID(int mappingSourceID) {
        this.mappingSourceID = mappingSourceID;
    }

    public String getSourceDisplayText() {
        return sourceDisplayText;
    }

    public void setSourceDisplayText(String sourceDisplayText) {
        this.sourceDisplayText = sourceDisplayText;
    }

    public String getSourceFieldName() {
        return sourceFieldName;
    }

    public void setSourceFieldName(String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
