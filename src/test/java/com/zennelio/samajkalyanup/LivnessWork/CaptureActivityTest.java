/*
 * Checks that CaptureActivity, started for a trainer's own profile, extracts the face from the
 * camera picture, stores it as a profile row, and returns to the dashboard. The file also holds
 * the helpers the other face-screen tests import. face and otherFace build fixed 64×64 pictures,
 * and template turns a picture into the face SDK's byte template. waitFor drives the main looper
 * while the camera thread works. Tests combine them in this order: pass a picture to
 * ProcessCameraProvider.setImage, start a screen, then call waitFor until the screen finishes.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** The picture the stand-in camera shows: a pattern, so a face is found in it. */
    public static Bitmap face() {
        // Each pixel (x, y) gets red x*4, green y*4 and blue (x XOR y)*4. Each channel is at most
        // 63*4 = 252, so none leaves 0..255. For example, pixel (3, 5) is rgb(12, 20, 24), since 3
        // XOR 5 = 6.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) b.setPixel(x, y, Color.rgb(x * 4, y * 4, (x ^ y) * 4));
        return b;
    }

    /** Another person's face: the pattern mirrored, far from the first. */
    public static Bitmap otherFace() {
        // b starts as a mutable copy of face(). Every pixel is then overwritten, so only the
        // copy's size and config carry over.
        Bitmap face = face(), b = face.copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) b.setPixel(x, y, face.getPixel(63 - x, y));
        return b;
    }

    static byte[] template(Bitmap face) {
        // Uses the first face the SDK detects, so the picture must contain at least one face it
        // can find.
        return FaceSDK.templateExtraction(face, FaceSDK.faceDetection(face, new FaceDetectionParam()).get(0));
    }

    /** Lets the camera thread's work and its posts to the UI thread run. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds of idling the main looper and then sleeping 50 ms, about 5 s in
        // all. It does not fail on timeout, so the assertions after it report a screen that never
        // finished.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop runs whatever was posted in the round where the condition
        // became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureStoresTheTeachersFaceProfileForSyncAndReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DataSources db = new DataSources(app);
        db.open();
        Trainee trainee = new Trainee();
        trainee.setTraineeID("T1");
        trainee.setTaineeName("Asha");
        trainee.setDistrictID("9");
        db.insertTraineePersonDetails(trainee);
        db.close();
        Bitmap face = face();
        ProcessCameraProvider.setImage(face);

        // As AttendanceDashboardActivity starts it for the teacher's own profile.
        Intent intent = new Intent(app, CaptureActivity.class).putExtra("Name", "Asha").putExtra("TeacherID", "T1")
                .putExtra("Forwhat", "TrainerDashboard").putExtra("TraineeDesigantionId", "2");
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        waitFor(capture::isFinishing);

        db.open();
        tbl_ProfilePhoto profile = db.getObjOfProfilePhotoDataMaster("T1");
        // Exactly one row is in the list gettbl_ProfilePhotoFalse returns: the profile this
        // capture just added.
        assertEquals(1, db.gettbl_ProfilePhotoFalse().size());
        db.close();
        // The district 9 comes from the stored Trainee, since the intent carries no district.
        assertEquals("9", profile.getProfile_DistrictID());
        // The stored embedding and a fresh template of the same picture score similarity 1, within
        // 0.01.
        assertEquals(1f, FaceSDK.similarityCalculation(profile.getTPP_EmbeedingBytesForAtten(), template(face)), 0.01f);
        assertEquals("com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity",
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }
}
