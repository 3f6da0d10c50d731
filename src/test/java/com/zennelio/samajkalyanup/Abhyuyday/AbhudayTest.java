/*
 * Robolectric tests that walk the Abhyuday screens: PIN registration, login, master data,
 * dashboard, attendance, trainee list, centre location capture, profile and day-wise report.
 * OthersServer is started before each test and stopped after it. Each test seeds the local
 * database directly through DataSources or through OthersServer helpers, and puts canned replies
 * into answers keyed by request text. It then drives the screen by clicks and checks the next
 * started activity, a toast, a dialog or stored rows. Where the screen loads data in the
 * background, a test waits with OthersServer.until before clicking or asserting.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.answers;
import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.next;
import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewAbhudayActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureAbhudayActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer;
import com.zennelio.samajkalyanup.NagarNigamJhansi.NagarNigamJhansiTest;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AbhudayTest {
    /**
     * The application context shared by the database helpers, OthersServer and the intents built
     * here.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Runs before every test; proxies then calls stop after the test, and JUnit runs that even
        // when the test fails.
        OthersServer.start(c);
    }

    @After
    public void proxies() {
        OthersServer.stop();
    }

    /**
     * Gives the class name an explicit intent targets, so assertions compare plain strings. An
     * intent with no component would throw here.
     */
    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Inserts one trainee row with the given id and name.
     */
    private void student(String id, String name, boolean profiled) {
        TraineeDetails d = new TraineeDetails();
        d.setTraineeID(id);
        d.setTaineeName(name);
        DataSources ds = new DataSources(c);
        // The database is opened only for this insert and closed straight after.
        ds.open();
        ds.insert_tbl_StudentDetails(d);
        ds.close();
        // A profiled student is also passed to OthersServer.staff with "0" appended to its id, so
        // "42" becomes "420".
        if (profiled) OthersServer.staff(c, id + "0", name, true);
    }

    /** The PIN screen checks the PIN and, once registered, opens login with the mobile and PIN. */
    @Test
    public void pinRegistrationOpensLogin() {
        // The Register reply echoes the mobile and the PIN that the login screen is expected to
        // receive.
        answers.put("Register", "{\"ResultString\":\"Success\",\"User_Mobile\":\"9876543210\",\"Pin\":\"1234\"}");
        OTP o = new OTP();
        o.setUser_Mobile("9876543210");
        o.setPerson_ServerId("21");
        o.setDesignation_ServerId("3");
        OTPVerifcation_GenerateUsernamePasswordAbhudayActivity a = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.class,
                new Intent(c, OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.class).putExtra("OtpObject", o)).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText("12");
        // The first click uses a two-digit PIN with no confirmation, and the check after it
        // expects no request to have reached the server.
        a.findViewById(R.id.btn_Register).performClick();
        assertTrue(requests.isEmpty());
        ((EditText) a.findViewById(R.id.et_Pin)).setText("1234");
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("1234");
        // Now the PIN and its confirmation match, so registration goes through and login opens.
        a.findViewById(R.id.btn_Register).performClick();
        assertEquals(LoginAbhudayActivity.class.getName(), started(next(a)));
    }

    /** Login stores the user as an Abhuday user and opens master data. */
    @Test
    public void loginStoresAbhudayUser() {
        // The login reply is what gets stored as the user.
        answers.put("Login?mode=LogIn", "{\"TraineeID\":\"21\",\"TaineeName\":\"Sita\",\"MobileNo\":\"9876543210\",\"Office_ID\":\"7\"}");
        OTP o = new OTP();
        o.setUser_Mobile("9876543210");
        LoginAbhudayActivity a = Robolectric.buildActivity(LoginAbhudayActivity.class, new Intent(c, LoginAbhudayActivity.class)
                .putExtra("OtpObject", o).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234")).setup().get();
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        assertEquals(MasterDataAbhudayActivity.class.getName(), started(next(a)));
        DataSources ds = new DataSources(c);
        ds.open();
        // The stored trainee carries Abhuday "1", the mark that tells this user apart from other
        // kinds of user.
        assertEquals("1", ds.getTraineeDetails().getAbhuday());
        ds.close();
    }

    /** Master data with a verified location leads to the dashboard. */
    @Test
    public void masterDataThenDashboard() {
        // Seeds a stored user; the master data screen reads it when it starts.
        OthersServer.trainee(c, false);
        // The person-data call gets an empty object, so only the location reply carries data in
        // this test.
        answers.put("mode=GetPersonData", "{}");
        answers.put("GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"1\"}");
        MasterDataAbhudayActivity a = Robolectric.setupActivity(MasterDataAbhudayActivity.class);
        DataSources ds = new DataSources(c);
        ds.open();
        // The location is fetched in the background, so the test waits until the row built from
        // the GetLocationInfo reply has its school id before pressing next.
        OthersServer.until(() -> ds.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID() != null);
        ds.close();
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(DashboardAbhudayActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Dashboard: with a verified location, self attendance and the trainee list open. */
    @Test
    public void dashboardOpensAttendanceAndTrainees() {
        OthersServer.trainee(c, false);
        // Seeds the centre location at latitude 25.45, longitude 78.57. The self attendance test
        // later compares GPS fixes against this point.
        OthersServer.location(c, "1", 25.45, 78.57);
        DashboardAbhudayActivity a = Robolectric.setupActivity(DashboardAbhudayActivity.class);
        // Both cards are clicked on the same activity, and each assertion reads the next activity
        // started after it.
        a.findViewById(R.id.ll_attendenceTrainer).performClick();
        assertEquals(AttendanceDashboardAbhudayActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.ll_ForTeacherStaffList).performClick();
        assertEquals(TraineeStudentsMainAbhudayActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** The home button opens the drawer with the pending sync count in its header. */
    @Test
    public void homeButtonShowsPendingCount() {
        OthersServer.trainee(c, false);
        OthersServer.location(c, "1", 25.45, 78.57);
        DashboardAbhudayActivity a = Robolectric.setupActivity(DashboardAbhudayActivity.class);
        // A RoboMenuItem with the home id stands in for tapping the action bar's home button.
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        TextView pending = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_AttenenceData);
        // Nothing was queued for sync, so the header reads the label, then " :  ( 0 )" with two
        // spaces after the colon.
        assertEquals(a.getString(R.string.pending_sync_attendance_data) + " :  ( 0 )", pending.getText().toString());
    }

    /** Attendance with no centre location, stored or on the server, or a rejected one, opens Abhyuday's own location capture. */
    @Test
    public void attendanceWithoutCentreLocationOpensItsCapture() {
        OthersServer.trainee(c, false);
        // An empty location reply, with nothing stored, leads straight to the location capture
        // screen.
        answers.put("GetLocationInfo", "{}");
        DashboardAbhudayActivity a = Robolectric.setupActivity(DashboardAbhudayActivity.class);
        a.findViewById(R.id.ll_attendenceTrainer).performClick();
        assertEquals(MapsAbhudayActivity.class.getName(), started(next(a)));
        // Location_IsVerified "2" first brings up a dialog. Only its positive button leads to the
        // capture screen.
        answers.put("GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"2\"}");
        a = Robolectric.setupActivity(DashboardAbhudayActivity.class);
        a.findViewById(R.id.ll_attendenceTrainer).performClick();
        // The dialog appears only after the background reply, so the test waits for it before
        // clicking.
        OthersServer.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MapsAbhudayActivity.class.getName(), started(next(a)));
    }

    /** An update reply that comes after the user left the dashboard shows no prompt. */
    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        OthersServer.trainee(c, false);
        OthersServer.location(c, "1", 25.45, 78.57);
        SchoolTestSupport.start(c);
        // updatePromptAfterLeaving reports whether an update prompt appeared after the dashboard
        // was left through leaveConfirmed; none may appear.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardAbhudayActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** The sync menu posts the profile it builds for the user once, though another person's profile waits unsynced too. */
    @Test
    public void syncMenuPostsTheUsersProfileOnce() throws InterruptedException {
        OthersServer.trainee(c, false);
        // Shares its check with the Nagar Nigam test, run here against the Abhyuday dashboard.
        NagarNigamJhansiTest.usersProfileSyncedOnce(c, DashboardAbhudayActivity.class);
    }

    /** Resumed again while online, the dashboard keeps one background sync receiver, released when it closes. */
    @Test
    public void dashboardResumedAgainKeepsOneSyncReceiverAndReleasesItWhenClosed() {
        OthersServer.trainee(c, false);
        OthersServer.location(c, "1", 25.45, 78.57);
        // The shared receiver check is run on this dashboard, with a user and location seeded
        // first.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardAbhudayActivity.class));
    }

    /** Back on the dashboard with no user stored (so no head flag) asks to exit and leaves. */
    @Test
    public void backWithoutUserLeaves() {
        // No user is seeded at all, so the dashboard starts without any stored profile.
        DashboardAbhudayActivity a = Robolectric.setupActivity(DashboardAbhudayActivity.class);
        SchoolTestSupport.leaveConfirmed(a);
        // After the exit is confirmed, the activity must be finishing.
        assertTrue(a.isFinishing());
    }

    /** Face capture of the user from the attendance dashboard, while no profile exists. */
    @Test
    public void profileCreationOpensFaceCapture() {
        OthersServer.trainee(c, false);
        AttendanceDashboardAbhudayActivity a = Robolectric.setupActivity(AttendanceDashboardAbhudayActivity.class);
        a.findViewById(R.id.cv_ProfileCreation).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureAbhudayActivity.class.getName(), started(i));
        // Forwhat tells the capture screen it was started from the trainer dashboard.
        assertEquals("TrainerDashboard", i.getStringExtra("Forwhat"));
    }

    /** Trainee list: fetched from the server when none are stored, then searchable by name. */
    @Test
    public void traineeListFetchedAndSearchable() {
        OthersServer.trainee(c, false);
        // The server sends two trainees, and nothing for them is stored locally beforehand.
        answers.put("mode=GetTrainee", "[{\"TraineeID\":\"41\",\"TaineeName\":\"Gita\"},{\"TraineeID\":\"42\",\"TaineeName\":\"Mohan\"}]");
        TraineeStudentsMainAbhudayActivity a = Robolectric.setupActivity(TraineeStudentsMainAbhudayActivity.class);
        // The list is filled in the background, so the test waits until the RecyclerView has an
        // adapter.
        OthersServer.until(() -> ((RecyclerView) a.findViewById(R.id.RV_forTraineeStudentsList)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.RV_forTraineeStudentsList)).getAdapter().getItemCount());
        ((SearchView) a.findViewById(R.id.sv_data)).setQuery("moh", false);
        RecyclerView rv = a.findViewById(R.id.RV_forTraineeStudentsList);
        assertEquals(1, rv.getAdapter().getItemCount());
        // A trainee's face capture is Abhyuday's own, which returns to this list.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.getChildAt(0).findViewById(R.id.facecapture).performClick();
        assertEquals(CaptureAbhudayActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Trainee attendance opens the face camera for the session of the day, once faces exist. */
    @Test
    public void traineeAttendanceOpensCamera() {
        OthersServer.trainee(c, false);
        // This trainee has no profile, so taking attendance has no faces to compare against.
        student("41", "Gita", false);
        TraineeStudentsTakeAttendanceAbhudayActivity a = Robolectric.setupActivity(TraineeStudentsTakeAttendanceAbhudayActivity.class);
        a.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
        // No camera opens; a dialog is shown instead and dismissed before the second try.
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        // A profiled trainee is added, and a new activity is built so it reads the database again.
        student("42", "Mohan", true);
        a = Robolectric.setupActivity(TraineeStudentsTakeAttendanceAbhudayActivity.class);
        a.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraNewAbhudayActivity.class.getName(), started(cam));
        // The Type extra is "M" before noon and "E" from noon on: at 11:59 it is M, at 12:00 it is
        // E.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "M" : "E", cam.getStringExtra("Type"));
    }

    /** Profile shows the stored user's name. */
    @Test
    public void profileShowsStoredUser() {
        OthersServer.trainee(c, false);
        ProfileDetailAbhudayActivity a = Robolectric.setupActivity(ProfileDetailAbhudayActivity.class);
        // The stored name is shown in upper case.
        assertEquals("SITA", ((TextView) a.findViewById(R.id.et_PersonName)).getText().toString());
    }

    /** Self attendance on the map, first opened after the dashboard: refused away from the centre, camera opens near it. */
    @Test
    public void selfAttendanceOnlyNearTheCentre() {
        OthersServer.trainee(c, false);
        OthersServer.location(c, "1", 25.45, 78.57);
        // MapDistance 100 is the allowed distance from the centre. Attendance windows of
        // 00:00:00/23:59:59 keep every hour of the day inside.
        answers.put("Attendance?mode=GetMasterData", "{\"MapDistance\":\"100\",\"MorningTime\":\"x\",\"EveningTime\":\"x\","
                + "\"MorningAttendanceTime\":\"00:00:00/23:59:59\",\"EveningAttendanceTime\":\"00:00:00/23:59:59\"}");
        // The dashboard is opened only so that it fetches and stores this master data.
        Robolectric.setupActivity(DashboardAbhudayActivity.class);
        com.zennelio.samajkalyanup.DataBase.DataSources ds = new com.zennelio.samajkalyanup.DataBase.DataSources(c);
        ds.open();
        // Waits until the stored map distance is "100", so the map screen reads the value from the
        // reply.
        OthersServer.until(() -> "100".equals(ds.getfacemaster().getMapDistance()));
        ds.close();
        MapAttendanceAbhudayActivity a = Robolectric.buildActivity(MapAttendanceAbhudayActivity.class, new Intent(c, MapAttendanceAbhudayActivity.class)
                .putExtra("TeacherAttendance", "Self").putExtra("TeacherId", "21").putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual")).setup().get();
        // 25.47 lies 0.02 degrees north of the centre, about 2.2 km away, well beyond 100.
        OthersServer.gps(25.47, 78.57);
        a.findViewById(R.id.btn_Attendance).performClick();
        // A refusal toast starts with the out-of-school text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.outofschool)));
        // 0.0001 degrees off in each direction is roughly 15 m from the centre, inside the 100
        // limit, so the camera opens.
        OthersServer.gps(25.4501, 78.5701);
        a.findViewById(R.id.btn_Attendance).performClick();
        assertEquals(CameraNewAbhudayActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Centre location capture: nothing is saved before a location fix; the photo button opens the camera. */
    @Test
    public void locationCaptureNeedsAFix() {
        OthersServer.trainee(c, false);
        MapsAbhudayActivity a = Robolectric.setupActivity(MapsAbhudayActivity.class);
        a.findViewById(R.id.btn_SaveLocationData).performClick();
        // Without a location fix, saving only shows this toast.
        assertEquals("School Location Accuracy not found ??", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_click_pic1).performClick();
        assertEquals(CCameraActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Centre location capture: a photo file that cannot be decoded adds no thumbnail and the screen stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void undecodablePhotoAddsNoThumbnail() throws Exception {
        OthersServer.trainee(c, false);
        MapsAbhudayActivity a = Robolectric.setupActivity(MapsAbhudayActivity.class);
        ViewGroup photos = a.findViewById(R.id.ll_forImageContainer);
        // Records how many thumbnails exist before the photo comes back.
        int before = photos.getChildCount();
        a.findViewById(R.id.iv_click_pic1).performClick();
        // createTempFile makes an empty file, which holds no image to decode.
        File photo = File.createTempFile("IMG_", ".jpg");
        // The camera's result is delivered as RESULT_OK with the file path under the extra "File".
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("File", photo.getPath()));
        // The undecodable file adds nothing, so the child count stays the same.
        assertEquals(before, photos.getChildCount());
    }

    /** Day-wise report: without attendance today, the no-data view shows. */
    @Test
    public void daywiseReportWithoutAttendanceShowsNoData() {
        OthersServer.trainee(c, false);
        DaywiseReportAbhudayActivity a = Robolectric.setupActivity(DaywiseReportAbhudayActivity.class);
        // With no attendance stored today, the no-data panel shows and the list panel is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_forDataNotFound).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_forRvList).getVisibility());
    }
}
