package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Decision of one approver in an approval history, as the Status code of the step. Approve and
 * Refuse use the same codes as the approved status of a record (1 approved, 0 declined).
 */
public enum EnumStatusApprove {
    Refuse(0),
    Approve(1),
    Authority(2);

    private int type;

    EnumStatusApprove(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
