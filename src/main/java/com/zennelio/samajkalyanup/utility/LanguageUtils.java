/*
 * Reads the stored app language and applies a locale to a context's resources and to the JVM
 * default. setApplicationLocale and changeLang both update the resource configuration in place.
 * changeLang skips the update when the language is empty or is already the current one.
 */
package com.zennelio.samajkalyanup.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {
    private static final String PREFS_NAME = "VEERANGANA_App";

    /**
     * Delegates to setApplicationLocale with context1.
     */
    public static void setSelectedLanguage(Context context1, Context context2, String lang) {
        setApplicationLocale(context1, lang);
    }

    public static String getSelectedLanguage(final Context context) {
        String language = "en";
        // Only "hi", in any case, is returned as is. A missing key or any other stored value gives
        // "en".
        final SharedPreferences appSharedPrefs = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        language = appSharedPrefs.getString("language", "en");

        if (language.equalsIgnoreCase("hi")) {
            return "hi";
        } else {
            return "en";
        }

    }

    public static void setApplicationLocale(Context context, String language) {
        Locale myLocale = new Locale(language);
        // Locale.setDefault changes the process-wide default, which also affects locale-sensitive
        // formatting outside these resources.
        Locale.setDefault(myLocale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(myLocale);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(config, dm);
    }

    public static boolean changeLang(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // getLocales and LocaleList need API level 24 or higher. Only the first, highest-priority
        // locale is compared.
        LocaleList localeList = configuration.getLocales();
        Locale currentLocale = localeList.get(0);

        boolean langChanged = false;

        // A null lang throws here. For "hi" on a device showing English, the update runs and true
        // is returned.
        if (!lang.equals("") && !currentLocale.getLanguage().equals(lang)) {
            Locale myLocale = new Locale(lang);
            Locale.setDefault(myLocale);
            configuration.setLocale(myLocale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            langChanged = true;
        }

        return langChanged;
    }
}
