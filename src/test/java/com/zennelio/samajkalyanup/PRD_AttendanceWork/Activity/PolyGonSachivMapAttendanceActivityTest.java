/*
 * Opens the Sachiv's boundary attendance for panchayat 7, with a polygon stored under "Block" and
 * location permission granted. A fix inside the boundary must start face capture with
 * AttendanceReceivedFrom passed on. When person 21 already has both a morning and an evening row
 * dated today, the same fix must start nothing.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The Sachiv's boundary attendance for a selected panchayat, checked against the block's boundary table. */
@RunWith(RobolectricTestRunner.class)
public class PolyGonSachivMapAttendanceActivityTest {
    @Test
    public void fixInsideBlockBoundaryGoesToFaceCapture() {
        PrdTestData.user(10);
        // The boundary is stored under "Block", the same value passed as AttendanceReceivedFrom.
        PrdTestData.panchayatPolygon("Block");
        PrdTestData.grantLocation();
        Intent intent = new Intent().putExtra("SelectedPanchayatID", "7").putExtra("AttendanceReceivedFrom", "Block");
        PolyGonSachivMapAttendanceActivity activity = Robolectric.buildActivity(PolyGonSachivMapAttendanceActivity.class, intent).setup().get();
        PrdTestData.gps(26.8465, 80.9465, 8f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraNewPRDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Block", next.getStringExtra("AttendanceReceivedFrom"));
    }

    @Test
    public void personWithTodaysPunchInAndOutIsNotSentToFaceCaptureAgain() {
        PrdTestData.user(10);
        PrdTestData.panchayatPolygon("Block");
        PrdTestData.grantLocation();
        // The day is formatted as ddMMyyyy in the India time zone, so the stored date is the day
        // in India whatever the machine's zone.
        SimpleDateFormat today = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        today.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // One morning ("M") and one evening ("E") row for person 21, both dated today.
        for (String type : new String[]{"M", "E"}) {
            tbl_Attendance attendance = new tbl_Attendance();
            attendance.setAttendance_PersonID("21");
            attendance.setAttendance_AttendanceType(type);
            attendance.setAttendance_AddedOn(today.format(new Date()));
            PrdTestData.db().insertSweeperAttendanceDetails(attendance);
        }
        Intent intent = new Intent().putExtra("SelectedPanchayatID", "7").putExtra("AttendanceReceivedFrom", "Block")
                .putExtra("mPerticularPersonId", "21");
        PolyGonSachivMapAttendanceActivity activity = Robolectric.buildActivity(PolyGonSachivMapAttendanceActivity.class, intent).setup().get();
        PrdTestData.gps(26.8465, 80.9465, 8f);
        // Null means no activity was started: a person with both punches today is not sent to face
        // capture.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
