/*
 * Registers localized resources and two storage objects, all built from the Android context, with
 * Koin by interface type; override = true lets them replace earlier definitions of the same types.
 */
package vn.com.cyretro.amiscrmmisajsc.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import vn.com.cyretro.msbase.AppLocale
import vn.com.cyretro.mscommon.resource.MSResource
import vn.com.cyretro.mscommon.resource.MSResourceImpl
import vn.com.cyretro.mssecurestorage.MSSecureStorage
import vn.com.cyretro.mssecurestorage.MSSecureStorageImpl
import vn.com.cyretro.msstorage.MSLocalStorage
import vn.com.cyretro.msstorage.MSLocalStorageImpl

val appModule = module(override = true){
    // As a factory, this builds a new MSResource on every request, so each one uses the locale
    // current at that moment.
    factory<MSResource> {
        val localize = AppLocale.localize(androidContext())
        MSResourceImpl(localize)
    }
    single<MSLocalStorage> { MSLocalStorageImpl(androidContext(),"crm_localStorage") }
    single<MSSecureStorage> { MSSecureStorageImpl(androidContext(),"SECURE_STORAGE_KEY_PLACEHOLDER") }
}
