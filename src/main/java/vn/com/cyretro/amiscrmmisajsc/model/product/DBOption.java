package vn.com.cyretro.amiscrmmisajsc.model.product;

/**
 * class key để lấy giá trị đã bán trong khách hàng
 */
public class DBOption {
    //    dùng để xác định tab bán hàng có ẩn truong chu y ban hang không
    public static final String Is_Show_Sale_Description = "Is_Show_Sale_Description";
    /**
     * Constant names and their values differ in places; ID_PRICE_AFTER_TAX holds
     * Is_Display_Price_After_Tax, so trace a key by its value.
     */
    public static final String KEY_CACHE_Is_Show_Sale_Description = "KEY_CACHE_Is_Show_Sale_Description";
    public static final String ID_PRICE_AFTER_TAX = "Is_Display_Price_After_Tax";
    public static final String TaxRateConfig = "TaxRateConfig";
    /**
     * These fields have no SerializedName, so any JSON binding relies on these exact capitalized
     * field names.
     */
    private int ID;
    private String OptionID;
    private String OptionValue;

    public int getID() {
        return ID;
    }

    public String getOptionID() {
        return OptionID;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setOptionID(String optionID) {
        OptionID = optionID;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

}
