/*
 * Holds three strings for a new record entry: a title, a body and a second body value stored as
 * bodySwtich.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

public class NewRecordObject {
    private String title;

    /**
     * Sets all three values as given, nulls included; the two fields declared below are still
     * assigned here.
     */
    public NewRecordObject(String title, String body, String bodySwtich) {
        this.title = title;
        this.body = body;
        this.bodySwtich = bodySwtich;
    }

    private String body;
    private String bodySwtich;

    public String getBody() {
        return body;
    }

    public String getBodySwtich() {
        return bodySwtich;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodySwtich(String bodySwtich) {
        this.bodySwtich = bodySwtich;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
