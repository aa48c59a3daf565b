/*
 * Compile-time constants for building service addresses: HTTPS prefix, tenant sub-domain suffix,
 * platform host and an SSL flag.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.configs

object APIConfig {
    const val CONFIG_SSL_LOCAL = true
    const val HTTP_PREFIX = "https://"
    const val DEFAULT_SUB_DOMAIN = ".tenant.example"
    const val SUB_DOMAIN_PLATFORM = "platform.tenant.example"
}
