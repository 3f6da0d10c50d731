/*
 * Shows a map of the user's live position and the stored school location, and when the attendance
 * button is pressed checks device settings, distance and time limits before starting
 * CameraNewAbhudayActivity with an attendance type and the current coordinates. onCreate reads the
 * face master row, the trainee and the ATS flag from DataSources, derives the morning and evening
 * limits and the allowed radius, labels the button for day (M/E) or night (N1/N2) attendance, and
 * starts fused location updates. The location callback keeps currentlat and currentlong fresh and
 * redraws the marker. The click path IsDeveloperModeIsOn, handleNonDeveloperMode and forAttendnce
 * then reads those fields together with the button label, yesno and the time limits. Updates stop
 * in onPause and restart in onResume.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.zennelio.samajkalyanup.LivnessWork.CameraNewAbhudayActivity;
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
 * Implements OnMapReadyCallback so the map fragment hands over mMap, and LocationListener for
 * onLocationChanged; the fused updates requested in startLocationUpdates are delivered to
 * locationCallback instead.
 */
public  class MapAttendanceAbhudayActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener {
    GoogleApiClient mGoogleApiClient;
    private GoogleMap mMap;
    /**
     * Distance text such as "42.7 Meter", written by forAttendnce before it is sent to the camera
     * screen as the matchDistance extra or shown in the out-of-range toast.
     */
    String matchDistance = "";
    ProgressDialog progressBar;
    /**
     * Flag read from the database; any value other than "0", null included, makes onCreate replace
     * the morning and evening limits with the principal or teacher time range.
     */
    String isATSSchool = null;
    /**
     * Minutes since 18:00 IST, set by setButtonValue in night mode: positive after 18:00 and zero
     * or negative up to it, so 20:30 gives 150 and 06:15 gives -705.
     */
    private int value;

    /**
     * Count of today's records of the current day type, set by CheckAttendanceStatus; forAttendnce
     * treats a value above 0 on the morning label as already marked. Night mode never sets it, so
     * it stays 0 there.
     */
    int yesno;
    private static final Log log = LogFactory.getLog(MapAttendanceAbhudayActivity.class);
    private Trainee user;
    /**
     * Limits compared with the IST clock in forAttendnce: the morning one is an upper bound and
     * the evening one a lower bound, each expected in HH:mm:ss form.
     */
    private String morningtime, eveningtime;
    /**
     * Allowed radius in metres around the school. It stays 0 when the master row has no map
     * distance, and then no distance is below it, so every press reports out of range.
     */
    private int mapdis;
    private AppCompatButton btn_Attendance;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private LocationRequest locationRequest;


    private TextView tv_datashow;

    /**
     * Mode from the TeacherAttendance extra: "Self" selects day attendance and "SelfNight" night
     * attendance in setButtonValue.
     */
    private String Self;
    private String TeacherId;
    private String IsTrainerTakeAttendanceIndivisual;
    /**
     * Verified school coordinates, set to 0.0 when the stored value is null or empty.
     */
    private Double latschool, lonschool;

    /**
     * Shared by all database reads and writes here; each use opens it first and closes it
     * afterwards.
     */
    DataSources dataSource = new DataSources(this);
    private float accuracymain = 0;
    private Marker mCurrLocationMarker;
    /**
     * Latest fix from the location callback. Both stay null until the first fix, and forAttendnce
     * treats null as still waiting for a location.
     */
    private Double currentlat, currentlong;
    private TextView timeshowonly;
    private Runnable timeRunnable;
    /**
     * Created on the main thread, so the clock runnable posted to it updates timeshowonly on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private String AttendanceAllow = "false";
    private FaceMaster faceMaster;
    TextView tv_currentStatus;
    private String morningPrincipleTime;
    private String forWhat = "";
    /**
     * Kept in a field so onLocationChanged can reuse one warning dialog and only shows it when it
     * is not already showing.
     */
    private SweetAlertDialog sweetAlertDialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_attendance_nagarnigamjhansi);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // Asks for camera, location, storage, phone state and both contact permissions with
        // request code 1 unless all four checked ones are granted; the answer reaches
        // onRequestPermissionsResult, where only code 100 starts location updates.
        isPermissionGranted();
        // Views have to be bound before checkFakeApp, the clock runnable and setButtonValue touch
        // btn_Attendance, timeshowonly and tv_currentStatus further down.
        FindViewByIds();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map1);
        // The map arrives later in onMapReady; until then mMap is null and CheckLocation only
        // stores coordinates without drawing.
        mapFragment.getMapAsync(this);


        // Extras from the caller: TeacherAttendance picks day or night mode, TeacherId keys the
        // day-attendance lookup, and Forwhat is passed on unchanged to the camera screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                Self = bundle.getString("TeacherAttendance");
                TeacherId = bundle.getString("TeacherId");
                IsTrainerTakeAttendanceIndivisual = bundle.getString("Forwhat");
                forWhat = bundle.getString("forWhat");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        sweetAlertDialog1 = new SweetAlertDialog(this);

        // Runs after FindViewByIds because it hides or shows btn_Attendance depending on
        // AppMockLocationChecker.
        checkFakeApp();
        // Show the current time, refreshed every second

        try {
            // Shows the device-zone time each second by posting itself again after every tick;
            // onDestroy removes it so the loop ends with the activity.
            timeRunnable = new Runnable() {
                @Override
                public void run() {
                    String currentTime1 = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                    timeshowonly.setText(currentTime1);
                    handler.postDelayed(this, 1000);
                }
            };
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        handler.post(timeRunnable);
        // The face master, trainee and ATS flag are read once here; later writes by
        // getTimeforAttendance do not change these in-memory copies.
        dataSource.open();
        faceMaster = dataSource.getfacemaster();
        user = dataSource.getTraineeDetails();
        isATSSchool = dataSource.getIsATSSchool();
        dataSource.close();

        // The fetch runs in the background and its result only replaces the stored master row, so
        // the limits computed below still come from the row just read and the new values apply on
        // a later open.
        if (AndroidUtils.checkYourMobileDataConnection(MapAttendanceAbhudayActivity.this)) {
            getTimeforAttendance();
        }

        // A non-empty morning time on the master row selects its morning attendance time as the
        // limit, otherwise 09:00:00 is used; the evening limit follows the same rule with a
        // 15:00:00 fallback.
        if (faceMaster.getMorningTime() != null && !faceMaster.getMorningTime().equalsIgnoreCase("")) {
            morningtime = faceMaster.getMorningAttendanceTime();
        } else {
            morningtime = "09:00:00";
        }
        if (faceMaster.getEveningTime() != null && !faceMaster.getEveningTime().equalsIgnoreCase("")) {
            eveningtime = faceMaster.getEveningAttendanceTime();
        } else {
            eveningtime = "15:00:00";
        }


        // Left at 0 when the master row has no map distance.
        if (faceMaster.getMapDistance() != null) {
            mapdis = Integer.parseInt(faceMaster.getMapDistance());
        }

        // For example a range "08:00:00-14:00:00" gives morningtime "08:00:00" and eveningtime
        // "14:00:00". A range without a dash sets only morningtime, and a missing range leaves
        // both null, which makes both time checks return false.
        if (!"0".equalsIgnoreCase(isATSSchool)) {
            String principleTime = null;
            // A head value of "1" selects the principal range, any other value the teacher range.
            if ("1".equalsIgnoreCase(user.getIsHead())) {
                principleTime = faceMaster.getPrincipleAttendanceTime();
            } else {
                principleTime = faceMaster.getTeacherAttendanceTime();
            }

            // Cleared first so the defaults chosen above never survive on this branch.
            morningtime = null;
            eveningtime = null;

            if (principleTime != null && !principleTime.isEmpty()) {
                String[] timeRange = principleTime.split("-");
                if (timeRange.length > 0) {
                    morningtime = timeRange[0];
                }
                if (timeRange.length > 1) {
                    eveningtime = timeRange[1];
                }
            }
        }


        dataSource.open();
        // The school point falls back to 0.0, 0.0 when either stored coordinate is null or empty.
        M05_SchoolLocation obj_tbl_M05_SchoolLocationIsVerified = dataSource.getObj_tbl_M05_SchoolLocationIsVerified();
        latschool = Double.valueOf(obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude() != null && !obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude().equalsIgnoreCase("") ? obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude() : "0.0");
        lonschool = Double.valueOf(obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude() != null && !obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude().equalsIgnoreCase("") ? obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude() : "0.0");
        dataSource.close();
        android.util.Log.d("locationlocation : ", latschool + " " + lonschool + " : " + currentlat + " " + currentlong);
        // An exception while labelling the button is caught and dropped, leaving the label from
        // the layout, and such a label matches none of the branches in forAttendnce.
        try {
            setButtonValue();
        } catch (Exception e) {
            e.getMessage();
        }

        // Display a progress dialog
        progressBar = new ProgressDialog(this);
        // Blocks the screen until the first fix reaches CheckLocation with the map ready, which
        // dismisses it.
        progressBar.setMessage("कृपया प्रतीक्षा करें, मैप लोड हो रहा है..."); // Loading message
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Spinner style
        progressBar.setCancelable(false); // Disable dismissing the dialog by back button
        progressBar.setCanceledOnTouchOutside(false); // Prevent dismissing by outside touch
        progressBar.show();

        // Dismiss the progress dialog after location is detected or timeout
        new Handler().postDelayed(() -> {
            // Runs 10 seconds after onCreate: if no fix has dismissed the dialog yet, it is closed
            // anyway and a toast says location is slow; a press before the first fix then only
            // shows the waiting toast.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
                Toast.makeText(this, "Location detect होने में समय लग रहा है", Toast.LENGTH_SHORT).show();
            }
        }, 10000); // 10 seconds timeout


        // Used by startLocationUpdates and onPause with the same locationCallback, so the stop
        // call removes exactly the updates started here.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Create location request
        createLocationRequest();

        // Define location callback
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each batch of fixes is handled on the main looper given to
                // requestLocationUpdates, so CheckLocation may touch the map and dialog directly.
                CheckLocation(locationResult);
            }
        };

        // Check location permissions
        if (checkLocationPermission()) {
            // When fine location is missing, checkLocationPermission asks with code 100 and
            // returns false, and onRequestPermissionsResult starts the updates after a grant.
            startLocationUpdates();
        }
        // Every press first passes the developer-options and automatic-time checks before distance
        // and time limits are judged.
        btn_Attendance.setOnClickListener(v -> IsDeveloperModeIsOn());
    }

    // Method to create the location request
    private void createLocationRequest() {
        // High-accuracy fixes about every 10 seconds, accepted as often as every 3 seconds when
        // they are available sooner.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // Method to start location updates
    private void startLocationUpdates() {
        // Returns without requesting when neither fine nor coarse permission is granted. It is
        // called from onCreate, onMapReady, onResume and the permission result; the fused client
        // replaces an earlier request for the same callback instead of adding a second one.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    // Method to check location permissions
    private boolean checkLocationPermission() {
        // Only fine location counts here; a missing grant triggers the request and returns false
        // so the caller leaves starting updates to the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code, including 1 from isPermissionGranted, so the my-location
        // layer and school marker appear once fine location is granted and the map is already
        // ready.
        if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }
        // Only the code-100 answer starts updates, and only its first result, fine location, is
        // checked.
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
        // Stops fixes while the screen is hidden; onResume starts them again when fine location is
        // granted.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onDestroy() {
        // Removes the clock runnable, which would otherwise keep reposting itself on the main
        // looper after the activity is gone.
        handler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each return, so a spoofing app installed while away hides the button and
        // shows the blocking alert.
        checkFakeApp();
        // The permission is asked for in onCreate, not again here, so a denial does not loop.
        // With it, disabled location services open the location-settings prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            // The settings alert appears again on every resume while both GPS and network
            // providers stay off.
            if (!canGetLocation()) {
                showSettingsAlert();
            }
        }
    }

    // Method to handle location result and update UI
    private void CheckLocation(LocationResult locationResult) {
        // Handles each batch from locationCallback and uses only the newest fix in it.
        if (locationResult == null) {
            return;
        }

        Location location = locationResult.getLastLocation();
        if (location == null) {
            return;
        }

        // Update current latitude and longitude
        currentlat = location.getLatitude();
        currentlong = location.getLongitude();

        // The coordinates above are kept even while the map is not ready, so the button can
        // already work before the map appears.
        if (mMap == null) {
            return;
        }

        // Close progress dialog if it's showing
        if (progressBar != null && progressBar.isShowing()) {
            // The first fix that arrives with the map ready ends the loading dialog, before the
            // 10-second timeout does.
            progressBar.dismiss();
        }

        // Update map and marker
        LatLng latLng = new LatLng(currentlat, currentlong);
        // Only one current-position marker exists at a time: the old one is removed before a new
        // one is added.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("Your Location");
        mCurrLocationMarker = mMap.addMarker(markerOptions);
        // Zoom 16 recentres on every fix, so manual panning is undone at the next update.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Sets the button label, enabled state and visibility for the mode in Self; forAttendnce later
     * picks its path by comparing this label text, so the labels set here and the checks there
     * must stay in step.
     */
    private void setButtonValue() {
        String date;
        // Date key in dd-MM-yyyy for IST, the same form used for the night-attendance lookups
        // below.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        TimeZone istTimeZone = TimeZone.getTimeZone("Asia/Kolkata"); // Set IST time zone
        sdf.setTimeZone(istTimeZone); // Apply the time zone to SimpleDateFormat
        date = sdf.format(new Date()); // Get current date in IST

        if (Self.equalsIgnoreCase("Self")) {
            // The noon split uses Calendar in the device zone, unlike the IST date above: before
            // 12 the button is for morning (M), from 12 on for evening (E).
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                btn_Attendance.setText(getResources().getString(R.string.morningattendance));
                CheckAttendanceStatus("M");
            } else {
                btn_Attendance.setText(getResources().getString(R.string.eveningattendance));
                CheckAttendanceStatus("E");
            }
        } else if (Self.equalsIgnoreCase("SelfNight")) {
            Calendar cal = Calendar.getInstance();
            // Parsing HH:mm places both times on the same base day, so their difference is a plain
            // count of minutes.
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            sdfTime.setTimeZone(istTimeZone); // Apply IST time zone to SimpleDateFormat

            // Get current time in IST
            String currentTime = sdfTime.format(cal.getTime()).isEmpty() ? sdfTime.format(cal.getTime()) : sdfTime.format(cal.getTime());

            // Minutes elapsed since 18:00 (negative before that)
            try {
                // For example 20:30 gives 150 minutes and 06:15 gives -705; exactly 18:00 gives 0,
                // which counts as before 18:00 below.
                Date date1 = sdfTime.parse("18:00");
                Date date2 = sdfTime.parse(currentTime);

                long difference = date2.getTime() - date1.getTime();
                int differenceInMinutes = (int) (difference / (1000 * 60)); // Convert to minutes
                value = Integer.parseInt("" + differenceInMinutes);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            dataSource.open();
            String RoommateID = user.getTraineeID();
            // Night records are looked up by trainee ID, not by the TeacherId extra, and a list of
            // two or more records is treated the same as no record.
            List<tbl_Attendance> getReportDetailArrayList = dataSource
                    .getTrainerAttendanceDetailAttendanceTypeList(RoommateID, date, "N2");

            // Check the attendance count for the specific date and attendance type N2
            if (getReportDetailArrayList != null && getReportDetailArrayList.size() == 1) {
                // A night OUT (N2) is already stored today: after 18:00 a new IN is offered, up to
                // 18:00 the day is done and the button is disabled.
                if (value > 0) {
                    btn_Attendance.setText("IN");
                } else {
                    btn_Attendance.setText(getResources().getString(R.string.todays_attendance_success));
                    btn_Attendance.setEnabled(false);
                    btn_Attendance.setClickable(false);
                }
            } else {
                // If attendance for N2 is not available, check for attendance type N1
                List<tbl_Attendance> getReportDetailArrayList1 = dataSource
                        .getTrainerAttendanceDetailAttendanceTypeList(RoommateID, date, "N1");

                // Only a night IN (N1) today: OUT is offered at any hour.
                if (getReportDetailArrayList1 != null && getReportDetailArrayList1.size() == 1) {
                    btn_Attendance.setText("OUT");
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                } else {
                    // If no attendance entry is found, allow entry to be marked
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);

                    // Neither record today: after 18:00 IN is offered, otherwise OUT, which
                    // forAttendnce only accepts when an IN exists for yesterday or today.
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

    private void CheckAttendanceStatus(String atttype) {
        // Today's IST date is the lookup key for the count below.
        String date = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        // Always check for attendance (both morning and evening)
        yesno = getTeacherAlreadypresent(TeacherId, date, atttype);

        // Once an evening record exists the button is hidden and the status text shown; a morning
        // record keeps the button visible, and a press then reports it as already marked.
        if (atttype.equalsIgnoreCase("E")) {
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
     * Opens and closes the data source around one count query by teacher ID, date and type.
     */
    private int getTeacherAlreadypresent(String TeacherId, String todaysdate, String type) {
        int yesno;
        dataSource.open();
        yesno = dataSource.TrainerAlreadypresent(TeacherId, todaysdate, type);
        dataSource.close();
        return yesno;
    }

    /**
     * Reads the developer-options flag with 0 as the default when unset; any non-zero value blocks
     * attendance with the developerMode dialog.
     */
    private void IsDeveloperModeIsOn() {
        int development_settings = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (development_settings != 0) {
            developerMode();
        } else {
            handleNonDeveloperMode();
        }
    }

    /**
     * Automatic network time must be on before location and time are judged; otherwise forTime
     * sends the user to the date settings.
     */
    private void handleNonDeveloperMode() {

        if (checktime()) {
            forAttendnce(currentlat, currentlong);
        } else {
            forTime();
        }
    }

    /**
     * Requires a fix and a distance under mapdis, then chooses a path from the button label
     * prepared by setButtonValue and CheckAttendanceStatus. Each path that reaches the camera
     * finishes this activity, so Back from the camera does not return here.
     */
    private void forAttendnce(Double currentlat, Double currentlong) {
        // IST time with seconds, so the limits must also be in HH:mm:ss to parse in the window
        // checks.
        String current_time = getCurrentTimeIn24HourFormat();
        String allowed_times_morning = morningtime;
        String allowed_times_evening = eveningtime;

        if (currentlat != null && currentlong != null) {
            int valuedis = mapdis;
            // Kilometres from distance times 1000 give metres; with mapdis 100, a fix 73.4 m away
            // passes and one 150.2 m away gets the out-of-range toast.
            double value = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000;
            if (value < valuedis) {
                // Kept with its unit so the camera screen receives readable text.
                matchDistance = value + " Meter";
                if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {
                    // A morning record already counted today stops here with an info dialog and no
                    // camera.
                    if (yesno > 0) {
                        Dialog dialog = new Dialog(MapAttendanceAbhudayActivity.this);
                        dialog.setContentView(R.layout.dialog_for_attendance_status);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        TextView txt = (TextView) dialog.findViewById(R.id.txt);
                        ImageView ic_cross = (ImageView) dialog.findViewById(R.id.ic_cross);
                        txt.setText("आपकी आज सुबह की उपस्थिति सफलतापूर्वक दर्ज हो चुकी है ");
                        ic_cross.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    } else if (!isAttendanceAllowedMorning(current_time, allowed_times_morning)) {
                        // After the morning limit the user is told it is late but may still
                        // continue; the confirm button starts the camera with Type M exactly like
                        // the on-time path.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय "+morningtime+" से अधिक है!!");
                        sweetAlertDialog.setCancelable(true);
                        sweetAlertDialog.setCanceledOnTouchOutside(true);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("उपस्थिति लगाएं ", (SweetAlertDialog.OnSweetClickListener) sweetDialog -> {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }

                            // Proceed to the camera screen
                            Intent intent = new Intent(this, CameraNewAbhudayActivity.class);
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
                        });

                    } else {
                        // Navigate to CameraNewAbhudayActivity within the defined range
                        Intent intent = new Intent(MapAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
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
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {
                    // Before the evening limit the user must type a reason, sent as earlyReason;
                    // an empty field gets an error and the dialog stays open.
                    if (!isAttendanceAllowedEvening(current_time, allowed_times_evening)) {
                        Dialog dialog = new Dialog(MapAttendanceAbhudayActivity.this);
                        dialog.setContentView(R.layout.add_time_dialog);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        TextView txt = (TextView) dialog.findViewById(R.id.txt);
                        AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.btnOk);
                        TextInputEditText et_remark = (TextInputEditText) dialog.findViewById(R.id.et_remark);
                        txt.setText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");
                        btnOk.setOnClickListener(v -> {
                            if (et_remark.getText() != null && !et_remark.getText().toString().isEmpty()) {
                                Intent intent = new Intent(MapAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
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
                    } else {
                        // Navigate to CameraNewAbhudayActivity within the defined range
                        Intent intent = new Intent(MapAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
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
                    }
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase("IN")) {
                    // Night IN goes straight to the camera as Type N1, with no time check here.
                    Intent intent = new Intent(MapAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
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

                    // A night OUT needs a night IN (N1) recorded on the previous or current IST calendar day.
                    // The day is computed in IST so the lookup key matches the stored "dd-MM-yyyy"
                    // dates.
                    Date now = new Date();
                    // Ensure the IST time zone is used for all date calculations
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    calendar.setTime(now);
                    calendar.add(Calendar.DATE, -1);
                    // Format the date using the IST time zone
                    String yesterdayDate = _formatDate(calendar.getTime(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                    // For an OUT shortly after midnight, the previous day's date covers an IN
                    // recorded the evening before, and the current date covers an IN recorded
                    // earlier the same day.
                    String todayDate = _formatDate(now, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                    // Open your database
                    dataSource.open();

                    // Get the count of night IN (N1) entries for the previous day and today
                    int morningCount = dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), yesterdayDate, "N1")
                            + dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), todayDate, "N1");

                    // Close your database
                    dataSource.close();

                    // No night IN entry for the previous day or today
                    if (morningCount == 0) {

                        // Without any IN for either day the OUT is refused with a dialog and the
                        // user stays on the map.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("आपने कल रात्रि की आने की उपस्थिति नहीं दर्ज की है..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", (SweetAlertDialog.OnSweetClickListener) sweetD -> sweetD.dismissWithAnimation());
                    } else {
                        Intent intent = new Intent(MapAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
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
                // Out of range: above 1000 m the figure is shown in kilometres, so 2500.0 m reads
                // "2.5 Kilometer" while 800.0 m reads "800.0 Meter".
                if (value > 1000) {
                    value = value / 1000; // Convert to KM
                    matchDistance = value + " Kilometer";
                } else {
                    matchDistance = value + " Meter";
                }
                Toast.makeText(MapAttendanceAbhudayActivity.this, getResources().getString(R.string.outofschool) + " " + matchDistance, Toast.LENGTH_SHORT).show();
            }
        } else {
            // No fix yet, so neither distance nor time is checked.
            Toast.makeText(MapAttendanceAbhudayActivity.this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Formats the current instant in IST, for example 07:05:09, the form both time-window checks
     * parse.
     */
    public String getCurrentTimeIn24HourFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); // Set time zone to IST
        Date currentTime = new Date();
        return sdf.format(currentTime);
    }

    /**
     * The confirm button opens date and time settings; the result is not handled, and the next
     * press reads the automatic-time setting again.
     */
    private void forTime() {
        SweetAlertDialog swe = new SweetAlertDialog(this);
        swe.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        swe.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        swe.show();
        swe.setCanceledOnTouchOutside(false);
        swe.setConfirmButton(getResources().getString(R.string.ok), (SweetAlertDialog.OnSweetClickListener) sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            startActivityForResult(intent, 0);
        });
    }

    /**
     * Not cancelable; its button opens developer settings, and the next press reads the flag
     * again.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapAttendanceAbhudayActivity.this);
        builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
        builder.setCancelable(false);
        builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(i);
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        final Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(Color.parseColor("#37367C"));

    }

    /**
     * A missing setting leaves autoTime at 0, which counts as automatic time being off.
     */
    private boolean checktime() {
        int autoTime = 0;
        try {
            autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException snfe) {
            snfe.printStackTrace();
        }
        if (autoTime != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the district and office IDs, calls GetMasterData with "1" when the district ID is "3"
     * and "0" otherwise, and on HTTP 200 with a body holding both morning and evening times
     * replaces the stored face master and the ATS flag. Failures and other responses leave stored
     * data unchanged.
     */
    private void getTimeforAttendance() {
        dataSource.open();
        String districtID = dataSource.getTraineeDetails().getDistrictID();
        String officeId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        RetrofitInterface jsonPlaceHolderApi = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<FaceMaster> call = jsonPlaceHolderApi.GetMasterData(districtID != null && districtID.equalsIgnoreCase("3") ? "1" : "0", officeId);
        call.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(@NonNull Call<FaceMaster> call, @NonNull Response<FaceMaster> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        FaceMaster faceMaster = response.body();

                        if (faceMaster.getMorningTime() != null && faceMaster.getEveningTime() != null) {
                            // The old master data is deleted before the new row is inserted, and
                            // the ATS flag is updated from the same response.
                            dataSource.open();
                            dataSource.deletetblfaceMaster();
                            dataSource.insertfacemaster(faceMaster);
                            dataSource.updateIsATSSchool(faceMaster.getIsATSSchool());
                            dataSource.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FaceMaster> call, @NonNull Throwable t) {
                t.getMessage();
            }
        });
    }

    private void FindViewByIds() {

        tv_datashow = (TextView) findViewById(R.id.tv_datashow);
        btn_Attendance = (AppCompatButton) findViewById(R.id.btn_Attendance);
        timeshowonly = (TextView) findViewById(R.id.timeshowonly);
        tv_currentStatus = findViewById(R.id.tv_currentStatus);
    }

    /**
     * Formats with English digits in the given zone; callers pass Asia/Kolkata so date keys agree
     * with the IST date.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * Great-circle distance by the spherical law of cosines: the central angle in degrees times 60
     * gives nautical miles and times 1.1515 statute miles, then "K" converts to kilometres and "N"
     * to nautical miles, while any other unit returns miles. One degree of arc gives 69.09 miles,
     * about 111.2 km.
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
        return dist;
    }

    /**
     * Adds a green marker at the school point; it is called from onMapReady and after a permission
     * grant, and each call adds one marker.
     */
    private void showlocation() {
        LatLng latLng = new LatLng(latschool, lonschool);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("School Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(markerOptions);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A coordinate reported as exactly 0 keeps the previous value; a fix from a mock provider
        // hides the button and shows the shared warning dialog, whose OK finishes the activity.
        if (location != null) {
            currentlat = location.getLatitude() != 0 ? location.getLatitude() : currentlat;
            currentlong = location.getLongitude() != 0 ? location.getLongitude() : currentlong;

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            if (location.isFromMockProvider()) {
                btn_Attendance.setVisibility(View.GONE);
                if (sweetAlertDialog1 != null && !sweetAlertDialog1.isShowing()) {
                    sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog1.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
                    sweetAlertDialog1.setConfirmButton("OKAY", alertDialogInterface -> {
                        finish();
                    });
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                }
            } else {
                btn_Attendance.setVisibility(View.VISIBLE);
            }

            if (currentlat != null && currentlong != null && latschool != null && lonschool != null) {
                int valuedis = mapdis;
                Double value = distance(latschool, lonschool, currentlat, currentlong, "K");
                AttendanceAllow = value * 1000 < valuedis ? "true" : "false";
                // Green when the fix lies within mapdis metres of the school, light blue
                // otherwise; the circle drawn below shows that same radius around the school.
                btn_Attendance.setBackgroundColor(value * 1000 < valuedis ? getResources().getColor(R.color.green) : getResources().getColor(R.color.lightBlue));

                CircleOptions circleOptions = new CircleOptions().center(new LatLng(latschool, lonschool)).radius(valuedis).strokeColor(Color.GREEN).fillColor(Color.LTGRAY);

                mMap.addCircle(circleOptions);

                MarkerOptions markerOptions = new MarkerOptions();
                LatLng latLng = new LatLng(latschool, lonschool);
                markerOptions.position(latLng).title("School Location");
                markerOptions.icon(
                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                mMap.addMarker(markerOptions);

                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f));

                if (mGoogleApiClient != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for CheckLocation; with fine location granted it turns on the my-location
        // layer, adds the school marker and starts updates.
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
            startLocationUpdates();
        }

    }


    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Checks four permissions and, if any is missing, asks for six with request code 1, adding the
     * two contact permissions; onCreate does not use the returned value.
     */
    public boolean isPermissionGranted() {

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
            return false;
        }
    }

    public boolean isAttendanceAllowedEvening(String currentTime, String allowedTimeRange) {
        if (allowedTimeRange == null || allowedTimeRange.trim().isEmpty()) {
            return false;
        }

        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }

        // Expects "a/b" or a single time a. The evening check uses the first part and
        // allows the current time at or after it. For example, with "14:00:00/18:00:00", 15:30:00
        // is allowed and 13:59:59 is not. A null, blank, wrongly shaped or unparseable input
        // returns false.
        String[] times = allowedTimeRange.split("/");
        if (times.length > 2) {
            return false;
        }

        try {
            // The HH:mm:ss pattern needs seconds, so a limit written as "14:00" fails to parse and
            // the check returns false.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            LocalTime allowedTime = LocalTime.parse(times[0].trim(), formatter);
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);

            return !current.isBefore(allowedTime);

        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAttendanceAllowedMorning(String currentTime, String allowedTimeRange) {
        if (allowedTimeRange == null || allowedTimeRange.trim().isEmpty()) {
            return false;
        }

        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }

        // The morning check uses the second part, or a single time, and allows the current time
        // up to and including it. For example, with "07:00:00/09:30:00", 09:30:00 is allowed and
        // 09:30:01 is not. A null, blank, wrongly shaped or unparseable input returns false.
        String[] times = allowedTimeRange.split("/");
        if (times.length > 2) {
            return false;
        }

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            // With a single time such as "09:00:00", times.length - 1 is 0, so that one time is
            // the limit.
            LocalTime allowedTime = LocalTime.parse(times[times.length - 1].trim(), formatter);
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);

            return !current.isAfter(allowedTime);

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * True when either the GPS or the network provider is enabled; a provider check that throws
     * counts as disabled.
     */
    public boolean canGetLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;

        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGPSEnabled || isNetworkEnabled;
    }

    /**
     * Not cancelable; OK opens the location source settings, and onResume checks the providers
     * again on return.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapAttendanceAbhudayActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);

        // Setting Dialog Message
        alertDialog.setMessage("Location ");

        // On Pressing Setting button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alertDialog.show();
    }

    /**
     * When AppMockLocationChecker reports a spoofing app the button is hidden and a non-cancelable
     * warning finishes the activity on OK; otherwise the button is made visible again.
     */
    private void checkFakeApp() {

        if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
            btn_Attendance.setVisibility(View.GONE);
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
            sweetAlertDialog.setConfirmButton("OKAY", alertDialogInterface -> {
                finish();
            });
            sweetAlertDialog.show();
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
        } else {
            btn_Attendance.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Back opens AttendanceDashboardAbhudayActivity, clearing activities above it, instead of
     * returning to the previous screen, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(MapAttendanceAbhudayActivity.this, AttendanceDashboardAbhudayActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }


}
