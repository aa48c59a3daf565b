/*
 * Chooses the dialog layout: Simple shows a title without an icon, Message an icon without a
 * title, Default both, and every mode carries the message text.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class ENotifyMode(val message: String) {
    class Simple(val title: String, message: String) : ENotifyMode(message)
    class Message(@DrawableRes val icon: Int, @ColorRes val background: Int, message: String) : ENotifyMode(message)
    class Default(@DrawableRes val icon: Int, @ColorRes val background: Int, val title: String, message: String) : ENotifyMode(message)
}
