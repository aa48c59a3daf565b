/*
 * One option record filled by Gson: a numeric ID, an OptionID string, the option's value kept as a
 * String and an int ValueType. OptionValue stays text whatever ValueType says, and nothing here
 * converts it.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class CheckProductResponse {
    @SerializedName("ID")
    private int id;
    @SerializedName("OptionID")
    private String optionID;
    @SerializedName("OptionValue")
    private String optionValue;
    @SerializedName("ValueType")
    private int valueType;

    public int getId() {
        return id;
    }

    public String getOptionID() {
        return optionID;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public int getValueType() {
        return valueType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
