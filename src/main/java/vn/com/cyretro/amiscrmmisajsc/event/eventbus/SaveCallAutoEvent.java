/*
 * Holds the data for saving a call: the calling Activity, the record the call concerns, two module
 * strings and an int call time. Each instance gets a random UUID string as its id at construction,
 * so two events built from identical arguments still differ by id. setId can replace that id
 * later. Every other member is a plain get/set pair with no checks, so null arguments are stored
 * as given.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import android.app.Activity;

import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public class SaveCallAutoEvent {
    /**
     * A direct Activity reference: while this event is reachable, that Activity stays reachable
     * too.
     */
    private Activity context;
    private ItemCommonObject itemCommonObject;
    private String module;
    private String moduleResource;
    private int timeCall;
    private String id;

    public SaveCallAutoEvent(int timeCall, String module, ItemCommonObject itemCommonObject, Activity context, String moduleResource) {
        this.timeCall = timeCall;
        this.module = module;
        this.context = context;
        this.itemCommonObject = itemCommonObject;
        this.moduleResource = moduleResource;
        // Fresh random UUID per instance, a 36-character string with hyphens, not derived from any
        // argument.
        this.id = UUID.randomUUID().toString();
    }

    public Activity getContext() {
        return context;
    }

    public String getId() {
        return id;
    }

    public ItemCommonObject getItemCommonObject() {
        return itemCommonObject;
    }

    public String getModule() {
        return module;
    }

    public String getModuleResource() {
        return moduleResource;
    }

    public int getTimeCall() {
        return timeCall;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCommonObject(ItemCommonObject itemCommonObject) {
        this.itemCommonObject = itemCommonObject;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleResource(String moduleResource) {
        this.moduleResource = moduleResource;
    }

    public void setTimeCall(int timeCall) {
        this.timeCall = timeCall;
    }
}
