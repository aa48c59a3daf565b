/*
 * Holds a promotion's product list and the total amount chosen across it, both exposed as LiveData
 * for the dialog to observe. loadListData must run first, because it sets the promotion that
 * processSavePromotion later checks and writes into. Row edits change the list in place, and the
 * total is then recomputed by the usecase.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.usecase.ProductPromotionUsecase
import vn.com.cyretro.msbase.mvvm.BaseViewModel
import vn.com.cyretro.mscommon.extensions.toJson
import vn.com.cyretro.mscommon.utils.MSLogger

class ProductPromotionViewModel(
    private val usecase: ProductPromotionUsecase
) : BaseViewModel<ProductPromotionUsecase>(usecase) {

    private lateinit var mPromotionEntity: PromotionEntity
    /**
     * Stays 0.0 until the usecase returns the first total.
     */
    private val _numberCanChanged = MutableLiveData(0.0)
    private val _lstProduct = MutableLiveData<List<ProductItem>>(ArrayList())
    val lstProduct: LiveData<List<ProductItem>> get() = _lstProduct
    val numberCanChanged: LiveData<Double> get() = _numberCanChanged

    fun loadListData(promotionEntity: PromotionEntity) {
        try {
            mPromotionEntity = promotionEntity
            viewModelScope.launch {
                val lstProductResult = usecase.loadListProductFromPromotion(promotionEntity)
                _lstProduct.value = lstProductResult
            }
        }catch (e: Throwable){
            MSLogger.error(e)
        }
    }

    fun processSavePromotion() {
        // With quantityAny 5, a total of 6 sends the out-of-product event, while 5 or less saves
        // the list; a null total does nothing.
        _numberCanChanged.value?.let { amountChanged ->
            if (amountChanged > mPromotionEntity.quantityAny) {
                sendEvent(PromotionDialogEvent.OnOutOfProductOfPromotion)
            } else {
                // The full list, zero amounts included, is stored as JSON alongside the filtered
                // list of offered products.
                mPromotionEntity.listProductClone = _lstProduct.value?.toJson()
                // Only products with a positive amount are offered
                mPromotionEntity.offerProductIDText = _lstProduct.value?.filter {
                    it.amount > 0.0
                }?.toJson()
                sendEvent(PromotionDialogEvent.OnInvalidateAmount(mPromotionEntity))
            }
        }
    }

    fun updateProductAmountChanged(lstProduct: List<ProductItem>) {
        viewModelScope.launch {
            val productChanged = usecase.getAmountProductChanged(lstProduct)
            _numberCanChanged.value = productChanged
        }
    }

    fun updateProductChangedAmount(_productItem: ProductItem, position: Int) {
        // The item at the given position takes the edited amount in place, and a position outside
        // the list changes nothing. The same list is then posted back so its observers run again.
        _lstProduct.value.let {
            it?.forEachIndexed { index, productItem ->
                if (index == position) {
                    productItem.amount = _productItem.amount
                }
            }
            _lstProduct.postValue(it)
        }
    }

}
