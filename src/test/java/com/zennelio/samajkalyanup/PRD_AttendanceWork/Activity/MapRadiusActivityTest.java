/*
 * Opens the radius attendance map for a post 7 user, with a panchayat point stored and location
 * permission granted. Each test then delivers one GPS fix and reads the status line. A fix about
 * 22 m away must allow capture and be saved to the CurrentLocationMain preferences, a fix about
 * 222 m away must be refused, and a pause and resume must not stop fixes from being handled.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Attendance by radius: the GPS fix must lie within the allowed distance (75 m) of the panchayat building. */
@RunWith(RobolectricTestRunner.class)
public class MapRadiusActivityTest {
    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MapRadiusActivity> controller;
    private MapRadiusActivity activity;

    @Before
    public void open() {
        PrdTestData.user(7);
        PrdTestData.panchayatAt("26.8467", "80.9462");
        // The permission is granted before setup, so the activity starts with location allowed.
        PrdTestData.grantLocation();
        controller = Robolectric.buildActivity(MapRadiusActivity.class).setup();
        activity = controller.get();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.tv_ForMatchSimDistance)).getText().toString();
    }

    @Test
    public void fixWithinRadiusAllowsAttendance() {
        // Only latitude changes, by 0.0002 degrees; at about 111 km per degree that is roughly 22
        // m.
        PrdTestData.gps(26.8469, 80.9462, 10f);   // about 22 m north
        assertEquals(activity.getString(R.string.do_captureAttendance), status());
        // The fix is saved as a string under "latitude" in the CurrentLocationMain preferences.
        assertEquals("26.8469", RuntimeEnvironment.getApplication().getSharedPreferences("CurrentLocationMain", 0).getString("latitude", ""));
    }

    @Test
    public void fixAfterReturningFromSettingsStillCounts() {
        // The pause and resume must leave the activity still receiving fixes.
        controller.pause().resume();   // e.g. back from the location or date settings
        PrdTestData.gps(26.8469, 80.9462, 10f);
        assertEquals(activity.getString(R.string.do_captureAttendance), status());
    }

    @Test
    public void fixOutsideRadiusIsRefused() {
        // A change of 0.002 degrees of latitude is about 222 m, well outside the allowed distance.
        PrdTestData.gps(26.8487, 80.9462, 10f);   // about 222 m north
        assertEquals(activity.getString(R.string.do_captureAttendance_notmatch), status());
    }
}
