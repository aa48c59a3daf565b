package vn.com.cyretro.mspack.bottomsheet.bottomdrawer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog whose content carries a drag handle on top. Made by its Builder.
 */
class BottomDrawerDialog private constructor(
    context: Context,
    @StyleRes theme: Int,
    private val handleView: View?
) : BottomSheetDialog(context, theme) {

    /**
     * Holds the content and the handle; its parent is the sheet.
     */
    private var container: FrameLayout? = null

    /**
     * The handle is laid over the content, placed by its own FrameLayout.LayoutParams.
     */
    override fun setContentView(view: View) {
        val container = FrameLayout(context).apply {
            addView(view)
            handleView?.let { addView(it) }
        }
        this.container = container
        super.setContentView(container)
    }

    /**
     * Rounds the sheet's two top corners, in pixels, keeping the theme's background colour. Takes
     * effect once the content is set.
     */
    fun changeCornerRadius(radius: Float) {
        val sheet = container?.parent as? View ?: return
        val colorBackground = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorBackground, colorBackground, true)
        sheet.background = GradientDrawable().apply {
            setColor(colorBackground.data)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }

    class Builder(val context: Context) {
        @StyleRes
        private var theme: Int = 0
        private var handleView: View? = null

        /**
         * 0, the default, takes the bottom sheet dialog theme of the context.
         */
        fun setTheme(@StyleRes theme: Int): Builder {
            this.theme = theme
            return this
        }

        fun setHandleView(handleView: View): Builder {
            this.handleView = handleView
            return this
        }

        fun build(): BottomDrawerDialog = BottomDrawerDialog(context, theme, handleView)
    }
}
