/*
 * One numbered upgrade step; execute reports success as true.
 */
package vn.com.cyretro.mscommon.migration

abstract class MSVersion {
    abstract val version: Int
    abstract fun execute(): Boolean
}
