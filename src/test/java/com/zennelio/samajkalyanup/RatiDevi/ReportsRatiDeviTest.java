/*
 * Drives the two month-wise report screens under Robolectric and checks the query each one sends.
 * Before each test, setUp starts RatiDeviServer and prepares a post "1" session. Each test then
 * reads RatiDeviServer.requests, whose first entry is the first request recorded after the screen
 * opened.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Month-wise staff and student attendance reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsRatiDeviTest {
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. start is called before trainee, so the post "1" session is set up on
     * a running server.
     */
    @Before
    public void setUp() throws Exception {
        RatiDeviServer.start(c);
        RatiDeviServer.trainee(c, "1");
    }

    @Test
    public void staffMonthlyReportShowsTheChosenMonth() {
        // A single staff row is put in answers under the MonthlyAttendance request. The test waits
        // only for the list to show and does not check its contents.
        RatiDeviServer.answers.put("Attendance?mode=MonthlyAttendance", "[{\"TeacherName\":\"Sita\",\"TotalPresent\":\"20\",\"TotalWorkingDay\":\"24\"}]");
        Activity a = Robolectric.setupActivity(MonthWiseTeacherReportRatiDeviActivity.class);
        ((Spinner) a.findViewById(R.id.sp_KGBVreport_month)).setSelection(1);
        RecyclerView rv = a.findViewById(R.id.rcv_KGBVreport);
        // The list becoming visible marks the reply as handled, so the request log is read only
        // after that point.
        RatiDeviServer.until(() -> rv.getVisibility() == View.VISIBLE);
        // Selecting spinner position 1 must put Month=1 in the query, alongside Person_ID=21. The
        // request itself is the failure message, so a mismatch prints what was actually sent.
        assertTrue(RatiDeviServer.requests.get(0), RatiDeviServer.requests.get(0).contains("Month=1&Year=") && RatiDeviServer.requests.get(0).contains("Person_ID=21"));
    }

    @Test
    public void studentMonthlyReportAsksForTheUsersClasses() {
        Robolectric.setupActivity(MonthWiseStudentReportRatiDeviActivity.class);
        // No answer is seeded here. Only the outgoing class-and-section request is checked, once
        // at least one request has been logged.
        RatiDeviServer.until(() -> RatiDeviServer.requests.size() > 0);
        assertTrue(RatiDeviServer.requests.get(0).contains("mode=GetClassandSection&Person_ID=21"));
    }
}
