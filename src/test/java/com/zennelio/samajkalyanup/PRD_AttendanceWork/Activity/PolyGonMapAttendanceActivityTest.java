/*
 * Opens the boundary attendance map for a post 7 user, with a panchayat point, its polygon and
 * location permission in place, and AttendanceType "M". A fix inside the polygon must start face
 * capture with the same type. A fix outside it must show the polygon mismatch text instead.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Attendance by boundary: only a GPS fix inside the panchayat polygon leads on to face capture. */
@RunWith(RobolectricTestRunner.class)
public class PolyGonMapAttendanceActivityTest {
    private PolyGonMapAttendanceActivity activity;

    @Before
    public void open() {
        PrdTestData.user(7);
        PrdTestData.panchayatAt("26.8467", "80.9462");
        PrdTestData.panchayatPolygon();
        PrdTestData.grantLocation();
        Intent intent = new Intent().putExtra("AttendanceType", "M");
        // Built in @Before so each test starts with a fresh activity that has no fix yet.
        activity = Robolectric.buildActivity(PolyGonMapAttendanceActivity.class, intent).setup().get();
    }

    @Test
    public void fixInsideBoundaryGoesToFaceCapture() {
        // A fix inside the polygon with 8 m accuracy should lead straight to face capture.
        PrdTestData.gps(26.8470, 80.9460, 8f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraNewPRDActivity.class.getName(), next.getComponent().getClassName());
        // The attendance type passes through to face capture unchanged.
        assertEquals("M", next.getStringExtra("AttendanceType"));
    }

    @Test
    public void fixOutsideBoundaryIsRefused() {
        PrdTestData.gps(26.8480, 80.9460, 8f);   // about 90 m north of the boundary
        assertEquals(activity.getString(R.string.do_captureAttendance_notmatch_polygon),
                ((TextView) activity.findViewById(R.id.tv_ForMatchSimDistance)).getText().toString());
    }
}
