/*
 * A request parameter object for fetching bought-product data for an account over a date range or
 * period. The fields carry no annotations and keep capitalised names, so reflection-based mapping
 * uses those names as keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

public class BoughtProductDataParamEntity {
    private int AccountID;
    private String FromDate;
    /**
     * Starts at 73 unless setID replaces it. The other int fields start at 0.
     */
    private int ID = 73;
    private int IsParentSaleOrderID;
    private int Period;
    private String ToDate;

    public int getAccountID() {
        return AccountID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public int getID() {
        return ID;
    }

    public int getIsParentSaleOrderID() {
        return IsParentSaleOrderID;
    }

    public int getPeriod() {
        return Period;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * This setter's name drops the "Is" prefix, but it writes IsParentSaleOrderID, the same field
     * getIsParentSaleOrderID reads.
     */
    public void setParentSaleOrderID(int parentSaleOrderID) {
        IsParentSaleOrderID = parentSaleOrderID;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }


}
