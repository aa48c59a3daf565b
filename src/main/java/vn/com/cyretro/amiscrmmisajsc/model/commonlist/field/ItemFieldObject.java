/*
 * Models one column of a list layout: Gson fills the annotated fields from keys such as FieldName,
 * InputType, ResultType and IsCustomField, while isShow and valueFilterObject hold local display
 * and filter state. Almost every method classifies the column by comparing inputType with
 * TypeControl constants, and some also read resultType or fieldName, so those must be set before
 * the checks run. The type sets differ from method to method, so editing one list leaves the
 * others unchanged.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class ItemFieldObject {
    @SerializedName("Operator")
    private int Operator;
    @SerializedName("IsCustomField")
    private Boolean IsCustomField;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("IndexFiels")
    private int indexFiels;
    @SerializedName("InputType")
    private int inputType;
    @SerializedName("ResultType")
    private String resultType;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("Type")
    private int type;
    @SerializedName("ID")
    private int iD;
    @SerializedName("SortByAsc")
    private boolean sortByAsc;
    /**
     * Not annotated, so Gson maps it under the key isShow; Gson runs the no-argument constructor,
     * so the field starts true when the key is absent.
     */
    private boolean isShow = true;
    /**
     * Boxed, so it stays null unless the JSON carries IndexFieldDefault or the four-argument
     * constructor sets it.
     */
    @SerializedName("IndexFieldDefault")
    private Integer indexFieldDefault;
    @SerializedName("IndexFieldSecondaryDefault")
    private int indexFieldSecondaryDefault = 0;
    /**
     * Starts as an empty ValueFilterObject, so getValueFilterObject is non-null unless
     * setValueFilterObject is given null.
     */
    private ValueFilterObject valueFilterObject = new ValueFilterObject();

    /**
     * Builds a column without JSON, leaving IsCustomField, resultType and indexFieldDefault null;
     * isMoneyType then throws NullPointerException for Formula or Aggregate, and isTypeNumber for
     * Aggregate, unless setResultType is called first.
     */
    public ItemFieldObject(int inputType, String fieldName, boolean sortByAsc) {
        this.inputType = inputType;
        this.fieldName = fieldName;
        this.sortByAsc = sortByAsc;
    }

    // Non-custom fields of these input types are addressed by their "Text" companion field
    public String getFieldNameByTypeControl() {
        // Example: fieldName "OwnerID" with inputType User and IsCustomField null returns
        // "OwnerIDText"; the same column marked custom returns "OwnerID", and a null fieldName
        // returns "" in every branch.
        if (inputType == TypeControl.List ||
                inputType == TypeControl.MultiSelect ||
                inputType == TypeControl.Search ||
                inputType == TypeControl.Searchs ||
                inputType == TypeControl.Tree ||
                inputType == TypeControl.User ||
                inputType == TypeControl.DynamicLookup){
            if (isCustomField()){
                return getFieldName() != null ? getFieldName() : "";
            }
            return getFieldName() != null ? getFieldName() + "Text" : "";
        }else {
            return getFieldName() != null ? getFieldName() : "";
        }
    }

    public ItemFieldObject(int inputType, String fieldName, boolean sortByAsc, int indexDefault) {
        this.inputType = inputType;
        this.fieldName = fieldName;
        this.sortByAsc = sortByAsc;
        this.indexFieldDefault = indexDefault;
    }

    public ItemFieldObject() {
    }

    public String getAlias() {
        return alias;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Integer getIndexFieldDefault() {
        return indexFieldDefault;
    }

    public int getIndexFieldSecondaryDefault() {
        return indexFieldSecondaryDefault;
    }

    public int getIndexFiels() {
        return indexFiels;
    }

    public int getInputType() {
        return inputType;
    }

    // All select-like input types are formatted as input type 1
    public int getInputTypeFormat() {
        // Uses the isSelectType set, which leaves out Tree and User, so those keep their own
        // inputType even though getFieldNameByTypeControl treats them as lookup types.
        if (isSelectType()) {
            return TypeControl.OneLine;
        } else {
            return inputType;
        }
    }

    public int getOperator() {
        return Operator;
    }

    public String getResultType() {
        return resultType;
    }

    public int getType() {
        return type;
    }

    public ValueFilterObject getValueFilterObject() {
        return valueFilterObject;
    }

    public int getiD() {
        return iD;
    }

    public boolean isFieldName(String fieldName) {
        // Throws NullPointerException when this column's fieldName is null; a null argument with a
        // non-null name gives false.
        if (getFieldName().equals(fieldName)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFieldNameAction() {
        return inputType == TypeControl.Email || inputType == TypeControl.Mobile;
    }

    public boolean isFilterSort() {
        // Returns false for these free-text and search types and true for every other inputType
        // value.
        if (inputType == TypeControl.OneLine ||
                inputType == TypeControl.MultiLine ||
                inputType == TypeControl.Email ||
                inputType == TypeControl.Path ||
                inputType == TypeControl.Mobile ||
                inputType == TypeControl.Searchs ||
                inputType == TypeControl.Search ||
                inputType == TypeControl.NumberSelfGrowth){
            return false;
        }
        return true;
    }

    public boolean isPercent() {
        return inputType == TypeControl.Percent;
    }

    /**
     * Unlike isTypeSelect, this set includes Search, Searchs and DynamicLookup but not Tag.
     */
    public boolean isSelectType() {
        return inputType == TypeControl.List ||
                inputType == TypeControl.MultiSelect ||
                inputType == TypeControl.Search ||
                inputType == TypeControl.Searchs ||
                inputType == TypeControl.DynamicLookup;
    }

    public boolean isShow() {
        return isShow;
    }

    public Boolean isCustomField() {
       // Turns a null flag, from a missing JSON key or from the constructors, into Boolean.FALSE
       // so callers can unbox the result without a null check.
       return  IsCustomField == null ? Boolean.FALSE : IsCustomField;
    }

    public boolean isSortByAsc() {
        return sortByAsc;
    }

    public boolean isTypeChoose() {
        return inputType == TypeControl.CheckBox;
    }

    public boolean isMoneyType(){
        // Money is always true; Formula and Aggregate count only when resultType equals the enum
        // constant name "currency", and resultType must be non-null for them; every other type is
        // false.
        if (inputType == TypeControl.Money){
            return true;
        }else if (inputType == TypeControl.Formula || inputType == TypeControl.Aggregate){
            if (resultType.equals(EFieldName.EResultType.currency.name())){
                return true;
            }
        }
        return false;
    }
    public boolean isTypeDateTime() {
        return inputType == TypeControl.Date || inputType == TypeControl.DateTime;
    }

    public boolean isTypeNumber(){
        // An Aggregate counts as numeric only when resultType matches the name of currency,
        // decimal, unitprice or currencyprice, and resultType must then be non-null.
        return inputType == TypeControl.Number
                || inputType == TypeControl.Decimals
                || inputType == TypeControl.Money
                || inputType == TypeControl.Percent
                || inputType == TypeControl.Interger
                || inputType == TypeControl.UnitPriceValue1
                || inputType == TypeControl.UnitPriceValue2
                ||  inputType == TypeControl.Formula ||
                inputType == TypeControl.Aggregate && (resultType.equals(EFieldName.EResultType.currency.name()) || resultType.equals(EFieldName.EResultType.decimal.name())
                || resultType.equals(EFieldName.EResultType.unitprice.name()) || resultType.equals(EFieldName.EResultType.currencyprice.name()));
    }

    public boolean isTypeOrganization() {
        return inputType == TypeControl.Tree;
    }

    public boolean isTypeUser() {
        // Short-circuit order matters: a User inputType returns true before fieldName is read,
        // while any other type compares fieldName against the fixed list of user-id names and
        // throws if fieldName is null.
        return inputType == TypeControl.User || fieldName.equals("OwnerID")
                || fieldName.equals("PersonInChargeID")|| fieldName.equals("RelatedUsersID")|| fieldName.equals("GenerateUserID")
                || fieldName.equals("ONBUserID")|| fieldName.equals("EmployeeAE")|| fieldName.equals("AMUserID");
    }

    public boolean isTypeSelect() {
        if (inputType == TypeControl.List ||
                inputType == TypeControl.MultiSelect ||
                inputType == TypeControl.Tag) {
            return true;
        } else {
            return false;
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
    public void setCustomField(Boolean customField) {
        IsCustomField  = customField;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIndexFieldDefault(Integer indexFieldDefault) {
        this.indexFieldDefault = indexFieldDefault;
    }

    public void setIndexFieldSecondaryDefault(int indexFieldSecondaryDefault) {
        this.indexFieldSecondaryDefault = indexFieldSecondaryDefault;
    }

    public void setIndexFiels(int indexFiels) {
        this.indexFiels = indexFiels;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setOperator(int operator) {
        Operator = operator;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSortByAsc(boolean sortByAsc) {
        this.sortByAsc = sortByAsc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValueFilterObject(ValueFilterObject valueFilterObject) {
        this.valueFilterObject = valueFilterObject;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
