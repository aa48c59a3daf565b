/*
 * Holds the paging, column, sort and filter settings of a list request as a Gson object, and each
 * field is written under the PascalCase key named in its @SerializedName. Callers fill it through
 * one of the two value constructors or the setters, then nest it in ParamCommonList as its
 * DataPaging member. Gson reads the fields directly, so getter and setter names such as
 * isIsUsedELTS or getGetCache have no effect on the JSON keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPaging {
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("Filters")
    private List<Filters> filters;
    /**
     * PageSize, Page and Start are stored independently, and nothing in this class derives one
     * from another or keeps them in step.
     */
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Page")
    private int page;

    public void setColumns(String columns) {
        this.columns = columns;
    }

    @SerializedName("Columns")
    private String columns;
    @SerializedName("Start")
    private int start;
    @SerializedName("Sorts")
    private List<SortsItem> sorts;
    @SerializedName("DefaultTotal")
    private boolean defaultTotal;
    /**
     * Starts as true, so a request built with the no-argument or seven-argument constructor sends
     * IsUsedELTS true unless setIsUsedELTS(false) is called.
     */
    @SerializedName("IsUsedELTS")
    private boolean isUsedELTS = true;
    /**
     * Boxed so it can stay null, and Gson by default leaves null fields out of the JSON, so
     * IsCheckInactive is sent only once it is set. The thirteen-argument constructor autoboxes a
     * primitive into it, so on that path it is always sent.
     */
    @SerializedName("IsCheckInactive")
    private Boolean IsCheckInactive;
    @SerializedName("Formula")
    private String formula;
    @SerializedName("CustomColumns")
    private String customColumns;
    /**
     * Follows the same null rule as IsCheckInactive: it is omitted until set, and it is always
     * present after the thirteen-argument constructor.
     */
    @SerializedName("IsGetCache")
    private Boolean IsGetCache;
    /**
     * Has a setter and no getter, and it stays null, so it is omitted, unless setCustomPagingData
     * is called.
     */
    @SerializedName("CustomPagingData")
    private JsonObject customPagingData;
    @SerializedName("IsMappingData")
    private boolean isMappingData;
    @SerializedName("IsApproved")
    private boolean isApproved;

    public DataPaging() {
    }

    /**
     * Fills only paging, columns, sorts, layout code and filters. DefaultTotal, IsMappingData and
     * IsApproved stay false, IsUsedELTS stays true, and the boxed flags, formula, custom columns
     * and custom paging data stay null. The two lists are kept by reference, so later changes the
     * caller makes to them show up in the request.
     */
    public DataPaging(int pageSize, int start, String columns, int page, List<SortsItem> sortsItemList, String layoutCode,
                      List<Filters> filtersList) {
        this.pageSize = pageSize;
        this.start = start;
        this.columns = columns;
        this.page = page;
        this.sorts = sortsItemList;
        this.layoutCode = layoutCode;
        this.filters = filtersList;
    }

    /**
     * Sets every flag explicitly, including IsUsedELTS, but leaves formula, custom columns and
     * custom paging data null.
     */
    public DataPaging(String columns, int page, boolean isCheckInactive, boolean defaultTotal,
                      boolean isMappingData, String layoutCode,
                      int start, List<Filters> filters, boolean isApproved, List<SortsItem> sorts,
                      boolean isGetCache, int pageSize, boolean isUsedELTS) {
        this.columns = columns;
        this.page = page;
        IsCheckInactive = isCheckInactive;
        this.defaultTotal = defaultTotal;
        this.isMappingData = isMappingData;
        this.layoutCode = layoutCode;
        this.start = start;
        this.filters = filters;
        this.isApproved = isApproved;
        this.sorts = sorts;
        IsGetCache = isGetCache;
        this.pageSize = pageSize;
        this.isUsedELTS = isUsedELTS;
    }


    public boolean isIsUsedELTS() {
        return isUsedELTS;
    }

    public void setIsUsedELTS(boolean IsUsedELTS) {
        this.isUsedELTS = IsUsedELTS;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSorts(List<SortsItem> sorts) {
        this.sorts = sorts;
    }

    public void setDefaultTotal(boolean defaultTotal) {
        this.defaultTotal = defaultTotal;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getStart() {
        return start;
    }

    public List<SortsItem> getSorts() {
        return sorts;
    }

    public boolean isDefaultTotal() {
        return defaultTotal;
    }

    public String getColumns() {
        return columns;
    }

    public Boolean getCheckInactive() {
        return IsCheckInactive;
    }

    public void setCheckInactive(Boolean CheckInactive) {
        IsCheckInactive = CheckInactive;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getCustomColumns() {
        return customColumns;
    }

    public void setCustomColumns(String customColumns) {
        this.customColumns = customColumns;
    }

    public Boolean getGetCache() {
        return IsGetCache;
    }

    public void setGetCache(Boolean getCache) {
        IsGetCache = getCache;
    }

    public void setCustomPagingData(JsonObject customPagingData) {
        this.customPagingData = customPagingData;
    }

    public boolean isIsMappingData() {
        return isMappingData;
    }

    public void setIsMappingData(boolean IsMappingData) {
        this.isMappingData = IsMappingData;
    }

    public boolean isIsApproved() {
        return isApproved;
    }

    public void setIsApproved(boolean IsApproved) {
        this.isApproved = IsApproved;
    }

    public List<Filters> getFilters() {
        return filters;
    }

    public String getLayoutCode() {
        return layoutCode;
    }
}
