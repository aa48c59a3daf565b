/*
 * Carries the settings that a lookup search screen is opened with: the control type, the module
 * names, the ids already selected, the owning record and tab flag, and the ColumnItem being
 * edited. The constructor fills these core fields. The remaining flags and texts keep their
 * defaults until a setter runs: isLookupAdd starts true, the other booleans false, and the objects
 * null. The class implements Serializable, so serializing an instance also writes the selected-id
 * list and the ColumnItem it references.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

/**
 * class chứa các giá trị set vào trong text search lookup
 */
public class ParamSelectData implements Serializable {
    private int mTypeControl;
    /**
     * The caller's list is stored by reference, both in the constructor and in setmIdSelected, so
     * later changes the caller makes to that list show up here.
     */
    private List<Integer> mIdSelected;
    private String mTypeModule;
    private String mDataByModule;
    private String moduleSelected;
    /**
     * Filled from the constructor's isTab argument.
     */
    private boolean sIsTabRelate;
    /**
     * Filled from the constructor's idRecore argument. It is a primitive, so it is 0 rather than
     * null when no record is given.
     */
    private int sIdRecord;
    //    Id khi sử dụng thêm lookup công việc
    private Integer idModuleRelate;
    //    tên module khi thêm lookup công việc
    private String moduleRelate;
    //    title cho row lookup for layout thêm content được dùng cho công việc
    private String title;
    //    cờ lookup dùng cho layout thêm, mặc định true
    private boolean isLookupAdd = true;
    //    có cập nhật product hay k
    private boolean isUpdateProductInDetail;
    /**
     * Stays false unless setMutileSelect is called.
     */
    private boolean isMutileSelect;
    //    cờ để call API thời lấy
    private boolean isCallAPIListAccountInOpportunity;
    //    Json data nợ của account
    private String accountDebtJson;
    //    column item khi update data field khi chọn lookup cho customerID
    private ColumnItem columnItem;

    /**
     * The parameter order differs from the field order: mTypeModule and mDataByModule come before
     * mIdSelected. Fields that are not parameters here keep their defaults.
     */
    public ParamSelectData(int mTypeControl, String mTypeModule, String mDataByModule, List<Integer> mIdSelected, String moduleSelected, boolean isTab, int idRecore, ColumnItem columnItem) {
        this.mTypeControl = mTypeControl;
        this.mTypeModule = mTypeModule;
        this.mDataByModule = mDataByModule;
        this.mIdSelected = mIdSelected;
        this.moduleSelected = moduleSelected;
        this.sIsTabRelate = isTab;
        this.sIdRecord = idRecore;
        this.columnItem = columnItem;
    }

    /**
     * Stores the id as given. Passing null clears it.
     */
    public void setIdModuleRelate(Integer idModuleRelate) {
        this.idModuleRelate = idModuleRelate;
    }

    /**
     * Maps the Opportunity module to the Account module name. Any other enum constant name is
     * stored unchanged, so "Opportunity" becomes "Account" and every other valid name stays the
     * same. A name that is not an EModule constant makes valueOf throw before anything is
     * assigned, and so does null. In that case the previous value is kept.
     */
    public void setModuleRelate(String moduleRelate) {
        switch (EModule.valueOf(moduleRelate)) {
            case Opportunity:
                this.moduleRelate = EModule.Account.name();
                break;
            default:
                this.moduleRelate = moduleRelate;
                break;
        }
    }

    /**
     * Derives the related id from the AccountID entry's getIdShow text. For example, "42" gives
     * 42. If the map has no AccountID key, the current idModuleRelate is left untouched. The
     * module argument is not read.
     */
    public void setIdModuleRelate(HashMap<String, ColumnItem> hashMap, String module) {
        if (hashMap.containsKey(EFieldName.AccountID.name())) {
            Integer accountId = null;
            // Any exception is swallowed here. A text that cannot be parsed, such as "abc", or a
            // null entry stored under the key leaves accountId null.
            try {
                accountId = Integer.parseInt(hashMap.get(EFieldName.AccountID.name()).getIdShow());
            } catch (Exception e) {

            }
            // This runs whenever the key exists, so a failed parse overwrites an earlier id with
            // null.
            this.idModuleRelate = accountId;
        }
    }

    public String getAccountDebtJson() {
        return accountDebtJson;
    }

    public ColumnItem getColumnItem() {
        return columnItem;
    }

    public Integer getIdModuleRelate() {
        return idModuleRelate;
    }

    public String getModuleRelate() {
        return moduleRelate;
    }

    public String getModuleSelected() {
        return moduleSelected;
    }

    public String getTitle() {
        return title;
    }

    public String getmDataByModule() {
        return mDataByModule;
    }

    public List<Integer> getmIdSelected() {
        return mIdSelected;
    }

    public int getmTypeControl() {
        return mTypeControl;
    }

    public String getmTypeModule() {
        return mTypeModule;
    }

    public int getsIdRecord() {
        return sIdRecord;
    }

    public boolean isCallAPIListAccountInOpportunity() {
        return isCallAPIListAccountInOpportunity;
    }

    public boolean isLookupAdd() {
        return isLookupAdd;
    }

    public boolean isMutileSelect() {
        return isMutileSelect;
    }

    public boolean isUpdateProductInDetail() {
        return isUpdateProductInDetail;
    }

    public boolean issIsTabRelate() {
        return sIsTabRelate;
    }

    public void setAccountDebtJson(String accountDebtJson) {
        this.accountDebtJson = accountDebtJson;
    }

    public void setCallAPIListAccountInOpportunity(boolean callAPIListAccountInOpportunity) {
        isCallAPIListAccountInOpportunity = callAPIListAccountInOpportunity;
    }

    public void setColumnItem(ColumnItem columnItem) {
        this.columnItem = columnItem;
    }

    public void setLookupAdd(boolean lookupAdd) {
        isLookupAdd = lookupAdd;
    }

    public void setModuleSelected(String moduleSelected) {
        this.moduleSelected = moduleSelected;
    }

    public void setMutileSelect(boolean mutileSelect) {
        isMutileSelect = mutileSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateProductInDetail(boolean updateProductInDetail) {
        isUpdateProductInDetail = updateProductInDetail;
    }

    public void setmDataByModule(String mDataByModule) {
        this.mDataByModule = mDataByModule;
    }

    public void setmIdSelected(List<Integer> mIdSelected) {
        this.mIdSelected = mIdSelected;
    }

    public void setmTypeControl(int mTypeControl) {
        this.mTypeControl = mTypeControl;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    public void setsIdRecord(int sIdRecord) {
        this.sIdRecord = sIdRecord;
    }

    public void setsIsTabRelate(boolean sIsTabRelate) {
        this.sIsTabRelate = sIsTabRelate;
    }
}
