/*
 * Callbacks a login screen implements: open the main activity and hide its dialog.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

public interface ILoginView {
    void directToMainActivity();

    void hideDialog();
}
