/*
 * Formats a Double quantity for promotion display, using the configured decimal count and yielding
 * text even when formatting fails.
 */
package vn.com.cyretro.amiscrmmisajsc.extensions

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl
import vn.com.cyretro.mscommon.utils.MSLogger

fun Double.toStringQuantityProductPromotion(): String {
    return try {
        // A Decimals setting of -1 selects two decimal places; any other value is passed through
        // as the precision.
        val quantity = ContextCommon.formatMoneyNumber(
            this, if (MISACommon.getFormatNumberConfigByTypeControl(
                    TypeControl.Decimals
                ) != -1
            ) MISACommon.getFormatNumberConfigByTypeControl(
                TypeControl.Decimals
            ) else 2
        )
        quantity
    } catch (ex: Throwable) {
        MSLogger.error(ex)
        null
    } ?: "ERR"
}
