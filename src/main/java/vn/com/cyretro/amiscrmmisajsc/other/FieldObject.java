/*
 * Pairs a field name with an optional list of SettingObject entries.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

import java.util.List;

public class FieldObject {
    private String nameField;
    private int ivCheck;
    private List<SettingObject> objectList;

    /**
     * Leaves objectList null, so code that reads getObjectList must handle null when this
     * constructor was used.
     */
    public FieldObject(String nameField) {
        this.nameField = nameField;
    }

    public FieldObject(String nameField, List<SettingObject> objectList) {
        this.nameField = nameField;
        this.objectList = objectList;
    }

    public String getNameField() {
        return nameField;
    }

    /**
     * Returns the same list reference that was passed in.
     */
    public List<SettingObject> getObjectList() {
        return objectList;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

    public void setObjectList(List<SettingObject> objectList) {
        this.objectList = objectList;
    }
}
