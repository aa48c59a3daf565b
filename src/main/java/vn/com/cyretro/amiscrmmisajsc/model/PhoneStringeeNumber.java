/*
 * Holds one phone number and an IsCallLastest flag. Gson maps the JSON keys "Number" and
 * "IsCallLastest" onto these lower-case fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class PhoneStringeeNumber {

    @SerializedName("Number")
    private String number;
    @SerializedName("IsCallLastest")
    private boolean isCallLastest;

    public String getNumber() {
        return number;
    }

    public boolean isCallLastest() {
        return isCallLastest;
    }

    public void setCallLastest(boolean callLastest) {
        isCallLastest = callLastest;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
