package com.zennelio.samajkalyanup;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionDiffrenctiate;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapAttendanceActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TrainerAndTraineeAttendanceDashboardActivity;
import com.zennelio.samajkalyanup.Leave.ApprovedLeaveViewActivity;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.Leave.LeaveApplicationActivity;
import com.zennelio.samajkalyanup.Leave.PendingLeavesActivity;
import com.zennelio.samajkalyanup.Leave.RejectedLeavesActivity;
import com.zennelio.samajkalyanup.Leave.TotalLeavesActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentFaceCaptureActivity;
import com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentTakeAttendanceActivity;
import com.zennelio.samajkalyanup.Studentwork.AddNewStudentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remaining school screens open the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        // Clears the requests and answers left by the previous test, and points the app at the
        // local server. Each test must therefore register its answers after this runs.
        SchoolTestSupport.start(context);
    }

    /**
     * Returns the started Intent, so a caller can build the next screen with the extras the app
     * put on it. If nothing but Robolectric's own screens starts within waitFor's limit of about
     * 30 s, an AssertionError ends the test.
     */
    private Intent clickToNext(Activity activity, int id, Class<?> expected) throws InterruptedException {
        activity.findViewById(id).performClick();
        Intent next = nextScreen(activity);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens the list screen fresh, so it reads the leaves stored in the database, and returns the
     * leave type of its single row.
     */
    private String onlyLeaveShown(Class<? extends Activity> screen, int list) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        RecyclerView rows = activity.findViewById(list);
        // This counts the row views that have been laid out, not the adapter's items, so the
        // TextView read next already exists.
        waitFor(() -> rows.getChildCount() == 1);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_leave_type)).getText().toString();
    }

    @Test
    public void eachLeaveListShowsTheLeavesOfItsStatus() throws Exception {
        // Gson fills a Trainee from these fields. Names such as TaineeName must match the entity's
        // field names exactly as they are spelled.
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',IsHead:'0'}");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // Each leave uses the same number for its ID and its status: 1 CL, 2 EL and 3 Medical. The
        // checks below expect status 1 only in the pending list, 2 only in the approved list and 3
        // only in the rejected list.
        for (String[] leave : new String[][]{{"1", "CL"}, {"2", "EL"}, {"3", "Medical"}}) {
            dataSources.insert_tbl_PreviousLeaves(gson.fromJson("{Leave_ID:'" + leave[0] + "',LeaveStatus_ID:'" + leave[0] + "',LeaveType:'" + leave[1] + "'}", PreviousLeaves.class));
        }
        dataSources.close();
        // From the leave menu, only the pending card is followed. The other lists are opened
        // directly, without an Intent from the menu.
        LeaveApplicationActivity leave = Robolectric.setupActivity(LeaveApplicationActivity.class);
        clickToNext(leave, R.id.cv_pendingLeave, PendingLeavesActivity.class);
        assertEquals("CL", onlyLeaveShown(PendingLeavesActivity.class, R.id.RV_forPendingLeave));
        assertEquals("EL", onlyLeaveShown(ApprovedLeaveViewActivity.class, R.id.RV_forApprovedLeave));
        assertEquals("Medical", onlyLeaveShown(RejectedLeavesActivity.class, R.id.RV_forRejectedLeave));
        Activity total = Robolectric.setupActivity(TotalLeavesActivity.class);
        RecyclerView all = total.findViewById(R.id.RV_forTotalLeave);
        // The total list is checked by its adapter's item count rather than by its laid-out rows,
        // so all three leaves must be loaded whatever their status.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void principalStudentAttendanceScreens() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Office_ID:'11'}");
        // A single student, Rani in class 6 section B with a profile already made. The key matches
        // any request line that contains GetAllStudent.
        answer("GetAllStudent", "[{'TraineeID':'501','TaineeName':'Rani','ClassID':'6','Section':'B','IsProfileCreated':'1'}]");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // A verified location row for office 11, the same office the stored head user belongs to.
        dataSources.insert_tbl_M05_SchoolLocation(gson.fromJson("{Location_SchoolID:'11',Location_IsVerified:'1'}", M05_SchoolLocation.class));
        storeClass6WithSectionsAAndB(dataSources);
        dataSources.close();
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        Intent faces = clickToNext(dashboard, R.id.CV_StudentForAttendancePrincipal, PrincipalStudentFaceCaptureActivity.class);
        PrincipalStudentFaceCaptureActivity capture;
        synchronized (SchoolTestSupport.opening) { // the students come after the class and section spinners are filled
            capture = Robolectric.buildActivity(PrincipalStudentFaceCaptureActivity.class, faces).setup().get();
        }
        RecyclerView rows = capture.findViewById(R.id.RV_forTraineeStudentsList);
        // Exactly one row, Rani, who matches the stored class 6 and section B.
        waitFor(() -> rows.getChildCount() == 1);
        clickToNext(capture, R.id.btn_forGoTraineeAttendancePage, PrincipalStudentTakeAttendanceActivity.class);
        // The attendance screen is opened a second time, directly and without the Intent's extras.
        // The test passes if its setup does not throw.
        Robolectric.setupActivity(PrincipalStudentTakeAttendanceActivity.class);
    }

    @Test
    public void locationAndMapScreensOpen() throws Exception {
        // A trainer user, person 7. The profile photo row below belongs to the same person ID.
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',IsTrainer:'True',Office_ID:'11'}");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_ProfilePhotoTakingData(gson.fromJson("{Profile_PersonID:'7',TPP_EmbeedingBytes:'0.1'}", tbl_ProfilePhoto.class));
        dataSources.close();
        AttendanceDashboardActivity attendance = Robolectric.setupActivity(AttendanceDashboardActivity.class);
        clickToNext(attendance, R.id.cv_TakeAttendance, MapAttendanceActivity.class);
        // Both map screens are opened directly. Only their setup, with no extras, is exercised.
        Robolectric.setupActivity(MapAttendanceActivity.class);
        Robolectric.setupActivity(MapsActivity.class);
    }

    @Test
    public void principalsModuleDashboardAndScreensNothingOpens() throws Exception {
        // A principal who is head of office 11. The modules dashboard's attendance card must lead
        // to DashboardActivity.
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',TraineeDesignation:'Principal',IsHead:'1',Office_ID:'11'}");
        DashboardNew modules = Robolectric.setupActivity(DashboardNew.class);
        clickToNext(modules, R.id.cvAttendance, DashboardActivity.class);
        // No screen of the app starts these; they still open on their own.
        Robolectric.setupActivity(TrainerAndTraineeAttendanceDashboardActivity.class);
        Robolectric.setupActivity(HostelCompanionDiffrenctiate.class);
        Robolectric.setupActivity(AddNewStudentActivity.class);
        // The zoom screen reads the ImageUrl and PhotoTitle extras, so it is built with an Intent
        // that carries both.
        Robolectric.buildActivity(ImageZoomActivity.class, new Intent(context, ImageZoomActivity.class)
                .putExtra("ImageUrl", "http://localhost/p.jpg").putExtra("PhotoTitle", "Rani")).setup();
    }

    @Test
    public void principalsStudentListFollowsTheChosenSectionBeforeAnyFaceIsCaptured() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Office_ID:'11'}");
        // Two students of class 6 with no profile: Rani in section B and Sita in section A. Only
        // the chosen section decides which of them is listed.
        answer("GetAllStudent", "[{'TraineeID':'501','TaineeName':'Rani','ClassID':'6','Section':'B','IsProfileCreated':'0'},{'TraineeID':'502','TaineeName':'Sita','ClassID':'6','Section':'A','IsProfileCreated':'0'}]");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        storeClass6WithSectionsAAndB(dataSources);
        dataSources.close();
        PrincipalStudentFaceCaptureActivity capture;
        synchronized (SchoolTestSupport.opening) {
            capture = Robolectric.setupActivity(PrincipalStudentFaceCaptureActivity.class);
        }
        RecyclerView rows = capture.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> rows.getChildCount() == 1); // section B: Rani, as the list opens
        ((Spinner) capture.findViewById(R.id.sp_forsection)).setSelection(1);
        waitFor(() -> rows.getChildCount() == 1 && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_trainee_name)).getText().toString().endsWith("SITA"));
    }

    /** Class 6, with its sections A and B, in the given open database. */
    private void storeClass6WithSectionsAAndB(DataSources dataSources) {
        // The sections are stored in this order, A with ID 1 and then B with ID 2. The section
        // spinner's positions are built from these rows.
        dataSources.insert_tbl_lstClass(gson.fromJson("{Class_ID:'6',Class_Name:'6'}", lstClass.class));
        dataSources.insert_tbl_lstSection(gson.fromJson("{Section_ID:'1',Section_Name:'A'}", lstSection.class));
        dataSources.insert_tbl_lstSection(gson.fromJson("{Section_ID:'2',Section_Name:'B'}", lstSection.class));
    }
}
