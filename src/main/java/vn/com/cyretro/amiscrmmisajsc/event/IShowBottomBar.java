/*
 * Declares one callback, showBottomBar, that takes a single boolean flag.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

public interface IShowBottomBar {
    void showBottomBar(boolean mIsShow);
}
