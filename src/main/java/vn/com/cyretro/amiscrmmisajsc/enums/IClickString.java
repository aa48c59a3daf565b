/*
 * Callback receiving a clicked string together with its position.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public interface IClickString {
    void onClickString(String string, int position);
}
