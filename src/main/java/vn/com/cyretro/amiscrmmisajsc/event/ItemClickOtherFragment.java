/*
 * Declares one callback that passes an action string and a position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

public interface ItemClickOtherFragment {
    void onClick(String action, int position);
}
