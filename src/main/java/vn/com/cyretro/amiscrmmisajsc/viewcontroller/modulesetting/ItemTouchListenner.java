/*
 * Callback reporting that an item moved from one list position to another.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting;

public interface ItemTouchListenner {

    void onMove(int fromPosition, int toPosition);
}
