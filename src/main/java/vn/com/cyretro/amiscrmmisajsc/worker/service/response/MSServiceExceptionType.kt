/*
 * Service failure kinds, matched by Gson to EExceptionType by constant name.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.response

enum class MSServiceExceptionType {
	None, CommandException, DataException, CallFunctionException, NotAuthenticated
}
