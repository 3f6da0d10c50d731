/*
 * Robolectric tests of student registration, of adding a student, and of editing or removing one
 * from the class list. Each is checked against what StubServer received and, where it matters,
 * against what the screens show afterwards. The type and pick helpers fill views by id.
 * registrationWithClassAndName and fillTheRest split the registration form so that one test can
 * first submit it with a bad e-mail. studentList and classList open TraineeStudentsMainActivity
 * with fetched or locally stored students, and each edit or removal passes through a confirmation
 * alert before its screen's intent can be read.
 */
package com.zennelio.samajkalyanup.Studentwork;

import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.NewUserJourneyTest;
import stubserver.StubServer;


/** Registering a new student, and editing or removing one from the class list. */
@RunWith(RobolectricTestRunner.class)
public class StudentRecordsTest {
    /**
     * Used to store students locally and to open DataSources for the local check after a removal.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The seed's teacher (101 of office 501, class 1) from the start: its login and master data.
        NewUserJourneyTest.afterMasterData("9000000001");
    }

    /**
     * Works for EditText fields and the date view alike, since EditText is a TextView.
     */
    private void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Always selects position 1, the first entry after position 0. The save checks treat 0 as no
     * choice: the delete screen refuses to save until a reason is picked.
     */
    private void pick(android.app.Activity activity, int id) {
        ((Spinner) activity.findViewById(id)).setSelection(1);
    }

    @Test
    public void newStudentIsRegisteredOnceTheFormIsComplete() throws Exception {
        StudentNewRegistration activity = registrationWithClassAndName();
        // Only the class, the section list and the first name are set, so the save stops at a
        // missing field and shows its toast.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("लिंग चुने..!!", ShadowToast.getTextOfLatestToast());

        // Everything is valid except the e-mail, which has nothing after the @. The error lands on
        // the e-mail field and nothing is posted.
        fillTheRest(activity, "rani@");
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(((EditText) activity.findViewById(R.id.ed_studentEmail)).getError() != null);
        assertTrue(StubServer.posted("Training?mode=SMS_StudentRegistration").isEmpty());

        type(activity, R.id.ed_studentEmail, "rani@school.in");
        activity.findViewById(R.id.btn_save).performClick();
        // The save raises a confirmation alert, which must be answered before the dashboard is
        // started.
        SchoolTestSupport.confirmAlert("Rani");
        assertEquals(DashboardActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        // P02_AddedBy is the logged-in teacher's id, 101 from the seed.
        assertEquals("101", StubServer.posted("Training?mode=SMS_StudentRegistration").get(0).getAsJsonObject().get("P02_AddedBy").getAsString());
        // The teacher's student list: the new student, in class 1-A, before the seed's two.
        RecyclerView rows = studentList(3);
        // The name is shown in capitals although it was typed as "Rani", and the view with id
        // tv_trainee_mobileNo carries the class and section "Class 1-A".
        assertEquals("RANI", name(rows, 0));
        assertEquals("Class 1-A", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_trainee_mobileNo)).getText().toString());
    }

    @Test
    public void addedStudentCarriesTheTickedCaste() throws Exception {
        // Opened directly, this form posts to Training?mode=StudentRegistration rather than the
        // SMS registration.
        AddNewStudentActivity activity = Robolectric.setupActivity(AddNewStudentActivity.class);
        type(activity, R.id.ed_student, "Rani");
        type(activity, R.id.tv_ToDate, "2012-05-04");
        type(activity, R.id.ed_studentaddress, "Village 1");
        ((RadioButton) activity.findViewById(R.id.rb_balika)).setChecked(true);
        type(activity, R.id.ed_fatherName, "Mohan");
        type(activity, R.id.ed_motherName, "Sita");
        type(activity, R.id.ed_fatherMobileNo, "9999999999");
        pick(activity, R.id.sp_fordistrict);
        type(activity, R.id.ed_pincode, "226001");
        pick(activity, R.id.sp_forReligion);
        ((RadioButton) activity.findViewById(R.id.rb_sc)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        // The request is posted after the click returns, so the test waits for it.
        waitFor(() -> !StubServer.posted("Training?mode=StudentRegistration").isEmpty());
        assertEquals("2", StubServer.posted("Training?mode=StudentRegistration").get(0).getAsJsonObject().get("Cast_Id").getAsString());
    }

    /** The registration form with class 1 chosen, once its sections are loaded, and the first name Rani. */
    private StudentNewRegistration registrationWithClassAndName() throws Exception {
        StudentNewRegistration activity = Robolectric.setupActivity(StudentNewRegistration.class);
        Spinner classes = activity.findViewById(R.id.sp_Class);
        Spinner sections = activity.findViewById(R.id.sp_Section);
        waitFor(() -> classes.getCount() == 2);
        // Choosing the class is what loads its sections, so the section wait must follow the
        // selection, and it ends at three entries.
        classes.setSelection(1);
        waitFor(() -> sections.getCount() == 3);
        type(activity, R.id.ed_studentFisrtName, "Rani");
        return activity;
    }

    /** The rest of the form, filled with valid values but the given e-mail. */
    private void fillTheRest(StudentNewRegistration activity, String email) {
        ((RadioButton) activity.findViewById(R.id.rb_balika)).setChecked(true);
        type(activity, R.id.ed_GuardianMobileNumber, "9999999999");
        type(activity, R.id.tv_ToDate, "2012-05-04");
        type(activity, R.id.ed_fatherName, "Mohan");
        type(activity, R.id.ed_motherName, "Sita");
        type(activity, R.id.ed_studentEmail, email);
        // sp_Section can be picked here because registrationWithClassAndName has already waited
        // for it to load, so its index 1 exists.
        for (int id : new int[]{R.id.sp_Section, R.id.sp_forReligion, R.id.sp_forCatagory, R.id.sp_house, R.id.sp_fordistrict}) {
            pick(activity, id);
        }
    }

    /** The teacher's student list as the app opens it, once it lists n students. */
    private RecyclerView studentList(int n) throws Exception {
        RecyclerView rows = Robolectric.setupActivity(TraineeStudentsMainActivity.class).findViewById(R.id.RV_forTraineeStudentsList);
        // The wait is on the adapter's item count, not on child views, because rows exist only
        // after the layout below.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == n);
        // An UNSPECIFIED measure followed by a 4000-pixel-tall layout gives every row a child
        // view, so name(rows, i) can read any of them.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_trainee_name)).getText().toString();
    }

    /** The class list with the seed's Student One, whose face is captured (edit and remove are offered for such a student). */
    private TraineeStudentsMainActivity classList() throws Exception {
        // IsProfileCreated '1' is what offers edit and remove. The delete screen later shows
        // section "A" from Course "Class 1-A".
        SchoolTestSupport.storeStudents(context, "[{TraineeID:'201',TaineeName:'Student One',Course:'Class 1-A',IsActive:'1',IsProfileCreated:'1',MorningAttendance:'0'}]");
        TraineeStudentsMainActivity list = Robolectric.setupActivity(TraineeStudentsMainActivity.class);
        RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> rows.getChildCount() == 1);
        return list;
    }

    @Test
    public void studentDetailsAreEditedAndSaved() throws Exception {
        TraineeStudentsMainActivity list = classList();
        ((RecyclerView) list.findViewById(R.id.RV_forTraineeStudentsList)).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        // The intent can be read only after the confirmation alert is accepted.
        SchoolTestSupport.confirmAlert();
        Intent edit = nextScreen(list);
        assertEquals(EditStudentInFormationActivity.class.getName(), edit.getComponent().getClassName());

        EditStudentInFormationActivity activity = Robolectric.buildActivity(EditStudentInFormationActivity.class, edit).setup().get();
        TextView address = activity.findViewById(R.id.ed_studentaddress);
        // The form fills after setup, so the test waits for the address before checking the date
        // it shows.
        waitFor(() -> address.getText().toString().equals("Village 1"));
        assertEquals("2014-01-02", ((TextView) activity.findViewById(R.id.tv_ToDate)).getText().toString());
        type(activity, R.id.ed_studentaddress, "Village 2");
        ((RadioButton) activity.findViewById(R.id.rb_sc)).setChecked(true);
        activity.findViewById(R.id.btn_edit).performClick();
        assertEquals(TraineeStudentsMainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertEquals("201", StubServer.posted("Training?mode=UpdateStudent").get(0).getAsJsonObject().get("Person_Id").getAsString());
        assertEquals("2", StubServer.posted("Training?mode=UpdateStudent").get(0).getAsJsonObject().get("Cast_Id").getAsString());
        // Reopened, the edit screen shows the address as typed.
        EditStudentInFormationActivity again = Robolectric.buildActivity(EditStudentInFormationActivity.class, edit).setup().get();
        TextView shown = again.findViewById(R.id.ed_studentaddress);
        waitFor(() -> shown.getText().toString().equals("Village 2"));
    }

    @Test
    public void studentIsRemovedWithAReason() throws Exception {
        TraineeStudentsMainActivity list = classList();
        ((RecyclerView) list.findViewById(R.id.RV_forTraineeStudentsList)).getChildAt(0).findViewById(R.id.btn_remove).performClick();
        SchoolTestSupport.confirmAlert();
        Intent remove = nextScreen(list);
        assertEquals(DeleteStudentActivity.class.getName(), remove.getComponent().getClassName());

        DeleteStudentActivity activity = Robolectric.buildActivity(DeleteStudentActivity.class, remove).setup().get();
        assertEquals("A", ((TextView) activity.findViewById(R.id.ed_studentSection)).getText().toString());
        // With no reason chosen, the save shows only a toast.
        activity.findViewById(R.id.btn_save_delete).performClick();
        assertEquals("कारण चुने..!!", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.sp_forLeaveTypes);
        type(activity, R.id.ed_studentReamrk, "moved away");
        activity.findViewById(R.id.btn_save_delete).performClick();
        assertEquals(TraineeStudentsMainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        // Removal posts Person_IsActive "0", and afterwards the local student details list is
        // empty.
        assertEquals("0", StubServer.posted("Training?mode=RemoveStudent").get(0).getAsJsonObject().get("Person_IsActive").getAsString());
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        assertTrue(dataSources.getList_StudentDetails().isEmpty());
        dataSources.close();
        // The list, fetched again, no longer has Student One.
        assertEquals("STUDENT TWO", name(studentList(1), 0));
    }

    @Test
    public void registeredPhotoIsSavedUnderItsFileNameOnTheServer() throws Exception {
        StudentNewRegistration activity = registrationWithClassAndName();
        fillTheRest(activity, "rani@school.in");
        // The photo is attached through the choose-file view before the save.
        PrdTestData.photo(activity, R.id.tv_ChooseFile);
        activity.findViewById(R.id.btn_save).performClick();
        SchoolTestSupport.confirmAlert("Rani");
        waitFor(() -> !StubServer.posted("Training?mode=SMS_StudentRegistration").isEmpty());
        com.google.gson.JsonObject photo = StubServer.posted("Training?mode=SMS_StudentRegistration").get(0).getAsJsonObject()
                .getAsJsonArray("LstRegistration").get(0).getAsJsonObject();
        // The photo entry's path is the fixed server folder followed by its own FileName, so the
        // two fields must agree.
        assertEquals("Files/Veerangana/StudentRegistration/" + photo.get("FileName").getAsString(), photo.get("FilePath").getAsString());
    }

    @Test
    public void studentOfAClassWithoutSectionsOpensForRemoval() throws Exception {
        // Course "Class 1" has no section part, yet the delete screen still opens and shows the
        // whole value as the class.
        SchoolTestSupport.storeStudents(context, "[{TraineeID:'201',TaineeName:'Student One',Course:'Class 1',IsActive:'1',IsProfileCreated:'1',MorningAttendance:'0'}]");
        TraineeStudentsMainActivity list = Robolectric.setupActivity(TraineeStudentsMainActivity.class);
        RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        SchoolTestSupport.confirmAlert();
        DeleteStudentActivity activity = Robolectric.buildActivity(DeleteStudentActivity.class, nextScreen(list)).setup().get();
        assertEquals("Class 1", ((TextView) activity.findViewById(R.id.ed_studentClass)).getText().toString());
    }
}
