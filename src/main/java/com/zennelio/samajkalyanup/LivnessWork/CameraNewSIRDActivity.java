/*
 * Loads the candidate face profiles once at start, then scores each live face against every one
 * and keeps the best. A match above the threshold with no record yet for that person, date and
 * type becomes a new unsynced attendance row; the morning or evening box is set only after a
 * successful insert. Single-trainee attendance then leaves through goBack, whose target depends on
 * the post.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SIRD attendance by face: the live face is matched against the stored profiles of
 * "StudentIdSelf" (one trainee) or, without it, of all trainees (group attendance). A match above
 * the identify threshold is saved once per person, date and "Type" (M or E), with the time and the
 * "latitude"/"longitude" the map screen measured, and marks the trainee's morning or evening box.
 * One trainee's attendance returns to the list after the save; group attendance goes on.
 */
public class CameraNewSIRDActivity extends FaceCameraActivity {
    private String attendanceType, studentIdSelf, trainingId, districtId, post, attendance, latitude, longitude, name, uniqueNo;
    private RunTraining runTraining;
    private List<tbl_ProfilePhoto> profiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            attendanceType = b.getString("Type");
            studentIdSelf = b.getString("StudentIdSelf");
            trainingId = b.getString("TrainingID");
            districtId = b.getString("DistrictID");
            post = b.getString("Post");
            attendance = b.getString("Attendance");
            name = b.getString("Name");
            uniqueNo = b.getString("UniqueNo");
            // String.valueOf on a missing extra yields the text "null", which is then stored as
            // the coordinate; a double extra becomes its decimal text.
            latitude = String.valueOf(b.get("latitude"));
            longitude = String.valueOf(b.get("longitude"));
            runTraining = (RunTraining) b.getSerializable("obj");
        }
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // A non-empty StudentIdSelf narrows the candidates to that trainee's profiles; otherwise
        // every stored profile is compared, which is what lets group attendance identify anyone.
        profiles = studentIdSelf != null && !studentIdSelf.isEmpty()
                ? dataSources.getListOf_tbl_ProfilePhotoDataMaster(studentIdSelf) : dataSources.getListOf_tbl_ProfilePhotoDataMain();
        dataSources.close();
        if (getSupportActionBar() != null) getSupportActionBar().setTitle("Take Attendance");
    }

    @Override
    protected void onLiveFace(Bitmap bmp, FaceBox faceBox) {
        if (profiles.isEmpty()) {
            showMessage("Profile Data Not Found.", Color.WHITE);
            return;
        }
        byte[] template = FaceSDK.templateExtraction(bmp, faceBox);
        float best = 0;
        String personId = null;
        // Only a strictly higher score replaces the best, so on a tie the first profile in list
        // order wins.
        for (tbl_ProfilePhoto profile : profiles) {
            float score = FaceSDK.similarityCalculation(template, profile.getTPP_EmbeedingBytesForAtten());
            if (score > best) {
                best = score;
                personId = profile.getProfile_PersonID();
            }
        }
        // A score equal to the threshold is rejected as well; matching needs strictly more.
        if (best <= DEFAULT_IDENTIFY_THRESHOLD) {
            showMessage("Face Not Matched", Color.RED);
            return;
        }
        Date now = new Date();
        String date = format(now, "dd-MM-yyyy");
        String dateTime = format(now, "dd-MM-yyyy HH:mm:ss");
        String tsId = runTraining != null ? runTraining.getTS_ID() : trainingId;
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        String name = this.name != null ? this.name : dataSources.getTraineeName(personId, tsId);
        // The duplicate check uses the day-only date and the M or E type, so one morning and one
        // evening record per person per day are allowed.
        if (dataSources.TrainerAlreadypresent(personId, date, attendanceType) > 0) {
            dataSources.close();
            showMessage(name + " Already Present", Color.WHITE);
            return;
        }
        Trainee trainee = dataSources.getTraineeDetails();
        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        tbl_Attendance row = new tbl_Attendance();
        row.setAttendance_PersonID(personId);
        row.setAttendance_MarkedBy(trainee.getTraineeID());
        // District, name and unique number each fall back to the database when the extra is
        // absent; block and panchayat are always "0" here.
        row.setAttendance_DistrictID(districtId != null ? districtId : trainee.getDistrictID());
        row.setAttendance_BlockID("0");
        row.setAttendance_PanchayatID("0");
        row.setAttendance_Datetime(dateTime);
        row.setAttendance_AttendanceType(attendanceType);
        row.setAttendance_Type(attendance);
        row.setAttendance_Status("1");
        row.setAttendance_AddedOn(date);
        row.setAttendance_PresentAbscent("P");
        row.setAttendance_Lattitude(latitude);
        row.setAttendance_Longitude(longitude);
        row.setAppVersion(appVersion());
        row.setIsSync("false");
        // Person id and the millisecond time are joined as text, for example person "42" at 1234
        // ms gives "421234".
        row.setLocalApp_Id(personId + now.getTime());
        row.setLocal(date);
        // Both the NTP and NITZ fields read the same stored NtpServerTime, falling back to the
        // device's formatted time, which is also written as the GPS time.
        row.setNTPServer(trueTime.getString("NtpServerTime", dateTime));
        row.setNITZ(trueTime.getString("NtpServerTime", dateTime));
        row.setGPS(dateTime);
        row.setLocationVerified("1");
        row.setUniqueNo(uniqueNo != null ? uniqueNo : dataSources.getSweeperAttendanceUniqueNo(personId, tsId));
        row.setTrainingSchedule_ID(tsId);
        long saved = dataSources.insertSweeperAttendanceDetails(row);
        // The box is set only when the insert reported a positive result; any other type value
        // saves the row without setting either box.
        if (saved > 0 && "M".equalsIgnoreCase(attendanceType))
            dataSources.updateSweeperAttendanceDetails(personId, date, "1");
        else if (saved > 0 && "E".equalsIgnoreCase(attendanceType))
            dataSources.updateSweeperAttendanceDetailsEvening(personId, date, "1");
        dataSources.close();
        showMessage(name + " Present", Color.WHITE);
        // Group attendance stays on the camera for the next face; a single trainee leaves once
        // saved, with navigation posted to the UI thread.
        if (saved > 0 && studentIdSelf != null && !studentIdSelf.isEmpty()) {
            done = true;
            runOnUiThread(this::goBack);
        }
    }

    @Override
    protected void goBack() {
        Intent intent;
        // Post "5" goes to the participant screen with no extras; any other post, including null,
        // returns to the trainee list carrying the training, district, post and running training.
        if ("5".equals(post)) {
            intent = new Intent().setClassName(this, "com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.ParticipantActivity");
        } else {
            intent = new Intent().setClassName(this, "com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.TraineeStudentsTakeAttendanceSIRD");
            intent.putExtra("TrainingID", trainingId);
            intent.putExtra("DistrictID", districtId);
            intent.putExtra("Post", post);
            intent.putExtra("obj", runTraining);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
