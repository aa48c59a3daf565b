/*
 * Use case for the promotion dialog: suspend calls that build a promotion's product list and total
 * the amounts of the given products.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.usecase

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity
import vn.com.cyretro.msbase.mvvm.BaseMVVMContact

interface ProductPromotionUsecase : BaseMVVMContact.UseCase {

    suspend fun loadListProductFromPromotion(promotionEntity: PromotionEntity): List<ProductItem>

    suspend fun getAmountProductChanged(lstProduct: List<ProductItem>): Double
}
