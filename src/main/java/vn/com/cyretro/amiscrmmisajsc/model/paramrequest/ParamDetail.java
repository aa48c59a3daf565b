/*
 * Carries the parameters for opening one record's detail as a serializable bean. Four constructors
 * fill different subsets: module plus routing data, module with record id and position, module
 * with record id, or nothing at all. Setters fill the rest. Only the position constructor rewrites
 * the module name, and the probability map is built lazily on first read.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;
import java.util.HashMap;

import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;

public class ParamDetail implements Serializable {

    private int idRecord;
    private int idProduct;
    private String typeModule;
    private int position;
    private boolean isOpenDiscuss;
    private Integer idNotification;
    private String contentNote;
    private String dataDetail;
    private int idLayout;
    private RoutingEntity routingData;
    private boolean readStatus;
    private String md5Id;
    private Integer permissionShare;
    private String stausOfferText;
    private Integer stausOffer;

    /**
     * Stays null until getProbabilityHashMap or setProbabilityHashMap assigns it.
     */
    private HashMap<Integer, StageProbability>  probabilityHashMap;

    /**
     * Creates and keeps an empty map on the first call, so the result is never null. After
     * setProbabilityHashMap(null), the next call makes a fresh empty map and the earlier entries
     * are gone.
     */
    public HashMap<Integer, StageProbability> getProbabilityHashMap() {
        if(probabilityHashMap==null){
            probabilityHashMap = new HashMap<>();
        }
        return probabilityHashMap;
    }

    /**
     * With two overloads, a boxed or null argument binds here and a primitive int binds to the
     * next one; both write the same Integer field.
     */
    public void setStausOffer(Integer stausOffer) {
        this.stausOffer = stausOffer;
    }

    /**
     * The int is autoboxed, so the stored value is never null on this path.
     */
    public void setStausOffer(int stausOffer) {
        this.stausOffer = stausOffer;
    }

    public ParamDetail(String typeModule, RoutingEntity routingData) {
        this.typeModule = typeModule;
        this.routingData = routingData;
    }


    /**
     * typeModule must be non-null, since equalsIgnoreCase is called on it. A module named Customer
     * in any letter case, such as "customer", is stored as "Account" from EModule.Account.name();
     * any other name is kept as given.
     */
    public ParamDetail(String typeModule, int idRecord, int position) {
        this.typeModule = typeModule;
        if (typeModule.equalsIgnoreCase(EnumRelated.Customer.name())){
            this.typeModule = EModule.Account.name();
        }
        this.idRecord = idRecord;
        this.position = position;

    }





    /**
     * Unlike the constructor with position, this keeps typeModule exactly as passed, so "Customer"
     * stays "Customer", and position stays 0.
     */
    public ParamDetail(String typeModule, int idRecord) {
        this.typeModule = typeModule;
        this.idRecord = idRecord;
    }

    public ParamDetail() {

    }



    public String getContentNote() {
        return contentNote;
    }

    public String getDataDetail() {
        return dataDetail;
    }

    public int getIdLayout() {
        return idLayout;
    }

    public Integer getIdNotification() {
        return idNotification;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public int getIdRecord() {
        return idRecord;
    }

    public String getMd5Id() {
        return md5Id;
    }

    public Integer getPermissionShare() {
        return permissionShare;
    }

    public int getPosition() {
        return position;
    }

    public RoutingEntity getRoutingData() {
        return routingData;
    }

    public Integer getStausOffer() {
        return stausOffer;
    }

    public String getStausOfferText() {
        return stausOfferText;
    }

    public String getTypeModule() {
        return typeModule;
    }

    public boolean isOpenDiscuss() {
        return isOpenDiscuss;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setContentNote(String contentNote) {
        this.contentNote = contentNote;
    }

    public void setDataDetail(String dataDetail) {
        this.dataDetail = dataDetail;
    }

    public void setIdLayout(int idLayout) {
        this.idLayout = idLayout;
    }

    public void setIdNotification(Integer idNotification) {
        this.idNotification = idNotification;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    public void setMd5Id(String md5Id) {
        this.md5Id = md5Id;
    }

    public void setOpenDiscuss(boolean openDiscuss) {
        isOpenDiscuss = openDiscuss;
    }

    public void setPermissionShare(Integer permissionShare) {
        this.permissionShare = permissionShare;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProbabilityHashMap(HashMap<Integer, StageProbability> probabilityHashMap) {
        this.probabilityHashMap = probabilityHashMap;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setRoutingData(RoutingEntity routingData) {
        this.routingData = routingData;
    }

    public void setStausOfferText(String stausOfferText) {
        this.stausOfferText = stausOfferText;
    }

    /**
     * No Customer-to-Account mapping is done here, so the value is stored as passed.
     */
    public void setTypeModule(String typeModule) {
        this.typeModule = typeModule;
    }
}
