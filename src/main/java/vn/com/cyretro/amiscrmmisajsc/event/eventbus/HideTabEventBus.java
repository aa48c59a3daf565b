/*
 * Carries a single boolean, hideTab, set by the constructor and changeable through setHideTab.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class HideTabEventBus {
    private boolean hideTab;

    public HideTabEventBus(boolean hideTab) {
        this.hideTab = hideTab;
    }

    public boolean isHideTab() {
        return hideTab;
    }

    public void setHideTab(boolean hideTab) {
        this.hideTab = hideTab;
    }
}
