package vn.com.cyretro.mscommon.utils

/**
 * Receives every error that MSLogger.error is given, with the tag it was logged under.
 */
interface ErrorLoggingInterceptor {
    fun intercept(tag: String, e: Throwable)
}
