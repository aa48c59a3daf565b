/*
 * Version data with the new and minimum Android versions and a force-update flag. Only forceUpdate
 * has a SerializedName. Under Gson's default naming, the two version fields use their capitalised
 * names, NewVersionAndroid and MinVersionAndroid, as JSON keys. Versions are kept as strings, and
 * nothing here compares them.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class CheckVersionEntity {
    private String NewVersionAndroid;
    private String MinVersionAndroid;
    @SerializedName("ForceUpdate")
    private boolean forceUpdate;

    public String getMinVersionAndroid() {
        return MinVersionAndroid;
    }

    public String getNewVersionAndroid() {
        return NewVersionAndroid;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMinVersionAndroid(String minVersionAndroid) {
        MinVersionAndroid = minVersionAndroid;
    }

    public void setNewVersionAndroid(String newVersionAndroid) {
        NewVersionAndroid = newVersionAndroid;
    }
}
