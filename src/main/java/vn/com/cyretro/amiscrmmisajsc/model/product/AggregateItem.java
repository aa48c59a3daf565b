/*
 * A Gson model of one aggregate field in a form layout. Each annotated field is read from the JSON
 * key named in its SerializedName. These cover formatting limits, formula text, display flags, a
 * pick list and binding settings. The values are only stored: nothing here evaluates formulas or
 * applies the rounding and decimal settings. Besides plain accessors, the class formats a money
 * amount with a currency suffix, offers two equality checks on displayText and fieldName, and
 * produces a toString dump of the JSON-backed fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;

public class AggregateItem {
    @SerializedName("Start")
    private int start;
    /**
     * Stored only. getPrice does not use this rounding setting, and neither does any other method
     * here.
     */
    @SerializedName("CustomRoundDigit")
    private int customRoundDigit;
    /**
     * Stored only. getPrice does not consult this decimal count.
     */
    @SerializedName("DecimalLength")
    private int decimalLength;
    @SerializedName("MaxLength")
    private int maxLength;
    /**
     * Kept as raw text next to formulaContent. The two strings are set independently.
     */
    @SerializedName("NormalizeFormulaContent")
    private String normalizeFormulaContent;
    @SerializedName("ID")
    private int iD;
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    /**
     * A raw integer state code, passed through without interpretation.
     */
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("IsShowTooltip")
    private boolean isShowTooltip;
    @SerializedName("IsDisplayed")
    private boolean isDisplayed;
    @SerializedName("ReadOnly")
    private boolean readOnly;
    @SerializedName("IsCustomField")
    private boolean isCustomField;
    @SerializedName("IsBold")
    private boolean isBold;
    /**
     * A plain string, unlike the int-typed fields around it.
     */
    @SerializedName("ResultType")
    private String resultType;
    @SerializedName("IsFieldDependent")
    private boolean isFieldDependent;
    @SerializedName("FormulaContent")
    private String formulaContent;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("MethodShowTooltip")
    private int methodShowTooltip;
    @SerializedName("RowNumber")
    private int rowNumber;
    @SerializedName("Type")
    private int type;
    @SerializedName("IsBorderTop")
    private boolean isBorderTop;
    @SerializedName("DisplayText")
    private String displayText;
    /**
     * The key is matched character for character, so it must stay identical to the key the server
     * sends.
     */
    @SerializedName("TypeControlAggreateFieldsData")
    private int typeControlAggreateFieldsData;
    /**
     * Declared as List<Object>, so Gson fills it with generic values: numbers arrive as Double,
     * JSON objects as maps and strings as String. Callers must check each element's type before
     * casting.
     */
    @SerializedName("PickList")
    private List<Object> pickList;
    @SerializedName("Aggregate")
    private String aggregate;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("ChooseFromPopup")
    private String chooseFromPopup;
    @SerializedName("FieldFollowBinding")
    private String fieldFollowBinding;
    @SerializedName("AggregateFieldsData")
    private String aggregateFieldsData;

    /**
     * This field has no annotation, but Gson still serializes non-transient fields, so it is read
     * and written under the key "hashMap". It stays null until setHashMap is called or the JSON
     * contains that key.
     */
    private HashMap<String, String> hashMap;
    /**
     * A boxed Double, so it can be null, for example before a value is selected. Unboxing it
     * without a check would throw.
     */
    private Double valueSelect;

    public String getAggregate() {
        return aggregate;
    }

    public String getAggregateFieldsData() {
        return aggregateFieldsData;
    }

    public String getChooseFromPopup() {
        return chooseFromPopup;
    }

    public int getCustomRoundDigit() {
        return customRoundDigit;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getFieldFollowBinding() {
        return fieldFollowBinding;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public String getFormulaContent() {
        return formulaContent;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public int getID() {
        return iD;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMethodShowTooltip() {
        return methodShowTooltip;
    }

    public String getNormalizeFormulaContent() {
        return normalizeFormulaContent;
    }

    public List<Object> getPickList() {
        return pickList;
    }

    /**
     * Formats the given amount with ContextCommon.formatMoneyNumber, then appends a space and "đ".
     * If the formatter returns "1.000", the result reads "1.000 đ". It ignores the instance's
     * fields and returns a StringBuilder, so callers can append more text before converting.
     */
    public StringBuilder getPrice(double aDouble) {
        String price = ContextCommon.formatMoneyNumber(aDouble);
        return new StringBuilder().append(price).append(" ").append("đ");
    }

    public String getResultType() {
        return resultType;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public int getStart() {
        return start;
    }

    public String getTableName() {
        return tableName;
    }

    public int getType() {
        return type;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public int getTypeControlAggreateFieldsData() {
        return typeControlAggreateFieldsData;
    }

    public Double getValueSelect() {
        return valueSelect;
    }

    /**
     * Case-sensitive equality on displayText. A null argument gives false, but if displayText
     * itself is null, because the JSON had no DisplayText and no setter ran, the call throws
     * NullPointerException.
     */
    public boolean isDisplayText(String titleAnyName) {
        if(displayText.equals(titleAnyName)) return true;
        return false;
    }

    /**
     * Same pattern as isDisplayText: exact, case-sensitive match on fieldName. It throws if
     * fieldName is null and returns false for a null argument.
     */
    public boolean isFieldName(String fieldName_) {
        if(fieldName.equals(fieldName_)) return true;
        return false;
    }

    public boolean isIsBold() {
        return isBold;
    }

    public boolean isIsBorderTop() {
        return isBorderTop;
    }

    public boolean isIsCustomField() {
        return isCustomField;
    }

    public boolean isIsDisplayed() {
        return isDisplayed;
    }

    public boolean isIsFieldDependent() {
        return isFieldDependent;
    }

    public boolean isIsShowTooltip() {
        return isShowTooltip;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setAggregate(String aggregate) {
        this.aggregate = aggregate;
    }

    public void setAggregateFieldsData(String aggregateFieldsData) {
        this.aggregateFieldsData = aggregateFieldsData;
    }

    public void setChooseFromPopup(String chooseFromPopup) {
        this.chooseFromPopup = chooseFromPopup;
    }

    public void setCustomRoundDigit(int customRoundDigit) {
        this.customRoundDigit = customRoundDigit;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setFieldFollowBinding(String fieldFollowBinding) {
        this.fieldFollowBinding = fieldFollowBinding;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public void setFormulaContent(String formulaContent) {
        this.formulaContent = formulaContent;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public void setIsBorderTop(boolean isBorderTop) {
        this.isBorderTop = isBorderTop;
    }

    public void setIsCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    public void setIsDisplayed(boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public void setIsFieldDependent(boolean isFieldDependent) {
        this.isFieldDependent = isFieldDependent;
    }

    public void setIsShowTooltip(boolean isShowTooltip) {
        this.isShowTooltip = isShowTooltip;
    }

    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMethodShowTooltip(int methodShowTooltip) {
        this.methodShowTooltip = methodShowTooltip;
    }

    public void setNormalizeFormulaContent(String normalizeFormulaContent) {
        this.normalizeFormulaContent = normalizeFormulaContent;
    }

    public void setPickList(List<Object> pickList) {
        this.pickList = pickList;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public void setTypeControlAggreateFieldsData(int typeControlAggreateFieldsData) {
        this.typeControlAggreateFieldsData = typeControlAggreateFieldsData;
    }

    public void setValueSelect(Double valueSelect) {
        this.valueSelect = valueSelect;
    }

    /**
     * Wraps every value in single quotes, numbers and booleans included, so the output reads start
     * = '0'. The unannotated hashMap and valueSelect are not part of the dump.
     */
    @Override
    public String toString() {
        return "AggregateItem{" +
                "start = '" + start + '\'' +
                ",customRoundDigit = '" + customRoundDigit + '\'' +
                ",decimalLength = '" + decimalLength + '\'' +
                ",maxLength = '" + maxLength + '\'' +
                ",normalizeFormulaContent = '" + normalizeFormulaContent + '\'' +
                ",iD = '" + iD + '\'' +
                ",typeControl = '" + typeControl + '\'' +
                ",fieldName = '" + fieldName + '\'' +
                ",mISAEntityState = '" + mISAEntityState + '\'' +
                ",isShowTooltip = '" + isShowTooltip + '\'' +
                ",isDisplayed = '" + isDisplayed + '\'' +
                ",readOnly = '" + readOnly + '\'' +
                ",isCustomField = '" + isCustomField + '\'' +
                ",isBold = '" + isBold + '\'' +
                ",resultType = '" + resultType + '\'' +
                ",isFieldDependent = '" + isFieldDependent + '\'' +
                ",formulaContent = '" + formulaContent + '\'' +
                ",tableName = '" + tableName + '\'' +
                ",methodShowTooltip = '" + methodShowTooltip + '\'' +
                ",rowNumber = '" + rowNumber + '\'' +
                ",type = '" + type + '\'' +
                ",isBorderTop = '" + isBorderTop + '\'' +
                ",displayText = '" + displayText + '\'' +
                ",typeControlAggreateFieldsData = '" + typeControlAggreateFieldsData + '\'' +
                ",pickList = '" + pickList + '\'' +
                ",aggregate = '" + aggregate + '\'' +
                ",formLayoutID = '" + formLayoutID + '\'' +
                ",chooseFromPopup = '" + chooseFromPopup + '\'' +
                ",fieldFollowBinding = '" + fieldFollowBinding + '\'' +
                ",aggregateFieldsData = '" + aggregateFieldsData + '\'' +
                "}";
    }
}
