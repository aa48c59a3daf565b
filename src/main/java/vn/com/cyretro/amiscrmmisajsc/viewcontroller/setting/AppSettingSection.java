/*
 * Plain holder for one settings section, filled through the constructor; the heading is fixed
 * after that, while the rows and the footer text can be replaced through setters.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;

/**
 * One group of the settings tree: an optional heading, its rows and an optional footer text.
 */
public class AppSettingSection {
    private String name;
    /**
     * The rows in order; the list is stored as passed, so later changes through the caller's
     * reference show here too.
     */
    private List<SettingEnum> item;
    private String description;

    public AppSettingSection(String name, List<SettingEnum> item, String description) {
        this.name = name;
        this.item = item;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public List<SettingEnum> getItem() {
        return item;
    }

    public void setItem(List<SettingEnum> item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
