/*
 * Pairs a name with two int image values, set together in the constructor and changeable one at a
 * time through setters.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

public class RelatedHeaderObject {
        private String  nameField;
        private int image_first;

    /**
     * Stores both ints as given, with no check that they are valid resource ids; image_two is
     * declared below but is assigned here.
     */
    public RelatedHeaderObject(String nameField, int image_first, int image_two) {
        this.nameField = nameField;
        this.image_first = image_first;
        this.image_two = image_two;
    }

    private int image_two;

    public int getImage_first() {
        return image_first;
    }

    public int getImage_two() {
        return image_two;
    }

    public String getNameField() {
        return nameField;
    }

    public void setImage_first(int image_first) {
        this.image_first = image_first;
    }

    public void setImage_two(int image_two) {
        this.image_two = image_two;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }
}
