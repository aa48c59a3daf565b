/*
 * Retrofit interface declaring a suspending GET of common/version that yields an
 * MSServiceResponse, possibly null.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.mobile

import retrofit2.http.GET

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface MobileAPI {
    @GET("common/version")
    suspend fun getForceUpdateVersion(): MSServiceResponse?
}
