package vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext;

import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

/**
 * custom view
 * Lớp ContentCommon
 */
public class ContentCommon {

    /**
     * One piece of text with its styling data. typeControl holds a TypeControl id: Email (3) and
     * Mobile (4) are clickable, and Money (11) gets its own colouring.
     */
    private String name;
    private boolean isFirstText;
    private int typeControl;
    private String fieldName;
    /**
     * Nullable. Both amounts are read only when fieldName equals SaleOrderAmount, ignoring case,
     * and only when both are set.
     */
    private Double saleOrderAmount;
    private Double balanceReceiptAmount;

    /**
     * init variable
     */
    public ContentCommon() {
        // name and fieldName stay null and typeControl stays 0.
        this.isFirstText = false;
    }

    public ContentCommon(String name, int typeControl, String fieldName) {
        isFirstText = false;
        this.name = name;
        this.typeControl = typeControl;
        this.fieldName = fieldName;
    }

    /**
     * init variable
     * @param name
     * @param typeControl
     * @param isFirstText
     */
    public ContentCommon(String name, int typeControl, boolean isFirstText, String fieldName) {
        this.name = name;
        this.typeControl = typeControl;
        this.isFirstText = isFirstText;
        this.fieldName = fieldName;
    }

    public String getName() {
        return name;
    }

    /**
     * set name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * get is First text
     * @return
     */
    public boolean isFirstText() {
        return isFirstText;
    }

    /**
     * set isFirstText
     * @param firstText
     */
    public void setFirstText(boolean firstText) {
        isFirstText = firstText;
    }

    /**
     * get typeControl
     * @return
     */
    public int getTypeControl() {
        return typeControl;
    }

    /**
     * set typeControl
     * @param typeControl
     */
    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Double getSaleOrderAmount() {
        return saleOrderAmount;
    }

    public void setSaleOrderAmount(Double saleOrderAmount) {
        this.saleOrderAmount = saleOrderAmount;
    }

    public Double getBalanceReceiptAmount() {
        return balanceReceiptAmount;
    }

    public void setBalanceReceiptAmount(Double balanceReceiptAmount) {
        this.balanceReceiptAmount = balanceReceiptAmount;
    }

    /**
     * check có onclick hay không
     * @return
     */
    public boolean canClick() {
        // Type 11 is not counted here, though CommonTextView still gives it a clickable span.
        return typeControl == TypeControl.Email || typeControl == TypeControl.Mobile;
    }
}
