/*
 * Declares a plain key-value store of booleans, ints and strings. Reads fall back to false, 0 or
 * null by default, and every change reports success as a Boolean.
 */
package vn.com.cyretro.msstorage

interface MSLocalStorage {
    fun contain(key: String): Boolean
    fun putBoolean(key: String, value: Boolean): Boolean
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun putInt(key: String, value: Int): Boolean
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun putString(key: String, value: String? = null): Boolean
    fun getString(key: String, defaultValue: String? = null): String?
    fun remove(key: String): Boolean
    fun removeByPrefix(prefix: String): Boolean
    fun clear(): Boolean
}
