/*
 * Holds a field name and two chosen field names, stored as chooseFieldRight and chooseFieldBottom,
 * all as plain strings.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

public class SettingBodyObject {

    /**
     * Leaves all three strings null until the setters run.
     */
    public SettingBodyObject() {
    }

    private  String nameField;

    /**
     * Stores the three values as given; none is checked for null or empty.
     */
    public SettingBodyObject(String nameField, String chooseFieldRight, String chooseFieldBottom) {
        this.nameField = nameField;
        this.chooseFieldRight = chooseFieldRight;
        this.chooseFieldBottom = chooseFieldBottom;
    }

    private  String chooseFieldRight;
    private  String chooseFieldBottom;

    public String getChooseFieldBottom() {
        return chooseFieldBottom;
    }

    public String getChooseFieldRight() {
        return chooseFieldRight;
    }

    public String getNameField() {
        return nameField;
    }

    public void setChooseFieldBottom(String chooseFieldBottom) {
        this.chooseFieldBottom = chooseFieldBottom;
    }

    public void setChooseFieldRight(String chooseFieldRight) {
        this.chooseFieldRight = chooseFieldRight;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

}
