/*
 * Fetches environment data for a domain through an EnvironmentAPI client. The client is built for
 * the APIBusiness URL type with the current session's company code. The suspending call passes the
 * domain straight into the request path.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment

import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class EnvironmentServiceImpl : BaseService<EnvironmentAPI>(), EnvironmentService {

    override suspend fun getEnvironment(domain: String): MSServiceResponse? {
        return apiClient.getEnvironment(domain)
    }


    override val APIClient: EnvironmentAPI
        get() {
            // Uses the APIBusiness type rather than the APIAuth type used by the auth and business
            // services, so requests go to the base URL that URLFactory gives for APIBusiness.
            val type = URLType.APIBusiness(AuthCredential.currentSection.companyCode ?: "")
            return APIFactory.create(
                URLFactory.createBaseURL(type),
                EnvironmentAPI::class.java,
                HttpClientFactory.create(type),
                GsonConverterFactory.create(JSONHelper.instance)
            )
        }

}
