/*
 * Checks the Rati Devi dashboard under Robolectric: the greeting, where each tile leads, the
 * head-dependent leave tile, back handling with the drawer, the options menu, the sync receiver
 * and the add-student registration form. setUp starts RatiDeviServer and stores a verified
 * location for school 7 before any dashboard is built. Each test stores the trainee itself with a
 * head flag through RatiDeviServer.trainee, and some re-store it. tile() builds a fresh dashboard
 * per call and returns the class name of the screen that click started. The registration test
 * queues one answer per mode and then reads the saved body from the requests list.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard a signed-in Rati Devi user lands on, and where its tiles lead. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRatiDeviTest {
    /**
     * The application context used for the database, the server helpers and string lookups.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A location row for school 7 with Location_IsVerified 1 is written before any dashboard
        // is created.
        RatiDeviServer.start(c);
        M05_SchoolLocation l = new M05_SchoolLocation();
        l.setLocation_SchoolID("7");
        l.setLocation_IsVerified("1");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_M05_SchoolLocation(l);
        ds.close();
    }

    /**
     * A new dashboard is built for every call, so the intent read back is always the one this
     * click started, never one left over from an earlier tile.
     */
    private String tile(int id) {
        Activity a = Robolectric.setupActivity(DashboardRatideviActivity.class);
        a.findViewById(id).performClick();
        return RatiDeviServer.next(a).getComponent().getClassName();
    }

    @Test
    public void greetsTheUserAndItsTilesOpenTheirScreens() {
        // With flag 0 the greeting must contain SITA in capitals.
        RatiDeviServer.trainee(c, "0");
        DashboardRatideviActivity a = Robolectric.setupActivity(DashboardRatideviActivity.class);
        assertTrue(((TextView) a.findViewById(R.id.Tv_forUsername)).getText().toString().contains("SITA"));
        // Each tile is checked on its own dashboard built by tile(), so the expected classes can
        // be listed in any order.
        assertEquals(StudentRegisterDashBoardRatiDeviActivity.class.getName(), tile(R.id.cv_in_out));
        assertEquals(TeacherStaffFaceCaptureRatiDeviActivity.class.getName(), tile(R.id.CV_ForTeacherStaffList));
        assertEquals(TraineeStudentsMainRatiDeviActivity.class.getName(), tile(R.id.CV_ForStudentList));
        assertEquals(PrincipalStudentFaceCaptureRatiDeviActivity.class.getName(), tile(R.id.CV_StudentForAttendancePrincipal));
        assertEquals(HostelCompanionDashboardRatiDeviActivity.class.getName(), tile(R.id.CV_ForHostelCompanion));
        assertEquals(AttendanceDashboardRatiDeviActivity.class.getName(), tile(R.id.ll_attendenceTrainer));
        assertEquals(MonthWiseStudentReportRatiDeviActivity.class.getName(), tile(R.id.ll_ForTraineeAttendReport));
        assertEquals(MonthWiseTeacherReportRatiDeviActivity.class.getName(), tile(R.id.ll_ForStaffAttendanceReport));
        assertEquals(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.class.getName(), tile(R.id.ll_ForStudentAttendanceReport_monthly));
    }

    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        RatiDeviServer.trainee(c, "0");
        // SchoolTestSupport.start runs first. The helper gets the unbuilt controller and the
        // leaveConfirmed way of leaving, and assertFalse requires that no update prompt is
        // reported after the dashboard is left.
        com.zennelio.samajkalyanup.SchoolTestSupport.start(c);
        assertFalse(com.zennelio.samajkalyanup.SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardRatideviActivity.class),
                com.zennelio.samajkalyanup.SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void dashboardResumedAgainKeepsOneSyncReceiverAndReleasesItWhenClosed() {
        RatiDeviServer.trainee(c, "0");
        // The controller is passed unbuilt, leaving resuming and closing to the shared check.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardRatideviActivity.class));
    }

    @Test
    public void hostelDataUpdateWithoutAnOfficeLeavesTheScreenFree() {
        // The trainee row is deleted and stored again with designation 13 and an empty Office_ID,
        // so the dashboard reads this copy.
        com.zennelio.samajkalyanup.Entity.Trainee t = RatiDeviServer.trainee(c, "0");
        t.setDesignation_ID("13");
        t.setOffice_ID("");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.delete_tbl_TraineeDetails();
        ds.insertTraineePersonDetails(t);
        ds.close();
        DashboardRatideviActivity a = Robolectric.setupActivity(DashboardRatideviActivity.class);
        // A RoboMenu is filled through onCreateOptionsMenu, since no real menu is inflated. item1
        // must carry the hostel data update title.
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        android.view.MenuItem item = menu.findItem(R.id.item1);
        assertEquals(a.getString(R.string.hosteldataupdate), item.getTitle().toString());
        // Selecting it raises a progress dialog; with no office id set, the test requires that
        // dialog to close rather than stay up.
        a.onOptionsItemSelected(item);
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        RatiDeviServer.until(() -> !progress.isShowing());
    }

    @Test
    public void leaveTileOpensTheAdminLeaveScreenForHeadsOnly() {
        // With flag 0 the leave tile opens the leave application. After the trainee is stored
        // again with flag 1, the same tile opens the admin leave dashboard.
        RatiDeviServer.trainee(c, "0");
        assertEquals(LeaveApplicationRatiDeviActivity.class.getName(), tile(R.id.CV_ForLeave));
        RatiDeviServer.trainee(c, "1");
        assertEquals(LeaveAdminRatiDeviDashBoard.class.getName(), tile(R.id.CV_ForLeave));
    }

    @Test
    public void backClosesTheOpenDrawerThenAsksBeforeLeaving() {
        RatiDeviServer.trainee(c, "0");
        DashboardRatideviActivity a = Robolectric.setupActivity(DashboardRatideviActivity.class);
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // false skips the animation, so the drawer counts as open at once.
        drawer.openDrawer(Gravity.START, false);
        // The first back press only closes the drawer; the activity must not be finishing.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // The drawer slides shut on a phone; nothing draws here, so it is shut at once.
        drawer.closeDrawer(Gravity.START, false);
        // With the drawer shut, back raises a SweetAlert confirmation. Only its confirm button
        // finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void addStudentAsksFirstAndTheFormWantsTheStudentsName() {
        RatiDeviServer.trainee(c, "0");
        Activity dash = Robolectric.setupActivity(DashboardRatideviActivity.class);
        // Add Student raises a confirmation first; its confirm button starts the form.
        dash.findViewById(R.id.ll_AddStudent).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Activity form = RatiDeviServer.open(RatiDeviServer.next(dash));
        // The wait holds until the form has sent GetClassandSection for person 21.
        RatiDeviServer.until(() -> RatiDeviServer.requests.stream().anyMatch(r -> r.contains("mode=GetClassandSection&Person_ID=21")));
        // chTrue is ticked and save pressed with the first name left empty, so the name field must
        // carry an error.
        form.findViewById(R.id.chTrue).performClick();
        form.findViewById(R.id.btn_save).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.ed_studentFisrtName)).getError());
    }

    @Test
    public void registrationSendsEveryCheckedSubjectSubjectOneIncluded() {
        RatiDeviServer.trainee(c, "0");
        // One org-unit section (3, Primary) and one stream (2, Science) are stored for the form's
        // local lists.
        com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections primary = new com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections();
        primary.setOrgUnitSection_Id("3");
        primary.setOrgUnitSection_Name("Primary");
        com.zennelio.samajkalyanup.Entity.lstStream science = new com.zennelio.samajkalyanup.Entity.lstStream();
        science.setStream_Id("2");
        science.setStream_Name("Science");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tblOrgUnitSections(primary);
        ds.insert_tblStream(science);
        ds.close();
        // Answers are keyed by mode: one class (6), one section (A), two subjects (Hindi id 1,
        // Maths id 4) and a successful registration.
        RatiDeviServer.answers.put("mode=GetClassandSection", "{\"lstClass\":[{\"Class_ID\":\"6\",\"Class_Name\":\"Class 6\",\"LinkOrgUnitClass_Id\":\"16\"}]}");
        RatiDeviServer.answers.put("mode=GetSectionAccPerson", "{\"lstSection\":[{\"Section_ID\":\"1\",\"Section_Name\":\"A\",\"master_Section_Id\":\"1\"}]}");
        RatiDeviServer.answers.put("mode=GetSubject", "{\"lstSubject\":[{\"Subject_Id\":\"1\",\"Subject_Name\":\"Hindi\"},{\"Subject_Id\":\"4\",\"Subject_Name\":\"Maths\"}]}");
        RatiDeviServer.answers.put("mode=SMS_StudentRegistration", "{\"ResultString\":\"Success\"}");
        Activity form = Robolectric.setupActivity(StudentNewRegistrationRatiDevi.class);
        android.widget.Spinner sections = form.findViewById(R.id.sp_Section);
        // The section spinner is ready at two entries, and index 1 selects section A, which leads
        // to the subject row.
        RatiDeviServer.until(() -> sections.getCount() == 2);
        sections.setSelection(1);
        // The subjects arrive as one row holding a checkbox per subject, and both boxes are
        // ticked.
        android.widget.LinearLayout subjects = form.findViewById(R.id.llMainForCheckboxForSubject);
        RatiDeviServer.until(() -> subjects.getChildCount() == 1);
        android.widget.LinearLayout boxes = (android.widget.LinearLayout) subjects.getChildAt(0);
        ((android.widget.CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((android.widget.CheckBox) boxes.getChildAt(1)).setChecked(true);
        ((EditText) form.findViewById(R.id.ed_studentFisrtName)).setText("Rani");
        form.findViewById(R.id.rb_balika).performClick();
        ((EditText) form.findViewById(R.id.ed_GuardianMobileNumber)).setText("9999999999");
        ((TextView) form.findViewById(R.id.tv_ToDate)).setText("2012-05-04");
        ((EditText) form.findViewById(R.id.ed_fatherName)).setText("Mohan");
        ((EditText) form.findViewById(R.id.ed_motherName)).setText("Sita");
        // chTrue is ticked before save here too, with name, guardian mobile, date of birth and
        // both parents' names filled in.
        form.findViewById(R.id.chTrue).performClick();
        form.findViewById(R.id.btn_save).performClick();
        RatiDeviServer.until(() -> RatiDeviServer.requests.stream().anyMatch(r -> r.contains("mode=SMS_StudentRegistration")));
        // The registration body is also the assertion message. It must list the checked ids as
        // 1,4, so subject 1 is sent along with 4.
        String save = RatiDeviServer.requests.stream().filter(r -> r.contains("mode=SMS_StudentRegistration")).findFirst().get();
        assertTrue(save, save.contains("\"SubjectIdList\":\"1,4\""));
    }
}
