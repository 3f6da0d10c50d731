/*
 * Feeds canned server replies straight into onPostExecute of the complaint-saving thread and the
 * instruction-fetching thread, so no network call is made. It then checks the local grievance
 * table and the next Activity the application was asked to start. savedComplaint opens
 * DataSources, inserts one unsynced grievance and returns the open source for those checks.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.UserLoginMobileNoPRD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrdComplaintAndInstructionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DataSources savedComplaint() {
        DataSources ds = new DataSources(context);
        ds.open();
        tbl_Grievance g = new tbl_Grievance();
        g.setIsSync("false");
        // Only IsSync is set on the row; the tests then address it as id 1, the same CommonId the
        // success reply carries.
        ds.insert_tbl_GrievanceData(g);
        return ds;
    }

    /** A complaint the server accepted is marked synced and the user goes back to the dashboard. */
    @Test
    public void acceptedComplaintIsSynced() {
        DataSources ds = savedComplaint();
        new SavingThreadForComplaintAndFeedback(context).onPostExecute("[{\"ResultString\":\"Success\",\"CommonId\":\"1\"}]");
        // update_tbl_Grievance for id 1 serves as the probe: it returns 0 once the success reply
        // has been handled, and 1 after the error reply in the next test.
        assertEquals(0, ds.update_tbl_Grievance("1"));
        assertEquals(DashBoardPRDActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorLeavesComplaintUnsynced() {
        DataSources ds = savedComplaint();
        // A reply beginning with ResponseError must leave the row as it was and start no screen.
        new SavingThreadForComplaintAndFeedback(context).onPostExecute("ResponseError/Unauthorized from server");
        assertEquals(1, ds.update_tbl_Grievance("1"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** No instructions from the server sends the user back to registration by mobile number. */
    @Test
    public void instructionsFailureGoesToRegistration() {
        GetThreadForUserInstruction thread = new GetThreadForUserInstruction(context);
        // An object with an empty lstInstruction list starts nothing, while a bare empty array
        // sends the user to UserLoginMobileNoPRD; one thread object handles both replies in turn.
        thread.onPostExecute("{\"lstInstruction\":[]}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        thread.onPostExecute("[]");
        assertEquals(UserLoginMobileNoPRD.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
