/*
 * Shows a promotion's products as editable rows and reports each quantity the user types back to
 * the caller. Binding puts the item in the row's tag and shows its name and amount. When a row's
 * quantity field gains focus, it is hooked up so typed text reaches the holder's search, which
 * writes the new amount onto the tagged item. It then calls onAmountProductChange with that item
 * and its row position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemProductPromotionBinding
import vn.com.cyretro.amiscrmmisajsc.extensions.toStringQuantityProductPromotion
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem
import vn.com.cyretro.msbase.BaseAdapter
import vn.com.cyretro.mscommon.extensions.onSearch
import vn.com.cyretro.mscommon.utils.MSLogger

class PromotionDialogAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onAmountProductChange: (
        ProductItem, Int
    ) -> Unit
) : BaseAdapter<ProductItem, ItemProductPromotionBinding, PromotionDialogAdapter.MyHolder>() {

    /**
     * Feeds the list that getList returns, so onBindViewHolder reads rows from this differ.
     */
    override val differ =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<ProductItem>() {

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return oldItem.getiD() == newItem.getiD()
            }

            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return oldItem == newItem
            }
        })

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        runCatching {
            val productItem = getList()[position]
            // The holder keeps no item field, so search reads the bound item back from this tag;
            // the tag must be set on every bind.
            holder.itemView.tag = productItem
            with(holder.binding) {
                if (productItem.unitIDText.isNullOrEmpty()) {
                    tvProductName.text = productItem.productName
                } else {
                    // For example, a product "Milk" with unit text "Box" is shown as "Milk (Box)".
                    tvProductName.text =
                        String.format("%s (%s)", productItem.productName, productItem.unitIDText)
                }

                etProductQuantity.setText(
                    productItem.amount.toStringQuantityProductPromotion()
                )
            }
        }.onFailure {
            MSLogger.error(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyHolder(
        ItemProductPromotionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), lifecycleOwner, onAmountProductChange
    )

    class MyHolder(
        binding: ItemProductPromotionBinding,
        lifecycleOwner: LifecycleOwner,
        private val onAmountProductChange: (
            ProductItem, Int
        ) -> Unit
    ) : BaseViewHolder<ItemProductPromotionBinding>(binding) {

        init {
            // The listener is set once when the holder is created, but it reads whichever item is
            // in the tag at that time, so a recycled holder edits its current item.
            binding.etProductQuantity.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && v is EditText) {
                    v.onSearch(lifecycleOwner, ::search)
                }
            }
        }

        // Stores the typed quantity on the bound item and reports the change
        fun search(keyword: String?) {
            runCatching {
                val productItem = itemView.tag as ProductItem
                // Empty or null text counts as 0.0. Text that is not a number throws, which leaves
                // the amount unchanged, skips the callback and only logs the error.
                productItem.amount = if (keyword.isNullOrEmpty()) 0.0 else keyword.toDouble()
                onAmountProductChange(productItem, layoutPosition)
            }.onFailure {
                MSLogger.error(it)
            }
        }
    }
}
