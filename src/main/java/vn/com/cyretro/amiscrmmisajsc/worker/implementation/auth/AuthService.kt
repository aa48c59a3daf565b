/*
 * Contract for logging in with credentials, offered both as a suspending call and as a Retrofit
 * Call for refreshing a token.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.auth

import retrofit2.Call
import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface AuthService {

    suspend fun login(username: String, password: String): MSServiceResponse?

    fun refreshToken(userName: String, password: String): Call<MSServiceResponse>
}
