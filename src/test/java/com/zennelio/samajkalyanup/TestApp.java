package com.zennelio.samajkalyanup;

import android.provider.Settings;

import com.zennelio.samajkalyanup.truetime.App;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as a test finds it at a screen past the splash, installed (InstalledApp): the phone keeps automatic time, and
 * the one restart at the splash that App makes after its first check is already behind it. After
 * each test, the answers still on their way to it arrive (SchoolTestSupport.settle).
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME, 1);
        InstalledApp.install(this);
        super.onCreate();
        splashRestartDone = true;
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            SchoolTestSupport.settle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
