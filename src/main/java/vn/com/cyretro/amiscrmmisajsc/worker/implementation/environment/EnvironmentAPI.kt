/*
 * Declares a Retrofit GET that fetches environment data by substituting the domain into the
 * common/env path.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment

import retrofit2.http.GET
import retrofit2.http.Path
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface EnvironmentAPI {

    @GET("common/env/{domain}")
    suspend fun getEnvironment(@Path("domain") domain: String): MSServiceResponse?

}
