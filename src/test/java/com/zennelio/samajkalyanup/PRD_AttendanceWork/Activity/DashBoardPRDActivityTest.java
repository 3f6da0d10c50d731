/*
 * Covers the PRD dashboard. It checks the weather card's navigation, that a single sync receiver
 * is kept across resumes and released on close, and that a leave application started from the
 * leave card is posted and leads back to the dashboard. It also checks that no update dialog
 * appears after leaving the screen. The last two tests answer the login and person-data requests
 * with two persons' data, trigger the options-menu master data refresh, and check that each
 * panchayat and attendance photo is stored against its own row, for post 7 and for a post 10 user
 * in district 1.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardPRDActivityTest {
    @Test
    public void weatherCardOpensWeather() {
        PrdTestData.user(7);
        DashBoardPRDActivity activity = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        activity.findViewById(R.id.cv_Weather).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dashboardResumedAgainKeepsOneSyncReceiverAndReleasesItWhenClosed() {
        PrdTestData.user(7);
        // The shared helper takes an unstarted controller so it can drive resumes and the final
        // destroy itself.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashBoardPRDActivity.class));
    }

    @Test
    public void assistantsLeaveFromTheLeaveCardIsSentAndReturnsToThePrdDashboard() throws Exception {
        // StartApp.setUp connects the app to the test server, where the leave post is recorded and
        // can be read back.
        com.zennelio.samajkalyanup.StartApp.setUp(org.robolectric.RuntimeEnvironment.getApplication());
        PrdTestData.user(7);
        DashBoardPRDActivity activity = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        activity.findViewById(R.id.cv_Leave).performClick();
        android.app.Activity leave = Robolectric.buildActivity(com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveApplicationPRDActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.Spinner types = leave.findViewById(R.id.sp_forLeaveTypes);
        // The leave-type spinner is filled asynchronously, so the test waits for its adapter
        // before selecting position 1.
        PrdTestData.waitFor(() -> types.getAdapter() != null);
        types.setSelection(1);
        ((android.widget.TextView) leave.findViewById(R.id.tv_fromDate)).setText("2026-12-20");
        ((android.widget.TextView) leave.findViewById(R.id.tv_ToDate)).setText("2026-12-21");
        ((android.widget.EditText) leave.findViewById(R.id.edForRefreneNo)).setText("1234567");
        ((android.widget.EditText) leave.findViewById(R.id.edReasonPRD)).setText("Family function");
        leave.findViewById(R.id.btn_save).performClick();
        // A one-element array lets the lambda store the intent it finds for the assertion below.
        Intent[] next = new Intent[1];
        PrdTestData.waitFor(() -> (next[0] = shadowOf(leave).getNextStartedActivity()) != null);
        // Choosing position 1 of the leave types sends LeaveType_Id "1".
        assertEquals("1", stubserver.StubServer.posted("Leave?mode=SaveLeaveDetails").get(0).getAsJsonObject().get("LeaveType_Id").getAsString());
        assertEquals(DashBoardPRDActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        PrdTestData.user(7);
        com.zennelio.samajkalyanup.SchoolTestSupport.start(org.robolectric.RuntimeEnvironment.getApplication());
        // The method reference decides how the screen is left before the update reply arrives.
        assertFalse(com.zennelio.samajkalyanup.SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashBoardPRDActivity.class),
                com.zennelio.samajkalyanup.SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void masterDataRefreshLinksEachPanchayatAndAttendancePhotoToItsOwnRow() throws Exception {
        PrdTestData.user(7);
        assertRefreshLinksEachPhotoToItsOwnRow(7);
    }

    @Test
    public void masterDataRefreshLinksEachPanchayatAndAttendancePhotoToItsOwnRowForADistrict1Sachiv() throws Exception {
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User sachiv = PrdTestData.user(10);
        // District "1" is set on the returned user and the row is inserted again, so the stored
        // user carries it.
        sachiv.setDistrict_Id("1");
        PrdTestData.db().insertUserDetailsIntbl_SA05_UserDetails(sachiv);
        assertRefreshLinksEachPhotoToItsOwnRow(10);
    }

    /** The drawer's master data refresh fetches two persons' panchayat locations and attendance, one photo each. */
    private static void assertRefreshLinksEachPhotoToItsOwnRow(int postId) throws Exception {
        com.zennelio.samajkalyanup.SchoolTestSupport.start(org.robolectric.RuntimeEnvironment.getApplication());
        // The login answer echoes the post id, so the refresh runs as the same kind of user as the
        // one stored.
        com.zennelio.samajkalyanup.SchoolTestSupport.answer("mode=LogIn", "{'User_LoginName':'9999999999','Post_Id':" + postId + "}");
        // Two persons, 21 and 22, each with one panchayat location, one photo for it, and one
        // attendance row with one photo.
        com.zennelio.samajkalyanup.SchoolTestSupport.answer("mode=GetPersonData", "[{'PanchayatLocation':{'PLocation_AddedBy':'21','objPhoto':[{'PanchayatPhoto_ClickedBy':'21'}]},"
                + "'Attendance':[{'Attendance_PersonID':'21','objPhoto':[{'AttPhoto_IsSync':'false'}]}]},"
                + "{'PanchayatLocation':{'PLocation_AddedBy':'22','objPhoto':[{'PanchayatPhoto_ClickedBy':'22'}]},"
                + "'Attendance':[{'Attendance_PersonID':'22','objPhoto':[{'AttPhoto_IsSync':'false'}]}]}]");
        DashBoardPRDActivity activity = Robolectric.buildActivity(DashBoardPRDActivity.class).setup().get();
        // RoboMenuItem delivers the refresh item's id without inflating a real menu.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_masterDataUpdate));
        // The test waits for the last items of the refresh to be stored: person 22's panchayat
        // photo, both attendance rows, and the second attendance row's photo.
        PrdTestData.waitFor(() -> !PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").isEmpty()
                && PrdTestData.db().getListOf_tbl_Attendance().size() == 2
                && !PrdTestData.db().getListOf_tbl_AttendancePhoto(PrdTestData.db().getListOf_tbl_Attendance().get(1).getCommonId()).isEmpty());
        // Exactly one photo per row: if both photos were linked to the same row, that row would
        // show 2 and the other none.
        assertEquals(1, PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").size());
        assertEquals(1, PrdTestData.db().getListOf_tbl_AttendancePhoto(PrdTestData.db().getListOf_tbl_Attendance().get(0).getCommonId()).size());
    }
}
