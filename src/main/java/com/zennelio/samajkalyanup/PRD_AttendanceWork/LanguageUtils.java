/*
 * Applies an app language by setting the JVM default locale and updating a context's resource
 * configuration, and reads the saved choice from the "Swatchh_Language" preferences. changeLang
 * applies a locale the same way, but only when the language differs from the current first locale,
 * and reports whether it changed anything.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {

    private static final String PREFS_NAME = "Swatchh_Language";

    /**
     * Only applies the locale; nothing is written to preferences here.
     */
    public static void setSelectedLanguage(Context context, Context baseContext, String language) {

        setApplicationLocale(context, language);

    }

    public static String getSelectedLanguage(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String lang = sharedPref.getString("language", "en");

        // Any stored value other than "hi", ignoring case, maps to "en"; for example "HI" gives
        // "hi" and "fr" gives "en".
        if (lang.equalsIgnoreCase("hi")) {
            return "hi";
        } else {
            return "en";
        }
    }

    public static void setApplicationLocale(Context context, String language) {

        Locale locale = new Locale(language);

        Locale.setDefault(locale);

        Configuration config = context.getResources().getConfiguration();

        config.setLocale(locale);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        context.getResources().updateConfiguration(config, dm);

    }

    public static boolean changeLang(Context context, String language) {

        Configuration configuration = context.getResources().getConfiguration();

        LocaleList currentLocale = configuration.getLocales();

        Locale locale = currentLocale.get(0);

        boolean isChange = false;

        // Returns false without touching anything when language is empty or already matches the
        // first configured locale; for example, current "hi" with "hi" gives false, while "en"
        // switches and gives true.
        if (language.equals("") || (locale.getLanguage().equals(language))) return isChange;

        Locale newLocale = new Locale(language);

        Locale.setDefault(newLocale);

        configuration.setLocale(newLocale);

        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());

        isChange = true;

        return isChange;
    }

}
