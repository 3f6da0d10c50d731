/*
 * Tests face attendance through CameraNewActivity under Robolectric. Each test grants the camera
 * permission and stores a user and one or more face templates built with
 * CaptureActivityTest.template from the face bitmap. That same bitmap is handed to
 * ProcessCameraProvider.setImage as the camera frame. The activity is started with its callers'
 * extras, and the test then waits for a recorded SaveAttendance request or a local present row.
 * Today's date is compared as dd-MM-yyyy in the Asia/Kolkata zone.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.face;
import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CameraNewActivityTest {

    @Test
    public void teachersOwnFaceAttendanceIsStoredThenSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchoolTestSupport.start(app);
        // A success answer for SaveAttendance lets the send complete.
        SchoolTestSupport.answer("SaveAttendance", "[{ResultString:'Success'}]");
        // Granted before setup, since the activity is built right after.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SchoolTestSupport.storeUser(app, "{TraineeID:'101',TaineeName:'Asha',DistrictID:'1',IsHead:'0'}");
        Bitmap face = face();
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID("101");
        // The template is the Gson JSON of bytes computed from the very face the camera will see.
        profile.setTPP_EmbeedingBytes(new Gson().toJson(template(face)));
        DataSources db = new DataSources(app);
        db.open();
        db.insert_tbl_ProfilePhotoData(profile, "C1");
        db.close();
        ProcessCameraProvider.setImage(face);

        // As MapAttendanceActivity starts it for the teacher's own morning attendance.
        Intent intent = new Intent(app, CameraNewActivity.class).putExtra("TeacherAttendance", "Self").putExtra("forwhatt", "Self")
                .putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual").putExtra("Type", "M").putExtra("matchDistance", "5.0 Meter")
                .putExtra("TeacherId", "101").putExtra("latitude", 26.85).putExtra("longitude", 80.95);
        Robolectric.buildActivity(CameraNewActivity.class, intent).setup();
        // The recorded request marks that matching and storing finished.
        SchoolTestSupport.waitFor(() -> SchoolTestSupport.request("SaveAttendance") != null);

        // The double-brace subclass sets the zone at construction, so the date matches the app's
        // stored form.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH) {{
            setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        }}.format(new Date());
        db.open();
        // One morning row for teacher 101 today.
        assertEquals(1, db.TrainerAlreadypresent("101", today, "M"));
        db.close();
        // The body names the teacher as Attendance_PersonID.
        assertTrue(SchoolTestSupport.request("SaveAttendance").contains("\"Attendance_PersonID\":\"101\""));
    }

    @Test
    public void hostelMealAttendanceIsTakenThroughTheCameraAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchoolTestSupport.start(app);
        SchoolTestSupport.answer("SaveAttendance", "[{ResultString:'Success'}]");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SchoolTestSupport.storeUser(app, "{TraineeID:'21',TaineeName:'Meera',DistrictID:'1',IsHead:'0'}");
        Bitmap face = face();
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID("601");
        profile.setTPP_EmbeedingBytes(new Gson().toJson(template(face)));
        DataSources db = new DataSources(app);
        db.open();
        // Student 601 is stored both as a hostel student and with a face template.
        db.insert_tbl_hostel_students(new Gson().fromJson("{TraineeID:'601',TaineeName:'Meena'}", com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails.class));
        db.insert_tbl_ProfilePhotoData(profile, "C1");
        db.close();
        ProcessCameraProvider.setImage(face);

        // As the hostel student list's meal dialog starts it.
        Intent intent = new Intent(app, CameraNewActivity.class).putExtra("StudentAttendance", "StudentAttendance").putExtra("hostel", "hostel").putExtra("Type", "L");
        Robolectric.buildActivity(CameraNewActivity.class, intent).setup();
        SchoolTestSupport.waitFor(() -> SchoolTestSupport.request("SaveAttendance") != null);
        assertTrue(SchoolTestSupport.request("SaveAttendance").contains("\"Attendance_PersonID\":\"601\""));
        db.open();
        // One hostel student now has status P.
        assertEquals(1, db.gettbl_hostel_students_presnt("P").size());
        db.close();
    }

    @Test
    public void oneFaceMarksOnlyTheBestMatchingStudentThoughAnEarlierOneAlsoPasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchoolTestSupport.start(app);
        SchoolTestSupport.answer("SaveAttendance", "[{ResultString:'Success'}]");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SchoolTestSupport.storeUser(app, "{TraineeID:'21',TaineeName:'Meera',DistrictID:'1',IsHead:'0'}");
        Bitmap face = face();
        byte[] like = template(face);
        // Another student whose face is close to this one: similarity about 0.93, above 0.8.
        for (int i = 0; i < like.length; i += 8) like[i] = 0;
        DataSources db = new DataSources(app);
        db.open();
        // 601, the near match, is inserted before 602, the exact one, so picking the first passing
        // student would pick 601.
        for (String[] s : new String[][]{{"601", new Gson().toJson(like)}, {"602", new Gson().toJson(template(face))}}) {
            db.insert_tbl_hostel_students(new Gson().fromJson("{TraineeID:'" + s[0] + "',TaineeName:'S" + s[0] + "'}", com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails.class));
            tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
            profile.setProfile_PersonID(s[0]);
            profile.setTPP_EmbeedingBytes(s[1]);
            db.insert_tbl_ProfilePhotoData(profile, "C1");
        }
        db.close();
        ProcessCameraProvider.setImage(face);

        Intent intent = new Intent(app, CameraNewActivity.class).putExtra("StudentAttendance", "StudentAttendance").putExtra("hostel", "hostel").putExtra("Type", "L");
        Robolectric.buildActivity(CameraNewActivity.class, intent).setup();
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH) {{
            setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        }}.format(new Date());
        // Each poll opens and closes the database, and the finally closes it even if the check
        // throws.
        SchoolTestSupport.waitFor(() -> {
            db.open();
            try {
                return db.TraineeStudentAlreadypresent("602", today, "L") == 1;
            } finally {
                db.close();
            }
        });
        db.open();
        // 601 stays unmarked though it passes, because only the closest match is marked.
        assertEquals(0, db.TraineeStudentAlreadypresent("601", today, "L"));
        db.close();
    }
}
