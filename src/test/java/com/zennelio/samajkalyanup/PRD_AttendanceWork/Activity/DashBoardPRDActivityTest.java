package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardPRDActivityTest {
    @Test
    public void weatherCardOpensWeather() {
        PrdTestData.user(7);
        DashBoardPRDActivity activity = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        activity.findViewById(R.id.cv_Weather).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leaveCardOpensTheLeaveScreen() {
        PrdTestData.user(7);
        DashBoardPRDActivity activity = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        activity.findViewById(R.id.cv_Leave).performClick();
        assertEquals(com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveApplicationPRDActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
