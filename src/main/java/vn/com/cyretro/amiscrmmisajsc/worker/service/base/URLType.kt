/*
 * Sealed hierarchy of API endpoint kinds; each of the six variants carries only a domain string,
 * so a when over URLType can be exhaustive.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base

sealed class URLType {
    class APIBusiness(val domain: String) : URLType()
    class APIBusinessGetDomain(val domain: String) : URLType()
    class APIAuth(val domain: String) : URLType()
    class APIToken(val domain: String) : URLType()
    class APIMobile(val domain: String) : URLType()
    class APICommon(val domain: String) : URLType()
}
