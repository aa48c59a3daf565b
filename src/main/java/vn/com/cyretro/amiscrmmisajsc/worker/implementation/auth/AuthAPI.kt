/*
 * Declares the Retrofit endpoints for logging in with a username and password.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import vn.com.cyretro.amiscrmmisajsc.entities.request.LoginParam
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface AuthAPI {
    @POST("LoginMobileOrder")
    suspend fun login(@Body param: LoginParam): MSServiceResponse?

    @POST("LoginMobileOrder")
    fun refreshToken(@Body param: LoginParam): Call<MSServiceResponse>
}
