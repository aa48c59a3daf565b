/*
 * Runs both promotion use case calls on the IO dispatcher and never throws to the caller. Any
 * failure is logged and replaced by a fallback: an empty list or 0.0.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.usecase

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal
import vn.com.cyretro.mscommon.utils.JSONHelper
import vn.com.cyretro.mscommon.utils.MSLogger

class ProductPromotionUsecaseImpl : ProductPromotionUsecase {

    override suspend fun loadListProductFromPromotion(promotionEntity: PromotionEntity): List<ProductItem> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // Parses the promotion's listProductClone JSON into a new ProductItem list, so
                // later edits to amounts do not change the promotion's string.
                val products: List<ProductItem> = JSONHelper.instance.fromJson(
                    promotionEntity.listProductClone,
                    object : TypeToken<List<ProductItem>>() {}.type
                )
                products
            }
        }.getOrElse {
            MSLogger.error(it)
            arrayListOf()
        }
    }

    override suspend fun getAmountProductChanged(lstProduct: List<ProductItem>) = runCatching {
        withContext(Dispatchers.IO) {
            var result = 0.0
            lstProduct.forEach {
                // Adds each amount to the running total through KidCal; amounts 1.5 and 2.0 give
                // 3.5, and an empty list gives 0.0.
                result = KidCal.add(result, it.amount).get()
            }
            result
        }
    }.onFailure {
        MSLogger.error(it)
    }.getOrDefault(0.0)

}
