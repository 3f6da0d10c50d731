/*
 * Drives the OMR screens from the home dashboard through band choice, class selection and
 * class-wise attendance for classes 6 to 8. Each test stores classes, sections, a school user and
 * pupils through DataSources, then builds activities with Robolectric, handing each started Intent
 * to the next buildActivity so its extras carry on as in the app. The attendance flow ends by
 * reading the OMR DataSource to check what was saved for today.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.Switch;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OmrDashboardFlowTest {

    @Test
    public void dashboardsLeadToClassSelection() {
        DashBoard home = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The scan sheet card is expected to start the band dashboard, Dashboard6_12.
        home.findViewById(R.id.cv_forScanSheet).performClick();
        Intent toBands = shadowOf(home).getNextStartedActivity();
        assertEquals(Dashboard6_12.class.getName(), toBands.getComponent().getClassName());

        Dashboard6_12 bands = Robolectric.buildActivity(Dashboard6_12.class, toBands).setup().get();
        bands.findViewById(R.id.cv_forclass6_8).performClick();
        Intent toSelection = shadowOf(bands).getNextStartedActivity();
        assertEquals(Class_Selection_6_8.class.getName(), toSelection.getComponent().getClassName());
        // "for6_8" under "Activity" tells the later screens which band they serve.
        assertEquals("for6_8", toSelection.getStringExtra("Activity"));
    }

    @Test
    public void selectsClassOfBandThenMarksAttendance() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        // Id 53 is class 7 and id 56 is class 10; only class 7 falls in the 6-8 band, which the
        // spinner count below relies on.
        for (String[] c : new String[][]{{"53", "7"}, {"56", "10"}}) {
            lstClass lc = new lstClass();
            lc.setClass_ID(c[0]);
            lc.setClass_Name(c[1]);
            ds.insert_tbl_lstClass(lc);
        }
        lstSection sec = new lstSection();
        sec.setSection_ID("1");
        sec.setSection_Name("A");
        ds.insert_tbl_lstSection(sec);
        Trainee school = new Trainee();
        school.setTaineeName("Head Teacher");
        school.setSchoolName("GIC Lucknow");
        school.setDistrict_Name("Lucknow");
        ds.insertTraineePersonDetails(school);
        // Two pupils of class 53, section A, told apart later by their unique ids.
        for (String[] p : new String[][]{{"Asha", "100000001"}, {"Ravi", "100000002"}}) {
            TraineeDetails pupil = new TraineeDetails();
            pupil.setTaineeName(p[0]);
            pupil.setUniqueID(p[1]);
            pupil.setClassID("53");
            pupil.setSection("A");
            ds.insert_tbl_principal_students(pupil);
        }
        ds.close();

        Class_Selection_6_8 sel = Robolectric.buildActivity(Class_Selection_6_8.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        Spinner classes = sel.findViewById(R.id.spiner_class_6_8);
        assertEquals(2, classes.getCount()); // prompt and class 7; class 10 is not of this band
        // Index 0 is the prompt, so 1 is class 7; idling the main looper lets the selection's
        // listener run before the section is chosen.
        classes.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((Spinner) sel.findViewById(R.id.sp_forsection)).setSelection(1);
        sel.findViewById(R.id.btn_next).performClick();
        Intent toAttendance = shadowOf(sel).getNextStartedActivity();
        // Next stores the chosen class in the shared GlobalAccess.ClassID that the attendance and
        // summary screens read.
        assertEquals("53", GlobalAccess.ClassID);

        Classwise_attendance_class_6_8 att = Robolectric.buildActivity(Classwise_attendance_class_6_8.class, toAttendance).setup().get();
        androidx.recyclerview.widget.RecyclerView pupils = att.findViewById(R.id.rv_forattendance_student6_8);
        assertEquals(2, pupils.getAdapter().getItemCount());
        // A RecyclerView makes no rows until it is measured and laid out; without this
        // findViewHolderForAdapterPosition gives null. 2000 pixels of height holds both rows.
        pupils.measure(0, 0);
        pupils.layout(0, 0, 480, 2000);
        // Toggling the first row's switch turns Asha from present to absent before Next saves the
        // list.
        pupils.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_bar_forattendance).performClick();
        att.findViewById(R.id.btn_next).performClick();
        // Today's attendance as the scanning report and the class summary read it: Asha switched to A, Ravi left at P.
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource omr = new com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource(att);
        omr.open();
        // CheckStudentAvaliability gives 0 for absent and 1 for present; Ccountpresentstudent then
        // counts the 1 present pupil of class 53.
        assertEquals(0, omr.CheckStudentAvaliability("100000001", today));
        assertEquals(1, omr.CheckStudentAvaliability("100000002", today));
        assertEquals(1, omr.Ccountpresentstudent("53", today));
        omr.close();
        Intent toScanDashboard = shadowOf(att).getNextStartedActivity();
        assertEquals(SaralDashboardNew.class.getName(), toScanDashboard.getComponent().getClassName());
        assertEquals("for6_8", toScanDashboard.getStringExtra("Activity"));
    }

    @Test
    public void nextWithNoClassOfTheBandAsksForAClass() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        lstClass lc = new lstClass();
        lc.setClass_ID("56");
        lc.setClass_Name("10");
        ds.insert_tbl_lstClass(lc);
        lstSection sec = new lstSection();
        sec.setSection_ID("1");
        sec.setSection_Name("A");
        ds.insert_tbl_lstSection(sec);
        ds.close();

        Class_Selection_6_8 sel = Robolectric.buildActivity(Class_Selection_6_8.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        sel.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Select Class", ShadowToast.getTextOfLatestToast());
        // The toast must come instead of a new screen, not along with one.
        assertNull(shadowOf(sel).getNextStartedActivity());
    }

    @Test
    public void absentPupilStaysAbsentWhenHisRowIsShownAgain() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        TraineeDetails pupil = new TraineeDetails();
        pupil.setTaineeName("Asha");
        pupil.setUniqueID("100000001");
        pupil.setClassID("53");
        pupil.setSection("A");
        ds.insert_tbl_principal_students(pupil);
        Trainee school = new Trainee();
        school.setTaineeName("Head Teacher");
        school.setSchoolName("GIC Lucknow");
        school.setDistrict_Name("Lucknow");
        ds.insertTraineePersonDetails(school);
        ds.close();

        // The extras name class and section directly, so this test skips the selection screen.
        Classwise_attendance_class_6_8 att = Robolectric.buildActivity(Classwise_attendance_class_6_8.class,
                new Intent().putExtra("classid6_12", "53").putExtra("classSection", "A")).setup().get();
        androidx.recyclerview.widget.RecyclerView pupils = att.findViewById(R.id.rv_forattendance_student6_8);
        pupils.measure(0, 0);
        pupils.layout(0, 0, 480, 2000);
        pupils.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_bar_forattendance).performClick();
        pupils.getAdapter().notifyItemChanged(0);
        pupils.measure(0, 0);
        pupils.layout(0, 0, 480, 2000);
        Switch row = pupils.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_bar_forattendance);
        // Unchecked with the text "A" is how an absent pupil's row is shown.
        assertFalse(row.isChecked());
        assertEquals("A", row.getText().toString());
    }
}
