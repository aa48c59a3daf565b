/*
 * Carries two independent boolean flags, isChangeTyOrganizationToMe and organizationOfMe. Both are
 * set together at construction and each can be changed through its own setter; no code here reads
 * or links them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.itembinder;

public class UpdateOrganizationRouting {
    private boolean isChangeTyOrganizationToMe;
    private boolean organizationOfMe;

    public UpdateOrganizationRouting(boolean isChangeTyOrganizationToMe, boolean organizationOfMe) {
        this.isChangeTyOrganizationToMe = isChangeTyOrganizationToMe;
        this.organizationOfMe = organizationOfMe;
    }

    public boolean isChangeTyOrganizationToMe() {
        return isChangeTyOrganizationToMe;
    }

    public void setChangeTyOrganizationToMe(boolean changeTyOrganizationToMe) {
        isChangeTyOrganizationToMe = changeTyOrganizationToMe;
    }

    public boolean isOrganizationOfMe() {
        return organizationOfMe;
    }

    public void setOrganizationOfMe(boolean organizationOfMe) {
        this.organizationOfMe = organizationOfMe;
    }
}
