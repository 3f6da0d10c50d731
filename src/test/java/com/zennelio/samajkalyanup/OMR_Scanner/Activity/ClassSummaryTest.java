/*
 * Checks that the class 6-8 summary screen counts, for class id 53, the pupils listed for the
 * class, those present today, the sheets scanned and the sheets synced. The test fills the OMR
 * database directly, sets the shared class id, then builds the activity and reads its text views;
 * ScanReportTest reuses the text helper.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ClassSummaryTest {

    /**
     * A pupil of class 53, available ("1") and stamped with today's date in dd-MM-yyyy, the same
     * form OmrDashboardFlowTest uses for today's attendance.
     */
    static AllClasses.students student(String id, String name) {
        // students is an inner class, so each one needs an enclosing AllClasses instance.
        AllClasses.students s = new AllClasses().new students();
        s.setUniqueID(id);
        s.setName(name);
        s.setClass_Id("53");
        s.setStudentAvailability("1");
        s.setAddedon(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        return s;
    }

    @Test
    public void countsStudentsPresentScannedAndSynced() {
        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        // Two pupils in the class list but only Asha in the class-wise attendance, so the screen
        // should show 2 in total and 1 present.
        ds.insertstudentdetailacctoclass(student("100000001", "Asha"));
        ds.insertstudentdetailacctoclass(student("100000002", "Ravi"));
        ds.insertclasswiseattendance(student("100000001", "Asha"));
        // One unsynced sheet for Asha gives 1 scanned and 0 synced.
        AllClasses.studentsMarkInfo sheet = new AllClasses().new studentsMarkInfo();
        sheet.setStudentId("100000001");
        sheet.setClassId("53");
        sheet.setOMRSheetType("For_class_6to8");
        sheet.setIsSynced("false");
        ds.insert_tbl_StudentsMarkInfo(sheet);
        ds.close();
        // The summary takes its class from this static, so it must be set before the activity is
        // built.
        GlobalAccess.ClassID = "53";

        Class_summary_6_8 a = Robolectric.buildActivity(Class_summary_6_8.class).setup().get();
        // Id 53 shows as "Class 7", the pairing the class list in OmrDashboardFlowTest also
        // stores.
        assertEquals("Class 7", text(a, R.id.tvclass));
        assertEquals("2", text(a, R.id.tv_totalstudent));
        assertEquals("1", text(a, R.id.tv_present));
        assertEquals("1", text(a, R.id.tv_scanned));
        assertEquals("0", text(a, R.id.tv_sync));
    }

    /**
     * Reads the shown text of the view with this id, which must be a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
