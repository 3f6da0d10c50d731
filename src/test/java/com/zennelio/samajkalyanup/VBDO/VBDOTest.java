/*
 * Robolectric tests for the VBDO screens: PIN registration and login, the panchayat list and the
 * selected gram panchayats, the panchayat dashboard, attendance and its reports, data sync and
 * face capture. OthersServer is started before each test and stopped after it. A test stores a
 * signed-in user through user(post) when its screen reads one, fills answers with reply bodies
 * keyed by text found in the request, then clicks through the screen and checks the intents
 * started and the requests recorded. next(activity) is used where the intent follows a server
 * reply, and getNextStartedActivity where a click starts it at once.
 */
package com.zennelio.samajkalyanup.VBDO;

import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.answers;
import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.next;
import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewVBDOActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureVBDOActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DaywiseVBDOReportActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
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

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VBDOTest {
    /**
     * Application context used for DataSources, the connectivity service and the intents built
     * here.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every request a screen sends is recorded in requests and answered
     * from answers.
     */
    @Before
    public void server() throws Exception {
        OthersServer.start(c);
    }

    /**
     * Runs after each test, so no test inherits another's server.
     */
    @After
    public void proxies() {
        OthersServer.stop();
    }

    /**
     * Throws a NullPointerException on a missing intent or one without a component, so asserting
     * on it also proves that something was started.
     */
    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Stores the signed-in VBDO user (person 21, block 5) with the given post. */
    private void user(int post) {
        User u = new User();
        u.setPerson_Id(21);
        // Post is the only field callers vary: these tests pass 11 for the dashboard, its reports,
        // sync and face capture, and 12 for the panchayat list and gram panchayat screens.
        u.setPost_Id(post);
        u.setBlock_Id(5);
        u.setBlock_Name("Sadar");
        u.setDistrict_Id("3");
        u.setDistrict_Name("Jhansi");
        u.setUser_LoginName("9876543210");
        u.setUser_Password("1234");
        // The login test later reads this flag back from the stored user as "1".
        u.setISVBDO("1");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(u);
        ds.close();
    }

    /** Opens the PIN screen for mobile 9876543210 and registers PIN 1234. */
    private OTPVerifcation_GenerateUsernamePasswordVBDO registerPin() {
        OTP o = new OTP();
        o.setUser_Mobile("9876543210");
        OTPVerifcation_GenerateUsernamePasswordVBDO a = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordVBDO.class,
                new Intent(c, OTPVerifcation_GenerateUsernamePasswordVBDO.class).putExtra("OtpObject", o)).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText("1234");
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("1234");
        // Both fields hold 1234, so the click passes the local match; what comes back depends on
        // the test's answers or connectivity.
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /** The PIN screen registers the PIN and opens login with the mobile and PIN. */
    @Test
    public void pinRegistrationOpensLogin() {
        // The Register reply reports Success and echoes the mobile and PIN; the login intent must
        // then carry pin 1234.
        answers.put("Register", "{\"ResultString\":\"Success\",\"User_Mobile\":\"9876543210\",\"Pin\":\"1234\"}");
        OTPVerifcation_GenerateUsernamePasswordVBDO a = registerPin();
        Intent login = next(a);
        assertEquals(LoginVBDOActivity.class.getName(), started(login));
        assertEquals("1234", login.getStringExtra("pin"));
        // The first request recorded is the registration, with the PIN sent as a JSON field.
        assertTrue(requests.get(0).contains("\"Pin\":\"1234\""));
    }

    /** Offline, on a phone without Wi-Fi, the PIN screen says so and its spinner gives way. */
    @Test
    public void pinRegistrationOfflineLeavesNoSpinner() {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both Wi-Fi and mobile network info makes the device look offline before the
        // click.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        registerPin();
        // Idling the main looper runs any posted dismissal before the check that no dialog is
        // still showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Offline, nothing is sent at all.
        assertTrue(requests.isEmpty());
    }

    /** Login: a wrong PIN is refused locally; the right one stores the VBDO user and, not being post 11, opens the panchayat list. */
    @Test
    public void loginStoresUserAndOpensPanchayatList() {
        answers.put("Authenticate", "{}");
        // The LogIn reply gives post 12, not 11, so the panchayat list is the screen expected to
        // open.
        answers.put("Login?mode=LogIn", "{\"User_LoginName\":\"9876543210\",\"Person_Id\":21,\"Post_Id\":12}");
        LoginVBDOActivity a = Robolectric.buildActivity(LoginVBDOActivity.class, new Intent(c, LoginVBDOActivity.class)
                .putExtra("OtpObject", new OTP()).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234")).setup().get();
        EditText pin = a.findViewById(R.id.ed_ExistingUserPassword);
        pin.setText("4321");
        a.findViewById(R.id.bt_Login).performClick();
        // The wrong PIN must never reach the Authenticate request.
        assertTrue(requests.stream().noneMatch(r -> r.contains("Authenticate")));
        pin.setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        // Only the second click, with the registered PIN, leads to the list.
        assertEquals(VBDPanchayatListActivity.class.getName(), started(next(a)));
        DataSources ds = new DataSources(c);
        ds.open();
        // The user stored from the login reply carries ISVBDO "1".
        assertEquals("1", ds.getSA05Details().getISVBDO());
        ds.close();
    }

    /** An update reply that comes after the user left the login shows no prompt. */
    @Test
    public void updateReplyAfterExitFromTheLoginShowsNoDialog() throws Exception {
        SchoolTestSupport.start(c);
        // The login is handed over as an unstarted controller with its usual extras and
        // leaveConfirmed as the way out; false means no update prompt appeared.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(LoginVBDOActivity.class, new Intent(c, LoginVBDOActivity.class)
                .putExtra("OtpObject", new OTP()).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234")), SchoolTestSupport::leaveConfirmed));
    }

    /** An update reply that comes after the user left the panchayat list shows no prompt. */
    @Test
    public void updateReplyAfterExitFromThePanchayatListShowsNoDialog() throws Exception {
        // Post 12 matches the panchayat list route.
        user(12);
        SchoolTestSupport.start(c);
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(VBDPanchayatListActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** An update reply that comes after the user left the dashboard shows no prompt. */
    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        // Post 11 matches the dashboard route.
        user(11);
        SchoolTestSupport.start(c);
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(VBDODashboardActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** Panchayat list leads to the selected GPs; their list comes from the server; a verified GP opens its dashboard. */
    @Test
    public void selectedPanchayatsOpenTheirDashboard() {
        user(12);
        VBDPanchayatListActivity list = Robolectric.setupActivity(VBDPanchayatListActivity.class);
        list.findViewById(R.id.llSelectPanchayat).performClick();
        // The select-panchayat card opens the selected-GP screen; that screen is then set up on
        // its own instead of from this intent.
        assertEquals(GPSelectedByVDOActivity.class.getName(), started(shadowOf(list).getNextStartedActivity()));
        // One gram panchayat, id 901, already verified, so its row offers the button that opens
        // the dashboard.
        answers.put("GetPanchayatListForVDO", "[{\"Panchayat_Id\":\"901\",\"Panchayat_Name\":\"Babina\",\"Polygon_VerificationStatus\":\"Verified\"}]");
        GPSelectedByVDOActivity a = Robolectric.setupActivity(GPSelectedByVDOActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_ForSelectedGP);
        // The adapter is set only when the reply arrives, so the wait ends on a non-null adapter.
        OthersServer.until(() -> rv.getAdapter() != null);
        // The last request carries the stored person id 21 and post 12 as query parameters.
        assertTrue(requests.get(requests.size() - 1).contains("Person_ID=21&Post_Id=12"));
        // The list is measured and laid out by hand so that its first row exists to read and
        // click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        assertEquals("Babina", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_GP_Name)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.btn_LocationCapture).performClick();
        Intent dash = shadowOf(a).getNextStartedActivity();
        assertEquals(VBDODashboardActivity.class.getName(), started(dash));
        // The dashboard receives the gram panchayat's id from the clicked row.
        assertEquals("901", dash.getStringExtra("selectedPanchayatID"));
    }

    /** On a phone without Wi-Fi, a chosen panchayat's dashboard opens its map under the panchayat's name. */
    @Test
    public void panchayatDashboardOpensTheMapUnderItsName() {
        user(12);
        // Only the Wi-Fi entry is removed.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // The id and name arrive under the selectedPanchayat keys and must reach the map under the
        // mPanchyat keys.
        VBDODashboardActivity a = Robolectric.buildActivity(VBDODashboardActivity.class, new Intent(c, VBDODashboardActivity.class)
                .putExtra("selectedPanchayatID", "901").putExtra("selectedPanchayatName", "Babina")).setup().get();
        a.findViewById(R.id.llForPolyGon).performClick();
        // A dialog with a close button appears before the map; closing it starts the map intent
        // checked below.
        OthersServer.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals("901", map.getStringExtra("mPanchyatId"));
        assertEquals("Babina", map.getStringExtra("mPanchyatName"));
    }

    /** Dashboard: attendance opens the face camera; sync and reports open their screens. */
    @Test
    public void dashboardOpensAttendanceSyncAndReports() {
        user(11);
        VBDODashboardActivity a = Robolectric.setupActivity(VBDODashboardActivity.class);
        a.findViewById(R.id.ll_ForGoToAttendance).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraNewVBDOActivity.class.getName(), started(camera));
        // No attendance is stored yet, so the camera opens for the morning punch, "M".
        assertEquals("M", camera.getStringExtra("AttendanceType"));
        // Once today's punch-in is stored, the camera punches out.
        tbl_Attendance in = new tbl_Attendance();
        in.setAttendance_PersonID("21");
        in.setAttendance_AttendanceType("M");
        // The locale and the zone are fixed, so the stored day does not depend on the machine
        // running the test.
        java.text.SimpleDateFormat today = new java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.ENGLISH);
        today.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        in.setAttendance_AddedOn(today.format(new java.util.Date()));
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertSweeperAttendanceDetails(in);
        ds.close();
        a.findViewById(R.id.ll_ForGoToAttendance).performClick();
        // With today's "M" row stored, the same click now asks for "E".
        assertEquals("E", shadowOf(a).getNextStartedActivity().getStringExtra("AttendanceType"));
        a.findViewById(R.id.ll_ForUpdateLocation).performClick();
        Intent location = shadowOf(a).getNextStartedActivity();
        // Update location reuses the Sachiv gram panchayat screen, told its purpose through
        // Forwhat.
        assertEquals(com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity.class.getName(), started(location));
        assertEquals("UpdateLocation", location.getStringExtra("Forwhat"));
        a.findViewById(R.id.llSyncData).performClick();
        // Sync and month-wise report each open their own screens.
        assertEquals(DataSyncDashboardVBDOActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.llMonthWiseReport).performClick();
        assertEquals(AttendanceReportVBDOActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Attendance report offers day-wise and month-wise reports. */
    @Test
    public void attendanceReportOffersDayAndMonth() {
        user(11);
        AttendanceReportVBDOActivity a = Robolectric.setupActivity(AttendanceReportVBDOActivity.class);
        a.findViewById(R.id.cv_DayWiseReport).performClick();
        assertEquals(DaywiseVBDOReportActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.cv_MonthWiseReport).performClick();
        assertEquals(VBDOMonthwiseReportActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** Month-wise report asks for the chosen month of the user and lists the answer. */
    @Test
    public void monthwiseReportForChosenMonth() {
        user(11);
        // The reply lists one row, so the report should show one item.
        answers.put("MonthlyAttendanceForSachiv", "[{\"TeacherName\":\"Ram\",\"TotalPresent\":\"20\"}]");
        VBDOMonthwiseReportActivity a = Robolectric.setupActivity(VBDOMonthwiseReportActivity.class);
        ((Spinner) a.findViewById(R.id.sp_KGBVreport_month)).setSelection(3);
        // Idling lets the spinner's selection listener run before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rcv_KGBVreport);
        OthersServer.until(() -> rv.getAdapter() != null);
        // Only the month is checked exactly; the year is left open.
        assertTrue(requests.get(requests.size() - 1).contains("Month=3&Year="));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** Data sync shows the unsynced attendance and, once the server saves it, none is left. */
    @Test
    public void attendanceSyncClearsCount() {
        user(11);
        tbl_Attendance t = new tbl_Attendance();
        t.setAttendance_PersonID("21");
        t.setAttendance_AttendanceType("E");
        // One unsynced evening row, so the count starts at 1.
        t.setIsSync("false");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertSweeperAttendanceDetails(t);
        ds.close();
        // SaveAttendance is answered with a one-item list whose ResultString is Success.
        answers.put("SaveAttendance", "[{\"ResultString\":\"Success\"}]");
        DataSyncDashboardVBDOActivity a = Robolectric.setupActivity(DataSyncDashboardVBDOActivity.class);
        TextView count = a.findViewById(R.id.tv_attendance_count);
        assertEquals("1", count.getText().toString());
        a.findViewById(R.id.ll_AttendanceDataSync).performClick();
        // The count drops to 0 only once the reply has been handled, so the check waits for it.
        OthersServer.until(() -> "0".contentEquals(count.getText()));
        // The stored row is what is sent, and nothing else.
        assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.startsWith("POST") && r.contains("/api/Attendance?mode=SaveAttendance")
                && r.contains("\"Attendance_AttendanceType\":\"E\"")).count());
        // SaveAttendance is sent once in all, so the row goes out once and nothing else is posted
        // under that mode.
        assertEquals(1, requests.stream().filter(r -> r.contains("SaveAttendance")).count());
    }

    /** Face capture: a pending profile on the server waits; without one the capture screen opens for the user. */
    @Test
    public void faceCaptureFollowsServerProfile() {
        user(11);
        // The first reply lists a profile that is still Pending, next to an empty entry; the click
        // must then start nothing.
        answers.put("GetPersonwiseProfileOrAttendance", "{\"ProfilePhoto\":[{\"Profile_VerificationStatus\":\"Pending\"},{}]}");
        VBDODashboardActivity a = Robolectric.setupActivity(VBDODashboardActivity.class);
        a.findViewById(R.id.ll_ForFaceCapture).performClick();
        OthersServer.until(() -> requests.stream().anyMatch(r -> r.contains("GetPersonwiseProfileOrAttendance")));
        // Idling runs any work posted from the reply before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        // An empty ProfilePhoto list means there is no profile, so the next click opens capture
        // for person 21, passed as an int extra.
        answers.put("GetPersonwiseProfileOrAttendance", "{\"ProfilePhoto\":[]}");
        a.findViewById(R.id.ll_ForFaceCapture).performClick();
        Intent capture = next(a);
        assertEquals(CaptureVBDOActivity.class.getName(), started(capture));
        assertEquals(21, capture.getIntExtra("mPerticularPersonId", 0));
    }

    /** Profile sync uploads the stored face photo file before its details are sent. */
    @Test
    public void profileSyncUploadsThePhotoFile() throws Exception {
        user(11);
        File photo = new File(c.getFilesDir(), "face.jpg");
        // A three-byte file in the app's files directory is the photo path stored in the row.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tbl_ProfilePhoto p = new tbl_ProfilePhoto();
        p.setProfile_PersonID("21");
        p.setProfile_FileName("face.jpg");
        p.setProfile_FilePath(photo.getPath());
        p.setProfile_IsSync("false");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_ProfilePhotoData(p, "21");
        ds.close();
        // FileUploadPath returns a quoted upload address, and that address is answered with an
        // empty body.
        answers.put("FileUploadPath", "\"http://upload.example/upload\"");
        answers.put("upload.example/upload", "");
        DataSyncDashboardVBDOActivity a = Robolectric.setupActivity(DataSyncDashboardVBDOActivity.class);
        a.findViewById(R.id.ll_ProfileSyncData).performClick();
        // The test ends once a POST to that address is recorded, showing that the file itself is
        // uploaded.
        OthersServer.until(() -> requests.stream().anyMatch(r -> r.startsWith("POST http://upload.example/upload")));
    }
}
