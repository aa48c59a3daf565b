package vn.com.cyretro.amiscrmmisajsc.worker.service.base

import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment
import vn.com.cyretro.amiscrmmisajsc.api.RoutingManager

/**
 * Base URLs of the worker services, taken from DevEnvironment so they match the routers' hosts and
 * paths. Every result ends with "/".
 */
object URLFactory {
    fun createBaseURL(type: URLType): String {
        return when (type) {
            is URLType.APIBusiness -> DevEnvironment.getInstance(type.domain).getBaseURLSubAddress(RoutingManager.REPORT)
            is URLType.APIBusinessGetDomain -> DevEnvironment.getInstance(type.domain, true).getBaseURLSubAddress(RoutingManager.REPORT)
            is URLType.APIAuth -> DevEnvironment.getInstance(type.domain).getBaseURLSubAddress(RoutingManager.AUTH)
            is URLType.APIToken -> DevEnvironment.getInstance(type.domain).getBaseURLSubAddress(RoutingManager.REFRESH_TOKEN)
            is URLType.APIMobile -> DevEnvironment.getInstance(type.domain).getBaseURLSubAddress("")
            is URLType.APICommon -> DevEnvironment.getInstance(type.domain).getBaseURLSubAddress(RoutingManager.LOCATION)
        }
    }
}
