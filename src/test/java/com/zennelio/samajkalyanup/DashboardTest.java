/*
 * Robolectric tests for the school DashboardActivity and for HomeFragment placed inside it. setUp
 * starts SchoolTestSupport and stores a verified location for school 11. Each test stores a user
 * as JSON, opens the dashboard, checks which sections show for a teacher or a principal, and
 * clicks cards to check the next screen. oneSyncReceiverTillClosed is also called by other
 * dashboards' tests.
 */
package com.zennelio.samajkalyanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Fragement.HomeFragment;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.Leave.LeaveAdminDashBoard;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.Teacher.TeacherStaffFaceCaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The school dashboard and its home fragment: cards by role, and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the verified location stored next matches the Office_ID '11' of
        // most users below.
        SchoolTestSupport.start(context);
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_M05_SchoolLocation(new Gson().fromJson("{Location_SchoolID:'11',Location_IsVerified:'1'}", M05_SchoolLocation.class));
        dataSources.close();
    }

    private int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void teacherSeesStudentCardsAndOpensTheStudentList() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',IsTrainer:'True',Office_ID:'11'}");
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        View root = activity.getWindow().getDecorView();
        // The greeting shows the stored name in upper case.
        assertTrue(((TextView) activity.findViewById(R.id.Tv_forUsername)).getText().toString().contains("ASHA"));
        // A teacher (IsTrainer 'True') gets the student in/out section and not the staff list.
        assertEquals(View.VISIBLE, shown(root, R.id.ll_StudentInOut));
        assertEquals(View.GONE, shown(root, R.id.ll_ForTeacherStaffList));
        activity.findViewById(R.id.CV_ForStudentList).performClick();
        assertEquals(TraineeStudentsMainActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',IsTrainer:'True',Office_ID:'11'}");
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void dashboardResumedAgainKeepsOneSyncReceiverAndReleasesItWhenClosed() {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',IsTrainer:'True',Office_ID:'11'}");
        oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardActivity.class));
    }

    /**
     * Resumed three times while online, a dashboard holds the one background sync receiver of its
     * first resume (besides any the manifest declares); closed, it holds none.
     */
    public static void oneSyncReceiverTillClosed(ActivityController<? extends Activity> dashboard) {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        // The count taken before setup, plus the one receiver the first resume registers. If the
        // manifest declares one receiver, this expects 2.
        int afterFirstResume = shadowOf(app).getReceiversForIntent(change).size() + 1;
        // Two more pause and resume rounds must leave the count where the first resume left it.
        dashboard.setup().pause().resume().pause().resume();
        assertEquals(afterFirstResume, shadowOf(app).getReceiversForIntent(change).size());
        dashboard.pause().stop().destroy();
        // After destroy the count drops by one, back to the count taken before setup, 1 in that
        // example.
        assertEquals(afterFirstResume - 1, shadowOf(app).getReceiversForIntent(change).size());
    }

    @Test
    public void principalSeesStaffCardsAndLeaveOpensTheLeaveAdminScreen() throws Exception {
        // IsHead '1' makes this user a principal, who gets the staff list and not the student
        // in/out section.
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',TraineeDesignation:'Principal',IsHead:'1',Office_ID:'11'}");
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, shown(root, R.id.ll_ForTeacherStaffList));
        assertEquals(View.GONE, shown(root, R.id.ll_StudentInOut));
        activity.findViewById(R.id.CV_ForLeave).performClick();
        assertEquals(LeaveAdminDashBoard.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());

        // The home fragment shows the same dashboard inside DashboardActivity.
        activity = Robolectric.setupActivity(DashboardActivity.class);
        // HomeFragment is given the activity and added with commitNow, so its view exists as soon
        // as the next line runs.
        HomeFragment home = new HomeFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertEquals(View.VISIBLE, shown(home.getView(), R.id.ll_ForTeacherStaffList));
        home.getView().findViewById(R.id.CV_ForTeacherStaffList).performClick();
        assertEquals(TeacherStaffFaceCaptureActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void homeFragmentComesBackAfterTheDashboardIsRotated() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',TraineeDesignation:'Principal',IsHead:'1',Office_ID:'11'}");
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The tag "home" lets the test find the fragment instance that comes back after recreate.
        dashboard.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment(dashboard.get()), "home").commitNow();
        // recreate destroys the activity and builds a new one, the way rotation does.
        dashboard.recreate();
        HomeFragment home = (HomeFragment) dashboard.get().getSupportFragmentManager().findFragmentByTag("home");
        home.getView().findViewById(R.id.CV_ForTeacherStaffList).performClick();
        assertEquals(TeacherStaffFaceCaptureActivity.class.getName(), SchoolTestSupport.nextScreen(dashboard.get()).getComponent().getClassName());
    }

    @Test
    public void specialAttendanceOnALocationWithoutStatusAsksToCaptureItAgain() throws Exception {
        // Office_ID 1680 matches the location stored in the loop, not the one from setUp.
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',IsTrainer:'True',Office_ID:'1680'}");
        // Runs once on the dashboard itself and once on HomeFragment placed over it.
        for (boolean inHome : new boolean[]{false, true}) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            // The stored location is replaced on each round with one that has a school id but no
            // Location_IsVerified.
            dataSources.delete_tbl_M05_SchoolLocation();
            dataSources.insert_tbl_M05_SchoolLocation(new Gson().fromJson("{Location_SchoolID:'1680'}", M05_SchoolLocation.class));
            dataSources.close();
            DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
            View root = activity.getWindow().getDecorView();
            if (inHome) {
                HomeFragment home = new HomeFragment(activity);
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
                root = home.getView();
            }
            root.findViewById(R.id.cdSpecialTakeAttendance).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(MapsActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
        }
    }
}
