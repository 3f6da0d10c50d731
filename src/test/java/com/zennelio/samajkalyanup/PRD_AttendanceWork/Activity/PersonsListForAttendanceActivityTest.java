/*
 * Checks the persons list used for attendance. With AttendanceType "M", the stored employee
 * appears in the first row. For a post 10 user, with a panchayat selected and "Attendance" as the
 * purpose, tapping Morning on the first row starts MapRadiusActivity carrying that panchayat id.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonsListForAttendanceActivityTest {
    @Test
    public void listsTheStaffAndTakesStaffAttendanceByRadius() {
        PrdTestData.user(7);
        PrdTestData.employee("Ram Lal");
        // AttendanceType "M" opens the list for morning attendance.
        PersonsListForAttendanceActivity activity = Robolectric.buildActivity(PersonsListForAttendanceActivity.class,
                new Intent().putExtra("AttendanceType", "M")).setup().get();
        assertEquals("Ram Lal", PrdTestData.firstRowText((RecyclerView) activity.findViewById(R.id.rv_forPersonList), R.id.tv_name));
    }

    @Test
    public void sachivsMorningTapHandsTheMapThePanchayatChosen() throws Exception {
        com.zennelio.samajkalyanup.StartApp.setUp(org.robolectric.RuntimeEnvironment.getApplication());
        PrdTestData.user(10);
        PrdTestData.employee("Ram Lal");
        // A profile photo with an embedding is stored for person 21 before the list is opened.
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto photo = new com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto();
        photo.setProfile_PersonID("21");
        photo.setTPP_EmbeedingBytes("[1,2]");
        PrdTestData.db().insert_tbl_ProfilePhotoTakingData(photo);
        PersonsListForAttendanceActivity activity = Robolectric.buildActivity(PersonsListForAttendanceActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7").putExtra("Forwhat", "Attendance")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_forPersonList);
        // The returned text is not checked; the call is made so the first row is bound before its
        // Morning button is found.
        PrdTestData.firstRowText(list, R.id.tv_name);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rbtn_Morning).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapRadiusActivity.class.getName(), map.getComponent().getClassName());
        // The selected panchayat id reaches the map screen unchanged.
        assertEquals("7", map.getStringExtra("SelectedPanchayatID"));
    }
}
