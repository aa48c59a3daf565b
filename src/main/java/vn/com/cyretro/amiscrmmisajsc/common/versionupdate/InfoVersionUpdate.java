package vn.com.cyretro.amiscrmmisajsc.common.versionupdate;

/**
 * A newer app version offered for download: its version name, what changed, and the APK link.
 */
public class InfoVersionUpdate {
    private String version;
    private String contentUpdate;
    private String link;

    public String getVersion() {
        return version;
    }

    public String getContentUpdate() {
        return contentUpdate;
    }

    public String getLink() {
        return link;
    }
}
