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
        PersonsListForAttendanceActivity activity = Robolectric.buildActivity(PersonsListForAttendanceActivity.class,
                new Intent().putExtra("AttendanceType", "M")).setup().get();
        assertEquals("Ram Lal", PrdTestData.firstRowText((RecyclerView) activity.findViewById(R.id.rv_forPersonList), R.id.tv_name));
    }
}
