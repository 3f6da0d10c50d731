/*
 * Saves a face profile into the PRD database. onCreate resolves the person from the intent or from
 * the logged-in user. onLiveFace runs on the camera thread with the first live face: it writes the
 * cropped photo under "PRD_UP", fills a record with the user's district, block, panchayat and post
 * and the last stored location, and then replaces the person's earlier profile rows. profileSaved
 * returns through goBack to the screen named by backTo, which the VBDO and Updesco subclasses
 * override.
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
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;

import java.io.File;
import java.util.Date;

/**
 * Face profile capture for the panchayat (PRD) database, shared by the PRD, VBDO and Updesco
 * screens: the person is "mPerticularPersonId", or the logged-in user when none is given. PRD
 * callers return to the PRD dashboard; VBDO's and Updesco's copies name their own screen.
 */
public class CapturePRDActivity extends FaceCameraActivity {
    /**
     * Resolved once in onCreate and used for the photo file name, every id field and the row
     * replacement.
     */
    private String personId, personName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // Opened here only to read the user and the fallback name, and closed again at the end of
        // onCreate.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        User user = dataSources.getSA05Details();
        // Read with get and String.valueOf, so both a number and a string extra work; an Integer
        // 42 becomes "42". Without the extra, the logged-in user's id is used.
        personId = b != null && b.get("mPerticularPersonId") != null ? String.valueOf(b.get("mPerticularPersonId")) : String.valueOf(user.getPerson_Id());
        // Without "mPersonName", the name is looked up by the resolved id.
        personName = b != null && b.getString("mPersonName") != null ? b.getString("mPersonName") : dataSources.getPersonName(personId);
        dataSources.close();
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(personName);
    }

    @Override
    protected void onLiveFace(Bitmap bmp, FaceBox faceBox) {
        // Set first, so frames still queued on the camera thread are skipped and the profile is
        // saved once.
        done = true;
        Date now = new Date();
        String clickedOn = format(now, "dd-MM-yyyy HH:mm:ss");
        File file = savePhoto(bmp, faceBox, "PRD_UP", personId);
        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        // Coordinates come from the last stored current location; "0" is stored when none has been
        // saved.
        SharedPreferences location = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        try {
        User user = dataSources.getSA05Details();

        tbl_ProfilePhoto photo = new tbl_ProfilePhoto();
        photo.setProfile_PersonID(personId);
        photo.setProfile_DistrictID(user.getDistrict_Id());
        photo.setProfile_BlockID(String.valueOf(user.getBlock_Id()));
        photo.setProfile_PanchayatID(String.valueOf(user.getPanchayat_Id()));
        photo.setPostId(String.valueOf(user.getPost_Id()));
        photo.setProfile_FileName(file.getName());
        photo.setProfile_FilePath(file.getAbsolutePath());
        photo.setProfile_ClickedOn(clickedOn);
        photo.setProfile_Lattitude(location.getString("latitude", "0"));
        photo.setProfile_Longitude(location.getString("longitude", "0"));
        photo.setProfile_IsActive("1");
        photo.setProfile_IsSync("false");
        photo.setAppVersion(appVersion());
        photo.setLocal(trueTime.getString("LocalTime", clickedOn));
        photo.setNTPServer(trueTime.getString("NtpServerTime", clickedOn));
        photo.setNITZ(trueTime.getString("NtpServerTime", clickedOn));
        photo.setGPS(clickedOn);
        // Example: person "42" at time 5000 ms gives "425000". Unlike the school capture, the data
        // row below is keyed by the person id rather than by this value.
        photo.setLocalApp_Id(personId + now.getTime());
        photo.setTPP_EmbeedingBytes(new Gson().toJson(FaceSDK.templateExtraction(bmp, faceBox)));
        photo.setCID_PersonId(personId);
        photo.setCID_FaceLiveness("" + faceBox.liveness);
        photo.setCID_FaceQuality("" + faceBox.face_quality);
        photo.setCID_FaceLuminance("" + faceBox.face_luminance);
        photo.setCID_PredictedAge("" + faceBox.age);
        photo.setCID_PredictedGender("" + faceBox.gender);
        // Raw detector scores are stored here, not thresholded flags: the right-eye closed score
        // and the mouth-opened score.
        photo.setCID_EyeOpenClose("" + faceBox.right_eye_closed);
        photo.setCID_MouthOpenClose("" + faceBox.mouth_opened);
        photo.setCID_YawThreshold("" + faceBox.yaw);
        photo.setCID_PitchThreshold("" + faceBox.pitch);
        photo.setCID_RollThreshold("" + faceBox.roll);
        photo.setCID_OcculsionThreshold("" + faceBox.face_occlusion);

        // Old rows for the person are deleted first, so a retake replaces the earlier profile.
        dataSources.delete_tbl_ProfilePhoto_id(personId);
        dataSources.delete_tbl_ProfilePhotoData_id(personId);
        dataSources.insert_tbl_ProfilePhotoDetails(photo);
        dataSources.insert_tbl_ProfilePhotoData(photo, personId);
        } finally {
            dataSources.close();
        }
        // Runs after the finally block closes the database, and posts goBack to the UI thread.
        profileSaved();
    }

    @Override
    protected void goBack() {
        // When the target is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the screens
        // above it instead of stacking a new copy.
        startActivity(new Intent().setClassName(this, backTo()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** The screen a capture returns to: the PRD dashboard here; each user type's copy names its own. */
    protected String backTo() {
        return "com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity";
    }
}
