package vn.com.cyretro.mscommon.utils

import android.util.Log

/**
 * Logger shared by the MS libraries. Nothing is written to logcat until initialize turns it on;
 * errors still reach the remote interceptor, if one was given.
 */
object MSLogger {
    var ENABLE: Boolean = false
        private set

    /**
     * Put in front of every tag, e.g. "CC_" gives "CC_MSMigrator".
     */
    var PREFIX: String = ""
        private set

    private var remoteLoggingInterceptor: ErrorLoggingInterceptor? = null

    fun initialize(prefix: String, isDebug: Boolean, remoteLoggingInterceptor: ErrorLoggingInterceptor?) {
        PREFIX = prefix
        ENABLE = isDebug
        this.remoteLoggingInterceptor = remoteLoggingInterceptor
    }

    /**
     * The tag is the prefix plus the simple name of the class where the error was thrown.
     */
    fun error(e: Throwable) {
        val tag = PREFIX + (e.stackTrace.firstOrNull()?.className?.substringAfterLast('.') ?: "MSLogger")
        if (ENABLE) {
            Log.e(tag, e.message, e)
        }
        remoteLoggingInterceptor?.intercept(tag, e)
    }
}
