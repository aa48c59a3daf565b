/*
 * Implements credential login against the authentication endpoint. Each method wraps the username
 * and password in a LoginParam and sends it through APIClient. APIClient is assembled from the
 * current session's company code, so a company change between calls changes the base URL and HTTP
 * client used.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.auth

import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.amiscrmmisajsc.entities.request.LoginParam
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class AuthServiceImpl : BaseService<AuthAPI>(), AuthService {

    /**
     * Suspends until the login request completes; the LoginParam carries only the username and
     * password given here.
     */
    override suspend fun login(username: String, password: String): MSServiceResponse? {
        return APIClient.login(
            LoginParam(
                userName = username, password = password
            )
        )
    }

    /**
     * Returns the Call unexecuted, so the caller decides whether to execute or enqueue it.
     */
    override fun refreshToken(userName: String, password: String): Call<MSServiceResponse> {
        return APIClient.refreshToken(
            LoginParam(
                userName = userName, password = password
            )
        )
    }

    // Built anew on every access so the current company code is always used
    override val APIClient: AuthAPI
        get() {
            // A missing company code falls back to an empty string instead of throwing.
            val type = URLType.APIAuth(AuthCredential.currentSection.companyCode ?: "")
            return APIFactory.create(
                URLFactory.createBaseURL(type),
                AuthAPI::class.java,
                HttpClientFactory.create(type),
                GsonConverterFactory.create(JSONHelper.instance)
            )
        }

}
