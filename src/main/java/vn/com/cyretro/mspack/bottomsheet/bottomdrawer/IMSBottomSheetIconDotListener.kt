package vn.com.cyretro.mspack.bottomsheet.bottomdrawer

/**
 * Told which row of an MSBottomSheetIconDot was tapped.
 */
interface IMSBottomSheetIconDotListener<T> {
    fun onItemSelected(position: Int, item: T)

    fun onItemsSelected(items: List<T>)
}
