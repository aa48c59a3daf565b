package vn.com.cyretro.mscommon.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun View.getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.getDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Takes the focus so the window token belongs to this view, hides the soft keyboard, then lets the
 * focus go.
 */
fun View.hideKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}
