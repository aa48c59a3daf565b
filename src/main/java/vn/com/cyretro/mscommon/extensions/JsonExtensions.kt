/*
 * Serializes any object to a JSON string through the shared JSONHelper instance.
 */
package vn.com.cyretro.mscommon.extensions

import vn.com.cyretro.mscommon.utils.JSONHelper

fun Any.toJson(): String = JSONHelper.instance.toJson(this)
