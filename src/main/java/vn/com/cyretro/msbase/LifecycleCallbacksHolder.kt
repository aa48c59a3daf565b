package vn.com.cyretro.msbase

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Marks the application active and calls its onResume each time one of its activities resumes.
 * BaseApplication marks it inactive again when all of its UI is hidden.
 */
class LifecycleCallbacksHolder(private val app: BaseApplication) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        app.isActive = true
        app.onResume(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
