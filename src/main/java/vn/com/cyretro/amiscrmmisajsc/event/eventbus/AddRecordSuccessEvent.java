/*
 * Carries a module type, a record position and an int status, together with a CustomProgress that
 * the receiver can finish through dissmisProgress. ADD_CHANGE (1) and REMOVE_CHANGE (2) are the
 * status constants defined here, but nothing limits mStatus to them.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;

public class AddRecordSuccessEvent {
    private CustomProgress customProgress;
    private String mTypeModule;
    private int positionRecord;
    private int mStatus;
    public static final int ADD_CHANGE = 1;
    public static final int REMOVE_CHANGE = 2;

    /**
     * Delegates to the held CustomProgress, so if it was constructed or set to null this throws
     * NullPointerException.
     */
    public void dissmisProgress() {
        customProgress.showDoneStatus();
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getPositionRecord() {
        return positionRecord;
    }

    public void setPositionRecord(int positionRecord) {
        this.positionRecord = positionRecord;
    }

    public CustomProgress getCustomProgress() {
        return customProgress;
    }

    public void setCustomProgress(CustomProgress customProgress) {
        this.customProgress = customProgress;
    }

    /**
     * Argument order differs from field order: module type first, then progress, position and
     * status.
     */
    public AddRecordSuccessEvent(String mTypeModule, CustomProgress customProgress, int positionRecord, int mStatus) {
        this.customProgress = customProgress;
        this.mTypeModule = mTypeModule;
        this.customProgress = customProgress;
        this.positionRecord = positionRecord;
        this.mStatus = mStatus;
    }

    public String getmTypeModule() {
        return mTypeModule;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
