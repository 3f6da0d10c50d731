package com.zennelio.samajkalyanup.Studentwork;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Registering a new student, and editing or removing one from the class list. */
@RunWith(RobolectricTestRunner.class)
public class StudentRecordsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',IsTrainer:'True',Designation_ID:'5',Office_ID:'11'}");
        Gson gson = new Gson();
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_District(gson.fromJson("{District_Id:'4',District_Name:'Agra'}", lstDistrict.class));
        dataSources.insert_tbl_Religion(gson.fromJson("{Religion_Id:'1',Religion_Description:'Hindu'}", lstReligion.class));
        dataSources.insert_tblCategory(gson.fromJson("{Category_Id:'2',Category_Name:'OBC'}", ListOfCategory.class));
        dataSources.insert_tblHouse(gson.fromJson("{House_Id:'3',House_Name:'Blue'}", ListOfHouse.class));
        dataSources.insert_tbl_AcademicYear(gson.fromJson("{AcademicYear_ID:'9',AcademicYear_Text:'2024-25',AcademicYear_IsCurrent:'True'}", lstAcademicYear.class));
        dataSources.insert_tbl_Occupation(gson.fromJson("{Id:'1',Occupation_In_Hindi:'Kisan'}", lstOccupation.class));
        dataSources.insert_tbl_Qualification(gson.fromJson("{Qualification_Id:'1',Qualification_Title:'10th'}", lstQualification.class));
        dataSources.insert_tblStream(gson.fromJson("{Stream_Id:'1',Stream_Name:'General'}", lstStream.class));
        dataSources.insert_tblOrgUnitSections(gson.fromJson("{OrgUnitSection_Id:'1',OrgUnitSection_Name:'Junior'}", ListOfOrgUnitSections.class));
        dataSources.close();
    }

    private void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void pick(android.app.Activity activity, int id) {
        ((Spinner) activity.findViewById(id)).setSelection(1);
    }

    @Test
    public void newStudentIsRegisteredOnceTheFormIsComplete() throws Exception {
        answer("GetClassandSection", "{'lstClass':[{'Class_ID':'6','Class_Name':'6','LinkOrgUnitClass_Id':'60'}]}");
        answer("GetSectionAccPerson", "{'lstSection':[{'Section_Name':'A','master_Section_Id':'1'}]}");
        answer("SMS_StudentRegistration", "{'Result_String':'Success'}");
        StudentNewRegistration activity = Robolectric.setupActivity(StudentNewRegistration.class);
        Spinner classes = activity.findViewById(R.id.sp_Class);
        Spinner sections = activity.findViewById(R.id.sp_Section);
        waitFor(() -> classes.getCount() == 2);
        classes.setSelection(1);
        waitFor(() -> sections.getCount() == 2);
        type(activity, R.id.ed_studentFisrtName, "Rani");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("लिंग चुने..!!", ShadowToast.getTextOfLatestToast());

        ((RadioButton) activity.findViewById(R.id.rb_balika)).setChecked(true);
        type(activity, R.id.ed_GuardianMobileNumber, "9999999999");
        type(activity, R.id.tv_ToDate, "2012-05-04");
        type(activity, R.id.ed_fatherName, "Mohan");
        type(activity, R.id.ed_motherName, "Sita");
        type(activity, R.id.ed_studentEmail, "rani@");
        for (int id : new int[]{R.id.sp_Section, R.id.sp_forReligion, R.id.sp_forCatagory, R.id.sp_house, R.id.sp_fordistrict}) {
            pick(activity, id);
        }
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(((EditText) activity.findViewById(R.id.ed_studentEmail)).getError() != null);
        assertNull(request("SMS_StudentRegistration"));

        type(activity, R.id.ed_studentEmail, "rani@school.in");
        activity.findViewById(R.id.btn_save).performClick();
        SchoolTestSupport.confirmAlert("Rani");
        assertEquals(DashboardActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        String sent = request("SMS_StudentRegistration");
        assertTrue(sent, sent.contains("\"P02_AddedBy\":\"7\""));
    }

    private TraineeStudentsMainActivity classList() throws Exception {
        SchoolTestSupport.storeStudents(context, "[{TraineeID:'501',TaineeName:'Rani',Course:'6-A',IsActive:'1',IsProfileCreated:'1',MorningAttendance:'0'}]");
        TraineeStudentsMainActivity list = Robolectric.setupActivity(TraineeStudentsMainActivity.class);
        RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> rows.getChildCount() == 1);
        return list;
    }

    @Test
    public void studentDetailsAreEditedAndSaved() throws Exception {
        TraineeStudentsMainActivity list = classList();
        ((RecyclerView) list.findViewById(R.id.RV_forTraineeStudentsList)).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        SchoolTestSupport.confirmAlert();
        Intent edit = nextScreen(list);
        assertEquals(EditStudentInFormationActivity.class.getName(), edit.getComponent().getClassName());

        answer("GetStudentUpdateDetails", "{'Person_Id':'501','DateOfBirth':'5/7/2010','StudentAddress':'Agra','Stu_Father':'Mohan','Stu_Mother':'Sita',"
                + "'FMobile':'9999999999','Gender':'1','Pincode':'282001','District_Code':'4'}");
        answer("UpdateStudent", "{}");
        EditStudentInFormationActivity activity = Robolectric.buildActivity(EditStudentInFormationActivity.class, edit).setup().get();
        TextView birth = activity.findViewById(R.id.tv_ToDate);
        waitFor(() -> birth.getText().toString().equals("2010-07-05"));
        activity.findViewById(R.id.btn_edit).performClick();
        assertEquals(TraineeStudentsMainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(request("UpdateStudent").contains("\"Person_Id\":\"501\""));
    }

    @Test
    public void studentIsRemovedWithAReason() throws Exception {
        TraineeStudentsMainActivity list = classList();
        ((RecyclerView) list.findViewById(R.id.RV_forTraineeStudentsList)).getChildAt(0).findViewById(R.id.btn_remove).performClick();
        SchoolTestSupport.confirmAlert();
        Intent remove = nextScreen(list);
        assertEquals(DeleteStudentActivity.class.getName(), remove.getComponent().getClassName());

        answer("RemoveStudent", "{}");
        DeleteStudentActivity activity = Robolectric.buildActivity(DeleteStudentActivity.class, remove).setup().get();
        assertEquals("A", ((TextView) activity.findViewById(R.id.ed_studentSection)).getText().toString());
        activity.findViewById(R.id.btn_save_delete).performClick();
        assertEquals("कारण चुने..!!", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.sp_forLeaveTypes);
        type(activity, R.id.ed_studentReamrk, "moved away");
        activity.findViewById(R.id.btn_save_delete).performClick();
        assertEquals(TraineeStudentsMainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(request("RemoveStudent").contains("\"Person_IsActive\":\"0\""));
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        assertTrue(dataSources.getList_StudentDetails().isEmpty());
        dataSources.close();
    }
}
