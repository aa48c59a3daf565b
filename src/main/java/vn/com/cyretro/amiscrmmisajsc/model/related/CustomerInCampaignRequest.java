/*
 * Gson model that bundles paging values, a few flags and a MappingValueObject, written under the
 * capitalised keys in each SerializedName. It declares no constructor, so a new instance starts
 * with every flag false, every int 0 and mappingValueObject null until the setters are called.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

public class CustomerInCampaignRequest {
    @SerializedName("DefaultTotal")
    private boolean defaultTotal;
    @SerializedName("IsApproved")
    private boolean isApproved;
    @SerializedName("IsMappingData")
    private boolean isMappingData;
    @SerializedName("IsUsedELTS")
    private boolean isUsedELTS;
    /**
     * Serialized as a nested object under the MappingValueObject key; when it is left null, Gson's
     * default settings leave that key out of the output.
     */
    @SerializedName("MappingValueObject")
    private MappingValueObject mappingValueObject;
    /**
     * Page, PageSize and Start are independent ints, and no method here derives one from another,
     * so each must be set on its own.
     */
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Start")
    private int start;

    public MappingValueObject getMappingValueObject() {
        return mappingValueObject;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStart() {
        return start;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public boolean isDefaultTotal() {
        return defaultTotal;
    }

    public boolean isMappingData() {
        return isMappingData;
    }

    public boolean isUsedELTS() {
        return isUsedELTS;
    }

    /**
     * The setters for the is-prefixed flags drop that prefix from their names and assign the field
     * directly.
     */
    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setDefaultTotal(boolean defaultTotal) {
        this.defaultTotal = defaultTotal;
    }

    public void setMappingData(boolean mappingData) {
        isMappingData = mappingData;
    }

    public void setMappingValueObject(MappingValueObject mappingValueObject) {
        this.mappingValueObject = mappingValueObject;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setUsedELTS(boolean usedELTS) {
        isUsedELTS = usedELTS;
    }
}
