/*
 * Holds the signed-in user's session values, and each setter mirrors its value into a secure or
 * local key-value store. Several getters ignore the backing field and read from a store or from
 * the cached login response instead. The companion keeps one current instance: newSession builds
 * it from stored values and only then attaches the stores, and reset reloads the current instance
 * from them. Non-empty company-code changes are published through a LiveData.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.authentication

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache
import vn.com.cyretro.amiscrmmisajsc.enums.base.EUserType
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager
import vn.com.cyretro.mscommon.utils.JSONHelper
import vn.com.cyretro.mssecurestorage.MSSecureStorage
import vn.com.cyretro.msstorage.MSLocalStorage

class AuthCredential private constructor() {
    var businessToken: String? = null
        get() {
            // Reads the secure store rather than the backing field; with no store attached this is
            // null, which also sends the read to the fallback below.
            var token = secureStorage?.getString("KEY_BUSINESS_TOKEN")
            // Falls back to the cached login response when no token is stored
            if (token.isNullOrBlank()) {
                val profileLogin: ResponseLogin =
                    JSONHelper.instance.fromJson(
                        CacheLogin.getInstance().getString(EKeyCache.loginInfo.name, ""),
                        object : TypeToken<ResponseLogin>() {}.type
                    )
                // Saving the parsed token means later reads come from the secure store without
                // parsing the cached login again.
                secureStorage?.putString("KEY_BUSINESS_TOKEN", profileLogin.dataObject.token)
                token = profileLogin.dataObject.token
            }
            return token
        }
        set(businessToken) {
            field = businessToken
            secureStorage?.putString("KEY_BUSINESS_TOKEN", businessToken)
        }

    var companyCode: String? = null
        get() {
            // Parsed afresh from the cached login JSON on every read; neither the backing field
            // nor the stored KEY_COMPANY_CODE is consulted, and a null code reads as
            // "democompany".
            val profileLogin: ResponseLogin =
                JSONHelper.instance.fromJson(
                    CacheLogin.getInstance().getString(EKeyCache.loginInfo.name, ""),
                    object : TypeToken<ResponseLogin>() {}.type
                )
             return profileLogin.dataObject.companyCode ?: "democompany"
        }
        set(companyCode) {
            field = companyCode
            localStorage?.putString(KEY_COMPANY_CODE, companyCode)
            // Null and "" return right after being persisted, so only non-empty codes are
            // published. LiveData.value may only be set on the main thread, so the post lets this
            // setter run on any thread; for example, setting "abc" from a worker thread queues
            // mCompanyCodeLiveData = "abc".
            when (companyCode ?: "") {
                "" -> return
                else -> Handler(Looper.getMainLooper()).post {
                    mCompanyCodeLiveData.value = companyCode ?: ""
                }
            }
        }

    var cookie: String? = null
        set(cookie) {
            field = cookie
            secureStorage?.putString("KEY_COOKIE", cookie)
        }

    var deviceName: String? = null
        set(deviceName) {
            field = deviceName
            localStorage?.putString(KEY_DEVICE_NAME, deviceName)
        }

    var fullName: String? = null
        set(fullName) {
            field = fullName
            localStorage?.putString(KEY_FULL_NAME, fullName)
        }

    /**
     * Reads come from the local store, so before a store is attached this reads false whatever was
     * assigned.
     */
    var isAuth = false
        get() = localStorage?.getBoolean(KEY_IS_AUTH, false) ?: false
        set(auth) {
            field = auth
            localStorage?.putBoolean(KEY_IS_AUTH, auth)
        }

    var localDeviceID: String? = null
        set(localDeviceID) {
            field = localDeviceID
            localStorage?.putString(KEY_DEVICE_ID, localDeviceID)
        }

    var isLoginMisaAmis: Boolean = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name, false)
    set(value) {
        field = value
        localStorage?.putBoolean(EKeyCache.isLoginMisaAmis.name, value)
    }

    /**
     * Starts from the pre-settings value; the setter writes the pre-settings and, when attached,
     * the local store.
     */
    var isDemoEnvironment = PreSettingManager.getInstance().getBoolean(EKeyCache.isDemoServiceEnvironment.name, false)
    set(value) {
        field = value
        PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name, value)
        localStorage?.putBoolean(KEY_ENVIRONMENT, value)
    }


    var userType = EUserType.ORDER
    var username: String? = CacheLogin.getInstance().getString(EFieldParam.UserName.name, "")
        get() {
            return CacheLogin.getInstance().getString(EFieldParam.UserName.name, "")
        }
        set(username) {
            field = username
            secureStorage?.putString("KEY_USER_NAME", username)
        }

    var password: String? = CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name)
        get() {
            return CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name)
        }
        set(password) {
            field = password
            secureStorage?.putString("KEY_PASSWORD", password)
        }

    var serverDeviceID: String? = null
        set(serverDeviceID) {
            field = serverDeviceID
            localStorage?.putString(KEY_DEVICE_ID, serverDeviceID)
        }

    var userID: String? = null
        set(userID) {
            field = userID
            secureStorage?.putString("KEY_USER_ID", userID)
        }

    /**
     * Both stay null until newSession attaches them, and every setter uses a safe call, so writes
     * made before then are skipped.
     */
    private var secureStorage: MSSecureStorage? = null
    private var localStorage: MSLocalStorage? = null

    /**
     * Loads each persisted value through its property setter, reading from the stores passed in
     * because this instance's own fields may still be null. In that case the setters' write-backs
     * are skipped; when called from reset, they write the same values back.
     */
    private fun createSection(
        secureStorage: MSSecureStorage,
        localStorage: MSLocalStorage
    ): AuthCredential {
        isAuth = localStorage.getBoolean(KEY_IS_AUTH)
        companyCode = localStorage.getString(KEY_COMPANY_CODE)
        localDeviceID = localStorage.getString(KEY_DEVICE_ID)
        serverDeviceID = localStorage.getString(KEY_SERVER_DEVICE_ID)
        deviceName = localStorage.getString(KEY_DEVICE_NAME)
        fullName = localStorage.getString(KEY_FULL_NAME)
        userID = secureStorage.getString("KEY_USER_ID")
        username = secureStorage.getString("KEY_USER_NAME")
        password = secureStorage.getString("KEY_PASSWORD")
        businessToken = secureStorage.getString("KEY_BUSINESS_TOKEN")
        cookie = secureStorage.getString("KEY_COOKIE")
        return this
    }

    /**
     * Does nothing until both stores are attached, so it is a no-op on the default currentSection.
     */
    fun reset() {
        secureStorage?.let {
            localStorage?.let {
                createSection(secureStorage!!, localStorage!!)
            }
        }
    }

    companion object {
        /**
         * Starts as a default instance with no stores until newSession replaces it; the service
         * classes read companyCode from whichever instance is current.
         */
        var currentSection = AuthCredential()

        /**
         * The latest non-empty company code set on a session, published on the main thread.
         */
        val mCompanyCodeLiveData = MutableLiveData<String>()

        private const val KEY_COMPANY_CODE = "KEY_COMPANY_CODE"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        private const val KEY_SERVER_DEVICE_ID = "KEY_DEVICE_ID"
        private const val KEY_DEVICE_NAME = "KEY_DEVICE_NAME"
        private const val KEY_FULL_NAME = "KEY_FULL_NAME"
        private const val KEY_IS_AUTH = "KEY_IS_AUTH"
        private const val KEY_ENVIRONMENT = "KEY_ENVIRONMENT"
        private const val KEY_FORCE_UPDATE = "KEY_FORCE_UPDATE"

        fun newSession(
            secureStorage: MSSecureStorage,
            localStorage: MSLocalStorage
        ): AuthCredential {
            // createSection runs before the stores are attached to the new instance, so loading
            // does not write each value back, though a non-empty company code is still posted. The
            // stores are set afterwards so later setters and the isAuth and businessToken getters
            // use them.
            currentSection =
                AuthCredential().createSection(secureStorage, localStorage)
            currentSection.localStorage = localStorage
            currentSection.secureStorage = secureStorage
            return currentSection
        }
    }
}
