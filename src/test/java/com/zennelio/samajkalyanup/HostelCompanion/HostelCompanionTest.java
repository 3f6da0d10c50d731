package com.zennelio.samajkalyanup.HostelCompanion;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.Upload_Training_Time_Video_and_photo_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hostel companion's meal video: from the student list to the upload screen, and the report. */
@RunWith(RobolectricTestRunner.class)
public class HostelCompanionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'21',TaineeName:'Meera',Designation_ID:'13',Office_ID:'11'}");
    }

    @Test
    public void mealVideoIsTakenFromTheHostelStudentList() throws Exception {
        answer("GetAllStudent", "[{'TraineeID':'601','TaineeName':'Meena','IsProfileCreated':'1'}]");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_ProfilePhotoTakingData(new Gson().fromJson("{Profile_PersonID:'601',TPP_EmbeedingBytes:'0.1'}", tbl_ProfilePhoto.class));
        dataSources.close();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);

        HostelCompanionDashboardActivity dashboard = Robolectric.setupActivity(HostelCompanionDashboardActivity.class);
        dashboard.findViewById(R.id.ll_ForHostelStudentList).performClick();
        assertEquals(HostelCompanionStudentFaceActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());

        HostelCompanionStudentFaceActivity students = Robolectric.setupActivity(HostelCompanionStudentFaceActivity.class);
        RecyclerView rows = students.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> rows.getChildCount() == 1);
        students.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_Vedio).performClick();
        assertEquals(Upload_Training_Time_Video_and_photo_Activity.class.getName(), nextScreen(students).getComponent().getClassName());
        // The camera icon takes the meal's (lunch) attendance by face.
        HostelCompanionStudentFaceActivity again = Robolectric.setupActivity(HostelCompanionStudentFaceActivity.class);
        again.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_camera).performClick();
        android.content.Intent camera = nextScreen(again);
        assertEquals(com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("hostel", camera.getStringExtra("hostel"));
        assertEquals("L", camera.getStringExtra("Type"));

        // The number of students present and at least one video are required before upload.
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        upload.findViewById(R.id.btn_save).performClick();
        assertNotNull(((EditText) upload.findViewById(R.id.ed_6th)).getError());
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("25");
        upload.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.make_video), ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.upload_video).performClick();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, org.robolectric.Shadows.shadowOf(upload).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void mealReportListsTheVideosOfTheChosenDay() throws Exception {
        answer("GetMDMVideo", "[{'Video_TotalStudent':'25','Video_VideoDate':'04/03/2024','Video_VideoPath':'http://localhost/v.mp4'}]");
        HostelCompanionDashboardActivity dashboard = Robolectric.setupActivity(HostelCompanionDashboardActivity.class);
        dashboard.findViewById(R.id.ll_ForHostelStudentListReport).performClick();
        assertEquals(MealReportActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());

        MealReportActivity report = Robolectric.setupActivity(MealReportActivity.class);
        report.findViewById(R.id.tv_Todate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rows = report.findViewById(R.id.rv_mdmkgbv);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("25", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_for_total_student)).getText().toString());
        assertTrue(request("GetMDMVideo").contains("Office_ID=11&MDMDate=04%2F03%2F2024"));
    }
}
