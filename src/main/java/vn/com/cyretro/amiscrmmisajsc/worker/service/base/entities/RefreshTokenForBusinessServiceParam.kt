/*
 * Gson request body carrying company code, user credentials and device details, with each property
 * mapped to a capitalized JSON key by SerializedName. Most properties have defaults computed at
 * construction from the Android ID, Build properties and a cached push token.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities

import android.os.Build
import com.google.gson.annotations.SerializedName
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon.getDeviceName

/**
 * Default arguments are evaluated on every construction, so the application holder, device-name
 * helper and preference store must be usable before an instance is created without explicit
 * values.
 */
data class RefreshTokenForBusinessServiceParam(
    @SerializedName("CompanyCode")
    var companyCode: String?,
    @SerializedName("UserName")
    var userName: String?,
    @SerializedName("Password")
    var password: String?,
    @SerializedName("IsCustomToken")
    var isCustomToken: Boolean = true,
    @SerializedName("Timeout")
    var timeOut: Long = 60 * 1000,
    @SerializedName("ClientID")
    var clientID: String = "crm2-mobile",
    @SerializedName("DeviceID")
    var deviceID: String = ContextCommon.getAndroidID(MSApplication.ApplicationHolder.application),
    @SerializedName("AppInfo")
    var appInfo: String = "5 (202402152)",
    @SerializedName("DeviceInfo")
    var deviceInfo: String = "${getDeviceName()}|${Build.MODEL}|Android|${Build.VERSION.RELEASE}",
    @SerializedName("DeviceType")
    var deviceType: Int = 1,

    @SerializedName("DeviceToken")
    var deviceToken: String = PreSettingManager.getInstance().getString(EKeyCache.pushToken.name, "")
)
