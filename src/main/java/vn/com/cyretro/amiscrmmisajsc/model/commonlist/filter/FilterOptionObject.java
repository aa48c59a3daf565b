/*
 * Serializable holder for filter options: a date range as two strings, a list of unit ids as one
 * string, a period number and the currently chosen OrganizationEntity. It has no JSON annotations
 * and no logic; values come in only through the constructors or setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import java.io.Serializable;

import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class FilterOptionObject implements Serializable {
    /**
     * Package-private, so classes in this package can read or assign it directly without going
     * through the accessors.
     */
    OrganizationEntity organizationEntityCurrent;
    private String fromDate;
    private String toDate;
    private String listIdUnit;
    private int period;

    /**
     * Leaves period at 0 and organizationEntityCurrent null.
     */
    public FilterOptionObject(String fromDate, String toDate, String listIdUnit) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.listIdUnit = listIdUnit;
    }

    public FilterOptionObject() {
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getListIdUnit() {
        return listIdUnit;
    }

    public OrganizationEntity getOrganizationEntityCurrent() {
        return organizationEntityCurrent;
    }

    public int getPeriod() {
        return period;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setListIdUnit(String listIdUnit) {
        this.listIdUnit = listIdUnit;
    }

    public void setOrganizationEntityCurrent(OrganizationEntity organizationEntityCurrent) {
        this.organizationEntityCurrent = organizationEntityCurrent;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
