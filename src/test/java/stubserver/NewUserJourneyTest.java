/*
 * Drives the app end to end under Robolectric against the stub server whose recorded posts
 * StubServer.posted returns. signIn walks through the splash, mobile number, OTP (a wrong code
 * first, which must open no app screen), new PIN and login. afterMasterData continues through the
 * master data screen. Each test then follows one user type's path from a screen, acting through
 * view clicks and reading each started intent with SchoolTestSupport.nextScreen, which open turns
 * into a live activity. Results are checked on the posted JSON, on the local database through
 * PrdTestData.db and on the screens reached. Tests that depend on the clock change the default
 * time zone and restore it in finally.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.PrincipalStudentReportTest;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DataSyncDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.SirdAttendanceTest;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.StartApp;
import com.zennelio.samajkalyanup.Updesco.View.AttendanceDashBoardUpdescoActivity;
import com.zennelio.samajkalyanup.Updesco.View.DashboardUpdescoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** A new user, as the stand-in's seed knows it, from the start: OTP (a wrong one refused), PIN, login, master data, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {

    /**
     * The intent must name a component, since its class name is loaded by reflection; it is also
     * handed to the builder so its extras reach the screen, which is taken through create, start
     * and resume.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The view under id must be an EditText; setText fires its text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void knownMobileNumberReachesItsDashboard() throws Exception {
        // Mobile 9000000001 is expected to end on DashboardActivity after master data.
        assertEquals(DashboardActivity.class.getName(), afterMasterData("9000000001"));
    }

    @Test
    public void abhyudayUsersFirstLoginReachesTheAbhyudayDashboard() throws Exception {
        assertEquals(com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity.class.getName(), afterMasterData("9000000002"));
    }

    /** The screen that master data's Next opens for a school-database user signing in with the seed's PIN. */
    public static String afterMasterData(String number) throws Exception {
        // afterMasterData always signs in with 1234 as the new PIN.
        Activity master = signIn(number, "1234");
        assertTrue(master.getClass().getSimpleName().startsWith("MasterData")); // the school's or a user type's own
        // Forty 50 ms sleeps, about 2 s in all, each followed by running the main looper's due
        // tasks, let the master data screen's background work post its results before Next is
        // pressed.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        master.findViewById(R.id.btn_next).performClick();
        // Only the class name of the intent Next started is returned; the screen itself is not
        // opened.
        return SchoolTestSupport.nextScreen(master).getComponent().getClassName();
    }

    /** From the splash with the default seed: OTP (a wrong one refused), a new PIN, login; the screen the login opens. */
    public static Activity signIn(String number, String newPin) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.setUp(context);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by one second lets the splash's delayed step start the mobile
        // number screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity mobile = open(SchoolTestSupport.nextScreen(splash));
        assertEquals(UserLoginMobileNoActivity.class, mobile.getClass());
        type(mobile, R.id.ed_validateMobileno, number);
        mobile.findViewById(R.id.btn_validationMobileno).performClick();

        Activity otp = open(SchoolTestSupport.nextScreen(mobile));
        assertEquals(OTP_ReadScreenActivity.class, otp.getClass());
        String code = StubServer.otpFor(number);
        // The wrong code is the right one plus one, kept to four digits by modulo 10000: for
        // "9999" it gives 10000 % 10000 = 0, so "0". This assumes the code is numeric and four
        // digits long.
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 10000);
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        // Prefixing "0000" and keeping the last four characters pads the wrong code: "0" becomes
        // "0000". Each box then gets one digit.
        for (int i = 0; i < 4; i++) type(otp, boxes[i], String.valueOf(("0000" + wrong).substring(("0000" + wrong).length() - 4).charAt(i)));
        // getNextStartedActivity removes each intent it returns, so this loop also empties the
        // queue; the next nextScreen sees only what the right code starts.
        for (Intent i; (i = shadowOf(otp).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // only system requests
        // No button is clicked: the test expects the OTP screen to move on once the fourth box
        // holds the right digit.
        for (int i = 0; i < 4; i++) type(otp, boxes[i], String.valueOf(code.charAt(i)));

        Activity pin = open(SchoolTestSupport.nextScreen(otp));
        type(pin, R.id.et_Pin, newPin);
        type(pin, R.id.et_confirmPin, newPin);
        // The school's and SIRD's PIN screens register with btn_Register, PRD's own with btn_login.
        (pin.findViewById(R.id.btn_Register) != null ? pin.findViewById(R.id.btn_Register) : pin.findViewById(R.id.btn_login)).performClick();

        // The login screen takes the same PIN just registered as its password.
        Activity login = open(SchoolTestSupport.nextScreen(pin));
        type(login, R.id.ed_ExistingUserPassword, newPin);
        login.findViewById(R.id.bt_Login).performClick();
        return open(SchoolTestSupport.nextScreen(login));
    }

    @Test
    public void prdAssistantWithANewPinRefreshesMasterData() throws Exception {
        signIn("9000000006", "4321");
        // A leftover employee is stored first, so the refresh is seen to replace the table, not
        // just to find it empty.
        PrdTestData.employee("Left from before");
        DashBoardPRDActivity dashboard = Robolectric.setupActivity(DashBoardPRDActivity.class);
        // clickMenuItem goes through the activity's options menu handling, as a user's tap would.
        shadowOf(dashboard).clickMenuItem(R.id.action_masterDataUpdate);
        // Accepted with the new PIN: the stand-in's staff list (none) takes the stored one's place.
        PrdTestData.waitFor(() -> PrdTestData.db().getListOf_tbl_PanchayatEmployee().isEmpty());
        assertEquals(0, PrdTestData.db().getListOf_tbl_PanchayatEmployee().size());
    }

    @Test
    public void prdAssistantSendsTheDesktopAppReasonHeTicks() throws Exception {
        signIn("9000000006", "1234");
        DashBoardPRDActivity dashboard = Robolectric.setupActivity(DashBoardPRDActivity.class);
        // The reason list must already be stored locally, since the dialog opened below is filled
        // from it.
        PrdTestData.waitFor(() -> !PrdTestData.db().getList_tbl_DesktopApplicationReason().isEmpty());
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.nav_desktop));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Ticks the checkbox in the row that SirdAttendanceTest.row picks from the dialog's reason
        // list.
        SirdAttendanceTest.row(reasons.findViewById(R.id.RV_forDesktopReason)).findViewById(R.id.CB_multiCheck).performClick();
        reasons.findViewById(R.id.btn_desktopReasonSave).performClick();
        // String.valueOf turns a missing toast into the text "null" instead of failing, so polling
        // goes on until the expected text shows.
        SchoolTestSupport.waitFor(() -> "सफलतापूर्वक सिंक हुआ".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject sent = StubServer.posted("Attendance?mode=SaveDeskTopApplicationReason").get(0).getAsJsonObject();
        // The ticked reason is sent as a JSON array of option ids, here the single id 1, under
        // person 106.
        assertEquals("[1]", sent.get("lstoption").toString());
        assertEquals("106", sent.get("DeskTopApplicationReason_PerosnId").getAsString());
    }

    @Test
    public void sirdTraineeAnswersTheFeedbackOnTheTrainingsLastDayAfterHalfPastOne() throws Exception {
        // The stand-in's trainee ends the training today; a phone whose clock shows 18:xx, past 1:30 PM.
        TimeZone zone = TimeZone.getDefault();
        // The current hour in UTC, from 0 to 23.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset moves local time to 18:xx: for a UTC hour of 10, (18 - 10 + 36) % 24 - 12 =
        // 8, giving "GMT+08:00" and 18 local. The +36 keeps the dividend positive for every hour,
        // so Java's % never turns negative. The result lies from -12 to +11, and %+03d writes it
        // signed with two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (18 - hour + 36) % 24 - 12)));
        try {
            Activity dash = signIn("9000000005", "1234");
            assertEquals(DashboardActivity_SIRD.class, dash.getClass());
            dash.findViewById(R.id.Card_Feedback).performClick();
            // The feedback tile leads to the training list, whose first training opens the running
            // batch screen.
            Activity batch = firstTraining(dash);
            RecyclerView batches = batch.findViewById(R.id.recyclerViewForRunningBatch);
            // The adapter is set only once the list's data has loaded, so rows are looked for
            // after that.
            SchoolTestSupport.waitFor(() -> batches.getAdapter() != null);
            SirdAttendanceTest.row(batches).findViewById(R.id.CV_MainRow).performClick();
            Activity form = open(SchoolTestSupport.nextScreen(batch));
            LinearLayout cards = form.findViewById(R.id.ll_feedback_dynamic);
            // Two cards are expected; the first is answered by its radio group's first option and
            // the second by a rating of 4, each input being the card's second child.
            SchoolTestSupport.waitFor(() -> cards.getChildCount() == 2);
            ((RadioButton) ((RadioGroup) ((LinearLayout) cards.getChildAt(0)).getChildAt(1)).getChildAt(0)).setChecked(true);
            ((RatingBar) ((LinearLayout) cards.getChildAt(1)).getChildAt(1)).setRating(4);
            form.findViewById(R.id.btn_SubmitTextQuestion).performClick();
            // Submitting is expected to lead back to the SIRD dashboard.
            assertEquals(DashboardActivity_SIRD.class.getName(), SchoolTestSupport.nextScreen(form).getComponent().getClassName());
            // The first feedback post carries trainee 105 and one response for each of the two
            // questions.
            JsonObject sent = StubServer.posted("feedback?mode=SaveFeedbackNew").get(0).getAsJsonObject();
            assertEquals("105", sent.get("P02_PersonId").getAsString());
            assertEquals(2, sent.getAsJsonArray("QuestionResponse").size());
        } finally {
            // Restored even if an assertion fails, so later tests get the usual zone.
            TimeZone.setDefault(zone);
        }
    }

    /** The screen that the first training of the training list, which from opened, leads to. */
    private static Activity firstTraining(Activity from) throws Exception {
        // Opens whatever screen from started, which is expected to hold the training schedule
        // list.
        Activity schedule = open(SchoolTestSupport.nextScreen(from));
        RecyclerView trainings = schedule.findViewById(R.id.recyclerViewForTrainingSchedule);
        // Waits for the list's adapter before taking a row, since the rows arrive after a load.
        SchoolTestSupport.waitFor(() -> trainings.getAdapter() != null);
        SirdAttendanceTest.row(trainings).findViewById(R.id.CV_MainRow).performClick();
        // Returns the live screen that the row's click started.
        return open(SchoolTestSupport.nextScreen(schedule));
    }

    /** Attendance on the SIRD map screen at the training centre, with a remark where the evening's is early: the camera it opens. */
    private static Intent atTheCentre(Activity map) throws Exception {
        // The position is set before the button is pressed, so the attendance step reads this fix.
        PrdTestData.gps(26.8501, 80.9501, 5f);
        map.findViewById(R.id.btn_Attendance).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        // The latest dialog may be missing or be some other dialog; the remark is filled in only
        // when it has the remark field.
        if (remark != null && remark.findViewById(R.id.et_remark) != null) {
            ((EditText) remark.findViewById(R.id.et_remark)).setText("Leaving early");
            remark.findViewById(R.id.btnOk).performClick();
        }
        // Returns the intent the map screen started, leaving it to the caller to open it.
        return SchoolTestSupport.nextScreen(map);
    }

    @Test
    public void sirdTraineesOwnAttendanceIsTakenAtItsTrainingsCentreAndSentOnceWithTheTraining() throws Exception {
        PrdTestData.grantLocation();
        // Every camera frame in this test shows this face, for both the profile capture and the
        // attendance.
        ProcessCameraProvider.setImage(CaptureActivityTest.face());
        Activity dash = signIn("9000000005", "1234");
        dash.findViewById(R.id.Card_ForRunningTraining).performClick();
        Activity participants = open(SchoolTestSupport.nextScreen(dash));
        // The trainee's own row: the face first, then present.
        SirdAttendanceTest.row(participants.findViewById(R.id.rc_participant)).findViewById(R.id.facecapture).performClick();
        // The capture screen is opened and expected to finish by itself once it has the face.
        SchoolTestSupport.waitFor(open(SchoolTestSupport.nextScreen(participants))::isFinishing);
        SirdAttendanceTest.row(participants.findViewById(R.id.rc_participant)).findViewById(R.id.CB_Present).performClick();
        // The participants screen leads to the map, and attendance there leads to the camera that
        // is opened here.
        Activity camera = open(atTheCentre(open(SchoolTestSupport.nextScreen(participants))));
        SchoolTestSupport.waitFor(camera::isFinishing);
        // A fresh SIRD dashboard starts the attendance sync from its navigation menu.
        DashboardActivity_SIRD d = Robolectric.setupActivity(DashboardActivity_SIRD.class);
        d.onNavigationItemSelected(new RoboMenuItem(R.id.nav_syncattendance));
        SchoolTestSupport.waitFor(() -> !StubServer.posted("Attendance?mode=SaveAttendance").isEmpty());
        JsonArray sent = StubServer.posted("Attendance?mode=SaveAttendance");
        // Exactly one SaveAttendance record is sent, for trainee 105 in training schedule 31.
        assertEquals(1, sent.size());
        assertEquals("105", sent.get(0).getAsJsonObject().get("Attendance_PersonID").getAsString());
        assertEquals("31", sent.get(0).getAsJsonObject().get("TrainingSchedule_ID").getAsString());
        // As its user, the test waits for the sync's "please wait" to go and goes on from the dashboard the sync brings back.
        SchoolTestSupport.waitForAnswers(d);
        // The dashboard that the sync starts replaces the one used for the sync.
        d = (DashboardActivity_SIRD) open(SchoolTestSupport.nextScreen(d));
        // The trainee's own report has today's column, marked present.
        d.findViewById(R.id.ll_Attendancereport).performClick();
        Activity report = open(SchoolTestSupport.nextScreen(d));
        LinearLayout rows = report.findViewById(R.id.ll_forAddAttendaceData);
        // One report row, the trainee's own, is expected; its first date column must be today and
        // marked P.
        SchoolTestSupport.waitFor(() -> rows.getChildCount() == 1);
        assertEquals(today(), ((TextView) ((LinearLayout) report.findViewById(R.id.ll_dynamic_headerDate)).getChildAt(0)).getText().toString());
        assertEquals("P", ((TextView) ((LinearLayout) rows.getChildAt(0).findViewById(R.id.ll_dynamic_header)).getChildAt(0)).getText().toString());
    }

    /** Today in India, dd-MM-yyyy, as the attendance is sent. */
    private static String today() {
        // An anonymous subclass sets the zone in an instance initializer, so the date is India's
        // whatever default zone a test has set.
        return new SimpleDateFormat("dd-MM-yyyy") {{
            setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        }}.format(new Date());
    }

    @Test
    public void sirdTrainersReportListsTheParticipantsHeMarkedWithToday() throws Exception {
        PrdTestData.grantLocation();
        // Two different faces let the camera tell the two participants apart.
        Bitmap one = CaptureActivityTest.face(), two = CaptureActivityTest.otherFace();
        Activity dash = signIn("9000000013", "1234");
        dash.findViewById(R.id.Card_ForRunningTraining).performClick();
        Activity faces = firstTraining(dash);
        PrdTestData.gps(26.8501, 80.9501, 5f);
        RecyclerView people = faces.findViewById(R.id.RV_forTraineeStudentsList);
        // The returned row is not used; the call comes before the lookups by adapter position,
        // which give null for rows not yet laid out.
        SirdAttendanceTest.row(people);
        for (int i = 0; i < 2; i++) {
            // Row 0 is profiled with the first face and row 1 with the second.
            ProcessCameraProvider.setImage(i == 0 ? one : two);
            people.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.facecapture).performClick();
            // Each capture screen is opened and expected to finish by itself before the next row
            // is profiled.
            SchoolTestSupport.waitFor(open(SchoolTestSupport.nextScreen(faces))::isFinishing);
        }
        faces.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        Activity take = open(SchoolTestSupport.nextScreen(faces));
        take.findViewById(R.id.btn_forTraineeTakeAttendance).performClick();
        // The attendance screen leads to the map, and attendance at the centre opens the group
        // camera.
        Activity camera = open(atTheCentre(open(SchoolTestSupport.nextScreen(take))));
        // The group's camera marks each face before it: the second's, still there, then the first's.
        TextView seen = camera.findViewById(R.id.Presnt);
        // The camera still shows the second face from the profiling loop, so Participant Two is
        // marked first; then the image changes to the first face.
        SchoolTestSupport.waitFor(() -> seen.getText().toString().equals("Participant Two Present"));
        ProcessCameraProvider.setImage(one);
        SchoolTestSupport.waitFor(() -> seen.getText().toString().equals("Participant One Present"));
        DashboardActivity_SIRD d = Robolectric.setupActivity(DashboardActivity_SIRD.class);
        d.onNavigationItemSelected(new RoboMenuItem(R.id.nav_syncattendance));
        // Both participants' records must reach the server before the sync's answers are awaited.
        SchoolTestSupport.waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 2);
        SchoolTestSupport.waitForAnswers(d);
        d = (DashboardActivity_SIRD) open(SchoolTestSupport.nextScreen(d));
        d.findViewById(R.id.ll_Attendancereport).performClick();
        // The report also starts from a training list, so firstTraining opens the first training's
        // report.
        Activity report = firstTraining(d);
        LinearLayout rows = report.findViewById(R.id.ll_forAddAttendaceData);
        // Rows are expected in name order, One then Two, with today's column and Two's cell marked
        // P.
        SchoolTestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Participant One", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("Participant Two", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals(today(), ((TextView) ((LinearLayout) report.findViewById(R.id.ll_dynamic_headerDate)).getChildAt(0)).getText().toString());
        assertEquals("P", ((TextView) ((LinearLayout) rows.getChildAt(1).findViewById(R.id.ll_dynamic_header)).getChildAt(0)).getText().toString());
    }

    /** The Sachiv's persons list of his panchayat: the attendance tile, the panchayat's row, go next. */
    private static Activity sachivsPersonsList() throws Exception {
        // A fresh Sachiv dashboard's attendance tile opens the panchayat list.
        Activity dashboard = Robolectric.setupActivity(SachivCommonDashboardActivity.class);
        dashboard.findViewById(R.id.ll_ForGoToAttendance).performClick();
        Activity panchayats = open(SchoolTestSupport.nextScreen(dashboard));
        RecyclerView list = panchayats.findViewById(R.id.rv_ForSelectedGP);
        // Waits for the panchayat list's adapter before taking a row's Go Next button.
        SchoolTestSupport.waitFor(() -> list.getAdapter() != null);
        SirdAttendanceTest.row(list).findViewById(R.id.Btn_GoNext).performClick();
        return open(SchoolTestSupport.nextScreen(panchayats));
    }

    @Test
    public void sachivReachesHisPanchayatsPersonsListAndHisAttendanceThereIsSaved() throws Exception {
        PrdTestData.grantLocation();
        ProcessCameraProvider.setImage(CaptureActivityTest.face());
        signIn("9000000012", "1234");
        // Without a face yet, the persons list leads to its capture, which the data sync sends.
        Activity persons = sachivsPersonsList();
        // Choosing morning without a stored face shows a dialog whose positive button leads to
        // face capture.
        SirdAttendanceTest.row(persons.findViewById(R.id.rv_forPersonList)).findViewById(R.id.rbtn_Morning).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity capture = open(SchoolTestSupport.nextScreen(persons));
        // The capture screen is expected to finish by itself once it has its frame.
        SchoolTestSupport.waitFor(capture::isFinishing);
        // The intent the capture started is read and dropped, so it does not reach a later
        // nextScreen.
        SchoolTestSupport.nextScreen(capture);
        // The profile sync tile on the data sync dashboard sends the captured face as one
        // SaveProfile post.
        Robolectric.setupActivity(DataSyncDashboardActivity.class).findViewById(R.id.ll_ProfileSyncData).performClick();
        SchoolTestSupport.waitFor(() -> StubServer.posted("Attendance?mode=SaveProfile").size() == 1);
        // With the face now stored, choosing morning a second time opens the map screen instead of
        // a capture.
        persons = sachivsPersonsList();
        SirdAttendanceTest.row(persons.findViewById(R.id.rv_forPersonList)).findViewById(R.id.rbtn_Morning).performClick();
        Activity map = open(SchoolTestSupport.nextScreen(persons));
        PrdTestData.gps(26.8501, 80.9501, 5f);
        map.findViewById(R.id.AttendanceIn).performClick();
        // Kept so the wait below can tell the camera's new dialog from one that was already
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        open(SchoolTestSupport.nextScreen(map));
        // The camera is opened and polled until a new dialog with a confirm button appears.
        SchoolTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        SchoolTestSupport.waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
        // Besides the post, one attendance row is kept in the local database.
        assertEquals(1, PrdTestData.db().getPSAttendanceDetailOnlyMonthList("112", "", "21").size());
        // His month-wise report of this month, from the dashboard, marks today's morning present.
        Activity dashboard = Robolectric.setupActivity(SachivCommonDashboardActivity.class);
        dashboard.findViewById(R.id.llMonthWiseReport).performClick();
        // The month-wise report's first row is expected to carry the Sachiv's name and P in
        // today's morning column.
        assertEquals(Arrays.asList("Sachiv", "P"), PrdTestData.firstRowOfThisMonth(SchoolTestSupport.nextScreen(dashboard), "tv_reportTeacherName", "date%sM"));
    }

    /** The head's student list, with the download answered after 2 s (as over a network) and class 7, section A picked: its rows. */
    private static RecyclerView class7A(Intent intent) throws Exception {
        Activity list;
        // While this thread holds the class lock for the 2 s sleep, the stub server's answer to
        // the screen's download waits, as over a slow network.
        synchronized (StubServer.class) { // the stand-in answers once let go
            list = open(intent);
            Thread.sleep(2000);
        }
        // As the screen's progress dialog makes a user wait for the download.
        SchoolTestSupport.waitForAnswers(list);
        ((Spinner) list.findViewById(R.id.sp_forclass)).setSelection(2);
        // The class pick must be handled before the section pick is made.
        ShadowLooper.idleMainLooper(); // one pick after the other, as a user's taps
        ((Spinner) list.findViewById(R.id.sp_forsection)).setSelection(1);
        RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
        // Class and section are taken to be chosen once the list shows exactly two students.
        SchoolTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The returned row is not used; the call comes before the caller's lookups by adapter
        // position.
        SirdAttendanceTest.row(rows);
        return rows;
    }

    /**
     * Runs with the spinner shadow from PrincipalStudentReportTest in place of the usual one.
     */
    @Test
    @Config(shadows = PrincipalStudentReportTest.DeferredSelectionSpinner.class)
    public void atsHeadProfilesHisClass7StudentsAndTakesTheirAttendanceByFaceAndTheClassReportShowsThem() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // With India as the default zone, the Calendar below and the app agree on today's day,
        // month and weekday.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            PrdTestData.grantLocation();
            // Camera permission is granted beforehand, so the capture screens do not stop to ask
            // for it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            Bitmap five = CaptureActivityTest.face(), six = CaptureActivityTest.otherFace();
            afterMasterData("9000000011");
            // A fresh school dashboard is opened after master data, rather than the screen Next
            // started.
            Activity dashboard = Robolectric.setupActivity(DashboardActivity.class);
            dashboard.findViewById(R.id.CV_StudentForAttendancePrincipal).performClick();
            RecyclerView rows = class7A(SchoolTestSupport.nextScreen(dashboard));
            // The list screen is recovered from the RecyclerView's context, since class7A returns
            // only the rows.
            Activity list = (Activity) rows.getContext();
            View first = rows.findViewHolderForAdapterPosition(0).itemView, second = rows.findViewHolderForAdapterPosition(1).itemView;
            assertTrue(((TextView) first.findViewById(R.id.tv_trainee_name)).getText().toString().endsWith("STUDENT FIVE"));
            assertTrue(((TextView) second.findViewById(R.id.tv_trainee_name)).getText().toString().endsWith("STUDENT SIX"));
            // Student Five already has a face profile; only Student Six is profiled here.
            assertEquals(View.VISIBLE, first.findViewById(R.id.ll_facecapturedone).getVisibility()); // profiled before
            // Student Six's face profile, then both students' attendance by face.
            second.findViewById(R.id.facecapture).performClick();
            // The image is set before the capture screen opens, so its first frame shows Six.
            ProcessCameraProvider.setImage(six);
            Activity capture = open(SchoolTestSupport.nextScreen(list));
            SchoolTestSupport.waitFor(capture::isFinishing);
            // The capture leads back to the student list, which reloads through class7A with the
            // same 2 s hold.
            rows = class7A(SchoolTestSupport.nextScreen(capture));
            list = (Activity) rows.getContext();
            list.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
            Activity take = open(SchoolTestSupport.nextScreen(list));
            take.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
            // Five's face comes first, giving one post; switching to Six's face gives the second.
            ProcessCameraProvider.setImage(five);
            open(SchoolTestSupport.nextScreen(take));
            SchoolTestSupport.waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
            ProcessCameraProvider.setImage(six);
            SchoolTestSupport.waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 2);
            // The students' month-wise report of this month for class 7: today's P for each.
            dashboard = Robolectric.setupActivity(DashboardActivity.class);
            dashboard.findViewById(R.id.ll_ForStudentAttendanceReport_monthly).performClick();
            Activity report = open(SchoolTestSupport.nextScreen(dashboard));
            Calendar india = Calendar.getInstance();
            ((Spinner) report.findViewById(R.id.sp_KGBVreport_month)).setSelection(india.get(Calendar.MONTH) + 1);
            ShadowLooper.idleMainLooper();
            ((Spinner) report.findViewById(R.id.sp_KGBVreport_class)).setSelection(2);
            RecyclerView students = report.findViewById(R.id.rcv_KGBVreport);
            // Four rows are expected, more than the two students marked here, so only their
            // presence is checked below.
            SchoolTestSupport.waitFor(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 4);
            // The id of today's column is looked up by name: "date", then the day of month, then
            // the attendance type from the first posted record. For day 5 and type T this gives
            // "date5T".
            int today = report.getResources().getIdentifier("date" + india.get(Calendar.DAY_OF_MONTH)
                    + StubServer.posted("Attendance?mode=SaveAttendance").get(0).getAsJsonObject().get("Attendance_AttendanceType").getAsString(), "id", report.getPackageName());
            students.measure(0, 0);
            // Measuring and laying out with large bounds makes all four rows exist, so
            // findViewHolderForAdapterPosition returns each of them.
            students.layout(0, 0, 2000, 20000);
            List<String> marked = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                View row = students.findViewHolderForAdapterPosition(i).itemView;
                marked.add(((TextView) row.findViewById(R.id.tv_reportTeacherName)).getText() + " " + ((TextView) row.findViewById(today)).getText());
            }
            String p = india.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? "S" : "P"; // the report marks a Sunday S
            // The list of marks is the failure message, so a mismatch shows every row's name and
            // cell.
            assertTrue(marked.toString(), marked.containsAll(Arrays.asList("Student Five " + p, "Student Six " + p)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void vbdoSavesThePanchayatBuildingsLocationFromTheUpdateLocationTile() throws Exception {
        PrdTestData.grantLocation();
        Activity dashboard = signIn("9000000009", "1234");
        dashboard.findViewById(R.id.ll_ForUpdateLocation).performClick();
        Activity panchayats = open(SchoolTestSupport.nextScreen(dashboard));
        RecyclerView list = panchayats.findViewById(R.id.rv_ForSelectedGP);
        SchoolTestSupport.waitFor(() -> list.getAdapter() != null);
        SirdAttendanceTest.row(list).findViewById(R.id.btn_LocationCapture).performClick();
        Activity building = open(SchoolTestSupport.nextScreen(panchayats));
        // The position is set before the photos and save, so both read this fix.
        PrdTestData.gps(26.8467, 80.9462, 5f);
        PrdTestData.photo(building, R.id.iv_click_pic1);
        PrdTestData.photo(building, R.id.iv_click_pic2);
        building.findViewById(R.id.btn_SaveLocationData).performClick();
        // The local row is checked at once after save, before waiting for the upload of the
        // location.
        assertEquals("21", PrdTestData.db().getListOf_tbl_PanchayatLocation().get(0).getPLocation_PanchayatID());
        SchoolTestSupport.waitFor(() -> !StubServer.posted("Attendance?mode=SaveLocationForPaymentGateWay").isEmpty());
    }

    @Test
    public void updescoFieldStaffWithAVerifiedProfileGoesToAttendance() throws Exception {
        // No sign-in here: the Updesco user is written straight into the local user table.
        Context context = RuntimeEnvironment.getApplication();
        StartApp.setUp(context);
        User user = new User();
        user.setPerson_Id(110);
        user.setDesignation_IsHead("0");
        user.setISUpdesco("1");
        // Person 110 is not a head and is flagged as Updesco.
        PrdTestData.db().insertUserDetailsIntbl_SA05_UserDetails(user);

        DashboardUpdescoActivity dashboard = Robolectric.setupActivity(DashboardUpdescoActivity.class);
        dashboard.findViewById(R.id.cvTakeAttendance).performClick();
        // Only the class of the started screen is compared; it is not opened.
        assertEquals(AttendanceDashBoardUpdescoActivity.class.getName(), SchoolTestSupport.nextScreen(dashboard).getComponent().getClassName());
    }

    @Test
    public void newSchoolsTeacherCapturesItsLocationWithThreePhotosAndGoesOnToTheDashboard() throws Exception {
        PrdTestData.grantLocation();
        ProcessCameraProvider.setImage(CaptureActivityTest.face());
        // Office 517 has no location yet: the capture opens after login.
        Activity map = open(SchoolTestSupport.nextScreen(signIn("9000000017", "1234")));
        assertEquals(MapsActivity.class, map.getClass());
        map.findViewById(R.id.btn_SaveLocationData).performClick();
        // Saving before any position fix is refused with a toast.
        assertEquals("School Location Accuracy not found ??", ShadowToast.getTextOfLatestToast());
        PrdTestData.gps(26.8501, 80.9501, 5f);
        // Three photos, each taken with its own camera screen, whose result is fed back to the
        // map.
        for (int i = 0; i < 3; i++) {
            map.findViewById(R.id.iv_click_pic1).performClick();
            Intent shot = SchoolTestSupport.nextScreen(map);
            Activity camera = open(shot);
            // The capture button is pressed on every poll, because a press only finishes the
            // camera after it has a frame.
            SchoolTestSupport.waitFor(() -> {
                camera.findViewById(R.id.btn_capture).performClick(); // once the camera has its frame
                return camera.isFinishing();
            });
            // receiveResult hands the camera's result code and intent back to the map as its
            // activity result for this request.
            shadowOf(map).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        }
        map.findViewById(R.id.btn_SaveLocationData).performClick();
        // Saved, not yet verified: the app goes on to the dashboard.
        assertEquals(DashboardActivity.class.getName(), SchoolTestSupport.nextScreen(map).getComponent().getClassName());
        // Three photo files are expected to be uploaded, then the school location posted for
        // office 517.
        assertEquals(3, StubServer.posted("Fileupload/savefileforVeerangana").size());
        JsonObject saved = StubServer.posted("Attendance?mode=SaveSchoolLocation").get(0).getAsJsonObject();
        assertEquals("517", saved.get("Location_SchoolID").getAsString());
        // The third photo carries the GPS latitude and a physical path under the location folder.
        assertEquals("26.8501", saved.getAsJsonArray("lstPhoto").get(2).getAsJsonObject().get("LocationPhoto_Lattitude").getAsString());
        assertTrue(saved.getAsJsonArray("lstPhoto").get(2).getAsJsonObject().get("LocationPhoto_PhysicalPath").getAsString().startsWith("Files/Veerangana/Location/"));
    }
}
