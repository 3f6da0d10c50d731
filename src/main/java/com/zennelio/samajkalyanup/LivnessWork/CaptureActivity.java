/*
 * Saves one person's face profile into the school database. onCreate reads from the intent who is
 * being captured and where to return. FaceCameraActivity then calls onLiveFace on its camera
 * thread with the first single live face, and onLiveFace writes the cropped photo, builds a record
 * from it, the logged-in trainee, the stored location and the time, and replaces the person's
 * rows. profileSaved runs goBack on the UI thread, which opens the screen named by backTo; the
 * subclasses change only that mapping.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.Gson;
import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;

import java.io.File;
import java.util.Date;

/**
 * Captures the face profile of one student ("StudentId") or teacher ("TeacherID"): the first live
 * face the camera sees is stored as that person's profile, replacing any earlier one, with its
 * template, photo, time and location, to be synced later, and the person is marked as profiled. The
 * screen then returns to the list it was opened from ("Forwhat", or "forwhatt" = "ForHostel").
 */
public class CaptureActivity extends FaceCameraActivity {
    /**
     * Set only from the intent extras; both stay null when the activity is started without extras.
     */
    private String personId, personName;
    /**
     * Routing keys passed to backTo; forWhatt is also checked in onLiveFace to choose between the
     * hostel and the regular profile flag.
     */
    private String forWhat, forWhatt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            forWhat = b.getString("Forwhat");
            forWhatt = b.getString("forwhatt");
            personName = b.getString("Name");
            // A student id takes precedence; "TeacherID" is read only when "StudentId" is absent.
            personId = b.getString("StudentId") != null ? b.getString("StudentId") : b.getString("TeacherID");
        }
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(personName == null ? "Face Capture" : personName);
    }

    @Override
    protected void onLiveFace(Bitmap bmp, FaceBox faceBox) {
        // Set first, so later frames on the single camera thread return at the done check in
        // analyzeImage and the profile is saved once.
        done = true;
        Date now = new Date();
        // Formatted in Asia/Kolkata time by format; the same string is the fallback for the
        // TrueTime values below and fills the GPS field.
        String clickedOn = format(now, "dd-MM-yyyy HH:mm:ss");
        // The file is written before the database opens; savePhoto throws on a failed write, so no
        // record is made, and analyzeImage catches the error and shows it.
        File file = savePhoto(bmp, faceBox, "SamajKalyan", personId);
        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        SharedPreferences latLong = getSharedPreferences("SelfAttendanceLatLong", Context.MODE_PRIVATE);
        DataSources dataSources = new DataSources(this);
        // Closed in the finally block even when a lookup or insert throws.
        dataSources.open();
        try {
        Trainee trainee = dataSources.getTraineeDetails();
        M05_SchoolLocation location = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();

        tbl_ProfilePhoto photo = new tbl_ProfilePhoto();
        photo.setProfile_PersonID(personId);
        photo.setProfile_PersonName(personName);
        photo.setAddedBy(trainee.getTraineeID());
        photo.setProfile_DistrictID(trainee.getDistrictID());
        photo.setProfile_BlockID("0");
        photo.setProfile_PanchayatID("0");
        photo.setProfile_FileName(file.getName());
        photo.setProfile_FilePath(file.getAbsolutePath());
        photo.setProfile_ClickedOn(clickedOn);
        // Coordinates saved for self attendance are preferred; the verified school location is
        // used only when those keys are absent.
        photo.setProfile_Lattitude(latLong.getString("AttendanceLat", location.getLocation_Lattitude()));
        photo.setProfile_Longitude(latLong.getString("AttendanceLong", location.getLocation_Longitude()));
        photo.setProfile_IsActive("1");
        photo.setProfile_IsSync("false");
        photo.setAppVersion(appVersion());
        photo.setLocal(trueTime.getString("LocalTime", clickedOn));
        photo.setNTPServer(trueTime.getString("NtpServerTime", clickedOn));
        photo.setNITZ(trueTime.getString("NtpServerTime", clickedOn));
        photo.setGPS(clickedOn);
        // Example: person "123" captured at time 5000 ms gives "1235000"; this id also keys the
        // profile data row inserted below.
        photo.setLocalApp_Id(personId + now.getTime());
        // The face template extracted from the same bitmap and box, stored as JSON text.
        photo.setTPP_EmbeedingBytes(new Gson().toJson(FaceSDK.templateExtraction(bmp, faceBox)));
        photo.setCID_PersonId(personId);
        photo.setCID_FaceLiveness("" + faceBox.liveness);
        photo.setCID_FaceQuality("" + faceBox.face_quality);
        photo.setCID_FaceLuminance("" + faceBox.face_luminance);
        photo.setCID_PredictedAge("" + faceBox.age);
        photo.setCID_PredictedGender("" + faceBox.gender);
        // "1.0" only when both eyes score at or below the eye-closed threshold; with the default
        // 0.5, left 0.2 and right 0.7 gives "0.0".
        photo.setCID_EyeOpenClose(faceBox.left_eye_closed > SettingsActivity.getEyecloseThreshold(this)
                || faceBox.right_eye_closed > SettingsActivity.getEyecloseThreshold(this) ? "0.0" : "1.0");
        // With the default threshold of 0.5, a mouth_opened of 0.6 gives "1.0" and exactly 0.5
        // gives "0.0".
        photo.setCID_MouthOpenClose(faceBox.mouth_opened > SettingsActivity.getMouthopenThreshold(this) ? "1.0" : "0.0");
        photo.setCID_YawThreshold("" + faceBox.yaw);
        photo.setCID_PitchThreshold("" + faceBox.pitch);
        photo.setCID_RollThreshold("" + faceBox.roll);
        photo.setCID_OcculsionThreshold("" + faceBox.face_occlusion);

        // Both old rows for the person are deleted before inserting, so a retake replaces the
        // earlier profile instead of adding a second one.
        dataSources.delete_tbl_ProfilePhoto_id(personId);
        dataSources.delete_tbl_ProfilePhotoData_id(personId);
        dataSources.insert_tbl_ProfilePhotoDetails(photo);
        dataSources.insert_tbl_ProfilePhotoData(photo, photo.getLocalApp_Id());
        // Marks the person as profiled in the hostel list when opened with "ForHostel", otherwise
        // in the regular list.
        if ("ForHostel".equalsIgnoreCase(forWhatt)) dataSources.updateHostelProfile("1", personId);
        else dataSources.updateProfile("1", personId);
        } finally {
            dataSources.close();
        }
        // Called after the database is closed; it posts to the UI thread because this method runs
        // on the camera thread.
        profileSaved();
    }

    @Override
    protected void goBack() {
        // The target is resolved by its class name string, so it need not be imported here; finish
        // removes this screen from the back stack.
        startActivity(new Intent().setClassName(this, backTo(forWhat, forWhatt)));
        finish();
    }

    /**
     * The screen a capture returns to for the caller's "Forwhat" and "forwhatt": the school's here;
     * each user type's copy names its own.
     */
    protected String backTo(String forWhat, String forWhatt) {
        // Example: a forwhatt of "ForHostel" wins over any forWhat; "teacherfacecapture" matches
        // regardless of case; null or unknown values keep the dashboard.
        String target = "com.zennelio.samajkalyanup.DashboardActivity";
        if ("ForHostel".equalsIgnoreCase(forWhatt)) target = "com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionStudentFaceActivity";
        else if ("StudentFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity";
        else if ("StudentFaceCapturePrin".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentFaceCaptureActivity";
        else if ("TeacherFaceCapture".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.Teacher.TeacherStaffFaceCaptureActivity";
        else if ("TrainerDashboard".equalsIgnoreCase(forWhat)) target = "com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity";
        return target;
    }
}
