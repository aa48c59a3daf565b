/*
 * Models one product-style row, mixing fields Gson maps to JSON keys (IDs, serial slots
 * SerialNumber1 to SerialNumber5, quantity, entity state, sort order and the Is flags) with
 * unannotated fields for display and input checks: amount, five dislayRow texts, hasContent,
 * isError, isSeltected, five isDuplicateRow flags and tabName. The two constructors set it up
 * differently: the no-argument one sets quantity to 1, while the other takes a tab name and
 * quantity, marks the row with Constant.MISASTATE_ADD and derives sortOrder from the tab name.
 * Everything else is getters and setters that store values without checks.
 */
package vn.com.cyretro.amiscrmmisajsc.model.productstyle;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;

public class ProductStyleObject implements Cloneable{

    private String amount;

    @SerializedName("AsyncID")
    private String asyncID;

    private String dislayRow1;

    private String dislayRow2;

    private String dislayRow3;

    private String dislayRow4;

    private String dislayRow5;

    private boolean hasContent;

    @SerializedName("ID")
    private int iD;

    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;

    private boolean isError;

    @SerializedName("IsGenerate")
    private boolean isGenerate;

    @SerializedName("IsGetDetail")
    private boolean isGetDetail;

    @SerializedName("IsMassGenerate")
    private boolean isMassGenerate;

    @SerializedName("IsMassUpdate")
    private boolean isMassUpdate;

    private boolean isSeltected;

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON has, such as a map, a list, a
     * string, a number or a boolean, and callers must check the runtime type;
     * ValidProductStyleResponse reads the same key as a JsonObject.
     */
    @SerializedName("ListRelated")
    private Object listRelated;

    @SerializedName("ProductAsyncID")
    private String productAsyncID;

    @SerializedName("RefID")
    private int refID;

    /**
     * SerialNumber is an int, while the five numbered serial slots below are strings.
     */
    @SerializedName("SerialNumber")
    private int serialNumber;

    @SerializedName("SerialNumber1")
    private String serialNumber1;

    @SerializedName("SerialNumber2")
    private String serialNumber2;

    @SerializedName("SerialNumber3")
    private String serialNumber3;

    @SerializedName("SerialNumber4")
    private String serialNumber4;

    @SerializedName("SerialNumber5")
    private String serialNumber5;

    /**
     * A JSON reply without Quantity keeps the 1 set by the no-argument constructor, because Gson
     * builds the object through that constructor when one exists; an explicit Quantity of 0
     * overwrites it.
     */
    @SerializedName("Quantity")
    private int quantity;

    /**
     * All five duplicate flags start true in every instance, whichever constructor runs, because
     * field initializers run before either constructor body.
     */
    private boolean isDuplicateRow1 = true;

    private boolean isDuplicateRow2 = true;

    private boolean isDuplicateRow3 = true;

    private boolean isDuplicateRow4 = true;

    private boolean isDuplicateRow5 = true;

    private String tabName;

    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    @SerializedName("SortOrder")
    private int sortOrder;


    /**
     * Leaves tabName null, sortOrder 0 and mISAEntityState 0; quantity is the only field given a
     * non-default value.
     */
    public ProductStyleObject(){
        quantity = 1;
    }

    /**
     * sortOrder is ContextCommon.parseInt(tabName, -1), so rows made this way take their order
     * from the tab name rather than from JSON; quantity is stored as given, with no check for zero
     * or negative values.
     */
    public ProductStyleObject(String tabName, int quantity){
        this.tabName = tabName;
        this.quantity = quantity;
        this.mISAEntityState = Constant.MISASTATE_ADD;
        this.sortOrder = ContextCommon.parseInt(tabName, -1);
    }

    public String getAmount(){
        return amount;
    }

    public String getAsyncID(){
        return asyncID;
    }

    public String getDislayRow1(){
        return dislayRow1;
    }

    public String getDislayRow2(){
        return dislayRow2;
    }

    public String getDislayRow3(){
        return dislayRow3;
    }

    public String getDislayRow4(){
        return dislayRow4;
    }

    public String getDislayRow5(){
        return dislayRow5;
    }

    public int getiD(){
        return iD;
    }

    public Object getListRelated(){
        return listRelated;
    }

    public String getProductAsyncID(){
        return productAsyncID;
    }

    public int getQuantity(){
        return quantity;
    }

    public int getRefID(){
        return refID;
    }

    public int getSerialNumber(){
        return serialNumber;
    }

    public String getSerialNumber1(){
        return serialNumber1;
    }

    public String getSerialNumber2(){
        return serialNumber2;
    }

    public String getSerialNumber3(){
        return serialNumber3;
    }

    public String getSerialNumber4(){
        return serialNumber4;
    }

    public String getSerialNumber5(){
        return serialNumber5;
    }

    public String getTabName(){
        return tabName;
    }

    /**
     * Getter and setter keep the field's lower-case m prefix; Gson still maps the field to
     * "MISAEntityState".
     */
    public int getmISAEntityState(){
        return mISAEntityState;
    }

    public boolean isDeletePermanently(){
        return isDeletePermanently;
    }

    public boolean isDuplicateRow1(){
        return isDuplicateRow1;
    }

    public boolean isDuplicateRow2(){
        return isDuplicateRow2;
    }

    public boolean isDuplicateRow3(){
        return isDuplicateRow3;
    }

    public boolean isDuplicateRow4(){
        return isDuplicateRow4;
    }

    public boolean isDuplicateRow5(){
        return isDuplicateRow5;
    }

    public boolean isError(){
        return isError;
    }

    public boolean isGenerate(){
        return isGenerate;
    }

    public boolean isGetDetail(){
        return isGetDetail;
    }

    public boolean isHasContent(){
        return hasContent;
    }

    public boolean isMassGenerate(){
        return isMassGenerate;
    }

    public boolean isMassUpdate(){
        return isMassUpdate;
    }

    /**
     * isSeltected is changed only through setSeltected, and a new row starts unselected whichever
     * constructor runs.
     */
    public boolean isSeltected(){
        return isSeltected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAsyncID(String asyncID) {
        this.asyncID = asyncID;
    }

    public void setDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public void setDislayRow1(String dislayRow1) {
        this.dislayRow1 = dislayRow1;
    }

    public void setDislayRow2(String dislayRow2) {
        this.dislayRow2 = dislayRow2;
    }

    public void setDislayRow3(String dislayRow3) {
        this.dislayRow3 = dislayRow3;
    }

    public void setDislayRow4(String dislayRow4) {
        this.dislayRow4 = dislayRow4;
    }

    public void setDislayRow5(String dislayRow5) {
        this.dislayRow5 = dislayRow5;
    }

    public void setDuplicateRow1(boolean duplicateRow1) {
        isDuplicateRow1 = duplicateRow1;
    }

    public void setDuplicateRow2(boolean duplicateRow2) {
        isDuplicateRow2 = duplicateRow2;
    }

    public void setDuplicateRow3(boolean duplicateRow3) {
        isDuplicateRow3 = duplicateRow3;
    }

    public void setDuplicateRow4(boolean duplicateRow4) {
        isDuplicateRow4 = duplicateRow4;

    }

    public void setDuplicateRow5(boolean duplicateRow5) {
        isDuplicateRow5 = duplicateRow5;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    /**
     * Stores the reference as given, so a map or list read from JSON stays shared with whoever
     * passed it in.
     */
    public void setListRelated(Object listRelated) {
        this.listRelated = listRelated;
    }

    public void setMassGenerate(boolean massGenerate) {
        isMassGenerate = massGenerate;
    }

    public void setMassUpdate(boolean massUpdate) {
        isMassUpdate = massUpdate;
    }

    public void setProductAsyncID(String productAsyncID) {
        this.productAsyncID = productAsyncID;
    }

    /**
     * Accepts any int, including 0 or negative values, replacing the 1 set by the no-argument
     * constructor.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefID(int refID) {
        this.refID = refID;
    }

    public void setSeltected(boolean seltected) {
        isSeltected = seltected;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumber1(String serialNumber1) {
        this.serialNumber1 = serialNumber1;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public void setSerialNumber3(String serialNumber3) {
        this.serialNumber3 = serialNumber3;
    }

    public void setSerialNumber4(String serialNumber4) {
        this.serialNumber4 = serialNumber4;
    }

    public void setSerialNumber5(String serialNumber5) {
        this.serialNumber5 = serialNumber5;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Overwrites the Constant.MISASTATE_ADD set by the tab constructor; nothing here limits which
     * values are allowed.
     */
    public void setmISAEntityState(int MISAEntityState) {
        this.mISAEntityState = MISAEntityState;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
