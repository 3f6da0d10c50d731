/*
 * Exercises the Sachiv monthly report in two ways. Through the activity, a post 10 user is stored
 * in the user table, the year and month spinners are read and a month is chosen. Through
 * AdapterForMonthly_Report directly, Gson builds MonthlyAttendance rows and one holder is created
 * and bound by hand to check the day cells. Binding the same holder for different positions
 * reproduces RecyclerView reusing a line.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForMonthly_Report;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The Sachiv picks a year and month; the report is then asked for that month. */
@RunWith(RobolectricTestRunner.class)
public class SachivMonthwiseReportTest {

    @Test
    public void choosingAMonthAsksForThatMonthsReport() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        // Stores a post 10 user with person 55 before the activity is built, since setup runs the
        // screen's start-up code at once.
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Post_Id\":10,\"Person_Id\":55}"));
        SachivMonthwiseReportActivity activity = Robolectric.buildActivity(SachivMonthwiseReportActivity.class).setup().get();
        Spinner month = activity.findViewById(R.id.sp_KGBVreport_month), year = activity.findViewById(R.id.sp_KGBVreport_year);
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Thirteen entries, and index 7 gives July below, so the months start at index 1 and index
        // 0 holds something else.
        assertEquals(13, month.getAdapter().getCount());
        // The year spinner starts on the current calendar year, read at run time so the test holds
        // in any year.
        assertEquals(thisYear, year.getSelectedItem());
        // Lets the selection callbacks posted during setup run first, so the next idle delivers
        // only the July selection.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        month.setSelection(7);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The heading joins the selected year and the month name with a comma, for example 2024,
        // July.
        assertEquals(thisYear + ", July", ((TextView) activity.findViewById(R.id.tv_yearMonth)).getText().toString());
    }

    /** A day with no mark, shown in a row scrolled into a reused line, shows "-" and not the previous person's mark. */
    @Test
    public void aDayWithoutAMarkDoesNotKeepTheReusedRowsMark() {
        // Gson reads this relaxed JSON with single quotes and bare keys; row 0 carries a day 1
        // mark and row 1 carries none.
        List<MonthlyAttendance> rows = new Gson().fromJson("[{Day_1:'A-EL/B-G'},{}]", new TypeToken<List<MonthlyAttendance>>() {}.getType());
        AdapterForMonthly_Report adapter = new AdapterForMonthly_Report(RuntimeEnvironment.getApplication(), rows, Arrays.asList("7"), "4", "2024");
        AdapterForMonthly_Report.viewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("A", ((TextView) row.itemView.findViewById(R.id.date1M)).getText().toString());
        // Rebinding the same holder for position 1 is the reuse case: both day 1 cells must fall
        // back to - rather than keep the A from row 0.
        adapter.onBindViewHolder(row, 1);
        assertEquals("-", ((TextView) row.itemView.findViewById(R.id.date1M)).getText().toString());
        assertEquals("-", ((TextView) row.itemView.findViewById(R.id.date1E)).getText().toString());
    }

    /** February's rows show a day 29 only in a leap year, as the header does. */
    @Test
    public void februaryRowsShowDay29OnlyInALeapYear() {
        List<MonthlyAttendance> rows = new Gson().fromJson("[{}]", new TypeToken<List<MonthlyAttendance>>() {}.getType());
        // 2023 is not a leap year and 2024 is, so the day 29 line must be GONE for the first and
        // VISIBLE for the second; both adapters share the same rows list.
        for (String year : new String[]{"2023", "2024"}) {
            AdapterForMonthly_Report adapter = new AdapterForMonthly_Report(RuntimeEnvironment.getApplication(), rows, Arrays.asList("5"), "2", year);
            AdapterForMonthly_Report.viewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(row, 0);
            assertEquals(year.equals("2024") ? View.VISIBLE : View.GONE, row.itemView.findViewById(R.id.ll_29Day).getVisibility());
        }
    }
}
