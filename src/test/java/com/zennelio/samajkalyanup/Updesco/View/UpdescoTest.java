/*
 * Robolectric tests for the Updesco screens: PIN setup and login, the dashboard and its sync,
 * attendance inside a boundary polygon, the admin person list, the day-wise report and the
 * master-data download. Each test starts OthersServer before it runs and stops it afterwards. It
 * seeds the local database through DataSources with a signed-in user and the rows its screen
 * reads, puts canned reply bodies into OthersServer.answers, then drives the activity by clicks or
 * menu calls. It checks started intents, toasts, view state or the requests OthersServer recorded,
 * waiting with OthersServer.until or SchoolTestSupport wherever a reply arrives after the call
 * returns.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import static com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewUpdescoActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureUpdescoActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.OthersServer;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.Updesco.DaywiseReportUpdescoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UpdescoTest {
    /**
     * Application context used by every helper for DataSources, the cache directory and the
     * intents the tests build.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so whatever a screen sends during the test is recorded in requests
     * and answered from answers.
     */
    @Before
    public void server() throws Exception {
        OthersServer.start(c);
    }

    /**
     * Runs after each test, so the next test's start begins with its own server.
     */
    @After
    public void proxies() {
        OthersServer.stop();
    }

    /**
     * Throws a NullPointerException when no activity was started or the intent has no component,
     * so an assertion built on it also proves that something was started.
     */
    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Stores the signed-in Updesco user (person 21), head of the department when head. */
    private void user(boolean head) {
        User u = new User();
        u.setPerson_Id(21);
        u.setPerson_Name("Sita");
        u.setUser_LoginName("9876543210");
        u.setUser_Password("1234");
        // Both flags are strings: "1" marks the user as Updesco, and head=false stores "0" as the
        // head flag.
        u.setISUpdesco("1");
        u.setDesignation_IsHead(head ? "1" : "0");
        // Each helper opens and closes its own DataSources, so the row is written before any
        // activity built later in the test reads it.
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(u);
        ds.close();
    }

    /**
     * One staff row with the given id, name and working profile; the admin-list test filters on
     * the profiles "PMU Staff" and "Outsourced".
     */
    private void employee(String id, String name, String profile) {
        PanchayatEmployee e = new PanchayatEmployee();
        e.setPerson_Id(id);
        e.setPerson_Name(name);
        e.setWorkingProfile(profile);
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertPanchaytEmployee_tbl_PanchayatEmployee(e);
        ds.close();
    }

    /** PIN screen: a PIN and a different confirmation are refused before anything is sent. */
    @Test
    public void pinMustBeConfirmed() {
        OTP o = new OTP();
        o.setUser_Mobile("9876543210");
        OTPVerifcation_GenerateUsernamePasswordUpdesco a = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordUpdesco.class,
                new Intent(c, OTPVerifcation_GenerateUsernamePasswordUpdesco.class).putExtra("OtpObject", o)).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText("1234");
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("1243");
        a.findViewById(R.id.btn_login).performClick();
        // The two PINs hold the same digits in a different order (1234 against 1243), so only an
        // exact comparison catches them; the error is expected on the confirmation field, not in a
        // toast.
        assertEquals("Confirm PIN does not match.", ((EditText) a.findViewById(R.id.et_confirmPin)).getError().toString());
        // An empty request list shows the mismatch stops the flow before anything reaches the
        // server.
        assertTrue(requests.isEmpty());
    }

    /** Login checks the PIN against the one registered before asking the server. */
    @Test
    public void loginRefusesOtherPin() {
        // The pin extra carries the registered PIN 1234; the 4321 typed next differs from it, so
        // the refusal must come from the local check.
        LoginUpdescoActivity a = Robolectric.buildActivity(LoginUpdescoActivity.class, new Intent(c, LoginUpdescoActivity.class)
                .putExtra("OtpObject", new OTP()).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234")).setup().get();
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText("4321");
        a.findViewById(R.id.bt_Login).performClick();
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        // No request is recorded, so the wrong PIN never reaches the server.
        assertTrue(requests.isEmpty());
    }

    /** Dashboard of a head: persons and the attendance dashboard open from their cards. */
    @Test
    public void dashboardOpensPersonsAndAttendance() {
        user(true);
        // setupActivity runs create, start and resume, so the card click listeners are in place
        // before the clicks.
        DashboardUpdescoActivity a = Robolectric.setupActivity(DashboardUpdescoActivity.class);
        a.findViewById(R.id.cvTakeAttendance).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the second click.
        assertEquals(AttendanceDashBoardUpdescoActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        a.findViewById(R.id.cvCreateProfile).performClick();
        assertEquals(AdminPersonsUpdescoActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    /** An update reply that comes after the user left the dashboard shows no prompt. */
    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        user(true);
        SchoolTestSupport.start(c);
        // The dashboard is handed over as an unstarted controller together with leaveConfirmed as
        // the way out; the expected result is false, meaning no update prompt.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardUpdescoActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** Resumed again while online, the dashboard keeps one background sync receiver, released when it closes. */
    @Test
    public void dashboardResumedAgainKeepsOneSyncReceiverAndReleasesItWhenClosed() {
        user(true);
        // Check shared with DashboardTest; it gets an unstarted controller so that it can run the
        // resume and close steps itself.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardUpdescoActivity.class));
    }

    /** An attendance sync answered with an empty list is told as not saved. */
    @Test
    public void attendanceSyncAnsweredWithAnEmptyListIsNotSaved() {
        user(true);
        tbl_Attendance t = new tbl_Attendance();
        t.setAttendance_PersonID("21");
        // A row marked unsynced gives the sync something to post.
        t.setIsSync("false");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertSweeperAttendanceDetails(t);
        ds.close();
        // The reply is a well-formed but empty JSON array, not an error, and the screen must still
        // report the data as not saved.
        OthersServer.answers.put("mode=SaveAttendance", "[]");
        DashboardUpdescoActivity a = Robolectric.setupActivity(DashboardUpdescoActivity.class);
        // The handler is called directly with a fake menu item, so no menu needs to be inflated.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sync_data));
        // The save reply arrives after the call returns, so the check waits for the toast instead
        // of asserting at once.
        OthersServer.until(() -> ShadowToast.showedToast("Data not save"));
    }

    /** Sync: when the first profile photo is refused and the second taken, the profile is not posted as sent. */
    @Test
    public void syncPostsNoProfileWhenAnEarlierPhotoFails() throws Exception {
        user(true);
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID("31");
        profile.setProfile_IsSync("false");
        DataSources ds = new DataSources(c);
        ds.open();
        // One profile row for person 31; the two photo rows below are stored under the same
        // person.
        ds.insert_tbl_ProfilePhotoDetails(profile);
        // Each file's bytes are "photo-" plus its name, so the two uploads can be told apart in
        // the recorded requests and matched separately in answers.
        for (String n : new String[]{"one", "two"}) {
            File f = new File(c.getCacheDir(), n + ".jpg");
            Files.write(f.toPath(), ("photo-" + n).getBytes());
            tbl_ProfilePhoto photo = new tbl_ProfilePhoto();
            photo.setProfile_PersonID("31");
            photo.setProfile_FileName(n + ".jpg");
            photo.setProfile_FilePath(f.getPath());
            photo.setProfile_IsSync("false");
            ds.insert_tbl_ProfilePhotoData(photo, "31");
        }
        ds.close();
        // The upload address comes back as a quoted JSON string built from the server.url system
        // property, so the uploads are sent to OthersServer as well.
        OthersServer.answers.put("mode=FileUploadPath", "\"" + System.getProperty("server.url") + "upload\"");
        // photo-two's upload gets an empty reply while photo-one's has no entry in answers; the
        // test description calls this the first photo refused and the second taken.
        OthersServer.answers.put("photo-two", "");
        DashboardUpdescoActivity a = Robolectric.setupActivity(DashboardUpdescoActivity.class);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sync_data));
        // First waits until photo-one's upload is sent, then lets the remaining replies reach the
        // activity before checking.
        SchoolTestSupport.waitFor(() -> requests.toString().contains("photo-one"));
        SchoolTestSupport.waitForAnswers(a);
        // SaveProfile must be absent even though the later photo succeeded; the full request list
        // is the failure message.
        assertFalse(requests.toString(), requests.toString().contains("mode=SaveProfile"));
    }

    /** Attendance in and out open the boundary map for the morning or evening attendance. */
    @Test
    public void attendanceInAndOutOpenBoundaryMap() {
        user(true);
        AttendanceDashBoardUpdescoActivity a = Robolectric.setupActivity(AttendanceDashBoardUpdescoActivity.class);
        a.findViewById(R.id.llAttendanceIn).performClick();
        // "M" is passed for attendance in; the out click below must pass "E" and target the
        // polygon map screen.
        assertEquals("M", shadowOf(a).getNextStartedActivity().getStringExtra("AttendanceType"));
        a.findViewById(R.id.llAttendanceOut).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(PolyGonMapAttendanceUpdescoActivity.class.getName(), started(map));
        assertEquals("E", map.getStringExtra("AttendanceType"));
    }

    /** Admin persons: the head sees all staff, narrowed by name search and working profile; a face profile is created from a row. */
    @Test
    public void adminPersonsSearchAndProfileFilter() {
        user(true);
        // Three staff rows: one Outsourced and two PMU Staff.
        employee("31", "Ram", "Outsourced");
        employee("32", "Shyam", "PMU Staff");
        employee("33", "Radha", "PMU Staff");
        AdminPersonsUpdescoActivity a = Robolectric.setupActivity(AdminPersonsUpdescoActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view_for_admin);
        // With no filter set, the head sees all 3 rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        ((CheckBox) a.findViewById(R.id.cb_pmu)).setChecked(true);
        // Ticking PMU leaves the 2 PMU Staff rows.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) a.findViewById(R.id.search_view)).setQuery("ra", false);
        // Of the two PMU rows, only the name beginning "Ra" contains "ra" once case is ignored, so
        // 1 row is left: the search and the box combine, and the search ignores case.
        assertEquals(1, rv.getAdapter().getItemCount());
        // The list has no size in the test window, so it is measured and laid out by hand to
        // create the child row read below.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.ch_check)).setChecked(true);
        // Ticking the row's checkbox starts the capture screen at once, with forUpdateFace set to
        // "Create".
        Intent capture = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureUpdescoActivity.class.getName(), started(capture));
        assertEquals("Create", capture.getStringExtra("forUpdateFace"));
    }

    /** Boundary attendance: outside the department's polygon nothing opens; inside, the face camera does. */
    @Test
    public void attendanceOnlyInsideBoundary() {
        // The head flag is "0" here.
        user(false);
        DataSources ds = new DataSources(c);
        ds.open();
        // A square 0.01 degrees on each side, from (25.0, 78.0) to (25.01, 78.01), stored as four
        // corners with order ids 0 to 3, each marked "Verified".
        double[][] square = {{25.0, 78.0}, {25.0, 78.01}, {25.01, 78.01}, {25.01, 78.0}};
        for (int i = 0; i < 4; i++)
            ds.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(new tbl_PolygonLatLogAndOrderIdDetails("" + i, "" + square[i][0], "" + square[i][1], "", "Verified"));
        ds.close();
        PolyGonMapAttendanceUpdescoActivity a = Robolectric.buildActivity(PolyGonMapAttendanceUpdescoActivity.class,
                new Intent(c, PolyGonMapAttendanceUpdescoActivity.class).putExtra("AttendanceType", "M")).setup().get();
        // Latitude 25.02 lies 0.01 beyond the top edge at 25.01, so the label must say "outside"
        // and nothing may start.
        OthersServer.gps(25.02, 78.005);
        assertTrue(((TextView) a.findViewById(R.id.tv_ForMatchSimDistance)).getText().toString().contains("outside"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // (25.005, 78.005) is the centre of the square, so this fix starts the camera for an
        // individual.
        OthersServer.gps(25.005, 78.005);
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraNewUpdescoActivity.class.getName(), started(cam));
        assertEquals("Individual", cam.getStringExtra("forStaff"));
    }

    /** Day-wise report lists today's attendance of the staff. */
    @Test
    public void daywiseReportListsToday() {
        user(true);
        employee("31", "Ram", "Outsourced");
        tbl_Attendance t = new tbl_Attendance();
        t.setAttendance_PersonID("31");
        // Today's date in ddMMyyyy form under the default locale, so the row counts as today's
        // attendance in the report.
        t.setAttendance_AddedOn(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date()));
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertSweeperAttendanceDetails(t);
        ds.close();
        DaywiseReportUpdescoActivity a = Robolectric.setupActivity(DaywiseReportUpdescoActivity.class);
        // One staff member with one row for today gives exactly one list item.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.RV_forAttendanceList)).getAdapter().getItemCount());
    }

    /** Master data: a head loads staff, photos and locations; anyone else only their photos and location. */
    @Test
    public void masterDataLoadsStaffOnlyForHead() {
        user(true);
        TakingAllMasterDataUpdescoActivity a = Robolectric.setupActivity(TakingAllMasterDataUpdescoActivity.class);
        // For a head the person-data status row shows and the next button is still hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_person_data_status).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_nextPage).getVisibility());
        DataSources ds = new DataSources(c);
        ds.open();
        // The user table is emptied first, so the non-head user stored next is the only user row.
        ds.deletetbl_SA05_UserDetails();
        ds.close();
        user(false);
        a = Robolectric.setupActivity(TakingAllMasterDataUpdescoActivity.class);
        // A fresh activity for the non-head hides the person-data row and shows the profile-photo
        // row.
        assertEquals(View.GONE, a.findViewById(R.id.ll_person_data_status).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_profile_photo_status).getVisibility());
    }

    /** Master data: when the photo request fails, the locations are still loaded and the next button shows. */
    @Test
    public void masterDataLoadsLocationsAfterAFailedPhotoRequest() {
        user(false);
        // GetPersonData is answered with an empty object, which the screen shows as "Failed" for
        // photos; GetLocation returns one location row.
        OthersServer.answers.put("mode=GetPersonData", "{}");
        OthersServer.answers.put("mode=GetLocation", "[{\"OrderId\":\"1\",\"Photo_Lattitude\":\"25.0\",\"Photo_Longitude\":\"78.0\"}]");
        TakingAllMasterDataUpdescoActivity a = Robolectric.setupActivity(TakingAllMasterDataUpdescoActivity.class);
        // The next button is the signal that the location step has finished even though the photo
        // step failed before it.
        OthersServer.until(() -> a.findViewById(R.id.btn_nextPage).getVisibility() == View.VISIBLE);
        assertEquals("Failed", ((TextView) a.findViewById(R.id.tv_profile_photo_status)).getText().toString());
    }

    /** Master data: once the staff request has failed nothing downloads, so back leaves the screen. */
    @Test
    public void masterDataBackLeavesAfterAFailedStaffRequest() {
        user(true);
        // No staff reply is put into answers, so the staff status ends as "Failed".
        TakingAllMasterDataUpdescoActivity a = Robolectric.setupActivity(TakingAllMasterDataUpdescoActivity.class);
        OthersServer.until(() -> "Failed".contentEquals(((TextView) a.findViewById(R.id.tv_person_data_status)).getText()));
        a.getOnBackPressedDispatcher().onBackPressed();
        // After the failure, back finishes the activity instead of being held back by a download.
        assertTrue(a.isFinishing());
    }
}
