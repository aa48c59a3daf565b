/*
 * Holds one country entry as Gson reads it from JSON, plus a local selection flag. Each annotated
 * field binds one exact, case-sensitive JSON key, so the PascalCase and lowercase spellings of id,
 * text and value land in separate fields. Whichever key a payload uses is the one filled, and its
 * twin stays 0 or null. The only constructor sets iD and text. Every other field is read or
 * written through plain accessors that do no validation.
 */
package vn.com.cyretro.amiscrmmisajsc.model.location;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("Active")
    private int active;
    @SerializedName("DictionaryID")
    private int dictionaryID;
    /**
     * Filled from "ID" only. A payload that sends "id" instead leaves this at 0 and fills idNew.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("id")
    private int idNew;
    @SerializedName("IsDelete")
    private boolean isDelete;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("IsSharedData")
    private boolean isSharedData;
    /**
     * For a JSON object Gson builds an empty ListRelated here, skipping its keys. A JSON null or a
     * missing key leaves the field null.
     */
    @SerializedName("ListRelated")
    private ListRelated listRelated;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    /**
     * Snake-case key, unlike the PascalCase keys around it. Being a String, it stays null when the
     * key is absent.
     */
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("SortOrder")
    private int sortOrder;
    /**
     * Bound to "Text". The two-argument constructor sets this field, not textNew.
     */
    @SerializedName("Text")
    private String text;
    @SerializedName("text")
    private String textNew;
    @SerializedName("Type")
    private int type;
    /**
     * Primitive int, so a missing "Value" key leaves 0. The lowercase "value" key goes to valueNew
     * instead.
     */
    @SerializedName("Value")
    private int value;
    @SerializedName("value")
    private int valueNew;

    /**
     * Not annotated and not transient, so Gson still reads and writes it under the key
     * "isSelected". It starts as false.
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The class has no no-argument constructor, so Gson creates instances without running this
     * one. Only code that calls it directly gets iD and text set here.
     */
    public Country(int iD, String text) {
        this.iD = iD;
        this.text = text;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }


    public void setActive(int active) {
        this.active = active;
    }


    public void setDictionaryID(int dictionaryID) {
        this.dictionaryID = dictionaryID;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIdNew(int idNew) {
        this.idNew = idNew;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public void setIsGenerate(boolean isGenerate) {
        this.isGenerate = isGenerate;
    }


    public void setIsGetDetail(boolean isGetDetail) {
        this.isGetDetail = isGetDetail;
    }

    public void setIsSharedData(boolean isSharedData) {
        this.isSharedData = isSharedData;
    }

    public void setListRelated(ListRelated listRelated) {
        this.listRelated = listRelated;
    }


    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }


    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }


    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }


    public void setText(String text) {
        this.text = text;
    }


    public void setTextNew(String textNew) {
        this.textNew = textNew;
    }


    public void setType(int type) {
        this.type = type;
    }


    public void setValue(int value) {
        this.value = value;
    }

    public void setValueNew(int valueNew) {
        this.valueNew = valueNew;
    }

    public int getActive() {
        return active;
    }

    public int getDictionaryID() {
        return dictionaryID;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public int getID() {
        return iD;
    }

    public int getIdNew() {
        return idNew;
    }

    public ListRelated getListRelated() {
        return listRelated;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getText() {
        return text;
    }

    public String getTextNew() {
        return textNew;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getValueNew() {
        return valueNew;
    }

    /**
     * These boolean getters keep the field's own "is" prefix, which produces the doubled isIs
     * names. Gson ignores them and binds the fields directly.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isIsGenerate() {
        return isGenerate;
    }

    public boolean isIsGetDetail() {
        return isGetDetail;
    }

    public boolean isIsSharedData() {
        return isSharedData;
    }
}
