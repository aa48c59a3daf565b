/*
 * Generic reply envelope mapped by Gson, wrapping payload, success flag, paging total and error
 * codes.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.response

import com.google.gson.annotations.SerializedName

data class MSServiceResponse(

	@field:SerializedName("Data")
	var data: Any? = null,

	@field:SerializedName("Success")
	var success: Boolean = false,

	@field:SerializedName("Total")
	var total: Int? = null,

	@field:SerializedName("ErrorType")
	var errorType: Int = 0,

	@field:SerializedName("Code")
	var code : Int = -1,

	@field:SerializedName("IsMaintenance")
	var isMaintenance: Boolean? = null
)
