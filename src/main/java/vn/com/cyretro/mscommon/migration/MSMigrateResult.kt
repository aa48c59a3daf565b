/*
 * Outcomes a migration run can report: success, failure, or forced update.
 */
package vn.com.cyretro.mscommon.migration

sealed class MSMigrateResult {
    object Succeed : MSMigrateResult()
    object Failed : MSMigrateResult()
    object ForceUpdate : MSMigrateResult()
}
