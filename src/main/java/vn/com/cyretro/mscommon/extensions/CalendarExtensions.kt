package vn.com.cyretro.mscommon.extensions

import java.util.Calendar

/**
 * A new Calendar set to now on every read.
 */
val currentCalendar: Calendar
    get() = Calendar.getInstance()
