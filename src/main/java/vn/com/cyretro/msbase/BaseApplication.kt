/*
 * Provides a shared application base that registers a LifecycleCallbacksHolder for activity
 * callbacks, lets subclasses replace the base context through wrapContext, and reacts when the
 * app's UI is hidden.
 */
package vn.com.cyretro.msbase

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

/**
 * Base Application
 */
abstract class BaseApplication: Application() {
    open val defaultLanguageCode: String = "vi"
    var isActive: Boolean = false
    private var lifecycleHolder: LifecycleCallbacksHolder? = null

    override fun onCreate() {
        super.onCreate()
        lifecycleHolder = LifecycleCallbacksHolder(this).also {
            registerActivityLifecycleCallbacks(it)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(wrapContext(base))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN is delivered once all of the app's UI is hidden, so the app is
        // marked inactive and onPause is called.
        if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN){
            isActive = false
            onPause()
        }
    }

    open fun wrapContext(base: Context): Context{
        return AppLocale.localize(base, defaultLanguageCode)
    }

    open fun onResume(topActivity: Activity){}

    open fun onPause() {}
}
