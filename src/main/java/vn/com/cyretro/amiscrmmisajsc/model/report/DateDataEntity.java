/*
 * Holds a reporting period code together with its from and to dates as strings, set either through
 * the three-argument constructor or through the empty constructor and the setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class DateDataEntity {
    private int Period;
    private String FromDate;
    private String ToDate ;

    public DateDataEntity(int period, String fromDate, String toDate) {
        Period = period;
        FromDate = fromDate;
        ToDate = toDate;
    }

    public DateDataEntity() {
    }

    public String getFromDate() {
        return FromDate;
    }

    public int getPeriod() {
        return Period;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
