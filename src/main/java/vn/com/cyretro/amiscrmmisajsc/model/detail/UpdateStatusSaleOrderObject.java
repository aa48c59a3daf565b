/*
 * The caller builds this request body with the setters, and Gson turns it into JSON under the
 * @SerializedName keys. There are no getters, so the object is only written and never read back.
 * Under Gson's default settings, strings left unset are null and left out of the JSON. Ints and
 * booleans left unset still go out as 0 and false, so every number and flag that must not reach
 * the server as zero or false has to be set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a one-field update of a sale order (its revenue status): the field, its new and old
 * value and text, the column description from the form layout and the record it belongs to.
 */
public class UpdateStatusSaleOrderObject {
    /**
     * Record id. PrimaryKeyName and PrimaryKeyValue carry a key as a name and value pair in text.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    /**
     * Value and Text are the new choice, and OldValue and OldText the one being replaced; all four
     * are strings.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("Text")
    private String text;
    @SerializedName("OldValue")
    private String oldValue;
    @SerializedName("OldText")
    private String oldText;
    /**
     * The JSON key is spelled Lable and is sent exactly as written, so renaming the annotation
     * changes the body.
     */
    @SerializedName("Lable")
    private String lable;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("IsUnique")
    private boolean isUnique;
    @SerializedName("IsCustomField")
    private boolean isCustomField;
    /**
     * MaxLength, DecimalLength and CustomRoundDigit are column limits; when unset they are sent as
     * 0.
     */
    @SerializedName("MaxLength")
    private int maxLength;
    @SerializedName("DecimalLength")
    private int decimalLength;
    @SerializedName("CustomRoundDigit")
    private int customRoundDigit;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("Module")
    private String module;
    @SerializedName("ModuleRelated")
    private String moduleRelated;
    @SerializedName("PrimaryKeyName")
    private String primaryKeyName;
    @SerializedName("PrimaryKeyValue")
    private String primaryKeyValue;
    @SerializedName("ComparedValue")
    private String comparedValue;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("IsRelatedSave")
    private boolean isRelatedSave;
    @SerializedName("IsShareLookup")
    private boolean isShareLookup;
    /**
     * Sent under the MISAEntityState key as an int; 0 goes out when its setter is not called.
     */
    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setOldText(String oldText) {
        this.oldText = oldText;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * The boolean setters drop the is prefix of their fields, but the JSON keys keep it
     * (IsRequired, IsUnique, IsCustomField).
     */
    public void setRequired(boolean required) {
        this.isRequired = required;
    }

    public void setUnique(boolean unique) {
        this.isUnique = unique;
    }

    public void setCustomField(boolean customField) {
        this.isCustomField = customField;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setCustomRoundDigit(int customRoundDigit) {
        this.customRoundDigit = customRoundDigit;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleRelated(String moduleRelated) {
        this.moduleRelated = moduleRelated;
    }

    public void setPrimaryKeyName(String primaryKeyName) {
        this.primaryKeyName = primaryKeyName;
    }

    public void setPrimaryKeyValue(String primaryKeyValue) {
        this.primaryKeyValue = primaryKeyValue;
    }

    public void setComparedValue(String comparedValue) {
        this.comparedValue = comparedValue;
    }

    /**
     * Sets IsGetDetail; this flag, IsRelatedSave and IsShareLookup are false in the body unless
     * set.
     */
    public void setGetDetail(boolean getDetail) {
        this.isGetDetail = getDetail;
    }

    public void setRelatedSave(boolean relatedSave) {
        this.isRelatedSave = relatedSave;
    }

    public void setShareLookup(boolean shareLookup) {
        this.isShareLookup = shareLookup;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
