package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Has no fields, so the loaded list must be read elsewhere.
 */
public class LoadISMACSuccess {
    // khi danh sach ISMAC tai duoc
    public LoadISMACSuccess() {
    }
}
