/*
 * Uses the same envelope shape as MISAIDOTPResult but carries an OTPDataEntity payload. The outer
 * Success is text while the payload's Success is boolean, so this isSuccess and Data's isSuccess
 * are answered separately.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class OTPResultEntity {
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
    private OTPDataEntity Data;


    public OTPDataEntity getData() {
        return Data;
    }


    public boolean isSuccess() {
        // The comparison ignores case, so "TRUE" also counts as true. A null Success throws
        // NullPointerException.
        if (Success.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    public void setData(OTPDataEntity data) {
        Data = data;
    }
}
