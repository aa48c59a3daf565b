package vn.com.cyretro.amiscrmmisajsc.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import vn.com.cyretro.amiscrmmisajsc.R

/**
 * Text button of the app's dialogs and empty states: bold centred text, at least a button's
 * height, clickable. Its text, colour and background are set by the layout or the caller.
 */
class ButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        minHeight = resources.getDimensionPixelSize(R.dimen.button_height)
        val padding = resources.getDimensionPixelSize(R.dimen.default_space_large)
        setPadding(padding, paddingTop, padding, paddingBottom)
        isClickable = true
        isFocusable = true
    }

    /**
     * Runs onClick on each tap.
     */
    fun setOnItemClick(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }
}
