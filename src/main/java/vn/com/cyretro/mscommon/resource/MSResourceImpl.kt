package vn.com.cyretro.mscommon.resource

import android.content.Context

/**
 * Reads resources from the given context, which callers pass already localized.
 */
class MSResourceImpl(private val context: Context) : MSResource
