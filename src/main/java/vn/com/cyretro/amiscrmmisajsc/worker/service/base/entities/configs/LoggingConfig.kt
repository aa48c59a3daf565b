/*
 * Compile-time logging switches: one master flag plus crash, action and real-time categories.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.configs

object LoggingConfig {
    const val ENABLE = true

    const val ALLOW_CRASH_LOGGING = false
    const val ALLOW_ACTION_LOGGING = false
    const val ALLOW_REAL_TIME_LOGGING = true
}
