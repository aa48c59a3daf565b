/*
 * Holds three organization unit strings: an ID, a filter ID and a display text. With no declared
 * constructor, Java supplies a no-argument one, and each field stays null until its setter runs.
 * No setter checks that the three values agree.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class RoutingDefault {
    private String OrganizationUnitID;
    private String OrganizationUnitFilterID;
    private String OrganizationUnitIDText;

    public String getOrganizationUnitFilterID() {
        return OrganizationUnitFilterID;
    }

    public String getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public String getOrganizationUnitIDText() {
        return OrganizationUnitIDText;
    }

    public void setOrganizationUnitFilterID(String organizationUnitFilterID) {
        OrganizationUnitFilterID = organizationUnitFilterID;
    }

    public void setOrganizationUnitID(String organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        OrganizationUnitIDText = organizationUnitIDText;
    }
}
