package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.annotations.SerializedName;

/**
 * Header of one group of a grouped list reply: its title, its grouping value and how many
 * records it holds.
 */
public class Group {
    @SerializedName("Title")
    private String title;
    @SerializedName("Value")
    private String value;
    @SerializedName("Count")
    private int count;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
