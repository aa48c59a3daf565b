/*
 * Carries one public int, positioAttachMent, set by the constructor and writable directly.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class MoveAttachFragment {

    public MoveAttachFragment(int positioAttachMent) {
        this.positioAttachMent = positioAttachMent;
    }

    public int positioAttachMent ;

}
