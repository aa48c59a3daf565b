/*
 * Holds the flags and entity state that belong to one related-list entry, filled by Gson from JSON
 * whose keys are the SerializedName values; RelatedListItem keeps one instance in its config
 * field. A boolean key missing from the JSON leaves its field at false, and a missing
 * MISAEntityState leaves 0, because primitives cannot be null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("IsLookupAdd")
    private boolean isLookupAdd;
    @SerializedName("IsMassGenerate")
    private boolean isMassGenerate;
    @SerializedName("IsMassUpdate")
    private boolean isMassUpdate;
    @SerializedName("IsNotSelectOrInsert")
    private boolean isNotSelectOrInsert;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    /**
     * Both values are typed as Object, so Gson fills them with its generic structures (lists,
     * maps, strings, numbers) rather than with typed model classes.
     */
    @SerializedName("ListButtonCustom")
    private List<Object> listButtonCustom;
    @SerializedName("ListRelated")
    private Object listRelated;

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    /**
     * The getters carry an extra Is prefix because the field names already begin with is; the
     * setters use the same doubled form.
     */
    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isIsGenerate() {
        return isGenerate;
    }

    public boolean isIsGetDetail() {
        return isGetDetail;
    }

    public boolean isIsLookupAdd() {
        return isLookupAdd;
    }

    public boolean isIsMassGenerate() {
        return isMassGenerate;
    }

    public boolean isIsMassUpdate() {
        return isMassUpdate;
    }

    public boolean isIsNotSelectOrInsert() {
        return isNotSelectOrInsert;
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

    public void setIsLookupAdd(boolean isLookupAdd) {
        this.isLookupAdd = isLookupAdd;
    }

    public void setIsMassGenerate(boolean isMassGenerate) {
        this.isMassGenerate = isMassGenerate;
    }

    public void setIsMassUpdate(boolean isMassUpdate) {
        this.isMassUpdate = isMassUpdate;
    }

    public void setIsNotSelectOrInsert(boolean isNotSelectOrInsert) {
        this.isNotSelectOrInsert = isNotSelectOrInsert;
    }

    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
