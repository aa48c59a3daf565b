/*
 * Declares the Retrofit endpoint that refreshes a token for the business service by posting a
 * RefreshTokenForBusinessServiceParam body.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.business

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.RefreshTokenForBusinessServiceParam
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface BusinessAPI {
    @POST("mobile/")
    fun refreshToken(@Body param: RefreshTokenForBusinessServiceParam): Call<MSServiceResponse>
}
