/*
 * Drives ProfileCreationActivity under Robolectric with native graphics. A user is seeded and a
 * synthetic face bitmap is fed as the camera image. After the add button is clicked, the test
 * polls the database until a profile photo row exists for "11", then checks that exactly one
 * unsynced row was written.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Face profile creation through the detector (the path below Android 10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileCreationActivityTest {
    @Test
    public void addStoresTheFaceEmbeddingAsTheUsersUnsyncedProfile() throws Exception {
        PrdTestData.user(7);
        // A 64 by 64 image with a varied pattern rather than a flat colour, so the frame has
        // detail in it.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            // Each channel stays in 0..255. For example, x = 63 gives 252 red, and x ^ y is at
            // most 63, so blue is also at most 252.
            for (int y = 0; y < 64; y++) face.setPixel(x, y, Color.rgb(x * 4, y * 4, (x ^ y) * 4));
        }
        ProcessCameraProvider.setImage(face);
        ProfileCreationActivity activity = Robolectric.buildActivity(ProfileCreationActivity.class).setup().get();
        activity.findViewById(R.id.fab_add).performClick();
        ProcessCameraProvider.setImage(face);   // the next frame is the one added
        // Polls instead of asserting straight after the click, so the row may be written after
        // performClick returns.
        PrdTestData.waitFor(() -> !PrdTestData.db().getListOf_tbl_ProfilePhoto("11").isEmpty());
        List<tbl_ProfilePhoto> profiles = PrdTestData.db().getListOf_tbl_ProfilePhoto("11");
        assertEquals(1, profiles.size());
        // The sync flag is stored as the string "false", not as a boolean.
        assertEquals("false", profiles.get(0).getProfile_IsSync());
    }
}
