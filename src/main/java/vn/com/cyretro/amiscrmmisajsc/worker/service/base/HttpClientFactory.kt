package vn.com.cyretro.amiscrmmisajsc.worker.service.base

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential

/**
 * HTTP clients of the worker services. They share one connection pool and send the session's
 * token and company code, read at request time, as the routers do.
 */
object HttpClientFactory {
    private var httpClient: OkHttpClient? = null

    fun initialize() {
        httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun create(type: URLType): OkHttpClient {
        if (httpClient == null) initialize()
        return httpClient!!.newBuilder().addInterceptor { chain ->
            val section = AuthCredential.currentSection
            val builder = chain.request().newBuilder()
            section.businessToken?.takeIf { it.isNotBlank() }?.let { builder.header("Authorization", it) }
            section.companyCode?.takeIf { it.isNotBlank() }?.let { builder.header("CompanyCode", it) }
            chain.proceed(builder.build())
        }.build()
    }
}
