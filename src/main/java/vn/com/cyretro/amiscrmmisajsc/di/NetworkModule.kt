/*
 * Registers the organization, environment and mobile services with Koin as singletons, each built
 * from its no-argument implementation and bound to its interface type.
 */
package vn.com.cyretro.amiscrmmisajsc.di

import org.koin.dsl.module
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment.EnvironmentService
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment.EnvironmentServiceImpl
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.mobile.MobileService
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.mobile.MobileServiceImpl
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.organization.OrganizationService
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.organization.OrganizationServiceImpl

/**
 * With override = true, these definitions replace any earlier ones bound to the same types, so
 * every injection gets the one instance made here.
 */
val networkModule = module(override = true){
    //Service
    single<OrganizationService> { OrganizationServiceImpl() }
    single<EnvironmentService> { EnvironmentServiceImpl() }
    single<MobileService> { MobileServiceImpl() }
}
