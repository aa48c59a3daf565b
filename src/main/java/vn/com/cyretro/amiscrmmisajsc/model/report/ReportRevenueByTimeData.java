/*
 * One point of a revenue-over-time series: a month or quarter label and the revenue for it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportRevenueByTimeData {
    /**
     * The label is kept as a String, so its format is whatever the setter was given.
     */
    private String MonthOrQuater;
    private double Revenue;

    public String getMonthOrQuater() {
        return MonthOrQuater;
    }

    public double getRevenue() {
        return Revenue;
    }

    public void setMonthOrQuater(String monthOrQuater) {
        MonthOrQuater = monthOrQuater;
    }

    public void setRevenue(double revenue) {
        Revenue = revenue;
    }
}
