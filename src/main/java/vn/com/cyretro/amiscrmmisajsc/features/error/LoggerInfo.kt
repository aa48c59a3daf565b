/*
 * Holds a user name, domain, time and error text as one mutable record.
 */
package vn.com.cyretro.amiscrmmisajsc.features.error

/**
 * Every parameter has a default, so the class can be built without arguments.
 */
data class LoggerInfo(
    var userName: String = "",
    var domain: String = "",
    var time: String = "",
    var error: String = "") {
}
