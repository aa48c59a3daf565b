package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Posted when a record's account is known, so the product screen can load that account's debt.
 */
public class AccountDebtEvent {
    private int accountID;

    public AccountDebtEvent(int accountID) {
        this.accountID = accountID;
    }

    public int getAccountID() {
        return accountID;
    }
}
