package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Carries only the md5ID passed in; the setter can replace it.
 */
public class UpdateReadStatusNotiEvent {
    private String md5ID;

    public UpdateReadStatusNotiEvent(String md5ID) {
        this.md5ID = md5ID;
    }

    public String getMd5ID() {
        return md5ID;
    }

    public void setMd5ID(String md5ID) {
        this.md5ID = md5ID;
    }
}
