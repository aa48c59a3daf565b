/*
 * Stores the constructor's isChange argument in the public field isApplyPromotion.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class OrderApplyPromotionEvent {

    public OrderApplyPromotionEvent(boolean isChange) {
        this.isApplyPromotion = isChange;
    }

    public boolean isApplyPromotion;
}
