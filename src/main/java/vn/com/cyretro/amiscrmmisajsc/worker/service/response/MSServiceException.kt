/*
 * Gson-mapped error payload from the service, where every field is nullable so an absent JSON key
 * leaves it null.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.response

import com.google.gson.annotations.SerializedName

data class MSServiceException(

	@field:SerializedName("ExceptionDetaill")
	var exceptionDetaill: String? = null,

	@field:SerializedName("ExceptionType")
	var exceptionType: Int? = null,

	@field:SerializedName("EExceptionType")
	var enumExceptionType: MSServiceExceptionType? = null,

	@field:SerializedName("Message")
	var message: String? = null
)
