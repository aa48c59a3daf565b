/*
 * Holds one mutable row for bottom-sheet lists. Gson can fill it from JSON, and the constructors
 * build rows in code with only a few display fields set. Annotated fields read the named JSON
 * keys. Fields without an annotation are still mapped by Gson, but under their own Java names.
 * Fields that a given constructor leaves out keep their Java defaults: 0, false, or null for
 * objects and the boxed id.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;

public class ItemBottomSheet {

    /**
     * If a key is missing from the JSON, Gson leaves the field at its default, so an absent
     * "ForecastCategory" reads back as 0.
     */
    @SerializedName("ForecastCategory")
    private int forecastCategory;
    @SerializedName("Probability")
    private int probability;
    /**
     * Has no annotation, so Gson matches it to the JSON key "idRoot" exactly as written.
     */
    private int idRoot;
    @SerializedName("SortOrder")
    private int sortOrder;
    private PricePolicyEntity pricePolicy;
    @SerializedName("Value")
    private int value;
    @SerializedName("ForecastType")
    private int forecastType;

    /**
     * Gson uses this no-arg constructor when it creates instances, so every field starts at its
     * Java default before the JSON values are applied.
     */
    public ItemBottomSheet() {
    }

    /**
     * The two status strings and the three contact-flag key strings are compared by exact,
     * case-sensitive text wherever they are used.
     */
    public static final String INPROGRESS = "In Progress";
    public static final String DONE = "Done";
    public static final String IsMainContact = "IsMainContact";
    public static final String IsInvoiceContact = "IsInvoiceContact";
    public static final String IsShippingContact = "IsShippingContact";

    /**
     * Static accessors for the constants; they return the same literals as the fields.
     */
    public static String getINPROGRESS() {
        return INPROGRESS;
    }

    public static String getDONE() {
        return DONE;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getForecastCategory() {
        return forecastCategory;
    }

    public void setForecastCategory(int forecastCategory) {
        this.forecastCategory = forecastCategory;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public int getForecastType() {
        return forecastType;
    }

    public void setForecastType(int forecastType) {
        this.forecastType = forecastType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getIdRoot() {
        return idRoot;
    }

    public void setIdRoot(int idRoot) {
        this.idRoot = idRoot;
    }

    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    @SerializedName("TemplateName")
    private String templateName;

    private String fieldName;

    private String module;

    private String subText;

    private double valuePrice;

    private String status;

    /**
     * Set only by the five-argument icon constructor and by its setter; otherwise it stays 0.
     */
    private int typeCOntrolParent;

    private String type;

    @SerializedName("Title")
    private String title;

    /**
     * Gson key matching is case-sensitive. "Type" fills this int, while the unannotated String
     * field type reads the separate key "type".
     */
    @SerializedName("Type")
    private int types;

    @SerializedName("Content")
    private String content;

    @SerializedName("Text")
    private String text;

    /**
     * Boxed, so the id stays null when "ID" is absent or when a constructor that takes no id is
     * used. Unboxing getiD() into an int for such a row throws NullPointerException.
     */
    @SerializedName("ID")
    private Integer iD;

    private int icImage;

    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    /**
     * A separate flag from isSelect; no constructor sets it, so it starts false.
     */
    private boolean choose;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    private boolean isSelect;
    /**
     * Has no annotation, so Gson maps it to the key "isHeader". The constructors never set it.
     */
    private boolean isHeader;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Used for status rows, where status holds a string such as INPROGRESS or DONE; iD stays null.
     */
    public ItemBottomSheet(String text, String status) {
        this.text = text;
        this.status = status;
    }

    public ItemBottomSheet(int img, String text, String type) {
        this.icImage = img;
        this.text = text;
        this.type = type;
    }

    public ItemBottomSheet(int img, String text, String type, String module) {
        this.icImage = img;
        this.text = text;
        this.type = type;
        this.module = module;
    }

    public ItemBottomSheet(int img, String text, String type, String module, int typeCOntrolParent) {
        this.icImage = img;
        this.text = text;
        this.type = type;
        this.module = module;
        this.typeCOntrolParent = typeCOntrolParent;
    }

    /**
     * This constructor and the five-argument one take their parameters in different orders, so the
     * two signatures do not clash. Here the type comes before the flag; in the other, the flag
     * comes before the price.
     */
    public ItemBottomSheet(int iD, String text, String type, boolean isSelect) {
        this.iD = iD;
        this.text = text;
        this.isSelect = isSelect;
        this.type = type;
    }

    public ItemBottomSheet(int iD, String text, boolean isSelect, double valuePrice, String type) {
        this.iD = iD;
        this.text = text;
        this.isSelect = isSelect;
        this.valuePrice = valuePrice;
        this.type = type;
    }

    /**
     * Neither type nor valuePrice is set, so they read as null and 0.0.
     */
    public ItemBottomSheet(int iD, String text, boolean isSelect) {
        this.iD = iD;
        this.text = text;
        this.isSelect = isSelect;

    }

    /**
     * The title argument goes into text, not into the title field, so getTitle() returns null for
     * these rows.
     */
    public ItemBottomSheet(String title, String subText, String type) {
        this.text = title;
        this.subText = subText;
        this.type = type;
    }

    /**
     * The third argument is stored in iD, and the forecastCategory field stays 0. For example,
     * (30, "Commit", 2) gives value 30, text "Commit" and getiD() 2.
     */
    public ItemBottomSheet(int value, String title, int forecastCategory) {
        this.value = value;
        this.text = title;
        this.iD = forecastCategory;
    }

    /**
     * content is stored in templateName, not in content. text stays null, so calling isText on
     * this row throws.
     */
    public ItemBottomSheet(int iD, String title, String content, int types) {
        this.iD = iD;
        this.title = title;
        this.templateName = content;
        this.types = types;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Exact, case-sensitive comparison with the stored text. It throws NullPointerException when
     * this row's text is null, and returns false when the argument is null.
     */
    public boolean isText(String text) {
        if (this.getText().equals(text)) {
            return true;
        }
        return false;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor names keep the field's own spelling, so the bean names are derived from
     * mISAEntityState and iD.
     */
    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public Integer getiD() {
        return iD;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIcImage() {
        return icImage;
    }

    public void setIcImage(int icImage) {
        this.icImage = icImage;
    }

    /**
     * Set only by the constructor that takes a price or by this setter; otherwise it is 0.0.
     */
    public double getValuePrice() {
        return valuePrice;
    }

    public void setValuePrice(double valuePrice) {
        this.valuePrice = valuePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTypeCOntrolParent() {
        return typeCOntrolParent;
    }

    public void setTypeCOntrolParent(int typeCOntrolParent) {
        this.typeCOntrolParent = typeCOntrolParent;
    }

    /**
     * Has no annotation, so Gson fills it from a nested object under the key "pricePolicy".
     */
    public PricePolicyEntity getPricePolicy() {
        return pricePolicy;
    }

    public void setPricePolicy(PricePolicyEntity pricePolicy) {
        this.pricePolicy = pricePolicy;
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

}
