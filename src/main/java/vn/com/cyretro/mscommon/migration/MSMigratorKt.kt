/*
 * Kotlin-side shortcut to test whether a migration result is success.
 */
@file:JvmName("MSMigratorKt")

package vn.com.cyretro.mscommon.migration

fun MSMigrateResult.isSucceed() = this is MSMigrateResult.Succeed
