package com.zennelio.samajkalyanup.truetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The checks App makes on every screen that comes to the front: automatic time and developer options. */
@RunWith(RobolectricTestRunner.class)
public class AppChecksTest {

    /** With the time set by hand, a screen that comes back to the front still shows one alert, not two. */
    @Test
    public void manualTimeShowsOneAlertAcrossResumes() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** With developer options on, a screen recreated (as on rotation) is warned again, and the old warning goes. */
    @Test
    public void developerOptionsWarnTheRecreatedScreen() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(first.isShowing());
    }
}
