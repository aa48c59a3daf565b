/*
 * Carries the same call data as SaveCallAutoEvent plus Stringee details: the Stringee call id, the
 * callee string, the call start time and two flags. The constructor assigns each field from its
 * arguments with two exceptions. id gets a fresh random UUID, and postEvents is forced to true, so
 * a caller that wants the event kept off the bus must call setPostEvents(false) after
 * construction. Nothing is validated, and null arguments are stored as they are.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import android.app.Activity;

import java.util.Calendar;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public class SaveCallAutoStringeeEvent {
    private Activity context;
    private ItemCommonObject itemCommonObject;
    private String module;
    private String moduleResource;
    private int timeCall;
    private String id;
    private String callToStringEE;
    public String getCallToStringEE() {
        return callToStringEE;
    }

    public void setCallToStringEE(String callToStringEE) {
        this.callToStringEE = callToStringEE;
    }


    private String callId;// Mã cuộc gọi của stringee
    private boolean postEvents;//Có post event này lên bus không?
    private boolean autoSave;//Có sử dụng cấu hình không
    /**
     * Held by reference, and Calendar is mutable, so later changes the caller makes to that object
     * show through the getter.
     */
    private Calendar startCallingCalendar;
    public Calendar getStartCallingCalendar() {
        return startCallingCalendar;
    }

    public void setStartCallingCalendar(Calendar startCallingCalendar) {
        this.startCallingCalendar = startCallingCalendar;
    }



    public boolean isAutoSave() {
        return autoSave;
    }

    /**
     * The parameter isWithConfig writes the same autoSave flag that the constructor sets.
     */
    public void setAutoSave(boolean isWithConfig) {
        this.autoSave = isWithConfig;
    }

    public String getCallId() {
        return callId;
    }

    /**
     * The parameter idCallStringEE sets the same callId field that the constructor fills.
     */
    public void setCallId(String idCallStringEE) {
        this.callId = idCallStringEE;
    }


    public boolean isPostEvents() {
        return postEvents;
    }

    public void setPostEvents(boolean postEvents) {
        this.postEvents = postEvents;
    }


    public SaveCallAutoStringeeEvent(int timeCall, String module, ItemCommonObject itemCommonObject, Activity context, String moduleResource, String callId, boolean autoSave,Calendar startCallingCalendar,String callToStringEE) {
        this.timeCall = timeCall;
        this.module = module;
        this.context = context;
        this.itemCommonObject = itemCommonObject;
        this.moduleResource = moduleResource;
        // Independent of callId: this is a local random identifier, not the Stringee call code.
        this.id = UUID.randomUUID().toString();
        this.callId=callId;
        this.autoSave=autoSave;
        // True on every construction regardless of the arguments; only setPostEvents can clear it.
        this.postEvents=true;
        this.startCallingCalendar=startCallingCalendar;
        this.callToStringEE=callToStringEE;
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
