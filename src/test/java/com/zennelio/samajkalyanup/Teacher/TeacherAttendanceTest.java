/*
 * Robolectric tests of teacher attendance as taken by the head of school: face capture from the
 * staff list, then marking a teacher present. Marking present is refused far from the school's
 * stored location and allowed close to it. Each test seeds the local store through DataSources
 * with a head user and a teacher, and the first also seeds the school location and a profile
 * photo. Locations are fed by calling onLocationChanged with Location objects from the helper at
 * the end. The second test checks that the teacher list does not depend on location permission.
 */
package com.zennelio.samajkalyanup.Teacher;

import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The principal captures a teacher's face and marks the teacher present, only at the school. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAttendanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void teacherFaceCaptureThenPresenceOnlyWithinTheSchoolRadius() throws Exception {
        SchoolTestSupport.start(context);
        // Office_ID 11 ties the head to the school location stored below with Location_SchoolID
        // 11.
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Office_ID:'11'}");
        Gson gson = new Gson();
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_teacherDetails(gson.fromJson("{TraineeID:'31',TaineeName:'Ravi',IsProfileCreated:'1',MorningAttendance:'0',ServerDate:'01-01-2000'}", TraineeDetails.class));
        // The verified school point that the reported locations below are measured against.
        dataSources.insert_tbl_M05_SchoolLocation(gson.fromJson("{Location_SchoolID:'11',Location_IsVerified:'1',Location_Lattitude:'26.8467',Location_Longitude:'80.9462'}", M05_SchoolLocation.class));
        dataSources.insert_tbl_ProfilePhotoTakingData(gson.fromJson("{Profile_PersonID:'31',TPP_EmbeedingBytes:'0.1'}", tbl_ProfilePhoto.class));
        dataSources.close();
        // Automatic time is switched on and location permission granted before either screen
        // opens.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        TeacherStaffFaceCaptureActivity staff = Robolectric.setupActivity(TeacherStaffFaceCaptureActivity.class);
        RecyclerView teachers = staff.findViewById(R.id.RV_forTraineeStudentsList);
        waitFor(() -> teachers.getChildCount() == 1);
        // Face capture from the staff list starts CaptureActivity with the teacher's id as
        // TeacherID.
        teachers.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent capture = nextScreen(staff);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("31", capture.getStringExtra("TeacherID"));

        TeacherTakeAttendanceActivity take = Robolectric.setupActivity(TeacherTakeAttendanceActivity.class);
        RecyclerView rows = take.findViewById(R.id.RV_forTraineeList);
        waitFor(() -> rows.getChildCount() == 1);
        // 26.8600 lies 0.0133 degrees north of the school's 26.8467 at the same longitude, about
        // 1.5 km (0.0133 × 111 km). Marking present is therefore refused with the out-of-school
        // toast, and no screen starts.
        take.onLocationChanged(fix(26.8600, 80.9462));
        rows.getChildAt(0).findViewById(R.id.CB_Present).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context.getString(R.string.outofschool)));
        assertNull(shadowOf(take).getNextStartedActivity());

        // 26.8469 lies 0.0002 degrees, about 22 m, from the school. The same click now opens the
        // camera, with the teacher's id as TeacherIdSelf and Type "M".
        take.onLocationChanged(fix(26.8469, 80.9462));
        rows.getChildAt(0).findViewById(R.id.CB_Present).performClick();
        Intent camera = nextScreen(take);
        assertEquals(CameraNewActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("31", camera.getStringExtra("TeacherIdSelf"));
        assertEquals("M", camera.getStringExtra("Type"));
    }

    /** Before the location permission is given, the attendance screen still lists the teachers. */
    @Test
    public void teacherListShowsBeforeLocationPermissionIsGiven() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Office_ID:'11'}");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insert_tbl_teacherDetails(new Gson().fromJson("{TraineeID:'31',TaineeName:'Ravi',IsProfileCreated:'1',MorningAttendance:'0',ServerDate:'01-01-2000'}", TraineeDetails.class));
        dataSources.close();
        // Permission is denied rather than granted, yet the list still fills from the stored
        // teacher.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        TeacherTakeAttendanceActivity take = Robolectric.setupActivity(TeacherTakeAttendanceActivity.class);
        RecyclerView rows = take.findViewById(R.id.RV_forTraineeList);
        waitFor(() -> rows.getChildCount() == 1);
    }

    private static Location fix(double lat, double lon) {
        // Only latitude and longitude are set. The provider name is GPS, but no LocationManager is
        // involved, since the test calls onLocationChanged itself.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }
}
