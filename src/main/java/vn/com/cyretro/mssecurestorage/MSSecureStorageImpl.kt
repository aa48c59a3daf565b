/*
 * Keeps strings in a named private SharedPreferences file and passes each value through
 * StorageCipher on the way in and on the way out. Keys stay in plain text, so contain, remove and
 * removeByPrefix work on them without touching the cipher. Every write ends in commit, which
 * blocks until the data is written and returns whether that succeeded.
 */
package vn.com.cyretro.mssecurestorage

import android.content.Context
import android.content.SharedPreferences
import vn.com.cyretro.mssecurestorage.cipher.StorageCipher

class MSSecureStorageImpl(context: Context, name: String) : MSSecureStorage {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private var storageCipher = StorageCipher(context)

    override fun contain(key: String): Boolean {
        return sp.contains(key)
    }

    override fun putString(key: String, value: String?): Boolean {
        // A null value stays null through the safe call, and putting null in SharedPreferences
        // removes the key.
        return sp.edit().putString(key, value?.run { encrypt(this) }).commit()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // Only stored values are encrypted; the default is returned as given.
        return sp.getString(key, null)?.run { decrypt(this) } ?: defaultValue
    }

    override fun remove(key: String): Boolean {
        return sp.edit().remove(key).commit()
    }

    override fun removeByPrefix(prefix: String): Boolean {
        val keys = sp.all.keys
        val editor = sp.edit()
        // Matching keys are queued on one editor, so all removals land in a single commit, and an
        // empty prefix matches every key.
        keys.forEach { key ->
            if (key.startsWith(prefix)) {
                editor.remove(key)
            }
        }
        return editor.commit()
    }

    override fun clear(): Boolean {
        return sp.edit().clear().commit()
    }

    private fun decrypt(value: String): String? {
        return storageCipher.decryptString(value)
    }

    private fun encrypt(value: String): String? {
        return storageCipher.encryptString(value)
    }
}
