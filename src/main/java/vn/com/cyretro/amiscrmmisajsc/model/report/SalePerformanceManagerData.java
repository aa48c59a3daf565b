/*
 * Holds one employee's sales performance figures for a report row: an int ID, a name, an employee
 * ID string, a flag for an empty target, and target, current and remaining amounts with their
 * percents. Every setter stores its argument as given and every getter returns the field as it is,
 * so nothing here derives one figure from another or checks its range.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class SalePerformanceManagerData {
    private int ID;
    private String FullName;
    private boolean isTargetEmpty;
    private String EmployeeID;
    private double TargetAmount;
    private double CurrentAmount;
    /**
     * CurrentPercent and RemainingPercent are not computed from CurrentAmount and TargetAmount
     * here, so a caller that changes an amount must also set the matching percent or the two will
     * disagree.
     */
    private double CurrentPercent;
    private double RemainingAmount;
    private double RemainingPercent;

    public SalePerformanceManagerData() {
    }

    public double getCurrentAmount() {
        return CurrentAmount;
    }

    public double getCurrentPercent() {
        return CurrentPercent;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getFullName() {
        return FullName;
    }

    public int getID() {
        return ID;
    }

    public double getRemainingAmount() {
        return RemainingAmount;
    }

    public double getRemainingPercent() {
        return RemainingPercent;
    }

    public double getTargetAmount() {
        return TargetAmount;
    }

    public boolean isTargetEmpty() {
        return isTargetEmpty;
    }

    public void setCurrentAmount(double currentAmount) {
        CurrentAmount = currentAmount;
    }

    public void setCurrentPercent(double currentPercent) {
        CurrentPercent = currentPercent;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setRemainingAmount(double remainingAmount) {
        RemainingAmount = remainingAmount;
    }

    public void setRemainingPercent(double remainingPercent) {
        RemainingPercent = remainingPercent;
    }

    public void setTargetAmount(double targetAmount) {
        TargetAmount = targetAmount;
    }

    public void setTargetEmpty(boolean targetEmpty) {
        isTargetEmpty = targetEmpty;
    }
}
