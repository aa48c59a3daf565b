/*
 * Carries the filter values of a grid report request: report type, period, date range, analysis
 * type, layout, organisation unit, parent sale order and item count. It is held as the Data of
 * ReportGridBodyParam and only stores what its setters receive.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportGridDataBody {
    /**
     * Values for AnalysisType, which is a String field, so these are the strings "1" and "2", not
     * ints.
     */
    public static final String ANALYSIS_TYPE_ME = "1";
    public static final String ANALYSIS_TYPE_ORGANIZATION = "2";
    private int ReportTypeID;
    private int Period;
    /**
     * Both dates are kept as Strings with no parsing or range check here, so a FromDate later than
     * ToDate is not detected.
     */
    private String ToDate;
    private String FromDate;
    private String AnalysisType;
    /**
     * The Integer fields from here down stay null until set, while ReportTypeID and Period default
     * to 0.
     */
    private Integer FormLayoutID;
    private String FormLayoutIDText;
    private Integer OrganizationUnitID;
    private Integer IsParentSaleOrderID;
    private Integer DisplayItemNumber;

    public String getAnalysisType() {
        return AnalysisType;
    }

    public Integer getDisplayItemNumber() {
        return DisplayItemNumber;
    }

    public Integer getFormLayoutID() {
        return FormLayoutID;
    }

    public String getFormLayoutIDText() {
        return FormLayoutIDText;
    }

    public String getFromDate() {
        return FromDate;
    }

    public Integer getIsParentSaleOrderID() {
        return IsParentSaleOrderID;
    }

    public Integer getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public int getPeriod() {
        return Period;
    }

    public int getReportTypeID() {
        return ReportTypeID;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setAnalysisType(String analysisType) {
        AnalysisType = analysisType;
    }

    public void setDisplayItemNumber(Integer displayItemNumber) {
        DisplayItemNumber = displayItemNumber;
    }

    public void setFormLayoutID(Integer formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public void setFormLayoutIDText(String formLayoutIDText) {
        FormLayoutIDText = formLayoutIDText;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setIsParentSaleOrderID(Integer isParentSaleOrderID) {
        IsParentSaleOrderID = isParentSaleOrderID;
    }

    public void setOrganizationUnitID(Integer organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public void setReportTypeID(int reportTypeID) {
        ReportTypeID = reportTypeID;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
