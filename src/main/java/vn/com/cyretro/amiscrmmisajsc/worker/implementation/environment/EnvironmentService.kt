/*
 * Contract for fetching environment data for a domain as a suspending call.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface EnvironmentService {

    suspend fun getEnvironment(domain: String): MSServiceResponse?

}
