/*
 * Bundles the state handed to a form for adding or editing a record: module type, status, layout
 * columns and ids. It can also carry optional data for related records, cloning, generated
 * records, card scans and call logging. Three constructors set a common core of module, status,
 * columns, record id, layout id and address; one also fills the call fields and one the detail map
 * string. Everything else keeps its default until a setter runs. Getters return the stored
 * references, so lists, maps and the Calendar are shared with the caller, not copied.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.ScanCardResponseData;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;

public class ParamFormAdd implements Serializable {

    private String mTypeModule;
    private int mStatus;
    /**
     * Stored by reference from the constructor or setter, so changes made to the list elsewhere
     * show up here.
     */
    private List<ColumnItem> columnItemList;
    private int idRecord;
    private GenerateData generateData;
    /**
     * Public as well as having accessors, so it can be written directly without going through
     * setDetailHashMap.
     */
    public String detailHashMap;

    private String dateParam;

    private String paramAddExecuteMapping;

    private String saleOrderNoGen;
    private boolean isAddSaleOrderChild;
    private ScanCardResponseData scanData;
    /**
     * Package-private with no initializer, so getLocationCopyHapMap returns null until
     * setLocationCopyHapMap is called.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap;

    private List<ConfigItem> configItemList;

    /**
     * No constructor sets configItemList, so this returns null until setConfigItemList runs.
     */
    public List<ConfigItem> getConfigItemList() {
        return configItemList;
    }

    public void setConfigItemList(List<ConfigItem> configItemList) {
        this.configItemList = configItemList;
    }

    public String getDateParam() {
        return dateParam;
    }

    public void setDateParam(String dateParam) {
        this.dateParam = dateParam;
    }



    /**
     * Returns null until setPassProductData, or a direct write from within the package, assigns
     * the field.
     */
    public PassProductData getPassProductData() {
        return passProductData;
    }

    public void setPassProductData(PassProductData passProductData) {
        this.passProductData = passProductData;
    }

    /**
     * Package-private, so other classes in this package can reach it without the accessors.
     */
    PassProductData passProductData;

    public boolean isConvert() {
        return isConvert;
    }

    public void setConvert(boolean convert) {
        isConvert = convert;
    }

    private boolean isConvert;

    public ActivityObject getActivityObject() {
        return activityObject;
    }

    public void setActivityObject(ActivityObject activityObject) {
        this.activityObject = activityObject;
    }

    private ActivityObject activityObject;


    public List<ColumnItem> getColumnItemList() {
        return columnItemList;
    }

    public String getDetailHashMap() {
        return detailHashMap;
    }

    public HashMap<String, List<ColumnItem>> getLocationCopyHapMap() {
        return locationCopyHapMap;
    }

    public GenerateData getGenerateData() {
        return generateData;
    }

    public int getIdRecord() {
        return idRecord;
    }

    /**
     * Separate from getIdRecord. idRecordGena is written only by setIdRecordGena and is 0
     * otherwise.
     */
    public int getIdRecordGena() {
        return idRecordGena;
    }

    public String getParamAddExecuteMapping() {
        return paramAddExecuteMapping;
    }


    public void setGenerateData(GenerateData generateData) {
        this.generateData = generateData;
    }

    public void setColumnItemList(List<ColumnItem> columnItemList) {
        this.columnItemList = columnItemList;
    }

    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    public void setDetailHashMap(String detailHashMap) {
        this.detailHashMap = detailHashMap;
    }

    public void setIdRecordGena(int idRecordGena) {
        this.idRecordGena = idRecordGena;
    }

    public void setLocationCopyHapMap(HashMap<String, List<ColumnItem>> locationCopyHapMap) {
        this.locationCopyHapMap = locationCopyHapMap;
    }

    public void setParamAddExecuteMapping(String paramAddExecuteMapping) {
        this.paramAddExecuteMapping = paramAddExecuteMapping;
    }

    /**
     * These start at 0 and false, and setIdRecordGena and setGena are their only writers.
     */
    private int idRecordGena;
    private boolean isGena;
    public int getIdFormLayout() {
        return idFormLayout;
    }

    public void setIdFormLayout(int idFormLayout) {
        this.idFormLayout = idFormLayout;
    }

    private int idFormLayout;

    public boolean ismIsAddActiveFromCommonList() {
        return mIsAddActiveFromCommonList;
    }

    public void setmIsAddActiveFromCommonList(boolean mIsAddActiveFromCommonList) {
        this.mIsAddActiveFromCommonList = mIsAddActiveFromCommonList;
    }

    /**
     * The explicit false matches the Java default. Field initializers run before any constructor
     * body, and no constructor changes this field.
     */
    private boolean mIsAddActiveFromCommonList = false;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;
    public boolean ismIsRelated() {
        return mIsRelated;
    }

    public void setmIsRelated(boolean mIsRelated) {
        this.mIsRelated = mIsRelated;
    }

    private boolean mIsRelated = false;

    public String getmModuleRelate() {
        return mModuleRelate;
    }

    public void setmModuleRelate(String mModuleRelate) {
        this.mModuleRelate = mModuleRelate;
    }

    private String mModuleRelate;


    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmTypeModule() {
        return mTypeModule;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    /**
     * Core constructor: every flag, call field and optional object stays at its default, so
     * isCallingViaStringee is false and callID is null.
     */
    public ParamFormAdd(String typeModule, int status, List<ColumnItem> columnItemList, int idRecord, int idFormLayout, String address) {
        mTypeModule = typeModule;
        mStatus = status;
        this.columnItemList = columnItemList;
        this.idRecord = idRecord;
        this.idFormLayout = idFormLayout;
        this.address = address;
    }


    /**
     * Same core as the six-argument constructor plus call data. startCallingCalendar is stored by
     * reference, so later changes the caller makes to that Calendar change what
     * getStartCallingCalendar returns.
     */
    public ParamFormAdd(String typeModule, int status, List<ColumnItem> columnItemList, int idRecord, int idFormLayout, String address, boolean isCallingViaStringee, String callID, Calendar startCallingCalendar, String callToForStringee) {
        mTypeModule = typeModule;
        mStatus = status;
        this.columnItemList = columnItemList;
        this.idRecord = idRecord;
        this.idFormLayout = idFormLayout;
        this.address = address;
        this.isCallingViaStringee = isCallingViaStringee;
        this.callID = callID;
        this.startCallingCalendar = startCallingCalendar;
        this.callToForStringee = callToForStringee;
    }

    /**
     * Same core plus detailHashMap; the call fields remain at their defaults.
     */
    public ParamFormAdd(String typeModule, int status, List<ColumnItem> columnItemList, int idRecord, int idFormLayout, String address, String detailHashMap) {
        mTypeModule = typeModule;
        mStatus = status;
        this.columnItemList = columnItemList;
        this.idRecord = idRecord;
        this.idFormLayout = idFormLayout;
        this.address = address;
        this.detailHashMap = detailHashMap;
    }

    /**
     * Leaves every field at its default: references null, ints 0, booleans false. Setters must
     * supply everything, including mTypeModule.
     */
    public ParamFormAdd() {
    }

    public String getHashMapRelated() {
        return hashMapRelated;
    }

    public void setHashMapRelated(String hashMapRelated) {
        this.hashMapRelated = hashMapRelated;
    }

    private String hashMapRelated;

    public boolean isAddFromSeleacDataFragment() {
        return isAddFromSeleacDataFragment;
    }

    public void setAddFromSeleacDataFragment(boolean addFromSeleacDataFragment) {
        isAddFromSeleacDataFragment = addFromSeleacDataFragment;
    }

    /**
     * Public like detailHashMap, so both direct writes and setAddFromSeleacDataFragment change it.
     */
    public boolean isAddFromSeleacDataFragment = false;

    public boolean isAddSaleOrderChild() {
        return isAddSaleOrderChild;
    }

    public void setAddSaleOrderChild(boolean addSaleOrderChild) {
        isAddSaleOrderChild = addSaleOrderChild;
    }

    public String getSaleOrderNoGen() {
        return saleOrderNoGen;
    }

    public void setSaleOrderNoGen(String saleOrderNoGen) {
        this.saleOrderNoGen = saleOrderNoGen;
    }

    public ScanCardResponseData getScanData() {
        return scanData;
    }

    public void setScanData(ScanCardResponseData scanData) {
        this.scanData = scanData;
    }

    /**
     * No constructor assigns editPermssion, so this returns false until the setter runs.
     */
    public boolean isEditPermssion() {
        return editPermssion;
    }

    public void setEditPermssion(boolean editPermssion) {
        this.editPermssion = editPermssion;
    }

    private boolean editPermssion;

    public boolean isCallingViaStringee() {
        return isCallingViaStringee;
    }

    public void setCallingViaStringee(boolean callingViaStringee) {
        isCallingViaStringee = callingViaStringee;
    }

    private boolean isCallingViaStringee;

    public String getCallID() {
        return callID;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    public String getCallToForStringee() {
        return callToForStringee;
    }

    public void setCallToForStringee(String callToForStringee) {
        this.callToForStringee = callToForStringee;
    }

    public Calendar getStartCallingCalendar() {
        return startCallingCalendar;
    }

    public void setStartCallingCalendar(Calendar startCallingCalendar) {
        this.startCallingCalendar = startCallingCalendar;
    }

    private String callID;
    private Calendar startCallingCalendar;
    private String callToForStringee;

    public int getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }

    /**
     * An int that starts at 0 and is set only through setTimeDuration. Nothing in this class
     * derives it from startCallingCalendar.
     */
    private int timeDuration = 0;

    public boolean isCommingCall() {
        return isCommingCall;
    }

    public void setCommingCall(boolean commingCall) {
        isCommingCall = commingCall;
    }

    /**
     * Starts false and changes only through setCommingCall.
     */
    private boolean isCommingCall = false;

    public boolean isGena() {
        return isGena;
    }

    public void setGena(boolean gena) {
        isGena = gena;
    }

    public boolean isOrderClone() {
        return isOrderClone;
    }

    public void setOrderClone(boolean orderClone) {
        isOrderClone = orderClone;
    }

    /**
     * Starts false, and only setOrderClone changes it.
     */
    private boolean isOrderClone = false;

}
