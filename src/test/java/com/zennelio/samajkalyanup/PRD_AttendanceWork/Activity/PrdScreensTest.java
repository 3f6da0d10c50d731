/*
 * Opens each PRD screen directly, with the extras the dashboard and common page pass, after
 * @Before has stored a post 7 user. Tests check navigation intents, text drawn from stored rows,
 * and flows through the test server and the data-sync dialog. Several tests wait with
 * PrdTestData.waitFor for background work. Two helpers build shared data: one answers the
 * person-data request with two persons and checks each photo's link, the other stores person 11's
 * profile and returns an unsaved morning attendance row.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment.FragmentForTextContentView;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SearchableSpinner;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PRD dashboard's own screens, opened the way the dashboard and common page open them. */
@RunWith(RobolectricTestRunner.class)
public class PrdScreensTest {
    @Before
    public void login() {
        // Retrofit hands its answers to the main looper only on Android's VM, as on the phone.
        System.setProperty("java.vm.name", "Dalvik");
        // Every test starts as a post 7 user; the Sachiv tests call user(10) afterwards.
        PrdTestData.user(7);
    }

    /**
     * Reads the text of a TextView by id; a view of another type would throw ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commonPageOpensPersonalDetails() {
        PRDCommonPageActivity page = Robolectric.buildActivity(PRDCommonPageActivity.class).setup().get();
        page.findViewById(R.id.ll_ForGoToPersonalDetail).performClick();
        Intent next = PrdTestData.next(page);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // Both the extra's key and its value are "CommanDashboardPA".
        assertEquals("CommanDashboardPA", next.getStringExtra("CommanDashboardPA"));
    }

    @Test
    public void updateReplyAfterExitFromTheCommonPageShowsNoDialog() throws Exception {
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // The same check as on the dashboard, applied to the common page.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(PRDCommonPageActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void profileShowsTheLoggedInUser() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The block and mobile number shown come from the user stored in @Before.
        assertEquals("Mohanlalganj", text(profile, R.id.ed_block));
        assertEquals("9999999999", text(profile, R.id.ed_mobileNo));
    }

    @Test
    public void attendanceReportOpensDayWiseReportForTheSelectedPanchayat() {
        AttendanceReportActivity report = Robolectric.buildActivity(AttendanceReportActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7")).setup().get();
        report.findViewById(R.id.cv_DayWiseReport).performClick();
        Intent next = PrdTestData.next(report);
        assertEquals(DaywiseReportActivity.class.getName(), next.getComponent().getClassName());
        // The selected panchayat id is forwarded to the day-wise report.
        assertEquals("7", next.getStringExtra("SelectedPanchayatID"));
    }

    @Test
    public void governmentOrdersListTheUsersNoticesFromTheServer() throws Exception {
        // start returns the test server's base URL; ApiClass.mainURL is static, so setting it
        // points the notices request at that server.
        String url = SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.mainURL = url + "api/";
        // The query carries Person_ID 11; the answer has one notice with one attached document.
        SchoolTestSupport.answer("Notification?mode=GetNotifications&Person_ID=11",
                "[{'Notification_Text':'Gram sabha on Monday','lstDocument':[{'NotiDocument_ID':'4','NotiDocument_DocumentName':'order.pdf'}]}]");
        GovernmentOrdersActivity orders = Robolectric.buildActivity(GovernmentOrdersActivity.class).setup().get();
        // The orders screen has three tabs.
        assertEquals(3, ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView[] texts = new RecyclerView[1];
        // The fragments load asynchronously. The stream stores each text fragment's recycler in
        // texts[0] as it passes, and anyMatch stops at the first one with an adapter, so texts[0]
        // holds that one.
        PrdTestData.waitFor(() -> orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentForTextContentView && f.getView() != null)
                .map(f -> texts[0] = f.getView().findViewById(R.id.recyclerview)).anyMatch(rv -> rv.getAdapter() != null));
        assertEquals("Gram sabha on Monday", PrdTestData.firstRowText(texts[0], R.id.tv_TextContent));
        // The document from the answer is also saved to the notification document table.
        assertEquals("order.pdf", PrdTestData.db().getList_tbl_NotificationDocument().get(0).getNotiDocument_DocumentName());
    }

    @Test
    public void pdfTabListsTheNoticesDocumentsFromTheStandIn() throws Exception {
        com.zennelio.samajkalyanup.StartApp.setUp(RuntimeEnvironment.getApplication());
        PrdTestData.user(7);
        NotificationsActivity notices = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView[] pdfs = new RecyclerView[1];
        PrdTestData.waitFor(() -> notices.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment.FragmentForPdfView && f.getView() != null)
                .map(f -> pdfs[0] = f.getView().findViewById(R.id.recyclerview)).anyMatch(rv -> rv.getAdapter() != null));
        // The document name comes from the server set up by StartApp, not from this test.
        assertEquals("agenda.pdf", PrdTestData.firstRowText(pdfs[0], R.id.tv_vedioHeader));
    }

    @Test
    public void complaintViewListsStoredComplaintsOffline() {
        tbl_Grievance grievance = new tbl_Grievance();
        grievance.setGrievance_Description("Handpump broken");
        PrdTestData.db().insert_tbl_GrievanceData(grievance);
        // Offline, the screen can only show the stored complaint, so the row proves it reads the
        // local table.
        PrdTestData.offline();
        ViewComplaintActivity view = Robolectric.buildActivity(ViewComplaintActivity.class).setup().get();
        assertEquals("Handpump broken", PrdTestData.firstRowText((RecyclerView) view.findViewById(R.id.rv_ComplainList), R.id.tv_CompalinDesc));
    }

    @Test
    public void appSizeOpensFromTheDashboardDrawerAndShowsTheAppName() {
        PrdTestData.user(7);
        DashBoardPRDActivity dashboard = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        // The drawer handler is called directly with a fake menu item, and the intent it starts is
        // used to build the next screen.
        dashboard.onNavigationItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.nav_app_size));
        AppSize_Activity size = Robolectric.buildActivity(AppSize_Activity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals(size.getString(R.string.app_name), text(size, R.id.app_name));
    }

    @Test
    public void dataSyncCountsUnsyncedAttendance() {
        tbl_Attendance attendance = new tbl_Attendance();
        attendance.setAttendance_PersonID("11");
        // An IsSync of "false" marks the row as unsynced, which the count shows.
        attendance.setIsSync("false");
        PrdTestData.db().insertSweeperAttendanceDetails(attendance);
        DataSyncDashboardActivity sync = Robolectric.buildActivity(DataSyncDashboardActivity.class).setup().get();
        assertEquals("1", text(sync, R.id.tv_attendance_count));
    }

    @Test
    public void dataSyncStillCountsTheAttendanceLeftUnsynced() throws Exception {
        com.zennelio.samajkalyanup.StartApp.setUp(RuntimeEnvironment.getApplication());
        PrdTestData.user(7);
        // Two absent, unsynced rows for person 11.
        for (int i = 0; i < 2; i++) {
            tbl_Attendance absent = new tbl_Attendance();
            absent.setAttendance_PersonID("11");
            absent.setAttendance_PresentAbscent("A");
            absent.setIsSync("false");
            PrdTestData.db().insertSweeperAttendanceDetails(absent);
        }
        DataSyncDashboardActivity sync = Robolectric.setupActivity(DataSyncDashboardActivity.class);
        sync.findViewById(R.id.ll_AttendanceDataSync).performClick();
        // The attendance card opens a dialog; its sync button starts the upload.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sync).performClick();
        // The test waits until one row is still unsynced and the label has moved off "2"; the
        // label must then read "1", so the unsent row is still counted.
        PrdTestData.waitFor(() -> PrdTestData.db().getListOf_tbl_AttendanceIsSyncFalse().size() == 1 && !"2".equals(text(sync, R.id.tv_attendance_count)));
        assertEquals("1", text(sync, R.id.tv_attendance_count));
    }

    @Test
    public void manualAttendanceOpensFromTheDrawerAndTheDataSyncSendsTheUsersOwnAbsentMark() throws Exception {
        com.zennelio.samajkalyanup.StartApp.setUp(org.robolectric.RuntimeEnvironment.getApplication());
        tbl_AttendanceAbscentReason reason = new tbl_AttendanceAbscentReason();
        reason.setAbscentReason_ID("4");
        reason.setAbscentReason_AbscentText("Sick");
        PrdTestData.db().insert_tbl_AttendanceAbscentReason(reason);
        PrdTestData.user(7);
        DashBoardPRDActivity dashboard = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        dashboard.onNavigationItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.nav_manual_attendance));
        ManualAttendanceActivity manual = Robolectric.buildActivity(ManualAttendanceActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        manual.findViewById(R.id.rbtn_absent).performClick();
        manual.findViewById(R.id.btn_ManualAttendSave).performClick();
        // The first save is attempted with no reason selected.
        assertTrue(PrdTestData.db().getListOf_tbl_AttendanceIsSyncFalse().isEmpty());   // no reason chosen: nothing saved
        ((SearchableSpinner) manual.findViewById(R.id.sp_forAbsentType)).setSelection(1);
        ((android.widget.EditText) manual.findViewById(R.id.et_Reason)).setText("Fever");
        // Position 1 is the "Sick" reason with ID 4 inserted above; with a reason and text given,
        // the save stores the user's own absent mark for person 11.
        manual.findViewById(R.id.btn_ManualAttendSave).performClick();
        assertEquals("11", PrdTestData.db().getObjOfSweeperAttendanceDetails().getAttendance_PersonID());
        DataSyncDashboardActivity sync = Robolectric.setupActivity(DataSyncDashboardActivity.class);
        sync.findViewById(R.id.ll_AttendanceDataSync).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sync).performClick();
        // The test waits until exactly one SaveAttendance post is recorded.
        PrdTestData.waitFor(() -> stubserver.StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
        com.google.gson.JsonObject sent = stubserver.StubServer.posted("Attendance?mode=SaveAttendance").get(0).getAsJsonObject();
        assertEquals("A", sent.get("Attendance_PresentAbscent").getAsString());
        // The reason id sent is the "4" of the inserted reason row, and the type is morning ("M").
        assertEquals("4", sent.get("Attendance_AbscentReasonID").getAsString());
        assertEquals("11", sent.get("Attendance_PersonID").getAsString());
        assertEquals("M", sent.get("Attendance_AttendanceType").getAsString());
    }

    @Test
    public void masterDataLeadsTheAssistantToTheCommonPageOffline() {
        PrdTestData.offline();
        // Offline, the next-page button must still lead the post 7 user on to the common page.
        TakingAllMasterDataActivity master = Robolectric.buildActivity(TakingAllMasterDataActivity.class).setup().get();
        master.findViewById(R.id.btn_nextPage).performClick();
        assertEquals(PRDCommonPageActivity.class.getName(), PrdTestData.next(master).getComponent().getClassName());
    }

    @Test
    public void masterDataKeepsTheAttendanceOfEveryPersonForTheSachiv() throws Exception {
        PrdTestData.user(10);
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // Two persons, each with one synced attendance row; the Sachiv's master data must keep
        // both.
        SchoolTestSupport.answer("mode=GetPersonData", "[{'Attendance':[{'Attendance_PersonID':'21','IsSync':'true'}]},"
                + "{'Attendance':[{'Attendance_PersonID':'22','IsSync':'true'}]}]");
        Robolectric.buildActivity(TakingAllMasterDataActivity.class).setup();
        // Waits for any attendance row, then expects both to be stored.
        PrdTestData.waitFor(() -> !PrdTestData.db().getListOf_tbl_Attendance().isEmpty());
        assertEquals(2, PrdTestData.db().getListOf_tbl_Attendance().size());
    }

    @Test
    public void masterDataLinksEachPanchayatAndAttendancePhotoToItsOwnRow() throws Exception {
        assertEachPhotoLinkedToItsOwnRow();
    }

    @Test
    public void masterDataLinksEachPanchayatAndAttendancePhotoToItsOwnRowForTheSachiv() throws Exception {
        PrdTestData.user(10);
        assertEachPhotoLinkedToItsOwnRow();
    }

    /** Two persons' panchayat locations and attendance, one photo each, fetched by the master data screen. */
    private static void assertEachPhotoLinkedToItsOwnRow() throws Exception {
        // Answers the person-data request with two persons, 21 and 22, each with one panchayat
        // photo and one attendance photo.
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        SchoolTestSupport.answer("mode=GetPersonData", "[{'PanchayatLocation':{'PLocation_AddedBy':'21','objPhoto':[{'PanchayatPhoto_ClickedBy':'21'}]},"
                + "'Attendance':[{'Attendance_PersonID':'21','objPhoto':[{'AttPhoto_IsSync':'false'}]}]},"
                + "{'PanchayatLocation':{'PLocation_AddedBy':'22','objPhoto':[{'PanchayatPhoto_ClickedBy':'22'}]},"
                + "'Attendance':[{'Attendance_PersonID':'22','objPhoto':[{'AttPhoto_IsSync':'false'}]}]}]");
        Robolectric.buildActivity(TakingAllMasterDataActivity.class).setup();
        // Waits for the last items written: person 22's panchayat photo, both attendance rows, and
        // the second row's photo.
        PrdTestData.waitFor(() -> !PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").isEmpty()
                && PrdTestData.db().getListOf_tbl_Attendance().size() == 2
                && !PrdTestData.db().getListOf_tbl_AttendancePhoto(PrdTestData.db().getListOf_tbl_Attendance().get(1).getCommonId()).isEmpty());
        assertEquals(1, PrdTestData.db().getListOf_tbl_AttendancePhoto(PrdTestData.db().getListOf_tbl_Attendance().get(0).getCommonId()).size());
        assertEquals(1, PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").size());
        // The panchayat photo points to its location row through PanchayatLocation_DataCommonId,
        // which must equal that row's CommonId.
        assertEquals(PrdTestData.db().getListOf_tbl_PanchayatLocation("22").get(0).getCommonId(),
                PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").get(0).getPanchayatLocation_DataCommonId());
    }

    /** Stores person 11's profile for panchayat 7 and gives his morning attendance, not yet stored. */
    private static tbl_Attendance morningAttendanceOfPerson11() {
        // A verified ("1") profile with an embedding for person 11 at post 7; the row is stored
        // and the returned attendance row is not.
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto photo = new com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto();
        photo.setProfile_PersonID("11");
        photo.setPostId("7");
        photo.setProfile_VerificationStatus("1");
        photo.setTPP_EmbeedingBytes("[1,2]");
        photo.setProfile_FilePath("N/A");
        PrdTestData.db().insert_tbl_ProfilePhotoTakingData(photo);
        tbl_Attendance attendance = new tbl_Attendance();
        attendance.setAttendance_PersonID("11");
        attendance.setAttendance_PanchayatID("7");
        attendance.setAttendance_AttendanceType("M");
        // AddedOn holds the day; Datetime holds the day and time, and the report shows its time
        // part.
        attendance.setAttendance_AddedOn("16/12/2026");
        attendance.setAttendance_Datetime("16/12/2026 10:05:00");
        return attendance;
    }

    @Test
    public void dayWiseReportListsTheUsersAttendance() {
        PrdTestData.db().insertSweeperAttendanceDetails(morningAttendanceOfPerson11());
        DaywiseReportActivity report = Robolectric.buildActivity(DaywiseReportActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7")).setup().get();
        // The row shows the type in brackets followed by the time from Datetime: "(M) 10:05:00".
        assertEquals("(M) 10:05:00", PrdTestData.firstRowText((RecyclerView) report.findViewById(R.id.RV_forAttendanceList), R.id.tv_Time));
    }

    /** Syncing a present attendance from the day-wise report uploads its photo before the record is sent. */
    @Test
    public void dayWiseReportSyncUploadsTheAttendancePhoto() throws Exception {
        com.zennelio.samajkalyanup.StartApp.setUp(RuntimeEnvironment.getApplication());
        tbl_Attendance attendance = morningAttendanceOfPerson11();
        attendance.setAttendance_PresentAbscent("P");
        attendance.setIsSync("false");
        // A three-byte temporary file serves as the photo; its path is stored on the photo row so
        // the upload can read it.
        java.io.File jpg = java.io.File.createTempFile("face", ".jpg");
        java.nio.file.Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto face = new com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto();
        face.setAttPhoto_Filenmae("face11.jpg");
        face.setAttPhoto_Path(jpg.getPath());
        face.setAttPhoto_IsAddedBy("11");
        face.setAttPhoto_IsSync("false");
        DataSources db = PrdTestData.db();
        db.insertSweeperAttendanceDetails(attendance);
        db.insertSweeperPhotoAttendanceDetails(face, "1");
        DaywiseReportActivity report = Robolectric.buildActivity(DaywiseReportActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7")).setup().get();
        // The text is not checked; the call makes sure the first row is bound before its
        // not-synced area is clicked.
        PrdTestData.firstRowText((RecyclerView) report.findViewById(R.id.RV_forAttendanceList), R.id.tv_Time);
        ((RecyclerView) report.findViewById(R.id.RV_forAttendanceList)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_forDataNotSync).performClick();
        // The test waits for the single SaveAttendance post that follows the photo upload.
        PrdTestData.waitFor(() -> stubserver.StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
        assertEquals(1, stubserver.StubServer.posted("Attendance?mode=SaveAttendance").size());
        // Fetching the photo under person 11's upload path must return 200, showing the file
        // reached the server.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("server.url") + "Upload/Attendance/11/11/face11.jpg").openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void monthWiseReportAsksForTheChosenMonth() {
        MonthwiseReportActivity report = Robolectric.buildActivity(MonthwiseReportActivity.class).setup().get();
        android.widget.Spinner month = report.findViewById(R.id.sp_KGBVreport_month);
        // Idling the main looper lets the spinner's selection listener update the label.
        month.setSelection(2);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // The label is the current year, a comma and a space, then the selected month name.
        assertEquals(year + ", " + month.getSelectedItem(), text(report, R.id.tv_yearMonth));
    }

    @Test
    public void weatherShowsTheBlockForecast() throws Exception {
        // A local server on a free port (0) answers the weather screen. A query starting
        // "DistrictID" gets a one-day list; any other query gets a single forecast row.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestURI().getQuery().startsWith("DistrictID")
                    ? "[{\"Day_1\":\"16-12\"}]" : "[{\"forecast_date\":\"2026-12-16\",\"rainfall\":\"2\",\"temperature_max\":\"24\"}]").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The user is deleted and inserted again with block code "140", so the stored user carries
        // that code.
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User user = PrdTestData.db().getSA05Details();
        PrdTestData.db().deletetbl_SA05_UserDetails();
        user.setBlock_lg_Code("140");
        PrdTestData.db().insertUserDetailsIntbl_SA05_UserDetails(user);
        // URLFORFILE in the ApiURL preferences points the weather screen at the local server;
        // commit writes it before the activity is built.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("ApiURL", 0).edit()
                .putString("URLFORFILE", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = weather.findViewById(R.id.viewPager);
        PrdTestData.waitFor(() -> pager.getAdapter() != null);
        // The server is stopped once the pager has its adapter, so later tests do not hit it.
        server.stop(0);
        // One forecast row in the answer gives one page.
        assertEquals(1, pager.getAdapter().getCount());
    }
}
