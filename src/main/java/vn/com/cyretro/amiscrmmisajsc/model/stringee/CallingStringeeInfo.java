/*
 * Holds caller details that Gson fills from the JSON keys named in each @SerializedName, and
 * derives a module label from the layout code.
 */
package vn.com.cyretro.amiscrmmisajsc.model.stringee;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class CallingStringeeInfo {

    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("ID")
    private int id;
    @SerializedName("LayoutCode")
    private String layoutCode;
    /**
     * Read from the JSON key OrganizationName, so the field and accessor names do not match the
     * key; the field can be renamed freely, but the annotation must stay.
     */
    @SerializedName("OrganizationName")
    private String organizationUnitIDText;

    // Maps the layout code to its module: "Account" if it mentions account, otherwise "Contact"
    public String getLayoutCodeOrigin(){
        // When isNullOrEmpty reports the code as null or empty, the method returns an empty
        // string. The contains test is case-sensitive: "salesaccount" gives "Account", while
        // "SalesAccount" gives "Contact".
        if(!MISACommon.isNullOrEmpty(layoutCode)){
            if(layoutCode.contains("account")){
                return "Account";
            }
            else {
                return "Contact";
            }
        }
        return "";
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public String getOrganizationUnitIDText() {
        return organizationUnitIDText;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        this.organizationUnitIDText = organizationUnitIDText;
    }
}
