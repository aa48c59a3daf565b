package vn.com.cyretro.msbase

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter whose rows are ViewBindings and whose list is diffed off the main thread by differ.
 */
abstract class BaseAdapter<T, VB : ViewBinding, VH : BaseAdapter.BaseViewHolder<VB>> : RecyclerView.Adapter<VH>() {
    abstract val differ: AsyncListDiffer<T>

    fun getList(): List<T> = differ.currentList

    /**
     * The rows update once the diff is done; null empties the list.
     */
    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
