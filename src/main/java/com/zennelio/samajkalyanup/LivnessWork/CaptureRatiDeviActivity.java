/*
 * Supplies Rati Devi's screens to CaptureActivity's goBack, with the same order of checks as the
 * school mapping. Capture, saving and the hostel profile flag are inherited unchanged.
 */
package com.zennelio.samajkalyanup.LivnessWork;

/** Rati Devi face profile capture: returns to Rati Devi's lists and dashboards. */
public class CaptureRatiDeviActivity extends CaptureActivity {

    @Override
    protected String backTo(String forWhat, String forWhatt) {
        String target = "com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity";
        // "ForHostel" in forwhatt is checked first and wins over any "Forwhat". The four "Forwhat"
        // values are then tried case-insensitively, and anything else, null included, keeps the
        // dashboard.
        if ("ForHostel".equalsIgnoreCase(forWhatt)) target = "com.zennelio.samajkalyanup.RatiDevi.HostelCompanionStudentFaceRatiDeviActivity";
        else if ("StudentFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.RatiDevi.TraineeStudentsMainRatiDeviActivity";
        else if ("StudentFaceCapturePrin".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.RatiDevi.PrincipalStudentFaceCaptureRatiDeviActivity";
        else if ("TeacherFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.RatiDevi.TeacherStaffFaceCaptureRatiDeviActivity";
        else if ("TrainerDashboard".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.RatiDevi.AttendanceDashboardRatiDeviActivity";
        return target;
    }
}
