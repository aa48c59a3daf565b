/*
 * Builds a service implementation from a base URL, client and converter, with a new Retrofit
 * instance on each call.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds a Retrofit implementation of a service interface.
 */
object APIFactory {
    fun <T> create(baseUrl: String, service: Class<T>, client: OkHttpClient, converterFactory: Converter.Factory): T {
        // Retrofit rejects a base URL whose path lacks a trailing "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(service)
    }
}
