/*
 * Holds a Gson JsonObject and a module string, both set by the constructor and replaceable through
 * setters, with no checks on either value.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import com.google.gson.JsonObject;

public class AddModuleSuccessEvent {

    private String mModule;

    public JsonObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private JsonObject jsonObject;

    public String getmModule() {
        return mModule;
    }

    public void setmModule(String mModule) {
        this.mModule = mModule;
    }

    /**
     * Stores the references as passed, so later changes to the caller's JsonObject show through
     * getJsonObject.
     */
    public AddModuleSuccessEvent(JsonObject jsonObject, String mModule) {
        this.jsonObject = jsonObject;
        this.mModule = mModule;
    }


}
