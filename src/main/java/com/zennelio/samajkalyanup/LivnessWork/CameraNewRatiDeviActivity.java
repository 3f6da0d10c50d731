/*
 * Chooses the Rati Devi screen a face-attendance session returns to, from the forwhatt value,
 * mapping each of four known values to its own screen.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import com.zennelio.samajkalyanup.RatiDevi.AttendanceDashboardRatiDeviActivity;
import com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity;
import com.zennelio.samajkalyanup.RatiDevi.PrincipalStudentTakeAttendanceRatiDeviActivity;
import com.zennelio.samajkalyanup.RatiDevi.TeacherTakeAttendanceRatiDeviActivity;
import com.zennelio.samajkalyanup.RatiDevi.TraineeStudentsTakeAttendanceRatiDeviActivity;

/** Rati Devi face attendance: returns to Rati Devi's screens. */
public class CameraNewRatiDeviActivity extends CameraNewActivity {

    @Override
    protected Class<?> backTo(String forwhatt) {
        // Values compare without letter case, and null or an unknown value, for example "Student",
        // falls through to the Rati Devi dashboard.
        if (forwhatt != null && forwhatt.equalsIgnoreCase("TeacherAttendance")) {
            return TeacherTakeAttendanceRatiDeviActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("Self")) {
            return AttendanceDashboardRatiDeviActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
            return PrincipalStudentTakeAttendanceRatiDeviActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
            return TraineeStudentsTakeAttendanceRatiDeviActivity.class;
        } else {
            return DashboardRatideviActivity.class;
        }
    }
}
