/*
 * Activity and Fragment helpers for opening links, gating work on connectivity, and jumping to
 * system settings screens. Each one wraps its work in a try/catch that sends any Throwable to
 * MSLogger, so callers never see an exception; launchUrl also returns null on failure. Both
 * requireConnectNetwork variants ask NetworkController whether the device is online, then either
 * run the block or show a warning toast. toDrawOverSettings falls back to toApplicationSettings
 * below Android M.
 */
package vn.com.cyretro.amiscrmmisajsc.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.mscommon.extensions.showToastWarning
import vn.com.cyretro.mscommon.utils.MSLogger

fun Activity.launchUrl(url: String): Unit? {
    return try {
        val urlFixed = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "http://$url"
        }

        val builder = CustomTabsIntent.Builder()
        // R.color.primary becomes the toolbar color of the default color scheme for the custom
        // tab.
        val defaultColor = ContextCompat.getColor(this, R.color.primary)
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(defaultColor)
            .build()
        builder.setDefaultColorSchemeParams(defaultColors)
        val customTabsIntent = builder.build()

        customTabsIntent.launchUrl(this, Uri.parse(urlFixed))
        Unit
    } catch (e: Throwable) {
        MSLogger.error(e)
        null
    }
}

/**
 * The default message is resolved from resources at call time. If the fragment is not attached,
 * requireContext throws; the error is logged and the block does not run.
 */
fun Fragment.requireConnectNetwork(
    msg: String = getString(R.string.common_msg_require_internet),
    block: () -> Unit
) {
    try {
        if (NetworkController.isConnected(requireContext())) {
            // The block runs synchronously on the caller's thread, and only when a connection is
            // reported.
            block()
        } else {
            requireContext().showToastWarning(msg)
        }
    } catch (e: Throwable) {
        MSLogger.error(e)
    }
}


fun toApplicationSettings(activity: Activity) {
    try {
        // The "package:<name>" URI points the settings screen at this app's own details page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } catch (e: Throwable) {
        MSLogger.error(e)
    }
}

fun toDrawOverSettings(activity: Activity) {
    try {
        // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23. On older versions the app
        // details page is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", activity.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            toApplicationSettings(activity)
        }
    } catch (e: Throwable) {
        MSLogger.error(e)
    }
}

/**
 * Same flow as the Fragment variant, but the activity itself is the Context for the connectivity
 * check and the toast.
 */
fun Activity.requireConnectNetwork(
    msg: String = getString(R.string.common_msg_require_internet),
    block: () -> Unit
) {
    try {
        if (NetworkController.isConnected(this)) {
            block()
        } else {
            showToastWarning(msg)
        }
    } catch (e: Throwable) {
        MSLogger.error(e)
    }
}
