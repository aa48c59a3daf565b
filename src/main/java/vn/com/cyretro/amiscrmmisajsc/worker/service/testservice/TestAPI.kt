/*
 * Retrofit endpoint that posts a TestRequest body to Dashboard/GetSaleOrderMobile and suspends
 * until the reply is parsed.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.testservice

import retrofit2.http.Body
import retrofit2.http.POST

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface TestAPI {
	@POST("Dashboard/GetSaleOrderMobile")
	suspend fun testCallService(@Body param: TestRequest): MSServiceResponse
}
