/*
 * Reports a module string together with an isCancel flag. The flag is set only by the constructor
 * or setCancel, and isCancel returns it unchanged.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class CallBackDataSettingEvent {

    private String module;
    private boolean isCancel;

    public CallBackDataSettingEvent(String module, boolean isCancel) {
        this.module = module;
        this.isCancel = isCancel;
    }

    public String getModule() {
        return module;
    }


    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
