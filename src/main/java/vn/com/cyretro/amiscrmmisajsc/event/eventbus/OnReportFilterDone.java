/*
 * Holds an int filter type, an isManager flag that starts false, and an optional
 * OrganizationEntity. The constructor sets only type, so currentOrganization stays null and
 * isManager stays false until their setters are called.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class OnReportFilterDone {
    private int type;
    private boolean isManager = false;

    public OrganizationEntity getCurrentOrganization() {
        return currentOrganization;
    }

    public void setCurrentOrganization(OrganizationEntity currentOrganization) {
        this.currentOrganization = currentOrganization;
    }

    private OrganizationEntity currentOrganization;

    public OnReportFilterDone(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }
}
