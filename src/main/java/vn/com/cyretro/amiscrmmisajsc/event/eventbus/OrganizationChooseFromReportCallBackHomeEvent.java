/*
 * Pairs an OrganizationEntity with an isShowMore flag, both mutable through setters and stored by
 * reference, with no null check.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class OrganizationChooseFromReportCallBackHomeEvent {
    private OrganizationEntity organizationEntity;
    private boolean isShowMore;

    /**
     * Leaves organizationEntity null and isShowMore false, so callers using this form must call
     * the setters before the values mean anything.
     */
    public OrganizationChooseFromReportCallBackHomeEvent() {
    }
    public OrganizationChooseFromReportCallBackHomeEvent(OrganizationEntity organizationEntity,boolean isShowMore) {
        this.organizationEntity = organizationEntity;
        this.isShowMore = isShowMore;
    }

    public OrganizationEntity getOrganizationEntity() {
        return organizationEntity;
    }

    public void setOrganizationEntity(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
