/*
 * Pairs an icon drawable with a background color resource for a notice level; Normal, Warning and
 * Dangerous are fixed singletons, while Custom accepts any icon and color.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import vn.com.cyretro.amiscrmmisajsc.R

sealed class ENotifyLevel(@DrawableRes val icon: Int, @ColorRes val background: Int) {
    class Custom(@DrawableRes icon: Int, @ColorRes background: Int) : ENotifyLevel(icon, background)
    object Normal : ENotifyLevel(R.drawable.ic_question, R.color.light_primary)
    object Warning : ENotifyLevel(R.drawable.ic_notification_orange, R.color.orange_alpha_10)
    object Dangerous : ENotifyLevel(R.drawable.ic_warning, R.color.red_alpha_10)
}
