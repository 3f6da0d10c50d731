package com.zennelio.samajkalyanup;

import android.provider.Settings;

import com.zennelio.samajkalyanup.truetime.App;

/**
 * The app as a test finds it at a screen past the splash: the phone keeps automatic time, and
 * the one restart at the splash that App makes after its first check is already behind it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME, 1);
        super.onCreate();
        valuee = true;
    }
}
