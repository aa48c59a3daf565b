/*
 * Login request body serialized by Gson, with JSON keys taken from the SerializedName annotations.
 */
package vn.com.cyretro.amiscrmmisajsc.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to true, so callers need to pass only the credentials.
 */
data class LoginParam(
    @SerializedName("isAllowReceptionist")
    val isAllowReceptionist: Boolean = true,
    @SerializedName("isConfirmConvertToNewPhoneNumber")
    val isConfirmConvertToNewPhoneNumber: Boolean = true,
    @SerializedName("userName")
    var userName: String,
    @SerializedName("password")
    var password: String
)
