/*
 * A closed set of promotion dialog events; one carries the affected PromotionEntity.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog

import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity

sealed class PromotionDialogEvent {

    class OnInvalidateAmount(val promotionItem: PromotionEntity) : PromotionDialogEvent()

    object OnOutOfProductOfPromotion : PromotionDialogEvent()
}
