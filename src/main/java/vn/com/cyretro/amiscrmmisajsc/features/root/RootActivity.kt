package vn.com.cyretro.amiscrmmisajsc.features.root

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity
import vn.com.cyretro.amiscrmmisajsc.app.AppController
import vn.com.cyretro.amiscrmmisajsc.app.toApplicationSettings
import vn.com.cyretro.amiscrmmisajsc.app.toDrawOverSettings
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting
import vn.com.cyretro.amiscrmmisajsc.preference.CacheVersion
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity
import vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm.ENotifyLevel
import vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm.MSNotifyDialog
import vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm.confirm
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment.EnvironmentService
import vn.com.cyretro.amiscrmmisajsc.worker.permission.requestAllPermissions
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.msbase.BaseActivity
import vn.com.cyretro.msbase.PermissionResult
import vn.com.cyretro.mscommon.extensions.currentCalendar
import vn.com.cyretro.mscommon.extensions.equalsIgnoreCase
import vn.com.cyretro.mscommon.utils.JSONHelper
import vn.com.cyretro.mscommon.utils.MSLogger

class RootActivity : BaseActivity(R.layout.activity_root) {

    /**
     * Set when the user is sent to system settings, and cleared by the next onResume. This makes
     * the overlay check run only once after that return.
     */
    private var waitUserSetting = false

    /**
     * Preference key that becomes true only when the user cancels the general settings dialog.
     * Once it is true, the overlay dialog is no longer offered and the app just starts.
     */
    val KEY_ASK_OPEN_OVERLAY: String = "KEY_ASK_OPEN_OVERLAY"
    private val environmentService: EnvironmentService by KoinJavaComponent.inject(EnvironmentService::class.java)


    /**
     * Exceptions are only logged, so a failed request never stops startApplication. A null
     * response returns without changing the demo flag.
     */
    private suspend fun getEnvironment() {
        try {
            val response =
                environmentService.getEnvironment(AuthCredential.currentSection.companyCode ?: "") ?: return
            // Under maintenance the demo flag is left as it was.
            if (response.isMaintenance == true) {
                MISACommon.showDialogAppUpgrade(supportFragmentManager)
                return
            }
            // The demo-environment flag becomes true when data is the string "N" in any letter
            // case. Data that is not a string leaves the stored flag unchanged.
            when (response.data) {
                is String -> PreSettingManager.getInstance().setBoolean(
                    EKeyCache.isDemoServiceEnvironment.name,
                    (response.data as String).equalsIgnoreCase("N")
                )
            }
        } catch (ex: Throwable) {
            MSLogger.error(ex)
        }
    }

    private fun handleDrawOverAppPermissionDenied(activity: Activity) {
        try {
            val msg = getString(R.string.permission_common_msg_warning_and_go_setting)
            // Go to settings marks the activity to recheck on resume. Cancel starts the app
            // without the overlay permission.
            MSNotifyDialog.confirm(this,
                ENotifyLevel.Dangerous,
                msg,
                R.string.permission_common_label_go_settings,
                R.string.common_cancel,
                onPositiveClick = {
                    waitUserSetting = true
                    it.dismiss()
                    toDrawOverSettings(activity)
                }, onNegativeClick = {
                    it.dismiss()
                    startApplication()
                }).show()
        } catch (ex: Exception) {
            MSLogger.error(ex)
        }
    }

    private fun handlePermissionDenied(activity: Activity) {
        try {
            val msg = getString(R.string.permission_common_msg_warning_and_go_setting)
            // Cancel here also records KEY_ASK_OPEN_OVERLAY, so later launches skip the overlay
            // dialog.
            MSNotifyDialog.confirm(this,
                ENotifyLevel.Dangerous,
                msg,
                R.string.permission_common_label_go_settings,
                R.string.common_cancel,
                onPositiveClick = {
                    waitUserSetting = true
                    it.dismiss()
                    toApplicationSettings(activity)
                }, onNegativeClick = {
                    it.dismiss()
                    startApplication()
                    PreSettingManager.getInstance().setBoolean(KEY_ASK_OPEN_OVERLAY, true)
                }).show()
        } catch (ex: Exception) {
            MSLogger.error(ex)
        }


    }

    private fun requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // The overlay permission is missing. If the request is refused and the user has
                // never cancelled the settings dialog, they are sent to the overlay dialog;
                // otherwise the app starts anyway.
                requestAllPermissions(this) { result: PermissionResult ->
                    if (result.isGranted) {
                        startApplication()

                    } else if (!PreSettingManager.getInstance()
                            .getBoolean(KEY_ASK_OPEN_OVERLAY, false)
                    ) {
                        handleDrawOverAppPermissionDenied(this)
                    } else {
                        startApplication()
                    }

                }
            } else {
                // The overlay permission is already held. Permissions that still need an
                // explanation open the settings dialog, and any other denial starts the app
                // directly.
                requestAllPermissions(this) { response: PermissionResult ->
                    when {
                        response.isGranted -> {

                            startApplication()
                        }
                        response.shouldExplainResults.isNotEmpty() -> {

                            handlePermissionDenied(this)
                        }
                        else -> startApplication()
                    }
                }
            }
        } else {
            // Below Android M there are no runtime permissions or overlay check, so the app starts
            // at once.
            startApplication()

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val year = currentCalendar.get(Calendar.YEAR)
        val tvCopyRight = findViewById<TextView>(R.id.tvCopyRight)!!

        // When the current year equals the start year, a single year is shown; any other year
        // shows a range.
        if (2012 == year) {
            tvCopyRight.text = "Copyright © $year"
        } else {
            tvCopyRight.text = "Copyright © 2012 - $year"
        }
        requestPermission()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Only the overlay permission is rechecked here, even after a return from the general
            // application settings. When the flag is set below Android M, nothing happens.
            if (waitUserSetting) {
                waitUserSetting = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        if (!PreSettingManager.getInstance()
                                .getBoolean(KEY_ASK_OPEN_OVERLAY, false)
                        ) {
                            handleDrawOverAppPermissionDenied(this)
                        } else {
                            startApplication()
                        }
                    } else {
                        startApplication()
                    }
                }
            }
        } catch (ex: Throwable) {
            MSLogger.error(ex)
        }
    }

    /**
     * Runs on the IO dispatcher because it reads and clears preference stores. The result is true
     * only when the cached login has a non-empty token.
     */
    private suspend fun checkRemoveCacheAndLogin(): Boolean = withContext(Dispatchers.IO) {
        // A missing marker reads as -1, which differs from the stored value, so the cache is
        // cleared and the marker written. For example, the first run reads -1, clears and stores
        // 4; the next run reads 4 and skips the clear.
        if (CacheVersion.getInstance().getInt("versioncodecacheformlayout", -1) != 4) {
            PrefrenceSetting.getInstance().clear()
            CacheVersion.getInstance().putInt("versioncodecacheformlayout", 4)
        }

        if (CacheVersion.getInstance().getInt("versioncodecachesetting", -1) != 1) {
            CacheSetting.getInstance().clearAll()
            PreferenceHelper.getInstance().clear()
            CacheVersion.getInstance().putInt("versioncodecachesetting", 1)
        }

        // The token request is not awaited; the listener saves the token whenever Firebase
        // delivers it.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(PushTokenListener.instance)

        val loginKey = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name, "")
        // With no cached login, the user goes to the login screen.
        if (loginKey.isNullOrEmpty()) {
            return@withContext false
        }
        val responseLogin: ResponseLogin? =
            JSONHelper.instance.fromJson(loginKey, object : TypeToken<ResponseLogin>() {}.type)

        val token = responseLogin!!.dataObject.token
        return@withContext (!token.isNullOrEmpty())
    }

    private fun startApplication() {
        // lifecycleScope cancels this work if the activity is destroyed before routing finishes.
        lifecycleScope.launch {
            AppController.initialize()
            val loggedIn = checkRemoveCacheAndLogin()
            // The auth flag is reset first and set true only for a logged-in user, before the
            // second environment request.
            AuthCredential.currentSection.isAuth = false
            if (loggedIn) {
                getEnvironment()
                AuthCredential.currentSection.isAuth = true
                val response =
                    environmentService.getEnvironment(AuthCredential.currentSection.companyCode
                        ?: "")
                // Under maintenance the coroutine stops here, so this activity stays open behind
                // the dialog that getEnvironment opened.
                if (response?.isMaintenance == true) return@launch

                val intent = Intent(this@RootActivity, MainActivity::class.java)
                intent.putExtra("movefromLogin", false)
                startActivity(intent)
                // Both branches finish this activity, so back navigation does not return to the
                // launch screen.
                finish()
            } else {
                startActivity(Intent(this@RootActivity, LoginActivity::class.java))
                finish()
            }

        }
    }


    /**
     * This screen shows no progress UI, so both overrides do nothing.
     */
    override fun hideProgressView(tag: Any?) {
    }

    override fun showProgressView(tag: Any?) {
    }


}
