/*
 * Contract for the common service; it declares no operations.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.common

interface CommonService
