/*
 * Declares one no-argument callback, onClickLogoutApp, for implementers to react to.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

public interface IClickLogoutApp {
    void onClickLogoutApp();
}
