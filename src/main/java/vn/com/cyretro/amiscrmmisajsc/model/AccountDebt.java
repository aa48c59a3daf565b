/*
 * Holds an account's debt, its debt limit and a total sale amount as doubles. Gson fills debt and
 * debtLimit from the keys Debt and DebtLimit. totalSaleAmunt has no annotation, so this class
 * fixes no JSON key for it. The no-argument constructor sets all three to zero.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class AccountDebt {
    @SerializedName("Debt")
    private double debt;//Nợ
    @SerializedName("DebtLimit")
    private double debtLimit;//Hạn mức nợ
    private double totalSaleAmunt;

    public AccountDebt() {
        this.debt = 0;
        this.debtLimit = 0;
        this.totalSaleAmunt = 0;
    }

    public AccountDebt(double debt, double debtLimit, double totalSaleAmunt) {
        this.debt = debt;
        this.debtLimit = debtLimit;
        this.totalSaleAmunt = totalSaleAmunt;
    }

    public double getDebt() {
        return debt;
    }

    public double getDebtLimit() {
        return debtLimit;
    }

    public double getTotalSaleAmunt() {
        return totalSaleAmunt;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public void setDebtLimit(double debtLimit) {
        this.debtLimit = debtLimit;
    }

    public void setTotalSaleAmunt(double totalSaleAmunt) {
        this.totalSaleAmunt = totalSaleAmunt;
    }
}
