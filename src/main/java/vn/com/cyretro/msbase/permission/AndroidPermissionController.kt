package vn.com.cyretro.msbase.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import vn.com.cyretro.msbase.PermissionResult

/**
 * Matches permission answers to the callbacks that asked for them, by request code. The activity
 * must pass its answers to onRequestPermissionsResult, as BaseActivity does.
 */
object AndroidPermissionController {
    private val callbacks: MutableMap<Int, (PermissionResult) -> Unit> = mutableMapOf()

    /**
     * A later request with the same code replaces the earlier callback.
     */
    fun requestPermissions(activity: Activity, requestCode: Int, callback: (PermissionResult) -> Unit, vararg permissions: String) {
        synchronized(callbacks) {
            callbacks[requestCode] = callback
        }
        ActivityCompat.requestPermissions(activity, arrayOf(*permissions), requestCode)
    }

    /**
     * Each callback is called once; answers with no waiting callback are ignored.
     */
    fun onRequestPermissionsResult(result: PermissionResult) {
        val callback = synchronized(callbacks) {
            callbacks.remove(result.requestCode)
        }
        callback?.invoke(result)
    }
}
