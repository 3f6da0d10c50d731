/*
 * Exercises the trainer's (post "2") face-capture and attendance flow for SIRD trainings under
 * Robolectric. Tests seed the local database through DataSources with training TS_ID "31" and its
 * trainees, store a location in the AppLocation preferences, and grant fine location on the
 * application shadow. They then open TraineeStudentsMainSIRDActivity with the training as the
 * "obj" extra and "Post" "2". Screens are followed by taking the next started intent with
 * SirdServer.next and building the target activity from it. Along the way the tests check extras,
 * list sizes, toasts and location listeners.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.LivnessWork.CaptureSIRDActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SirdAttendanceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first row of a list, once laid out. */
    public static View row(RecyclerView rv) {
        // Under Robolectric a RecyclerView gets no layout pass on its own, so
        // findViewHolderForAdapterPosition would return null. Measuring it and laying it out in a
        // 1000 by 2000 box binds the first row. The list must already hold at least one item, or
        // itemView is read from null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void traineeFaceIsCapturedThenAttendanceWaitsForTheLocation() {
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The stored position 26.85, 80.95 is the location that a capture intent carries when no
        // live fix has arrived, as faceFromASearchCarriesTheStoredLocation checks.
        app.getSharedPreferences("AppLocation", 0).edit().putString("latitude", "26.85").putString("longitude", "80.95").commit();
        DataSources ds = new DataSources(app);
        ds.open();
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        training.setTC_Id("9");
        training.setIsVerified("1");
        training.setTc_geolocation_Lat("26.85");
        training.setTc_geolocation_Lng("80.95");
        // The training is saved as verified, with a centre location equal to the stored one.
        ds.insert_tbl_RunTraining(training);
        TraineeDetails ravi = new TraineeDetails();
        ravi.setTraineeID("501");
        ravi.setTaineeName("Ravi");
        ds.insert_tbl_TraineeDetails(ravi, "31");

        TraineeStudentsMainSIRDActivity faces = Robolectric.buildActivity(TraineeStudentsMainSIRDActivity.class,
                new Intent(app, TraineeStudentsMainSIRDActivity.class).putExtra("obj", training).putExtra("Post", "2")).setup().get();
        // Row 0 is trainee 501. Tapping its face-capture icon must start CaptureSIRDActivity with
        // that id as "StudentId".
        row(faces.findViewById(R.id.RV_forTraineeStudentsList)).findViewById(R.id.facecapture).performClick();
        Intent capture = SirdServer.next(faces);
        assertEquals(CaptureSIRDActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("501", capture.getStringExtra("StudentId"));

        // The capture screen is never run, so a stored embedding for 501 under training 31 takes
        // the place of a finished capture before the attendance page is opened.
        tbl_ProfilePhoto face = new tbl_ProfilePhoto();
        face.setProfile_PersonID("501");
        face.setTPP_EmbeedingBytes("[1,2,3]");
        ds.insert_tbl_ProfilePhotoTakingData(face, "31");
        faces.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        // Automatic time is switched on before the attendance screen is built from the intent the
        // button just started.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        TraineeStudentsTakeAttendanceSIRD take = Robolectric.buildActivity(TraineeStudentsTakeAttendanceSIRD.class, SirdServer.next(faces)).setup().get();
        take.findViewById(R.id.btn_forTraineeTakeAttendance).performClick();
        Intent map = SirdServer.next(take);
        assertEquals(LocationMapAttendanceActivity.class.getName(), map.getComponent().getClassName());

        LocationMapAttendanceActivity attendance = Robolectric.buildActivity(LocationMapAttendanceActivity.class, map).setup().get();
        // Only the stored location exists and no fix has been simulated, so pressing attendance
        // here gives the wait toast that the test name describes.
        attendance.findViewById(R.id.btn_Attendance).performClick();
        assertEquals("वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationGrantedOnTheTraineeListLetsItOpenAttendance() {
        SirdServer.trainee(app, "2");
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        ActivityController<TraineeStudentsMainSIRDActivity> faces = Robolectric.buildActivity(TraineeStudentsMainSIRDActivity.class,
                new Intent(app, TraineeStudentsMainSIRDActivity.class).putExtra("obj", training).putExtra("Post", "2")).setup();
        // setup() has already asked for location. The recorded request supplies the request code
        // and permissions to answer with.
        ShadowActivity.PermissionsRequest asked = shadowOf(faces.get()).getLastRequestedPermission();
        // The grant is made on the shadow first, so any permission check after the callback agrees
        // with the result passed in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        faces.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work the callback posted to the main looper before the button is tried.
        shadowOf(Looper.getMainLooper()).idle();
        faces.get().findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        assertEquals(TraineeStudentsTakeAttendanceSIRD.class.getName(), SirdServer.next(faces.get()).getComponent().getClassName());
    }

    @Test
    public void leavingTheTraineeListStopsItsLocationUpdates() {
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        // Location is granted so the screen can register for updates. After pause, stop and
        // destroy, the LocationManager shadow must list no listener.
        Robolectric.buildActivity(TraineeStudentsMainSIRDActivity.class,
                new Intent(app, TraineeStudentsMainSIRDActivity.class).putExtra("obj", training).putExtra("Post", "2")).setup().pause().stop().destroy();
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(0, shadowOf(gps).getLocationUpdateListeners().size());
    }

    /** A search on the trainee list holds while location fixes go on arriving, and the list takes each new fix. */
    @Test
    public void traineeSearchHoldsThroughLocationFixes() {
        TraineeStudentsMainSIRDActivity faces = traineeList("Ravi", "Sita");
        RecyclerView list = faces.findViewById(R.id.RV_forTraineeStudentsList);
        ((androidx.appcompat.widget.SearchView) faces.findViewById(R.id.sv_data)).setQuery("Sita", false);
        // A query for the second name leaves one row of the two.
        assertEquals(1, list.getAdapter().getItemCount());
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.86);
        fix.setLongitude(80.96);
        // The fix 26.86, 80.96 arrives after the search is set, and idling delivers it on the main
        // thread. The filtered list must still hold exactly one row.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The list found again carries the new fix.
        row(list).findViewById(R.id.facecapture).performClick();
        // The capture intent carries the new fix's latitude, not the stored 26.85.
        assertEquals("26.86", SirdServer.next(faces).getStringExtra("currentlat"));
    }

    /** A face captured from a search made before any fix on the screen carries the stored location. */
    @Test
    public void faceFromASearchCarriesTheStoredLocation() {
        TraineeStudentsMainSIRDActivity faces = traineeList("Ravi", "Sita");
        ((androidx.appcompat.widget.SearchView) faces.findViewById(R.id.sv_data)).setQuery("Ravi", false);
        // No fix is simulated, so the capture intent for the filtered row (trainee 501) carries
        // the stored pair.
        row(faces.findViewById(R.id.RV_forTraineeStudentsList)).findViewById(R.id.facecapture).performClick();
        Intent capture = SirdServer.next(faces);
        assertEquals("26.85", capture.getStringExtra("currentlat"));
        assertEquals("80.95", capture.getStringExtra("currentlong"));
    }

    /** The trainer's list of training 31 with the named trainees, a location stored and granted. */
    private TraineeStudentsMainSIRDActivity traineeList(String... names) {
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("AppLocation", 0).edit().putString("latitude", "26.85").putString("longitude", "80.95").commit();
        DataSources ds = new DataSources(app);
        ds.open();
        for (int i = 0; i < names.length; i++) {
            TraineeDetails t = new TraineeDetails();
            // Ids run from 501 in argument order: the second name gets "50" + 2 = "502". A tenth
            // name would get "5010".
            t.setTraineeID("50" + (i + 1));
            t.setTaineeName(names[i]);
            ds.insert_tbl_TraineeDetails(t, "31");
        }
        // The training is only passed as the extra. Unlike the first test, it is not inserted into
        // the RunTraining table.
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        return Robolectric.buildActivity(TraineeStudentsMainSIRDActivity.class,
                new Intent(app, TraineeStudentsMainSIRDActivity.class).putExtra("obj", training).putExtra("Post", "2")).setup().get();
    }

    @Test
    public void searchWithNoMatchingTraineeEmptiesTheList() {
        SirdServer.trainee(app, "2");
        DataSources ds = new DataSources(app);
        ds.open();
        RunTraining training = new RunTraining();
        training.setTS_ID("31");
        TraineeDetails ravi = new TraineeDetails();
        ravi.setTraineeID("501");
        ravi.setTaineeName("Ravi");
        ds.insert_tbl_TraineeDetails(ravi, "31");

        // The attendance screen is opened directly, with no location granted or stored. The one
        // seeded trainee must show before the search.
        TraineeStudentsTakeAttendanceSIRD take = Robolectric.buildActivity(TraineeStudentsTakeAttendanceSIRD.class,
                new Intent(app, TraineeStudentsTakeAttendanceSIRD.class).putExtra("obj", training).putExtra("Post", "2")).setup().get();
        RecyclerView list = take.findViewById(R.id.RV_forTraineeList);
        assertEquals(1, list.getAdapter().getItemCount());
        ((androidx.appcompat.widget.SearchView) take.findViewById(R.id.sv_data_for_attendance)).setQuery("Sita", false);
        // A query matching no name leaves zero rows and shows a toast, rather than keeping the
        // previous list.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("No Trainee Found..", ShadowToast.getTextOfLatestToast());
    }
}
