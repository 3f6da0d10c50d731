/*
 * Gives Nagar Nigam Jhansi's targets to CaptureActivity's goBack. Capture and saving, including
 * the "forwhatt" hostel flag, are inherited unchanged.
 */
package com.zennelio.samajkalyanup.LivnessWork;

/** Nagar Nigam Jhansi face profile capture: returns to Nagar Nigam's list and dashboards. */
public class CaptureNagarNigamJhansiActivity extends CaptureActivity {

    @Override
    protected String backTo(String forWhat, String forWhatt) {
        // Only two "Forwhat" values are mapped; any other value, or null, returns to the
        // dashboard.
        String target = "com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity";
        if ("TeacherFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.NagarNigamJhansi.NagarNigamFaceCaptureActivity";
        else if ("TrainerDashboard".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.NagarNigamJhansi.AttendanceDashboardNagarNigamJhansiActivity";
        return target;
    }
}
