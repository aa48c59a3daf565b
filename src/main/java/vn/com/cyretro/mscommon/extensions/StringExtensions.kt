package vn.com.cyretro.mscommon.extensions

/**
 * Two nulls are equal; a null never equals a string.
 */
fun String?.equalsIgnoreCase(other: String?): Boolean = this.equals(other, ignoreCase = true)
