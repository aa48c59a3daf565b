/*
 * Contract for fetching organization unit trees, implemented by OrganizationServiceImpl, which
 * forwards each call to OrganizationAPI.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.organization

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface OrganizationService {
    suspend fun getAllOrganizationUnit(): MSServiceResponse?
    suspend fun getOrganizationUnitByEmployeeAccessLevel(): MSServiceResponse?
}
