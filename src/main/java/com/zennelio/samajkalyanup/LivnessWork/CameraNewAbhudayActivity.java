/*
 * Chooses the Abhyuday screen a face-attendance session returns to, from the forwhatt value.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import com.zennelio.samajkalyanup.Abhyuyday.AttendanceDashboardAbhudayActivity;
import com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity;
import com.zennelio.samajkalyanup.Abhyuyday.TraineeStudentsTakeAttendanceAbhudayActivity;

/** Abhyuday face attendance: returns to Abhyuday's screens. */
public class CameraNewAbhudayActivity extends CameraNewActivity {

    @Override
    protected Class<?> backTo(String forwhatt) {
        // Matching ignores letter case; null or any value other than "Self" or
        // "StudentTakeAttendance" goes to the Abhyuday dashboard.
        if (forwhatt != null && forwhatt.equalsIgnoreCase("Self")) {
            return AttendanceDashboardAbhudayActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
            return TraineeStudentsTakeAttendanceAbhudayActivity.class;
        } else {
            return DashboardAbhudayActivity.class;
        }
    }
}
