/*
 * Checks which screen each user type's capture and camera activities start when they close. For
 * the PRD and VBDO types, it also checks that the saved attendance reaches the reports and the
 * server sync. Before every test, camera permission is granted and face() is set on
 * ProcessCameraProvider. captured stores a face by running a capture screen until it closes. The
 * camera screens are then started with the extras their callers send, and next reads and consumes
 * the next started intent. PrdTestData, SchoolTestSupport and NewUserJourneyTest set up the
 * signed-in user, and StubServer lists what was posted to the server.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.face;
import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.Abhyuyday.AttendanceDashboardAbhudayActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.NagarNigamJhansi.NagarNigamFaceCaptureActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AttendanceReportActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DataSyncDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DaywiseReportActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.TakingAllMasterDataActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.TeacherStaffFaceCaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.RatiDevi.TeacherTakeAttendanceRatiDeviActivity;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.Updesco.View.AdminPersonsUpdescoActivity;
import com.zennelio.samajkalyanup.Updesco.View.AttendanceDashBoardUpdescoActivity;
import com.zennelio.samajkalyanup.VBDO.DataSyncDashboardVBDOActivity;
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity;
import com.zennelio.samajkalyanup.VBDO.VBDOMonthwiseReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/** Each user type's face screens return to that type's own screens. */
@RunWith(RobolectricTestRunner.class)
public class TypeFaceScreensTest {
    /**
     * Shared by the helpers and the tests. Robolectric gives each test its own application, so
     * stored rows do not carry between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void camera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Set before every test, so any capture or camera screen started in the test analyses this
        // picture. Tests that want more frames call setImage again.
        ProcessCameraProvider.setImage(face());
    }

    /** A capture started with these extras, once it has stored the face and closed. */
    private Activity captured(Class<? extends Activity> screen, Intent extras) throws Exception {
        // The given extras are copied onto an intent aimed at the screen. Callers can therefore
        // pass a bare Intent, or one taken from another screen's started activity.
        Activity capture = Robolectric.buildActivity(screen, new Intent(app, screen).putExtras(extras)).setup().get();
        waitFor(capture::isFinishing);
        return capture;
    }

    /** The PRD face camera as MapRadiusActivity starts it for the user's own attendance, with no panchayat chosen. */
    private Activity prdCamera() {
        // SelectedPanchayatID is empty, and the coordinates go in as strings, unlike the doubles
        // the SIRD camera is given.
        Intent intent = new Intent(app, CameraNewPRDActivity.class).putExtra("AttendanceType", "M").putExtra("SelectedPanchayatID", "")
                .putExtra("currentLat", "26.85").putExtra("currentLong", "80.95");
        return Robolectric.buildActivity(CameraNewPRDActivity.class, intent).setup().get();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the start
        // after it, or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The logged-in school-database user (Rati Devi, Nagar Nigam, Abhyuday) and one staff member without a face. */
    private void schoolUser() {
        // Uses the common DataSources database, not the SIRD one.
        DataSources db = new DataSources(app);
        db.open();
        Trainee user = new Trainee();
        user.setTraineeID("T1");
        user.setTaineeName("Sita");
        user.setDistrictID("9");
        db.insertTraineePersonDetails(user);
        TraineeDetails staff = new TraineeDetails();
        staff.setTraineeID("41");
        staff.setTaineeName("Rani");
        // Both flags are "0". The staff test later finds this member through
        // gettbl_teacherDetailsAbsent("0").
        staff.setMorningAttendance("0");
        staff.setIsProfileCreated("0");
        db.insert_tbl_teacherDetails(staff);
        db.close();
    }

    @Test
    public void prdAttendanceIsAtTheUsersPanchayatAndReturnsToThePrdDashboard() throws Exception {
        PrdTestData.user(7);
        // The face is captured first, with no extras, and only then is the camera started for the
        // same signed-in user.
        captured(CapturePRDActivity.class, new Intent());
        Activity camera = prdCamera();
        // The camera reports its result in a dialog. Clicking that dialog's confirm_button is what
        // leads to DashBoardPRDActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(DashBoardPRDActivity.class.getName(), next(camera));
        // What the day-wise report lists: the user's attendance at the user's panchayat.
        assertEquals(1, PrdTestData.db().getPSAttendanceDetailOnlyMonthList("11", "", "7").size());
    }

    @Test
    public void onePunchInStoresOneRowThoughMoreFramesSeeTheFace() throws Exception {
        PrdTestData.user(7);
        captured(CapturePRDActivity.class, new Intent());
        // The camera is kept running while two more copies of the face are set, so its analyser
        // gets several frames that show the face.
        prdCamera();
        ProcessCameraProvider.setImage(face());
        ProcessCameraProvider.setImage(face());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // After the dialog appears, another second passes so any later frame has time to save a
        // row before the count is checked.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The count is still one, so a later frame that matches again does not save a second
        // punch-in.
        assertEquals(1, PrdTestData.db().getPSAttendanceDetailOnlyMonthList("11", "", "7").size());
    }

    @Test
    public void prdAssistantsSyncedFaceAndAttendanceComeBackVerifiedInTheDayWiseReport() throws Exception {
        stubserver.NewUserJourneyTest.signIn("9000000006", "1234");
        captured(CapturePRDActivity.class, new Intent());
        DataSyncDashboardActivity sync = Robolectric.setupActivity(DataSyncDashboardActivity.class);
        // Profile sync starts first. The wait ends once exactly one SaveProfile post has reached
        // StubServer.
        sync.findViewById(R.id.ll_ProfileSyncData).performClick();
        waitFor(() -> StubServer.posted("Attendance?mode=SaveProfile").size() == 1);
        // The dialog showing now belongs to the sync. Keeping it lets the next wait tell the
        // camera's result dialog apart from it.
        Dialog saving = ShadowDialog.getLatestDialog();
        prdCamera();
        waitFor(() -> ShadowDialog.getLatestDialog() != saving);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Attendance sync opens a dialog whose btn_sync sends the saved attendance. The wait ends
        // at one SaveAttendance post.
        sync.findViewById(R.id.ll_AttendanceDataSync).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sync).performClick();
        waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
        // The master data refresh puts the server's face (verified) and attendance in place of the local ones.
        Robolectric.setupActivity(TakingAllMasterDataActivity.class);
        // The refresh runs off the main thread. The report is opened only once the profile master
        // holds a row for post 7.
        waitFor(() -> !PrdTestData.db().getListOf_tbl_ProfilePhotoDataMaster_PostID("7").isEmpty());
        DaywiseReportActivity report = Robolectric.setupActivity(DaywiseReportActivity.class);
        // The day-wise list holds a single attendance item.
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.RV_forAttendanceList)).getAdapter().getItemCount());
        // The dashboard's month-wise report of this month marks today's morning present.
        DashBoardPRDActivity dashboard = Robolectric.setupActivity(DashBoardPRDActivity.class);
        dashboard.findViewById(R.id.cv_AttendanceReport).performClick();
        // The report screen is built from the intent the dashboard's click started, so it gets the
        // dashboard's extras.
        Activity reports = Robolectric.buildActivity(AttendanceReportActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        reports.findViewById(R.id.cv_MonthWiseReport).performClick();
        // The helper is given the month-wise report's intent and the names of the views to read
        // from the first row. date%sM is a name pattern rather than a literal id.
        assertEquals(Arrays.asList("Panchayat Assistant", "P"), PrdTestData.firstRowOfThisMonth(shadowOf(reports).getNextStartedActivity(), "tv_reportTeacherName", "date%sM"));
    }

    @Test
    public void updescoReturnsToItsPersonsListAndAttendanceDashboard() throws Exception {
        PrdTestData.user(7);
        // Storing the face of person 21 with Create in forUpdateFace returns to
        // AdminPersonsUpdescoActivity.
        Activity capture = captured(CaptureUpdescoActivity.class, new Intent().putExtra("mPerticularPersonId", "21")
                .putExtra("mPersonName", "Ram").putExtra("forUpdateFace", "Create"));
        assertEquals(AdminPersonsUpdescoActivity.class.getName(), next(capture));

        Activity camera = Robolectric.buildActivity(CameraNewUpdescoActivity.class, new Intent(app, CameraNewUpdescoActivity.class)
                .putExtra("AttendanceType", "M").putExtra("forStaff", "Individual")).setup().get();
        // Backing out of the camera before any match goes to AttendanceDashBoardUpdescoActivity.
        camera.onBackPressed();
        assertEquals(AttendanceDashBoardUpdescoActivity.class.getName(), next(camera));
    }

    @Test
    public void vbdoFromTheStartPunchesInAndOutAndTheDataSyncSendsTheFaceAndBothMarks() throws Exception {
        Activity dashboard = stubserver.NewUserJourneyTest.signIn("9000000009", "1234");
        // This account signs in straight to VBDODashboardActivity.
        assertEquals(VBDODashboardActivity.class, dashboard.getClass());
        dashboard.findViewById(R.id.ll_ForFaceCapture).performClick();
        // The capture intent is the one the dashboard started, so the capture gets the same extras
        // the dashboard sends.
        Intent toCapture = SchoolTestSupport.nextScreen(dashboard);
        captured(CaptureVBDOActivity.class, toCapture);
        // There are two rounds. After the first punch-in, the dashboard's next attendance intent
        // must switch from M to E.
        for (String type : new String[]{"M", "E"}) {
            // A fresh dashboard each round, so it reads the stored attendance anew before deciding
            // the type.
            VBDODashboardActivity d = Robolectric.setupActivity(VBDODashboardActivity.class);
            d.findViewById(R.id.ll_ForGoToAttendance).performClick();
            Intent toCamera = SchoolTestSupport.nextScreen(d);
            assertEquals(type, toCamera.getStringExtra("AttendanceType"));
            // This is the latest dialog before the camera starts. Only a newer dialog that has a
            // confirm_button ends the wait, so a dialog without that button is passed over.
            Dialog before = ShadowDialog.getLatestDialog();
            Robolectric.buildActivity(CameraNewVBDOActivity.class, toCamera).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        }
        DataSyncDashboardVBDOActivity sync = Robolectric.setupActivity(DataSyncDashboardVBDOActivity.class);
        sync.findViewById(R.id.ll_ProfileSyncData).performClick();
        sync.findViewById(R.id.ll_AttendanceDataSync).performClick();
        // Both syncs are started before waiting. The wait needs exactly one profile post and at
        // least two attendance posts.
        waitFor(() -> StubServer.posted("Attendance?mode=SaveProfile").size() == 1 && StubServer.posted("Attendance?mode=SaveAttendance").size() >= 2);
        // The month-wise report of this month lists today as present, in and out.
        assertEquals(Arrays.asList("Block Officer", "1", "P", "P"), PrdTestData.firstRowOfThisMonth(new Intent(app, VBDOMonthwiseReportActivity.class),
                "tv_reportTeacherName", "tv_totalPresentDays", "date%sM", "date%sE"));
    }

    @Test
    public void vbdoCaptureReturnsToTheVbdoDashboard() throws Exception {
        PrdTestData.user(11);
        // The person id goes in here as an int, not a string, and forUpdateFace is empty.
        Activity capture = captured(CaptureVBDOActivity.class, new Intent().putExtra("mPerticularPersonId", 11).putExtra("forUpdateFace", ""));
        assertEquals(VBDODashboardActivity.class.getName(), next(capture));
    }

    @Test
    public void ratiDeviStaffFaceListsTheStaffForAttendanceAndReturnsToRatiDeviScreens() throws Exception {
        schoolUser();
        Activity capture = captured(CaptureRatiDeviActivity.class, new Intent().putExtra("Forwhat", "TeacherFaceCapture")
                .putExtra("Name", "Rani").putExtra("TeacherID", "41"));
        assertEquals(TeacherStaffFaceCaptureRatiDeviActivity.class.getName(), next(capture));
        DataSources db = new DataSources(app);
        db.open();
        // After the capture, staff 41 is the first row gettbl_teacherDetailsAbsent("0") returns.
        assertEquals("41", db.gettbl_teacherDetailsAbsent("0").get(0).getTraineeID());
        db.close();

        ActivityController<CameraNewRatiDeviActivity> camera = Robolectric.buildActivity(CameraNewRatiDeviActivity.class,
                new Intent(app, CameraNewRatiDeviActivity.class).putExtra("TeacherAttendance", "TeacherAttendance")
                        .putExtra("forwhatt", "TeacherAttendance").putExtra("Type", "M").putExtra("TeacherIdSelf", "41")).setup();
        // Backing out of the camera starts TeacherTakeAttendanceRatiDeviActivity, and next
        // consumes that start.
        camera.get().onBackPressed();
        assertEquals(TeacherTakeAttendanceRatiDeviActivity.class.getName(), next(camera.get()));
        // Pausing afterwards starts nothing more, so the back navigation stays the only start.
        camera.pause();
        assertNull(shadowOf(camera.get()).getNextStartedActivity());
    }

    @Test
    public void nagarNigamStaffFaceReturnsToItsStaffList() throws Exception {
        schoolUser();
        Activity capture = captured(CaptureNagarNigamJhansiActivity.class, new Intent().putExtra("Forwhat", "TeacherFaceCapture")
                .putExtra("Name", "Rani").putExtra("TeacherID", "41"));
        assertEquals(NagarNigamFaceCaptureActivity.class.getName(), next(capture));

        Activity camera = Robolectric.buildActivity(CameraNewNagarNigamJhansiActivity.class, new Intent(app, CameraNewNagarNigamJhansiActivity.class)
                .putExtra("TeacherAttendance", "TeacherAttendance").putExtra("forwhatt", "TeacherAttendance").putExtra("Type", "M")).setup().get();
        // Backing out of the camera goes to NagarNigamAttendanceActivity, whereas a finished
        // capture goes to NagarNigamFaceCaptureActivity.
        camera.onBackPressed();
        assertEquals(com.zennelio.samajkalyanup.NagarNigamJhansi.NagarNigamAttendanceActivity.class.getName(), next(camera));
    }

    @Test
    public void abhyudayReturnsToItsAttendanceDashboardAndStaysOnPause() throws Exception {
        schoolUser();
        Activity capture = captured(CaptureAbhudayActivity.class, new Intent().putExtra("Forwhat", "TrainerDashboard")
                .putExtra("Name", "Sita").putExtra("TeacherID", "T1"));
        assertEquals(AttendanceDashboardAbhudayActivity.class.getName(), next(capture));

        ActivityController<CameraNewAbhudayActivity> camera = Robolectric.buildActivity(CameraNewAbhudayActivity.class,
                new Intent(app, CameraNewAbhudayActivity.class).putExtra("TeacherAttendance", "Self").putExtra("forwhatt", "Self")
                        .putExtra("Type", "M")).setup();
        // Backing out of the self-attendance camera goes to the same dashboard the capture
        // returned to.
        camera.get().onBackPressed();
        assertEquals(AttendanceDashboardAbhudayActivity.class.getName(), next(camera.get()));
        // The pause after going back starts no further screen.
        camera.pause();
        assertNull(shadowOf(camera.get()).getNextStartedActivity());
    }
}
