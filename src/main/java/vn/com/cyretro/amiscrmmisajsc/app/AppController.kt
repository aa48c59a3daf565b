/*
 * Process-wide singleton that sets up and tears down app state, using the Application from
 * MSApplication.ApplicationHolder. initialize opens a new AuthCredential session backed by
 * Koin-resolved secure and local storage, then initializes HttpClientFactory and MSLogger with a
 * realtime error interceptor. clearAppData wipes both storages and resets that same session. The
 * other helpers build device identity and memory strings from Build and ActivityManager.
 * initialize and clearAppData catch any Throwable, log it, and return null instead of Unit.
 */
package vn.com.cyretro.amiscrmmisajsc.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

import org.koin.android.ext.android.get

import vn.com.cyretro.amiscrmmisajsc.utils.MISACache
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.mscommon.extensions.getAndroidDeviceID
import vn.com.cyretro.mscommon.utils.MSLogger
import vn.com.cyretro.mssecurestorage.MSSecureStorage
import vn.com.cyretro.msstorage.MSLocalStorage

object AppController {

    /**
     * Mutable values shared through this singleton for the life of the process. They start at 0,
     * and nothing in this object assigns them.
     */
    var screenHeight = 0
    var screenWidth = 0
    var keyboardHeight = 0


    /**
     * Lấy thông tin ID thiết bị Android
     *
     * @return [String]
     */
    fun getAndroidDeviceID(): String {
        // Delegates to the mscommon extension, called on the Application read from
        // MSApplication.ApplicationHolder.
        return MSApplication.ApplicationHolder.application.getAndroidDeviceID()
    }

    /**
     * Lấy thông tin tên thương hiệu của Thiết bị Android
     *
     * @return [String]
     */
    fun getAndroidDeviceName(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }


    /**
     * Builds the interceptor that is passed to MSLogger.initialize. Because the condition is
     * forced to true, the cached flag is read but this never returns null.
     */
    private fun realtimeErrorLoggingInterceptor(application: Application): RealtimeErrorLoggingInterceptor? {
        val allowLoggingRealtime =
            MISACache.getInstance().getBoolean("KEY_ALLOW_REAL_TIME_LOGGING")
        // Luôn bật ghi log realtime, bất kể giá trị trong cache
        return if (allowLoggingRealtime or true) {
            RealtimeErrorLoggingInterceptor(application)
        } else {
            null
        }
    }

    /**
     * Mục Đích: Khởi tạo AppController
     */
    fun initialize(): Unit? {
        return try {
            val application = MSApplication.ApplicationHolder.application
            // The new session gets its MSSecureStorage and MSLocalStorage from Koin. If either
            // lookup throws, the HTTP and logger setup are skipped and the method returns null. In
            // that case the error is logged before MSLogger has been configured with the CC_
            // prefix.
            AuthCredential.newSession(
                secureStorage = application.get<MSSecureStorage>(),
                localStorage = application.get<MSLocalStorage>()
            )
            HttpClientFactory.initialize()

            MSLogger.initialize(
                prefix = "CC_",
                isDebug = true,
                remoteLoggingInterceptor = realtimeErrorLoggingInterceptor(application)
            )
            Unit
        } catch (e: Throwable) {
            MSLogger.error(e)
            null
        }
    }


    fun getAndroidDeviceInfo(): String {
        var info = ""
        // Builds a single line such as "API: 33 - Device: x - Model: y (z) - RELEASE: 13 - MEMORY:
        // 4096". Every field is read from Build again on each call.
        info += "API: ${Build.VERSION.SDK_INT}"
        info += " - Device: ${Build.DEVICE}"
        info += " - Model: ${Build.MODEL} (${Build.PRODUCT})"
        info += " - RELEASE: ${Build.VERSION.RELEASE}"
        // Giá trị này đơn vị là MB
        info += " - MEMORY: ${getTotalMemory(MSApplication.ApplicationHolder.application)}"
        return info
    }

    fun getTotalMemory(context: Context): Long {
        val memInfo: ActivityManager.MemoryInfo
        var totalMem: Long = 0
        try {
            memInfo = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memInfo)
            // Converts bytes to MB by dividing by 1048576, so 4294967296 bytes gives 4096, and
            // integer division drops any remainder. If the service lookup, cast or query throws,
            // the exception is swallowed and 0 is returned.
            totalMem = memInfo.totalMem / (1024 * 1024)
        } catch (ex: Exception) {
        }
        return totalMem
    }

    fun clearAppData(keepSynchronizeData: Boolean = true): Unit? {
        return try {
            // The start and finish markers go to Logcat only when MSLogger.ENABLE is set, tagged
            // with the MSLogger prefix plus MSMigrator.
            if (MSLogger.ENABLE) {
                Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   " + "Start clearAllData")
            }
            MSApplication.ApplicationHolder.application.run {
                val secureStorage = get<MSSecureStorage>()
                val localStorage = get<MSLocalStorage>()
                // Local storage is cleared before secure storage, and only then is the current
                // AuthCredential session reset and marked unauthenticated. A throw from either
                // clear skips the session reset, and the method returns null.
                localStorage.clear()
                secureStorage.clear()

                AuthCredential.currentSection.reset()
                AuthCredential.currentSection.isAuth = false
                if (MSLogger.ENABLE) {
                    Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   " + "Finish clearAllData")
                }
            }
            Unit
        } catch (e: Throwable) {
            MSLogger.error(e)
            null
        }
    }

    private var restaurantOptionAlreadyCreated = false


}
