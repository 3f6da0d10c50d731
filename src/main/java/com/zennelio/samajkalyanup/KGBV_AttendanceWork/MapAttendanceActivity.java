/*
 * Shows the user's live position against the verified school location on a map. When the
 * attendance button is tapped, it decides whether to open CameraNewActivity for morning (M),
 * evening (E), night-in (N1) or night-out (N2) attendance. onCreate reads the FaceMaster timing
 * record, the trainee record and the school coordinates from the local DataSources store. It then
 * labels the button from the clock and stored attendance rows, and starts fused location updates
 * that fill currentlat/currentlong through CheckLocation. A tap passes a developer-options gate,
 * an automatic-time gate, then a radius test against mapdis and the morning/evening windows before
 * the camera screen opens and this activity finishes.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ImageView;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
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
 * Fields carry the map, the latest fix and the time windows between the lifecycle callbacks and
 * the tap handlers; every startActivity for CameraNewActivity here is followed by finish(), so
 * this screen does not stay below the camera screen.
 */
public class MapAttendanceActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener {


    /**
     * Request code for the fine-location prompt raised by checkLocationPermission;
     * onRequestPermissionsResult starts updates only for this code, while isPermissionGranted asks
     * under code 1.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private AppCompatButton btn_Attendance;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * The single current-position marker that CheckLocation removes and re-adds on each fix.
     */
    private Marker mCurrLocationMarker;

    private GoogleMap mMap;
    /**
     * School coordinates are read once in onCreate; the current ones stay null until the first fix
     * and are what forAttendnce and forAttendnceAnudanit test before doing anything.
     */
    private Double latschool, lonschool, currentlat, currentlong;
    GoogleApiClient mGoogleApiClient;
    /**
     * Allowed radius in meters taken from FaceMaster; it stays 0 when FaceMaster has no value.
     */
    private int mapdis;
    /**
     * Distance text forwarded to CameraNewActivity under the key matchDistance.
     */
    String matchDistance = "";
    private TextView tv_datashow;
    private Trainee user;
    /**
     * Self picks the button logic ("Self" for day, "SelfNight" for night);
     * IsTrainerTakeAttendanceIndivisual comes from the "Forwhat" extra, is forwarded under the
     * same key and is checked by onBackPressed.
     */
    private String Self, TeacherId, IsTrainerTakeAttendanceIndivisual;
    /**
     * Minutes from 18:00 to the current Asia/Kolkata time, set only by the SelfNight branch of
     * setButtonValue.
     */
    private int value;
    private TextView timeshowonly;
    /**
     * Morning deadline as HH:mm:ss, or null when an ATS school has no range stored.
     */
    private String morningtime;
    /**
     * Evening start as HH:mm:ss, or null under the same condition as morningtime.
     */
    private String eveningtime;
    private String morningPrincipleTime;
    private FaceMaster faceMaster;
    /**
     * Count of today's rows of the type matching the current label, filled by
     * CheckAttendanceStatus; the night branch never sets it, so it stays 0 there.
     */
    int yesno;
    private static final Log log = LogFactory.getLog(MapAttendanceActivity.class);
    ProgressDialog progressBar;
    /**
     * Flag read from the data source that chooses the time windows in onCreate; the tap path
     * decides between forAttendnce and forAttendnceAnudanit from user.getIsATSSchool() instead.
     */
    String isATSSchool = null;
    /**
     * Built during construction on the main thread, so the clock runnable posted to it runs on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private Runnable timeRunnable;
    DataSources dataSource = new DataSources(this);
    private SweetAlertDialog sweetAlertDialog1;
    private float accuracymain = 0;
    private String AttendanceAllow = "false";
    TextView tv_currentStatus;
    /**
     * "Special" skips the distance and time checks and changes where back navigation goes; it
     * starts empty and becomes null if extras exist without the "forWhat" key.
     */
    private String forWhat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_attendance);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Raises a permission prompt under request code 1 when any of the four checked permissions
        // is missing; the answer comes back through onRequestPermissionsResult, which for code 1
        // only adds the map layers once the map exists.
        isPermissionGranted();

        // Must run before checkFakeApp, setButtonValue and the click listener below, since all of
        // them touch btn_Attendance or tv_currentStatus.
        FindViewByIds();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map1);
        // onMapReady arrives asynchronously, so mMap is null until then; a fix that arrives first
        // is still stored by CheckLocation before it returns early.
        mapFragment.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // The two keys differ only in case: "Forwhat" fills
                // IsTrainerTakeAttendanceIndivisual and "forWhat" fills forWhat. A missing key
                // gives null, and a null Self makes setButtonValue throw, which the try block
                // around it catches.
                Self = bundle.getString("TeacherAttendance");
                TeacherId = bundle.getString("TeacherId");
                IsTrainerTakeAttendanceIndivisual = bundle.getString("Forwhat");
                forWhat= bundle.getString("forWhat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Kept as a field so onLocationChanged can reuse one dialog and skip showing it while it
        // is already on screen.
        sweetAlertDialog1 = new SweetAlertDialog(this);

        // Runs after FindViewByIds because it changes btn_Attendance visibility.
        checkFakeApp();

        // Redraws the HH:mm:ss clock and reposts itself every 1000 ms on the main-thread handler
        // until onDestroy removes it; LocalTime.now() uses the device zone, while the attendance
        // checks use Asia/Kolkata time.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                LocalTime currentTime = LocalTime.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                String formattedTime = currentTime.format(formatter);
                timeshowonly.setText(formattedTime);
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(timeRunnable);


        // Every DataSources access in this class opens the store, reads or writes, and closes it
        // again.
        dataSource.open();
        faceMaster = dataSource.getfacemaster();
        user = dataSource.getTraineeDetails();
        isATSSchool = dataSource.getIsATSSchool();
        dataSource.close();

        // Runs only with mobile data on. The reply rewrites the stored FaceMaster, but the code
        // below keeps using the faceMaster object already read above, so a refreshed schedule is
        // seen only the next time the record is read.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getTimeforAttendance();}


        // The guard tests getMorningTime but the value taken is getMorningAttendanceTime. With no
        // morning time the deadline defaults to 09:00:00, and the evening start likewise defaults
        // to 15:00:00 below.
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

        // A null value leaves mapdis at 0, and then no distance passes the meters < mapdis test. A
        // non-integer string throws NumberFormatException out of onCreate.
        if (faceMaster.getMapDistance() != null) {
            mapdis = Integer.parseInt(faceMaster.getMapDistance());
        }

        // Any flag other than "0", including null, replaces both windows with the head or teacher
        // range, so the defaults above survive only for schools whose flag is "0".
        if (!"0".equalsIgnoreCase(isATSSchool)) {
            // A local variable, so the field with the same name is not assigned here.
            String morningPrincipleTime = "";
            // IsHead "1" selects the principal's range; any other value, including null, selects
            // the teacher's.
            if ("1".equalsIgnoreCase(user.getIsHead())) {
                morningPrincipleTime = faceMaster.getPrincipleAttendanceTime();
            } else {
                morningPrincipleTime = faceMaster.getTeacherAttendanceTime();
            }
            // Cleared first so a missing range leaves both times null, which makes
            // isAttendanceAllowedMorning and isAttendanceAllowedEvening return false.
            morningtime = null;
            eveningtime = null;

            // Time range is given as "start-end"
            if (morningPrincipleTime != null && !morningPrincipleTime.isEmpty()) {
                // "08:00:00-14:00:00" gives morningtime "08:00:00" and eveningtime "14:00:00"; a
                // value with no dash sets only morningtime. Each single time then reaches a check
                // that splits on "/", where it counts as the morning deadline or the evening
                // start.
                String[] timeParts = morningPrincipleTime.split("-");
                morningtime = timeParts.length > 0 ? timeParts[0] : null;
                eveningtime = timeParts.length > 1 ? timeParts[1] : null;
            }
        }

        dataSource.open();
        // Coordinates come from the verified school location row. Blank values fall back to "0.0",
        // and a non-numeric string makes Double.valueOf throw NumberFormatException.
        M05_SchoolLocation obj_tbl_M05_SchoolLocationIsVerified = dataSource.getObj_tbl_M05_SchoolLocationIsVerified();
        latschool = Double.valueOf(obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude() != null && !obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude().equalsIgnoreCase("") ? obj_tbl_M05_SchoolLocationIsVerified.getLocation_Lattitude() : "0.0");
        lonschool = Double.valueOf(obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude() != null && !obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude().equalsIgnoreCase("") ? obj_tbl_M05_SchoolLocationIsVerified.getLocation_Longitude() : "0.0");
        dataSource.close();

        // Location updates have not started yet, so the current coordinates always print as null
        // here.
        android.util.Log.d("locationlocation : ", latschool + " " + lonschool + " : " + currentlat + " " + currentlong);

        try {
            // Any exception, such as from a null Self, is caught; the button then keeps its layout
            // text and yesno stays 0.
            setButtonValue();
        } catch (Exception e) {
            e.getMessage();
        }

        // Non-cancelable so the user waits for the map; CheckLocation dismisses it on the first
        // fix after the map is ready, or the 10-second timer below does.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("कृपया प्रतीक्षा करें, मैप लोड हो रहा है...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();

        // Auto-hide after 10 seconds if location not received
        new android.os.Handler().postDelayed(() -> {
            // Runs on the main looper 10000 ms after onCreate. If a fix already closed the dialog
            // nothing happens; otherwise it closes it and tells the user that detecting the
            // location is slow.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
                Toast.makeText(this, "Location detect होने में समय लग रहा है", Toast.LENGTH_SHORT).show();
            }
        }, 10000); // 10 seconds

        // === Fused Location Client Setup ===
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Must run before startLocationUpdates, which hands locationRequest to the client.
        createLocationRequest();

        // === Location Callback ===
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each delivered batch goes to CheckLocation, which stores the coordinates and
                // redraws the marker.
                MapAttendanceActivity.this.CheckLocation(locationResult);
            }
        };
        // Check and request permission when needed

        if (checkLocationPermission()) {
            // When permission is missing, checkLocationPermission raises the prompt under code 100
            // and updates start from onRequestPermissionsResult instead.
            startLocationUpdates();
        }

        // Button click listener
        btn_Attendance.setOnClickListener(v -> {
            // Each tap starts the gate chain: developer options first, then automatic time, then
            // the location and time-window checks.
            IsDeveloperModeIsOn();
        });
    }


    /**
     * Asks for high-accuracy fixes about every 10 s, and accepts them as often as every 3 s when
     * they are available sooner.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000); // 10 seconds
        locationRequest.setFastestInterval(3000); // 3 seconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Goes ahead when either fine or coarse location is granted. It is called from onCreate,
     * onResume, onMapReady and the permission result; reusing the same locationCallback replaces
     * the earlier request instead of adding a second one. Passing the main looper delivers fixes
     * on the UI thread, so CheckLocation can change views and the map directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return; // Permission not granted
        }

        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
        );
    }


    /**
     * Returns true only when fine location is already granted. Otherwise it raises the system
     * prompt under REQUEST_LOCATION_PERMISSION and returns false, and onRequestPermissionsResult
     * starts the updates later.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);

            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This part ignores requestCode: whenever the map exists and fine location is now granted,
        // the my-location layer turns on and the green school marker is added.
        if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }

        // Only code 100 starts updates, and grantResults[0] is the single fine-location permission
        // asked for. Requests made under code 1 by isPermissionGranted only add the map layers.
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
        // Stops fused fixes while the screen is not in the foreground; onResume requests them
        // again.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeated on every return to the screen, so a spoofing app installed while the user was
        // away is caught before the next tap.
        checkFakeApp();

        // Only fine location is tested here, although startLocationUpdates also accepts coarse.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
        // With both GPS and network providers off, the user is sent to location settings; coming
        // back runs onResume again, so the prompt repeats until a provider is on.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second clock loop; otherwise the runnable would keep reposting itself
        // after the activity is gone.
        handler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }

    /**
     * Stores the latest fix before the map check, so taps can use the position even if the map is
     * not ready yet. Once the map exists it closes the loading dialog, swaps the single "Your
     * Location" marker for a new one and centers the camera on it at zoom 16.
     */
    private void CheckLocation(LocationResult locationResult) {

        if (locationResult == null) {
            return;
        }

        // The most recent location in the delivered result; a null one is skipped and the previous
        // coordinates stay.
        Location location = locationResult.getLastLocation();
        if (location == null) {
            return;
        }

        currentlat = location.getLatitude();
        currentlong = location.getLongitude();

        if (mMap == null) {
            return;
        }

        // Stop progress dialog when location received
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        LatLng latLng = new LatLng(currentlat, currentlong);

        // Remove old marker if exists
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        // Add new marker at current location
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Your Location");
        mCurrLocationMarker = mMap.addMarker(markerOptions);

        // Move camera to current location
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Sets the button label from Self. "Self" uses the device hour: 0-11 gives the morning label
     * and 12-23 the evening label, each followed by CheckAttendanceStatus. "SelfNight" measures
     * minutes from 18:00 and uses today's N1/N2 rows to pick IN, OUT or a disabled "done" state.
     * Any other Self leaves the button as it is.
     */
    private void setButtonValue() {
        Date dated = new Date();
        // Date key for the night-mode DB lookups, as dd-MM-yyyy in Asia/Kolkata.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String date = dateFormat.format(dated);
        if (Self.equalsIgnoreCase("Self")) {
            Calendar cal = Calendar.getInstance();
            // A local value, separate from the field; Calendar.getInstance uses the device's
            // default zone, so 11:59 gives morning and 12:00 gives evening on the device clock.
            int value = cal.get(Calendar.HOUR_OF_DAY);
            if (value < 12) {
                btn_Attendance.setText(getResources().getString(R.string.morningattendance));
                CheckAttendanceStatus("M");
            } else {
                btn_Attendance.setText(getResources().getString(R.string.eveningattendance));
                CheckAttendanceStatus("E");
            }
        } else if (Self.equalsIgnoreCase("SelfNight")) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String strtime = timeFormat.format(cal.getTime());
            if (strtime.equalsIgnoreCase("")) {
                strtime = timeFormat.format(cal.getTime());
            }
            Date pmTime = null;
            try {
                pmTime = timeFormat.parse("18:00");
                // Both times parse onto the same base day, so the difference is plain minutes from
                // 18:00: 19:30 gives 90, 06:15 gives -705, and exactly 18:00 gives 0. A
                // ParseException leaves the field with its earlier value, 0 on first use.
                long diff = timeFormat.parse(strtime).getTime() - pmTime.getTime();
                int diffMinutes = (int) (diff / (60 * 1000));
                value = Integer.parseInt(diffMinutes + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataSource.open();
            // Exactly one N2 row today: after 18:00 (value > 0) IN opens a new night, otherwise
            // the night is complete and the button is disabled. Null, zero or two or more rows
            // fall through to the N1 check.
            List<tbl_Attendance> obj_Attendance = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(), date, "N2");
            if (obj_Attendance != null && obj_Attendance.size() == 1) {
                if (value > 0) {
                    btn_Attendance.setText("IN");
                } else {

                    btn_Attendance.setText(getResources().getString(R.string.todays_attendance_success));
                    btn_Attendance.setEnabled(false);
                    btn_Attendance.setClickable(false);
                }
            } else {
                // Exactly one N1 row today means arrival is recorded but departure is not, so the
                // label becomes OUT.
                List<tbl_Attendance> obj1_Attendance = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(), date, "N1");
                if (obj1_Attendance != null && obj1_Attendance.size() == 1) {
                    btn_Attendance.setText("OUT");
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                } else {
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                    // No night row today: after 18:00 offers IN, and at or before 18:00 offers
                    // OUT, which the tap handler then checks against yesterday's N1 row.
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
     * yesno becomes the number of rows for TeacherId today of the given type, and forAttendnce
     * reads it later for the morning case. An existing evening row hides the button and shows
     * tv_currentStatus. An existing morning row keeps the button visible, so the tap can explain
     * that the morning entry is already recorded.
     */
    private void CheckAttendanceStatus(String strAttendanceType) {
        final String strCurrDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        yesno = getTeacherAlreadypresent(TeacherId, strCurrDate, strAttendanceType);
        if (strAttendanceType.equalsIgnoreCase("E") && yesno > 0) {
            btn_Attendance.setVisibility(View.GONE);
            tv_currentStatus.setVisibility(View.VISIBLE);
        } else {
            btn_Attendance.setVisibility(View.VISIBLE);
            tv_currentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a single count query in open/close; a result above 0 means attendance of that type
     * already exists for that date.
     */
    private int getTeacherAlreadypresent(String StudID, String CurrentDate, String AttendanceType) {
        dataSource.open();
        int result = dataSource.TrainerAlreadypresent(StudID, CurrentDate, AttendanceType);
        dataSource.close();
        return result;
    }

    private void IsDeveloperModeIsOn() {
        // A default of 0 treats a missing setting as off; any nonzero value blocks attendance
        // behind the developer-options prompt.
        if (android.provider.Settings.Secure.getInt(getContentResolver(), android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            developerMode();
        } else {
            handleNonDeveloperMode();
        }
    }

    /**
     * Requires automatic date and time before any attendance path; otherwise forTime sends the
     * user to date settings. "Special" mode goes straight to the camera with no location or time
     * check. Otherwise a trainee flag of "0" picks the relaxed-window variant. This flag comes
     * from user, while onCreate chose the windows from dataSource.getIsATSSchool().
     */
    private void handleNonDeveloperMode() {


        if (checktime()) {
            if (forWhat != null && forWhat.equalsIgnoreCase("Special")) {
                forSpecialAttendnce();

            } else {

                if (user.getIsATSSchool() != null && "0".equalsIgnoreCase(user.getIsATSSchool())) {
                    forAttendnceAnudanit(currentlat, currentlong);
                }else {
                    forAttendnce(currentlat, currentlong);
                }
            }
        } else {
            forTime();
        }
    }


    /**
     * Tests the fix against the school radius, then branches on the label set by setButtonValue:
     * morning, evening, IN or OUT. The parameters are final so the dialog listeners below launch
     * with the position captured at the tap, not a later fix. Each launch sends the same extras
     * plus Type (M, E, N1 or N2) and finishes this activity.
     */
    private void forAttendnce(final Double currentlat, final Double currentlong) {
        String strtime = getCurrentTimeIn24HourFormat();

        // Null until the first fix; the user is only asked to wait.
        if (currentlat != null && currentlong != null) {

            // distance returns kilometers for unit "K", so multiplying by 1000 gives meters.
            double meters = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000; // in meters

            // Strictly less than counts as inside: with mapdis 100, 99.9 m passes and 100.0 m does
            // not.
            if (meters < mapdis) {
                matchDistance = meters + " Meter";
                if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {

                    // yesno comes from CheckAttendanceStatus("M"); an existing morning row shows a
                    // status dialog instead of opening the camera.
                    if (yesno > 0) {
                        Dialog modalDialogForAdd = new Dialog(MapAttendanceActivity.this);
                        modalDialogForAdd.setContentView(R.layout.dialog_for_attendance_status);
                        modalDialogForAdd.setCanceledOnTouchOutside(false);
                        modalDialogForAdd.show();
                        TextView txt = modalDialogForAdd.findViewById(R.id.txt);
                        ImageView image = modalDialogForAdd.findViewById(R.id.ic_cross);
                        txt.setText("आपकी आज सुबह की उपस्थिति सफलतापूर्वक दर्ज हो चुकी है ");
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                modalDialogForAdd.dismiss();
                            }
                        });
                    } else {

                        // strtime is HH:mm:ss in Asia/Kolkata; with morningtime "09:00:00",
                        // 09:00:00 passes and 09:00:01 does not, and a null morningtime always
                        // fails.
                        if (isAttendanceAllowedMorning(strtime, morningtime)) {
                            Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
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
                        } else {

                            // Past the deadline: with trainee flag "0" the dialog only informs,
                            // while for other schools confirming the dialog still opens the camera
                            // for a late morning entry.
                            if (user.getIsATSSchool() != null && "0".equalsIgnoreCase(user.getIsATSSchool())) {
                                SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                dialog.setCustomImage(R.drawable.sad_face);
                                dialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + morningtime + " से अधिक है!!");
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                dialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        if (dialog.isShowing()) {
                                            dialog.dismissWithAnimation();
                                        }

                                    }
                                });
                            } else {
                                SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                dialog.setCustomImage(R.drawable.sad_face);
                                dialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + morningtime + " से अधिक है!!");
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                dialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        if (dialog.isShowing()) {
                                            dialog.dismissWithAnimation();
                                        }
                                        // The late morning launch happens only after the user
                                        // confirms, using the final coordinates captured at the
                                        // tap.
                                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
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
                                });
                            }

                        }

                    }
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {

                    // isAttendanceAllowedEvening is true from eveningtime onward. Before that,
                    // flag "0" gets only a notice, and other schools must enter an early-leave
                    // reason.
                    if (!isAttendanceAllowedEvening(strtime, eveningtime)) {
                        if (user.getIsATSSchool() != null && "0".equalsIgnoreCase(user.getIsATSSchool())) {
                            SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            dialog.setCustomImage(R.drawable.sad_face);
                            dialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                            dialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    if (dialog.isShowing()) {
                                        dialog.dismissWithAnimation();
                                    }

                                }
                            });
                        } else {

                            Dialog modalDialogForAdd = new Dialog(MapAttendanceActivity.this);
                            modalDialogForAdd.setContentView(R.layout.add_time_dialog);
                            modalDialogForAdd.setCanceledOnTouchOutside(false);
                            modalDialogForAdd.show();
                            TextView txt = modalDialogForAdd.findViewById(R.id.txt);
                            AppCompatButton btnOk = modalDialogForAdd.findViewById(R.id.btnOk);
                            TextInputEditText et_remark = (TextInputEditText) modalDialogForAdd.findViewById(R.id.et_remark);
                            txt.setText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An empty reason keeps the dialog open with an error on the
                                    // field; a non-empty one is sent as earlyReason with Type E.
                                    if (et_remark.getText() != null && !et_remark.getText().toString().isEmpty()) {


                                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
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
                                }
                            });
                        }
                    } else {
                        // At or after the evening start, the camera opens directly with Type E.
                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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
                    // IN records night arrival (N1) with no time window here; setButtonValue
                    // already chose IN from the stored rows and the 18:00 split.
                    Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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

                    // N2 requires an N1 record from the previous or current calendar day in
                    // Asia/Kolkata.
                    Date date = new Date();
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    cal.setTime(date);
                    cal.add(Calendar.DATE, -1);
                    final String strCurrDates = _formatDate(cal.getTime(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                    dataSource.open();
                    // Adds the N1 counts for yesterday and today, keyed by the stored trainee ID
                    // rather than TeacherId. For example, an arrival logged at 22:00 yesterday
                    // still allows OUT at 06:00 today.
                    int teacherAlreadypresented = dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), strCurrDates, "N1")
                            + dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata")), "N1");
                    dataSource.close();
                    if (teacherAlreadypresented == 0) {
                        SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.sad_face);
                        dialog.setTitleText("आपने कल रात्रि की आने की उपस्थिति नहीं दर्ज की है..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();

                            }
                        });
                    } else {

                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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
                // Outside the radius only a toast appears, for example 2500.0 m shows "2.5
                // Kilometer" and 850.0 m shows "850.0 Meter".
                if (meters > 1000) {
                    // If distance is more than 1000 meters, show in kilometers
                    matchDistance = meters / 1000 + " Kilometer";
                } else {
                    // If distance is less than 1000 meters, show in meters
                    matchDistance = meters + " Meter";
                }
                Toast.makeText(MapAttendanceActivity.this, getResources().getString(R.string.outofschool) + " " + matchDistance, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as forAttendnce with relaxed windows: morning is allowed until one hour after
     * morningtime, and evening is refused while the time is earlier than one hour before
     * eveningtime. Late or early attempts here get only a notice, with no late-entry or
     * early-reason path.
     */
    private void forAttendnceAnudanit(final Double currentlat, final Double currentlong) {
        String strtime = getCurrentTimeIn24HourFormat();

        if (currentlat != null && currentlong != null) {

            double meters = distance(latschool, lonschool, currentlat, currentlong, "K") * 1000; // in meters

            if (meters < mapdis) {
                matchDistance = meters + " Meter";
                if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {

                    if (yesno > 0) {
                        Dialog modalDialogForAdd = new Dialog(MapAttendanceActivity.this);
                        modalDialogForAdd.setContentView(R.layout.dialog_for_attendance_status);
                        modalDialogForAdd.setCanceledOnTouchOutside(false);
                        modalDialogForAdd.show();
                        TextView txt = modalDialogForAdd.findViewById(R.id.txt);
                        ImageView image = modalDialogForAdd.findViewById(R.id.ic_cross);
                        txt.setText("आपकी आज सुबह की उपस्थिति सफलतापूर्वक दर्ज हो चुकी है ");
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                modalDialogForAdd.dismiss();
                            }
                        });
                    } else {

                        // With morningtime "09:00:00", 09:59:59 passes and 10:00:00 is refused;
                        // morningtime must be a single HH:mm:ss time here, since a value
                        // containing "/" fails to parse and is refused.
                        if (isAttendanceAllowedMorningWithRelaxation(strtime, morningtime)) {
                            Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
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
                        } else {


                                SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                dialog.setCustomImage(R.drawable.sad_face);
                                dialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + morningtime + " से अधिक है!!");
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                dialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        if (dialog.isShowing()) {
                                            dialog.dismissWithAnimation();
                                        }

                                    }
                                });

                        }

                    }
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {

                    // True means earlier than one hour before eveningtime: with "15:00:00",
                    // 13:59:59 shows the notice and 14:00:00 opens the camera. A null or
                    // unparsable eveningtime makes the check false, so the camera opens.
                    if (isAttendanceAllowedEveningWithRelaxation(strtime, eveningtime)) {

                        SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.sad_face);
                        dialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        dialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                if (dialog.isShowing()) {
                                    dialog.dismissWithAnimation();
                                }

                            }
                        });

                    } else {
                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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
                    Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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

                    Date date = new Date();
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
                    cal.setTime(date);
                    cal.add(Calendar.DATE, -1);
                    final String strCurrDates = _formatDate(cal.getTime(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                    dataSource.open();
                    // Same yesterday-or-today N1 requirement as the OUT branch of forAttendnce.
                    int teacherAlreadypresented = dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), strCurrDates, "N1")
                            + dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata")), "N1");
                    dataSource.close();
                    if (teacherAlreadypresented == 0) {
                        SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.sad_face);
                        dialog.setTitleText("आपने कल रात्रि की आने की उपस्थिति नहीं दर्ज की है..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();

                            }
                        });
                    } else {

                        Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);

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
                if (meters > 1000) {
                    // If distance is more than 1000 meters, show in kilometers
                    matchDistance = meters / 1000 + " Kilometer";
                } else {
                    // If distance is less than 1000 meters, show in meters
                    matchDistance = meters + " Meter";
                }
                Toast.makeText(MapAttendanceActivity.this, getResources().getString(R.string.outofschool) + " " + matchDistance, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the HH:mm:ss string that the window checks parse; formatting in Asia/Kolkata keeps it
     * independent of the device zone.
     */
    public String getCurrentTimeIn24HourFormat() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss");
        dataFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return dataFormat.format(new Date());  // Get the current time
    }


    /**
     * "Special" mode opens the camera for M or E from the button label, with no latitude or
     * longitude extras. Only the location-checking methods set matchDistance, and they never run
     * in this mode. An IN or OUT label does nothing.
     */
    private void forSpecialAttendnce() {

        if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {
            Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
            intent.putExtra("TeacherAttendance", "Self");
            intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
            intent.putExtra("forwhatt", "Self");
            intent.putExtra("Type", "M");
            intent.putExtra("matchDistance", matchDistance);
            intent.putExtra("TeacherId", TeacherId);

            startActivity(intent);
            finish();

        } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {
            Intent intent = new Intent(MapAttendanceActivity.this, CameraNewActivity.class);
            intent.putExtra("TeacherAttendance", "Self");
            intent.putExtra("forwhatt", "Self");
            intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
            intent.putExtra("Type", "E");
            intent.putExtra("matchDistance", matchDistance);
            intent.putExtra("TeacherId", TeacherId);

            startActivity(intent);
            finish();
        }

    }

    /**
     * Shown when automatic time is off; OK opens the system date settings, and the next tap reads
     * the setting again.
     */
    private void forTime() {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent2 = new Intent(Settings.ACTION_DATE_SETTINGS);
                startActivityForResult(intent2, 0);
            }
        });
    }

    /**
     * Non-cancelable prompt whose button opens developer settings; attendance stays blocked until
     * the setting reads 0 on a later tap.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
        builder.setCancelable(false);
        builder.setPositiveButton(" Turn Off ", (dialog, id) -> {

            final Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(intent2);
        });
        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
    }

    /**
     * True only when Settings.Global.AUTO_TIME is nonzero; a missing setting leaves autoTime at 0
     * and counts as off.
     */
    private boolean checktime() {
        boolean ifok = false;
        int autoTime = 0;
        try {
            autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (autoTime != 0) {
            ifok = true;
        }
        return ifok;
    }

    /**
     * District "3" queries the master data API with type "1"; any other or null district uses "0",
     * together with the office ID. A 200 reply whose morning and evening times are both non-null
     * replaces the stored FaceMaster and the stored IsATSSchool flag. Other replies and failures
     * leave the store unchanged.
     */
    private void getTimeforAttendance() {
        dataSource.open();
        String DistrictID = dataSource.getTraineeDetails().getDistrictID();
        String officeCode = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();

        String typeForApi = "0";
        if(DistrictID!=null && DistrictID.equalsIgnoreCase("3")){
            typeForApi="1";
        }


        // Retrofit's enqueue runs the request off the main thread and delivers
        // onResponse/onFailure on the Android main thread, so the DB writes happen there.
        ApiClass.getClient(this).create(RetrofitInterface.class).GetMasterData(typeForApi, officeCode).enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(Call<FaceMaster> call, Response<FaceMaster> response) {
                android.util.Log.d("resssssss", response.toString());
                if (response.code() == 200 && response.body() != null) {
                    FaceMaster faceMaster = response.body();
                    if (faceMaster.getMorningTime() != null && faceMaster.getEveningTime() != null) {
                        dataSource.open();
                        dataSource.deletetblfaceMaster();
                        dataSource.insertfacemaster(faceMaster);
                        dataSource.updateIsATSSchool(faceMaster.getIsATSSchool());
                        dataSource.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<FaceMaster> call, Throwable t) {
                t.getMessage();

            }
        });
    }

    private void FindViewByIds() {
        tv_datashow = findViewById(R.id.tv_datashow);
        btn_Attendance = findViewById(R.id.btn_Attendance);
        timeshowonly = findViewById(R.id.timeshowonly);
        tv_currentStatus = findViewById(R.id.tv_currentStatus);
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII, so these dd-MM-yyyy keys match the ones
     * setButtonValue builds with an English locale.
     */
    private String _formatDate(Date date, String dateFormat, TimeZone dateTimeZone) {
        DateFormat df = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        df.setTimeZone(dateTimeZone);
        return df.format(date);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    // This function converts radians to decimal degrees
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Great-circle distance by the spherical law of cosines. The arc angle in degrees times 60
     * gives nautical miles, times 1.1515 gives statute miles. "K" then converts to kilometers, "N"
     * to nautical miles, and any other unit returns miles. Two points one degree of latitude apart
     * give 1 degree, 69.09 miles, about 111.19 km.
     */
    private double distance(double lat1, double lon1, double lat2,
                            double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // Math.acos returns NaN for an argument just above 1, which rounding can give for nearly
        // identical points; NaN makes the callers' meters < mapdis test false.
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
     * Adds a green "School Position" marker at the coordinates read in onCreate; callers run it
     * only when the map exists and fine location is granted.
     */
    private void showlocation() {
        LatLng latLng1 = new LatLng(latschool, lonschool);
        // Adding marker to google map
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(latLng1);
        markerOptions1.title("School Position");
        markerOptions1.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(markerOptions1);
    }

    /**
     * LocationListener callback. It keeps the previous coordinate when a reported one is exactly
     * 0.0, and hides the button behind a finishing warning for mock-provider fixes. It colors the
     * button green inside the radius and light blue outside, then draws the radius circle and
     * school marker and centers on the fix. mMap is used without a null test, so it must be set
     * before this runs.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // A 0.0 coordinate keeps the earlier value, which is still null if no fix has been
            // stored.
            currentlat = location.getLatitude() == 0.0 ? currentlat : location.getLatitude();
            currentlong = location.getLongitude() == 0.0 ? currentlong : location.getLongitude();

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            boolean isFakeLocation = location.isFromMockProvider();
            if (isFakeLocation) {
                btn_Attendance.setVisibility(View.GONE);
                // Reusing sweetAlertDialog1 keeps repeated mock fixes from stacking dialogs; OKAY
                // finishes the activity.
                if (sweetAlertDialog1 != null && !sweetAlertDialog1.isShowing()) {
                    sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog1.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
                    sweetAlertDialog1.setConfirmButton("OKAY", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            finish();
                        }
                    });
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                }
            } else {
                btn_Attendance.setVisibility(View.VISIBLE);
            }


            if (currentlat != null && currentlong != null) {

                if (latschool != null && lonschool != null) {
                    Double distance = distance(latschool, lonschool, currentlat, currentlong, "K");
                    // Same strict less-than test as the tap path, kept as the string "true" or
                    // "false".
                    AttendanceAllow = distance * 1000 < mapdis ? "true" : "false";
                    if (distance * 1000 < mapdis) {
                        btn_Attendance.setBackgroundColor(getResources().getColor(R.color.green));
                    } else {
                        btn_Attendance.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                    }
                    // A new circle and a new school marker are added on each call; mapdis is in
                    // meters, the unit CircleOptions.radius expects.
                    mMap.addCircle(new CircleOptions()
                            .center(new LatLng(latschool, lonschool))
                            .radius(mapdis)
                            .strokeColor(Color.GREEN)
                            .fillColor(Color.LTGRAY));

                    LatLng latLng1 = new LatLng(latschool, lonschool);
                    // Adding marker to google map
                    MarkerOptions markerOptions1 = new MarkerOptions();
                    markerOptions1.position(latLng1);
                    markerOptions1.title("School Location");
                    markerOptions1.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    mMap.addMarker(markerOptions1);

                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 16f));
                    // Stops only updates registered through mGoogleApiClient; fused updates
                    // through locationCallback are stopped in onPause.
                    if (this.mGoogleApiClient != null) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    }
                }
            }
        }

    }

    /**
     * Stores the map for CheckLocation and the permission callback. Without fine location, the
     * my-location layer, school marker and updates wait for onRequestPermissionsResult.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);
            showlocation();
            startLocationUpdates();
        }
    }

    /**
     * True only when camera, fine location, external-storage write and phone-state are all
     * granted. Otherwise it requests six permissions, including contacts read and write, under
     * request code 1 and returns false.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        return false;
    }

    /**
     * eveningRange has the form "a/b" or a single time a. Only a is used, and the result is true from a onward,
     * inclusive: with "15:00:00/18:00:00", 14:59:59 gives false and 15:00:00 gives true. A wrong
     * shape or unparsable parts give false.
     */
    public boolean isAttendanceAllowedEvening(String currentTime, String eveningRange) {
        if (eveningRange == null || eveningRange.trim().isEmpty()) {
            return false;
        }

        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }

        // split drops a trailing empty part, so "15:00:00/" reads as one part; a leading "/"
        // leaves an empty first part, which fails to parse and gives false.
        String[] parts = eveningRange.split("/");
        if (parts.length > 2) {
            return false;
        }

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");

            LocalTime eveningCutoff = LocalTime.parse(parts[0].trim(), formatter);
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);

            // अगर current time cutoff से पहले है तो false
            return !current.isBefore(eveningCutoff);

        } catch (Exception e) {
            // invalid format handled safely
            return false;
        }
    }

    /**
     * morningRange has the form "a/b" or a single time b. Only b is used, as the latest allowed time,
     * inclusive: with "08:00:00/09:30:00", 09:30:00 is allowed and 09:30:01 is not. A string
     * with more than one "/", or with a part not in HH:mm:ss, gives false.
     */
    public boolean isAttendanceAllowedMorning(String currentTime, String morningRange) {
        if (morningRange == null || morningRange.trim().isEmpty()) {
            return false;
        }

        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }

        // Split morning range by "/"
        String[] parts = morningRange.split("/");
        if (parts.length > 2) {
            return false;
        }

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");

            LocalTime punchTime = LocalTime.parse(parts[parts.length - 1].trim(), formatter);
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);

            // If current time is after punch time → not allowed
            return !current.isAfter(punchTime);

        } catch (Exception e) {
            // Invalid time format handled safely
            return false;
        }
    }

    /**
     * True while currentTime is strictly before morningRange plus one hour. morningRange must be a
     * single HH:mm:ss time, so "08:00:00/09:30:00" fails to parse and gives false. LocalTime wraps
     * at midnight: with "23:30:00" the limit becomes 00:30:00, and only times from 00:00:00 up to
     * that limit pass. Null, blank or unparsable inputs give false.
     */
    public boolean isAttendanceAllowedMorningWithRelaxation(String currentTime, String morningRange) {
        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }
        if (morningRange == null || morningRange.trim().isEmpty()) {
            return false;
        }
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);
            LocalTime punchEnd = LocalTime.parse(morningRange.trim(), formatter);
            LocalTime allowedTime = punchEnd.plusHours(1);  // 09:00 → 10:00
            return current.isBefore(allowedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * forAttendnceAnudanit passes eveningtime as morningRange. True while currentTime is strictly
     * before that time minus one hour: with "17:00:00", 15:59:59 is true and 16:00:00 is false.
     * The caller treats true as too early, so null, blank or unparsable inputs, which give false,
     * let the evening entry through.
     */
    public boolean isAttendanceAllowedEveningWithRelaxation(String currentTime, String morningRange) {
        if (currentTime == null || currentTime.trim().isEmpty()) {
            return false;
        }
        if (morningRange == null || morningRange.trim().isEmpty()) {
            return false;
        }
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
            LocalTime current = LocalTime.parse(currentTime.trim(), formatter);
            LocalTime eveningEnd = LocalTime.parse(morningRange.trim(), formatter);
            LocalTime allowedEveningTime = eveningEnd.minusHours(1);  // 17:00 → 16:00
            return current.isBefore(allowedEveningTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * True when either the GPS or the network provider is enabled; an exception from either query
     * counts that provider as off.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!gps_enabled && !network_enabled) {
            result = false;
        }
        return result;
    }

    /**
     * Non-cancelable; OK opens the location source settings, and the user cannot dismiss it any
     * other way.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapAttendanceActivity.this);
        // Setting Dialog Title
        builder.setTitle(getResources().getString(R.string.please_open_location));
        builder.setCancelable(false);

        // Setting Dialog Message
        builder.setMessage("Location ");

        // On pressing the Settings button.
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // Showing Alert Message
        builder.show();

    }

    /**
     * AppMockLocationChecker decides whether a spoofing app is installed. If so, the button is
     * hidden and a non-cancelable warning's OKAY finishes the activity; otherwise the button is
     * made visible.
     */
    private void checkFakeApp() {
        if (AppMockLocationChecker.isSpoofingAppInstalled(MapAttendanceActivity.this)) {
            btn_Attendance.setVisibility(View.GONE);
            SweetAlertDialog dialog = new SweetAlertDialog(MapAttendanceActivity.this);
            dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            dialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
            dialog.setConfirmButton("OKAY", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    finish();
                }
            });
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

        } else {
            btn_Attendance.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Back never runs the default handling: "Special" mode returns to AttendanceDashboardActivity
     * with forWhat. The "IsTrainerTakeAttendanceIndivisual" marker returns there with CLEAR_TOP
     * and NEW_TASK, and anything else goes to DashboardActivity. Each path finishes this activity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        if (forWhat != null && forWhat.equalsIgnoreCase("Special")) {
            Intent intent = new Intent(MapAttendanceActivity.this, AttendanceDashboardActivity.class);
            intent.putExtra("forWhat", forWhat);
            startActivity(intent);
            finish();
        } else {
            if (IsTrainerTakeAttendanceIndivisual != null && IsTrainerTakeAttendanceIndivisual.equalsIgnoreCase("IsTrainerTakeAttendanceIndivisual")) {
                Intent intent = new Intent(MapAttendanceActivity.this, AttendanceDashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(MapAttendanceActivity.this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
