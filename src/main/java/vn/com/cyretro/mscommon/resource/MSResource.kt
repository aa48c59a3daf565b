package vn.com.cyretro.mscommon.resource

/**
 * Access to the app's resources in the language chosen through AppLocale.
 */
interface MSResource
