/*
 * Suspending contract for the test call, which TestServiceImpl fulfils through the Retrofit
 * TestAPI.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.testservice

import retrofit2.http.Body

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface TestService {
	suspend fun testCallService(@Body param: TestRequest): MSServiceResponse
}
