package vn.com.cyretro.amiscrmmisajsc.other;

/**
 * One setting line shown under a FieldObject.
 */
public class SettingObject {
    private String body;

    public SettingObject(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
