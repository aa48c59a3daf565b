/*
 * Implements MobileService by forwarding each call to a Retrofit MobileAPI client. The client's
 * base URL and HTTP client both come from the mobile URL type for the current session's company
 * code. Response bodies are parsed with Gson using the instance from JSONHelper.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.mobile

import retrofit2.converter.gson.GsonConverterFactory

import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class MobileServiceImpl : BaseService<MobileAPI>(), MobileService {

    /**
     * A new client is built on every read of this getter, so it uses the company code of whichever
     * session is current at that moment; a null code becomes an empty string.
     */
    override val APIClient: MobileAPI get() {
        val urlType = URLType.APIMobile(AuthCredential.currentSection.companyCode ?: "")
        return APIFactory.create(
            URLFactory.createBaseURL(urlType),
            MobileAPI::class.java,
            HttpClientFactory.create(urlType),
            GsonConverterFactory.create(JSONHelper.instance),
        )
    }

    override suspend fun getForceUpdateVersion(): MSServiceResponse? {
        return apiClient.getForceUpdateVersion()
    }
}
