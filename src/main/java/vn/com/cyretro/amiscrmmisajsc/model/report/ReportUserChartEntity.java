/*
 * Describes one chart entry by its type and display name, with a flag for whether it is hidden.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportUserChartEntity {
    private String reportName;
    private int reportType;
    /**
     * Starts false; only setHide changes it.
     */
    private boolean isHide;

    /**
     * Values for reportType, running 0 to 7 in sequence; the constructor does not check that the
     * given type is one of them.
     */
    public static final int OVERVIEW = 0;
    public static final int SALE_PERFORM = 1;
    public static final int REVENUE_BY_EMPLOYEE = 2;
    public static final int REVENUE_BY_ORGANIZATION = 3;
    public static final int REVENUE_BY_PRODUCT = 4;
    public static final int OPPORTUNITY_BY_STAGE = 5;
    public static final int EXCELLENT_STAFF = 6;
    public static final int REVENUE_BY_TIME = 7;


    public ReportUserChartEntity(int reportType, String reportName) {
        this.reportType = reportType;
        this.reportName = reportName;
    }

    public String getReportName() {
        return reportName;
    }

    public int getReportType() {
        return reportType;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
