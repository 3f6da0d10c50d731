/*
 * Drives the training-file and group-photo upload screens under Robolectric against a local
 * SirdServer, whose answers are keyed by API mode, by path, or by path plus uploaded file name.
 * Each scenario seeds the signed-in trainee, grants or withholds fine location, opens the screen,
 * attaches files, taps upload and then checks the toast, the next screen started and the server's
 * recorded calls. The upload work is captured from AsyncTask's executor by
 * uploadWhileTheProgressShows and run on its own thread. Callers then wait with SirdServer.until,
 * which idles the main looper so the results reach the screen.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionTest;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.RunningBatchActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.File_Upload;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SirdFileUploadTest {
    /**
     * The Robolectric application; each scenario uses it to seed the trainee database, grant
     * permissions and register content for picked images.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks one photo from the gallery at the centre, names it and uploads it; the batch list opens after. */
    private <A extends AppCompatActivity & LocationListener> void uploadOnePhoto(Class<A> screen, String forWhat) throws Exception {
        SirdServer server = new SirdServer();
        // The address is wrapped in quotes so the answer is a JSON string holding this server's
        // own base URL; the file posts then land here under their path, as the path-keyed answers
        // below expect.
        server.answers.put("FileUploadPath", "\"" + server.base + "\"");
        server.answers.put("/Fileupload/savefileSIRD/", "ok");
        // Both save paths answer, so the same setup serves either screen; an upload path with no
        // answer gets a 404 from SirdServer.
        server.answers.put("/Fileupload/savefileveerangna/", "ok");
        server.answers.put("UploadTrainingData", "[{\"ResultString\":\"Success\"}]");
        // The trainee row must exist before the activity is built, since the screen is opened
        // straight after.
        SirdServer.trainee(app, "2");
        // Granted before setup, so the screen opens with location already allowed
        // (worksOnceLocationIsGranted covers the other order).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        Batch batch = new Batch();
        batch.setBatch_Id("8");
        batch.setBatch_Code("B-08");
        batch.setTC_Name("Lucknow centre");
        // setup() runs the screen through create, start and resume, so its views and listeners are
        // live before any click.
        A a = Robolectric.buildActivity(screen, new Intent().putExtra("obj", training).putExtra("batchobj", batch)
                .putExtra("forWhat", forWhat).putExtra("Post", "2")).setup().get();
        a.findViewById(R.id.tv_btnForUpdate_Progress).performClick();
        // Tapping upload with nothing attached only raises this toast; the helper's later checks
        // rely on no upload having started here.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());

        Uri picked = Uri.parse("content://media/internal/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40×40 PNG, so whatever the screen decodes from the picked URI is a valid image.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver returns these bytes for the picked URI, standing in for the gallery
        // file.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        Location fix = new Location("gps");
        fix.setLatitude(26.85);
        fix.setLongitude(80.95);
        // The location arrives through the screen's own LocationListener callback, which is why
        // the type bound requires A to implement it.
        a.onLocationChanged(fix);
        a.findViewById(R.id.ll_files).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_gallery).performClick();
        // Robolectric answers only a result request matching an intent the screen started, so this
        // ACTION_PICK intent on the external images URI must match the one the gallery button
        // launched.
        shadowOf(a).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(picked));
        // named as the user typed it: two lines in the progress dialog
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_for_file_name)).setText("Group photo of the trainees of batch B-08 at the Lucknow centre.jpg");
        // Confirms the name typed in the dialog; only then is the picked file part of the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_for_file).performClick();
        uploadWhileTheProgressShows(a);
        // SirdServer.next skips started intents with no component and waits until a real screen is
        // started, here the running-batch list.
        assertEquals(RunningBatchActivity.class.getName(), SirdServer.next(a).getComponent().getClassName());
        // The training data is saved only after the file post succeeded, so its presence shows the
        // whole chain ran.
        assertTrue(server.calls.toString(), server.calls.toString().contains("UploadTrainingData"));
    }

    /** Taps upload; the files go up on a thread of their own while the progress dialog is on screen, as on a phone. */
    private static void uploadWhileTheProgressShows(Activity a) {
        // Copy-on-write, so until's polling reads a consistent list while tasks are being added.
        List<Runnable> uploadTasks = new CopyOnWriteArrayList<>();
        // AsyncTask work is only collected here, not run, so the test decides when and on which
        // thread it starts.
        ShadowPausedAsyncTask.overrideExecutor(uploadTasks::add);
        a.findViewById(R.id.tv_btnForUpdate_Progress).performClick();
        // Waits until the tap has queued its task; until gives up and fails after about 500 polls
        // of 10 ms each.
        SirdServer.until(() -> !uploadTasks.isEmpty());
        // Advances the paused main looper's clock by a second, running what the tap posted, such
        // as the progress dialog, before any upload begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the first queued task is run, and on a new thread, so its blocking network calls
        // stay off the main looper while callers keep idling it with until.
        new Thread(uploadTasks.get(0)).start();
    }

    @Test
    public void trainingPhotoIsUploaded() throws Exception {
        // The training-file screen opened with forWhat "FileUpload"; its file post goes to the
        // savefileSIRD path.
        uploadOnePhoto(FileUploadforMeena.class, "FileUpload");
    }

    @Test
    public void groupPhotoIsUploaded() throws Exception {
        // The group-photo screen opened with forWhat "GroupPhotoUpload"; its file post goes to the
        // savefileveerangna path.
        uploadOnePhoto(GroupFileUpload.class, "GroupPhotoUpload");
    }

    @Test
    public void trainingVideoTheServerRefusesIsNotSaved() throws Exception {
        SirdServer server = new SirdServer();
        // No answer is set for the savefileSIRD path, so SirdServer returns 404 to the file post.
        server.answers.put("FileUploadPath", "\"" + server.base + "\"");
        server.answers.put("UploadTrainingData", "[{\"ResultString\":\"Success\"}]");
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only an empty RunTraining is passed, unlike uploadOnePhoto, which also passes a batch
        // and forWhat.
        FileUploadforMeena a = Robolectric.buildActivity(FileUploadforMeena.class, new Intent().putExtra("obj", new RunTraining())).setup().get();
        // a video as the compressor leaves it: its tile and its entry
        File video = new File(a.getFilesDir(), "clip.mp4");
        // Three bytes are enough, since the server reads the body but never checks it.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        File_Upload entry = new File_Upload();
        entry.setFileName(video.getName());
        entry.setFilePath(video.getPath());
        // Type "1" is the same type uploadRefusing gives any name that does not end in ".jpg".
        entry.setFileType("1");
        // The entry is added straight to the screen's list, and a tile is added below, keeping the
        // tile-and-entry pairing the screen expects.
        a.mImagesList.add(entry);
        ((LinearLayout) a.findViewById(R.id.ll_for_add_image1)).addView(new View(a));
        uploadWhileTheProgressShows(a);
        // Waits for the failure toast that follows the 404 on the file post.
        SirdServer.until(() -> "File Uploading Failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed file post must stop the flow before the training data is saved.
        assertFalse(server.calls.toString(), server.calls.toString().contains("UploadTrainingData"));
    }

    /**
     * Uploads the named files, as the screen keeps them once picked (a tile and an entry each),
     * while the server refuses the one named refused: nothing is saved. Uploaded again once the
     * server takes it, the list is saved and the files taken before are not sent twice.
     */
    private void uploadRefusing(SirdServer server, Activity a, List<File_Upload> entries, String path, String refused, String... names) throws Exception {
        // Both scenario tests build a fresh server with no answers, so the setup shared by both
        // rounds is added here.
        server.answers.put("FileUploadPath", "\"" + server.base + "\"");
        server.answers.put("UploadTrainingData", "[{\"ResultString\":\"Success\"}]");
        for (String name : names) {
            File file = new File(a.getFilesDir(), name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            File_Upload entry = new File_Upload();
            entry.setFileName(name);
            entry.setFilePath(file.getPath());
            // Names ending in ".jpg" get type "2" and all others type "1", so a list can mix
            // photos and videos.
            entry.setFileType(name.endsWith(".jpg") ? "2" : "1");
            entries.add(entry);
            ((LinearLayout) a.findViewById(R.id.ll_for_add_image1)).addView(new View(a));
            // The key is path, space, name, which SirdServer matches against the FileName request
            // header; leaving out the refused name makes its post get a 404.
            if (!name.equals(refused)) server.answers.put(path + " " + name, "ok");
        }
        uploadWhileTheProgressShows(a);
        SirdServer.until(() -> "File Uploading Failed".equals(ShadowToast.getTextOfLatestToast()));
        // No training data may be saved while any file is still refused.
        assertFalse(server.calls.toString(), server.calls.toString().contains("UploadTrainingData"));
        // The refused file now gets an answer, so the second round can succeed.
        server.answers.put(path + " " + refused, "ok");
        uploadWhileTheProgressShows(a);
        assertEquals(RunningBatchActivity.class.getName(), SirdServer.next(a).getComponent().getClassName());
        // Counts every post to the save path over both rounds. For class.jpg and a refused
        // clip.mp4, the first round posts both (2) and the second resends only clip.mp4 (1), so 3
        // = names.length + 1. A second round that resent class.jpg would make it 4.
        assertEquals(names.length + 1, server.calls.stream().filter(c -> c.startsWith(path)).count());
    }

    @Test
    public void trainingFilesAreSavedOnlyOnceEveryFileIsUploaded() throws Exception {
        SirdServer server = new SirdServer();
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FileUploadforMeena a = Robolectric.buildActivity(FileUploadforMeena.class, new Intent().putExtra("obj", new RunTraining())).setup().get();
        // The refused file is the last of the two names.
        uploadRefusing(server, a, a.mImagesList, "/Fileupload/savefileSIRD/", "clip.mp4", "class.jpg", "clip.mp4");
    }

    @Test
    public void groupPhotosAreSavedOnlyOnceEveryPhotoIsUploaded() throws Exception {
        SirdServer server = new SirdServer();
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GroupFileUpload a = Robolectric.buildActivity(GroupFileUpload.class, new Intent().putExtra("obj", new RunTraining())).setup().get();
        // Here the refused file is the first name, so the count check also covers a refusal at the
        // head of the list.
        uploadRefusing(server, a, a.mImagesList, "/Fileupload/savefileveerangna/", "morning.jpg", "morning.jpg", "evening.jpg");
    }

    /** Records a video from the screen's attach dialog and names it: once compressed, its entry holds the compressed copy that its tile shows. */
    private void recordedVideoIsKeptCompressed(Class<? extends AppCompatActivity> screen) throws Exception {
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Batch batch = new Batch();
        batch.setBatch_Id("8");
        // A batch with an id is passed along with the training, as the attach flow is opened from
        // it.
        AppCompatActivity a = Robolectric.buildActivity(screen, new Intent().putExtra("obj", new RunTraining()).putExtra("batchobj", batch)).setup().get();
        // The captured video's URI comes from the hostel-companion test helper.
        Uri uri = HostelCompanionTest.recordedVideo(a);
        a.findViewById(R.id.ll_files).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_Vedio).performClick();
        // Answers the video-capture request with that URI, as a camera app would return it.
        shadowOf(a).receiveResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), Activity.RESULT_OK, new Intent().setData(uri));
        // Confirms the dialog, which starts compressing the video.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_for_file).performClick();
        // Read by reflection because the screen type here is only AppCompatActivity.
        List<File_Upload> entries = ReflectionHelpers.getField(a, "mImagesList");
        // The entry is added only once compression ends, so the test polls until it appears.
        SirdServer.until(() -> entries.size() == 1);
        ViewGroup tile = (ViewGroup) ((LinearLayout) a.findViewById(R.id.ll_for_add_image1)).getChildAt(0);
        // The tile's third child shows a file path; it must equal the path the entry will upload,
        // so the compressed copy shown is the one sent.
        assertEquals(((TextView) tile.getChildAt(2)).getText().toString(), entries.get(0).getFilePath());
    }

    @Test
    public void recordedTrainingVideoIsKeptCompressed() throws Exception {
        recordedVideoIsKeptCompressed(FileUploadforMeena.class);
    }

    @Test
    public void recordedGroupVideoIsKeptCompressed() throws Exception {
        recordedVideoIsKeptCompressed(GroupFileUpload.class);
    }

    /** Opens the screen before fine location is granted; once the user grants it, the upload button answers. */
    private void worksOnceLocationIsGranted(Class<? extends AppCompatActivity> upload) {
        SirdServer.trainee(app, "2");
        // The screen is opened before the permission is granted, unlike the upload scenarios.
        ActivityController<? extends AppCompatActivity> screen = Robolectric.buildActivity(upload,
                new Intent().putExtra("obj", new RunTraining())).setup();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Delivers the grant through the screen's own callback with request code 1, as the
        // permission dialog would.
        screen.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs anything the callback posted to the main looper before the button is tried.
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.tv_btnForUpdate_Progress).performClick();
        // The "Please select image" toast shows the button now reaches its own checks.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trainingPhotoScreenWorksOnceLocationIsGranted() {
        worksOnceLocationIsGranted(FileUploadforMeena.class);
    }

    @Test
    public void groupPhotoScreenWorksOnceLocationIsGranted() {
        worksOnceLocationIsGranted(GroupFileUpload.class);
    }
}
