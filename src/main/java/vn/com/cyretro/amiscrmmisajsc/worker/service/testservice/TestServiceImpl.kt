/*
 * Implements TestService over Retrofit. The current session's company code picks the base URL and
 * HTTP client for a TestAPI client that converts JSON through JSONHelper's Gson. testCallService
 * forwards the request and returns the parsed MSServiceResponse.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.testservice

import retrofit2.converter.gson.GsonConverterFactory

import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.APIFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.BaseService
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.HttpClientFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse
import vn.com.cyretro.mscommon.utils.JSONHelper

class TestServiceImpl : BaseService<TestAPI>(), TestService {
	/**
	 * As a getter it builds a fresh client on every read, so a changed company code takes effect
	 * on the next call.
	 */
	override val APIClient: TestAPI get() {
		// A missing company code is passed as an empty string rather than null.
		val business = URLType.APIBusiness(AuthCredential.currentSection.companyCode ?: "")
		return APIFactory.create(
			URLFactory.createBaseURL(business),
			TestAPI::class.java,
			HttpClientFactory.create(business),
			GsonConverterFactory.create(JSONHelper.instance)
		)
	}

	override suspend fun testCallService(param: TestRequest): MSServiceResponse {
		return apiClient.testCallService(param)
	}
}
