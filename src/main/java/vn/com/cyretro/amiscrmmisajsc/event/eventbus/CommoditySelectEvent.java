/*
 * Holds one Commodity. The no-argument constructor leaves it null until setCommodity is called, so
 * getCommodity may return null.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;

public class CommoditySelectEvent {
    private Commodity commodity;

    public CommoditySelectEvent(){}

    public CommoditySelectEvent(Commodity commodity){
        this.commodity = commodity;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }
}
