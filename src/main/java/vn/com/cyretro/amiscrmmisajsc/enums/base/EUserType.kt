/*
 * User roles paired with the integer codes used to store them.
 */
package vn.com.cyretro.amiscrmmisajsc.enums.base

enum class EUserType(val rawValue: Int) {
    ADMIN(101),
    ORDER(102),
    CASHIER(103);

    companion object {
        /**
         * Unknown codes, such as 999, fall back to ORDER instead of throwing.
         */
        fun fromValue(rawValue: Int): EUserType {
            return when (rawValue) {
                101 -> ADMIN
                102 -> ORDER
                103 -> CASHIER
                else -> ORDER
            }
        }
    }
}
