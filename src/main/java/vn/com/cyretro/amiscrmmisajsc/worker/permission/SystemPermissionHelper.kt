/*
 * Requests groups of Android runtime permissions from an activity through
 * AndroidPermissionController and passes the outcome to the caller's callback. Each group is sent
 * under its own request code. Any exception thrown while making the request is logged and not
 * rethrown, so these functions never surface an error to the caller themselves.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.permission

import android.Manifest.permission
import android.app.Activity

import vn.com.cyretro.msbase.PermissionResult
import vn.com.cyretro.msbase.permission.AndroidPermissionController
import vn.com.cyretro.mscommon.utils.MSLogger

/**
 * Distinct codes, one per request kind, so the three requests cannot share a code.
 */
private const val REQUEST_CODE_ASK_ALL_PERMISSION = 101
private const val REQUEST_CODE_ASK_BLUETOOTH_PERMISSION = 102
private const val REQUEST_CODE_ASK_READ_STORAGE_PERMISSION = 103

/**
 * Asks for storage, both Bluetooth permissions and both location permissions in a single request.
 */
fun requestAllPermissions(activity: Activity, callback: (PermissionResult) -> Unit) {
    try {
        AndroidPermissionController.requestPermissions(activity, REQUEST_CODE_ASK_ALL_PERMISSION,
            callback,
            permission.READ_EXTERNAL_STORAGE,
            permission.BLUETOOTH_ADMIN,
            permission.BLUETOOTH,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION)
    } catch (e: Exception) {
        MSLogger.error(e)
    }
}

/**
 * The same set as requestAllPermissions without READ_EXTERNAL_STORAGE, so location is still
 * requested alongside Bluetooth.
 */
fun requestBluetoothPermissions(activity: Activity, callback: (PermissionResult) -> Unit) {
    try {
        AndroidPermissionController.requestPermissions(activity,
            REQUEST_CODE_ASK_BLUETOOTH_PERMISSION, callback,
            permission.BLUETOOTH_ADMIN,
            permission.BLUETOOTH,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION)
    } catch (e: Exception) {
        MSLogger.error(e)
    }
}

fun requestReadStoragePermissions(activity: Activity, callback: (PermissionResult) -> Unit) {
    try {
        AndroidPermissionController.requestPermissions(activity,
            REQUEST_CODE_ASK_READ_STORAGE_PERMISSION,
            callback,
            permission.READ_EXTERNAL_STORAGE)
    } catch (e: Exception) {
        MSLogger.error(e)
    }
}
