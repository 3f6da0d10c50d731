/*
 * Exercises leave applications from form to lists. A teacher fills and saves the leave form, the
 * dashboard then fetches the user's leaves into the local database, and the leave screen's cards
 * open lists whose row statuses the tests read. applyForm seeds a user and a leave type only where
 * missing and fills every field. twoLeavesApplied saves two applications in turn, each followed by
 * the dashboard, and leaves waits for an exact count of stored leave rows before opening a list.
 * Posts are read back from StubServer, and the head's test swaps the stored user by deleting the
 * trainee row before storing another.
 */
package com.zennelio.samajkalyanup.Leave;

import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
    }

    /**
     * Returns the class name of the next recorded start, or null when none was recorded; reading a
     * start consumes it, so two calls in a row see two different starts.
     */
    private String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The leave form of the stored user (the seed's teacher, 101 of office 501, unless one is stored), filled for leave of the type from..to. */
    private LeaveApplicationActivity applyForm(String leaveType, String from, String to) {
        // The database is opened only for seeding: a user only if none is stored, and a leave type
        // only if the table is empty, so a type stored earlier keeps its name over the one passed
        // now.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        if (dataSources.getTraineeDetails().getTraineeID() == null) SchoolTestSupport.storeUser(context, TEACHER);
        if (dataSources.getList_LeaveType().isEmpty()) {
            dataSources.insert_tbl_L01_LeaveType(new Gson().fromJson("{LeaveType_ID:'1',LeaveType_Name:'" + leaveType + "'}", L01_LeaveType.class));
        }
        dataSources.close();
        LeaveApplicationActivity activity = Robolectric.setupActivity(LeaveApplicationActivity.class);
        // The apply card is clicked before any field is filled.
        activity.findViewById(R.id.cv_applyLeave).performClick();
        ((Spinner) activity.findViewById(R.id.sp_forLeaveTypes)).setSelection(1);
        ((EditText) activity.findViewById(R.id.sp_forreason)).setText("fever");
        ((TextView) activity.findViewById(R.id.tv_fromDate)).setText(from);
        ((TextView) activity.findViewById(R.id.tv_ToDate)).setText(to);
        ((RadioButton) activity.findViewById(R.id.rb_homeDistrict)).setChecked(true);
        return activity;
    }

    /**
     * Staff id 101 of office 501 with IsHead '0', used as the default user and again when the
     * teacher is restored after the head acts.
     */
    private static final String TEACHER = "{TraineeID:'101',TaineeName:'School Teacher',Office_ID:'501',IsHead:'0'}";

    /** With the stand-in's default seed, the seed's teacher applies for two leaves; each save leads to the dashboard. */
    private void twoLeavesApplied() throws Exception {
        // The app's seed data includes one earlier leave for this teacher, which is why later
        // lists expect three rows.
        StartApp.setUp(context);
        // An inclusive three-day span, posted as NoOfDays 3, then a single day.
        for (String[] days : new String[][]{{"05/03/2024", "07/03/2024"}, {"11/03/2024", "11/03/2024"}}) {
            LeaveApplicationActivity activity = applyForm("CL", days[0], days[1]);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.view).getVisibility());
            activity.findViewById(R.id.btn_save).performClick();
            // peekNextStartedActivity leaves the start in place for next to consume, so the wait
            // does not swallow it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(DashboardActivity.class.getName(), next(activity));
        }
    }

    /**
     * The stored user's leave list that a card of the leave screen opens, once the dashboard (which the
     * app returns to) has fetched the user's leaves: the names of its rows' statuses.
     */
    private List<String> leaves(int card, int list, int n) throws Exception {
        // Setting up the dashboard fetches the user's leaves, and the wait demands exactly n
        // stored report rows, so a list is never read while the fetch is partway through.
        Robolectric.setupActivity(DashboardActivity.class);
        waitFor(() -> {
            // Each poll opens and closes its own DataSources to read the table as it is now.
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            int stored = dataSources.getList_PreviousLeavesReport().size();
            dataSources.close();
            return stored == n;
        });
        LeaveApplicationActivity leave = Robolectric.setupActivity(LeaveApplicationActivity.class);
        leave.findViewById(card).performClick();
        // The list screen is built from whatever class the card started, so one helper serves
        // every card.
        RecyclerView rows = Robolectric.buildActivity(Class.forName(next(leave)).asSubclass(Activity.class)).setup().get().findViewById(list);
        // RecyclerView makes rows children only on layout; a 480 by 4000 area is tall enough for
        // these short lists, so getChildCount counts every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) statuses.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_LeaveStatus)).getText().toString());
        return statuses;
    }

    @Test
    public void appliedLeaveIsSentAndLeadsToTheDashboard() throws Exception {
        twoLeavesApplied();
        // Index 0 is the first form's post: its inclusive three-day span gives NoOfDays 3, with
        // type id 1 and PersonLocation 1 for the checked home-district option.
        JsonObject sent = StubServer.posted("Leave?mode=SaveLeaveApplication").get(0).getAsJsonObject();
        assertEquals("3", sent.get("LeaveApplication_NoOfDays").getAsString());
        assertEquals("1", sent.get("LeaveApplication_LeaveTypeID").getAsString());
        assertEquals("1", sent.get("LeaveApplication_PersonLocation").getAsString());
        // Both listed under Pending and Total, after the seed's earlier one.
        assertEquals(Arrays.asList("Pending", "Pending", "Pending"), leaves(R.id.cv_pendingLeave, R.id.RV_forPendingLeave, 3));
        assertEquals(Arrays.asList("Pending", "Pending", "Pending"), leaves(R.id.cv_LeaveStatus, R.id.RV_forTotalLeave, 3));
    }

    @Test
    public void leaveOtherThanClOrElNeedsAnAttachment() {
        // A user is stored first, so applyForm keeps it instead of storing TEACHER.
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',IsHead:'0'}");
        // A type other than CL or EL, with no attachment chosen, stops at the attachment toast.
        LeaveApplicationActivity activity = applyForm("Medical", "05/03/2024", "07/03/2024");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.choose_Directory), ShadowToast.getTextOfLatestToast());
        // No request was made, so validation stopped the save before sending.
        assertTrue(SchoolTestSupport.requests.isEmpty());
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',IsHead:'0'}");
        // From and to are swapped, putting the to-date two days before the from-date.
        LeaveApplicationActivity activity = applyForm("CL", "07/03/2024", "05/03/2024");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.choose_toDate), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the save button visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void headRejectsWithAReasonAndApprovesStaffLeave() throws Exception {
        // Two new pending leaves plus the seed's one give the head's report three items.
        twoLeavesApplied();
        // The head of the teacher's office, 116 of 501.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // Deleting the trainee row first leaves the head as the only stored user.
        dataSources.delete_tbl_TraineeDetails();
        dataSources.close();
        SchoolTestSupport.storeUser(context, "{TraineeID:'116',TaineeName:'School 501 Head',Office_ID:'501',IsHead:'1'}");
        LeaveAdminDashBoard admin = Robolectric.setupActivity(LeaveAdminDashBoard.class);
        admin.findViewById(R.id.cv_staffLeaveReport).performClick();
        assertEquals(StaffLeaveReportActivity.class.getName(), next(admin));

        StaffLeaveReportActivity activity = Robolectric.setupActivity(StaffLeaveReportActivity.class);
        RecyclerView list = activity.findViewById(R.id.RV_forLeaveReport);
        // The wait counts adapter items, not children, because rows become children only after the
        // layout below.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The two new applications, newest first, then the seed's earlier one.
        assertEquals("11/03/2024", ((TextView) list.getChildAt(0).findViewById(R.id.tv_leave_status_from_date)).getText().toString());
        assertEquals("05/03/2024", ((TextView) list.getChildAt(1).findViewById(R.id.tv_leave_status_from_date)).getText().toString());
        View row = list.getChildAt(0);
        assertEquals("School Teacher", ((TextView) row.findViewById(R.id.tv_leave_status_EmployName)).getText().toString());
        assertEquals("CL", ((TextView) row.findViewById(R.id.tv_leave_status_leave_types)).getText().toString());

        row.findViewById(R.id.btn_reject).performClick();
        AlertDialog remark = ShadowAlertDialog.getLatestAlertDialog();
        // The submit is tried with an empty reason first, and no update may be posted for it.
        remark.findViewById(R.id.btn_for_reason).performClick();
        assertTrue(StubServer.posted("Leave?mode=UpdateLeaveApplication").isEmpty());
        ((EditText) remark.findViewById(R.id.et_reason)).setText("exams");
        remark.findViewById(R.id.btn_for_reason).performClick();
        waitFor(() -> StubServer.posted("Leave?mode=UpdateLeaveApplication").size() == 1);
        JsonObject rejected = StubServer.posted("Leave?mode=UpdateLeaveApplication").get(0).getAsJsonObject();
        // A rejection posts status id 3, the head's id 116 as ActionBy and the typed reason.
        assertEquals("3", rejected.get("LeaveApplication_StatusID").getAsString());
        assertEquals("116", rejected.get("LeaveApplication_ActionBy").getAsString());
        assertEquals("exams", rejected.get("LeaveApplication_RejectionReason").getAsString());

        // Row 1 is the older of the two new leaves, and approving it posts the second update.
        list.getChildAt(1).findViewById(R.id.btn_approve).performClick();
        waitFor(() -> StubServer.posted("Leave?mode=UpdateLeaveApplication").size() == 2);

        // The teacher's lists: the approved one under Approved, the rejected one under Rejected.
        dataSources.open();
        // The teacher is stored again in place of the head, so the lists below are the teacher's.
        dataSources.delete_tbl_TraineeDetails();
        dataSources.close();
        SchoolTestSupport.storeUser(context, TEACHER);
        // All three stored leaves split into one approved, one rejected and the seed's one still
        // pending.
        assertEquals(Arrays.asList("Approve"), leaves(R.id.cv_approveleave, R.id.RV_forApprovedLeave, 3));
        assertEquals(Arrays.asList("Reject"), leaves(R.id.cv_rejectedLeave, R.id.RV_forRejectedLeave, 3));
        assertEquals(Arrays.asList("Pending"), leaves(R.id.cv_pendingLeave, R.id.RV_forPendingLeave, 3));
    }
}
