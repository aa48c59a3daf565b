/*
 * Forms the top-level body of a common list request. It bundles the module type, paging settings,
 * grid layout filter, date range, unit list and optional grouping under the Gson keys given by
 * @SerializedName. Every member is an object or String that stays null unless a constructor or
 * setter fills it. Gson by default omits null members, so only the parts the caller sets reach the
 * JSON.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

public class ParamCommonList {
    /**
     * Boxed, so when unset it stays null and is omitted rather than sent as 0.
     */
    @SerializedName("ModuleType")
    private Integer moduleType;
    @SerializedName("DataPaging")
    private DataPaging dataPaging;
    @SerializedName("Filter")
    private Filter filter;
    /**
     * The dates are held as strings exactly as passed, and this class does no parsing or range
     * check on them.
     */
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("ListIdUnit")
    private String listIdUnit;
    @SerializedName("Group")
    private Group group;

    public void setDataPaging(DataPaging dataPaging) {
        this.dataPaging = dataPaging;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public ParamCommonList() {
    }
    /**
     * Leaves group, module type, dates and unit list null.
     */
    public ParamCommonList(Filter filter, DataPaging dataPaging) {
        this.filter = filter;
        this.dataPaging = dataPaging;
    }

    public ParamCommonList(Group group, Filter filter, DataPaging dataPaging) {
        this.group = group;
        this.filter = filter;
        this.dataPaging = dataPaging;
    }

    public DataPaging getDataPaging() {
        return dataPaging;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public Group getGroup() {
        return group;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setListIdUnit(String listIdUnit) {
        this.listIdUnit = listIdUnit;
    }

    public String getToDate() {
        return toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getListIdUnit() {
        return listIdUnit;
    }

    public Integer getModuleType() {
        return moduleType;
    }
}
