package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Approval state of a record (ApprovalProcess/CheckApprover). Status is the step of the process
 * (1 to 4, 4 being decided); ApprovedStatus is the decision (1 approved, 0 declined, -1 none).
 */
public class CheckApprovalEntity {
    @SerializedName("Status")
    private int status;
    @SerializedName("ApprovedStatus")
    private int approvedStatus;
    @SerializedName("IsFinal")
    private boolean isFinal;
    @SerializedName("IsAllowEditRecord")
    private boolean isAllowEditRecord;

    public int getStatus() {
        return status;
    }

    public int getApprovedStatus() {
        return approvedStatus;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public boolean isAllowEditRecord() {
        return isAllowEditRecord;
    }
}
