/*
 * Drives a map screen that lets a trainee or participant mark attendance only while inside a set
 * radius of a training center, then hands off to a camera screen. onCreate reads intent extras and
 * the stored trainee record, and from them gets the center coordinates, batch start date, morning
 * and evening time limits and maximum distance, with fixed defaults for any that are blank. Fused
 * location updates feed CheckLocation, which keeps currentlat, currentlong and the map markers
 * current. A button press goes through the developer-options check, then the automatic-time check,
 * then forAttendnce, which measures the distance, picks the morning or evening rule from the
 * button tag, and starts CameraNewSIRDActivity.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewSIRDActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The activity is both the map-ready callback and a Play Services location listener. Its state is
 * shared across callbacks through the fields below, so the order in which onCreate fills them
 * matters.
 */
public class LocationMapAttendanceActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private GoogleMap mMap;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    ImageView iv_click_pic1;
    TextView tv_currentStatus;
    ProgressDialog progressBar;
    private Marker mCurrLocationMarker;
    List<TraineeDetails> traineeDetailsList;
    private String earlyReason;
    private AppCompatButton btn_Attendance;
    String Attendance, TeacherID;
    private String forWhat;
    private String AttendanceType, classid, TeacherId;
    private String StudentAttendance, TeacherAttendance, StudentId, StudentIdSelf;
    String TraineeDesigantionId, TraineeAttendance, TraineeSelf;
    String TraineeIdSelf, UniqueNo, TraineeName, TraineeId, StudentName;
    private String TrainingID, DistrictID, Post;
    /**
     * Batch time limits as "HH:mm" strings, plus the maximum allowed distance in meters as a
     * string. onCreate fills them from the trainee record or from runTraining, using fixed
     * defaults when blank; for post id "5" and for a non-null runTraining, MaxLengthForAttendance
     * ends up non-null.
     */
    String Batch_StartDate, Batch_MorningAttendanceTime, Batch_EveningAttendanceTime,Batch_MorningAttendanceTime_Relaxation,Batch_EveningAttendanceTime_Relaxation,MaxLengthForAttendance;
    String TC_Latitutude, TC_Longitude;
    GoogleApiClient mGoogleApiClient;
    String forwhat;
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * matchDistance holds the last distance text built by forAttendnce, such as "320.0 Meter". The
     * first-day morning limit sits beside it and defaults to "12:50".
     */
    String matchDistance = "",Batch_MorningAttendanceTime_RelaxationFirstDay;
    RunTraining runTraining;
    /**
     * currentlat and currentlong stay null until the first location fix arrives. latschool and
     * lonschool hold the training center; forAttendnce waits while any of the four is null.
     */
    private Double currentlat, currentlong, latschool, lonschool;
    int yesno;
    private int mapdis;
    private TextView tv_datashow, timeshowonly;
    Trainee user;
    DataSources dataSource = new DataSources(this);
    /**
     * Accuracy of the last fix, in meters, as reported by the fused provider. It is shown in
     * tv_datashow only when non-zero.
     */
    private float accuracymain = 0;
    /**
     * Set to "true" or "false" by onLocationChanged from the distance check. It is kept as a
     * string.
     */
    private String AttendanceAllow = "false";
    LinearLayout ll_cameraMainView, ll_forImageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before FindViewByIds and the map fragment lookup, because both
        // read views from this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map_attendance);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        // Asks for camera, fine location and storage permissions at once, so the later location
        // request may find it already granted.
        getAllPermissionone();
        FindViewByIds();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
        // The map loads asynchronously; mMap stays null until onMapReady, which is why
        // CheckLocation and onRequestPermissionsResult guard against a null map.
        mapFragment.getMapAsync(this);

        Bundle extras = getIntent().getExtras();
        try {
            // Every extra is optional; any key that is missing stays null. The try block stops a
            // bad "obj" cast from ending onCreate before the database read.
            if (extras != null) {
                runTraining = (RunTraining) extras.getSerializable("obj");
                TraineeName = extras.getString("TraineeName");
                TraineeId = extras.getString("TraineeId");
                TraineeAttendance = extras.getString("TraineeAttendance");
                TraineeSelf = extras.getString("TraineeSelf");
                TraineeIdSelf = extras.getString("TraineeIdSelf");
                Attendance = extras.getString("Attendance");

                UniqueNo = extras.getString("UniqueNo");
                StudentName = extras.getString("Name");
                TeacherID = extras.getString("TeacherID");
                TraineeDesigantionId = extras.getString("TraineeDesigantionId");
                forwhat = extras.getString("forwhat");
                StudentId = extras.getString("StudentId");
                TeacherAttendance = extras.getString("TeacherAttendance");
                StudentAttendance = extras.getString("StudentAttendance");
                AttendanceType = extras.getString("Type");
                classid = extras.getString("classid");
                TeacherId = extras.getString("TeacherId");
                StudentIdSelf = extras.getString("StudentIdSelf");
                TrainingID = extras.getString("TrainingID");
                DistrictID = extras.getString("DistrictID");
                forWhat = extras.getString("forWhat");
                Post = extras.getString("Post");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the database, reads the single stored trainee record and closes it again before
        // the record's fields are used.
        dataSource.open();
        user = dataSource.getTraineeDetails();
        dataSource.close();

        // For post id "5", the center location and batch settings come from the stored trainee
        // record. A blank latitude or longitude leaves latschool or lonschool null, so attendance
        // then waits for location.
        if (user.getPost_Id() != null && user.getPost_Id().equalsIgnoreCase("5")) {
            if (user.getTc_geolocation_Lat() != null && !user.getTc_geolocation_Lat().equalsIgnoreCase("")) {
                latschool = Double.valueOf(user.getTc_geolocation_Lat());
            }
            if (user.getTc_geolocation_Lng() != null && !user.getTc_geolocation_Lng().equalsIgnoreCase("")) {
                lonschool = Double.valueOf(user.getTc_geolocation_Lng());
            }
            if (user.getTraining_StartedFrom() != null && !user.getTraining_StartedFrom().equalsIgnoreCase("")) {
                Batch_StartDate = user.getTraining_StartedFrom();
            }

            if (user.getMorningAttendanceTime() != null && !user.getMorningAttendanceTime().equalsIgnoreCase("")) {
                Batch_MorningAttendanceTime = user.getMorningAttendanceTime();
            } else {
                Batch_MorningAttendanceTime = "10:00";
            }

            if (user.getMorningAttendanceTime_Relaxation() != null && !user.getMorningAttendanceTime_Relaxation().equalsIgnoreCase("")) {
                Batch_MorningAttendanceTime_Relaxation = user.getMorningAttendanceTime_Relaxation();
            } else {
                Batch_MorningAttendanceTime_Relaxation = "12:00";
            }
            if (user.getMorningAttendanceTime_RelaxationFirstDay() != null && !user.getMorningAttendanceTime_RelaxationFirstDay().equalsIgnoreCase("")) {
                Batch_MorningAttendanceTime_RelaxationFirstDay = user.getMorningAttendanceTime_RelaxationFirstDay();
            } else {
                Batch_MorningAttendanceTime_RelaxationFirstDay = "12:50";
            }
            if (user.getEveningAttendanceTime() != null && !user.getEveningAttendanceTime().equalsIgnoreCase("")) {
                Batch_EveningAttendanceTime = user.getEveningAttendanceTime();
            } else {
                Batch_EveningAttendanceTime = "18:00";
            }
            if (user.getEveningAttendanceTime_Relaxation() != null && !user.getEveningAttendanceTime_Relaxation().equalsIgnoreCase("")) {
                Batch_EveningAttendanceTime_Relaxation = user.getEveningAttendanceTime_Relaxation();
            } else {
                Batch_EveningAttendanceTime_Relaxation = "18:30";
            }

            if (user.getMaxDistance() != null && !user.getMaxDistance().equalsIgnoreCase("")) {
                MaxLengthForAttendance = user.getMaxDistance();
            } else {
                MaxLengthForAttendance = "500";
            }


        } else {
            // For any other post, batch settings come from the RunTraining passed as "obj". If it
            // is absent, the time limits stay null and the compare helpers return false for them.
            if (runTraining != null) {
                if (runTraining.getTraining_StartedFrom() != null && !runTraining.getTraining_StartedFrom().equalsIgnoreCase("")) {
                    Batch_StartDate = runTraining.getTraining_StartedFrom();
                }
                if (runTraining.getMorningAttendanceTime() != null && !runTraining.getMorningAttendanceTime().equalsIgnoreCase("")) {
                    Batch_MorningAttendanceTime = runTraining.getMorningAttendanceTime();
                } else {
                    Batch_MorningAttendanceTime = "10:00";
                }
                if (runTraining.getMorningAttendanceTime_Relaxation() != null && !runTraining.getMorningAttendanceTime_Relaxation().equalsIgnoreCase("")) {
                    Batch_MorningAttendanceTime_Relaxation = runTraining.getMorningAttendanceTime_Relaxation();
                } else {
                    Batch_MorningAttendanceTime_Relaxation = "12:00";
                }

                if (runTraining.getMorningAttendanceTime_RelaxationFirstDay() != null && !runTraining.getMorningAttendanceTime_RelaxationFirstDay().equalsIgnoreCase("")) {
                    Batch_MorningAttendanceTime_RelaxationFirstDay = runTraining.getMorningAttendanceTime_RelaxationFirstDay();
                } else {
                    Batch_MorningAttendanceTime_RelaxationFirstDay = "12:50";
                }

                if (runTraining.getEveningAttendanceTime() != null && !runTraining.getEveningAttendanceTime().equalsIgnoreCase("")) {
                    Batch_EveningAttendanceTime = runTraining.getEveningAttendanceTime();
                } else {
                    Batch_EveningAttendanceTime = "18:00";
                }
                if (runTraining.getEveningAttendanceTime_Relaxation() != null && !runTraining.getEveningAttendanceTime_Relaxation().equalsIgnoreCase("")) {
                    Batch_EveningAttendanceTime_Relaxation = runTraining.getEveningAttendanceTime_Relaxation();
                } else {
                    Batch_EveningAttendanceTime_Relaxation = "18:30";
                }

                if (runTraining.getMaxDistance() != null && !runTraining.getMaxDistance().equalsIgnoreCase("")) {
                    MaxLengthForAttendance = runTraining.getMaxDistance();
                } else {
                    MaxLengthForAttendance = "500";
                }
            }

            // Missing center coordinates fall back to 0.0 rather than null, so the distance is
            // then measured to the 0,0 point.
            latschool = Double.valueOf((runTraining != null && runTraining.getTc_geolocation_Lat() != null && !runTraining.getTc_geolocation_Lat().toString().equalsIgnoreCase("")) ? runTraining.getTc_geolocation_Lat().toString() : "0.0");
            lonschool = Double.valueOf((runTraining != null && runTraining.getTc_geolocation_Lng() != null && !runTraining.getTc_geolocation_Lng().toString().equalsIgnoreCase("")) ? runTraining.getTc_geolocation_Lng().toString() : "0.0");
        }

        try {
            // Tags the button 1 or 2 for the morning or evening slot and updates its visibility.
            // It runs in a try because it reads StudentAttendance, which may be null when the
            // extra was absent.
            setButtonValue();
        } catch (Exception e) {
            e.getMessage();
        }

        // The clock label uses India Standard Time, the same zone as the time checks, so the time
        // shown matches what the rules compare.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        timeshowonly.setText(simpleDateFormat.format(Calendar.getInstance().getTime()));

        progressBar = new ProgressDialog(this);
        progressBar.setMessage("कृपया प्रतीक्षा करें, मैप लोड हो रहा है...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The loading dialog cannot be dismissed by the user. It closes when a location
        // result arrives, location permission is denied, or after 10 s.
        progressBar.setCancelable(false);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();

        // Fallback timeout: if no location result has closed the dialog within 10 000 ms, it is
        // closed here and a toast reports the slow fix.
        new android.os.Handler().postDelayed(() -> {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
                Toast.makeText(this, "Location detect होने में समय लग रहा है", Toast.LENGTH_SHORT).show();
            }
        }, 10000);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        // Each batch of fixes goes to CheckLocation, which uses only the latest location in the
        // result.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                CheckLocation(locationResult);
            }
        };
        // When the permission is missing, checkLocationPermission asks for it and updates then
        // start from onRequestPermissionsResult or onResume instead.
        if (checkLocationPermission()) {
            startLocationUpdates();
        }

        btn_Attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press checks developer options first; attendance goes ahead only when they
                // are off.
                IsDeveloperModeIsOn();
            }
        });
    }



    /**
     * Request code for the combined permission request in getAllPermissionone.
     * onRequestPermissionsResult does not start location updates for this code.
     */
    private final int PERMISSION_ALL = 102;

    /**
     * Builds a list of only the permissions not yet granted and sends one request for them. It
     * does nothing when all four are already held.
     */
    private void getAllPermissionone() {
        List<String> neededPermissions = new ArrayList<>();
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String p : permission) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(p);
            }
        }
        if (!neededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    neededPermissions.toArray(new String[0]),
                    PERMISSION_ALL);
        }
    }

    /**
     * Reads the global developer-options flag, treating a missing setting as 0 (off), and sends
     * the press either to a blocking warning or to the attendance flow.
     */
    private void IsDeveloperModeIsOn() {
        boolean developerModeIsOn = Settings.Secure.getInt(getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;

        if (developerModeIsOn) {
            developerMode();
        } else {
            handleNonDeveloperMode();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its only button opens the developer settings
     * screen, and attendance is not taken from this path.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");

        builder.setCancelable(false);

        builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(intent);
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The button is recolored after show(), because getButton returns the view only once the
        // dialog has been created and shown.
        positiveButton.setTextColor(Color.parseColor("#37367C"));
    }


    /**
     * Attendance needs the device's automatic network time to be on; otherwise the user is sent to
     * the date settings.
     */
    private void handleNonDeveloperMode() {
        if(checktime()) {
            forAttendnce(currentlat, currentlong);
        } else {
            forTime();
        }
    }

    /**
     * Core rule. Distance is computed in km and scaled to meters, for example 0.32 km becomes 320
     * m, and compared with MaxLengthForAttendance (default "500"). Inside the radius, tag 1
     * applies the morning limit and tag 2 applies the evening limit. A late morning or early
     * evening does not block attendance; it adds a confirm or remark dialog first. Every allowed
     * path starts CameraNewSIRDActivity with the same extras, including the current coordinates
     * and "OneTimeBeep" set to "true", then finishes this activity.
     */
    private void forAttendnce(Double currentlat, Double currentlong) {
        String currentTime = getCurrentTimeIn24HourFormat();
        if (currentlat != null && currentlong != null && MaxLengthForAttendance != null && latschool != null && lonschool != null) {
            double distance = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000;
            if (distance < Double.valueOf(MaxLengthForAttendance)) {
                matchDistance = distance + " Meter";
                if (btn_Attendance.getTag().toString().equalsIgnoreCase("1")) {
                    // Today is formatted as yyyy-MM-dd in the default locale and compared exactly
                    // with Batch_StartDate, so the first-day limit applies only when the stored
                    // date uses that same form.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String currentDate = dateFormat.format(new Date());
                    if (currentDate.equals(Batch_StartDate)) {

                        // On the batch's first day the later first-day limit (default "12:50")
                        // applies; after it, the user must confirm in a dialog before continuing.
                        if (isCurrentTimeGreaterThanGiven(currentTime, Batch_MorningAttendanceTime_RelaxationFirstDay)) {
                            SweetAlertDialog sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetDialog.setCustomImage(R.drawable.sad_face);
                            sweetDialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय "+Batch_MorningAttendanceTime_RelaxationFirstDay+" से अधिक है!!");
                            sweetDialog.setCancelable(true);
                            sweetDialog.setCanceledOnTouchOutside(true);
                            sweetDialog.show();
                            // The confirm action passes the same extras as the on-time path, so a
                            // late mark still goes to the camera screen.
                            sweetDialog.setConfirmButton("उपस्थिति लगाएं ", sweetAlertDialog -> {
                                if (sweetDialog.isShowing()) {
                                    sweetDialog.dismissWithAnimation();
                                }
                                Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                                intent.putExtra("StudentAttendance", StudentAttendance);
                                intent.putExtra("Type", AttendanceType);
                                intent.putExtra("TrainingID", TrainingID);
                                intent.putExtra("DistrictID", DistrictID);
                                intent.putExtra("Post", Post);
                                intent.putExtra("forWhat", forWhat);
                                intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                                intent.putExtra("Attendance", Attendance);
                               intent.putExtra("OneTimeBeep", "true");
                                intent.putExtra("Name", StudentName);
                                intent.putExtra("UniqueNo", UniqueNo);
                                intent.putExtra("StudentIdSelf", StudentIdSelf);
                                intent.putExtra("latitude", currentlat);
                                intent.putExtra("longitude", currentlong);
                                intent.putExtra("obj", runTraining);
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                            intent.putExtra("StudentAttendance", StudentAttendance);
                            intent.putExtra("Type", AttendanceType);
                            intent.putExtra("TrainingID", TrainingID);
                            intent.putExtra("DistrictID", DistrictID);
                            intent.putExtra("Post", Post);
                            intent.putExtra("forWhat", forWhat);
                            intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                            intent.putExtra("Attendance", Attendance);
                            intent.putExtra("OneTimeBeep", "true");
                            intent.putExtra("Name", StudentName);
                            intent.putExtra("UniqueNo", UniqueNo);
                            intent.putExtra("StudentIdSelf", StudentIdSelf);
                            intent.putExtra("latitude", currentlat);
                            intent.putExtra("longitude", currentlong);
                            intent.putExtra("obj", runTraining);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // On other days the normal morning limit (default "12:00") applies. For
                        // example, 12:05:00 is after "12:00:00", so the confirm dialog is shown.
                        if (isCurrentTimeGreaterThanGiven(currentTime, Batch_MorningAttendanceTime_Relaxation)) {
                            SweetAlertDialog sweetDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetDialog.setCustomImage(R.drawable.sad_face);
                            sweetDialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + Batch_MorningAttendanceTime_Relaxation + " से अधिक है!!");
                            sweetDialog.setCancelable(true);
                            sweetDialog.setCanceledOnTouchOutside(true);
                            sweetDialog.show();

                            sweetDialog.setConfirmButton("उपस्थिति लगाएं ", sweetAlertDialog -> {
                                if (sweetDialog.isShowing()) {
                                    sweetDialog.dismissWithAnimation();
                                }
                                Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                                intent.putExtra("StudentAttendance", StudentAttendance);
                                intent.putExtra("Type", AttendanceType);
                                intent.putExtra("TrainingID", TrainingID);
                                intent.putExtra("DistrictID", DistrictID);
                                intent.putExtra("Post", Post);
                                intent.putExtra("forWhat", forWhat);
                                intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                                intent.putExtra("Attendance", Attendance);
                                intent.putExtra("OneTimeBeep", "true");
                                intent.putExtra("Name", StudentName);
                                intent.putExtra("UniqueNo", UniqueNo);
                                intent.putExtra("StudentIdSelf", StudentIdSelf);
                                intent.putExtra("latitude", currentlat);
                                intent.putExtra("longitude", currentlong);
                                intent.putExtra("obj", runTraining);
                                startActivity(intent);
                                finish();
                            });

                        } else {
                            Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                            intent.putExtra("StudentAttendance", StudentAttendance);
                            intent.putExtra("Type", AttendanceType);
                            intent.putExtra("TrainingID", TrainingID);
                            intent.putExtra("DistrictID", DistrictID);
                            intent.putExtra("Post", Post);
                            intent.putExtra("forWhat", forWhat);
                            intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                            intent.putExtra("Attendance", Attendance);
                            intent.putExtra("OneTimeBeep", "true");
                            intent.putExtra("Name", StudentName);
                            intent.putExtra("UniqueNo", UniqueNo);
                            intent.putExtra("StudentIdSelf", StudentIdSelf);
                            intent.putExtra("latitude", currentlat);
                            intent.putExtra("longitude", currentlong);
                            intent.putExtra("obj", runTraining);
                            startActivity(intent);
                            finish();
                        }
                    }

                } else if (btn_Attendance.getTag().toString().equalsIgnoreCase("2")) {
                    // Leaving before the evening limit (default "18:30") requires a remark. For
                    // example, at 17:45:00 the dialog opens; at 18:30:00 or later the camera opens
                    // directly.
                    if (isCurrentTimeSmallerThanGiven(currentTime, Batch_EveningAttendanceTime_Relaxation)) {

                        Dialog dialog = new Dialog(LocationMapAttendanceActivity.this);
                        dialog.setContentView(R.layout.add_time_dialog);
                        // The remark dialog closes only through the back key or by leaving this
                        // screen, not by a tap outside it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        TextView txt = dialog.findViewById(R.id.txt);
                        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);
                        TextInputEditText et_remark = dialog.findViewById(R.id.et_remark);
                        txt.setText("वर्तमान समय उपस्थिति के निर्धारित समय "+Batch_EveningAttendanceTime_Relaxation+"से पूर्व है!!");
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark must be non-empty to continue. Only its presence is
                                // checked; the text itself is not added to the intent.
                                if (et_remark.getText() != null && !et_remark.getText().toString().isEmpty()) {
                                    Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                                    intent.putExtra("StudentAttendance", StudentAttendance);
                                    intent.putExtra("Type", AttendanceType);
                                    intent.putExtra("TrainingID", TrainingID);
                                    intent.putExtra("DistrictID", DistrictID);
                                    intent.putExtra("Post", Post);
                                    intent.putExtra("forWhat", forWhat);
                                    intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                                    intent.putExtra("Attendance", Attendance);
                                    intent.putExtra("OneTimeBeep", "true");
                                    intent.putExtra("Name", StudentName);
                                    intent.putExtra("UniqueNo", UniqueNo);
                                    intent.putExtra("StudentIdSelf", StudentIdSelf);
                                    intent.putExtra("latitude", currentlat);
                                    intent.putExtra("longitude", currentlong);
                                    intent.putExtra("obj", runTraining);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    et_remark.requestFocus();
                                    et_remark.setError(getResources().getString(R.string.empty));
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent(LocationMapAttendanceActivity.this, CameraNewSIRDActivity.class);
                        intent.putExtra("StudentAttendance", StudentAttendance);
                        intent.putExtra("Type", AttendanceType);
                        intent.putExtra("TrainingID", TrainingID);
                        intent.putExtra("DistrictID", DistrictID);
                        intent.putExtra("Post", Post);
                        intent.putExtra("forWhat", forWhat);
                        intent.putExtra("TraineeDesigantionId", TraineeDesigantionId);
                        intent.putExtra("Attendance", Attendance);
                        intent.putExtra("OneTimeBeep", "true");
                        intent.putExtra("Name", StudentName);
                        intent.putExtra("UniqueNo", UniqueNo);
                        intent.putExtra("StudentIdSelf", StudentIdSelf);
                        intent.putExtra("latitude", currentlat);
                        intent.putExtra("longitude", currentlong);
                        intent.putExtra("obj", runTraining);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                // Out-of-range distance is shown in km above 1000 m, for example 1500 m becomes
                // "1.5 Kilometer", and otherwise in meters, for example "750.2 Meter".
                if (distance > 1000) {
                    matchDistance = (distance / 1000) + " Kilometer";
                } else {
                    matchDistance = distance + " Meter";
                }
                Toast.makeText(LocationMapAttendanceActivity.this, "प्रशिक्षण केंद्र के बाहर : " + matchDistance, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached until the first fix arrives or when the center or maximum distance is
            // missing.
            Toast.makeText(LocationMapAttendanceActivity.this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Returns true only when currentTime is strictly later than givenTime. Both strings are parsed
     * with the same pattern and zone onto the same base date, so only the time of day is compared.
     * A null, empty or unparsable value gives false, so a missing limit never marks the user late.
     */
    public boolean isCurrentTimeGreaterThanGiven(String currentTime, String givenTime) {
            if (currentTime == null || currentTime.isEmpty() || givenTime == null || givenTime.isEmpty()) {
                return false;
            }
            // Batch times may be stored as HH:mm
            if (givenTime.length() == 5) {
                givenTime = givenTime + ":00";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        try {
            Date currentTimeDate = dateFormat.parse(currentTime);
            Date givenTimeDate = dateFormat.parse(givenTime);
            return currentTimeDate.after(givenTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mirror of the check above: true only when currentTime is strictly earlier than givenTime.
     * Equal times, blanks and parse failures give false, so the evening remark is then not
     * required.
     */
    public boolean isCurrentTimeSmallerThanGiven(String currentTime, String givenTime) {
        if (currentTime == null || currentTime.isEmpty() || givenTime == null || givenTime.isEmpty()) {
            return false;
        }
        // Batch times may be stored as HH:mm
        if (givenTime.length() == 5) {
            givenTime = givenTime + ":00";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Date currentTimeDate = dateFormat.parse(currentTime);
            Date givenTimeDate = dateFormat.parse(givenTime);
            return currentTimeDate.before(givenTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Current time of day in India Standard Time as "HH:mm:ss", matching the format the two
     * compare helpers expect for their first argument.
     */
    public String getCurrentTimeIn24HourFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Tells the user the device time is wrong and, on OK, opens the system date and time settings.
     * The dialog stays up when tapped outside.
     */
    private void forTime() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this);
        alertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });
    }

    /**
     * True when the global automatic-time setting is on. A missing setting leaves the result at 0
     * and counts as off.
     */
    private boolean checktime() {
        int result = 0;
        try {
            result = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return result != 0;
    }

    /**
     * Dismisses the loading dialog on the first fix, stores the latest coordinates and accuracy,
     * and frames both the user and the center on the map. The coordinates are stored before the
     * map null check, so attendance works even when the map has not finished loading.
     */
    private void CheckLocation(LocationResult locationResult) {
        if (locationResult != null) {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            currentlat = locationResult.getLastLocation().getLatitude();
            currentlong = locationResult.getLastLocation().getLongitude();
            accuracymain = locationResult.getLastLocation().getAccuracy();

            if (accuracymain != 0) {
                tv_datashow.setText(accuracymain + "मीटर");
            }

            LatLng currentLocation = new LatLng(currentlat, currentlong);

            //Marker for the current location
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentLocation);
            markerOptions.title("Your Location");
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            //Zoom to show both locations on screen
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(currentLocation);
            if (latschool != null && lonschool != null) {
                LatLng SchoolLocation = new LatLng(latschool, lonschool);
                builder.include(SchoolLocation);
            }
            if (mMap == null) {
                return;
            }
            // 100 px padding keeps both markers away from the map edges.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            // The old marker is removed before the new one is added, so only one current-position
            // marker shows at a time.
            if (mCurrLocationMarker == null) {
                mCurrLocationMarker = mMap.addMarker(markerOptions);
            } else {
                mCurrLocationMarker.remove();
                mCurrLocationMarker = mMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * Silently does nothing without fine or coarse location permission. Results arrive on the main
     * looper, so the callback can update views directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a request with
     * REQUEST_LOCATION_PERMISSION and returns false, and the result arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code: once fine location is held and the map is ready, the blue
        // my-location dot and the center marker are enabled.
        if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }
        // Updates start only for REQUEST_LOCATION_PERMISSION, when the first requested permission
        // was granted.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Updates stop while the screen is hidden and restart in onResume. Without this pairing, fixes
     * would keep arriving in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The permission is asked for in onCreate, not again here, so a denial does not loop.
        // With it, disabled location services open the location-settings dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            if (!canGetLocation()) {
                showSettingsAlert();
            }
        }
    }

    /**
     * A fix about every 10 s, accepted as often as every 3 s, at high accuracy.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000); // interval in milliseconds
        locationRequest.setFastestInterval(3000); // fastest interval in milliseconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Looks up today's date as dd-MM-yyyy in India Standard Time for the given slot. Only the
     * evening slot "E" hides the button and shows the status text when a record already exists;
     * the morning slot "M" always shows the button.
     */
    private void CheckAttendanceStatus(String slot) {
        Date c = new Date();
        String date = _formatDate(c, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        yesno = getParticipantAlreadypresent(StudentIdSelf, date, slot);
        if (slot.equalsIgnoreCase("E")) {
            if (yesno > 0) {
                btn_Attendance.setVisibility(View.GONE);
                tv_currentStatus.setVisibility(View.VISIBLE);
            } else {
                btn_Attendance.setVisibility(View.VISIBLE);
                tv_currentStatus.setVisibility(View.GONE);
            }
        } else {
            btn_Attendance.setVisibility(View.VISIBLE);
            tv_currentStatus.setVisibility(View.GONE);
        }
    }


    /**
     * Opens and closes the database around one lookup and returns its count. A value above 0 means
     * a record exists for this id, date and slot.
     */
    private int getParticipantAlreadypresent(String Id, String Date, String type) {
        dataSource.open();
        int yesno = dataSource.TrainerAlreadypresent(Id, Date, type);
        dataSource.close();
        return yesno;
    }

    /**
     * True when both camera and fine location are granted; otherwise it asks for both with request
     * code 1 and returns false.
     */
    public boolean isPermissionGranted() {
        int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        int fineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Location counts as available when either the GPS or the network provider is enabled. A
     * provider whose check throws is treated as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled = false;
        boolean networkEnabled = false;
        try {
            enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            networkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!enabled && !networkEnabled) {
            result = false;
        }
        return result;
    }


    /**
     * The dialog cannot be dismissed without OK, which opens the system location settings. On
     * return, onResume checks the providers again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");

        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                LocationMapAttendanceActivity.this.startActivity(intent);
            }
        });
        alertDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menuone) {
        return super.onCreateOptionsMenu(menuone);
    }

    /**
     * The home (up) item is routed through onBackPressed so both exits go to the same screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed finishes this activity, and then a screen chosen by post id is started.
     * Post id "5" clears the task and opens ParticipantActivity; any other post returns to the
     * trainee list with the training id, post and RunTraining.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (user.getPost_Id() != null && user.getPost_Id().equalsIgnoreCase("5")) {
            Intent intent = new Intent(this, ParticipantActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            Intent intent = new Intent(LocationMapAttendanceActivity.this, TraineeStudentsTakeAttendanceSIRD.class);
            intent.putExtra("TrainingID", TrainingID);
            intent.putExtra("Post", Post);
            intent.putExtra("obj", runTraining);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Only these four views are looked up; the other view fields declared above are not assigned
     * here.
     */
    private void FindViewByIds() {
        tv_datashow = findViewById(R.id.tv_datashow);
        btn_Attendance = findViewById(R.id.btn_Attendance);
        timeshowonly = findViewById(R.id.timeshowonly);
        tv_currentStatus = findViewById(R.id.tv_currentStatus);
    }

    /**
     * Play Services listener callback, separate from the fused callback used in onCreate. A
     * coordinate of exactly 0 keeps the previous value. With the center known, it marks whether
     * the user is inside mapdis meters, recolors the button, draws the radius circle and center
     * marker, and moves the camera to zoom 16.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            currentlat = location.getLatitude() != 0 ? location.getLatitude() : currentlat;
            currentlong = location.getLongitude() != 0 ? location.getLongitude() : currentlong;
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            if (currentlat != null && currentlong != null && latschool != null && lonschool != null) {
                Double Distance = distance(latschool, lonschool, currentlat, currentlong, "K");
                Distance = Distance * 1000;
                AttendanceAllow = (Distance < mapdis) ? "true" : "false";
                btn_Attendance.setBackgroundColor((Distance < mapdis) ? getResources().getColor(R.color.green) : getResources().getColor(R.color.lightBlue));
                mMap.addCircle(new CircleOptions().center(new LatLng(latschool, lonschool)).radius(mapdis).strokeColor(Color.GREEN).fillColor(Color.LTGRAY));
                //Add Marker For School Location
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latschool, lonschool));
                markerOptions.title("School Location");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                mMap.addMarker(markerOptions);

                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                // Unregisters this listener only when a GoogleApiClient has been set.
                if (mGoogleApiClient != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }
            }
        }
    }

    /**
     * Stores the map for CheckLocation and adds the center marker when permission is already held.
     * Without it, onRequestPermissionsResult does this later.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }
    }

    /**
     * Adds a green marker at the training center. It returns without a marker while either center
     * coordinate is null.
     */
    private void showlocation() {
        if (latschool == null || lonschool == null) {
            return;
        }
        LatLng schoolLocation = new LatLng(latschool, lonschool);
        MarkerOptions options = new MarkerOptions();
        options.position(schoolLocation);
        options.title("Training Center Position");
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(options);
    }

    /**
     * Formats with Locale.ENGLISH so the digits stay ASCII and the result matches the stored date
     * strings regardless of the device language.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * Great-circle distance by the spherical law of cosines. The angle in degrees times 60 times
     * 1.1515 gives statute miles, "K" converts to km and "N" to nautical miles, and any other unit
     * returns miles. For example, 1 degree of arc gives 60 × 1.1515 = 69.09 miles, which is about
     * 111.19 km.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit.equals("K")) {
            dist = dist * 1.609344;
        } else if (unit.equals("N")) {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    /**
     * Degrees to radians; 180 gives π.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Radians to degrees; π gives 180.
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /**
     * Runs only for the "StudentAttendance" or "ParticipantAttendance" modes. Both date branches
     * apply the same rule: before the morning limit (default "12:00") the button gets tag 1 and
     * slot "M", otherwise tag 2 and slot "E". For example, 11:30 gives tag 1. Today is formatted
     * here as dd-MM-yyyy for the comparison with Batch_StartDate.
     */
    private void setButtonValue() {
        if (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("ParticipantAttendance")) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String currentDate = dateFormat.format(new Date());
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            String currentTime = getCurrentTimeInHHmm();
            if (currentDate.equals(Batch_StartDate)) {
                if (isBefore(currentTime, Batch_MorningAttendanceTime_Relaxation)) {
                    btn_Attendance.setText("Attendance");
                    btn_Attendance.setTag(Integer.parseInt("1"));
                    CheckAttendanceStatus("M");
                } else {
                    btn_Attendance.setText("Attendance");
                    btn_Attendance.setTag(Integer.parseInt("2"));
                    CheckAttendanceStatus("E");
                }
            } else {
                if (isBefore(currentTime, Batch_MorningAttendanceTime_Relaxation)) {
                    btn_Attendance.setText("Attendance");
                    btn_Attendance.setTag(Integer.parseInt("1"));
                    CheckAttendanceStatus("M");
                } else {
                    btn_Attendance.setText("Attendance");
                    btn_Attendance.setTag(Integer.parseInt("2"));
                    CheckAttendanceStatus("E");
                }
            }
        }
    }
    /**
     * Current time as "HH:mm" in India Standard Time, the format isBefore expects.
     */
    private String getCurrentTimeInHHmm() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); // Set the time zone to "Asia/Kolkata"
        return dateFormat.format(new Date());
    }
    /**
     * True only when startTime is strictly earlier than endTime, both read as "HH:mm" in the same
     * zone; "09:59" versus "12:00" gives true. Any parse failure or null gives false, which sends
     * setButtonValue to the evening tag.
     */
    private boolean isBefore(String startTime, String endTime) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

            Date startTimeDate = dateFormat.parse(startTime);
            Date endTimeDate = dateFormat.parse(endTime);

            return startTimeDate.before(endTimeDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
