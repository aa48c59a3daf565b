/*
 * Stores lists and objects as JSON strings through getString and putString. The readers are inline
 * with reified types, so their type tokens keep element and generic types. A missing key gives
 * null.
 */
package vn.com.cyretro.msstorage

import com.google.gson.reflect.TypeToken
import vn.com.cyretro.mscommon.extensions.toJson
import vn.com.cyretro.mscommon.utils.JSONHelper

inline fun <reified T> MSLocalStorage.getList(key: String): List<T>? {
    return this.getString(key)?.let {
        // The token asks for ArrayList<T>, so getList<User> parses into an ArrayList<User>.
        return JSONHelper.instance.fromJson(it, object : TypeToken<ArrayList<T>>() {}.type)
    }
}

inline fun <reified T> MSLocalStorage.getObject(key: String): T? {
    return this.getString(key)?.let {
        return JSONHelper.instance.fromJson(it, object : TypeToken<T>() {}.type)
    }
}

fun <T> MSLocalStorage.putList(key: String, obj: List<T>): Boolean {
    // The list's element type is not kept in the JSON, and getList supplies it again when reading.
    return this.putString(key, obj.toJson())
}

fun <T : Any> MSLocalStorage.putObject(key: String, obj: T): Boolean {
    return this.putString(key, obj.toJson())
}
