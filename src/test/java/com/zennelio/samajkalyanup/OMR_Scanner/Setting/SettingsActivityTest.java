/*
 * Stores a settings row, opens the settings screen, and checks that the stored values select its
 * controls and set the static SettingUtils fields. It then clicks two controls and checks that
 * both the stored row and the statics change. SettingUtils fields are static and outlive the test,
 * so the last lines put back the values later tests expect.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.Switch;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.Setting.SettingUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void restoresStoredSettingsAndSavesChanges() {
        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        Modalforappupdateandappsetting stored = new Modalforappupdateandappsetting();
        stored.setFlashlight("true");
        stored.setOmrFilledcovered("100");
        stored.setDrawcircleonsheet("false");
        stored.setFps("25");
        // The row is stored before the activity is built, so the screen reads it during setup.
        ds.insertsettingdetail(stored);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(10, SettingUtils.FrameRate);
        // A stored coverage of "100" selects the Per_filled3 radio button.
        assertTrue(((RadioButton) activity.findViewById(R.id.Per_filled3)).isChecked());

        // Per_filled1 maps to 90 percent coverage; clicking the switch toggles the flashlight from
        // the stored "true" to off.
        activity.findViewById(R.id.Per_filled1).performClick();
        activity.findViewById(R.id.flashlight).performClick();
        assertFalse(((Switch) activity.findViewById(R.id.flashlight)).isChecked());
        // The row is read straight after the clicks with no waiting, so each click writes to the
        // database at once.
        Modalforappupdateandappsetting saved = ds.tbl_app_setting();
        assertEquals("90", saved.getOmrFilledcovered());
        assertEquals("false", saved.getFlashlight());
        assertEquals(90, SettingUtils.COVERED_CIRCLEAREA);
        ds.close();
        // Static values persist across tests in the same JVM, so they are reset here to the values
        // the other tests expect.
        SettingUtils.COVERED_CIRCLEAREA = 95;
        SettingUtils.FLASHLIGHT = true;
    }
}
