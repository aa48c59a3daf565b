/*
 * Sends business-service token refreshes through a BusinessAPI client. Its base URL and HTTP
 * client come from the APIAuth URL type, built with the current session's company code. The
 * refresh method passes the caller's parameter through unchanged and returns the Call without
 * running it.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.business

import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.RefreshTokenForBusinessServiceParam
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class BusinessServiceImpl : BaseService<BusinessAPI>(), BusinessService {

    override fun refreshToken(param: RefreshTokenForBusinessServiceParam): Call<MSServiceResponse> {
        return apiClient.refreshToken(param)
    }

    override val APIClient: BusinessAPI
        get() {
            // Uses the APIAuth URL type, so for the same company code the base URL and HTTP client
            // match those built by the auth service.
            val type = URLType.APIAuth(AuthCredential.currentSection.companyCode ?: "")
            return APIFactory.create(
                URLFactory.createBaseURL(type),
                BusinessAPI::class.java,
                HttpClientFactory.create(type),
                GsonConverterFactory.create(JSONHelper.instance)
            )
        }


}
