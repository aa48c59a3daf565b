package vn.com.cyretro.mscommon.utils

import com.google.gson.Gson

/**
 * One Gson shared by storage, services and extensions, so all of them read and write JSON the same
 * way.
 */
object JSONHelper {
    val instance: Gson = Gson()
}
