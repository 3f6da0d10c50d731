package com.zennelio.samajkalyanup.utility;

import android.content.Context;

/**
 * Switches the app's locale; the work is LanguageUtils.setApplicationLocale's.
 */
public class LocaleHelper {
    public static void setLocale(Context context, String language) {
        LanguageUtils.setApplicationLocale(context, language);
    }
}
