/*
 * Saves a face profile into the SIRD database. onCreate takes the person, the training schedule
 * and the current coordinates from the intent. onLiveFace runs on the camera thread for the first
 * single live face: it writes the cropped photo under "SIRD", builds the record from the logged-in
 * trainee, replaces the person's earlier rows and stores the profile data together with the
 * schedule id.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.Gson;
import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.io.File;
import java.util.Date;

/**
 * Face profile capture for the SIRD database: the trainee or participant "StudentId" ("Name") of the
 * training schedule in "obj" (else the logged-in trainee's), at "currentlat"/"currentlong". The
 * list screens stay open underneath, so the screen just closes when done.
 */
public class CaptureSIRDActivity extends FaceCameraActivity {
    /**
     * The schedule whose TS_ID tags the profile data; null when "obj" is not passed.
     */
    private RunTraining runTraining;
    /**
     * All four come from the intent; the coordinates are stored as text, and "0" is stored when
     * they are missing.
     */
    private String personId, personName, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            personId = b.getString("StudentId");
            personName = b.getString("Name");
            // A missing "obj" leaves runTraining null, and the trainee's own schedule is used
            // instead.
            runTraining = (RunTraining) b.getSerializable("obj");
            latitude = b.getString("currentlat");
            longitude = b.getString("currentlong");
        }
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(personName);
    }

    @Override
    protected void onLiveFace(Bitmap bmp, FaceBox faceBox) {
        // Set first, so queued frames are skipped and the profile is saved once.
        done = true;
        Date now = new Date();
        String clickedOn = format(now, "dd-MM-yyyy HH:mm:ss");
        File file = savePhoto(bmp, faceBox, "SIRD", personId);
        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        try {
        Trainee trainee = dataSources.getTraineeDetails();
        // The passed schedule wins; without one, the logged-in trainee's TS_ID is used.
        String tsId = runTraining != null ? runTraining.getTS_ID() : trainee.getTS_ID();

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
        photo.setProfile_Lattitude(latitude == null ? "0" : latitude);
        photo.setProfile_Longitude(longitude == null ? "0" : longitude);
        photo.setProfile_IsActive("1");
        photo.setProfile_IsSync("false");
        photo.setAppVersion(appVersion());
        photo.setLocal(trueTime.getString("LocalTime", clickedOn));
        photo.setNTPServer(trueTime.getString("NtpServerTime", clickedOn));
        photo.setNITZ(trueTime.getString("NtpServerTime", clickedOn));
        photo.setGPS(clickedOn);
        // Example: person "7" at time 5000 ms gives "75000", which also keys the data row inserted
        // below.
        photo.setLocalApp_Id(personId + now.getTime());
        photo.setTPP_EmbeedingBytes(new Gson().toJson(FaceSDK.templateExtraction(bmp, faceBox)));

        // Earlier rows are removed first, so a retake replaces the profile instead of adding one.
        dataSources.delete_tbl_ProfilePhoto_id(personId);
        dataSources.delete_tbl_ProfilePhotoData_id(personId);
        dataSources.insert_tbl_ProfilePhotoDetails(photo);
        // Unlike the other captures, the data row here also carries the schedule id.
        dataSources.insert_tbl_ProfilePhotoData(photo, photo.getLocalApp_Id(), tsId);
        } finally {
            dataSources.close();
        }
        profileSaved();
    }

    @Override
    protected void goBack() {
        finish();
    }
}
