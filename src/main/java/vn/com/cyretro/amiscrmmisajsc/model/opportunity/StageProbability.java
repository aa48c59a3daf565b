/*
 * Holds one opportunity stage as Gson parses it from JSON, using the keys named in the
 * SerializedName annotations: a probability, sort order, display text and a forecast type. The
 * forecast type is compared with the class constants to tell whether the stage closes the
 * opportunity as won or lost. Instances are Serializable, so they can be passed whole wherever
 * Java serialization is used.
 */
package vn.com.cyretro.amiscrmmisajsc.model.opportunity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class thông tin gia đoạn theo quyết định của dự kiến
 */
public class StageProbability implements Serializable {
    @SerializedName("ForecastCategory")
    private int forecastCategory;
    /**
     * Compared against STAGE_SUCCESS, STAGE_FALIED and STAGE_PROCESS; when the key is absent it
     * stays 0, which matches none of them.
     */
    @SerializedName("ForecastType")
    private int forecastType;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    /**
     * Boxed, so a missing or null Probability key leaves it null; callers that unbox it must check
     * for null first.
     */
    @SerializedName("Probability")
    private Double probability;
    @SerializedName("SortOrder")
    private int sortOrder;
    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private int value;
    @SerializedName("ID")
    private int iD;
    // TRạng thái win hoặc Lose
    public static final int STAGE_SUCCESS = 2;
    public static final int STAGE_FALIED = 3;
    // Trạng thái đang thảo luận
    public static final int STAGE_PROCESS = 1;

    /**
     * Sets only value, text and ID; every other field keeps its Java default (0, false, null
     * probability) until a setter or Gson fills it.
     */
    public StageProbability(int value, String text , int iD) {
        this.value = value;
        this.text = text;
        this.iD = iD;
    }

    public int getForecastCategory() {
        return forecastCategory;
    }

    public int getForecastType() {
        return forecastType;
    }

    public int getID() {
        return iD;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    public Double getProbability() {
        return probability;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isIsGenerate() {
        return isGenerate;
    }

    public boolean isIsGetDetail() {
        return isGetDetail;
    }

    public void setForecastCategory(int forecastCategory) {
        this.forecastCategory = forecastCategory;
    }

    public void setForecastType(int forecastType) {
        this.forecastType = forecastType;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIsDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public void setIsGenerate(boolean isGenerate) {
        this.isGenerate = isGenerate;
    }

    public void setIsGetDetail(boolean isGetDetail) {
        this.isGetDetail = isGetDetail;
    }

    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public void setProbability(Double probability) {
        this.probability = probability;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * True only when forecastType is 2 or 3; for example 1 (STAGE_PROCESS) or the default 0 both
     * give false.
     */
    public boolean isWinOrFailStage() {
        return (this.forecastType == STAGE_SUCCESS || this.forecastType == STAGE_FALIED);
    }
}
