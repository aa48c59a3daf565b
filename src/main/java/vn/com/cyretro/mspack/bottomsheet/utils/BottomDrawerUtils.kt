@file:JvmName("BottomDrawerUtils")

package vn.com.cyretro.mspack.bottomsheet.utils

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

/**
 * isLight true gives dark status bar icons, for a light bar; false gives light icons. Acts on the
 * fragment's dialog window, so call it once the dialog exists.
 */
fun changeStatusBarIconColor(fragment: DialogFragment, isLight: Boolean) {
    val window = fragment.dialog?.window ?: return
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Same as changeStatusBarIconColor, for the navigation bar's buttons.
 */
fun changeNavigationIconColor(fragment: DialogFragment, isLight: Boolean) {
    val window = fragment.dialog?.window ?: return
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

@JvmName("changeStatusBarIconColorOf")
fun DialogFragment.changeStatusBarIconColor(isLight: Boolean) = changeStatusBarIconColor(this, isLight)

@JvmName("changeNavigationIconColorOf")
fun DialogFragment.changeNavigationIconColor(isLight: Boolean) = changeNavigationIconColor(this, isLight)
