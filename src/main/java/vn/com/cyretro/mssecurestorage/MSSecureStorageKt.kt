/*
 * Stores an object as JSON through the encrypted putString and rebuilds it with getObject. Because
 * getObject is inline with a reified type, its type token keeps generic arguments. A missing key
 * gives null.
 */
package vn.com.cyretro.mssecurestorage

import com.google.gson.reflect.TypeToken
import vn.com.cyretro.mscommon.extensions.toJson
import vn.com.cyretro.mscommon.utils.JSONHelper

inline fun <reified T> MSSecureStorage.getObject(key: String): T? {
    return this.getString(key)?.let {
        return JSONHelper.instance.fromJson(it, object : TypeToken<T>() {}.type)
    }
}

fun <T : Any> MSSecureStorage.putObject(key: String, obj: T): Boolean {
    return this.putString(key, obj.toJson())
}
