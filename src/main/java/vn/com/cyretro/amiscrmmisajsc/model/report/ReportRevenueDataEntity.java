/*
 * Holds one row of revenue report data with several amounts. mapDataByReportType picks two of
 * those amounts according to the report type and copies them into currentValue and targetValue,
 * which callers then read through getCurrentValue and getTargetValue. The amounts must be set
 * before that call. The copy is taken once, and later changes to the source fields do not reach
 * currentValue or targetValue.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class ReportRevenueDataEntity {

    private double ForecastAmount;
    private double PlanAmount;
    private double RevenueAmountDone;
    private double RevenueRate;
    private String FullName;
    private String Code;
    private int ID;
    private double SuggestTurnoverAmount;
    private String Name;
    private String OrganizationUnitShortName;
    private double AcceptRevenueAmount;
    private double Revenue;
    /**
     * Only set through setTargetEmpty; nothing here derives it from the target amounts.
     */
    private boolean isTargetEmpty;
    private String Text;

    /**
     * A derived pair filled by mapDataByReportType; both stay 0.0 until that method or their own
     * setters run.
     */
    private double currentValue, targetValue;

    /**
     * Example: with reportType 2, AcceptRevenueAmount 300 and PlanAmount 500, currentValue becomes
     * 300 and targetValue 500. The same object with reportType 5 falls to the default branch and
     * takes RevenueAmountDone and ForecastAmount instead.
     */
    public void mapDataByReportType(int reportType){
        try {
            switch (reportType){
                // Types 1 and 2 share PlanAmount as the target and differ only in which current
                // amount is taken.
                case 1:
                    currentValue = SuggestTurnoverAmount;
                    targetValue = PlanAmount;
                    break;
                case 2:
                    currentValue = AcceptRevenueAmount;
                    targetValue = PlanAmount;
                    break;
                // Any type other than 1 or 2, including 0 or a negative value, lands here.
                default:
                    currentValue = RevenueAmountDone;
                    targetValue = ForecastAmount;
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public double getAcceptRevenueAmount() {
        return AcceptRevenueAmount;
    }

    public String getCode() {
        return Code;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getForecastAmount() {
        return ForecastAmount;
    }

    public String getFullName() {
        return FullName;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public double getPlanAmount() {
        return PlanAmount;
    }

    public String getOrganizationUnitShortName() {
        return OrganizationUnitShortName;
    }

    public double getRevenue() {
        return Revenue;
    }

    public double getRevenueAmountDone() {
        return RevenueAmountDone;
    }

    public double getRevenueRate() {
        return RevenueRate;
    }

    public double getSuggestTurnoverAmount() {
        return SuggestTurnoverAmount;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public String getText() {
        return Text;
    }

    public boolean isTargetEmpty() {
        return isTargetEmpty;
    }

    public void setAcceptRevenueAmount(double acceptRevenueAmount) {
        AcceptRevenueAmount = acceptRevenueAmount;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Overwrites the value mapDataByReportType chose; a later mapDataByReportType call replaces it
     * again.
     */
    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public void setForecastAmount(double forecastAmount) {
        ForecastAmount = forecastAmount;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlanAmount(double planAmount) {
        PlanAmount = planAmount;
    }

    public void setOrganizationUnitShortName(String organizationUnitShortName) {
        OrganizationUnitShortName = organizationUnitShortName;
    }

    public void setRevenue(double revenue) {
        Revenue = revenue;
    }

    public void setRevenueAmountDone(double revenueAmountDone) {
        RevenueAmountDone = revenueAmountDone;
    }

    public void setRevenueRate(double revenueRate) {
        RevenueRate = revenueRate;
    }

    public void setSuggestTurnoverAmount(double suggestTurnoverAmount) {
        SuggestTurnoverAmount = suggestTurnoverAmount;
    }

    public void setTargetEmpty(boolean targetEmpty) {
        isTargetEmpty = targetEmpty;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public void setText(String text) {
        Text = text;
    }
}
