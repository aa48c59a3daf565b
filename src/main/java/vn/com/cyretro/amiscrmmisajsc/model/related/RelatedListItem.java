/*
 * Models one entry of a related list, read by Gson from the keys named in each SerializedName,
 * plus extra fields such as index, summary and typeView that carry no annotation. Most methods are
 * plain accessors. The rest classify the entry from its module and moduleRelated strings:
 * isProductBuyed detects a Product paired with Contact or Account, isActivityModule detects
 * Mission, Event or Call, and isTypeControl20vs21 combines both with Note and Attachment checks.
 * These classifiers dereference module, and isProductBuyed also moduleRelated, so both must be set
 * before they are called.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;

public class RelatedListItem {
    @SerializedName("Alias")
    private String alias;
    @SerializedName("Config")
    private Config config;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("CustomFieldName")
    private String customFieldName;
    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("ID")
    private int iD;

    /**
     * These top-level flags are separate fields from the same-named flags inside config; no method
     * here copies values between the two.
     */
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsDisplayed")
    private boolean isDisplayed;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;

    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("Module")
    private String module;
    @SerializedName("ModuleRelated")
    private String moduleRelated;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("RelatedName")
    private String relatedName;

    @SerializedName("SortOrder")
    private int sortOrder;
    @SerializedName("Type")
    private int type;
    @SerializedName("TypeControl")
    private int typeControl;

    /**
     * Fields without SerializedName are still written and read by Gson under their Java names.
     * Because the class has an implicit no-argument constructor, isReload starts true on
     * deserialized items unless the JSON supplies an isReload key.
     */
    private boolean isReload = true;

    private int indexOriginal;
    private boolean showSummary;
    private String summary;
    /**
     * This cache is overwritten on every isProductBuyed call, so a value stored through
     * setProductBuyed lasts only until that method runs next.
     */
    private boolean isProductBuyed;

    private int index;

    private String typeView;

    /**
     * Both comparisons ignore case: module "PRODUCT" with moduleRelated "account" gives true,
     * while module "Product" with moduleRelated "Event" gives false. A null moduleRelated throws
     * only when module matches Product, because && short-circuits.
     */
    public boolean isProductBuyed() {
        if (module.equalsIgnoreCase(EModule.Product.name())
                && (moduleRelated.equalsIgnoreCase(EModule.Contact.name())
                || moduleRelated.equalsIgnoreCase(EModule.Account.name()))) {
            isProductBuyed = true;
        } else {
            isProductBuyed = false;
        }
        return isProductBuyed;
    }

    public String getAlias() {
        return alias;
    }

    public Config getConfig() {
        return config;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomFieldName() {
        return customFieldName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getIndex() {
        return index;
    }

    public int getIndexOriginal() {
        return indexOriginal;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getModule() {
        return module;
    }

    public String getModuleRelated() {
        return moduleRelated;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public String getTypeView() {
        return typeView;
    }

    public int getiD() {
        return iD;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    /**
     * Delegates to isModule, so the match is exact and case-sensitive: "Call" counts, but "call"
     * does not.
     */
    public boolean isActivityModule() {
        return isModule(EModule.Mission.name()) || isModule(EModule.Event.name())
                || isModule(EModule.Call.name());
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    /**
     * Uses case-sensitive equals, unlike the equalsIgnoreCase checks in isProductBuyed; it returns
     * false for any other string, including a null moduleName.
     */
    public boolean isModule(String moduleName) {
        if (module.equals(moduleName)) {
            return true;
        }
        return false;
    }

    public boolean isReload() {
        return isReload;
    }

    public boolean isShowSummary() {
        return showSummary;
    }

    /**
     * Compares against getTypeControl, so an item whose TypeControl key was absent holds 0 and
     * matches only isTypeControl(0).
     */
    public boolean isTypeControl(int typeControl) {
        return getTypeControl() == typeControl;
    }

    /**
     * True only when all four exclusions fail. For module "Contact" with moduleRelated "Account"
     * the entry is not a product pair, not Mission, Event or Call, not Note and not Attachment, so
     * the result is true. The Note test ignores case while the Attachment test goes through
     * isModule and is exact, so "note" is excluded but "attachment" is not.
     */
    public boolean isTypeControl20vs21() {
        return !isProductBuyed() && !isActivityModule()
                && !module.equalsIgnoreCase(EnumRelated.Note.name()) && !isModule(EnumRelated.Attachment.name());
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomFieldName(String customFieldName) {
        this.customFieldName = customFieldName;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    /**
     * Only index is set here; indexOriginal is a separate field and is not updated along with it.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndexOriginal(int indexOriginal) {
        this.indexOriginal = indexOriginal;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleRelated(String moduleRelated) {
        this.moduleRelated = moduleRelated;
    }

    public void setProductBuyed(boolean productBuyed) {
        isProductBuyed = productBuyed;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    /**
     * Replaces the default of true given at the field declaration.
     */
    public void setReload(boolean reload) {
        isReload = reload;
    }

    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public void setTypeView(String typeView) {
        this.typeView = typeView;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
