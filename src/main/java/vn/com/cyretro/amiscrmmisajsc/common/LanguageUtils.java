package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.Context;

import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.enums.ELanguage;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.msbase.AppLocale;

/**
 * Applies the app language chosen in the settings (vi by default) to a context's resources and to
 * the default locale.
 */
public class LanguageUtils {

    private final Context context;

    public LanguageUtils(Context context) {
        this.context = context;
    }

    /**
     * Applies the language saved under the language setting.
     */
    public void loadLocale() {
        setLocal(CacheSetting.getInstance().getString(SettingEnum.generalSettingLanguage.getKeyCache(), ELanguage.vi.name()));
    }

    /**
     * Applies the given language code, e.g. "vi" or "en". The caller saves the choice.
     */
    public void setLocal(String languageCode) {
        Locale.setDefault(new Locale(languageCode));
        AppLocale.INSTANCE.localize(context, languageCode);
    }
}
