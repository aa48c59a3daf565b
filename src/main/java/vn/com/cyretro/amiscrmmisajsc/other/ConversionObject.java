package vn.com.cyretro.amiscrmmisajsc.other;

/**
 * A title with one value: a row of the lead conversion screen (e.g. "Account" and the account's
 * name) or a saved SMS template (its name and body).
 */
public class ConversionObject {
    private String title;
    private String field;

    public ConversionObject(String title, String field) {
        this.title = title;
        this.field = field;
    }

    public String getTitle() {
        return title;
    }

    public String getField() {
        return field;
    }
}
