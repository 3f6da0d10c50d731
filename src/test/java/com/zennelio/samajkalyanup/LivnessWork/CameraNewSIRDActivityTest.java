/*
 * Checks that the SIRD face camera, given a stored face profile and a camera showing that same
 * face, saves one attendance row and moves on to the next screen. faceBeforeTheCamera prepares the
 * SIRD database and the camera picture. Each test then starts CameraNewSIRDActivity with one
 * caller's extras, waits for it to finish itself, and reads back what it stored through the same
 * DataSources. Both tests use the SIRD package's DataSources, tbl_ProfilePhoto and Trainee, not
 * the ones CaptureActivityTest uses, so the rows go to a different store from that test's.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.face;
import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.template;
import static com.zennelio.samajkalyanup.LivnessWork.CaptureActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CameraNewSIRDActivityTest {

    /** Stores the signed-in trainer and the person's face profile (schedule TS9), and puts that face before the camera. */
    private static DataSources faceBeforeTheCamera(Application app, Trainee trainer, String personId) {
        // Granted before the activity is built, because setup() in each test creates and resumes
        // the camera screen at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Bitmap face = face();
        DataSources db = new DataSources(app);
        db.open();
        db.insertTraineePersonDetails(trainer);
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID(personId);
        // The profile holds, as Gson JSON of a byte array, the template the face SDK extracts from
        // the very picture the camera is given below, so that picture should match it.
        profile.setTPP_EmbeedingBytes(new Gson().toJson(template(face)));
        // TS9 here is also the TS_ID of the RunTraining that the first test passes, so the
        // schedule id it asserts agrees with both.
        db.insert_tbl_ProfilePhotoData(profile, "C1", "TS9");
        // The database is closed before it is returned, so callers open it again before they query
        // it.
        db.close();
        ProcessCameraProvider.setImage(face);
        return db;
    }

    @Test
    public void attendanceMatchesTheStoredFaceAndSavesTimeAndPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Trainee trainer = new Trainee();
        trainer.setTraineeID("T1");
        DataSources db = faceBeforeTheCamera(app, trainer, "P7");
        RunTraining training = new RunTraining();
        training.setTS_ID("TS9");

        // As LocationMapAttendanceActivity starts it for one trainee's morning attendance.
        Intent intent = new Intent(app, CameraNewSIRDActivity.class)
                .putExtra("StudentAttendance", "StudentAttendance").putExtra("Type", "M").putExtra("TrainingID", "TR1")
                .putExtra("DistrictID", "9").putExtra("Post", "3").putExtra("forWhat", "IstakeIndivisualTraineeAttendane")
                .putExtra("Attendance", "Student").putExtra("OneTimeBeep", "true").putExtra("Name", "Ravi")
                .putExtra("StudentIdSelf", "P7").putExtra("latitude", 26.5).putExtra("longitude", 80.25).putExtra("obj", training);
        // setup() drives the activity through create, start and resume. waitFor then lets the
        // camera thread's work and its UI posts run until the activity finishes itself.
        Activity camera = Robolectric.buildActivity(CameraNewSIRDActivity.class, intent).setup().get();
        waitFor(camera::isFinishing);

        // Today's date is formatted as dd-MM-yyyy in Asia/Kolkata time because the attendance
        // query looks rows up by that key. For example, a run at 20:00 UTC gives the next day's
        // date, since Kolkata is 5 h 30 min ahead of UTC.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH) {{
            setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        }}.format(new Date());
        db.open();
        List<tbl_Attendance> rows = db.getTodayListofAttendence(today, "P7");
        db.close();
        assertEquals(1, rows.size());
        assertEquals("M", rows.get(0).getAttendance_AttendanceType());
        assertEquals("P", rows.get(0).getAttendance_PresentAbscent());
        // Latitude and longitude went in as the doubles 26.5 and 80.25 and come back as those
        // exact strings.
        assertEquals("26.5", rows.get(0).getAttendance_Lattitude());
        assertEquals("80.25", rows.get(0).getAttendance_Longitude());
        assertEquals("TS9", rows.get(0).getTrainingSchedule_ID());
        // After saving the row, the camera screen starts TraineeStudentsTakeAttendanceSIRD.
        assertEquals("com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.TraineeStudentsTakeAttendanceSIRD", shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void participantsOwnAttendanceShowsAndSavesTheNameAndNumberItIsGiven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This test sets no id on the Trainee. The saved row's person id and unique number are
        // checked against the StudentIdSelf and UniqueNo extras.
        DataSources db = faceBeforeTheCamera(app, new Trainee(), "P8");

        // As LocationMapAttendanceActivity starts it from the participant screen: no training id.
        Intent intent = new Intent(app, CameraNewSIRDActivity.class)
                .putExtra("StudentAttendance", "ParticipantAttendance").putExtra("Type", "M").putExtra("DistrictID", "9")
                .putExtra("Post", "5").putExtra("Attendance", "Participant").putExtra("Name", "Sunita")
                .putExtra("UniqueNo", "U-88").putExtra("StudentIdSelf", "P8").putExtra("latitude", 26.5).putExtra("longitude", 80.25);
        Activity camera = Robolectric.buildActivity(CameraNewSIRDActivity.class, intent).setup().get();
        waitFor(camera::isFinishing);

        // The Presnt view shows the Name extra followed by " Present".
        assertEquals("Sunita Present", ((TextView) camera.findViewById(R.id.Presnt)).getText().toString());
        db.open();
        // getObjOfSweeperAttendanceDetails gives back the row the participant path saved, carrying
        // the person id and unique number from the extras.
        tbl_Attendance saved = db.getObjOfSweeperAttendanceDetails();
        db.close();
        assertEquals("P8", saved.getAttendance_PersonID());
        assertEquals("U-88", saved.getUniqueNo());
    }
}
