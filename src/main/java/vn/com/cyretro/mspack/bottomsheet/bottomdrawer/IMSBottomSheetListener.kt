package vn.com.cyretro.mspack.bottomsheet.bottomdrawer

/**
 * Told which row of an MSBottomSheet was tapped.
 */
interface IMSBottomSheetListener<T> {
    fun onItemSelected(position: Int, item: T?)

    fun onItemsSelected(items: List<T>)
}
