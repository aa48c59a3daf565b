package vn.com.cyretro.mspack.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item class in a MultiTypeAdapter. Subclasses implement
 * onCreateViewHolder(LayoutInflater, ViewGroup) and onBindViewHolder(VH, T); the work is MultiType's.
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> : com.drakeet.multitype.ItemViewBinder<T, VH>()
