/*
 * Immutable event carrying one int position; it has a getter but no setter.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class ScrollFirstRecyclerviewEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public ScrollFirstRecyclerviewEvent(int position) {
        this.position = position;
    }
}
