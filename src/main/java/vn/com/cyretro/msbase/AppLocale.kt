package vn.com.cyretro.msbase

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's language. BaseApplication sets it from defaultLanguageCode; activities then call
 * localize without a code and get the same language.
 */
object AppLocale {
    private var currentLanguageCode: String? = null

    /**
     * Returns a context whose configuration carries the language, and also updates the given
     * context's own resources, so a caller that ignores the result still sees the language. A null
     * code reuses the last one given; with none given yet the context is returned unchanged.
     */
    fun localize(context: Context, languageCode: String? = null): Context {
        if (languageCode != null) {
            currentLanguageCode = languageCode
        }
        val code = currentLanguageCode ?: return context
        val locale = Locale(code)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
