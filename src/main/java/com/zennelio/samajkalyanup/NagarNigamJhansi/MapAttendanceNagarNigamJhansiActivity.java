/*
 * Lets a trainee mark day or night attendance from a map. It loads the school's verified
 * coordinates, the timing rules and the radius from the local database, and follows the device's
 * position through fused location updates. The button label is set once by setButtonValue from the
 * "TeacherAttendance" extra, the clock and stored records, and forAttendnce reads it back to
 * choose Type M, E, N1 or N2 before starting CameraNewNagarNigamJhansiActivity. The location
 * callbacks write currentlat and currentlong, and the press handler reads them. A press must pass
 * developer options, then automatic time, then the distance test against mapdis, then the morning
 * or evening window. A background refresh of the timing master rewrites the stored table, but this
 * screen keeps the values it read at creation.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppMockLocationChecker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen where a trainee marks attendance. It tracks the current fix, measures the distance to
 * the verified school location, and hands off to CameraNewNagarNigamJhansiActivity with an attendance type: M, E,
 * N1 or N2.
 */
public class MapAttendanceNagarNigamJhansiActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener {
    private static final Log log = LogFactory.getLog(MapAttendanceNagarNigamJhansiActivity.class);
    private GoogleMap mMap;
    /**
     * School coordinates come from the verified school row, with 0.0 for a blank value. Current
     * coordinates stay null until the first fix arrives, and forAttendnce tests them for null
     * before measuring.
     */
    private Double latschool, lonschool, currentlat, currentlong;
    /**
     * Count of today's records of the day type chosen in CheckAttendanceStatus. forAttendnce reads
     * it only for the morning label, where a value above 0 shows the already-recorded dialog. In
     * SelfNight mode it is not set and stays 0.
     */
    int yesno;
    GoogleApiClient mGoogleApiClient;
    /**
     * Distance text handed to the camera screen: the meter value as a plain double followed by "
     * Meter". It is rewritten on each press inside the radius and, outside it, switches to
     * kilometers above 1000 meters.
     */
    String matchDistance = "";
    private TextView timeshowonly, tv_datashow;
    /**
     * "0" keeps the default morning and evening times. Any other value, null included, makes
     * onCreate take the role-based timings instead.
     */
    String isATSSchool = null;

    /**
     * Created once so onLocationChanged can test isShowing and avoid stacking a second
     * mock-location warning on repeated fixes.
     */
    private SweetAlertDialog sweetAlertDialog1;
    /**
     * Minutes from 18:00 to the current Kolkata time of day, filled in SelfNight mode. It is
     * positive only after 18:00 and stays 0 if parsing fails.
     */
    private int value;
    DataSources dataSource = new DataSources(this);
    private Trainee user;
    private FaceMaster faceMaster;
    /**
     * TeacherId comes from the intent and keys the day-mode lookups. It is also forwarded to the
     * camera screen.
     */
    private String morningPrincipleTime, TeacherId;
    TextView tv_currentStatus;
    private String morningtime;
    private String eveningtime;
    /**
     * Radius in meters read from FaceMaster. It stays 0 when no distance is stored, and then no
     * position passes the strict meter < mapdis test.
     */
    private int mapdis;
    private AppCompatButton btn_Attendance;
    private float accuracymain = 0;
    /**
     * Holds "true" or "false" as text, set by onLocationChanged with the same strict radius test
     * that forAttendnce applies.
     */
    private String AttendanceAllow = "false";
    /**
     * Expected to be "Self" or "SelfNight". setButtonValue dereferences it, so a missing extra
     * makes that call throw, and onCreate swallows the exception.
     */
    private String Self;
    /**
     * Read from the "Forwhat" extra and passed on unchanged under the same key.
     */
    private String IsTrainerTakeAttendanceIndivisual;
    /**
     * The extra key "forWhat" differs in case from "Forwhat", so the two fields hold separate
     * values.
     */
    private String forWhat = "";
    /**
     * Created during construction on the main thread, so the clock runnable it posts updates the
     * view on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable timeRunnable;



    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Request code for the fine-location request made by checkLocationPermission.
     * onRequestPermissionsResult starts updates only for this code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_attendance_abhuday);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Asks for a wider set of permissions under request code 1 and ignores the result. The
        // request is asynchronous, so setup continues whether or not anything is granted.
        isPermissionGranted();
        // Views must be bound before checkFakeApp, the clock runnable and setButtonValue touch
        // them.
        FindViewByIds();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map1);
        // The map arrives later through onMapReady. Until then mMap is null and CheckLocation only
        // stores the coordinates.
        mapFragment.getMapAsync(this);




        Bundle  extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key leaves its field null. A null Self is what later makes setButtonValue
            // throw.
            try {
                Self = extras.getString("TeacherAttendance");
                TeacherId = extras.getString("TeacherId");
                IsTrainerTakeAttendanceIndivisual = extras.getString("Forwhat");
                forWhat = extras.getString("forWhat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        sweetAlertDialog1 = new SweetAlertDialog(MapAttendanceNagarNigamJhansiActivity.this);
        // Runs before the button label is set, and onResume repeats the check.
        checkFakeApp();

        timeRunnable = new Runnable() {
            public void run() {
                // Uses the device's default zone, while every attendance time check uses
                // Asia/Kolkata. On a device set to another zone, the shown clock can differ from
                // the time being checked.
                String reportDateStr = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                timeshowonly.setText(reportDateStr);
                // Reposts itself every second until onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(timeRunnable);


        // One open/close reads all three values. The master and trainee rows are expected to
        // exist, since their getters are called below without null checks.
        dataSource.open();
        faceMaster = dataSource.getfacemaster();
        user = dataSource.getTraineeDetails();
        isATSSchool = dataSource.getIsATSSchool();
        dataSource.close();

        // The refresh is asynchronous and faceMaster was already read above. New timings therefore
        // reach only a later read of the table, not this screen.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getTimeforAttendance();
        }

        // Emptiness is tested on getMorningTime, but the value comes from
        // getMorningAttendanceTime. A null from the latter makes isAttendanceAllowedMorning return
        // false, so each morning press that reaches the time check counts as late.
        if (faceMaster.getMorningTime() == null || faceMaster.getMorningTime().equalsIgnoreCase("")) {
            morningtime = "09:00:00";
        } else {
            morningtime = faceMaster.getMorningAttendanceTime();
        }
        // Same pattern for evening: a blank getEveningTime gives "15:00:00", otherwise
        // getEveningAttendanceTime is used. A null there sends each evening press that reaches the
        // time check to the early-reason dialog.
        if (faceMaster.getEveningTime() == null || faceMaster.getEveningTime().equalsIgnoreCase("")) {
            eveningtime = "15:00:00";
        } else {
            eveningtime = faceMaster.getEveningAttendanceTime();
        }

        if (faceMaster.getMapDistance() != null) {
            // A non-numeric value throws NumberFormatException here, outside any try.
            mapdis = Integer.parseInt(faceMaster.getMapDistance());
        }


        // For a school whose flag is not "0", one timings string replaces both times. For example,
        // "08:00:00/09:00:00-14:00:00/15:00:00" splits on "-" into a morning part
        // "08:00:00/09:00:00" and an evening part "14:00:00/15:00:00", and the allowed checks
        // split each of these again on "/".
        if (!"0".equalsIgnoreCase(isATSSchool)) {
            String timings;
            if ("1".equalsIgnoreCase(user.getIsHead())) {
                timings = faceMaster.getPrincipleAttendanceTime();
            } else {
                timings = faceMaster.getTeacherAttendanceTime();
            }
            // Both are cleared first, so a null or empty timings string leaves both null, and both
            // time checks then return false.
            morningtime = null;
            eveningtime = null;
            if (timings != null && !timings.isEmpty()) {
                String[] schoolTime = timings.split("-");
                morningtime = schoolTime.length > 0 ? schoolTime[0] : null;
                eveningtime = schoolTime.length > 1 ? schoolTime[1] : null;
            }
        }


        dataSource.open();
         M05_SchoolLocation schoolDeatails = dataSource.getObj_tbl_M05_SchoolLocationIsVerified();
         // A null or blank stored coordinate becomes 0.0, while a non-numeric one throws from
         // Double.valueOf.
         latschool = Double.valueOf((schoolDeatails.getLocation_Lattitude() != null && !schoolDeatails.getLocation_Lattitude().equalsIgnoreCase(""))
                ? schoolDeatails.getLocation_Lattitude()
                : "0.0");
         lonschool = Double.valueOf(((schoolDeatails.getLocation_Longitude() != null) && !schoolDeatails.getLocation_Longitude().equalsIgnoreCase(""))
                ? schoolDeatails.getLocation_Longitude()
                : "0.0");
        dataSource.close();

        // No fix has arrived yet, so the current pair logs as null.
        android.util.Log.d("locationlocation : ", latschool + " " + lonschool + " : " + currentlat + " " + currentlong);


        try {
            // A null Self throws inside this call. The catch drops the exception, and the button
            // keeps its layout text.
            setButtonValue();
        } catch (Exception e) {
            e.getMessage();
        }




        // Blocks the screen until the first fix reaches CheckLocation or onLocationChanged, or
        // until the ten-second timer below gives up.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("कृपया प्रतीक्षा करें, मैप लोड हो रहा है...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();

        new Handler().postDelayed(() -> {
            // The isShowing test means the toast appears only when no fix has dismissed the dialog
            // first.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
                Toast.makeText(this, "Location detect होने में समय लग रहा है", Toast.LENGTH_SHORT).show();
            }
        }, 10000); // 10 seconds



        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Must run before any startLocationUpdates call, which passes locationRequest to the
        // provider.
        createLocationRequest();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null) return;

                // Each batch goes to CheckLocation, which keeps only the newest fix.
                CheckLocation(locationResult);
            }
        };

        // Without fine permission, this asks under code 100 and onRequestPermissionsResult starts
        // updates later. With it, updates start now. Later calls from onMapReady and onResume
        // register the same callback, and the fused provider treats that as replacing the earlier
        // request.
        if (checkLocationPermission()) {
            startLocationUpdates();
        }


        // Each press runs the full chain from the developer-mode check onward, so device settings
        // are re-checked on every attempt.
        btn_Attendance.setOnClickListener(v -> IsDeveloperModeIsOn());


    }

    /**
     * Requests high-accuracy fixes about every 10 seconds, delivered no faster than every 3
     * seconds.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);               // 10 sec
        locationRequest.setFastestInterval(3000);         // 3 sec
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    private void startLocationUpdates() {
        // Coarse permission alone is enough to pass this guard. With neither permission granted,
        // it returns without registering.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Callbacks run on the main looper, so CheckLocation can touch the map and views directly.
        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
        );
    }



    /**
     * Only fine location is checked. A missing grant triggers a request and returns false, and the
     * answer arrives in onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
            return false;
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code, including code 1 from isPermissionGranted, whenever fine
        // location is granted and the map is ready.
        if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }

        // Only code 100 starts updates here. A grant from the code-1 request in isPermissionGranted
        // only adds the map layers.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Updates stop while paused, and onResume starts them again when fine location is granted.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onDestroy() {
        // Without this removal, the one-second runnable would keep reposting after the activity is
        // gone.
        handler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }

    /**
     * The spoofing check repeats on every resume, since an app may have been installed while
     * paused. The permission is asked for in onCreate, not again here, so a denial does not
     * loop. With it, disabled location services open the location-settings alert.
     */
    @Override
    protected void onResume() {
        super.onResume();


        checkFakeApp();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            if (!canGetLocation()) {
                showSettingsAlert();
            }
        }
    }


    /**
     * Coordinates are stored before the mMap test, so a press can proceed even if the map has not
     * loaded. The dialog dismissal, marker and camera move happen only once the map exists. Unlike
     * onLocationChanged, this path does not recolor the button or test for a mock provider.
     */
    private void CheckLocation(LocationResult locationResult) {

        if (locationResult == null) return;

        // getLastLocation gives the newest fix in the batch.
        Location location = locationResult.getLastLocation();

        if (location == null) return;

        currentlat = location.getLatitude();
        currentlong = location.getLongitude();

        if (mMap == null) return;

        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        LatLng currentLatLng = new LatLng(currentlat, currentlong);

        // Only one current-position marker exists at a time; the old one is removed before the new
        // one is added.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentLatLng);
        markerOptions.title("Your Location");

        mCurrLocationMarker = mMap.addMarker(markerOptions);

        // Recenters at zoom 16 on every fix, moving the camera back even if the user has panned.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
    }

    /**
     * Chooses the button label, which forAttendnce later compares against to pick the attendance
     * type.
     */
    private void setButtonValue() {
        // StoredDate is today in Asia/Kolkata as dd-MM-yyyy, the key for the night lookups below.
        SimpleDateFormat sdf_storedDate = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        sdf_storedDate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String StoredDate = sdf_storedDate.format(new java.util.Date());

        if (Self.equalsIgnoreCase("Self")) {
            // Calendar.getInstance uses the device's default zone, unlike the Kolkata-based date
            // above. For example, 11:59 gives the morning label and Type M lookup, and 12:00 gives
            // the evening label and Type E.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                btn_Attendance.setText(getResources().getString(R.string.morningattendance));

                CheckAttendanceStatus("M");
            } else {

                btn_Attendance.setText(getResources().getString(R.string.eveningattendance));
                CheckAttendanceStatus("E");
            }
        } else if (Self.equalsIgnoreCase("SelfNight")) {

            Calendar calendar = Calendar.getInstance();
            // Both times are parsed as HH:mm on the same base day, so the difference is in minutes
            // within one day. For example, 20:30 gives 150 (after six), 06:15 gives -705, and
            // 18:00 gives 0, which counts as not after.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentTime = sdf.format(calendar.getTime());

            if (currentTime.equalsIgnoreCase("")) {
                currentTime = sdf.format(calendar.getTime());
            }
            String givenTime = "18:00";
            try {
                Date date1 = sdf.parse(givenTime);
                Date date2 = sdf.parse(currentTime);
                long difference = date2.getTime() - date1.getTime();
                value = Integer.parseInt("" + (difference / (60 * 1000)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataSource.open();
            // Exactly one N2 record today means the night was closed. After 18:00 a new IN is
            // offered; before it, the button is disabled with the success text. Zero or several N2
            // records fall through to the N1 test.
            List<tbl_Attendance> alreadyPresentList = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(), StoredDate, "N2");
            if (alreadyPresentList != null && alreadyPresentList.size() == 1) {
                if (value > 0) {
                    btn_Attendance.setText("IN");
                } else {
                    btn_Attendance.setText(getResources().getString(R.string.todays_attendance_success));
                    btn_Attendance.setEnabled(false);
                    btn_Attendance.setClickable(false);
                }

            } else {
                // With exactly one N1 record and no single N2 today, OUT is offered regardless of
                // the hour.
                List<tbl_Attendance> alreadyPresentList2 = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(), StoredDate, "N1");
                if (alreadyPresentList2 != null && alreadyPresentList2.size() == 1) {
                    btn_Attendance.setText("OUT");
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                } else {
                    // With no night record today, the hour alone decides: IN after 18:00 and OUT
                    // before it. This lets an OUT close an IN recorded the previous evening.
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                    if (value > 0) {
                        btn_Attendance.setText("IN");
                    } else {
                        btn_Attendance.setText("OUT");
                    }
                }
            }
            dataSource.close();

        }
    }

    /**
     * Uses TeacherId and today's Kolkata date. Only an existing evening record hides the button
     * here; an existing morning record leaves it visible and is reported through yesno at press
     * time.
     */
    private void CheckAttendanceStatus(String Type) {
        String CurrentDate = _formatDate(new java.util.Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        yesno = getTeacherAlreadypresent(TeacherId, CurrentDate, Type);
        if (Type.equalsIgnoreCase("E") && yesno > 0) {
            btn_Attendance.setVisibility(View.GONE);
            tv_currentStatus.setVisibility(View.VISIBLE);
        } else {

            btn_Attendance.setVisibility(View.VISIBLE);
            tv_currentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps one count query in its own open/close and returns the raw count from
     * TrainerAlreadypresent.
     */
    private int getTeacherAlreadypresent(String id, String date, String type) {
        dataSource.open();
        int value = dataSource.TrainerAlreadypresent(id, date, type);
        dataSource.close();
        return value;
    }

    /**
     * The setting is read with a default of 0, so a device without the entry counts as developer
     * options off. Any non-zero value blocks the press with a dialog.
     */
    private void IsDeveloperModeIsOn() {
        if (Settings.Secure.getInt(this.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {

            developerMode();
        } else {
            handleNonDeveloperMode();

        }
    }

    /**
     * Automatic network time must be on before location and time are checked. Otherwise the user
     * is sent to date settings and must press again.
     */
    private void handleNonDeveloperMode() {
        boolean isNetworkTimeOn = checktime();
        if (isNetworkTimeOn) {
            forAttendnce(currentlat, currentlong);
        } else {
            forTime();
        }
    }

    /**
     * The parameters shadow the fields and receive their current values from
     * handleNonDeveloperMode. The branch is chosen by comparing the button text with the label
     * strings, so any change to the labels set in setButtonValue must keep these comparisons in
     * step.
     */
    private void forAttendnce(Double currentlat, Double currentlong) {
        Dialog dialogEarlyTime;
        String time24HourFormat = getCurrentTimeIn24HourFormat();
        if (currentlat != null && currentlong != null) {
            // distance returns kilometers, and the product gives meters. For example, with mapdis
            // 100, a point 85 m from the school passes and one at exactly 100 m does not, since
            // the test is strict.
            double meter = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000;
            if (meter < mapdis) {
                matchDistance = meter + " Meter";

                if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {
                    // A morning record already exists for today, so the dialog only reports it and
                    // no camera screen opens.
                    if (yesno > 0) {

                        dialogEarlyTime = new Dialog(MapAttendanceNagarNigamJhansiActivity.this);
                        dialogEarlyTime.setContentView(R.layout.dialog_for_attendance_status);
                        dialogEarlyTime.setCanceledOnTouchOutside(false);
                        dialogEarlyTime.show();

                        TextView txt = dialogEarlyTime.findViewById(R.id.txt);
                        ImageView cross = dialogEarlyTime.findViewById(R.id.ic_cross);
                        txt.setText("आपकी आज सुबह की उपस्थिति सफलतापूर्वक दर्ज हो चुकी है ");
                        cross.setOnClickListener(v1 -> {

                            dialogEarlyTime.dismiss();

                        });

                    } else {
                        // Lateness does not block attendance. The dialog offers a button that
                        // starts the same Type M flow as the on-time path below, and dismissing
                        // the dialog instead ends the attempt.
                        if (!isAttendanceAllowedMorning(time24HourFormat, morningtime)) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(MapAttendanceNagarNigamJhansiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            pDialog.setCustomImage(R.drawable.sad_face);
                            pDialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + morningtime + " से अधिक है!!");
                            pDialog.setCancelable(true);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.show();
                            final Double finalCurrentlat = currentlat;
                            final Double finalCurrentlong = currentlong;

                            pDialog.setConfirmButton("उपस्थिति लगाएं ", sDialog -> {
                                if (pDialog.isShowing()) {
                                    pDialog.dismissWithAnimation();
                                }
                                Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                                intent.putExtra("TeacherAttendance", "Self");
                                intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                                intent.putExtra("forwhatt", "Self");
                                intent.putExtra("Type", "M");
                                intent.putExtra("matchDistance", matchDistance);
                                intent.putExtra("TeacherId", TeacherId);
                                intent.putExtra("latitude", finalCurrentlat);
                                intent.putExtra("longitude", finalCurrentlong);
                                startActivity(intent);
                                // finish removes this screen from the back stack, so leaving the
                                // camera screen does not return here.
                                finish();
                            });

                        } else {
                            Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                            intent.putExtra("TeacherAttendance", "Self");
                            intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                            intent.putExtra("forwhatt", "Self");
                            intent.putExtra("Type", "M");
                            intent.putExtra("matchDistance", matchDistance);
                            intent.putExtra("TeacherId", TeacherId);
                            intent.putExtra("latitude", currentlat);
                            intent.putExtra("longitude", currentlong);
                            startActivity(intent);
                            finish();
                        }

                    }

                } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {

                    // For example, with eveningtime "15:00:00", a press at 15:10:00 goes straight
                    // to the camera, while one at 14:30:00 opens the early dialog.
                    if (isAttendanceAllowedEvening(time24HourFormat, eveningtime)) {
                        Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                        intent.putExtra("TeacherAttendance", "Self");
                        intent.putExtra("forwhatt", "Self");
                        intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                        intent.putExtra("Type", "E");
                        intent.putExtra("matchDistance", matchDistance);
                        intent.putExtra("TeacherId", TeacherId);
                        intent.putExtra("latitude", currentlat);
                        intent.putExtra("longitude", currentlong);
                        startActivity(intent);
                        finish();
                    } else {
                        dialogEarlyTime = new Dialog(MapAttendanceNagarNigamJhansiActivity.this);
                        dialogEarlyTime.setContentView(R.layout.add_time_dialog);
                        dialogEarlyTime.setCanceledOnTouchOutside(false);
                        dialogEarlyTime.show();

                        TextView txt = dialogEarlyTime.findViewById(R.id.txt);
                        AppCompatButton btnOk = dialogEarlyTime.findViewById(R.id.btnOk);
                        TextInputEditText et_remark = dialogEarlyTime.findViewById(R.id.et_remark);
                        txt.setText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");

                        btnOk.setOnClickListener(view -> {
                            // The remark is required. An empty field gets an error and the dialog
                            // stays open, while a filled one travels to the camera screen as
                            // "earlyReason".
                            if (et_remark.getText() != null && !et_remark.getText().toString().isEmpty()) {
                                Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                                intent.putExtra("TeacherAttendance", "Self");
                                intent.putExtra("forwhatt", "Self");
                                intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                                intent.putExtra("Type", "E");
                                intent.putExtra("TeacherId", TeacherId);
                                intent.putExtra("matchDistance", matchDistance);
                                intent.putExtra("earlyReason", et_remark.getText().toString());
                                intent.putExtra("latitude", currentlat);
                                intent.putExtra("longitude", currentlong);
                                startActivity(intent);
                                finish();
                            } else {
                                et_remark.requestFocus();
                                et_remark.setError(getResources().getString(R.string.empty));
                            }
                        });

                    }

                } else if (btn_Attendance.getText().toString().equalsIgnoreCase("IN")) {

                    // IN carries no time-window check, so any press inside the radius starts Type
                    // N1 with the "SelfNight" marker.
                    Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                    intent.putExtra("TeacherAttendance", "SelfNight");
                    intent.putExtra("forwhatt", "Self");
                    intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                    intent.putExtra("Type", "N1");
                    intent.putExtra("matchDistance", matchDistance);
                    intent.putExtra("TeacherId", TeacherId);
                    intent.putExtra("latitude", currentlat);
                    intent.putExtra("longitude", currentlong);
                    startActivity(intent);
                    finish();

                } else if (btn_Attendance.getText().toString().equalsIgnoreCase("OUT")) {
                    // OUT is only allowed when an N1 entry exists for yesterday's or today's date.
                    int isAlreadyAttedanceYesterday;

                    // Yesterday is today minus one calendar day in Kolkata. For example, for an IN
                    // recorded the previous evening and an OUT pressed after midnight, the N1 is
                    // found under yesterday's date.
                    Date today = new Date();
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    cal.setTime(today);
                    cal.add(Calendar.DATE, -1);
                    Date yesterdayDate = cal.getTime();
                    String yesterdayDateString = _formatDate(yesterdayDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

                    dataSource.open();
                    // Counts use the trainee id from the database, not TeacherId. The two days are
                    // summed, so an N1 on either date allows OUT.
                    isAlreadyAttedanceYesterday = dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), yesterdayDateString, "N1")
                            + dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), _formatDate(today, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata")), "N1");
                    dataSource.close();

                    // With no N1 on either day, a non-cancelable notice appears and nothing else
                    // happens.
                    if (isAlreadyAttedanceYesterday == 0) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(MapAttendanceNagarNigamJhansiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        pDialog.setCustomImage(R.drawable.sad_face);
                        pDialog.setTitleText("आपने कल रात्रि की आने की उपस्थिति नहीं दर्ज की है..!!");
                        pDialog.setCancelable(false);
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.show();

                        pDialog.setConfirmButton("ठीक है", sDialog -> {
                            sDialog.dismissWithAnimation();
                        });
                    } else {
                        Intent intent = new Intent(MapAttendanceNagarNigamJhansiActivity.this, CameraNewNagarNigamJhansiActivity.class);
                        intent.putExtra("TeacherAttendance", "SelfNight");
                        intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                        intent.putExtra("forwhatt", "Self");
                        intent.putExtra("Type", "N2");
                        intent.putExtra("matchDistance", matchDistance);
                        intent.putExtra("TeacherId", TeacherId);
                        intent.putExtra("latitude", currentlat);
                        intent.putExtra("longitude", currentlong);
                        startActivity(intent);
                        finish();
                    }

                }
            } else {
                // Outside the radius the distance is shown for information only. For example, 2500
                // meters reads "2.5 Kilometer", and values up to 1000 stay in meters.
                if (meter > 1000) {
                    matchDistance = meter / 1000 + " Kilometer";
                } else {
                    matchDistance = meter + " Meter";
                }

                Toast.makeText(this, getResources().getString(R.string.outofschool) + " " + matchDistance, Toast.LENGTH_SHORT).show();
            }
        } else {
            // No fix has arrived through the location callbacks yet.
            Toast.makeText(this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Produces the HH:mm:ss Kolkata string that both allowed checks parse. Any other pattern would
     * make their parsing fail and return false.
     */
    public String getCurrentTimeIn24HourFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return sdf.format(new Date());
    }

    /**
     * Only explains the problem and opens date settings. The attendance attempt ends here and must
     * be retried after the setting is changed.
     */
    private void forTime() {
        SweetAlertDialog pDialog = new SweetAlertDialog(MapAttendanceNagarNigamJhansiActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmButton(getResources().getString(R.string.ok), sDialog -> {
            sDialog.dismissWithAnimation();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });
    }

    /**
     * The dialog is non-cancelable, so its only way out is the button to the development settings.
     * A later press re-reads the setting.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
        builder.setCancelable(false);
        builder.setPositiveButton(" Turn Off ", (dialogInterface, i) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(intent);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button buttonbackground = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonbackground.setTextColor(Color.parseColor("#37367C"));
    }

    /**
     * A missing AUTO_TIME entry leaves autoTime at 0, so it counts as off.
     */
    private boolean checktime() {
        int autoTime = 0;
        boolean isOn = false;
        try {
            autoTime = Settings.Global.getInt(this.getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        isOn = autoTime != 0; // automatic time is on for any non-zero value
        return isOn;
    }

    /**
     * District "3" sends the flag "1"; every other district, null included, sends "0". The office
     * id goes along in both cases.
     */
    private void getTimeforAttendance() {
        dataSource.open();
        String distrctid = dataSource.getTraineeDetails().getDistrictID();
        String OfficeId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        RetrofitInterface apiService = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        Call<FaceMaster> call;

        if (distrctid != null && distrctid.equalsIgnoreCase("3")) {
            call = apiService.GetMasterData("1", OfficeId);
        } else {
            call = apiService.GetMasterData("0", OfficeId);
        }
        call.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(@NonNull Call<FaceMaster> call, @NonNull Response<FaceMaster> response) {
                // The stored master is replaced, by delete then insert, only when the response has
                // both morning and evening times, so a partial reply keeps the old row. The ATS
                // flag is updated in the same pass.
                if (response.code() == 200 && response.body() != null) {
                    FaceMaster mater = response.body();
                    if (mater.getMorningTime() != null && mater.getEveningTime() != null) {
                        dataSource.open();
                        dataSource.deletetblfaceMaster();
                        dataSource.insertfacemaster(mater);
                        dataSource.updateIsATSSchool(mater.getIsATSSchool());
                        dataSource.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FaceMaster> call, @NonNull Throwable t) {
                // A failed call changes nothing stored, and the screen keeps the locally stored
                // timings.
                t.getMessage();
            }
        });
    }

    /**
     * Must run before anything touches btn_Attendance, timeshowonly or tv_currentStatus.
     */
    private void FindViewByIds() {
        tv_datashow = findViewById(R.id.tv_datashow);
        btn_Attendance = findViewById(R.id.btn_Attendance);
        timeshowonly = findViewById(R.id.timeshowonly);
        tv_currentStatus = findViewById(R.id.tv_currentStatus);
    }

    /**
     * Builds a fresh SimpleDateFormat per call, with English digits and the given zone. It
     * produces the dd-MM-yyyy keys for the attendance lookups.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * Uses the spherical law of cosines. The central angle in degrees times 60 gives nautical
     * miles, and times 1.1515 gives statute miles. "K" then converts to kilometers and "N" to
     * nautical miles; any other unit returns miles. For example, two points 0.001 degrees of
     * latitude apart on one meridian give 0.06 nautical, about 0.0691 miles, then about 0.1112 km,
     * roughly 111 meters.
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
     * Converts degrees to radians for the trig calls in distance; rad2deg below undoes it for the
     * angle from acos.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Adds a green marker at the stored school coordinates, so a school row with blank coordinates
     * puts it at 0,0. It is called from onMapReady and from onRequestPermissionsResult, and each
     * call adds a marker.
     */
    private void showlocation() {
        LatLng latLng1 = new LatLng(latschool, lonschool);
        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.position(latLng1);
        markerOptions2.title("School Position");
        markerOptions2.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(markerOptions2);
    }


    /**
     * The one current-position marker, which CheckLocation replaces on each fix.
     */
    private Marker mCurrLocationMarker;

    /**
     * Shared by onCreate's timeout, CheckLocation and onLocationChanged; whichever finds it
     * showing first dismisses it.
     */
    ProgressDialog progressBar;

    @Override
    public void onLocationChanged(Location arg0) {
        Location location = arg0;
        if(location != null){
            // A zero latitude or longitude keeps the previous value, so a 0.0 reading does not
            // overwrite an earlier fix.
            currentlat = location.getLatitude() != 0.0 ? location.getLatitude() : currentlat;
            currentlong = location.getLongitude() != 0.0 ? location.getLongitude() : currentlong;

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            // A mock-provider fix hides the button and shows the reused warning, whose OK button
            // closes the screen. A normal fix makes the button visible again.
            if (location.isFromMockProvider()) {
                btn_Attendance.setVisibility(View.GONE);
                if (sweetAlertDialog1 != null && !sweetAlertDialog1.isShowing()) {
                    sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog1.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
                    sweetAlertDialog1.setConfirmButton("OKAY", sweetAlertDialog -> finish());
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                }
            } else {
                btn_Attendance.setVisibility(View.VISIBLE);
            }

            Double meters;

            // Needs all four coordinates. The radius test matches forAttendnce, and the button
            // turns green inside the radius and light blue outside it.
            if (currentlat != null && currentlong != null && latschool != null && lonschool != null) {


                meters = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000;
                AttendanceAllow = meters < mapdis ? "true" : "false";
                btn_Attendance.setBackgroundColor(getResources().getColor(meters < mapdis ? R.color.green : R.color.lightBlue));

                // Each fix that reaches this point adds another radius circle and school marker to
                // the map.
                mMap.addCircle(new CircleOptions().center(new LatLng(latschool, lonschool)).radius(mapdis).strokeColor(Color.GREEN).fillColor(Color.LTGRAY));

                LatLng latLng1 = new LatLng(latschool, lonschool);
                MarkerOptions markerOptions2 = new MarkerOptions();
                markerOptions2.position(latLng1);
                markerOptions2.title("School Location");
                markerOptions2.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                mMap.addMarker(markerOptions2);

                // Centers on the raw fix, which may hold 0.0 even when the stored coordinates kept
                // older values.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(arg0.getLatitude(), arg0.getLongitude()), 16));

                // When a client is present, updates through it stop after the first fix that
                // reaches this point.
                if (mGoogleApiClient != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }

            }

        }
    }

    /**
     * With fine location granted, the map shows the device dot and the school marker, and updates
     * start. Otherwise onRequestPermissionsResult does this once permission arrives.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(MapAttendanceNagarNigamJhansiActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
            startLocationUpdates();
        }
    }

    /**
     * Checks four permissions but requests six, including two contact permissions, under request
     * code 1. onCreate ignores the returned value, and a grant here only enables the map layers in
     * onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(MapAttendanceNagarNigamJhansiActivity.this, new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Allowed when the current time is at or after the first half of "start/end", or a single
     * time. For example, with "14:00:00/15:00:00", 14:00:00 passes and 13:59:59 is early. More
     * than two parts, or an unparsable time, gives false.
     */
    public boolean isAttendanceAllowedEvening(String currentTimeIn24HourFormat, String attendanceTime) {
        if (attendanceTime == null || attendanceTime.trim().isEmpty()) {
            return false; // Return false since attendanceTime is empty or null
        }
        if (currentTimeIn24HourFormat == null || currentTimeIn24HourFormat.trim().isEmpty()) {
            return false; // Return false since currentTimeIn24HourFormat is empty or null
        }
        // A value of "/" splits into an empty array. The index access below then throws inside the
        // try, and the method returns false.
        String[] timeRange = attendanceTime.split("/");
        if (timeRange.length > 2)
            return false;

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            // For a single time, the only element serves as both start and end. A part not in
            // HH:mm:ss, such as "15:00", fails to parse and gives false.
            LocalTime morning = LocalTime.parse(timeRange[0].trim(), formatter);
            LocalTime currentTime = LocalTime.parse(currentTimeIn24HourFormat.trim(), formatter);

            return !currentTime.isBefore(morning);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Allowed when the current time is at or before the second half of "start/end", or a single
     * time. For example, with "08:00:00/09:00:00", 09:00:00 passes and 09:00:01 is late. The
     * first half is not checked.
     */
    public boolean isAttendanceAllowedMorning(String currentTimeIn24HourFormat, String attendanceTime) {
        if (attendanceTime == null || attendanceTime.trim().isEmpty()) {
            return false; // Return false since attendanceTime is empty or null
        }

        if (currentTimeIn24HourFormat == null || currentTimeIn24HourFormat.trim().isEmpty()) {
            return false; // Return false since currentTimeIn24HourFormat is empty or null
        }

        String[] timeRange = attendanceTime.split("/");
        if (timeRange.length > 2) {
            return false;
        }

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            // For a single time the last index is 0, so "09:00:00" alone means at or before nine.
            // "09:00" fails to parse and returns false, which forAttendnce treats as late.
            LocalTime morning = LocalTime.parse(timeRange[timeRange.length - 1].trim(), formatter);
            LocalTime currentTime = LocalTime.parse(currentTimeIn24HourFormat.trim(), formatter);

            return !currentTime.isAfter(morning);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports false only when both the GPS and network providers are off. An exception from either
     * query counts as that provider being off.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        boolean gpsLocationEnabled;
        try {
            gpsLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            gpsLocationEnabled = false;
            ex.printStackTrace();
        }
        boolean networkLocationEnabled;
        try {
            networkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            networkLocationEnabled = false;
            ex.printStackTrace();
        }
        if (!gpsLocationEnabled && !networkLocationEnabled)
            result = false;
        return result;
    }

    /**
     * Non-cancelable prompt whose OK button opens location settings. onResume shows a fresh one
     * each time both providers are still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location ");
        // On pressing OK, open the location settings
        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Runs on creation and on each resume. A detected spoofing app hides the button and leaves
     * only an OK that closes the screen; otherwise the button is made visible.
     */
    private void checkFakeApp() {
        if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
            btn_Attendance.setVisibility(View.GONE);
            SweetAlertDialog sweetAlertDialogFakeApp = new SweetAlertDialog(this);
            sweetAlertDialogFakeApp.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialogFakeApp.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
            sweetAlertDialogFakeApp.setConfirmButton("OKAY", sweetAlertDialog -> finish());
            sweetAlertDialogFakeApp.show();
            sweetAlertDialogFakeApp.setCancelable(false);
            sweetAlertDialogFakeApp.setCanceledOnTouchOutside(false);
        } else {
            btn_Attendance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the dashboard with CLEAR_TOP and NEW_TASK and closes this screen, instead of
        // returning to whatever launched it.
        Intent i = new Intent(MapAttendanceNagarNigamJhansiActivity.this, AttendanceDashboardNagarNigamJhansiActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
