/*
 * Declares one callback that carries an int type and a name string.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

public interface ItemSettingModuleClick {
    void onClick(int type, String name);
}
