package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the account service: whether the call succeeded and its payload.
 */
public class BaseEntityResult<T> {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
