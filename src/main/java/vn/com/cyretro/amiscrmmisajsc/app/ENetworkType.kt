package vn.com.cyretro.amiscrmmisajsc.app

/**
 * enum type network connection
 * 1.NONE 2.WIFI 3.MOBILE(4G, 5G ...) 4.VPN
 */
enum class ENetworkType {
    /**
     * Order is NONE, WIFI, MOBILE, VPN; reordering changes each entry's ordinal.
     */
    NONE,
    WIFI,
    MOBILE,
    VPN
}
