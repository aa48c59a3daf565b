package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Posted when a product row is unselected; carries the product ID.
 */
public class ProductSelectEvent {
    private int id;

    public ProductSelectEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
