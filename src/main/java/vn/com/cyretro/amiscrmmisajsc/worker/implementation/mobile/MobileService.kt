/*
 * Contract for the version lookup, implemented by MobileServiceImpl, which forwards it to the
 * Retrofit client.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.mobile

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface MobileService {
    suspend fun getForceUpdateVersion(): MSServiceResponse?
}
