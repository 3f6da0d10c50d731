/*
 * Covers the class 6-8 scan report: listing saved sheets, opening one sheet's answers, syncing all
 * sheets from the menu or one from its row, and deleting a sheet. Sheets and marks go straight
 * into the OMR DataSource, and the sync's posts are counted through StubServer. The two helpers at
 * the end store pending sheets and lay out the report's list so its rows exist to be clicked and
 * read.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScanReportTest {

    @Test
    public void listsSavedSheetsShowsTheirAnswersSyncsThemAndTheClassSummaryNamesTheClass() throws Exception {
        StartApp.setUp(RuntimeEnvironment.getApplication());
        // Class 7, as the class selection takes it from the server's classes.
        Class_Selection_6_8 selection = Robolectric.buildActivity(Class_Selection_6_8.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        Spinner classes = selection.findViewById(R.id.spiner_class_6_8);
        // The classes come from the server, so the test waits until the spinner holds the prompt
        // and class 7.
        SchoolTestSupport.waitFor(() -> classes.getCount() == 2);
        classes.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) selection.findViewById(R.id.sp_forsection)).setSelection(1);
        // Next sets GlobalAccess.ClassID, which the sheets below take as their class.
        selection.findViewById(R.id.btn_next).performClick();

        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        AllClasses all = new AllClasses();
        String[] pupils = {"100000301", "100000302"};
        for (String pupil : pupils) {
            AllClasses.studentsMarkInfo sheet = all.new studentsMarkInfo();
            sheet.setStudentId(pupil);
            sheet.setStudent_Name("Asha");
            sheet.setClassId(GlobalAccess.ClassID);
            sheet.setOMRSheetType("For_class_6to8");
            sheet.setIsSynced("false");
            ds.insert_tbl_StudentsMarkInfo(sheet);
            // Each pupil's sheet gets two answers: B for question 1 and "-" for question 2,
            // matching the 2 answer rows asserted below.
            for (String[] q : new String[][]{{"Question_1", "B"}, {"Question_2", "-"}}) {
                AllClasses.marksInfo m = all.new marksInfo();
                m.setQuestionId(q[0]);
                m.setObtainedMarks(q[1]);
                ds.insert_tbl_AllClasses_MarksInfoNewforclass6_8(m, pupil, "For_class_6to8");
            }
        }
        ds.close();

        SaralDashboardNew dashboard = Robolectric.buildActivity(SaralDashboardNew.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        // The report button starts Scanreport6_8; that started Intent is what the report is built
        // from.
        dashboard.findViewById(R.id.omrreport).performClick();
        Scanreport6_8 report = Robolectric.buildActivity(Scanreport6_8.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView sheets = report.findViewById(R.id.rvforclass_6to_8r);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        // View more on the first row opens that sheet's answers.
        sheets.getChildAt(0).findViewById(R.id.tv_view_more).performClick();
        Class_6_8_filled_scan_data answers = Robolectric.buildActivity(Class_6_8_filled_scan_data.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals(2, ((RecyclerView) answers.findViewById(R.id.rvforclass_6to_8filleddata)).getAdapter().getItemCount());

        // The options menu is filled on a RoboMenu by hand so its sync item can be clicked without
        // a toolbar.
        RoboMenu menu = new RoboMenu(report);
        report.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.Sync_data)).click();
        ds.open();
        for (String pupil : pupils) {
            // Waits for each pupil's stored status to turn "true", since the upload answers on
            // another thread.
            SchoolTestSupport.waitFor(() -> "true".equals(ds.getStatus(GlobalAccess.ClassID, "For_class_6to8", pupil)));
        }
        ds.close();
        // Laid out again so the first row is bound afresh with its new status.
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        assertEquals("Status - Sync Successfully", ((TextView) sheets.getChildAt(0).findViewById(R.id.savedStatus_tv)).getText().toString());
        // Sent packed (gzip, Base64, as a JSON string), both sheets in one batch.
        assertEquals(2, StubServer.posted("saveMarks").size());
        assertEquals("Class 7", ClassSummaryTest.text(Robolectric.buildActivity(Class_summary_6_8.class).setup().get(), R.id.tvclass));
    }

    @Test
    public void aSheetSyncedFromItsRowShowsAsSynced() throws Exception {
        StartApp.setUp(RuntimeEnvironment.getApplication());
        Scanreport6_8 report = reportOfPendingSheets("100000301");
        // The row's own sync button sends just that sheet.
        laidOut(report).getChildAt(0).findViewById(R.id.SyncdataOnserver).performClick();
        SchoolTestSupport.waitForAnswers(report);
        RecyclerView sheets = laidOut(report);
        assertEquals("Status - Sync Successfully", ((TextView) sheets.getChildAt(0).findViewById(R.id.savedStatus_tv)).getText().toString());
        // Once synced the row hides its sync button.
        assertEquals(View.GONE, sheets.getChildAt(0).findViewById(R.id.SyncdataOnserver).getVisibility());
    }

    @Test
    public void deletingASheetTakesItsRowOffTheList() {
        Scanreport6_8 report = reportOfPendingSheets("100000301", "100000302");
        // Deleting row 0 leaves one row, and it must be the second pupil's.
        laidOut(report).getChildAt(0).findViewById(R.id.delete).performClick();
        RecyclerView sheets = laidOut(report);
        assertEquals(1, sheets.getAdapter().getItemCount());
        assertEquals("100000302", ((TextView) sheets.getChildAt(0).findViewById(R.id.rool_number)).getText().toString());
    }

    /** Stores a class 6-8 sheet pending sync for each pupil and opens the scan report. */
    private static Scanreport6_8 reportOfPendingSheets(String... pupils) {
        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        AllClasses all = new AllClasses();
        for (String pupil : pupils) {
            AllClasses.studentsMarkInfo sheet = all.new studentsMarkInfo();
            sheet.setStudentId(pupil);
            sheet.setStudent_Name("Asha");
            sheet.setOMRSheetType("For_class_6to8");
            sheet.setIsSynced("false");
            ds.insert_tbl_StudentsMarkInfo(sheet);
        }
        ds.close();
        // The report is built after the sheets are stored so that its first load lists them.
        return Robolectric.buildActivity(Scanreport6_8.class).setup().get();
    }

    /** The report's sheet list, laid out so that its rows stand. */
    private static RecyclerView laidOut(Scanreport6_8 report) {
        RecyclerView sheets = report.findViewById(R.id.rvforclass_6to_8r);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        return sheets;
    }
}
