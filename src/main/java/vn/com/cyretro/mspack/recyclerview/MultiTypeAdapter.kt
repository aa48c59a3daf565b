package vn.com.cyretro.mspack.recyclerview

/**
 * RecyclerView adapter that picks each row's ItemViewBinder by the class of its item, as
 * registered with register(Class, ItemViewBinder). Items are set with setItems; the work is
 * MultiType's.
 */
open class MultiTypeAdapter : com.drakeet.multitype.MultiTypeAdapter()
