/*
 * Maps each call directly onto a named private SharedPreferences file with no encryption. Every
 * write ends in commit, so it blocks until the data is written and returns whether that succeeded.
 */
package vn.com.cyretro.msstorage

import android.content.Context
import android.content.SharedPreferences

class MSLocalStorageImpl(context: Context, name: String) : MSLocalStorage {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun contain(key: String): Boolean {
        return sp.contains(key)
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return sp.edit().putBoolean(key, value).commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return sp.getBoolean(key, defaultValue)
    }

    override fun putInt(key: String, value: Int): Boolean {
        return sp.edit().putInt(key, value).commit()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }

    override fun putString(key: String, value: String?): Boolean {
        // Putting null removes the key, so a later contain call returns false.
        return sp.edit().putString(key, value).commit()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sp.getString(key, defaultValue)
    }

    override fun remove(key: String): Boolean {
        return sp.edit().remove(key).commit()
    }

    override fun removeByPrefix(prefix: String): Boolean {
        val keys = sp.all.keys
        val editor = sp.edit()
        // All matching keys go into one editor and one commit, and an empty prefix removes every
        // key.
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
}
