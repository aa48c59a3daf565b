/*
 * Holds one OrganizationEntity, the same shape as OnReportOrganizationDone. The reference is
 * stored as given, so null passes through and later changes to the entity are visible.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class OrganizationSelectedEvent {
    private OrganizationEntity organizationEntity;

    public OrganizationSelectedEvent(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }

    public OrganizationEntity getOrganizationEntity() {
        return organizationEntity;
    }

    public void setOrganizationEntity(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }
}
