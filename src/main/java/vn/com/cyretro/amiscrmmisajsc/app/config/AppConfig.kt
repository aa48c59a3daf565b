package vn.com.cyretro.amiscrmmisajsc.app.config

/**
 * Online pull interval evaluates to 1000 × 60 = 60000, offline to 1000 × 30 = 30000.
 */
object AppConfig {
    // deviceType = 2
    const val DEVICE_TYPE = 2

    // Thời gian mặc định đồng bộ dữ liệu
    const val MANUAL_ONLINE_PULL_SYNC_DATA_MINUTES = 1000L * 60L

    // Thời gian mặc định đồng bộ dữ liệu
    const val MANUAL_OFFLINE_PULL_SYNC_DATA_MINUTES = 1000L * 30L

    // Số lượng bản ghi tối đa mỗi gói tin đồng bộ
    const val NUMBER_RECORD_PER_SYNC_PACKAGE = 3

    // Version db
    const val DB_VERSION = 1L

    // Nén gói đồng bộ lên server
    const val IS_COMPRESS_SYNC_DATA  = true
}
