package vn.com.cyretro.mspack.bottomsheet.bottomdrawer

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dialog fragment shown as a bottom drawer. Its view, from onCreateView, becomes the content of the
 * dialog that configureBottomDrawer builds.
 */
open class BottomDrawerFragment : AppCompatDialogFragment() {
    private val bottomDrawerDialog: BottomDrawerDialog?
        get() = dialog as? BottomDrawerDialog

    /**
     * Override to give the drawer a theme or a handle; the default has neither.
     */
    open fun configureBottomDrawer(): BottomDrawerDialog = BottomDrawerDialog.Builder(requireContext()).build()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = configureBottomDrawer()

    /**
     * Adds a callback for the drawer's movement, e.g. addBottomSheetCallback { onSlide { sheet,
     * offset -> } }. The offset runs from 0 (collapsed) to 1 (expanded) and below 0 while hiding.
     * Needs the dialog, so call it from onCreateView or later.
     */
    fun addBottomSheetCallback(func: BottomDrawerCallback.() -> Unit) {
        val callback = BottomDrawerCallback().apply(func)
        bottomDrawerDialog?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                callback.slideListener?.invoke(bottomSheet, slideOffset)
            }
        })
    }

    /**
     * Slides the drawer down and out; the dialog is dismissed when it is hidden.
     */
    fun dismissWithBehavior() {
        bottomDrawerDialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Rounds the drawer's top corners, in pixels. Call from onViewCreated or later.
     */
    fun changeCornerRadius(radius: Float) {
        bottomDrawerDialog?.changeCornerRadius(radius)
    }

    class BottomDrawerCallback {
        internal var slideListener: ((View, Float) -> Unit)? = null

        fun onSlide(func: (View, Float) -> Unit) {
            slideListener = func
        }
    }
}
