/*
 * Holds one row of a list screen together with the state the screen keeps for it. The raw record
 * sits in dataObject as a JsonObject. setDataCommon copies ID, FormLayoutID and the coordinates
 * out of that record into typed fields, and getValueCommonList formats any other field by matching
 * it against the field definitions. Flags such as isSelect, isShow, isHideChild and typeItem, plus
 * the nested listCommons, hold display state that the record itself does not carry. The two
 * styling methods set a text view bold or normal depending on whether the field is the Amount
 * field.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ItemCommonObject implements Cloneable {
    /**
     * Raw record; setDataCommon and getValueCommonList both read from it, so it has to be set
     * before either is called.
     */
    private JsonObject dataObject;
    private int countRecord;

    private String groupName;
    @Expose
    @SerializedName("FormLayoutID")
    private int FormLayoutID;
    @SerializedName("lat")
    private Double lat;
    /**
     * Maps the JSON key Long even though the field is named lon.
     */
    @SerializedName("Long")
    private Double lon;
    private String formlayoutIDText;
    @Expose
    @SerializedName("ID")
    private int iD;
    private String headerID;
    private String header;
    private HashMap<String, Object> listData;
    private boolean isSelect;
    private Integer sharePermission;
    private String headerValue;
    /**
     * Starts at 1; isTypeItem compares against this value.
     */
    private int typeItem = 1;

    private int stageValue;
    private int forecastType;
    private boolean isHideChild;
    private boolean isShowLoadMoreProgress;

    public List<ItemCommonObject> getListCommons() {
        return listCommons;
    }

    public void setListCommons(List<ItemCommonObject> listCommons) {
        this.listCommons = listCommons;
    }

    /**
     * Child rows of this item; the getter and setter above return and replace this same list
     * object.
     */
    private List<ItemCommonObject> listCommons;
    private long timeSave = 0L;
    /**
     * Both visibility flags start true, so a new item shows until a caller hides it.
     */
    private boolean isShow = true;
    private boolean isShowInRelate = true;

    public boolean isShowInRelate() {
        return isShowInRelate;
    }

    public void setShowInRelate(boolean showInRelate) {
        isShowInRelate = showInRelate;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isShowLoadMoreProgress() {
        return isShowLoadMoreProgress;
    }

    public void setShowLoadMoreProgress(boolean showLoadMoreProgress) {
        isShowLoadMoreProgress = showLoadMoreProgress;
    }

    public boolean isHideChild() {
        return isHideChild;
    }

    public void setHideChild(boolean hideChild) {
        isHideChild = hideChild;
    }

    public boolean isTypeItem(int typeItem) {
        return getTypeItem() == typeItem;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    public int getForecastType() {
        return forecastType;
    }

    public void setForecastType(int forecastType) {
        this.forecastType = forecastType;
    }

    public String getFormlayoutIDText() {
        return formlayoutIDText;
    }

    public void setFormlayoutIDText(String formlayoutIDText) {
        this.formlayoutIDText = formlayoutIDText;
    }

    public long getTimeSave() {
        return timeSave;
    }

    public void setTimeSave(long timeSave) {
        this.timeSave = timeSave;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHeaderID() {
        return headerID;
    }


    public int getStageValue() {
        return stageValue;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    public void setStageValue(int stageValue) {
        this.stageValue = stageValue;
    }

    public JsonObject getDataObject() {
        return dataObject;
    }

    public void setDataObject(JsonObject dataObject) {
        this.dataObject = dataObject;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setHeaderID(String headerID) {
        this.headerID = headerID;
    }

    public String getHeader() {
        return header;

    }

    public int getCountRecord() {
        return countRecord;
    }

    public void setCountRecord(int countRecord) {
        this.countRecord = countRecord;
    }

    public int getFormLayoutID() {
        return FormLayoutID;
    }

    public void setFormLayoutID(int formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Returns the display text for fieldName, or "" when the StringUtils check on fieldName
     * returns false, dataObject is null, the key is absent, or no entry in listFields has that
     * field name. The loop does not stop at a match, so if two entries share the name, the later
     * one's input and result types decide the formatting.
     */
    public String getValueCommonList(Context context, List<ItemFieldObject> listFields, String fieldName) {
        String result = "";
        if (StringUtils.checkNullOrEmptyString(fieldName)) {
            if (dataObject != null && dataObject.get(fieldName) != null) {
                for (ItemFieldObject itemFieldObject : listFields) {
                    if (itemFieldObject.getFieldNameByTypeControl().equals(fieldName)) {
                        result = StringUtils.showValueByTypeControl(context, StringUtils.getStringValue(dataObject, fieldName), itemFieldObject.getInputType(), itemFieldObject.getResultType(), 2, 1);
                    }
                }
            }

        }
        return result;
    }


    /**
     * Sets bold only for the field whose name equals EFieldName.Amount and normal for all others;
     * when the StringUtils check on fieldName returns false, the view keeps its current style.
     */
    public void setBoldBodyTv(String fieldName, BaseBodyTextView bodyTv) {

        if (StringUtils.checkNullOrEmptyString(fieldName)) {
            if (fieldName.equals(EFieldName.Amount.name())) {
                bodyTv.setStyleBold();
            } else {
                bodyTv.setStyleNomal();
            }

        }

    }

    /**
     * Same rule as setBoldBodyTv, but it also sets the color: primary for Amount, secondary
     * otherwise.
     */
    public void setBoldSubHeaderTv(Context context, String fieldName, BaseSubHeaderTextView bodyTv) {
        if (StringUtils.checkNullOrEmptyString(fieldName)) {
            if (fieldName.equals(EFieldName.Amount.name())) {
                bodyTv.setStyleBold();
                bodyTv.setTextColor(context.getResources().getColor(R.color.primary));
            } else {
                bodyTv.setStyleNomal();
                bodyTv.setTextColor(context.getResources().getColor(R.color.secondary));
            }

        }
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Integer getSharePermission() {
        return sharePermission;
    }

    public void setSharePermission(Integer sharePermission) {
        this.sharePermission = sharePermission;
    }

    /**
     * Reads the keys named by the EFieldName constants ID, FormLayoutID, Lat and Long from
     * dataObject into the typed fields; call it after setDataObject so the values come from the
     * current record.
     */
    public void setDataCommon() {
        setiD(StringUtils.getIntValue(dataObject, EFieldName.ID.name()));

        setFormLayoutID(StringUtils.getIntValue(dataObject, EFieldName.FormLayoutID.name()));
        setLat(StringUtils.getDoubleValue(dataObject, EFieldName.Lat.name()));
        setLon(StringUtils.getDoubleValue(dataObject, EFieldName.Long.name()));
    }


    public HashMap<String, Object> getListData() {
        return listData;
    }

    public int getiD() {
        return iD;
    }

    public void setListData(HashMap<String, Object> listData) {
        this.listData = listData;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares dataObject, listData and listCommons
     * with the original, so changing those through one copy affects the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
