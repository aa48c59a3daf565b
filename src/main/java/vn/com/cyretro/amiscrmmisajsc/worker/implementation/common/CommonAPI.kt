/*
 * Retrofit interface for the common API; it declares no endpoints.
 */
package vn.com.cyretro.amiscrmmisajsc.worker.implementation.common

interface CommonAPI
