/*
 * Checks that SettingsActivity saves the liveness level and the mouth-open and eye-close
 * thresholds typed into its fields, and that its static getters read the saved values back from
 * the application context.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void livenessSettingsAreSavedForTheCameraScreens() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.et_livenessLevel)).setText("1");
        ((EditText) settings.findViewById(R.id.et_mouthOpenThreshold)).setText("0.3");
        ((EditText) settings.findViewById(R.id.et_eyeCloseThreshold)).setText("0.6");
        // Saving finishes the activity. The values are then read only through the static getters,
        // not from the views.
        settings.findViewById(R.id.btn_save).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(1, SettingsActivity.getLivenessLevel(app));
        // A delta of 0 means the stored value must give back exactly the float written as 0.3f,
        // with no rounding drift.
        assertEquals(0.3f, SettingsActivity.getMouthopenThreshold(app), 0f);
        assertEquals(0.6f, SettingsActivity.getEyecloseThreshold(app), 0f);
    }
}
