package com.zennelio.samajkalyanup.LivnessWork;

import com.zennelio.samajkalyanup.Updesco.View.AttendanceDashBoardUpdescoActivity;

/** Updesco face attendance: returns to Updesco's attendance dashboard. */
public class CameraNewUpdescoActivity extends CameraNewVBDOActivity {

    @Override
    protected Class<?> backTo() {
        return AttendanceDashBoardUpdescoActivity.class;
    }
}
