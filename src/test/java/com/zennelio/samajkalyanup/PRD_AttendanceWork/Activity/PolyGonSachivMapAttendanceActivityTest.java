package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Sachiv's boundary attendance for a selected panchayat, checked against the block's boundary table. */
@RunWith(RobolectricTestRunner.class)
public class PolyGonSachivMapAttendanceActivityTest {
    @Test
    public void fixInsideBlockBoundaryGoesToFaceCapture() {
        PrdTestData.user(10);
        PrdTestData.panchayatPolygon("Block");
        PrdTestData.grantLocation();
        Intent intent = new Intent().putExtra("SelectedPanchayatID", "7").putExtra("AttendanceReceivedFrom", "Block");
        PolyGonSachivMapAttendanceActivity activity = Robolectric.buildActivity(PolyGonSachivMapAttendanceActivity.class, intent).setup().get();
        PrdTestData.gps(26.8465, 80.9465, 8f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraNewPRDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Block", next.getStringExtra("AttendanceReceivedFrom"));
    }
}
