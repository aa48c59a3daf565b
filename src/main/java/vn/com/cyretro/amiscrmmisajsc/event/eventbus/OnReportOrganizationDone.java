/*
 * Wraps one OrganizationEntity passed to the constructor and replaceable through
 * setOrganizationEntity. It has the same shape as OrganizationSelectedEvent, but the two are
 * distinct types and are not interchangeable.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class OnReportOrganizationDone {
    private OrganizationEntity organizationEntity;

    public OnReportOrganizationDone(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }

    public OrganizationEntity getOrganizationEntity() {
        return organizationEntity;
    }

    public void setOrganizationEntity(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }
}
