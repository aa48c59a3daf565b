/*
 * Builds a CommonAPI client for the APICommon URL type, keyed by the current session's company
 * code. Because no endpoints are declared, the class only overrides APIClient.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.common

import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.mscommon.utils.JSONHelper

class CommonServiceImpl : BaseService<CommonAPI>(), CommonService {

    override val APIClient: CommonAPI
        get() {
            // Re-evaluated on each access, so the client follows the company code current at that
            // moment; a missing code becomes an empty string.
            val type = URLType.APICommon(AuthCredential.currentSection.companyCode ?: "")
            return APIFactory.create(
                URLFactory.createBaseURL(type),
                CommonAPI::class.java,
                HttpClientFactory.create(type),
                GsonConverterFactory.create(JSONHelper.instance)
            )
        }


}
