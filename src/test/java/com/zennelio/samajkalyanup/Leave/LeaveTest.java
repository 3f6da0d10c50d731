package com.zennelio.samajkalyanup.Leave;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
    }

    private String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private LeaveApplicationActivity applyForm(String leaveType) {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',IsHead:'0'}");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_L01_LeaveType(new Gson().fromJson("{LeaveType_ID:'3',LeaveType_Name:'" + leaveType + "'}", L01_LeaveType.class));
        dataSources.close();
        LeaveApplicationActivity activity = Robolectric.setupActivity(LeaveApplicationActivity.class);
        activity.findViewById(R.id.cv_applyLeave).performClick();
        ((Spinner) activity.findViewById(R.id.sp_forLeaveTypes)).setSelection(1);
        ((EditText) activity.findViewById(R.id.sp_forreason)).setText("fever");
        ((TextView) activity.findViewById(R.id.tv_fromDate)).setText("05/03/2024");
        ((TextView) activity.findViewById(R.id.tv_ToDate)).setText("07/03/2024");
        ((RadioButton) activity.findViewById(R.id.rb_homeDistrict)).setChecked(true);
        return activity;
    }

    @Test
    public void appliedLeaveIsSentAndLeadsToTheDashboard() throws Exception {
        answer("FileUploadPath", "'http://localhost/files'");
        answer("SaveLeaveApplication", "{'ResultString':'Success'}");
        LeaveApplicationActivity activity = applyForm("CL");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view).getVisibility());
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), next(activity));
        String sent = request("SaveLeaveApplication");
        assertTrue(sent, sent.contains("\"LeaveApplication_NoOfDays\":\"3\"") && sent.contains("\"LeaveApplication_LeaveTypeID\":\"3\"")
                && sent.contains("\"LeaveApplication_PersonLocation\":\"1\""));
    }

    @Test
    public void leaveOtherThanClOrElNeedsAnAttachment() {
        LeaveApplicationActivity activity = applyForm("Medical");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.choose_Directory), ShadowToast.getTextOfLatestToast());
        assertTrue(SchoolTestSupport.requests.isEmpty());
    }

    @Test
    public void headRejectsWithAReasonAndApprovesStaffLeave() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',Office_ID:'11',IsHead:'1'}");
        answer("GetLeave_Principal", "[{'Leave_ID':'41','EmployeeName':'Ravi','LeaveFrom':'01/03/2024','LeaveTo':'02/03/2024','LeaveType':'CL'}]");
        answer("UpdateLeaveApplication", "[{'ResultString':'Success'}]");
        LeaveAdminDashBoard admin = Robolectric.setupActivity(LeaveAdminDashBoard.class);
        admin.findViewById(R.id.cv_staffLeaveReport).performClick();
        assertEquals(StaffLeaveReportActivity.class.getName(), next(admin));

        StaffLeaveReportActivity activity = Robolectric.setupActivity(StaffLeaveReportActivity.class);
        RecyclerView list = activity.findViewById(R.id.RV_forLeaveReport);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.tv_leave_status_EmployName)).getText().toString());

        row.findViewById(R.id.btn_reject).performClick();
        AlertDialog remark = ShadowAlertDialog.getLatestAlertDialog();
        remark.findViewById(R.id.btn_for_reason).performClick();
        assertNull(request("UpdateLeaveApplication"));
        ((EditText) remark.findViewById(R.id.et_reason)).setText("exams");
        remark.findViewById(R.id.btn_for_reason).performClick();
        waitFor(() -> request("UpdateLeaveApplication") != null);
        assertTrue(request("UpdateLeaveApplication").contains("\"LeaveApplication_StatusID\":\"3\",\"LeaveApplication_ActionBy\":\"9\",\"LeaveApplication_RejectionReason\":\"exams\""));

        row.findViewById(R.id.btn_approve).performClick();
        waitFor(() -> request("\"LeaveApplication_StatusID\":\"2\"") != null);
    }
}
