/*
 * Carries a module type string with a Gson JsonObject. The JsonObject lives in field hashMap, is
 * read through getJsonObject and is replaced through setHashMap.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import com.google.gson.JsonObject;

/**
 *  Tạo event
 */
public class CallBackDataAddEvent {
    private JsonObject hashMap;
    private String mTypeModule ;


    /**
     * Parameter order is module type first, then the JsonObject.
     */
    public CallBackDataAddEvent(String typeModule,JsonObject hashMap) {
        this.hashMap = hashMap;
        this.mTypeModule=typeModule;
    }

    public JsonObject getJsonObject() {
        return hashMap;
    }

    public void setHashMap(JsonObject hashMap) {
        this.hashMap = hashMap;
    }

    public String getTypeModule() {
        return mTypeModule;
    }

    public void setTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
