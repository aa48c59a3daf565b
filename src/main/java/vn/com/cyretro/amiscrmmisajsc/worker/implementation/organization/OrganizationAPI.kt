/*
 * Retrofit interface with two suspending GETs of organization unit trees, one for all units and
 * one by employee access level, each yielding MSServiceResponse or null.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.organization

import retrofit2.http.GET

import vn.com.cyretro.amiscrmmisajsc.worker.service.response.MSServiceResponse

interface OrganizationAPI {
    @GET("OrganizationUnit/GetAllOrganizationUnit/Tree")
    suspend fun getAllOrganizationUnit(): MSServiceResponse?

    @GET("OrganizationUnit/GetOrganizationUnitByEmployeeAccessLevel/Tree/True")
    suspend fun getOrganizationUnitByEmployeeAccessLevel(): MSServiceResponse?
}
