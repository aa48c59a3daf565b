/*
 * Checks that AppLocale.localize puts the given language on both the returned context and the base
 * context, and that a null language reuses the last language given until a new one replaces it.
 */
package vn.com.cyretro.msbase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLocaleTest {

    /**
     * Reads the first locale of the context's configuration, which is the one that resource lookup
     * uses.
     */
    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void theLanguageGivenOnceIsKeptForLaterContexts() {
        Context base = RuntimeEnvironment.getApplication();

        Context application = AppLocale.INSTANCE.localize(base, "vi");
        // A null language falls back to the one given last, so this context is also in Vietnamese.
        Context activity = AppLocale.INSTANCE.localize(base, null);

        assertEquals("vi", language(application));
        assertEquals("vi", language(activity));
        // The given context is updated too, for callers that ignore the result.
        assertEquals("vi", language(base));

        // Giving a new language replaces the kept one, so the null call that follows also yields
        // en.
        assertEquals("en", language(AppLocale.INSTANCE.localize(base, "en")));
        assertEquals("en", language(AppLocale.INSTANCE.localize(base, null)));
    }
}
