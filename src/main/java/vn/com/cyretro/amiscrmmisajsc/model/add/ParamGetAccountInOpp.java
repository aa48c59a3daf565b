/*
 * Carries the paging, sorting and filtering settings for a list query, which Gson serializes under
 * capitalized keys such as "PageSize" and "Filters". The constructor fills the list and paging
 * members and leaves four boolean flags to their setters: three start false and IsUsedELTS starts
 * true. Lists and the custom paging object are stored by reference, so changes made to them after
 * construction show up in the serialized output.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;

public class ParamGetAccountInOpp {
    /**
     * The constructor does not set this, so it is sent as false unless setDefaultTotal is called.
     * IsApproved and IsMappingData below behave the same way.
     */
    @SerializedName("DefaultTotal")
    private boolean  defaultTotal;

    @SerializedName("IsApproved")
    private boolean isApproved;
    @SerializedName("IsMappingData")
    private boolean isMappingData;

    @SerializedName("Sorts")
    private List<SortsItem> sorts;

    @SerializedName("LayoutCode")
    private String layoutCode;

    /**
     * The initializer runs during construction, so every object built with the constructor sends
     * true unless setIsUsedELTS(false) is called.
     */
    @SerializedName("IsUsedELTS")
    private boolean isUsedELTS=true;
    /**
     * Under Gson's default settings a null list is dropped from the JSON, while an empty list is
     * written as [].
     */
    @SerializedName("Filters")
    private List<Filters> filters;

    /**
     * PageSize, Start and Page are stored exactly as given. Nothing here keeps start consistent
     * with page and pageSize, so callers must supply values that match.
     */
    @SerializedName("PageSize")
    private int pageSize;

    @SerializedName("Start")
    private int start;

    @SerializedName("Page")
    private int page;


    @SerializedName("CustomPagingData")
    private CustomPagingData customPagingData;


    /**
     * The parameter order is sorts, layoutCode, filters, pageSize, start, page, customPagingData.
     * The three int arguments sit side by side, so a swapped call still compiles.
     */
    public ParamGetAccountInOpp(List<SortsItem> sorts, String layoutCode, List<Filters> filters, int pageSize, int start, int page, CustomPagingData customPagingData) {
        this.sorts = sorts;
        this.layoutCode = layoutCode;
        this.filters = filters;
        this.pageSize = pageSize;
        this.start = start;
        this.page = page;
        this.customPagingData = customPagingData;

    }

    public CustomPagingData getCustomPagingData() {
        return customPagingData;
    }

    public List<Filters> getFilters() {
        return filters;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SortsItem> getSorts() {
        return sorts;
    }

    public int getStart() {
        return start;
    }

    public boolean isDefaultTotal() {
        return defaultTotal;
    }

    /**
     * The doubled Is prefix comes from the boolean getter pattern applied to a field already named
     * isApproved. isIsMappingData and isIsUsedELTS follow the same pattern.
     */
    public boolean isIsApproved() {
        return isApproved;
    }

    public boolean isIsMappingData() {
        return isMappingData;
    }

    public boolean isIsUsedELTS() {
        return isUsedELTS;
    }

    public void setCustomPagingData(CustomPagingData customPagingData) {
        this.customPagingData = customPagingData;
    }

    public void setDefaultTotal(boolean defaultTotal) {
        this.defaultTotal = defaultTotal;
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsMappingData(boolean isMappingData) {
        this.isMappingData = isMappingData;
    }

    public void setIsUsedELTS(boolean isUsedELTS) {
        this.isUsedELTS = isUsedELTS;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSorts(List<SortsItem> sorts) {
        this.sorts = sorts;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
