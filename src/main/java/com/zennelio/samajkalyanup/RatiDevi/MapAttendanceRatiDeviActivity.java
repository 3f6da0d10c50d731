/*
 * Runs the map screen on which a user marks their own attendance once their phone is close enough
 * to a verified school location. onCreate reads the stored FaceMaster timings, the trainee and the
 * school coordinates from the local database, labels the attendance button, and starts fused
 * location updates. Each fix moves the red user marker and the camera. A tap on the button
 * measures the distance from the latest fix to the school and, if it is within mapdis metres,
 * opens CameraNewRatiDeviActivity with the attendance type (M, E, N1 or N2), the distance text and
 * the coordinates, then finishes this screen. The fields currentlat, currentlong, yesno and the
 * button's text carry state between the location callbacks, the setup code and the click handler.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapAttendanceRatiDeviActivity extends FragmentActivity
        implements OnMapReadyCallback,
        LocationListener {
    /**
     * Red marker for the latest fix; CheckLocation removes the old one before adding the next, so
     * only one is on the map at a time.
     */
    private Marker mCurrLocationMarker;
    private GoogleMap mMap;
    /**
     * School coordinates come from the verified school location row and fall back to 0.0 when
     * empty. The current coordinates stay null until the first fix, and forAttendnce refuses to
     * proceed while they are null.
     */
    private Double latschool, lonschool, currentlat, currentlong;
    /**
     * Allowed radius in metres, parsed from FaceMaster. It stays 0 when the map distance is null,
     * and then no measured distance passes the strict less-than check.
     */
    private int mapdis;
    GoogleApiClient mGoogleApiClient;
    private AppCompatButton btn_Attendance;
    private TextView timeshowonly;
    private FaceMaster faceMaster;
    private Trainee user;

    ProgressDialog progressBar;
    TextView  tv_currentStatus;
    private TextView tv_datashow;
    private String morningtime;
    private String eveningtime;
    /**
     * Count of records already stored today for TeacherId and the current session type, set by
     * CheckAttendanceStatus and read again by forAttendnce for the morning case.
     */
    int yesno;
    /**
     * Value of the TeacherAttendance extra. "Self" selects the morning and evening flow and
     * "SelfNight" selects the night IN and OUT flow in setButtonValue.
     */
    private String Self;
    private String TeacherId;
    private String IsTrainerTakeAttendanceIndivisual;
    String matchDistance = "";
    DataSources dataSource = new DataSources(this);
    /**
     * Minutes between 18:00 and the current time, set in the SelfNight branch of setButtonValue.
     * It is positive only after 18:00 on the same clock day.
     */
    private int value;

    /**
     * Accuracy in metres of the latest fix. It is shown only when it is nonzero.
     */
    private float accuracymain = 0;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;




    /**
     * Set to "true" or "false" by onLocationChanged from the same radius test that forAttendnce
     * uses.
     */
    private String AttendanceAllow = "false";
    /**
     * Value of the forWhat extra. "Special" skips the FaceMaster refresh in onCreate.
     */
    private String forWhat = "";


    private SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_attendance_ratidevi);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // Asks for camera, location, storage, phone and contacts permissions together under
        // request code 1. Its boolean result is not used here.
        isPermissionGranted();
        FindViewByIds();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map1);
        // The map arrives later in onMapReady. Until then mMap is null.
        mapFragment.getMapAsync(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                Self = extras.getString("TeacherAttendance");
                TeacherId = extras.getString("TeacherId");
                IsTrainerTakeAttendanceIndivisual = extras.getString("Forwhat");
                // Two separate extras are read: "Forwhat" is passed on to the camera screen and
                // decides where back goes, while "forWhat" only affects the refresh below.
                forWhat = extras.getString("forWhat");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Clock label in hours and minutes, fixed to India time no matter what the device zone is.
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        format1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        timeshowonly.setText(format1.format(Calendar.getInstance().getTime()));

        // The FaceMaster and trainee rows are read before the refresh below starts, so the timings
        // used by this screen are the ones already stored.
        dataSource.open();
        faceMaster = dataSource.getfacemaster();
       user = dataSource.getTraineeDetails();
        dataSource.close();


        String ForwhatMethod = forWhat;
        // The connection check runs in both branches. Only the non-special path, and only when the
        // check returns true, fetches new timings.
        if (ForwhatMethod != null && ForwhatMethod.equalsIgnoreCase("Special")) {
            AndroidUtils.checkYourMobileDataConnection(MapAttendanceRatiDeviActivity.this);
        } else {
            if (AndroidUtils.checkYourMobileDataConnection(MapAttendanceRatiDeviActivity.this)) {
                getTimeforAttendance();
            }
        }



            // The presence test uses getMorningTime, but the value stored is
            // getMorningAttendanceTime. The HH:mm:ss default keeps later comparisons in the format
            // that isCurrentTimeGreaterThanGiven parses.
            if (faceMaster.getMorningTime() != null && !faceMaster.getMorningTime().equalsIgnoreCase("")) {
                morningtime = faceMaster.getMorningAttendanceTime();
            } else {
                morningtime = "08:10:00";
            }


            // Same pattern for the evening: the test uses getEveningTime and the value kept is
            // getEveningAttendanceTime, with a 13:59:00 default.
            if (faceMaster.getEveningTime() != null && !faceMaster.getEveningTime().equalsIgnoreCase("")) {
                eveningtime = faceMaster.getEveningAttendanceTime();
            } else {
                eveningtime = "13:59:00";
            }

            if (faceMaster.getMapDistance() != null)
                mapdis = Integer.parseInt(faceMaster.getMapDistance());

            dataSource.open();
            // The school row must exist; its latitude and longitude strings are converted with
            // Double.valueOf, so any non-numeric text other than empty would throw.
            M05_SchoolLocation schoolLocationIsVerified = dataSource.getObj_tbl_M05_SchoolLocationIsVerified();
            latschool = Double.valueOf(schoolLocationIsVerified.getLocation_Lattitude() != null && !schoolLocationIsVerified.getLocation_Lattitude().equalsIgnoreCase("") ? schoolLocationIsVerified.getLocation_Lattitude() : "0.0");
            lonschool = Double.valueOf(schoolLocationIsVerified.getLocation_Longitude() != null && !schoolLocationIsVerified.getLocation_Longitude().equalsIgnoreCase("") ? schoolLocationIsVerified.getLocation_Longitude() : "0.0");
            dataSource.close();


            // setButtonValue calls equalsIgnoreCase on Self, so a missing TeacherAttendance extra
            // throws there. The throw is swallowed, and the button keeps its previous text.
            try {
                setButtonValue();
            } catch (Exception ignored) {
                ignored.getMessage();
            }


            // This spinner stays until CheckLocation receives the first fix or the user cancels it
            // with back.
            progressBar = new ProgressDialog(this);
            progressBar.setMessage("कृपया प्रतीक्षा करें, मैप लोड हो रहा है...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(false);
            progressBar.show();

            // The client, the request and the callback must all exist before startLocationUpdates
            // runs; onResume calls it again, and that call would fail if they were null.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

            createLocationRequest();

            // Each batch of fixes goes to CheckLocation, which uses its last location only.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                 CheckLocation(locationResult);
                }
            };

            // Without fine location permission this only starts the request dialog. Updates then
            // begin from onRequestPermissionsResult under code 100.
            if (checkLocationPermission()) {
                startLocationUpdates();
            }

        // The click uses whatever coordinates the latest fix has set, and those can still be null.
        btn_Attendance.setOnClickListener(view -> forAttendnce(currentlat, currentlong));





    }


    /**
     * High-accuracy updates about every 10 seconds, accepted as often as every 3 seconds when
     * other apps ask for location.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
        // Returns without registering only when neither fine nor coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Delivering on the main looper runs CheckLocation on the UI thread, where it can touch
        // the map and views directly.
        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper());
    }


    /**
     * Returns true at once when fine location is granted. Otherwise it asks under code 100 and
     * returns false, leaving the start of updates to the permission callback.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for both request codes. The map layer and the school marker are added only if the
        // map has loaded by then, and onMapReady covers the opposite order.
        if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
        }
        // Only code 100 starts updates; the request with code 1 from isPermissionGranted only adds
        // the map layers.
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
        // Stops fixes while the screen is not in the foreground. onResume registers the same
        // callback again.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is asked for in onCreate, not again here, so a denial does not loop.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Registering again after onPause is what resumes the marker and camera updates.
            startLocationUpdates();
            // Shown when location services are off.
            if (!canGetLocation()) {
                showSettingsAlert();
            }
        }
    }


    /**
     * Turns one location batch into screen state: it hides the loading spinner, stores the
     * coordinates the button uses, shows the accuracy, and redraws the user marker.
     */
    @SuppressLint("SetTextI18n")
    private void CheckLocation(LocationResult locationResult){
        if (locationResult != null) {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // getLastLocation is the newest fix in the batch, and these fields are what
            // forAttendnce measures from.
            currentlat = locationResult.getLastLocation().getLatitude();
            currentlong = locationResult.getLastLocation().getLongitude();
            accuracymain = locationResult.getLastLocation().getAccuracy();
            if (accuracymain != 0){
                tv_datashow.setText(accuracymain+"मीटर");
            }
            LatLng latLng = new LatLng(currentlat, currentlong);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Your Location");
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            // The bounds cover both the user and the school, so both points stay in view with 100
            // pixels of padding. This uses mMap, which is set only in onMapReady.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng schoolLatLng = new LatLng(latschool, lonschool);
            builder.include(latLng);
            builder.include(schoolLatLng);
            LatLngBounds bounds = builder.build();
            int padding = 100;
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));

            // Both branches add a new marker. The else branch first removes the previous one so
            // markers do not pile up.
            if (mCurrLocationMarker == null) {
                mCurrLocationMarker = mMap.addMarker(markerOptions);
            } else {
                mCurrLocationMarker.remove();
                mCurrLocationMarker = mMap.addMarker(markerOptions);
            }
        }
    }


    /**
     * Chooses the button label that forAttendnce later dispatches on. With "Self", any hour before
     * 12 on the device calendar gives the morning label and M check, and any later hour gives the
     * evening label and E check. With "SelfNight", the label comes from today's N1 and N2 records
     * and the minutes since 18:00.
     */
    private void setButtonValue() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String todayDate = dateFormat.format(new Date());
        if (Self.equalsIgnoreCase("Self")) {
            Calendar c = Calendar.getInstance();
            int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
            if (timeOfDay < 12) {
                btn_Attendance.setText(getResources().getString(R.string.morningattendance));
                CheckAttendanceStatus("M");
            } else {
                btn_Attendance.setText(getResources().getString(R.string.eveningattendance));
                CheckAttendanceStatus("E");
            }
        } else if (Self.equalsIgnoreCase("SelfNight")) {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
            dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentTime = dateFormat1.format(calendar.getTime());
            // format never returns an empty string for a valid date, so the second format call
            // only repeats the first.
            if (currentTime.equalsIgnoreCase("")) {
                currentTime = dateFormat1.format(calendar.getTime());
            }
            try {
                // Both times are parsed onto the same epoch day, so the difference is in minutes
                // within one day. For example, 19:30 gives 90 minutes and IN, while 06:00 gives
                // -720 minutes and OUT.
                Date date1 = dateFormat1.parse("18:00");
                Date date2 = dateFormat1.parse(currentTime);
                long difference = date2.getTime() - date1.getTime();
                long minutes = difference / 60000;
                String s = String.valueOf(minutes);
                value = Integer.parseInt(s);
            } catch (ParseException e) {
                e.printStackTrace();

            }
            dataSource.open();
            List<tbl_Attendance> n2Attendance = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(),
                    todayDate, "N2");

            // Exactly one N2 (night out) record today. After 18:00 a new IN is offered; otherwise
            // the night is done and the button is disabled with the success text.
            if (n2Attendance != null && n2Attendance.size() == 1) {
                if (value > 0) {
                    btn_Attendance.setText("IN");
                } else {
                    btn_Attendance.setText(getResources().getString(R.string.todays_attendance_success));
                    btn_Attendance.setEnabled(false);
                    btn_Attendance.setClickable(false);
                }
            } else {

                List<tbl_Attendance> n1Attendance = dataSource.getTrainerAttendanceDetailAttendanceTypeList(user.getTraineeID(),
                        todayDate, "N1");

                // Exactly one N1 record today and no N2: the user is checked in, so only OUT is
                // offered whatever the hour.
                if (n1Attendance != null && n1Attendance.size() == 1) {

                    btn_Attendance.setText("OUT");
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);

                } else {
                    btn_Attendance.setEnabled(true);
                    btn_Attendance.setClickable(true);
                    // No night record today: after 18:00 the button offers IN, and at 18:00 or
                    // earlier it offers OUT. A value of exactly 0 counts as not after.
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
     * Looks up today's date in India time and stores the count in yesno. Only the evening type
     * hides the button once a record exists, showing tv_currentStatus instead. The morning button
     * stays visible, and forAttendnce uses yesno to show an already-recorded dialog.
     */
    private void CheckAttendanceStatus(String type) {

        String todayDate = formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        yesno = getTeacherAlreadypresent(TeacherId, todayDate, type);
        if (type.equalsIgnoreCase("E")) {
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
     * Opens and closes the data source around one count query, so callers must not hold it open.
     */
    private int getTeacherAlreadypresent(String teacherId, String todayDate, String type) {
        int presentCount = 0;
        dataSource.open();

        presentCount = dataSource.TrainerAlreadypresent(teacherId, todayDate, type);

        dataSource.close();
        return presentCount;
    }

    /**
     * Sends the latest coordinates straight to forAttendnce without the automatic-time check.
     */
    private void IsDeveloperModeIsOn() {
        forAttendnce(currentlat, currentlong);
    }

    /**
     * Continues with forAttendnce only when the device uses automatic network time. Otherwise it
     * asks the user to fix the date settings.
     */
    private void handleNonDeveloperMode() {
        if (checktime()) {
            forAttendnce(currentlat, currentlong);
        } else {
            forTime();
        }
    }



    /**
     * Dispatches on the button text set by setButtonValue. Each successful path starts the camera
     * screen with the session type and finishes this one, while a failed check leaves the user
     * here with a dialog or toast. Null coordinates mean no fix yet.
     */
    private void forAttendnce(Double lat, Double log) {
        String tempTime = getCurrentTimeIn24HourFormat();
        if (lat != null && log != null) {
            // distance returns kilometres for unit "K", and multiplying by 1000 gives metres for
            // the comparison with mapdis.
            double calculatedISISCsrfPageVisitRedirectLink = distance(latschool, lonschool, lat, log, "K") * 1000;

            // Strictly below the radius. For example, a fix 0.001 degrees of latitude from the
            // school measures about 111.19 m, which passes only when mapdis is 112 or more.
            if (calculatedISISCsrfPageVisitRedirectLink < mapdis) {
                matchDistance = calculatedISISCsrfPageVisitRedirectLink + " Meter";

                if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {

                    // A morning record already exists for today, so the dialog reports it and
                    // nothing is launched.
                    if (yesno > 0) {

                        final Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.dialog_for_attendance_status);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        TextView tv = dialog.findViewById(R.id.txt);
                        ImageView img_cross = dialog.findViewById(R.id.ic_cross);
                        tv.setText("आपकी आज सुबह की उपस्थिति सफलतापूर्वक दर्ज हो चुकी है ");
                        img_cross.setOnClickListener(view -> dialog.dismiss());


                    } else {


                    // After the morning cut-off the user must confirm in the alert before the
                    // camera opens. If the alert is dismissed instead, the screen stays open.
                    if (isCurrentTimeGreaterThanGiven(tempTime, morningtime)) {
                        final SweetAlertDialog alertDialog = new SweetAlertDialog(MapAttendanceRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        alertDialog.setCustomImage(R.drawable.sad_face);
                        alertDialog.setTitleText("वर्तमान समय उपस्थिति के निर्धारित समय " + morningtime + " से अधिक है!!");
                        alertDialog.setCancelable(true);
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();
                        alertDialog.setConfirmButton("उपस्थिति लगाएं ", sweetAlertDialog -> {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismissWithAnimation();
                            }
                            // This intent carries the same extras as the on-time path below, so
                            // the camera screen treats late and on-time morning entries alike
                            // apart from the confirmation.
                            Intent intent = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                            intent.putExtra("TeacherAttendance", "Self");
                            intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                            intent.putExtra("forwhatt", "Self");
                            intent.putExtra("Type", "M");
                            intent.putExtra("matchDistance", matchDistance);
                            intent.putExtra("TeacherId", TeacherId);
                            intent.putExtra("latitude", lat);
                            intent.putExtra("longitude", log);
                            startActivity(intent);
                            finish();
                        });

                    } else {
                        Intent intent = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                        intent.putExtra("TeacherAttendance", "Self");
                        intent.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                        intent.putExtra("forwhatt", "Self");
                        intent.putExtra("Type", "M");
                        intent.putExtra("matchDistance", matchDistance);
                        intent.putExtra("TeacherId", TeacherId);
                        intent.putExtra("latitude", lat);
                        intent.putExtra("longitude", log);
                        startActivity(intent);
                        finish();


                    }
                    }
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {

                    // Leaving before the evening time needs a non-empty remark, which travels as
                    // earlyReason. An empty remark only shows an error on the field.
                    if (isCurrentTimeSmallerThanGiven(tempTime, eveningtime)) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.add_time_dialog);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        TextView tv = dialog.findViewById(R.id.txt);
                        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);
                        TextInputEditText et_remark = dialog.findViewById(R.id.et_remark);
                        tv.setText("वर्तमान समय उपस्थिति के निर्धारित समय " + eveningtime + " से पूर्व है!!");
                        btnOk.setOnClickListener(view -> {
                            if (et_remark.getText() != null && !et_remark.getText().toString().isEmpty()) {
                                Intent intent2 = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                                intent2.putExtra("TeacherAttendance", "Self");
                                intent2.putExtra("forwhatt", "Self");
                                intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                                intent2.putExtra("Type", "E");
                                intent2.putExtra("TeacherId", TeacherId);
                                intent2.putExtra("matchDistance", matchDistance);
                                intent2.putExtra("earlyReason", et_remark.getText().toString());
                                intent2.putExtra("latitude", lat);
                                intent2.putExtra("longitude", log);
                                startActivity(intent2);
                                finish();


                            } else {
                                et_remark.requestFocus();
                                et_remark.setError(getResources().getString(R.string.empty));
                            }
                        });
                    } else {
                        // At or after the evening time the camera opens directly, without
                        // earlyReason.
                        Intent intent2 = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                        intent2.putExtra("TeacherAttendance", "Self");
                        intent2.putExtra("forwhatt", "Self");
                        intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                        intent2.putExtra("Type", "E");
                        intent2.putExtra("matchDistance", matchDistance);
                        intent2.putExtra("TeacherId", TeacherId);
                        intent2.putExtra("latitude", lat);
                        intent2.putExtra("longitude", log);
                        startActivity(intent2);
                        finish();
                    }
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase("IN")) {
                    // IN always records a night-in (N1) with no time or prior-record check.
                    Intent intent2 = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                    intent2.putExtra("TeacherAttendance", "SelfNight");
                    intent2.putExtra("forwhatt", "Self");
                    intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                    intent2.putExtra("Type", "N1");
                    intent2.putExtra("matchDistance", matchDistance);
                    intent2.putExtra("TeacherId", TeacherId);
                    intent2.putExtra("latitude", lat);
                    intent2.putExtra("longitude", log);
                    startActivity(intent2);
                    finish();
                } else if (btn_Attendance.getText().toString().equalsIgnoreCase("OUT")) {
                    // OUT is allowed only if a night-in record (N1) exists for yesterday's or today's
                    // date in Asia/Kolkata. The calendar is moved back one day before formatting.
                    Date currentDate = new Date();
                    Calendar calendar = Calendar.getInstance(
                            TimeZone.getTimeZone("Asia/Kolkata"));
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DAY_OF_MONTH, -1);

                    String todayDate = formatDate(calendar.getTime(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

                    int presentCount = 0;
                    dataSource.open();

                    // The first count uses yesterday's date and the second uses today's, both for
                    // N1, so a night-in from either date lets OUT proceed as N2.
                    presentCount = dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), todayDate, "N1")
                            + dataSource.TraineeStudentAlreadypresent(dataSource.getTraineeDetails().getTraineeID(), formatDate(currentDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata")), "N1");

                    dataSource.close();
                    // With no night-in on either date the dialog cannot be cancelled, and its
                    // button only closes it.
                    if (presentCount == 0) {
                        final SweetAlertDialog alertDialog = new SweetAlertDialog(MapAttendanceRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        alertDialog.setCustomImage(R.drawable.sad_face);
                        alertDialog.setTitleText("आपने कल रात्रि की आने की उपस्थिति नहीं दर्ज की है..!!");
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                            alertDialog.dismissWithAnimation();


                        });
                    } else {
                        Intent intent2 = new Intent(MapAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                        intent2.putExtra("TeacherAttendance", "SelfNight");
                        intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
                        intent2.putExtra("forwhatt", "Self");
                        intent2.putExtra("Type", "N2");
                        intent2.putExtra("matchDistance", matchDistance);
                        intent2.putExtra("TeacherId", TeacherId);
                        intent2.putExtra("latitude", lat);
                        intent2.putExtra("longitude", log);
                        startActivity(intent2);
                        finish();
                    }

                }
            } else {
                // Only the message text changes here. For example, 2500 m becomes 2.5 Kilometer,
                // while 850 m stays in metres.
                if (calculatedISISCsrfPageVisitRedirectLink > 1000) {
                    calculatedISISCsrfPageVisitRedirectLink = calculatedISISCsrfPageVisitRedirectLink / 1000;
                    matchDistance = calculatedISISCsrfPageVisitRedirectLink + " Kilometer";
                } else matchDistance = calculatedISISCsrfPageVisitRedirectLink + " Meter";

                Toast.makeText(this, getResources().getString(R.string.outofschool) + " " + matchDistance, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "वर्तमान लोकेशन के लिए प्रतीक्षा करें..!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both strings must be HH:mm:ss. For example, "08:15:00" against "08:10:00" gives true. Equal
     * times give false, and a string that fails to parse makes the method return false, so the
     * late prompt is skipped.
     */
    public boolean isCurrentTimeGreaterThanGiven(String currentTime, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Date currDate = sdf.parse(currentTime);
            Date givenTime = sdf.parse(time);
            return currDate.after(givenTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when either string is null or empty. A string that fails to parse is rethrown
     * as a RuntimeException rather than treated as false.
     */
    public boolean isCurrentTimeSmallerThanGiven(String currentTime, String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date currDate;
        boolean b = false;
        if (currentTime != null && currentTime.length() > 0 && time != null && time.length() > 0) {
            try {
                currDate = sdf.parse(currentTime);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            Date givenTime = null;
            try {
                givenTime = sdf.parse(time);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // Strictly before: at exactly the evening time no remark is asked for.
            b = currDate.before(givenTime);
        }
        return b;
    }


    /**
     * Produces the HH:mm:ss form that the two comparison methods parse, in the same India time
     * zone, so both sides of each comparison match.
     */
    public String getCurrentTimeIn24HourFormat() {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return sdf.format(new Date());
    }

    /**
     * Like the morning and evening paths of forAttendnce, but with no distance or time check and
     * no coordinate extras. When the button shows neither label, nothing happens.
     */
    private void forSpecialAttendnce() {
        Intent intent2;
        if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.morningattendance))) {
            intent2 = new Intent(this, CameraNewRatiDeviActivity.class);

            intent2.putExtra("TeacherAttendance", "Self");
            intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
            intent2.putExtra("forwhatt", "Self");
            intent2.putExtra("Type", "M");
            intent2.putExtra("matchDistance", matchDistance);
            intent2.putExtra("TeacherId", TeacherId);

            startActivity(intent2);
            finish();
        } else if (btn_Attendance.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eveningattendance))) {
            intent2 = new Intent(this, CameraNewRatiDeviActivity.class);
            intent2.putExtra("TeacherAttendance", "Self");
            intent2.putExtra("forwhatt", "Self");
            intent2.putExtra("Forwhat", IsTrainerTakeAttendanceIndivisual);
            intent2.putExtra("Type", "E");
            intent2.putExtra("matchDistance", matchDistance);
            intent2.putExtra("TeacherId", TeacherId);

            startActivity(intent2);
            finish();
        }
    }

    private void forTime() {
        final SweetAlertDialog alertDialog = new SweetAlertDialog(MapAttendanceRatiDeviActivity.this);
        alertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
            alertDialog.dismissWithAnimation();
            // Opens the system date and time settings. The result is not handled here.
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });

    }

    /**
     * Shows a dialog that cannot be cancelled, whose only button opens developer settings. The
     * dialog itself does not close this screen.
     */
    private void developerMode() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MapAttendanceRatiDeviActivity.this);
        builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.")
                .setCancelable(false)

                .setPositiveButton(" Turn Off ", (d, id) -> {

                    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

                });

        final AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
    }

    /**
     * Reads the global automatic-time setting, where any nonzero value means network time is on. A
     * missing setting is treated as manual time.
     */
    private boolean checktime() {

        boolean autoTime;

        try {

            int autoTimeSetting = Settings.Global.getInt(MapAttendanceRatiDeviActivity.this.getContentResolver(), Settings.Global.AUTO_TIME);
            autoTime = autoTimeSetting != 0; // automatic

        } catch (Settings.SettingNotFoundException e) {
            autoTime = false; // assume cannot tell, but must respond with manual
            e.printStackTrace();
        }
        return autoTime;
    }

    /**
     * Refreshes the stored FaceMaster from the server for the trainee's office. District "3" is
     * sent as flag "1", and every other or null district as "0".
     */
    private void getTimeforAttendance() {


        dataSource.open();
        String DistricID = dataSource.getTraineeDetails().getDistrictID();
        String OfficeId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();

        String districtFlag;
        if (DistricID != null && DistricID.equalsIgnoreCase("3")) {
            districtFlag = "1";
        } else {
            districtFlag = "0";
        }
        RetrofitInterface api = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        Call<FaceMaster> call = api.GetMasterData(districtFlag, OfficeId);

        // enqueue returns at once. The response is handled later, after onCreate has already read
        // the old timings, so new values apply from the next time they are read.
        call.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(@NonNull Call<FaceMaster> call, @NonNull Response<FaceMaster> response) {
                if (response.code() == 200) {


                    if (response.body() != null) {

                        FaceMaster face = response.body();
                        // The old row is deleted and replaced only when both times are present.
                        // Any other status, a null body or a failure leaves the stored row as it
                        // was.
                        if (face.getMorningTime() != null && face.getEveningTime() != null) {


                            dataSource.open();
                            dataSource.deletetblfaceMaster();
                            dataSource.insertfacemaster(face);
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

    /**
     * Must run before any code that sets text or listeners on these views. onCreate calls it right
     * after setContentView.
     */
    private void FindViewByIds() {
        tv_datashow = findViewById(R.id.tv_datashow);
        btn_Attendance = findViewById(R.id.btn_Attendance);
        timeshowonly = findViewById(R.id.timeshowonly);
        tv_currentStatus = findViewById(R.id.tv_currentStatus);
    }



    /**
     * Uses an English locale so the digits in dd-MM-yyyy keys match the dates used when records
     * are stored and queried.
     */
    private String formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }
    /**
     * Spherical law of cosines: the central angle is found in degrees, times 60 gives nautical
     * miles, and times 1.1515 gives statute miles. "K" then multiplies by 1.609344 for kilometres,
     * "N" by 0.8684, and any other unit returns miles. Identical points give acos(1), which is 0.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2,
                            String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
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

    /*::	This function converts decimal degrees to radians						 :*/
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*::	This function converts radians to decimal degrees						 :*/
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Adds a green marker at the stored school coordinates. Each call adds another marker, since
     * none is kept to remove later.
     */
    private void showlocation() {
        LatLng user = new LatLng(latschool, lonschool);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(user);
        markerOptions.title("School Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(markerOptions);
    }

    /**
     * LocationListener path. A coordinate that reads exactly 0.0 keeps the previous value. When
     * all four coordinates are known, it colours the button green inside the radius and light blue
     * outside, draws the radius circle and the school marker, and zooms to level 16 on the fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            currentlat = location.getLatitude() != 0.0 ? location.getLatitude() : currentlat;
            currentlong = location.getLongitude() != 0.0 ? location.getLongitude() : currentlong;

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }


            if (currentlat != null && currentlong != null && latschool != null && lonschool != null) {
                Double result = distance(latschool, lonschool, currentlat, currentlong, "K");
                AttendanceAllow = result * 1000 < mapdis ? "true" : "false";
                btn_Attendance.setBackgroundColor(getResources().getColor(result * 1000 < mapdis ? R.color.green : R.color.lightBlue));

                CircleOptions circleOptions = new CircleOptions().center(new LatLng(latschool, lonschool)).radius(mapdis).strokeColor(Color.GREEN)
                        .fillColor(Color.LTGRAY);
                mMap.addCircle(circleOptions);
                LatLng school_latlng = new LatLng(latschool, lonschool);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(school_latlng);
                markerOptions.title("School Location");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));


                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                // mGoogleApiClient is removed from only when it is set. Nothing in this class
                // assigns it.
                if (mGoogleApiClient != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }
            }
        }
    }

    /**
     * The blue my-location layer and the school marker need fine location permission. When
     * permission is granted later, onRequestPermissionsResult adds them instead.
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
     * Returns true only when camera, fine location, external storage write and phone state are all
     * granted. Otherwise it requests a wider list, including contacts, under code 1, which
     * onRequestPermissionsResult does not use to start updates.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED&&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                ) {

            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

            return false;
        }
    }


    /**
     * True when either the GPS or the network provider is enabled. A provider query that throws
     * counts as disabled.
     */
    public boolean canGetLocation() {
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        LocationManager ga = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            isGPSEnabled = ga.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isNetworkEnabled = ga.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean b = (isNetworkEnabled || isGPSEnabled);
        if (b) {
            return true;
        } else {
            return false;
        }
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapAttendanceRatiDeviActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location ");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Back always opens a dashboard instead of returning to the previous screen. Forwhat equal to
     * "IsTrainerTakeAttendanceIndivisual" leads to the attendance dashboard, and anything else,
     * including null, leads to the main dashboard, with clear-top and new-task flags in both
     * cases.
     */
    @Override
    public void onBackPressed() {
        if (IsTrainerTakeAttendanceIndivisual != null && IsTrainerTakeAttendanceIndivisual.equalsIgnoreCase("IsTrainerTakeAttendanceIndivisual")) {
            Intent intent = new Intent(MapAttendanceRatiDeviActivity.this, AttendanceDashboardRatiDeviActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(MapAttendanceRatiDeviActivity.this, DashboardRatideviActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }
    }
}
