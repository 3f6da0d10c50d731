package com.zennelio.samajkalyanup.HostelCompanion;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.SirdAttendanceTest;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.Upload_Training_Time_Video_and_photo_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

import stubserver.NewUserJourneyTest;
import stubserver.StubServer;

/** The hostel companion: from the start, faces and lunch attendance; the meal video from the student list to the upload screen, and the report. */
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void namedMealVideoIsUploadedAndSaved() throws Exception {
        String base = System.getProperty("server.url");
        answer("Attendance?mode=FileUploadPath", "'" + base.substring(0, base.length() - 1) + "'");
        answer("Fileupload/savefileforVeerangana", "ok");
        answer("MDM?mode=UploadMDMVideo", "1");
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        ReflectionHelpers.<List<MealVideo>>getField(upload, "mImagesList").add(namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("25");
        saveWhileTheProgressShows(upload);
        assertEquals(DashboardActivity.class.getName(), nextScreen(upload).getComponent().getClassName());
        assertNotNull(request("POST /Fileupload/savefileforVeerangana/"));
        // The count was typed after the video was added.
        assertTrue(request("UploadMDMVideo").contains("\"Video_TotalStudent\":\"25\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mealVideosAreSavedOnlyOnceEveryVideoIsUploaded() throws Exception {
        String base = System.getProperty("server.url");
        answer("Attendance?mode=FileUploadPath", "'" + base.substring(0, base.length() - 1) + "'");
        // The server takes the second video (bytes 1, 2, 3) and refuses the first.
        answer("Fileupload/savefileforVeerangana/ \u0001\u0002\u0003", "ok");
        answer("MDM?mode=UploadMDMVideo", "1");
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        List<MealVideo> videos = ReflectionHelpers.getField(upload, "mImagesList");
        MealVideo first = namedMealVideo(upload);
        File dinner = new File(upload.getFilesDir(), "Dinner.mp4");
        Files.write(dinner.toPath(), new byte[]{4, 5, 6});
        first.setVideo_FileName(dinner.getName());
        first.setVideo_VideoPath(dinner.getPath());
        videos.add(first);
        videos.add(namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("25");
        saveWhileTheProgressShows(upload);
        waitFor(() -> "File Uploading Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(request("UploadMDMVideo"));
        // Saved again once the server takes the first: the second is not sent twice.
        answer("Fileupload/savefileforVeerangana/", "ok");
        saveWhileTheProgressShows(upload);
        assertEquals(DashboardActivity.class.getName(), nextScreen(upload).getComponent().getClassName());
        assertEquals(3, SchoolTestSupport.requests.stream().filter(r -> r.contains("savefileforVeerangana")).count());
        assertTrue(request("UploadMDMVideo").contains("\"Video_VideoPath\":\"Veerangana/Contents/Dinner.mp4\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removingOneOfTwoPhotosKeepsTheOther() throws Exception {
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        removingOnePhotoKeepsTheOther(upload, ReflectionHelpers.getField(upload, "mImagesList"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordedMealVideoIsKeptCompressed() throws Exception {
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        recordedVideoIsKeptCompressed(upload, ReflectionHelpers.getField(upload, "mImagesList"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mealVideoWhoseRecordTheServerRefusesLeavesNoPleaseWait() throws Exception {
        String base = System.getProperty("server.url");
        answer("Attendance?mode=FileUploadPath", "'" + base.substring(0, base.length() - 1) + "'");
        answer("Fileupload/savefileforVeerangana", "ok");
        Upload_Training_Time_Video_and_photo_Activity upload = Robolectric.setupActivity(Upload_Training_Time_Video_and_photo_Activity.class);
        ReflectionHelpers.<List<MealVideo>>getField(upload, "mImagesList").add(namedMealVideo(upload));
        ((EditText) upload.findViewById(R.id.ed_6th)).setText("25");
        refusedSaveLeavesNoPleaseWait(upload);
    }

    @Test
    public void hostelStudentListOfAUserWithNoOfficeDoesNotStayOnPleaseWait() throws Exception {
        SchoolTestSupport.storeUser(context, "{TraineeID:'21',TaineeName:'Meera',Designation_ID:'13'}");
        SchoolTestSupport.waitForAnswers(Robolectric.setupActivity(HostelCompanionStudentFaceActivity.class));
    }

    @Test
    public void hostelCompanionFromTheStartCapturesTwoFacesThenTakesTheirLunchAttendance() throws Exception {
        assertEquals(DashboardActivity.class.getName(), NewUserJourneyTest.afterMasterData("9000000014"));
        twoFacesThenLunch(Robolectric.setupActivity(DashboardActivity.class), HostelCompanionDashboardActivity.class,
                HostelCompanionStudentFaceActivity.class, CaptureActivity.class, CameraNewActivity.class);
    }

    /**
     * A video from the gallery, named as the user typed it (two lines in the progress dialog), as
     * the compressor leaves it: its tile on the upload screen, and its entry.
     */
    public static MealVideo namedMealVideo(Activity upload) throws Exception {
        File video = new File(upload.getFilesDir(), "Lunch of the hostel students on 15 March.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        MealVideo entry = new MealVideo();
        entry.setVideo_FileName(video.getName());
        entry.setVideo_VideoPath(video.getPath());
        entry.setVideo_UploadedBy("21");
        ((LinearLayout) upload.findViewById(R.id.ll_for_Video)).addView(new View(upload));
        return entry;
    }

    /** Taps save; the file goes up on a thread of its own while the progress dialog is on screen, as on a phone. */
    public static void saveWhileTheProgressShows(Activity upload) throws Exception {
        List<Runnable> uploadTasks = new CopyOnWriteArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(uploadTasks::add);
        upload.findViewById(R.id.btn_save).performClick();
        waitFor(() -> !uploadTasks.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new Thread(uploadTasks.get(0)).start();
    }

    /** Two photos picked from the gallery and named; the cross on the first removes that photo alone, its tile and its entry. */
    public static void removingOnePhotoKeepsTheOther(Activity upload, List<MealVideo> entries) {
        String[] names = {"Lunch plates.jpg", "Hostel kitchen.jpg"};
        for (int i = 0; i < names.length; i++) {
            Uri picked = Uri.parse("content://media/internal/images/media/" + (7 + i));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(upload.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
            upload.findViewById(R.id.cl_forAddImg).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.select_gallery).performClick();
            shadowOf(upload).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(picked));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_for_file_name)).setText(names[i]);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_for_file).performClick();
        }
        LinearLayout tiles = upload.findViewById(R.id.llForImgVedioContainer);
        assertEquals(2, tiles.getChildCount());
        ((ViewGroup) tiles.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, tiles.getChildCount());
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).getVideo_VideoPath().endsWith(names[1]));
    }

    /** A video the camera app recorded, as it hands it back to the screen: a file behind a Uri, with one frame. */
    public static Uri recordedVideo(Activity upload) throws Exception {
        File recorded = new File(upload.getFilesDir(), "VID_20240315_130500.mp4");
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.fromFile(recorded);
        shadowOf(upload.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public void close() {
            }
        });
        ShadowMediaMetadataRetriever.addMetadata(recorded.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(recorded.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "40");
        ShadowMediaMetadataRetriever.addMetadata(recorded.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(recorded.getPath(), 500000, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        return uri;
    }

    /** A video recorded and named: once compressed, its entry holds the compressed copy that its tile shows, not the recording. */
    public static void recordedVideoIsKeptCompressed(Activity upload, List<MealVideo> entries) throws Exception {
        Uri uri = recordedVideo(upload);
        upload.findViewById(R.id.upload_video).performClick();
        shadowOf(upload).receiveResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), Activity.RESULT_OK, new Intent().setData(uri));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_for_file).performClick();
        waitFor(() -> entries.size() == 1);
        ViewGroup tile = (ViewGroup) ((LinearLayout) upload.findViewById(R.id.ll_for_Video)).getChildAt(0);
        assertEquals(((TextView) tile.getChildAt(2)).getText().toString(), entries.get(0).getVideo_VideoPath());
    }

    /** Saves; the file goes up but the server refuses its record: the warning shows and no please-wait stays behind it. */
    public static void refusedSaveLeavesNoPleaseWait(Activity upload) throws Exception {
        saveWhileTheProgressShows(upload);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof SweetAlertDialog
                && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.WARNING_TYPE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d instanceof SweetAlertDialog
                && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE));
    }

    /**
     * The dashboard's hostel tile opens the hostel companion's dashboard; on the hostel student list two students'
     * faces are captured (their rows then show captured), then the meal dialog's camera takes their lunch ("L")
     * attendance, stored and sent. The screens are the user type's own.
     */
    public static void twoFacesThenLunch(Activity dashboard, Class<? extends Activity> hostel, Class<? extends Activity> list,
                                         Class<? extends Activity> capture, Class<? extends Activity> camera) throws Exception {
        dashboard.findViewById(R.id.CV_ForHostelCompanion).performClick();
        assertEquals(hostel.getName(), nextScreen(dashboard).getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        Bitmap[] faces = {CaptureActivityTest.face(), CaptureActivityTest.otherFace()};
        Activity students = null;
        for (int i = 0; i <= 2; i++) {
            students = Robolectric.setupActivity(list);
            RecyclerView rows = students.findViewById(R.id.RV_forTraineeStudentsList);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
            SirdAttendanceTest.row(rows);
            for (int j = 0; j < 2; j++) {
                assertEquals(j < i ? View.VISIBLE : View.GONE, rows.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.ll_facecapturedone).getVisibility());
            }
            if (i == 2) break;
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.facecapture).performClick();
            ProcessCameraProvider.setImage(faces[i]);
            Activity captured = Robolectric.buildActivity(capture, nextScreen(students)).setup().get();
            waitFor(captured::isFinishing);
        }
        students.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_camera).performClick();
        ProcessCameraProvider.setImage(faces[0]);
        Robolectric.buildActivity(camera, nextScreen(students)).setup();
        waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 1);
        ProcessCameraProvider.setImage(faces[1]);
        waitFor(() -> StubServer.posted("Attendance?mode=SaveAttendance").size() == 2);
        assertEquals("L", StubServer.posted("Attendance?mode=SaveAttendance").get(1).getAsJsonObject().get("Attendance_AttendanceType").getAsString());
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        assertEquals(2, dataSources.gettbl_hostel_students_presnt("P").size());
        dataSources.close();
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
