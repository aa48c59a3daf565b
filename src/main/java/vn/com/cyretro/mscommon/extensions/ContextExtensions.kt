package vn.com.cyretro.mscommon.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.util.DisplayMetrics
import vn.com.cyretro.mswidget.MSToast
import vn.com.cyretro.mswidget.enums.EToast

/**
 * Unwraps ContextWrappers until an Activity is found; null when the context belongs to none.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@SuppressLint("HardwareIds")
fun Context.getAndroidDeviceID(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

fun Context.showToastWarning(message: String) {
    MSToast.show(this, message, EToast.Warning)
}

/**
 * Metrics of the display the activity's window is on.
 */
@Suppress("DEPRECATION")
fun Activity.getDisplayMetrics(): DisplayMetrics =
    DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
