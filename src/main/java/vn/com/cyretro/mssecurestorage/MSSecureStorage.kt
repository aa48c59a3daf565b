/*
 * Declares a string key-value store whose writes, removals and clears report success as a Boolean.
 */
package vn.com.cyretro.mssecurestorage

interface MSSecureStorage {
    fun contain(key: String): Boolean
    fun putString(key: String, value: String? = null): Boolean
    fun getString(key: String, defaultValue: String? = null): String?
    fun remove(key: String): Boolean
    fun removeByPrefix(prefix: String): Boolean
    fun clear(): Boolean
}
