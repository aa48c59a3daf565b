/*
 * Holds one form-layout column read from JSON by Gson names, plus the UI state the form screens
 * fill in later, such as the shown value, id, date, error and visibility. Permission bitmasks are
 * expanded against Permission.EnumFormView.arrayFormView() by index to decide the read-only and
 * shown flags. Several getters (isRequired, isReadOnly, isShow, getFormulaContent) rewrite their
 * own field when called. Values come in from a record JsonObject through addValueToCellDetail or
 * from a CurrencyEditText through addValueEditText, and setTypeInput configures that edit text
 * from the column's type control. Most type checks go through isTypeConTrol and most name checks
 * through isFieldName.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import android.net.Uri;
import android.text.InputType;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amiscrmmisajsc.common.Calculator;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ColumnItem implements Serializable, Cloneable {

    /**
     * Upload states for uploadAvatarStatus. That field starts at 0, which equals NOUPDALOAD. These
     * are static but not final, so any code can reassign them.
     */
    public static int UPLOADING = 1;
    public static int UPLOADSUCCESS = 2;
    public static int NOUPDALOAD = 0;
    @SerializedName("ID")
    private int iD;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("Module")
    private String module;
    @SerializedName("SortOrder")
    private int sortOrder;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("IsUnique")
    private boolean isUnique;
    @SerializedName("IsAllowEmpty")
    private boolean isAllowEmpty;
    @SerializedName("IsCustomField")
    private boolean isCustomField;
    @SerializedName("ReadOnly")
    private boolean readOnly;
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("LayoutValue")
    private String layoutValue;
    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private String value;
    @SerializedName("FieldType")
    private int fieldType;
    @SerializedName("MaxLength")
    private int maxLength;
    @SerializedName("LookupFieldName")
    private String lookupFieldName;
    @SerializedName("RelatedName")
    private String relatedName;
    @SerializedName("ModuleRelated")
    private String moduleRelated;

    @SerializedName("FormulaContent")
    private String formulaContent;
    @SerializedName("IsProductCustomField")
    private boolean isProductCustomField;
    @SerializedName("ResultType")
    private String resultType;
    @SerializedName("CustomRoundDigit")
    private int customRoundDigit;
    @SerializedName("DynamicLayoutCode")
    private String dynamicLayoutCode;
    private String valueError;
    @SerializedName("IsDisabled")
    private boolean isDisabled;
    private boolean error;
    private boolean isShow = true;
    private List<PickListItem> pickMultiSecleteDone = new ArrayList<>();
    private boolean isLayoutProduct;
    private boolean isVisibleProductStyle;
    private String productStyleText = "Quy c\u00e1ch h\u00e0ng h\u00f3a";
    /**
     * Bitmask expanded by the setEditPermission overloads. Each set bit at index i grants the form
     * view at index i of arrayFormView(). The default is 15 until JSON or a setter replaces it.
     */
    @SerializedName("EditPermission")
    private int editPermission = 15;
    /**
     * Bitmask expanded the same way by isShowPermission to fill displayForm. It only counts while
     * isDisplayed is true.
     */
    @SerializedName("DisplayPermission")
    private int displayPermission = 15;
    @SerializedName("IsDisplayed")
    private boolean isDisplayed = true;
    @SerializedName("AggregateFieldsData")
    private String aggregateFieldsData;
    /**
     * Cache rebuilt as a new list on every isShowPermission call. It holds the EnumFormView values
     * whose bit is set in displayPermission.
     */
    private List<Integer> displayForm = new ArrayList<Integer>();
    @SerializedName("DecimalLength")
    private int decimalLength;
    private boolean showTime = true;
    private boolean isFocusAndShowKeyBroad;
    /**
     * Type controls whose value cell checkColorOfValueCell reports as colored. The list can be
     * replaced through setChangeColorCell.
     */
    private Integer[] changeColorCell = new Integer[]{TypeControl.Email, TypeControl.Mobile, TypeControl.Path, TypeControl.Searchs, TypeControl.Search, TypeControl.DynamicLookup};
    // kiem tra email, phone
    private boolean isMail;
    private boolean isPhone;
    private String stateId;
    // link hình ảnh
    private Uri avatarUri;
    @SerializedName("IsFieldConnectACT")
    private boolean isFieldConnectACT;
    private String idShow;
    private String valueShow;
    @SerializedName("DisplayText")
    private String displayText;
    private String date;
    private int uploadAvatarStatus = 0;
    @SerializedName("ChooseFromPopup")
    private String chooseFromPopup;
    @SerializedName("IsDisableSelect")
    private boolean IsDisableSelect;
    @SerializedName("IsRelatedSave")
    private boolean isRelatedSave;

    //cac cot address
    private String mapFieldName;
    private String locationKey;//dung cho cot quoc gia, quan, tinh, phuong/xa, quy dinh name cot
    private String locationRelateKey;

    @SerializedName("IsPromotion")
    private boolean IsPromotion;

    @SerializedName("SummaryCustomType")
    private int SummaryCustomType;

    @SerializedName("IsShareLookup")
    private boolean isShareLookup;

    @SerializedName("DisplayRelatedField")
    private String displayRelatedField;

    /**
     * The text argument becomes fieldName, not the text field, and value becomes valueShow.
     * isAlWay sets the initial visibility in place of the true default.
     */
    public ColumnItem(int maxLength, int typeControl, String text, String value, boolean isAlWay) {
        this.maxLength = maxLength;
        this.typeControl = typeControl;
        fieldName = text;
        valueShow = value;
        isShow = isAlWay;
    }

    /**
     * Fills only fieldName and displayText. typeControl stays 0 and valueShow stays null.
     */
    public ColumnItem(String key, String value) {
        fieldName = key;
        displayText = value;
    }

    public ColumnItem(int t, String k, String v) {
        fieldName = k;
        typeControl = t;
        valueShow = v;
    }

    public ColumnItem() {

    }

    public ColumnItem(int t, String k) {
        fieldName = k;
        typeControl = t;
    }

    // người dùng có quyền sửa trên form hay không (theo mã quyền truyền vào)
    public static boolean checkEditPermission(Permission.EnumFormView formView, int permission) {
        try {
            List<Integer> editperm = new ArrayList<>();
            List<Integer> listView = Arrays.asList(Permission.EnumFormView.arrayFormView());
            List<Integer> binaryNumbers = ContextCommon.convertDecimalToBinary(listView.size(), permission);
            if (binaryNumbers != null)
                for (int i = 0; i < binaryNumbers.size(); i++) {
                    if (binaryNumbers.get(i) == 1 && listView.size() - 1 >= i) {
                        editperm.add(listView.get(i));
                    }
                }
            return editperm.contains(formView.getValue());
        } catch (Exception e) {
            MISACommon.handleException(e);
            return true;
        }
    }

    public boolean isShareLookup() {
        return isShareLookup;
    }

    public void setShareLookup(boolean shareLookup) {
        isShareLookup = shareLookup;
    }

    public String getDisplayRelatedField() {
        return displayRelatedField;
    }

    public void setDisplayRelatedField(String displayRelatedField) {
        this.displayRelatedField = displayRelatedField;
    }

    //check xem cạnh có được rỗng hay k
    public boolean checkVisiableCellDetail() {
        return StringUtils.checkNullOrEmptyString(getValueShow()) || isTypeConTrol(TypeControl.Header) || isTypeConTrol(TypeControl.Footer);
    }

    // thay đổi màu cho các trường đặc biệt
    public boolean changeColorField() {
        return Arrays.asList(EFieldName.UnitID.name(), EFieldName.Unit.name(), EFieldName.ProductID.name(), EFieldName.Price.name()
                , EFieldName.Amount.name()
                , EFieldName.Discount.name(), EFieldName.TaxPercentID.name(), EFieldName.Description.name()).contains(getFieldName());
    }

    /**
     * The type is boxed and compared with equals against changeColorCell. The OwnerID test goes
     * through isFieldName, so a null fieldName throws there.
     */
    public boolean checkColorOfValueCell() {
        return Arrays.asList(changeColorCell).contains(getTypeControl()) || isFieldName(EFieldName.OwnerID.name());
    }

    /**
     * Compares fieldName, ignoring case, with CustomField1 through CustomField10. The catch turns
     * a NullPointerException from a null fieldName into false.
     */
    public boolean columnIsCustomField() {
        try {
            return isFieldName(EFieldName.CustomField1.name()) || isFieldName(EFieldName.CustomField2.name())
                    || isFieldName(EFieldName.CustomField3.name()) || isFieldName(EFieldName.CustomField4.name())
                    || isFieldName(EFieldName.CustomField5.name()) || isFieldName(EFieldName.CustomField6.name())
                    || isFieldName(EFieldName.CustomField7.name()) || isFieldName(EFieldName.CustomField8.name())
                    || isFieldName(EFieldName.CustomField9.name()) || isFieldName(EFieldName.CustomField10.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    public boolean isPromotion() {
        return IsPromotion;
    }

    public void setPromotion(boolean IsPromotion) {
        this.IsPromotion = IsPromotion;
    }

    /**
     * Copies the user's input from the edit text into valueShow according to the type control.
     * Number truncates the numeric value to an int, so 12.7 becomes "12". Date and DateTime store
     * the converted display text in valueShow and keep the raw trimmed text in date. Numeric types
     * format with the given decimal count when StringUtils.checkNullOrEmptyString accepts the
     * text, and otherwise clear valueShow to null. Exceptions go to handleException, so valueShow
     * keeps its last value.
     */
    public void addValueEditText(int decimal, CurrencyEditText editText) {
        try {
            switch (getTypeControl()) {
                case TypeControl.Number:
                    setValueShow(String.valueOf((int) editText.getNumericValue()));
                    break;
                case TypeControl.Date:
                    setValueShow(DateTimeUtils.convertServerDateTimeToOtherFormat(editText.getText().toString().trim(), "dd/MM/yyyy"));
                    setDate(editText.getText().toString().trim());
                    break;
                case TypeControl.DateTime:
                    setValueShow(DateTimeUtils.convertServerDateTimeToOtherFormat(editText.getText().toString().trim(), "HH:mm dd/MM/yyyy"));
                    setDate(editText.getText().toString().trim());
                    break;
                case TypeControl.Money:
                case TypeControl.Decimals:
                case TypeControl.Percent:
                case TypeControl.Formula:
                case TypeControl.UnitPriceValue1:
                case TypeControl.UnitPriceValue2:
                    if (StringUtils.checkNullOrEmptyString(editText.getText().toString()))
                        setValueShow(StringUtils.convertDoubleToString(decimal, editText.getNumericValue()));
                    else {
                        setValueShow(null);
                    }
                    break;
                case TypeControl.Mobile:
                    setValueShow(ContextCommon.getStringValue(editText.getText().toString().trim()));
                    break;
                default:
                    setValueShow(editText.getText().toString().trim());
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public String getAggregateFieldsData() {
        return aggregateFieldsData;
    }

    public void setAggregateFieldsData(String aggregateFieldsData) {
        this.aggregateFieldsData = aggregateFieldsData;
    }

    /**
     * True when path is not in the module's non-editable list, the column is not a Footer, and
     * isTypeControlShow holds. EModule.valueOf throws for an unknown module name, and that
     * exception is not caught here.
     */
    public boolean checkDisableCell(String path, String c) {
        return !Arrays.asList(getDisableCellInLayout(c)).contains(path) && !isTypeConTrol(TypeControl.Footer)
                && isTypeControlShow();
    }

    /**
     * Applies only while isDisplayed is true. It rebuilds displayForm from displayPermission,
     * stores the result in isShow and returns it, so callers can read isShow afterwards. When not
     * displayed, the method forces isShow to false. If an exception occurs, it returns false and
     * leaves isShow as it was.
     */
    public boolean isShowPermission(Permission.EnumFormView formView) {
        try {
            if (isDisplayed) {
                // lấy đá mảng binary
                List<Integer> listView = Arrays.asList(Permission.EnumFormView.arrayFormView());
                displayForm = new ArrayList<Integer>();
                List<Integer> binaryNumbers = ContextCommon.convertDecimalToBinary(listView.size(), displayPermission);
                if (binaryNumbers != null)
                    for (int i = 0; i < binaryNumbers.size(); i++) {
                        if (binaryNumbers.get(i) == 1 && listView.size() - 1 >= i) {
                            displayForm.add(listView.get(i));
                        }
                    }
                setShow(displayForm.contains(formView.getValue()));
                return displayForm.contains(formView.getValue());
            } else {
                setShow(false);
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * The order matters: setEditPermission stores readOnly first, then isReadOnly may still force
     * it true for custom Formula columns.
     */
    public boolean enableEditText(Permission.EnumFormView formEdit) {
        setEditPermission(formEdit);
        return !isReadOnly();
    }

    /**
     * Tạo edittext cho cột
     *
     * @param name
     * @param currencyEditText
     */
    public void setTypeInput(ColumnItem name, CurrencyEditText
            currencyEditText) {
        // Resets currency mode first, so an edit text reused for another column does not keep it.
        // Only Number custom fields and Decimals turn it back on.
        currencyEditText.setCurrency(false);

        switch (getTypeControl()) {
            case (TypeControl.OneLine):
                currencyEditText.setSingleLine();
                currencyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                // Fax and TaxCode replace the text input type set just above.
                if (isFieldName(EFieldName.Fax.name()) || isFieldName(EFieldName.TaxCode.name())) {
                    currencyEditText.setInputType(8192);
                }
                break;
            case (TypeControl.MultiLine):
                currencyEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case (TypeControl.Path):
                currencyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case (TypeControl.Number):
                currencyEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                currencyEditText.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) : name.getDecimalLength());
                currencyEditText.setMaxLength(name.getMaxLength());

                // Integer fields turn on currency formatting only when they are one of
                // CustomField1 to CustomField10.
                if (columnIsCustomField()) {
                    currencyEditText.setCurrency(true);
                }
                break;
            case TypeControl.Decimals:
                currencyEditText.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) : name.getDecimalLength());
                currencyEditText.setCurrency(true);
                currencyEditText.setMaxLength(name.getMaxLength());
                currencyEditText.setInputType(8195);
                break;
            case TypeControl.Mobile:
                currencyEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TypeControl.Email:
                currencyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case (TypeControl.Money):
            case (TypeControl.Formula):
            case (TypeControl.UnitPriceValue1):
            case (TypeControl.UnitPriceValue2):

                currencyEditText.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) : name.getDecimalLength());
                currencyEditText.setMaxLength(name.getMaxLength());
                currencyEditText.setInputType(8195);
                break;
            case (TypeControl.Percent):
                currencyEditText.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) : name.getDecimalLength());
                // Extends the length limit by the digit count. The digit count is looked up with
                // name's type control, not this column's. For example, maxLength 5 with 2 digits
                // allows 7 characters.
                currencyEditText.setMaxLength(name.getMaxLength() + (MISACommon.getFormatNumberConfigByTypeControl(name.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(name.getTypeControl()) : name.getDecimalLength()));
                currencyEditText.setInputType(8195);
                break;
            default:
                currencyEditText.setSingleLine();
                currencyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
        }
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setChangeColorCell(Integer[] changeColorCell) {
        this.changeColorCell = changeColorCell;
    }

    /**
     * Numeric-state variant of the edit check. typeState 2 checks saleOrderStateEdit and 3 checks
     * SaleOrderSaveState. Any other state leaves the column editable without reading the mask. In
     * product layouts, isDisabled then overrides whatever the mask decided.
     */
    public void setEditPermission(int typeState) {
        try {
            Set<Integer> editperm = new HashSet<>();
            // lấy đá mảng word
            List<Integer> listView = Arrays.asList(Permission.EnumFormView.arrayFormView());
            List<Integer> binaryNumbers = ContextCommon.convertDecimalToBinary(listView.size(), editPermission);
            if (binaryNumbers != null)
                for (int i = 0; i < binaryNumbers.size(); i++) {
                    if (binaryNumbers.get(i) == 1 && listView.size() - 1 >= i) {
                        editperm.add(listView.get(i));
                    }
                }
            Permission.EnumFormView formView = null;
            // Any typeState other than 2 or 3 leaves formView null, which makes the column
            // editable.
            if (typeState == 2) {
                formView = Permission.EnumFormView.saleOrderStateEdit;
            } else if (typeState == 3) {
                formView = Permission.EnumFormView.SaleOrderSaveState;
            }
            if (formView == null) {
                setReadOnly(false);
            } else
                setReadOnly(!editperm.contains(formView.getValue()));
            if (isLayoutProduct) {
                setReadOnly(isDisabled());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets readOnly to true unless formEdit's bit is set in editPermission. An empty or null
     * binary list therefore makes the column read-only. In product layouts, readOnly ends up equal
     * to isDisabled. On an exception, readOnly keeps its previous value.
     */
    public void setEditPermission(Permission.EnumFormView formEdit) { // người dùng có quyền sửa đối tượng hay không
        try {
            Set<Integer> editperm = new HashSet<>();
            // lấy đá mảng word
            List<Integer> listView = Arrays.asList(Permission.EnumFormView.arrayFormView());
            List<Integer> binaryNumbers = ContextCommon.convertDecimalToBinary(listView.size(), editPermission);
            if (!MISACommon.isNullOrEmpty(binaryNumbers)) {
                for (int i = 0; i < binaryNumbers.size(); i++) {
                    if (binaryNumbers.get(i) == 1 && listView.size() - 1 >= i) {
                        editperm.add(listView.get(i));
                    }
                }
            }

            setReadOnly(!editperm.contains(formEdit.getValue()));
            if (isLayoutProduct) {
                setReadOnly(isDisabled());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the field names that are not editable for the module named by c. Lead, Contact and
     * Account have their own lists, and every other module shares the default list.
     * EModule.valueOf throws for a name that is not a constant.
     */
    public String[] getDisableCellInLayout(String c) {
        EModule module = EModule.valueOf(c);
        switch (module) {
            case Lead:
                return new String[]{
                        EFieldName.ProductInterest.name(),
                        EFieldName.ProductPurchased.name(),
                        EFieldName.ModifiedDate.name(),
                        EFieldName.CreatedDate.name(),
                        EFieldName.ModifiedBy.name(),
                        EFieldName.CreatedBy.name(),
                        EFieldName.LayoutID.name(),
                        EFieldName.WorkUnit.name(),
                        EFieldName.LeadName.name(),
                        EFieldName.FormLayoutIDText.name()
                };
            case Contact:
                return new String[]{
                        EFieldName.ProductPurchased.name(),
                        EFieldName.ContactName.name(),
                        EFieldName.ModifiedDate.name(),
                        EFieldName.CreatedDate.name(),
                        EFieldName.ModifiedBy.name(),
                        EFieldName.CreatedBy.name(),
                        EFieldName.LayoutID.name(),
                        EFieldName.WorkUnit.name(),
                        EFieldName.FormLayoutIDText.name()
                };

            case Account:
                return new String[]{
                        EFieldName.ProductPurchased.name(),
                        EFieldName.ModifiedDate.name(),
                        EFieldName.CreatedDate.name(),
                        EFieldName.ModifiedBy.name(),
                        EFieldName.CreatedBy.name(),
                        EFieldName.LayoutID.name(),
                        EFieldName.WorkUnit.name(),
                        EFieldName.FormLayoutIDText.name()
                };

            default:
                return new String[]{
                        EFieldName.Inactive.name(),
                        EFieldName.ModifiedDate.name(),
                        EFieldName.ProductInterest.name(),
                        EFieldName.ProductPurchased.name(),
                        EFieldName.CreatedDate.name(),
                        EFieldName.ModifiedBy.name(),
                        EFieldName.CreatedBy.name(),
                        EFieldName.LayoutID.name(),
                        EFieldName.LeadConversionTime.name(),
                        EFieldName.SaleCycleDuration.name(),
                        EFieldName.OverallSalesDuration.name(),
                        EFieldName.WorkUnit.name(),
                        EFieldName.LastActivityTime.name(),
                        EFieldName.NumberOrder.name(),
                        EFieldName.InStockQuantity.name(),
                        EFieldName.NumberRequest.name()

                };
        }
    }


    /**
     * Headers are always kept. Other columns stay when the module's smart view list contains s, or
     * when the column is required or a CheckBox. Since isRequired is called here, it also clears
     * the flag for NumberSelfGrowth columns.
     */
    public boolean checkCellInSmartLayout(String c, String s) {
        if (isTypeConTrol(TypeControl.Header)) {
            return true;

        } else if (EModule.valueOf(c).getlSmartViewList().contains(s) || isRequired() || isTypeConTrol(TypeControl.CheckBox)) {
            return true;
        } else {
            return false;
        }
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Gives the JSON key that holds the shown text. Select-style types read "<fieldName>Text", so
     * "OwnerID" becomes "OwnerIDText", unless the field is ACT-connected. All other types use
     * fieldName unchanged. This matches how addValueToCellDetail reads these types.
     */
    public String getFieldNameOfSelectTypeControl() {
        if ((typeControl != TypeControl.List && typeControl != TypeControl.MultiSelect && typeControl != TypeControl.Search && typeControl != TypeControl.Searchs && typeControl != TypeControl.Tree
                && typeControl != TypeControl.DynamicLookup && typeControl != TypeControl.User) || isFieldConnectACT) {
            return fieldName;
        }
        return fieldName + "Text";
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }


    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Auto-numbered columns are never required. The getter clears the stored flag itself, so even
     * after setRequired(true) it still returns false.
     */
    public boolean isRequired() {
        if (isTypeConTrol(TypeControl.NumberSelfGrowth)) {
            isRequired = false;
        }
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isUnique() {
        return isUnique;
    }

    public void setUnique(boolean unique) {
        isUnique = unique;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public void setCustomField(boolean customField) {
        isCustomField = customField;
    }

    /**
     * Custom Formula columns always report read-only. The getter writes true into readOnly, so the
     * forced value survives later reads.
     */
    public boolean isReadOnly() {
        if (isTypeConTrol(TypeControl.Formula) && isCustomField) {
            readOnly = true;
        }
        return readOnly;

    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public boolean isAllowEmpty() {
        return isAllowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        isAllowEmpty = allowEmpty;
    }


    public String getValueError() {
        return valueError;
    }

    public void setValueError(String valueError) {
        this.valueError = valueError;
    }

    public String getLayoutValue() {
        return layoutValue;
    }

    public void setLayoutValue(String layoutValue) {
        this.layoutValue = layoutValue;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<PickListItem> getPickMultiSecleteDone() {
        return pickMultiSecleteDone;
    }

    public void setPickMultiSecleteDone(List<PickListItem> pickMultiSecleteDone) {
        this.pickMultiSecleteDone = pickMultiSecleteDone;
    }

    public boolean isLayoutProduct() {
        return isLayoutProduct;
    }

    public void setLayoutProduct(boolean layoutProduct) {
        isLayoutProduct = layoutProduct;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public boolean isVisibleProductStyle() {
        return isVisibleProductStyle;
    }

    public void setVisibleProductStyle(boolean visibleProductStyle) {
        isVisibleProductStyle = visibleProductStyle;
    }

    public String getProductStyleText() {
        return productStyleText;
    }

    public void setProductStyleText(String productStyleText) {
        this.productStyleText = productStyleText;
    }

    /**
     * In product layouts, a column with SummaryCustomType 1 is hidden. isShow is written false and
     * stays false until setShow is called again.
     */
    public boolean isShow() {
        if (isLayoutProduct) {
            if (SummaryCustomType == 1) {
                isShow = false;
            }
        }
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getEditPermission() {
        return editPermission;
    }

    public int getDisplayPermission() {
        return displayPermission;
    }

    public List<Integer> getDisplayForm() {
        return displayForm;
    }

    public void setDisplayForm(List<Integer> displayForm) {
        this.displayForm = displayForm;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setDisplayPermission(int displayPermission) {
        this.displayPermission = displayPermission;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Single type-control test used by most checks in this class.
     */
    public boolean isTypeConTrol(int column) {
        if (getTypeControl() == column) {
            return true;
        } else
            return false;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isFocusAndShowKeyBroad() {
        return isFocusAndShowKeyBroad;
    }

    public void setFocusAndShowKeyBroad(boolean focusAndShowKeyBroad) {
        isFocusAndShowKeyBroad = focusAndShowKeyBroad;
    }

    /**
     * Ignores case, so "ownerid" matches "OwnerID". A null fieldName throws NullPointerException.
     */
    public boolean isFieldName(String s) {
        if (getFieldName().equalsIgnoreCase(s)) {
            return true;
        }
        return false;
    }

    /**
     * Types whose cell is chosen through a picker rather than typed into. The set is not the same
     * as isSelectTypeControl: it adds CheckBox and the date types, and leaves out User and
     * DynamicLookup.
     */
    public boolean isTypeControlNoFocus() {
        return (isTypeConTrol(TypeControl.CheckBox) || isTypeConTrol(TypeControl.List) || isTypeConTrol(TypeControl.MultiSelect)
                || isTypeConTrol(TypeControl.Tree) || isTypeConTrol(TypeControl.DateTime) || isTypeConTrol(TypeControl.Date)
                || isTypeConTrol(TypeControl.Search) || isTypeConTrol(TypeControl.Searchs));
    }

    public boolean isTypeControlDecimal() {
        return isTypeConTrol(TypeControl.Money) || isTypeConTrol(TypeControl.Number) || isTypeConTrol(TypeControl.Formula) || isTypeConTrol(TypeControl.Decimals) || isTypeConTrol(TypeControl.UnitPriceValue1)
                || isTypeConTrol(TypeControl.UnitPriceValue2) || isTypeConTrol(TypeControl.Percent);
    }

    /**
     * Aggregate, auto-number and attachment columns are excluded from display here and from
     * checkDisableCell.
     */
    public boolean isTypeControlShow() {
        return !isTypeConTrol(TypeControl.Aggregate) && !isTypeConTrol(TypeControl.NumberSelfGrowth) && !isTypeConTrol(TypeControl.Attach);
    }

    /**
     * The keyboard is requested only for required text-like columns: OneLine, MultiLine or Tax.
     */
    public boolean isTypeControlNeedShowKeyBroad() {
        return (isTypeConTrol(TypeControl.OneLine) || isTypeConTrol(TypeControl.MultiLine) || isTypeConTrol(TypeControl.Tax)) && isRequired();
    }

    public boolean isTypeControlDate() {
        return isTypeConTrol(TypeControl.Date) || isTypeConTrol(TypeControl.DateTime);
    }

    public String getIdShow() {
        return idShow;
    }

    public void setIdShow(String idShow) {
        this.idShow = idShow;
    }

    public String getValueShow() {
        return valueShow;
    }

    public void setValueShow(String valueShow) {
        this.valueShow = valueShow;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getLookupFieldName() {
        return lookupFieldName;
    }

    public void setLookupFieldName(String s) {
        lookupFieldName = s;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public String getModuleRelated() {
        return moduleRelated;
    }

    public void setModuleRelated(String moduleRelated) {
        this.moduleRelated = moduleRelated;
    }

    public boolean isFieldConnectACT() {
        return isFieldConnectACT;
    }

    public boolean isRelatedSave() {
        return isRelatedSave;
    }

    public void setRelatedSave(boolean relatedSave) {
        isRelatedSave = relatedSave;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getUploadAvatarStatus() {
        return uploadAvatarStatus;
    }

    public void setUploadAvatarStatus(int uploadAvatarStatus) {
        this.uploadAvatarStatus = uploadAvatarStatus;
    }

    public void setChooseFromPopup(String chooseFromPopup) {
        this.chooseFromPopup = chooseFromPopup;
    }

    public String getChooseFromPopup() {
        return chooseFromPopup;
    }

    public boolean isDisableSelect() {
        return IsDisableSelect;
    }

    public void setDisableSelect(boolean disableSelect) {
        IsDisableSelect = disableSelect;
    }

    /**
     * When the stored text contains both '?' and ':', the getter replaces it with the piece
     * between the first and second ':'. For example, "a?b:c" becomes "c", and "a?b:c:d" also
     * becomes "c". The field itself is overwritten, so later calls see the shortened text, and
     * that text no longer has a ':' to split on.
     */
    public String getFormulaContent() {
        try {
            if (formulaContent != null) {
                String[] string = formulaContent.split("\\?");
                String[] s = formulaContent.split(":");
                if (string != null && string.length > 1 && s != null && s.length > 1) {
                    formulaContent = formulaContent.split(":")[1];
                }
            }
        } catch (Exception e) {
            return formulaContent;
        }
        return formulaContent;
    }

    public void setFormulaContent(String formulaContent) {
        this.formulaContent = formulaContent;
    }

    public boolean isProductCustomField() {
        return isProductCustomField;
    }

    /**
     * The same seven types for which getFieldNameOfSelectTypeControl adds the "Text" suffix.
     */
    public boolean isSelectTypeControl() {
        return (isTypeConTrol(TypeControl.List) || isTypeConTrol(TypeControl.MultiSelect) || isTypeConTrol(TypeControl.Search)
                || isTypeConTrol(TypeControl.Searchs) || isTypeConTrol(TypeControl.Tree) || isTypeConTrol(TypeControl.DynamicLookup)
                || isTypeConTrol(TypeControl.User));
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public int getCustomRoundDigit() {
        return customRoundDigit;
    }

    public void setCustomRoundDigit(int customRoundDigit) {
        this.customRoundDigit = customRoundDigit;
    }

    public String getDynamicLayoutCode() {
        return dynamicLayoutCode;
    }

    public void setDynamicLayoutCode(String dynamicLayoutCode) {
        this.dynamicLayoutCode = dynamicLayoutCode;
    }

    public String getMapFieldName() {
        return mapFieldName;
    }

    public void setMapFieldName(String mapFieldName) {
        this.mapFieldName = mapFieldName;
    }

    public Integer[] getChangeColorCell() {
        return changeColorCell;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public String getLocationRelateKey() {
        return locationRelateKey;
    }

    public void setLocationRelateKey(String locationRelateKey) {
        this.locationRelateKey = locationRelateKey;
    }

    /**
     * Returns a pair: the country field's name, then that field's value lowercased, or an empty
     * string when the map lacks the key. Contact uses the mailing country field and every other
     * module uses the billing country field.
     */
    public String[] getLocationRelate(String c, HashMap<String, String> hashMap) {
        EModule module = EModule.valueOf(c);
        switch (module) {
            case Contact:
                return new String[]{
                        EFieldName.MailingCountryID.name(),
                        hashMap.containsKey(EFieldName.MailingCountryID.name()) ? hashMap.get(EFieldName.MailingCountryID.name()).toLowerCase() : "",

                };

            default:
                return new String[]{
                        EFieldName.BillingCountryID.name(),
                        hashMap.containsKey(EFieldName.BillingCountryID.name()) ? hashMap.get(EFieldName.BillingCountryID.name()).toLowerCase() : "",

                };


        }
    }

    /**
     * Chuyển value của cột lên detail
     *
     * @param data
     */
    public void addValueToCellDetail(JsonObject data) {
        try {
            switch (getTypeControl()) {
                case TypeControl.Mobile:
                    setValueShow(StringUtils.getStringValue(data, getFieldName()));
                    // isPhone and isMail are only ever set to true here, never cleared, when the
                    // value passes the StringUtils check.
                    if (StringUtils.checkNullOrEmptyString(getValueShow()))
                        setPhone(true);
                    break;
                case TypeControl.Email:
                    setValueShow(StringUtils.getStringValue(data, getFieldName()));
                    if (StringUtils.checkNullOrEmptyString(getValueShow()))
                        setMail(true);
                    break;
                case TypeControl.DateTime:
                case TypeControl.Date:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(data, getFieldName()))) {
                        String value = StringUtils.getStringValue(data, getFieldName());
                        setValueShow(value);
                        // date takes JsonElement.toString(), which is the JSON form of the value,
                        // so a string value keeps its surrounding quotes.
                        setDate(data.get(getFieldName()).toString());
                    }
                    break;
                case TypeControl.Formula:
                    if (getFormulaContent() != null) {
                        String formula = getFormulaContent();
                        FormlayoutCustomFormulaEntity formulaEntity = new FormlayoutCustomFormulaEntity(this.getFieldName(), getFormulaContent());
                        ArrayList<String> listKey = new ArrayList<>();
                        // Matches "${" up to the nearest "}" without crossing another "${". In
                        // "${Price}*${Quantity}", the keys become Price and Quantity.
                        String regex = "(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})";
                        Pattern p = Pattern.compile(regex);
                        Matcher m = p.matcher(getFormulaContent());
                        String g;
                        while (m.find()) {
                            g = m.group();
                            listKey.add(g.replace("${", "").replace("}", ""));
                        }
                        formulaEntity.setListKey(listKey);
                        if (!listKey.isEmpty()) {
                            for (String colum : listKey) {
                                String key = "${" + colum + "}";
                                String value;
                                // Commas are turned into dots before parsing, so "1,5" is read as
                                // 1.5. toPlainString drops exponents, so a parsed value of
                                // 10000000 prints as "10000000", and ".0" is then added to give
                                // "10000000.0".
                                if (data.get(colum) != null && !data.get(colum).isJsonNull()
                                        && ContextCommon.canParseDouble(data.get(colum).getAsString().replaceAll(",", "."))) {
                                    value = BigDecimal.valueOf(ContextCommon.parseDouble(data.get(colum).getAsString().replaceAll(",", "."))).toPlainString();
                                    if (!value.contains(".")) value = value + ".0";
                                } else {

                                    value = data.get(colum) != null && !data.get(colum).isJsonNull() ? data.get(colum).getAsString() : "";
                                    // A non-numeric value for a key containing TaxPercentID is
                                    // replaced with "0.0" rather than left as text.
                                    if (colum.contains(EFieldName.TaxPercentID.name())) {
                                        value = "0.0";
                                    }
                                }
                                // Empty or missing values become "0", so the expression never has
                                // a gap where a key was.
                                if (MISACommon.isNullOrEmpty(value)) {
                                    value = "0";
                                }
                                // replace swaps every occurrence of the key, so a field used twice
                                // in the formula gets the same value both times.
                                formula = formula.replace(key, (value));
                            }
                            // The substituted expression is evaluated by Calculator, and its
                            // doubleValue text becomes valueShow.
                            setValueShow(String.valueOf(Calculator.calculate(String.valueOf(formula)).doubleValue()));
                        } else {
                            setValueShow("");
                        }
                    } else
                        setValueShow("");
                    break;
                case TypeControl.List:
                case TypeControl.MultiSelect:
                case TypeControl.Searchs:
                case TypeControl.Search:
                case TypeControl.User:
                case TypeControl.Tree:
                    // ACT-connected fields swap the roles: the plain key supplies the shown value
                    // and the "Text" key supplies the id.
                    if (isFieldConnectACT()) {
                        setValueShow(StringUtils.getStringValue(data, getFieldName()));
                        setIdShow(StringUtils.getStringValue(data, getFieldName() + "Text"));
                    } else {
                        setValueShow(StringUtils.getStringValue(data, getFieldName() + "Text"));
                        setIdShow(StringUtils.getStringValue(data, getFieldName()));
                    }

                    if (isFieldName(EFieldName.StageID.name()))
                        setStateId(StringUtils.getStringValue(data, getFieldName()));
                    break;
                case TypeControl.DynamicLookup:
                    setValueShow(StringUtils.getStringValue(data, getFieldName() + "Text"));
                    setIdShow(StringUtils.getStringValue(data, getFieldName()));
                    // The related module comes from the "<fieldName>Layout" key. EModule.valueOf
                    // throws when that value is not a module name. In that case valueShow and
                    // idShow are already set but the lookup fields are not.
                    setDisplayText(EModule.valueOf(StringUtils.getStringValue(data, getFieldName() + "Layout")).getNameDisplayModule());
                    setRelatedName(EModule.valueOf(StringUtils.getStringValue(data, getFieldName() + "Layout")).getNameDisplayModule());
                    setLayoutValue(StringUtils.getStringValue(data, getFieldName() + "Layout"));
                    setModuleRelated(StringUtils.getStringValue(data, getFieldName() + "Layout"));
                    break;
                default:
                    setValueShow(StringUtils.getStringValue(data, getFieldName()));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Audit fields (created and modified date and user) and Footer columns are left out of save
     * requests.
     */
    public boolean checkFieldNameSendRequest() {
        return !Arrays.asList(EFieldName.ModifiedDate.name()
                , EFieldName.CreatedDate.name()
                , EFieldName.ModifiedBy.name()
                , EFieldName.CreatedBy.name()).contains(fieldName) && !isTypeConTrol(TypeControl.Footer);
    }

    /**
     * Formats a number for display. Aggregate and Formula columns with a resultType that passes
     * the StringUtils check borrow the format of a mapped type: "currency" maps to Money and
     * "decimal" to Decimals. An unknown name is passed to handleException and the column's own
     * type is kept. Digits come from the app-wide setting for the resolved type, or decimalLength
     * when that setting is -1. The suffix character is appended only when the resolved type is
     * Money.
     */
    public StringBuilder formatMoney(double result) {
        if (StringUtils.checkNullOrEmptyString(resultType)) {
            int type = typeControl;
            if (typeControl == TypeControl.Aggregate || typeControl == TypeControl.Formula) {
                try {
                    switch (EFieldName.EResultType.valueOf(resultType)) {
                        case currency:
                            type = TypeControl.Money;
                            break;
                        case decimal:
                            type = TypeControl.Decimals;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
            return new StringBuilder(ContextCommon.formatMoneyNumber(result, MISACommon.getFormatNumberConfigByTypeControl(type) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(type) : getDecimalLength()))
                    .append(type == TypeControl.Money ? "\u0111" : "");
        }
        // Reached when resultType does not pass the check. It uses the column's own type and never
        // appends the suffix.
        return new StringBuilder(ContextCommon.formatMoneyNumber(result, MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(getTypeControl()) : getDecimalLength()));
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares pickMultiSecleteDone, displayForm
     * and changeColorCell with the original. The clone gets its own displayForm only once
     * isShowPermission runs on it or setDisplayForm replaces the list.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
