/*
 * Describes a dialog button by its label string resource and text color resource; Custom takes
 * both, while Red, Primary and Secondary fix the color and take only the label.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import vn.com.cyretro.amiscrmmisajsc.R

sealed class ENotifyButtonType(@StringRes val text: Int, @ColorRes val textColor: Int) {
    class Custom(@StringRes text: Int, @ColorRes textColor: Int) : ENotifyButtonType(text, textColor)
    class Red(@StringRes text: Int) : ENotifyButtonType(text, R.color.red)
    class Primary(@StringRes text: Int) : ENotifyButtonType(text, R.color.colorThemeBlue)
    class Secondary(@StringRes text: Int) : ENotifyButtonType(text, R.color.gray_text)
}
