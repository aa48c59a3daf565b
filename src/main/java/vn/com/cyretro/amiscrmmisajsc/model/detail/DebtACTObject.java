package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Debt of an account as kept by the accounting system (ACT/GetDebtFromACT).
 */
public class DebtACTObject {
    @SerializedName("DebitAmount")
    private double debitAmount;

    public double getDebitAmount() {
        return debitAmount;
    }
}
