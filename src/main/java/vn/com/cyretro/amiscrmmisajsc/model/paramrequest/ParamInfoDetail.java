/*
 * Holds the data for showing one record's info: its id, a data string, its layout columns, module
 * type and share permission. It is filled either all at once by the five-argument constructor or
 * field by field through setters after the no-argument one.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class ParamInfoDetail implements Serializable {
    public int getsIdRecord() {
        return sIdRecord;
    }

    /**
     * Leaves sIdRecord at 0 and every reference field, sharePermission included, null.
     */
    public ParamInfoDetail() {
    }

    /**
     * sColumnItems keeps the caller's list rather than a copy. sharePermission may be null because
     * it is boxed.
     */
    public ParamInfoDetail(int sIdRecord, String sDataObject, List<ColumnItem> sColumnItems, String mTypeModule, Integer sharePermission) {
        this.sIdRecord = sIdRecord;
        this.sDataObject = sDataObject;
        this.sColumnItems = sColumnItems;
        this.mTypeModule = mTypeModule;
        this.sharePermission = sharePermission;
    }

    public String getsDataObject() {
        return sDataObject;
    }

    public List<ColumnItem> getsColumnItems() {
        return sColumnItems;
    }

    public String getmTypeModule() {
        return mTypeModule;
    }

    public Integer getSharePermission() {
        return sharePermission;
    }


    public void setsIdRecord(int sIdRecord) {
        this.sIdRecord = sIdRecord;
    }

    public void setsDataObject(String sDataObject) {
        this.sDataObject = sDataObject;
    }

    public void setsColumnItems(List<ColumnItem> sColumnItems) {
        this.sColumnItems = sColumnItems;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    public void setSharePermission(Integer sharePermission) {
        this.sharePermission = sharePermission;
    }

    private int sIdRecord;
    private String sDataObject;
    private List<ColumnItem> sColumnItems;
    private String mTypeModule;
    private Integer sharePermission;


}
