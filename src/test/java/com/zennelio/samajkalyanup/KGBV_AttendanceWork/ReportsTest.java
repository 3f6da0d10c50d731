/*
 * Checks the attendance reports against a stub server started in setUp: the day-wise report of the
 * signed-in user's own entries in the local database, and the month-wise staff and student reports
 * fetched per month. The helpers pickApril and firstName, with lastYear and ROW, are package-level
 * so PrincipalStudentReportTest reuses them. Each month-wise test stores a user, answers the
 * report request with a canned row, picks last year's April, then checks the first listed name and
 * the query sent.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.DaywiseReportActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.Teacher.MonthWiseTeacherReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Day-wise report of one's own attendance, and the month-wise staff and student reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Computed once when the class loads as the current year minus one; in year Y the requests
     * must carry Year=Y-1.
     */
    static final String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
    /**
     * One teacher row in the report's JSON shape, with day 1 filled in and one present day out of
     * one working day.
     */
    static final String ROW = "[{'TeacherName':'Ravi','Day_1':'P-P/P-P','TotalPresent':'1','TotalWorkingDay':'1'}]";

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
    }

    /** Picks last year, then April, in the report's year and month spinners. */
    static void pickApril(Activity activity) throws InterruptedException {
        Spinner year = activity.findViewById(R.id.sp_KGBVreport_year);
        Spinner month = activity.findViewById(R.id.sp_KGBVreport_month);
        // Index 0 of the year spinner is last year, as the Year=lastYear checks confirm; the month
        // spinner is refilled after the year pick, hence the wait for its 13 entries.
        year.setSelection(0);
        waitFor(() -> month.getCount() == 13);
        // With 13 entries and April at index 4, January sits at 1 behind a leading entry.
        month.setSelection(4);
        TextView shown = activity.findViewById(R.id.tv_yearMonth);
        // The year-month label ending in "April" shows the month pick was handled before the
        // caller goes on.
        waitFor(() -> shown.getText().toString().endsWith("April"));
    }

    static String firstName(Activity activity) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.rcv_KGBVreport);
        // Waits for exactly one laid-out row, matching the single row every canned answer here
        // holds.
        waitFor(() -> rows.getChildCount() == 1);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_reportTeacherName)).getText().toString();
    }

    @Test
    public void dayWiseReportListsTodaysOwnAttendanceAndItsSyncState() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11'}");
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The date is formed in the Asia/Kolkata zone, the day the report is expected to treat as
        // today for this row.
        day.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String today = day.format(new Date());
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The row is stored with IsSync false, and the server answers the report's
        // CheckAttendanceStatus request with Success.
        dataSources.insertSweeperAttendanceDetails(new Gson().fromJson("{Attendance_PersonID:'7',Local:'" + today + "',Attendance_AttendanceType:'M',"
                + "Attendance_Datetime:'" + today + " 09:05:00',Attendance_PresentAbscent:'P',IsSync:'false'}", tbl_Attendance.class));
        dataSources.close();
        answer("CheckAttendanceStatus", "{'ResultString':'Success'}");

        AttendanceDashboardActivity dashboard = Robolectric.setupActivity(AttendanceDashboardActivity.class);
        dashboard.findViewById(R.id.cv_AttendanceReport).performClick();
        // The dashboard card starts DaywiseReportActivity; the test then builds that screen
        // directly rather than from the intent.
        assertEquals(DaywiseReportActivity.class.getName(), SchoolTestSupport.nextScreen(dashboard).getComponent().getClassName());
        DaywiseReportActivity report = Robolectric.setupActivity(DaywiseReportActivity.class);
        RecyclerView rows = report.findViewById(R.id.RV_forAttendanceList);
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // The time cell puts the attendance type M in brackets before the time part of
        // Attendance_Datetime.
        assertEquals("(M) 09:05:00", ((TextView) row.findViewById(R.id.tv_Time)).getText().toString());
        assertEquals("P", ((TextView) row.findViewById(R.id.tv_Status)).getText().toString());
        // The status check is sent for person 7, the stored user.
        assertTrue(request("CheckAttendanceStatus").contains("Person_ID=7&"));
    }

    /** Before anyone has signed in, the day-wise report says "not found" instead of staying blank. */
    @Test
    public void dayWiseReportWithoutASignedInUserShowsNotFound() {
        DaywiseReportActivity report = Robolectric.setupActivity(DaywiseReportActivity.class);
        // With no user stored, the screen shows ll_forDataNotFound instead of an empty list.
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_forDataNotFound).getVisibility());
    }

    @Test
    public void principalsMonthWiseStaffReport() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Designation_ID:'2',Office_ID:'11',IsATSSchool:'0',SchoolName:'KGBV Agra'}");
        answer("mode=MonthlyAttendance&", ROW);
        MonthWiseTeacherReportActivity activity = Robolectric.setupActivity(MonthWiseTeacherReportActivity.class);
        pickApril(activity);
        assertEquals("Ravi", firstName(activity));
        // Post_ID=2 comes from the stored user's Designation_ID, and Person_ID from TraineeID 9.
        assertTrue(request("mode=MonthlyAttendance&").contains("Month=4&Year=" + lastYear + "&Person_ID=9&Post_ID=2"));
    }

    @Test
    public void teachersMonthWiseClassReportAsksForClassAndSection() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',IsTrainer:'True',Class_Name:'6',Office_ID:'11',SchoolName:'KGBV Agra'}");
        answer("GetClassandSection", "{'lstClass':[{'Class_ID':'6','Class_Name':'6'}]}");
        answer("GetSectionAccPerson", "{'lstSection':[{'Section_Name':'A','master_Section_Id':'1'}]}");
        answer("StudentMonthlyAttendance", ROW);
        MonthWiseStudentReportActivity activity = Robolectric.setupActivity(MonthWiseStudentReportActivity.class);
        Spinner classes = activity.findViewById(R.id.spClass);
        Spinner sections = activity.findViewById(R.id.spSection);
        // The class spinner holds one entry beyond the single class answered, which sits at index
        // 1.
        waitFor(() -> classes.getCount() == 2);
        classes.setSelection(1);
        // each class pick asks for the sections again; wait till every answer is in (the screen's "please wait" gone)
        waitFor(() -> sections.getCount() == 2 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == activity));
        sections.setSelection(1);
        pickApril(activity);
        assertEquals("Ravi", firstName(activity));
        // Class_ID=6 and Section_Id=1 come from the answers' Class_ID and master_Section_Id.
        assertTrue(request("StudentMonthlyAttendance").contains("Month=4&Year=" + lastYear + "&Person_ID=7&Class_ID=6&Section_Id=1"));
    }

    /** A past day with nothing recorded ("-/-") shows "-" in the staff report instead of stopping its list. */
    @Test
    public void monthWiseStaffReportShowsADashForADayWithNothingRecorded() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Designation_ID:'2',Office_ID:'11',IsATSSchool:'0',SchoolName:'KGBV Agra'}");
        // Both days carry "-/-" for nothing recorded, with no present days out of two working
        // days.
        answer("mode=MonthlyAttendance&", "[{'TeacherName':'Ravi','Day_1':'-/-','Day_2':'-/-','TotalPresent':'0','TotalWorkingDay':'2'}]");
        MonthWiseTeacherReportActivity activity = Robolectric.setupActivity(MonthWiseTeacherReportActivity.class);
        pickApril(activity);
        assertEquals("Ravi", firstName(activity));
        Calendar april1 = Calendar.getInstance();
        april1.set(Integer.parseInt(lastYear), Calendar.APRIL, 1);
        // The weekday of last year's April 1 picks the cell: on a Sunday the dash is expected in
        // date2M, otherwise in date1M; the time of day Calendar keeps does not change the weekday.
        int morning = april1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? R.id.date2M : R.id.date1M;
        RecyclerView rows = activity.findViewById(R.id.rcv_KGBVreport);
        // Only the first row's expected morning cell is checked, and it must read "-".
        assertEquals("-", ((TextView) rows.getChildAt(0).findViewById(morning)).getText().toString());
    }
}
