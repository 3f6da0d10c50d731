package com.zennelio.samajkalyanup.RatiDevi;

import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionTest;
import com.zennelio.samajkalyanup.HostelCompanion.MealVideo;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.SirdAttendanceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.NewUserJourneyTest;

/** The hostel companion: from the start, faces and lunch attendance; the students' meal video upload and the meal report. And the school head's students of sections A and B, from the start, by face. */
@RunWith(RobolectricTestRunner.class)
public class HostelRatiDeviTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        RatiDeviServer.start(c);
    }

    private Activity fromHostelDashboard(int tile) {
        Activity hostel = Robolectric.setupActivity(HostelCompanionDashboardRatiDeviActivity.class);
        hostel.findViewById(tile).performClick();
        return RatiDeviServer.open(RatiDeviServer.next(hostel));
    }

    @Test
    public void mealVideoUploadNeedsTheCountAndAVideo() {
        RatiDeviServer.trainee(c, "1");
        tbl_ProfilePhoto p = new tbl_ProfilePhoto();
        p.setProfile_PersonID("21");
        p.setTPP_EmbeedingBytes("0.1");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_ProfilePhotoTakingData(p);
        ds.close();
        RatiDeviServer.answers.put("MDM?mode=GetAllStudent", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\"}]");
        Activity students = fromHostelDashboard(R.id.ll_ForHostelStudentList);
        RatiDeviServer.until(() -> RatiDeviServer.requests.size() == 1);
        assertTrue(RatiDeviServer.requests.get(0).contains("Office_ID=7"));
        students.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_Vedio).performClick();
        Activity upload = RatiDeviServer.open(RatiDeviServer.next(students));
        upload.findViewById(R.id.btn_save).performClick();
        assertTrue(((EditText) upload.findViewById(R.id.ed_6th)).getError() != null);
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("12");
        upload.findViewById(R.id.btn_save).performClick();
        assertEquals(c.getString(R.string.make_video), ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.upload_video).performClick();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, RatiDeviServer.nextAction(upload));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void namedMealVideoIsUploadedAndSaved() throws Exception {
        RatiDeviServer.trainee(c, "1");
        String base = System.getProperty("server.url");
        RatiDeviServer.answers.put("Attendance?mode=FileUploadPath", "\"" + base.substring(0, base.length() - 1) + "\"");
        RatiDeviServer.answers.put("Fileupload/savefileforVeerangana", "ok");
        RatiDeviServer.answers.put("MDM?mode=UploadMDMVideo", "1");
        Upload_Video_and_Photo_RatiDevi_Activity upload = Robolectric.setupActivity(Upload_Video_and_Photo_RatiDevi_Activity.class);
        upload.mImagesList.add(HostelCompanionTest.namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("12");
        HostelCompanionTest.saveWhileTheProgressShows(upload);
        assertEquals(DashboardActivity.class.getName(), RatiDeviServer.next(upload).getComponent().getClassName());
        assertTrue(RatiDeviServer.requests.stream().anyMatch(r -> r.startsWith("POST /Fileupload/savefileforVeerangana/")));
        // The count was typed after the video was added.
        assertTrue(RatiDeviServer.requests.stream().anyMatch(r -> r.contains("UploadMDMVideo") && r.contains("\"Video_TotalStudent\":\"12\"")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mealVideosAreSavedOnlyOnceEveryVideoIsUploaded() throws Exception {
        RatiDeviServer.trainee(c, "1");
        String base = System.getProperty("server.url");
        RatiDeviServer.answers.put("Attendance?mode=FileUploadPath", "\"" + base.substring(0, base.length() - 1) + "\"");
        // The server takes the second video (bytes 1, 2, 3) and refuses the first.
        RatiDeviServer.answers.put("Fileupload/savefileforVeerangana/ \u0001\u0002\u0003", "ok");
        RatiDeviServer.answers.put("MDM?mode=UploadMDMVideo", "1");
        Upload_Video_and_Photo_RatiDevi_Activity upload = Robolectric.setupActivity(Upload_Video_and_Photo_RatiDevi_Activity.class);
        MealVideo first = HostelCompanionTest.namedMealVideo(upload);
        File dinner = new File(upload.getFilesDir(), "Dinner.mp4");
        Files.write(dinner.toPath(), new byte[]{4, 5, 6});
        first.setVideo_FileName(dinner.getName());
        first.setVideo_VideoPath(dinner.getPath());
        upload.mImagesList.add(first);
        upload.mImagesList.add(HostelCompanionTest.namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("12");
        HostelCompanionTest.saveWhileTheProgressShows(upload);
        RatiDeviServer.until(() -> "File Uploading Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(RatiDeviServer.requests.stream().noneMatch(r -> r.contains("UploadMDMVideo")));
        // Saved again once the server takes the first: the second is not sent twice.
        RatiDeviServer.answers.put("Fileupload/savefileforVeerangana/", "ok");
        HostelCompanionTest.saveWhileTheProgressShows(upload);
        assertEquals(DashboardActivity.class.getName(), RatiDeviServer.next(upload).getComponent().getClassName());
        assertEquals(3, RatiDeviServer.requests.stream().filter(r -> r.contains("savefileforVeerangana")).count());
        assertTrue(RatiDeviServer.requests.stream().anyMatch(r -> r.contains("UploadMDMVideo") && r.contains("\"Video_VideoPath\":\"Veerangana/Contents/Dinner.mp4\"")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordedMealVideoIsKeptCompressed() throws Exception {
        RatiDeviServer.trainee(c, "1");
        Upload_Video_and_Photo_RatiDevi_Activity upload = Robolectric.setupActivity(Upload_Video_and_Photo_RatiDevi_Activity.class);
        HostelCompanionTest.recordedVideoIsKeptCompressed(upload, upload.mImagesList);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removingOneOfTwoPhotosKeepsTheOther() throws Exception {
        RatiDeviServer.trainee(c, "1");
        Upload_Video_and_Photo_RatiDevi_Activity upload = Robolectric.setupActivity(Upload_Video_and_Photo_RatiDevi_Activity.class);
        HostelCompanionTest.removingOnePhotoKeepsTheOther(upload, upload.mImagesList);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mealVideoWhoseRecordTheServerRefusesLeavesNoPleaseWait() throws Exception {
        RatiDeviServer.trainee(c, "1");
        String base = System.getProperty("server.url");
        RatiDeviServer.answers.put("Attendance?mode=FileUploadPath", "\"" + base.substring(0, base.length() - 1) + "\"");
        RatiDeviServer.answers.put("Fileupload/savefileforVeerangana", "ok");
        Upload_Video_and_Photo_RatiDevi_Activity upload = Robolectric.setupActivity(Upload_Video_and_Photo_RatiDevi_Activity.class);
        upload.mImagesList.add(HostelCompanionTest.namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("12");
        HostelCompanionTest.refusedSaveLeavesNoPleaseWait(upload);
    }

    @Test
    public void hostelCompanionFromTheStartCapturesTwoFacesThenTakesTheirLunchAttendance() throws Exception {
        assertEquals(DashboardRatideviActivity.class.getName(), NewUserJourneyTest.afterMasterData("9000000015"));
        HostelCompanionTest.twoFacesThenLunch(Robolectric.setupActivity(DashboardRatideviActivity.class), HostelCompanionDashboardRatiDeviActivity.class,
                HostelCompanionStudentFaceRatiDeviActivity.class, CaptureRatiDeviActivity.class, CameraNewRatiDeviActivity.class);
    }

    @Test
    public void principalFromTheStartTakesEachSectionsStudentByFace() throws Exception {
        assertEquals(DashboardRatideviActivity.class.getName(), NewUserJourneyTest.afterMasterData("9000000004"));
        Activity dashboard = Robolectric.setupActivity(DashboardRatideviActivity.class);
        dashboard.findViewById(R.id.CV_StudentForAttendancePrincipal).performClick();
        assertEquals(PrincipalStudentFaceCaptureRatiDeviActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
        shadowOf((Application) c).grantPermissions(Manifest.permission.CAMERA);
        String[] students = {"STUDENT ONE", "STUDENT TWO"}; // 1-A and 1-B, as the list shows them
        Bitmap[] faces = {CaptureActivityTest.face(), CaptureActivityTest.otherFace()};
        for (int section = 1; section <= 2; section++) {
            String student = students[section - 1];
            Activity list = Robolectric.setupActivity(PrincipalStudentFaceCaptureRatiDeviActivity.class);
            ((Spinner) list.findViewById(R.id.sp_forsection)).setSelection(section);
            RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
            assertTrue(((TextView) SirdAttendanceTest.row(rows).findViewById(R.id.tv_trainee_name)).getText().toString().endsWith(student));
            SirdAttendanceTest.row(rows).findViewById(R.id.facecapture).performClick();
            ProcessCameraProvider.setImage(faces[section - 1]);
            waitFor(RatiDeviServer.open(nextScreen(list))::isFinishing);
            list = Robolectric.setupActivity(PrincipalStudentFaceCaptureRatiDeviActivity.class);
            ((Spinner) list.findViewById(R.id.sp_forsection)).setSelection(section);
            list.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
            Activity take = RatiDeviServer.open(nextScreen(list));
            take.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
            TextView seen = RatiDeviServer.open(nextScreen(take)).findViewById(R.id.Presnt);
            waitFor(() -> seen.getText().toString().equals(student + " Present."));
        }
    }

    @Test
    public void mealReportListsTheDaysVideos() {
        RatiDeviServer.trainee(c, "1");
        RatiDeviServer.answers.put("MDM?mode=GetMDMVideo", "[{\"Video_ID\":\"1\",\"Video_OfficeID\":\"7\"}]");
        Activity a = fromHostelDashboard(R.id.ll_ForHostelStudentListReport);
        a.findViewById(R.id.tv_Todate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_mdmkgbv);
        RatiDeviServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertTrue(RatiDeviServer.requests.get(0).contains("Office_ID=7&MDMDate="));
    }
}
