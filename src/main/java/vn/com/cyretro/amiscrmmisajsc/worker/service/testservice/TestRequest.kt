/*
 * JSON request body for the sale-order test call, carrying a nested date range.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.testservice

import com.google.gson.annotations.SerializedName

/**
 * Defaults send a fixed full-year period, IsParentSaleOrderID 0 and OrganizationUnitID 1, so
 * TestRequest() alone forms a complete body.
 */
data class TestRequest(
	@SerializedName("TimePeriod")
	val timePeriod: TimePeriod = TimePeriod(
		fromDate = "2021/01/01",
		toDate = "2021/12/31"
	),
	@SerializedName("IsParentSaleOrderID")
	val isParentSaleOrderID: Int = 0,
	@SerializedName("OrganizationUnitID")
	val organizationUnitID: Int = 1
) {
	/**
	 * Dates are plain strings sent verbatim, with no parsing or validation here.
	 */
	data class TimePeriod(

		@field:SerializedName("FromDate")
		val fromDate: String,

		@field:SerializedName("ToDate")
		val toDate: String,
	)
}
