/*
 * Sets up process-wide app state once at start and refreshes an environment flag on resume.
 * onCreate starts Koin, then configures Realm, Fresco and the preference singletons in order, and
 * then resets login flags. onResume, only for an authenticated session, runs getEnvironment on an
 * IO coroutine, which stores the company's environment in PreSettingManager.
 */
package vn.com.cyretro.amiscrmmisajsc.app

import android.app.Activity
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon
import vn.com.cyretro.amiscrmmisajsc.di.appModule
import vn.com.cyretro.amiscrmmisajsc.di.networkModule
import vn.com.cyretro.amiscrmmisajsc.di.promotionModule
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache
import vn.com.cyretro.amiscrmmisajsc.model.CacheRequestApiEntity
import vn.com.cyretro.amiscrmmisajsc.model.FormatNumberConfig
import vn.com.cyretro.amiscrmmisajsc.model.GlobalSeparator
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting
import vn.com.cyretro.amiscrmmisajsc.utils.CRMTimberTree
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment.EnvironmentService
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.msbase.BaseApplication
import vn.com.cyretro.mscommon.extensions.equalsIgnoreCase
import vn.com.cyretro.mscommon.utils.MSLogger

/**
 * Chạy khi mở app và giữ tới khi đóng app
 */
class MSApplication : BaseApplication() {
    /**
     * Resolved lazily from Koin on first use, so it relies on startKoin in onCreate having run
     * first; getEnvironment is the only place here that reads it.
     */
    private val environmentService: EnvironmentService by KoinJavaComponent.inject(EnvironmentService::class.java)

    private suspend fun getEnvironment() {
        try {
            val response = environmentService.getEnvironment(
                AuthCredential.currentSection.companyCode ?: ""
            ) as MSServiceResponse
            // Data that is not a String leaves the stored flag as it was; a string sets
            // isDemoServiceEnvironment to true only when it matches "N" through equalsIgnoreCase,
            // and to false for any other value.
            if (response.data is String) {
                val apiEnvironmentConfig = response.data as String
                PreSettingManager.getInstance().setBoolean(
                    EKeyCache.isDemoServiceEnvironment.name,
                    apiEnvironmentConfig.equalsIgnoreCase("N")
                )
            }
        } catch (ex: Throwable) {
            // Network failures and cast failures, including a response that is not an
            // MSServiceResponse, are logged and swallowed, so the previous flag stays.
            MSLogger.error(ex)
        }
    }

    override val defaultLanguageCode: String
        get() = "vi"

    /**
     * Hàm gọi để khởi tạo ứng dụng
     */
    override fun onCreate() {
        super.onCreate()
        // One try covers every step, so a throw anywhere skips all later setup and the app keeps
        // running with whatever was set up so far.
        try {
            Timber.plant(CRMTimberTree())
            ApplicationHolder.application = this

            // Setup koin
            startKoin {
                androidContext(this@MSApplication)
                modules(appModule, networkModule, promotionModule)
            }

            // Cấu hình realm
            Realm.init(this)
            // The file name formats to CRM2RealmDB1.realm; with deleteRealmIfMigrationNeeded, a
            // model change that needs a migration deletes the stored database instead of migrating
            // it.
            val realmConfiguration = RealmConfiguration.Builder()
                .name(String.format("CRM2RealmDB%d.realm", 1L))
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(1L)
                .build()
            Realm.setDefaultConfiguration(realmConfiguration)
            MultiDex.install(this)

            // Cấu hình thư viện load ảnh
            Fresco.initialize(this)
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            // Khởi tạo các bộ lưu trữ cấu hình
            PreferenceHelper.getInstance(applicationContext)
            // Each store is first created with the context here; the later context-free
            // getInstance calls in this class depend on this order.
            PreManager.getInstance(applicationContext)
            PrefrenceSetting.getInstance(applicationContext)
            PreSettingManager.getInstance(applicationContext)
            CacheResponse.getInstance()

            PreManager.getInstance().buildType = 2

            // Reset on every process start so that state from an earlier run does not carry over.
            CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", false)
            CacheLogin.getInstance().putBoolean("IS_SHOW_CHECK_LICENSE", false)

            ContextCommon.checkInternetConnection(applicationContext)

            // An empty builder gives a VM policy with no detections enabled, and it replaces any
            // VM policy set earlier.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        } catch (ex: Throwable) {
            MSLogger.error(ex)
        }
    }

    override fun onResume(topActivity: Activity) {
        super.onResume(topActivity)
        // Each resume of an authenticated session launches a new fetch in a scope that no activity
        // owns, so the fetch is not cancelled when the activity goes away.
        if (AuthCredential.currentSection.isAuth) {
            CoroutineScope(Dispatchers.IO).launch {
                getEnvironment()
            }
        }
    }

    companion object {
        var globalSeparator: GlobalSeparator? = null

        /**
         * Kiem tra xem co phai la call tu notification
         */
        var isReceiveCallingFromNotification = false

        /**
         * Danh sách cache format number
         */
        val listCacheRequest = mutableListOf<CacheRequestApiEntity>()
        val listFormatNumber = mutableListOf<FormatNumberConfig>()

        var isHaveInternetConnection = true
    }

    /**
     * Description : Object lưu trữ đối tượng Application
     */
    object ApplicationHolder {
        lateinit var application: MSApplication
    }
}
