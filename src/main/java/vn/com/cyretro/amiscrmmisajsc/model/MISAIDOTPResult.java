/*
 * Maps a JSON response envelope with Gson, naming each key through SerializedName. The payload
 * sits in Data as a MISAIDOTPTypeEntity, and Success arrives as text rather than as a boolean.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class MISAIDOTPResult {

    @SerializedName("Success")
    public String Success;

    @SerializedName("ErrorType")
    public String ErrorType;

    @SerializedName("Message")
    public String Message;

    @SerializedName("error")
    public String error;

    @SerializedName("SummaryData")
    public String SummaryData;

    @SerializedName("ServerTime")
    public long ServerTime;

    @SerializedName("ServerTimeDateTime")
    public String ServerTimeDateTime;

    @SerializedName("Total")
    public String Total;

    /**
     * Unlike the public envelope fields, Data has no SerializedName and is reached only through
     * getData and setData.
     */
    private MISAIDOTPTypeEntity Data;

    public MISAIDOTPTypeEntity getData() {
        return Data;
    }

    public boolean isSuccess() {
        // The comparison ignores case, so "true" or "TRUE" gives true and any other text gives
        // false. A null Success throws NullPointerException rather than returning false.
        if (Success.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    public void setData(MISAIDOTPTypeEntity data) {
        Data = data;
    }


}
