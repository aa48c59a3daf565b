/*
 * Collects the filter choices for a report: type, date range, year, time grouping, organisation
 * unit, product category and paging, each exposed through a plain getter and setter pair. No
 * method here validates or combines values. Callers set the fields they need and get the rest back
 * as defaults.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportFilterEntity {
    /**
     * Held as a String here, unlike the int ReportType of ReportBodyParam, so a value copied
     * between the two needs converting.
     */
    private String ReportType;
    private DateDataEntity DateData;
    private String DashboardName;
    /**
     * Nullable; stays null until setYear is called.
     */
    private Integer Year;
    private Integer TimeBy;//1. Tháng,2. Quý
    private Integer OrganizationUnitID;
    /**
     * Holds one nullable Integer, not a list; null until setProductCategoryIDs is called.
     */
    private Integer ProductCategoryIDs;
    private String ProductCategoryName;
    private boolean IsGetCache;
    private boolean IsViewEmployee;
    private Integer DisplayCount;
    /**
     * Starts at 50 for every new instance rather than 0, so a filter that never calls setPageIndex
     * still carries 50.
     */
    private int PageIndex = 50;
    /**
     * Read through isIncludeDraftSaleOrder, whose name drops the Is prefix the field has.
     */
    private boolean IsIncludeDraftSaleOrder;
    /**
     * Both parent sale order values are ints, so they read 0 until set and can never be null,
     * unlike the Integer filters above.
     */
    private int IsParentSaleOrder;
    private int IsParentSaleOrderID;

    public String getDashboardName() {
        return DashboardName;
    }

    public DateDataEntity getDateData() {
        return DateData;
    }

    public Integer getDisplayCount() {
        return DisplayCount;
    }

    public int getIsParentSaleOrder() {
        return IsParentSaleOrder;
    }

    public int getIsParentSaleOrderID() {
        return IsParentSaleOrderID;
    }

    public Integer getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public Integer getProductCategoryIDs() {
        return ProductCategoryIDs;
    }

    public String getProductCategoryName() {
        return ProductCategoryName;
    }

    public String getReportType() {
        return ReportType;
    }

    public Integer getTimeBy() {
        return TimeBy;
    }

    public Integer getYear() {
        return Year;
    }

    public boolean isGetCache() {
        return IsGetCache;
    }

    public boolean isIncludeDraftSaleOrder() {
        return IsIncludeDraftSaleOrder;
    }

    public boolean isViewEmployee() {
        return IsViewEmployee;
    }

    public void setDashboardName(String dashboardName) {
        DashboardName = dashboardName;
    }

    public void setDateData(DateDataEntity dateData) {
        DateData = dateData;
    }

    public void setDisplayCount(Integer displayCount) {
        DisplayCount = displayCount;
    }

    public void setGetCache(boolean getCache) {
        IsGetCache = getCache;
    }

    public void setIncludeDraftSaleOrder(boolean includeDraftSaleOrder) {
        IsIncludeDraftSaleOrder = includeDraftSaleOrder;
    }

    public void setIsParentSaleOrder(int isParentSaleOrder) {
        IsParentSaleOrder = isParentSaleOrder;
    }

    public void setIsParentSaleOrderID(int isParentSaleOrderID) {
        IsParentSaleOrderID = isParentSaleOrderID;
    }

    public void setOrganizationUnitID(Integer organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setProductCategoryIDs(Integer productCategoryIDs) {
        ProductCategoryIDs = productCategoryIDs;
    }

    public void setProductCategoryName(String productCategoryName) {
        ProductCategoryName = productCategoryName;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public void setTimeBy(Integer timeBy) {
        TimeBy = timeBy;
    }

    public void setViewEmployee(boolean viewEmployee) {
        IsViewEmployee = viewEmployee;
    }

    public void setYear(Integer year) {
        Year = year;
    }
}
