/*
 * Gson target for the reply to the credential request: a success flag and code wrap a Data payload
 * describing the user's tokens, organization unit, role, permissions and license. All three
 * classes have no constructor parameters and initialized fields, so keys missing from the JSON
 * leave defaults such as -1 for numeric ids and false for flags in place.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

class RefreshTokenForBusinessServiceResponse {
    @SerializedName("Success")
    var success: Boolean = false
    /**
     * Stays -1 when the reply has no Code key.
     */
    @SerializedName("Code")
    var code: Int = -1

    /**
     * Null when Data is absent or JSON null, so callers must null-check it before reading tokens.
     */
    @SerializedName("Data")
    var data: Data? = null

    class Data {

        @SerializedName("token")
        var token: String? = null

        @SerializedName("id")
        var id: Long = -1

        @SerializedName("refresh_token")
        var refreshToken: String? = null

        @SerializedName("token_amis")
        var tokenAmis: String? = null

        @SerializedName("IsPassMaxUserPackage")
        var isPassMaxUserPackage: Boolean = false

        @SerializedName("PackagePermission")
        var packagePermission: Long = 0

        @SerializedName("organizationunitid")
        var organizationUnitID: Long = -1

        @SerializedName("organizationunitname")
        var organizationUnitName: String? = null

        @SerializedName("full_name")
        var fullName: String? = null

        @SerializedName("allow_login")
        var allowLogin: Boolean = false

        /**
         * Parsed by the Gson instance's date handling, unlike the license dates, which stay raw
         * strings.
         */
        @SerializedName("isused_at")
        var isusedAt: Date? = null

        @SerializedName("isadministrator")
        var isAdministrator: Boolean = false

        @SerializedName("employeeid")
        var employeeID: String? = null

        @SerializedName("employeecode")
        var employeeCode: String? = null

        @SerializedName("RoleName")
        var roleName: String? = null

        @SerializedName("RoleID")
        var roleID: Int = -1

        @SerializedName("LicenseInfo")
        var licenseInfo : LicenseInfo? = null
    }
    class LicenseInfo {
        @SerializedName("EndDate")
        var endDate : String ?= null

        @SerializedName("StartDate")
        var startDate : String ?= null

        @SerializedName("LicenseType")
        var licenseType : Int = -1

        @SerializedName("IsTrial")
        var isTrial : Boolean = false

        /**
         * A Double, so a fractional remaining day count deserializes without truncation.
         */
        @SerializedName("NumberOfDayRemaining")
        var numberOfDayRemaining : Double = 0.0

        @SerializedName("Account")
        var account : Long = 0L
    }
}
