/*
 * Holds the request for an overview report: a period, a current date range, an earlier Old date
 * range alongside it, and an organisation unit.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportOverviewBodyParam {
    /**
     * Lower-case unlike the other fields, so with Gson's default naming its JSON key is period
     * rather than Period.
     */
    private int period;
    private String ToDate;
    private String FromDate;
    private String OldToDate;
    private String OldFromDate;
    /**
     * Primitive int, so it is always present and reads 0 until set.
     */
    private int OrganizationUnitID;

    public String getFromDate() {
        return FromDate;
    }

    public String getOldFromDate() {
        return OldFromDate;
    }

    public String getOldToDate() {
        return OldToDate;
    }

    public int getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public int getPeriod() {
        return period;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setOldFromDate(String oldFromDate) {
        OldFromDate = oldFromDate;
    }

    public void setOldToDate(String oldToDate) {
        OldToDate = oldToDate;
    }

    public void setOrganizationUnitID(int organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
