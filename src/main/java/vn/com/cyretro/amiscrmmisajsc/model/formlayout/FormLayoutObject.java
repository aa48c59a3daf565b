package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a module's form layout, as cached by EModule.saveFormLayoutCache.
 */
public class FormLayoutObject {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
