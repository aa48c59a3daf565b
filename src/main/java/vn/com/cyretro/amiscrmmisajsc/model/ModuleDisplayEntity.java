/*
 * Pairs a display name with a layout code. Both strings start null and change only through their
 * setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class ModuleDisplayEntity {

    private String DisplayName;
    private String LayoutCode;

    public String getDisplayName() {
        return DisplayName;
    }

    public String getLayoutCode() {
        return LayoutCode;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setLayoutCode(String layoutCode) {
        LayoutCode = layoutCode;
    }
}
