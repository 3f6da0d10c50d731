/*
 * Maps the caller's "Forwhat" value to the Abhyuday screen that a finished capture opens.
 * CaptureActivity does all of the capturing and saving, and its goBack calls this override.
 */
package com.zennelio.samajkalyanup.LivnessWork;

/** Abhyuday face profile capture: returns to Abhyuday's list and dashboards. */
public class CaptureAbhudayActivity extends CaptureActivity {

    @Override
    protected String backTo(String forWhat, String forWhatt) {
        // Any other value, null included, keeps the dashboard; "forwhatt" is never checked here.
        String target = "com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity";
        if ("StudentFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.Abhyuyday.TraineeStudentsMainAbhudayActivity";
        else if ("TrainerDashboard".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.Abhyuyday.AttendanceDashboardAbhudayActivity";
        return target;
    }
}
