/*
 * Holds the request parameters for a dashboard report call. Callers fill it through one of the two
 * constructors or field by field with setters, and read it back through getters. Two fields carry
 * Gson annotations, so the object is meant to be turned into JSON. With Gson's default naming, the
 * other fields go out under their own capitalised names. Boxed fields (Integer, Boolean) stay null
 * until set, while primitive fields always hold a value, 0 or false by default.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import com.google.gson.annotations.SerializedName;

public class ReportBodyParam {
    // id loại report cần lấy ( 2: báo cáo theo Giai doan, 1:báo cáo theo nhân viên)
    private int ReportType;
    // ngày lấy báo cáo
    private DateDataEntity DateData;
    // Loại báo cáo (Dashboard_SaleManager_ExpectedAmountStatus: báo cáo theo nhân viên, (Dashboard_SaleEmployee_ExcellentStaff)
    private String DashboardName;
    // id phòng ban
    private Integer OrganizationUnitID;
    private boolean IsViewEmployee;
    //Mã layout
    private Integer FormLayoutID;
    //Mã layout
    private String FormLayoutIDText;
    // trang hiện tại
    private Integer PageIndex;
    /**
     * Nullable like the other Integer fields here; no constructor fills it, only
     * setStatisticalType does.
     */
    private Integer StatisticalType;
    /**
     * Primitive int, so it reads 0 until setModuleType is called.
     */
    private int ModuleType;
    private Integer DisplayCount;
    /**
     * False by default; read by isGetCache and written by setGetCache.
     */
    private boolean IsGetCache;
    private Boolean IncludedDraftSaleOrder;
    /**
     * Starts as true for every instance, and no method in this class reads or changes it, so each
     * object carries true.
     */
    private boolean HasPermission = true;

    /**
     * The JSON key is IsParentSaleOrder while Java code uses parentSaleOrder; renaming the field
     * keeps the key, but changing the annotation changes what goes over the wire.
     */
    @SerializedName("IsParentSaleOrder")
    private int parentSaleOrder;
    /**
     * Keyed IsParentSaleOrderID in JSON; its getter is spelled getParentSaleOrdeID.
     */
    @SerializedName("IsParentSaleOrderID")
    private int parentSaleOrderID;
    private String OrganizationUnitIDText;
    private int AnalysisType;
    private Integer OpportunityOrderBy;
    /**
     * The three constants are values to pass as DashboardName; nothing in this class checks that
     * DashboardName is one of them.
     */
    public final static String Dashboard_name = "Dashboard_SaleManager_ExpectedAmountStatus";//  báo cáo theo nhân viên
    public final static String Dashboard_name_excellentStaff = "Dashboard_SaleEmployee_ExcellentStaff";// cá nhân xuất sắc
    public final static String Dashboard_name_opportunity_stage = "Dashboard_SaleManager_ActivityCompletedStatus";//  cơ hội theo Giai doan


    /**
     * Leaves every field at its default: null for boxed types, 0 or false for primitives, and
     * HasPermission true.
     */
    public ReportBodyParam() {
    }


    /**
     * Sets only the report type, date and dashboard name; every other filter has to be added
     * afterwards with setters.
     */
    public ReportBodyParam(int ReportType, DateDataEntity dateData, String DashboardName) {
        this.ReportType = ReportType;
        this.DateData = dateData;
        this.DashboardName = DashboardName;
    }

    /**
     * Fills the first eight declared fields; StatisticalType, ModuleType, DisplayCount and the
     * rest still need their setters.
     */
    public ReportBodyParam(int reportType, DateDataEntity dateData, String dashboardName, Integer organizationUnitID, boolean isViewEmployee, Integer formLayoutID, String formLayoutIDText, Integer pageIndex) {
        ReportType = reportType;
        DateData = dateData;
        DashboardName = dashboardName;
        OrganizationUnitID = organizationUnitID;
        IsViewEmployee = isViewEmployee;
        FormLayoutID = formLayoutID;
        FormLayoutIDText = formLayoutIDText;
        PageIndex = pageIndex;
    }

    public int getAnalysisType() {
        return AnalysisType;
    }

    public String getDashboardName() {
        return DashboardName;
    }

    public DateDataEntity getDateData() {
        return DateData;
    }

    public Integer getDisplayCount() {
        return DisplayCount;
    }

    public Integer getFormLayoutID() {
        return FormLayoutID;
    }

    public String getFormLayoutIDText() {
        return FormLayoutIDText;
    }

    public Boolean getIncludedDraftSaleOrder() {
        return IncludedDraftSaleOrder;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public Integer getOpportunityOrderBy() {
        return OpportunityOrderBy;
    }

    public Integer getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public String getOrganizationUnitIDText() {
        return OrganizationUnitIDText;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public int getParentSaleOrdeID() {
        return parentSaleOrderID;
    }

    public int getParentSaleOrder() {
        return parentSaleOrder;
    }

    public int getReportType() {
        return ReportType;
    }

    public Integer getStatisticalType() {
        return StatisticalType;
    }

    public boolean isGetCache() {
        return IsGetCache;
    }

    public boolean isViewEmployee() {
        return IsViewEmployee;
    }

    public void setAnalysisType(int analysisType) {
        AnalysisType = analysisType;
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

    public void setFormLayoutID(Integer formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public void setFormLayoutIDText(String formLayoutIDText) {
        FormLayoutIDText = formLayoutIDText;
    }

    public void setGetCache(boolean getCache) {
        IsGetCache = getCache;
    }

    public void setIncludedDraftSaleOrder(Boolean includedDraftSaleOrder) {
        IncludedDraftSaleOrder = includedDraftSaleOrder;
    }

    /**
     * The parameter is an Integer but the field is an int, so the value is unboxed and passing
     * null throws NullPointerException.
     */
    public void setModuleType(Integer moduleType) {
        ModuleType = moduleType;
    }

    public void setOpportunityOrderBy(Integer opportunityOrderBy) {
        OpportunityOrderBy = opportunityOrderBy;
    }

    public void setOrganizationUnitID(Integer organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        OrganizationUnitIDText = organizationUnitIDText;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public void setParentSaleOrder(int parentSaleOrder) {
        this.parentSaleOrder = parentSaleOrder;
    }

    public void setParentSaleOrderID(int parentSaleOrderID) {
        this.parentSaleOrderID = parentSaleOrderID;
    }

    public void setReportType(int reportType) {
        ReportType = reportType;
    }

    public void setStatisticalType(Integer statisticalType) {
        StatisticalType = statisticalType;
    }

    public void setViewEmployee(boolean viewEmployee) {
        IsViewEmployee = viewEmployee;
    }
}
