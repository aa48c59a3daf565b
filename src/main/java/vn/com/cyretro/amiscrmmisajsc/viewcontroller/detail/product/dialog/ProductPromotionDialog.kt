/*
 * Lets the user divide a promotion's quantity among its products and returns the edited promotion
 * through the callback. On creation, the view model loads the product list and an adapter is built
 * that sends each row's amount edits back to the view model. Observers then feed the list to the
 * adapter and show the running total against the promotion's quantityAny. Accepting asks the view
 * model to validate the total, and its events either show a toast or deliver the promotion and
 * close the dialog.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.amiscrmmisajsc.databinding.DialogProductPromotionBinding
import vn.com.cyretro.amiscrmmisajsc.extensions.toStringQuantityProductPromotion
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils
import vn.com.cyretro.msbase.mvvm.BaseMVVMDialog
import vn.com.cyretro.msbase.mvvm.EventSubscriber
import vn.com.cyretro.mscommon.extensions.getDisplayMetrics
import vn.com.cyretro.mscommon.utils.MSLogger

class ProductPromotionDialog(
    private val promotionEntity: PromotionEntity,
    private val productPromotionChooseCallback: (PromotionEntity) -> Unit
): BaseMVVMDialog<ProductPromotionViewModel>(),EventSubscriber {

    override val viewModel: ProductPromotionViewModel by viewModel()
    private lateinit var dialogAdapter: PromotionDialogAdapter
    private lateinit var binding: DialogProductPromotionBinding

    override fun provideLayoutResourceId(): Int {
        return R.layout.dialog_product_promotion
    }

    /**
     * Both events come from the view model's processSavePromotion: one when the total exceeds
     * quantityAny, the other carrying the updated promotion once the total fits.
     */
    override fun handleEvent(event: Any) {
        when(event){
            is PromotionDialogEvent.OnOutOfProductOfPromotion ->{
                ToastUtils.showToastTop(getString(R.string.out_of_product_promotion))
            }
            is PromotionDialogEvent.OnInvalidateAmount ->{
                productPromotionChooseCallback.invoke(event.promotionItem)
                dismiss()
            }
        }
    }

    override fun onDialogCreated() {
        viewModel.loadListData(promotionEntity)
        // Each amount edited in a row is written into the view model's list at that row's
        // position, which posts the list again and reruns the lstProduct observer below.
        dialogAdapter = PromotionDialogAdapter(viewLifecycleOwner) { item: ProductItem, position: Int ->
            viewModel.updateProductChangedAmount(item,position)
        }
    }

    override fun observeData() {
        viewModel.numberCanChanged.observe(this){
            // Shows the formatted total, a slash, then the formatted quantityAny of the promotion
            // this dialog was opened with.
            binding.tvQuantityChanged.text = "${it.toStringQuantityProductPromotion()}/${promotionEntity.quantityAny.toStringQuantityProductPromotion()}"
        }

        viewModel.lstProduct.observe(viewLifecycleOwner) {
            // Every list update also recomputes the total through the usecase, so the quantity
            // text follows each row edit.
            dialogAdapter.submitList(it)
            viewModel.updateProductAmountChanged(it)
        }
    }

    override fun onInitData() {
        binding.rcvLstProductOfPromotion.apply {
            // dialogAdapter is lateinit, so onDialogCreated must have run before this point, just
            // as binding must already be set by onInitView; otherwise accessing either one throws.
            adapter = dialogAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding.btnCloseDialog.setOnClickListener {
            try {
                dismiss()
            } catch (e: Throwable) {
                MSLogger.error(e)
            }
        }
        binding.btnAccept.setOnItemClick {
            viewModel.processSavePromotion()
        }
    }

    override fun onInitView(rootView: View) {
        binding = DialogProductPromotionBinding.bind(rootView)
    }

    override fun provideWidthDialog(): Int {
        // On a screen 1080 px wide this gives 972 px; with no attached activity, the dialog falls
        // back to wrapping its content.
        return activity?.getDisplayMetrics()
            ?.let { (it.widthPixels * 0.9).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCanceledOnTouchOutside(): Boolean {
        return false
    }
}
