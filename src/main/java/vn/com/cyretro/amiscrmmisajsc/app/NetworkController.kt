/*
 * Reports which kind of network is active, falling back to NONE, and derives a connected check
 * from it. getConnectionType uses the NetworkCapabilities API on Android 6.0 and later and the
 * older NetworkInfo API below that; isConnected only compares its result with NONE.
 */
package vn.com.cyretro.amiscrmmisajsc.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import vn.com.cyretro.mscommon.utils.MSLogger

object NetworkController {
    fun getConnectionType(context: Context): ENetworkType {
        var result = ENetworkType.NONE
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                // Checks run in order and the first match wins, so capabilities with both WIFI and
                // VPN transports report WIFI; any other transport, such as Ethernet, leaves NONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.run {
                            when {
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                    result = ENetworkType.WIFI
                                }
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                    result = ENetworkType.MOBILE
                                }
                                hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                                    result = ENetworkType.VPN
                                }
                            }
                        }
                } else {
                    connectivityManager.activeNetworkInfo?.also {
                        when (it.type) {
                            ConnectivityManager.TYPE_WIFI -> {
                                result = ENetworkType.WIFI
                            }
                            ConnectivityManager.TYPE_MOBILE -> {
                                result = ENetworkType.MOBILE
                            }
                            ConnectivityManager.TYPE_VPN -> {
                                result = ENetworkType.VPN
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // A missing service or any exception also yields NONE, after logging.
            MSLogger.error(ex)
        }
        return result
    }

    fun isConnected(context: Context): Boolean {
        // True only for WIFI, MOBILE or VPN; it does not check that the network actually reaches
        // the internet.
        return getConnectionType(context) != ENetworkType.NONE
    }
}
