/*
 * Implements OrganizationService by forwarding both calls to a Retrofit OrganizationAPI client.
 * The client is built against the business URL type rather than the mobile one, keyed by the
 * current session's company code. Response bodies are parsed with Gson using JSONHelper's
 * instance, and the methods return whatever the endpoint yields, including null.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.organization

import retrofit2.converter.gson.GsonConverterFactory

import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class OrganizationServiceImpl : BaseService<OrganizationAPI>(), OrganizationService {

    /**
     * Built anew on every read, so the base URL follows the company code of whichever
     * AuthCredential session is current when the getter runs; a null code is passed as an empty
     * string.
     */
    override val APIClient: OrganizationAPI get() {
        val urlType = URLType.APIBusiness(AuthCredential.currentSection.companyCode ?: "")
        return APIFactory.create(
            URLFactory.createBaseURL(urlType),
            OrganizationAPI::class.java,
            HttpClientFactory.create(urlType),
            GsonConverterFactory.create(JSONHelper.instance),
        )
    }

    override suspend fun getAllOrganizationUnit(): MSServiceResponse? {
        return apiClient.getAllOrganizationUnit()
    }

    override suspend fun getOrganizationUnitByEmployeeAccessLevel(): MSServiceResponse? {
        return apiClient.getOrganizationUnitByEmployeeAccessLevel()
    }
}
