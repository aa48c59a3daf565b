/*
 * Pairs a module type string with a Gson JsonObject stored in field hashMap. Unlike
 * CallBackDataAddEvent, its getter is getHashMap, and the constructor takes the module type first.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import com.google.gson.JsonObject;

public class IsAddFromListEvent {
    private String mTypeModule;
    private JsonObject hashMap;

    public IsAddFromListEvent(String mTypeModule, JsonObject hashMap) {
        this.mTypeModule = mTypeModule;
        this.hashMap = hashMap;
    }

    public JsonObject getHashMap() {
        return hashMap;
    }

    public void setHashMap(JsonObject hashMap) {
        this.hashMap = hashMap;
    }

    public String getmTypeModule() {
        return mTypeModule;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
