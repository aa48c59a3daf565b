/*
 * Represents one node of an organization tree: each node carries its unit codes, names and type, a
 * ParentID link upward and a Children list downward, plus flags for display, selection, inactivity
 * and leaf status. It is Serializable and Cloneable, and copy() returns a field-by-field clone of
 * a node. The tree shape lives only in these fields; nothing here builds or checks it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import java.io.Serializable;
import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class OrganizationEntity implements Serializable, Cloneable {

    /**
     * Null until setChildren runs; the IsExistChildren flag is set separately and is not derived
     * from this list.
     */
    private ArrayList<OrganizationEntity> Children;
    private int ID;
    private boolean Inactive;
    private boolean IsDisplayed;
    private boolean IsExistChildren;
    private boolean IsLastNode;
    private boolean IsSystem;
    private String MISACode;
    private String OrganizationUnitCode;
    /**
     * A String, distinct from the int ID above; ParentID is also a String.
     */
    private String OrganizationUnitID;
    private String OrganizationUnitName;
    private String OrganizationUnitTypeID;
    private String OrganizationUnitTypeName;
    private String ParentID;
    private String ParentOrganizationUnitName;
    /**
     * Starts false for each new node; a copy made with copy() keeps whatever value the source
     * holds.
     */
    private boolean selected;

	/**
	 * Uses Object.clone, so the copy is shallow: primitives and string references are duplicated,
	 * but the Children list is the same object, so adding a child through the copy also changes
	 * the original's children. If clone throws, the exception goes to MISACommon.handleException
	 * and null is returned, so callers must check the result.
	 */
	public OrganizationEntity copy() {
		try {
			return (OrganizationEntity) clone();
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}

		// Reached only after an exception has been caught.
		return null;
	}

    public ArrayList<OrganizationEntity> getChildren() {
        return Children;
    }

    public int getID() {
        return ID;
    }

    public String getMISACode() {
        return MISACode;
    }

    public String getOrganizationUnitCode() {
        return OrganizationUnitCode;
    }

    public String getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public String getOrganizationUnitName() {
        return OrganizationUnitName;
    }

    public String getOrganizationUnitTypeID() {
        return OrganizationUnitTypeID;
    }

    public String getOrganizationUnitTypeName() {
        return OrganizationUnitTypeName;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentOrganizationUnitName() {
        return ParentOrganizationUnitName;
    }

    public boolean isDisplayed() {
        return IsDisplayed;
    }

    public boolean isExistChildren() {
        return IsExistChildren;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public boolean isLastNode() {
        return IsLastNode;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setChildren(ArrayList<OrganizationEntity> children) {
        Children = children;
    }

    public void setDisplayed(boolean displayed) {
        IsDisplayed = displayed;
    }

    public void setExistChildren(boolean existChildren) {
        IsExistChildren = existChildren;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    public void setLastNode(boolean lastNode) {
        IsLastNode = lastNode;
    }

    public void setMISACode(String MISACode) {
        this.MISACode = MISACode;
    }

    public void setOrganizationUnitCode(String organizationUnitCode) {
        OrganizationUnitCode = organizationUnitCode;
    }

    public void setOrganizationUnitID(String organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitName(String organizationUnitName) {
        OrganizationUnitName = organizationUnitName;
    }

    public void setOrganizationUnitTypeID(String organizationUnitTypeID) {
        OrganizationUnitTypeID = organizationUnitTypeID;
    }

    public void setOrganizationUnitTypeName(String organizationUnitTypeName) {
        OrganizationUnitTypeName = organizationUnitTypeName;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentOrganizationUnitName(String parentOrganizationUnitName) {
        ParentOrganizationUnitName = parentOrganizationUnitName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }
}
