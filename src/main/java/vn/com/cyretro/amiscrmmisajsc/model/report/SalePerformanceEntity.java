/*
 * Holds a sale performance result: summary target and current amounts, a second target and current
 * pair, and a list of per-employee data. ReportDataEntity stores an instance as its
 * salePerformance payload.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalePerformanceEntity {
    private double SummaryTargetAmount;
    private double SummaryCurrentAmount;

    /**
     * The JSON keys TargetAmount and CurrentAmount fill targetValue and currentValue, which are
     * read through getTargetValue and getCurrentValue, the same getter names
     * ReportRevenueDataEntity uses.
     */
    @SerializedName("TargetAmount")
    private double targetValue;
    @SerializedName("CurrentAmount")
    private double currentValue;

    /**
     * Null until set, so an empty list and no list at all are different cases for callers.
     */
    private ArrayList<SalePerformanceManagerData> EmployeeData;

    public double getCurrentValue() {
        return currentValue;
    }

    public ArrayList<SalePerformanceManagerData> getEmployeeData() {
        return EmployeeData;
    }

    public double getSummaryCurrentAmount() {
        return SummaryCurrentAmount;
    }

    public double getSummaryTargetAmount() {
        return SummaryTargetAmount;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public void setEmployeeData(ArrayList<SalePerformanceManagerData> employeeData) {
        EmployeeData = employeeData;
    }

    public void setSummaryCurrentAmount(double summaryCurrentAmount) {
        SummaryCurrentAmount = summaryCurrentAmount;
    }

    public void setSummaryTargetAmount(double summaryTargetAmount) {
        SummaryTargetAmount = summaryTargetAmount;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }
}
