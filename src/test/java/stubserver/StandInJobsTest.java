package stubserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelManagement.ManageRoomFacility;
import com.zennelio.samajkalyanup.HostelManagement.ManageRoomFacilityReport;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.ComplainAndFeedbackActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

/** The default seed's answers to the jobs that post: file uploads and saved records, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class StandInJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        StartApp.setUp(context);
    }

    private String photo(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static JsonObject posted(String key, int n) throws Exception {
        SchoolTestSupport.waitFor(() -> StubServer.posted(key).size() == n);
        return StubServer.posted(key).get(n - 1).getAsJsonObject();
    }

    @Test
    public void complaintPhotoIsUploadedToTheAnsweredAddressThenTheComplaintSaved() throws Exception {
        PrdTestData.user(7);
        ComplainAndFeedbackActivity a = Robolectric.setupActivity(ComplainAndFeedbackActivity.class);
        ((EditText) a.findViewById(R.id.et_ComplainDescription)).setText("Hand pump broken");
        a.findViewById(R.id.btn_TakePhoto).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("File", photo("complain.jpg")));
        a.findViewById(R.id.btn_SaveComplain).performClick();
        JsonObject saved = posted("Grievance?mode=SaveGrievance", 1);
        assertEquals(1, StubServer.posted("FileUpload").size());
        assertEquals("Upload/PanchayatiRaj/Complain/complain.jpg", saved.getAsJsonArray("lstPhoto").get(0).getAsJsonObject().get("GPhoto_FilePath").getAsString());
    }

    @Test
    public void studentFaceProfilesAreUploadedOnTheAnsweredBaseThenSaved() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'101',TaineeName:'School Teacher',TraineeDesignation:'Teacher',Office_ID:'501',IsTrainer:'True',IsHead:'0'}");
        // A face profile of student 201, unsynced, as the capture screen stores it.
        tbl_ProfilePhoto face = new tbl_ProfilePhoto();
        face.setProfile_PersonID("201");
        face.setProfile_FileName("201.jpg");
        face.setProfile_FilePath(photo("201.jpg"));
        face.setProfile_IsSync("false");
        face.setTPP_EmbeedingBytes("[0.5]");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_ProfilePhotoDetails(face);
        dataSources.insert_tbl_ProfilePhotoData(face, "1");
        dataSources.close();
        TraineeStudentsMainActivity a = Robolectric.setupActivity(TraineeStudentsMainActivity.class);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sync_data));
        JsonObject saved = posted("Attendance?mode=SaveProfile", 1);
        assertEquals(1, StubServer.posted("Fileupload/savefileforVeerangana").size());
        assertEquals("Files/Veerangana/Profile/201.jpg", saved.getAsJsonArray("LstPhoto").get(0).getAsJsonObject().get("Profile_FilePath").getAsString());
    }

    @Test
    public void roomFacilityJustAddedIsEditedAndRemovedByTheIdTheStandInGave() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'111',TaineeName:'ATS School Head',TraineeDesignation:'Principal',Office_ID:'511',SchoolName:'School 511',IsHead:'1',IsATSSchool:'1'}");
        ManageRoomFacility add = Screens.open(R.id.cvHostel, R.id.cvManageRoomFacility);
        ((EditText) add.findViewById(R.id.edRoomFacilityName)).setText("Fan");
        ((EditText) add.findViewById(R.id.ed_roomFacilityHindiName)).setText("Pankha");
        ((EditText) add.findViewById(R.id.ed_Description)).setText("Ceiling");
        add.findViewById(R.id.btn_save).performClick();
        String id = posted("Hostel?mode=SaveHostelRoomFacilites", 1).get("HostelRoomFacility_Id").getAsString();

        ManageRoomFacilityReport list = Screens.open(R.id.cvHostel, R.id.cvFacilityReport);
        RecyclerView rows = list.findViewById(R.id.rv_RoomFacility);
        SchoolTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The newest record comes first.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
        ManageRoomFacility edit = Screens.start(shadowOf(list).getNextStartedActivity());
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(id, posted("Hostel?mode=UpdateHostelRoomFacilites", 1).get("HostelRoomFacility_Id").getAsString());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove).performClick();
        SchoolTestSupport.confirmAlert();
        assertEquals(id, posted("Hostel?mode=RemoveHostelRoomFacilites", 1).get("HostelRoomFacility_Id").getAsString());
    }
}

