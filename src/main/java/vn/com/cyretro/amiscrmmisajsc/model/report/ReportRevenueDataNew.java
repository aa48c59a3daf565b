/*
 * Holds one revenue row with amounts split into current, target and remaining parts, each with a
 * percentage, plus labels and flags. The class only stores values. It does not work out
 * RemainingAmount from TargetAmount and CurrentAmount, nor any percent, so they agree only if the
 * setter calls supply consistent numbers.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportRevenueDataNew {
    private double RemainingAmount;
    private double RevenueRate;
    private double CurrentAmount;
    private double TargetAmount;
    private double CurrentPercent;
    private double RemainingPercent;
    private String Text;
    private String FullName;
    private int ID;
    /**
     * False by default; read through isEmployee and written through setEmployee.
     */
    private boolean IsEmployee;
    /**
     * A stored flag, not derived from TargetAmount; a TargetAmount of 0 leaves it false unless
     * setTargetEmpty is called.
     */
    private boolean TargetEmpty;
    private double Total;
    /**
     * The only boxed field, so it stays null until set, while every other number defaults to 0.
     */
    private Integer ProductCategoryID;

    public double getCurrentAmount() {
        return CurrentAmount;
    }

    public double getCurrentPercent() {
        return CurrentPercent;
    }

    public String getFullName() {
        return FullName;
    }

    public int getID() {
        return ID;
    }

    public Integer getProductCategoryID() {
        return ProductCategoryID;
    }

    public double getRemainingAmount() {
        return RemainingAmount;
    }

    public double getRemainingPercent() {
        return RemainingPercent;
    }

    public double getRevenueRate() {
        return RevenueRate;
    }

    public double getTargetAmount() {
        return TargetAmount;
    }

    public String getText() {
        return Text;
    }

    public double getTotal() {
        return Total;
    }

    public boolean isEmployee() {
        return IsEmployee;
    }

    public boolean isTargetEmpty() {
        return TargetEmpty;
    }

    public void setCurrentAmount(double currentAmount) {
        CurrentAmount = currentAmount;
    }

    public void setCurrentPercent(double currentPercent) {
        CurrentPercent = currentPercent;
    }

    public void setEmployee(boolean employee) {
        IsEmployee = employee;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setProductCategoryID(Integer productCategoryID) {
        ProductCategoryID = productCategoryID;
    }

    public void setRemainingAmount(double remainingAmount) {
        RemainingAmount = remainingAmount;
    }

    public void setRemainingPercent(double remainingPercent) {
        RemainingPercent = remainingPercent;
    }

    public void setRevenueRate(double revenueRate) {
        RevenueRate = revenueRate;
    }

    public void setTargetAmount(double targetAmount) {
        TargetAmount = targetAmount;
    }

    public void setTargetEmpty(boolean targetEmpty) {
        TargetEmpty = targetEmpty;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTotal(double total) {
        Total = total;
    }
}
