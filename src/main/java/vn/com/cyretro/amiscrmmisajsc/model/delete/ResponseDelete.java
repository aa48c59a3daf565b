/*
 * Gson fills both flags from a delete reply, and a key the JSON lacks leaves its flag false.
 */
package vn.com.cyretro.amiscrmmisajsc.model.delete;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a record delete.
 */
public class ResponseDelete {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("HasDelete")
    private boolean hasDelete;

    public boolean isSuccess() {
        return success;
    }

    public boolean isHasDelete() {
        return hasDelete;
    }
}
