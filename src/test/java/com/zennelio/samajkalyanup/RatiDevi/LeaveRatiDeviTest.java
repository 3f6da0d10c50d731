/*
 * Robolectric tests for leave: applying, the approved, pending, rejected and total lists, and the
 * head's staff report, all against the RatiDeviServer stub. setUp stores a non-head trainee and
 * answers GetAllLeaves with one leave per status. It also seeds leave type CL (id 3) into the
 * local table, so the type spinner fills without a fetch. card waits until the fetched leaves are
 * stored locally before opening a list. fill submits an application with a chosen spinner
 * position.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Leave: applying, the approved / pending / rejected / total lists, and the head's staff report. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRatiDeviTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        RatiDeviServer.start(c);
        RatiDeviServer.trainee(c, "0");
        // One leave for each status id 1, 2 and 3. The rejected one has an empty EmployeeName,
        // which exercises the "N/A" display.
        RatiDeviServer.answers.put("Leave?mode=GetAllLeaves", "[{\"EmployeeName\":\"Sita\",\"LeaveStatus\":\"Approve\",\"LeaveStatus_ID\":\"2\"},"
                + "{\"EmployeeName\":\"Sita\",\"LeaveStatus\":\"Pending\",\"LeaveStatus_ID\":\"1\"},{\"EmployeeName\":\"\",\"LeaveStatus\":\"Reject\",\"LeaveStatus_ID\":\"3\"}]");
        // With this local row the type spinner holds CL at position 1.
        // firstOpeningListsTheFetchedLeaveTypes deletes it to force a fetch.
        L01_LeaveType cl = new L01_LeaveType();
        cl.setLeaveType_ID("3");
        cl.setLeaveType_Name("CL");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_L01_LeaveType(cl);
        ds.close();
    }

    /** The list a card of the leave screen opens, laid out. */
    private RecyclerView card(int card, int list) {
        // Setting up the leave screen starts the GetAllLeaves fetch, whose rows are written to the
        // local report table.
        LeaveApplicationRatiDeviActivity leave = Robolectric.setupActivity(LeaveApplicationRatiDeviActivity.class);
        // The card lists read that table, so clicking before all three rows are stored would show
        // fewer leaves.
        RatiDeviServer.until(() -> {
            DataSources ds = new DataSources(c);
            ds.open();
            int n = ds.getList_PreviousLeavesReport().size();
            ds.close();
            return n == 3;
        });
        leave.findViewById(card).performClick();
        // The intent is started as its named screen; the adapter is then present without waiting.
        Activity a = RatiDeviServer.open(RatiDeviServer.next(leave));
        RecyclerView rv = a.findViewById(list);
        // A layout pass is needed so getChildAt returns rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    @Test
    public void leavesFromTheServerAreListedByStatus() {
        // Each status list receives exactly one of the three leaves.
        assertEquals(1, card(R.id.cv_approveleave, R.id.RV_forApprovedLeave).getAdapter().getItemCount());
        assertEquals(1, card(R.id.cv_pendingLeave, R.id.RV_forPendingLeave).getAdapter().getItemCount());
        RecyclerView rejected = card(R.id.cv_rejectedLeave, R.id.RV_forRejectedLeave);
        assertEquals(1, rejected.getAdapter().getItemCount());
        RecyclerView total = card(R.id.cv_LeaveStatus, R.id.RV_forTotalLeave);
        assertEquals(3, total.getAdapter().getItemCount());
        // The third row has an empty name, shown as "N/A".
        assertEquals("N/A", ((TextView) total.getChildAt(2).findViewById(R.id.tv_studentName)).getText().toString());
        // The approved leave's status text is drawn in green.
        assertEquals(c.getResources().getColor(R.color.green), ((TextView) total.getChildAt(0).findViewById(R.id.tv_LeaveStatus)).getCurrentTextColor());
    }

    /**
     * Position 1 is CL. The dates 01/03/2025 to 03/03/2025 and the home district choice are fixed,
     * and save is pressed.
     */
    private LeaveApplicationRatiDeviActivity fill(int type) {
        LeaveApplicationRatiDeviActivity a = Robolectric.setupActivity(LeaveApplicationRatiDeviActivity.class);
        a.findViewById(R.id.cv_applyLeave).performClick();
        ((Spinner) a.findViewById(R.id.sp_forLeaveTypes)).setSelection(type);
        ((EditText) a.findViewById(R.id.sp_forreason)).setText("Fever");
        ((TextView) a.findViewById(R.id.tv_fromDate)).setText("01/03/2025");
        ((TextView) a.findViewById(R.id.tv_ToDate)).setText("03/03/2025");
        ((RadioButton) a.findViewById(R.id.rb_homeDistrict)).setChecked(true);
        a.findViewById(R.id.btn_save).performClick();
        return a;
    }

    @Test
    public void leaveApplicationIsSentAndLeadsBackToTheDashboard() {
        // The save flow also requests a file upload path, answered here as a JSON string.
        RatiDeviServer.answers.put("Attendance?mode=FileUploadPath", "\"http://files.example\"");
        RatiDeviServer.answers.put("Leave?mode=SaveLeaveApplication", "{\"ResultString\":\"Success\"}");
        LeaveApplicationRatiDeviActivity a = fill(1);
        assertEquals(DashboardRatideviActivity.class.getName(), RatiDeviServer.next(a).getComponent().getClassName());
        String save = RatiDeviServer.requests.get(RatiDeviServer.requests.size() - 1);
        // Counting both end days, 1 to 3 March gives 3 days. Home district is sent as
        // PersonLocation "1", and PersonID 21 comes from the stored trainee.
        assertTrue(save, save.contains("\"LeaveApplication_LeaveTypeID\":\"3\"") && save.contains("\"LeaveApplication_NoOfDays\":\"3\"")
                && save.contains("\"LeaveApplication_PersonLocation\":\"1\"") && save.contains("\"LeaveApplication_PersonID\":\"21\""));
    }

    @Test
    public void firstOpeningListsTheFetchedLeaveTypes() {
        // Emptying the local types makes the screen fetch them from the server.
        DataSources ds = new DataSources(c);
        ds.open();
        ds.delete_tbl_L01_LeaveType();
        ds.close();
        RatiDeviServer.answers.put("Leave?mode=LeaveType", "[{\"LeaveType_ID\":\"3\",\"LeaveType_Name\":\"CL\"}]");
        LeaveApplicationRatiDeviActivity a = Robolectric.setupActivity(LeaveApplicationRatiDeviActivity.class);
        Spinner types = a.findViewById(R.id.sp_forLeaveTypes);
        // The spinner counts 2: one entry ahead of the fetched CL.
        RatiDeviServer.until(() -> types.getCount() == 2);
        assertEquals("CL", types.getItemAtPosition(1));
    }

    @Test
    public void leaveApplicationNeedsALeaveType() {
        // Position 0 is not a leave type, so validation must stop the save.
        fill(0);
        assertEquals(c.getString(R.string.slect_leave_type), ShadowToast.getTextOfLatestToast());
        // No recorded request may be the save.
        for (String r : RatiDeviServer.requests) assertTrue(r, !r.contains("SaveLeaveApplication"));
    }

    @Test
    public void headSeesTheStaffLeaveReportOfTheOffice() {
        RatiDeviServer.answers.put("Leave?mode=GetLeave_Principal", "[{\"EmployeeName\":\"Gita\",\"LeaveRef_No\":\"L1\"}]");
        Activity admin = Robolectric.setupActivity(LeaveAdminRatiDeviDashBoard.class);
        admin.findViewById(R.id.cv_staffLeaveReport).performClick();
        Activity a = RatiDeviServer.open(RatiDeviServer.next(admin));
        RecyclerView rv = a.findViewById(R.id.RV_forLeaveReport);
        RatiDeviServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The report query carries the stored trainee's office id 7.
        assertTrue(RatiDeviServer.requests.get(0).contains("Office_ID=7"));
    }

    @Test
    public void refusedLeaveApplicationCanBeSentAgain() {
        RatiDeviServer.answers.put("Attendance?mode=FileUploadPath", "\"http://files.example\"");
        // Any result string other than Success counts as refused.
        RatiDeviServer.answers.put("Leave?mode=SaveLeaveApplication", "{\"ResultString\":\"Leave already applied\"}");
        LeaveApplicationRatiDeviActivity a = fill(1);
        // The server's result text itself is toasted.
        RatiDeviServer.until(() -> "Leave already applied".equals(ShadowToast.getTextOfLatestToast()));
        // The save button is visible again, so the same application can be resent.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.btn_save).getVisibility());
    }
}
