/*
 * Forwards errors tagged by the caller to Chucker, whose collector shows notifications and keeps
 * its records for one hour.
 */
package vn.com.cyretro.amiscrmmisajsc.app

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.RetentionManager
import vn.com.cyretro.mscommon.utils.ErrorLoggingInterceptor

class RealtimeErrorLoggingInterceptor(context: Context) : ErrorLoggingInterceptor {
    val collector = ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR)

    override fun intercept(tag: String, e: Throwable) {
        collector.onError(tag, e)
    }
}
