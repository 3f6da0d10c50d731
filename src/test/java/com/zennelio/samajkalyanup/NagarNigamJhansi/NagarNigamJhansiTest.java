/*
 * Robolectric tests for the Nagar Nigam Jhansi screens, each run against OthersServer, which is
 * started before every test and stopped after it. Tests register canned replies in its answers map
 * under a request key such as "Login?mode=LogIn" and read what the app sent from its requests
 * list. A test first seeds the local database, either through OthersServer.trainee, staff and
 * location or directly through DataSources. It then launches an activity, clicks its views, and
 * checks the started Intent, toasts, dialogs, stored rows or captured requests. Background work is
 * awaited with OthersServer.until or by idling the main looper. The flow covered runs through PIN
 * registration, login, master data, the dashboard, self and staff attendance, office location
 * capture and the reports.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureNagarNigamJhansiActivity;
import android.widget.EditText;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NagarNigamJhansiTest {
    /**
     * The application context is shared by the intents, the DataSources instances and the
     * OthersServer seeding helpers.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Each test registers the replies it needs after this start.
        OthersServer.start(c);
    }

    @After
    public void proxies() {
        OthersServer.stop();
    }

    /**
     * Returns the class name an Intent targets. A null Intent (no activity started) throws here,
     * so that case also fails the assertion.
     */
    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Looks up the SweetAlert confirm button on the latest dialog. If that dialog has no such
     * view, findViewById gives null and the click throws.
     */
    private static void confirmSweetDialog() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /**
     * This OTP object is passed as the "OtpObject" extra. Its server IDs carry a ".0" suffix, and
     * the register test checks that the request sends Person_ServerId "21", without the suffix.
     */
    private static OTP otp() {
        OTP o = new OTP();
        o.setUser_Mobile("9876543210");
        o.setPerson_ServerId("21.0");
        o.setDesignation_ServerId("3.0");
        return o;
    }

    /** PIN screen (reached from the OTP screen) registers the PIN, then opens login with mobile and PIN. */
    @Test
    public void pinRegistrationOpensLogin() {
        // The register reply echoes back the mobile number and the PIN.
        answers.put("Register", "{\"ResultString\":\"Success\",\"User_Mobile\":\"9876543210\",\"Pin\":\"1234\"}");
        Intent start = new Intent(c, OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.class).putExtra("OtpObject", otp());
        OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity a = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.class, start).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText("1234");
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("1243");
        // The first press uses a mismatched confirmation (1234 vs 1243), so it sets an error on
        // the confirm field instead of registering.
        a.findViewById(R.id.btn_Register).performClick();
        assertEquals(a.getString(R.string.Confirm_Pin_Not_Match), ((EditText) a.findViewById(R.id.et_confirmPin)).getError().toString());
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("1234");
        a.findViewById(R.id.btn_Register).performClick();
        // next(a) yields the Intent the screen started after the second press, when the PINs
        // match.
        Intent login = next(a);
        assertEquals(LoginNagarNigamJhansiActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1234", login.getStringExtra("pin"));
        // The first request sent is the registration; "21.0" from otp() must arrive as "21".
        assertTrue(requests.get(0).contains("\"Person_ServerId\":\"21\""));
    }

    /** Login stores the Nagar Nigam user and its staff, then opens master data. */
    @Test
    public void loginStoresUserAndStaff() {
        // The reply carries one staff member named in lower case, "ram". A later assertion expects
        // "RAM", so staff names are stored upper-cased.
        answers.put("Login?mode=LogIn", "{\"TraineeID\":\"21\",\"TaineeName\":\"Sita\",\"MobileNo\":\"9876543210\",\"Office_ID\":\"7\","
                + "\"lstTeacher\":[{\"TraineeID\":\"31\",\"TaineeName\":\"ram\"}]}");
        Intent start = new Intent(c, LoginNagarNigamJhansiActivity.class).putExtra("OtpObject", otp()).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234");
        LoginNagarNigamJhansiActivity a = Robolectric.buildActivity(LoginNagarNigamJhansiActivity.class, start).setup().get();
        EditText pin = a.findViewById(R.id.ed_ExistingUserPassword);
        // A three-digit PIN is refused locally: it gets an error message and no request is sent.
        pin.setText("123");
        a.findViewById(R.id.bt_Login).performClick();
        assertEquals("Enter Valid Pin", pin.getError().toString());
        assertTrue(requests.isEmpty());
        pin.setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        assertEquals(MasterDataNagarNigamJhansiActivity.class.getName(), next(a).getComponent().getClassName());
        // The login request carries the mobile number and the PIN as the un and pwd parameters.
        assertTrue(requests.get(0).contains("un=9876543210&pwd=1234"));
        DataSources ds = new DataSources(c);
        ds.open();
        Trainee t = ds.getTraineeDetails();
        // The stored user is flagged as Nagar Nigam and keeps the PIN entered at login.
        assertEquals("1", t.getIsNagarNigam());
        assertEquals("1234", t.getUser_Pin());
        assertEquals("RAM", ds.gettbl_teacherDetails().get(0).getTaineeName());
        ds.close();
    }

    /** A server answer without a mobile number stores nobody and stays on login. */
    @Test
    public void loginWithoutMobileInAnswerStaysOnLogin() {
        // A stored user is seeded first, so the test can watch the reply without MobileNo leave no
        // trainee ID in storage.
        OthersServer.trainee(c, true);
        answers.put("Login?mode=LogIn", "{\"TraineeID\":\"21\"}");
        LoginNagarNigamJhansiActivity a = Robolectric.setupActivity(LoginNagarNigamJhansiActivity.class);
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        DataSources ds = new DataSources(c);
        ds.open();
        // The lambda reuses the open ds on every poll. It succeeds once no trainee ID is stored;
        // after that, no screen may have been started.
        OthersServer.until(() -> ds.getTraineeDetails().getTraineeID() == null);
        ds.close();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Master data: staff profiles and the verified office location are stored; Next opens the dashboard. */
    @Test
    public void masterDataStoresProfilesThenOpensDashboard() {
        OthersServer.trainee(c, true);
        // One profile photo for staff 31, with its embedding text, and no attendance records.
        answers.put("mode=GetPersonData", "{\"ProfilePhoto\":[{\"Profile_PersonID\":\"31\",\"TPP_EmbeedingBytes\":\"0.1\"}],\"Attendance\":[]}");
        answers.put("GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"1\"}");
        MasterDataNagarNigamJhansiActivity a = Robolectric.setupActivity(MasterDataNagarNigamJhansiActivity.class);
        DataSources ds = new DataSources(c);
        ds.open();
        // Both conditions must hold before Next is pressed: the location is saved and the profile
        // progress reads yes.
        OthersServer.until(() -> ds.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID() != null
                && ((TextView) a.findViewById(R.id.tv_progress_ForProfile)).getText().toString().equals(a.getString(R.string.yes)));
        // The photo in the reply becomes exactly one profile row for person 31.
        assertEquals(1, ds.getListOf_tbl_ProfilePhotoDataMaster("31").size());
        ds.close();
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(DashboardNagarNigamJhansiActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Master data: each attendance photo is stored against its own attendance record. */
    @Test
    public void masterDataLinksEachAttendancePhotoToItsRecord() {
        OthersServer.trainee(c, true);
        // Two attendance records, each with one photo. The test relies on getListOf_tbl_Attendance
        // returning them in the reply's order, person 21 first.
        answers.put("mode=GetPersonData", "{\"ProfilePhoto\":[],\"Attendance\":["
                + "{\"Attendance_PersonID\":\"21\",\"objPhoto\":[{\"AttPhoto_Filenmae\":\"a.jpg\",\"AttPhoto_IsSync\":\"false\"}]},"
                + "{\"Attendance_PersonID\":\"31\",\"objPhoto\":[{\"AttPhoto_Filenmae\":\"b.jpg\",\"AttPhoto_IsSync\":\"false\"}]}]}");
        answers.put("GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"1\"}");
        MasterDataNagarNigamJhansiActivity a = Robolectric.setupActivity(MasterDataNagarNigamJhansiActivity.class);
        OthersServer.until(() -> ((TextView) a.findViewById(R.id.tv_progress_ForAttendance)).getText().toString().equals(a.getString(R.string.yes)));
        DataSources ds = new DataSources(c);
        ds.open();
        java.util.List<tbl_Attendance> rows = ds.getListOf_tbl_Attendance();
        assertEquals(2, rows.size());
        // Each row's CommonId looks up its own photos: a.jpg belongs to the first record and b.jpg
        // to the second, so the photos are not all filed under one ID.
        assertEquals("a.jpg", ds.getListOf_tbl_AttendancePhoto(rows.get(0).getCommonId()).get(0).getAttPhoto_Filenmae());
        assertEquals("b.jpg", ds.getListOf_tbl_AttendancePhoto(rows.get(1).getCommonId()).get(0).getAttPhoto_Filenmae());
        ds.close();
    }

    /** A rejected office location is cleared and the user is sent to capture it again. */
    @Test
    public void rejectedLocationLeadsToLocationCapture() {
        OthersServer.trainee(c, true);
        // An empty person-data reply leaves the profile progress at no.
        answers.put("mode=GetPersonData", "{}");
        // IsVerified "2" is the rejected case that Next must act on.
        answers.put("GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"2\"}");
        MasterDataNagarNigamJhansiActivity a = Robolectric.setupActivity(MasterDataNagarNigamJhansiActivity.class);
        DataSources ds = new DataSources(c);
        ds.open();
        // Waiting until the location is stored ensures there is something for the rejection path
        // to clear.
        OthersServer.until(() -> ds.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID() != null
                && ((TextView) a.findViewById(R.id.tv_progress_ForProfile)).getText().toString().equals(a.getString(R.string.no)));
        // Next shows an AlertDialog. The positive click is followed by idling the main looper so
        // the resulting work runs before the checks.
        a.findViewById(R.id.btn_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MapsNagarNigamJhansiActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        // The same ds, open since launch, now reads no school ID.
        assertNull(ds.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID());
        ds.close();
    }

    /** A location status request that fails is reported, and Next routes by the stored location instead of wiping it. */
    @Test
    public void failedLocationRequestKeepsStoredLocation() {
        OthersServer.trainee(c, true);
        // This seeds a stored office location whose school ID the later assertion expects to be
        // "7".
        OthersServer.location(c, "1", 25.45, 78.57);
        answers.put("mode=GetPersonData", "{}");
        // An HTML body instead of JSON makes the request fail. The test waits for a toast starting
        // with the error prefix shown here.
        answers.put("GetLocationInfo", "<html>Gateway Timeout</html>");
        MasterDataNagarNigamJhansiActivity a = Robolectric.setupActivity(MasterDataNagarNigamJhansiActivity.class);
        // The profile label must also read no (the person data is empty) before Next is pressed.
        OthersServer.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("त्रुटि ")
                && ((TextView) a.findViewById(R.id.tv_progress_ForProfile)).getText().toString().equals(a.getString(R.string.no)));
        a.findViewById(R.id.btn_next).performClick();
        // Next routes by the stored location and opens the dashboard.
        assertEquals(DashboardNagarNigamJhansiActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        DataSources ds = new DataSources(c);
        ds.open();
        // The stored location survives the failed request.
        assertEquals("7", ds.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID());
        ds.close();
    }

    /** An HTTP error on the location status request leaves the stored location in place for Next. */
    @Test
    public void locationRequestErrorKeepsStoredLocation() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        answers.put("mode=GetPersonData", "{}");
        // No GetLocationInfo reply is registered, and the awaited toast carries 404, the HTTP
        // error this test expects.
        MasterDataNagarNigamJhansiActivity a = Robolectric.setupActivity(MasterDataNagarNigamJhansiActivity.class);
        OthersServer.until(() -> "त्रुटि 404".equals(ShadowToast.getTextOfLatestToast())
                && ((TextView) a.findViewById(R.id.tv_progress_ForProfile)).getText().toString().equals(a.getString(R.string.no)));
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(DashboardNagarNigamJhansiActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Dashboard: with a verified location, self attendance, staff list and monthly report open. */
    @Test
    public void dashboardOpensAttendanceStaffListAndMonthlyReport() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        // Both a user and a verified location are seeded, so the dashboard opens without
        // redirecting to location capture.
        DashboardNagarNigamJhansiActivity a = Robolectric.setupActivity(DashboardNagarNigamJhansiActivity.class);
        NavigationView nav = a.findViewById(R.id.nav_view);
        // The drawer header shows the stored user's name in capitals.
        assertEquals("SITA", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_LoginPersonName)).getText().toString());
        // Each tile is clicked and checked in turn. getNextStartedActivity consumes the Intent it
        // returns, so each assertion sees only the screen that tile opened.
        a.findViewById(R.id.ll_attendenceTrainer).performClick();
        assertEquals(AttendanceDashboardNagarNigamJhansiActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.ll_ForTeacherStaffList).performClick();
        assertEquals(NagarNigamFaceCaptureActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.ll_ForStaffAttendanceReport).performClick();
        assertEquals(MonthWiseNagarNigamReportActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** The home button opens the drawer with the pending sync count in its header. */
    @Test
    public void homeButtonShowsPendingCount() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        DashboardNagarNigamJhansiActivity a = Robolectric.setupActivity(DashboardNagarNigamJhansiActivity.class);
        // A RoboMenuItem with android.R.id.home stands for the toolbar's home button.
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        TextView pending = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_AttenenceData);
        // Nothing is stored as attendance, so the pending count reads 0; the label and count are
        // joined with " :  ( " exactly as asserted.
        assertEquals(a.getString(R.string.pending_sync_attendance_data) + " :  ( 0 )", pending.getText().toString());
    }

    /** The sync menu posts the profile it builds for the user once, though another person's profile waits unsynced too. */
    @Test
    public void syncMenuPostsTheUsersProfileOnce() throws InterruptedException {
        OthersServer.trainee(c, true);
        // The sync check lives in a static helper that takes the dashboard class.
        usersProfileSyncedOnce(c, DashboardNagarNigamJhansiActivity.class);
    }

    /** With the user's location stored and another person's profile unsynced, the dashboard's sync menu posts one profile. */
    public static void usersProfileSyncedOnce(Context c, Class<? extends Activity> dashboard) throws InterruptedException {
        // Since the helper receives the dashboard class as a parameter, any dashboard activity can
        // be checked the same way. It seeds the user's location before launching.
        OthersServer.location(c, "1", 25.45, 78.57);
        // An unsynced profile for person 41 is written to both the details and the data tables
        // before the dashboard starts.
        tbl_ProfilePhoto p = new tbl_ProfilePhoto();
        p.setProfile_PersonID("41");
        p.setProfile_IsSync("false");
        p.setTPP_EmbeedingBytes("0.1,0.2");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_ProfilePhotoDetails(p);
        ds.insert_tbl_ProfilePhotoData(p, "41");
        ds.close();
        Activity a = Robolectric.setupActivity(dashboard);
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_sync_data));
        // After the first SaveProfile request arrives, the 500 ms sleep gives any duplicate post
        // time to show up before exactly one is counted.
        OthersServer.until(() -> requests.stream().anyMatch(r -> r.contains("SaveProfile")));
        Thread.sleep(500);
        assertEquals(1, requests.stream().filter(r -> r.contains("SaveProfile")).count());
    }

    /** Attendance with no office location, stored or on the server, opens Nagar Nigam's own location capture. */
    @Test
    public void attendanceWithoutOfficeLocationOpensItsCapture() {
        OthersServer.trainee(c, true);
        // An empty location reply, with no stored location, leaves the office location unknown.
        answers.put("GetLocationInfo", "{}");
        DashboardNagarNigamJhansiActivity a = Robolectric.setupActivity(DashboardNagarNigamJhansiActivity.class);
        a.findViewById(R.id.ll_attendenceTrainer).performClick();
        // next(a) waits for the screen that attendance opens once the location check returns.
        assertEquals(MapsNagarNigamJhansiActivity.class.getName(), started(next(a)));
    }

    /** Resumed again while online, the dashboard keeps one background save receiver, released when it closes. */
    @Test
    public void dashboardKeepsOneSaveReceiverUntilDestroyed() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        // The controller is passed unbuilt so the shared DashboardTest helper can drive resume and
        // destroy itself.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardNagarNigamJhansiActivity.class));
    }

    /** Back on the dashboard of a trainee with no head flag, outside an ATS school, asks before leaving. */
    @Test
    public void backWithoutAHeadFlagAsksBeforeLeaving() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        DataSources ds = new DataSources(c);
        ds.open();
        // The stored ATS-school flag is set before launch. Back then shows a confirmation instead
        // of finishing, and only the confirm button finishes the activity.
        ds.updateIsATSSchool("1");
        ds.close();
        DashboardNagarNigamJhansiActivity a = Robolectric.setupActivity(DashboardNagarNigamJhansiActivity.class);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        confirmSweetDialog();
        assertTrue(a.isFinishing());
    }

    /** An update reply that comes after the user left the dashboard shows no prompt. */
    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        SchoolTestSupport.start(c);
        // The helper is given an unbuilt controller and a way to leave. The assertion requires
        // that no update prompt appears after leaving.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardNagarNigamJhansiActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** Attendance dashboard: without a face profile, taking attendance first asks for a new profile. */
    @Test
    public void takeAttendanceNeedsFaceProfile() {
        OthersServer.trainee(c, true);
        AttendanceDashboardNagarNigamJhansiActivity a = Robolectric.setupActivity(AttendanceDashboardNagarNigamJhansiActivity.class);
        // With no face profile yet, the press shows a confirm dialog, and confirming opens capture
        // for the user's own ID, 21.
        a.findViewById(R.id.cv_TakeAttendance).performClick();
        confirmSweetDialog();
        Intent capture = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureNagarNigamJhansiActivity.class.getName(), started(capture));
        assertEquals("21", capture.getStringExtra("TeacherID"));
        // Staff entry 21 is stored with its flag set to true. A fresh activity then goes straight
        // to the map screen with TeacherAttendance "Self".
        OthersServer.staff(c, "21", "Sita", true);
        a = Robolectric.setupActivity(AttendanceDashboardNagarNigamJhansiActivity.class);
        a.findViewById(R.id.cv_TakeAttendance).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapAttendanceNagarNigamJhansiActivity.class.getName(), started(map));
        assertEquals("Self", map.getStringExtra("TeacherAttendance"));
    }

    /** Staff list: all staff shown, search narrows by name, face capture opens for the chosen one. */
    @Test
    public void staffListSearchAndFaceCapture() {
        // Two staff are stored, Ram with the flag true and Shyam with it false, and both must be
        // listed.
        OthersServer.staff(c, "31", "Ram", true);
        OthersServer.staff(c, "32", "Shyam", false);
        NagarNigamFaceCaptureActivity a = Robolectric.buildActivity(NagarNigamFaceCaptureActivity.class,
                new Intent(c, NagarNigamFaceCaptureActivity.class).putExtra("forWhat", "TraineeAttendance")).setup().get();
        RecyclerView rv = a.findViewById(R.id.RV_forTraineeStudentsList);
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) a.findViewById(R.id.sv_data)).setQuery("shy", false);
        rv = a.findViewById(R.id.RV_forTraineeStudentsList);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The list is measured and laid out by hand so that getChildAt(0) is a bound row that can
        // be clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.getChildAt(0).findViewById(R.id.facecapture).performClick();
        // The only row left is Shyam, so capture opens for ID 32.
        assertEquals("32", shadowOf(a).getNextStartedActivity().getStringExtra("TeacherID"));
        a.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        assertEquals(NagarNigamAttendanceActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        // The attendance button starts one screen only.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Staff attendance goes to the face camera, once per press, only once someone has a face profile. */
    @Test
    public void staffAttendanceNeedsProfilesThenOpensCamera() {
        OthersServer.trainee(c, true);
        OthersServer.staff(c, "31", "Ram", false);
        NagarNigamAttendanceActivity a = Robolectric.setupActivity(NagarNigamAttendanceActivity.class);
        // The only staff member stored has the flag false, so the press starts nothing.
        a.findViewById(R.id.btn_forTraineeTakeAttendance).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        OthersServer.staff(c, "32", "Shyam", true);
        a = Robolectric.setupActivity(NagarNigamAttendanceActivity.class);
        // With staff listed, the "No data found" panel stays out of sight.
        assertEquals(View.GONE, a.findViewById(R.id.ll_forDataNotFound).getVisibility());
        a.findViewById(R.id.btn_forTraineeTakeAttendance).performClick();
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraNewNagarNigamJhansiActivity.class.getName(), started(cam));
        // The Type extra is "M" before noon and "E" from noon on, by the device's hour: 11 gives
        // M, 12 gives E.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "M" : "E", cam.getStringExtra("Type"));
        // A second poll finds nothing, so one press started one camera.
        assertNull(shadowOf(a).getNextStartedActivity()); // one camera per press
    }

    /** Self attendance on the map, first opened after the dashboard: refused away from the office, camera opens within the set distance. */
    @Test
    public void selfAttendanceOnlyNearTheOffice() {
        OthersServer.trainee(c, true);
        OthersServer.location(c, "1", 25.45, 78.57);
        // MapDistance is 100, and both attendance windows cover the whole day, so time of day
        // never blocks the check.
        answers.put("Attendance?mode=GetMasterData", "{\"MapDistance\":\"100\",\"MorningTime\":\"x\",\"EveningTime\":\"x\","
                + "\"MorningAttendanceTime\":\"00:00:00/23:59:59\",\"EveningAttendanceTime\":\"00:00:00/23:59:59\"}");
        // Opening the dashboard fetches this attendance master data; the test waits until the
        // distance is stored.
        Robolectric.setupActivity(DashboardNagarNigamJhansiActivity.class);
        DataSources ds = new DataSources(c);
        ds.open();
        OthersServer.until(() -> "100".equals(ds.getfacemaster().getMapDistance()));
        ds.close();
        Intent start = new Intent(c, MapAttendanceNagarNigamJhansiActivity.class).putExtra("TeacherAttendance", "Self")
                .putExtra("TeacherId", "21").putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
        MapAttendanceNagarNigamJhansiActivity a = Robolectric.buildActivity(MapAttendanceNagarNigamJhansiActivity.class, start).setup().get();
        // 25.46 is 0.01° of latitude (about 1.1 km) from the stored 25.45, so attendance is
        // refused with the out-of-school toast.
        OthersServer.gps(25.46, 78.57);
        a.findViewById(R.id.btn_Attendance).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.outofschool)));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Offsets of 0.0002° latitude (about 22 m) and 0.0001° longitude (about 10 m at this
        // latitude) put the point about 24 m away, which is accepted.
        OthersServer.gps(25.4502, 78.5701);
        a.findViewById(R.id.btn_Attendance).performClick();
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraNewNagarNigamJhansiActivity.class.getName(), started(cam));
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "M" : "E", cam.getStringExtra("Type"));
    }


    /** Office location capture: nothing is saved before a location fix; the photo button opens the camera. */
    @Test
    public void locationCaptureNeedsAFix() {
        OthersServer.trainee(c, true);
        MapsNagarNigamJhansiActivity a = Robolectric.setupActivity(MapsNagarNigamJhansiActivity.class);
        // Without a location fix, Save only shows a toast, and no SchoolLocation request is sent.
        a.findViewById(R.id.btn_SaveLocationData).performClick();
        assertEquals("School Location Accuracy not found ??", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_click_pic1).performClick();
        assertEquals(CCameraActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        assertTrue(requests.stream().noneMatch(r -> r.contains("SchoolLocation")));
    }

    /** Day-wise report lists today's attendance of the signed-in user. */
    @Test
    public void daywiseReportListsTodaysAttendance() {
        OthersServer.trainee(c, true);
        tbl_Attendance t = new tbl_Attendance();
        // Today as the app reckons it, in India's time.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The Kolkata zone makes the stored date match today as the app reckons it, even when the
        // test machine is in another zone.
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        t.setAttendance_PersonID("21");
        // The datetime is stored as "dd-MM-yyyy HH:mm:ss", while setLocal holds the date alone.
        t.setAttendance_Datetime(day.format(new Date()) + " 09:10:00");
        t.setAttendance_AttendanceType("M");
        t.setLocal(day.format(new Date()));
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertSweeperAttendanceDetails(t);
        ds.close();
        DaywiseReportNagarNigamJhansiActivity a = Robolectric.setupActivity(DaywiseReportNagarNigamJhansiActivity.class);
        // The row for user 21 dated today is listed, and the empty-data panel stays hidden.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.RV_forAttendanceList)).getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_forDataNotFound).getVisibility());
    }

    /** Day-wise report: syncing today's unsynced row sends that row, not another stored one. */
    @Test
    public void daywiseReportSyncSendsTheTappedRow() {
        OthersServer.trainee(c, true);
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        DataSources ds = new DataSources(c);
        ds.open();
        // Two unsynced rows are stored: person 34 dated 01-01-2020 and user 21 dated today. The
        // list's first row is the one tapped, and the sent request must be user 21's.
        for (String[] row : new String[][]{{"34", "01-01-2020"}, {"21", day.format(new Date())}}) {
            tbl_Attendance t = new tbl_Attendance();
            t.setAttendance_PersonID(row[0]);
            t.setAttendance_Datetime(row[1] + " 09:10:00");
            t.setAttendance_AttendanceType("M");
            t.setLocal(row[1]);
            t.setIsSync("false");
            ds.insertSweeperAttendanceDetails(t);
        }
        ds.close();
        DaywiseReportNagarNigamJhansiActivity a = Robolectric.setupActivity(DaywiseReportNagarNigamJhansiActivity.class);
        RecyclerView rv = a.findViewById(R.id.RV_forAttendanceList);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // This taps the not-synced marker of the first row shown.
        rv.getChildAt(0).findViewById(R.id.ll_forDataNotSync).performClick();
        OthersServer.until(() -> requests.stream().anyMatch(r -> r.contains("SaveAttendance")));
        String sent = requests.stream().filter(r -> r.contains("SaveAttendance")).findFirst().get();
        assertTrue(sent, sent.contains("\"Attendance_PersonID\":\"21\""));
    }

    /** Month-wise report: choosing a month asks the server and lists its rows. */
    @Test
    public void monthwiseReportAsksServerForChosenMonth() {
        OthersServer.trainee(c, true);
        // The monthly reply holds a single row for Ram.
        answers.put("MonthlyAttendance", "[{\"TeacherName\":\"Ram\",\"TotalPresent\":\"20\"}]");
        MonthWiseNagarNigamReportActivity a = Robolectric.setupActivity(MonthWiseNagarNigamReportActivity.class);
        ((Spinner) a.findViewById(R.id.sp_KGBVreport_month)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rcv_KGBVreport);
        // The adapter is set only once the reply has been handled.
        OthersServer.until(() -> rv.getAdapter() != null);
        // The latest request must ask for month 1.
        assertTrue(requests.get(requests.size() - 1).contains("Month=1&Year="));
        rv.measure(0, 0);
        // A large layout ensures the first child is bound so its name can be read.
        rv.layout(0, 0, 2000, 4000);
        assertEquals("Ram", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_reportTeacherName)).getText().toString());
    }

    /** Profile shows the stored user. */
    @Test
    public void profileShowsStoredUser() {
        OthersServer.trainee(c, true);
        ProfileDetailNagarNigamJhansiActivity a = Robolectric.setupActivity(ProfileDetailNagarNigamJhansiActivity.class);
        // The stored user's mobile number fills the profile's mobile field.
        assertEquals("9876543210", ((TextView) a.findViewById(R.id.ed_mobileNo)).getText().toString());
    }
}
