package vn.com.cyretro.amiscrmmisajsc.worker.service.base

/**
 * Base of the worker services. Each service builds its Retrofit client in APIClient, on every
 * access, so the client follows the session that is current at call time.
 */
abstract class BaseService<T> {
    abstract val APIClient: T

    val apiClient: T
        get() = APIClient
}
