package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a list field read from the accounting system; only its text is shown.
 */
public class PickListItemConnectAccount {
    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
