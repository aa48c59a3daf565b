/*
 * Contract for refreshing the business-service token; callers receive an unexecuted Call and
 * choose how to run it.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.business

import retrofit2.Call
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.RefreshTokenForBusinessServiceParam
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface BusinessService {
    fun refreshToken(param: RefreshTokenForBusinessServiceParam): Call<MSServiceResponse>
}
