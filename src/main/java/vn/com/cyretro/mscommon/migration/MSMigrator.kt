/*
 * Runs stored-data upgrade steps from the saved version up to the current one and reports the
 * outcome as an MSMigrateResult. A saved version below the minimum is not migrated and asks for a
 * forced update instead. Otherwise each step newer than the saved version runs in list order, and
 * the first step that returns false ends the run as Failed.
 */
package vn.com.cyretro.mscommon.migration

import android.util.Log

import vn.com.cyretro.mscommon.utils.MSLogger

object MSMigrator {

    fun execute(oldVersion: Int, currentVersion: Int, minVersion: Int, versions: List<MSVersion>): MSMigrateResult {
        // minVersion <= oldVersion <= currentVersion

        // old version < min version
        if (oldVersion < minVersion) {
            if (MSLogger.ENABLE) {
                Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   ForceUpdate")
            }
            return MSMigrateResult.ForceUpdate
        }

        // A saved version of 0 or less, or one above currentVersion, skips every step but still
        // falls through to Succeed.
        if (oldVersion in 1..currentVersion) {

            if (MSLogger.ENABLE) {
                Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   Start migrate $oldVersion -> $currentVersion")
            }

            // Steps run in the order the list gives, not sorted by number: with oldVersion 3 and
            // steps 2, 5, 4, it runs 5 and then 4.
            for (version in versions) {
                if (version.version > oldVersion) {
                    if (MSLogger.ENABLE) {
                        Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   Update version: ${version.version}")
                    }
                    // Steps already run are not undone, and steps after the failing one are not
                    // tried.
                    if (!version.execute()) {
                        if (MSLogger.ENABLE) {
                            Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   Migrate Failed")
                        }
                        return MSMigrateResult.Failed
                    }
                }
            }
        }

        if (MSLogger.ENABLE) {
            Log.d(MSLogger.PREFIX + "MSMigrator", "\u2502   Migrate Successful")
        }
        return MSMigrateResult.Succeed
    }

}
