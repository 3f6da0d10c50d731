/*
 * Robolectric tests for the admin day-wise reports. signedInAdmin stores a login user for
 * panchayat 301 and returns the open DataSources, so a test can add employee and attendance rows.
 * The dashboard test clicks each report card in turn and checks which screen each click starts.
 * The caretaker report is built once with no rows and once after inserting rows, to see the
 * not-found layout and then the list.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.IsAdminWork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DayWiseReportsTest {

    /**
     * Only login name, panchayat 301 and person 55 are set. Panchayat 301 is the one the caretaker
     * report's filtering is checked against.
     */
    private DataSources signedInAdmin() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Panchayat_Id\":301,\"Person_Id\":55}"));
        return ds;
    }

    /** The admin dashboard leads to the caretaker, Panchayat Sahayak and sweeper reports. */
    @Test
    public void dashboardOpensEachReport() {
        signedInAdmin();
        DayWiseMainDashboardActivity activity = Robolectric.buildActivity(DayWiseMainDashboardActivity.class).setup().get();
        activity.findViewById(R.id.cv_CT_DayWiseReport).performClick();
        // getNextStartedActivity removes the intent it returns. Each later assert therefore sees
        // only the screen its own card started.
        assertEquals(CT_DaywiseReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cv_PS_DayWiseReport).performClick();
        assertEquals(PS_DaywiseReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cv_SWP_DayWiseReport).performClick();
        assertEquals(Sweeper_DaywiseReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The caretaker's (post 9) marked attendance in this panchayat is listed; none shows "not found". */
    @Test
    public void caretakerReportListsThisPanchayatsAttendance() {
        DataSources ds = signedInAdmin();
        CT_DaywiseReportActivity empty = Robolectric.buildActivity(CT_DaywiseReportActivity.class).setup().get();
        // With no employee or attendance rows, the report shows the not-found layout.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_forDataNotFound).getVisibility());

        PanchayatEmployee caretaker = new PanchayatEmployee();
        caretaker.setPost_Id("9");
        caretaker.setPerson_Id("77");
        caretaker.setEmployeePhotoPath("77.jpg");
        ds.insertPanchaytEmployee_tbl_PanchayatEmployee(caretaker);
        // The same person gets attendance in panchayats 301 and 302. Only 301 is the signed-in
        // user's panchayat, so the list is expected to hold 1 row, not 2.
        for (String panchayat : new String[]{"301", "302"}) {
            tbl_Attendance a = new tbl_Attendance();
            a.setAttendance_PersonID("77");
            a.setAttendance_PanchayatID(panchayat);
            ds.insertSweeperAttendanceDetails(a);
        }
        // A new activity is built after the inserts, so its list is read with the rows present.
        CT_DaywiseReportActivity report = Robolectric.buildActivity(CT_DaywiseReportActivity.class).setup().get();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_forRvList).getVisibility());
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.RV_forAttendanceList)).getAdapter().getItemCount());
    }
}
