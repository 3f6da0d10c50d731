package com.zennelio.samajkalyanup.truetime;

import android.content.Context;

public class Utils {
    /** The app's folder for meal photos and videos (created when missing). */
    public static String getRootDirPathForMeal(Context context) {
        return context.getExternalFilesDir("Meal").getAbsolutePath();
    }
}
