/*
 * Lists staff records for attendance and, when the button is pressed, checks that a profile photo
 * is stored and that automatic network time is on. It then measures the device's distance from the
 * verified school location and passes that figure to the camera screen. The list is loaded once in
 * onCreate from DataSources, with absent records first and present ones after, and the search box
 * refilters the full record list by name. The activity is its own LocationListener: onCreate reads
 * the last known fix, onResume registers for updates and onPause removes them. MethodForAttendance
 * reads the coordinates these callbacks store, so a fix must reach this instance before the button
 * can lead anywhere.
 */
package com.zennelio.samajkalyanup.Teacher;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TeacherTakeAttendanceActivity extends AppCompatActivity implements LocationListener {
    RecyclerView RV_forTraineeList;
    SearchView sv_data_for_attendance;
    AppCompatButton btn_forTraineeTakeAttendance;
    LinearLayout ll_forDataNotFound, ll_forRvList;

    LinearLayoutCompat ll_anim;
    Animation animation;

    /**
     * Full record list from gettbl_teacherDetails; filter searches this list, not
     * traineeDetailsMain.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();
    /**
     * Display list for the first load: the absent records followed by the present ones, so
     * unmarked staff appear at the top.
     */
    List<TraineeDetails> traineeDetailsMain = new ArrayList<>();

    LocationManager locationManager;

    private FaceMaster faceMaster;

    /**
     * Verified school coordinates, read again on every button press in MethodForAttendance; a
     * missing or empty stored value becomes 0.0.
     */
    private Double latschool, lonschool;
    int allowedRadius;

    /**
     * These are static, so they keep the last fix across instances of this screen in the same
     * process. They stay 0.0 until onLocationChanged receives a location. The distance check only
     * runs once this instance has received a location.
     */
    static double currentLat, currentLon;
    /**
     * Set only in onLocationChanged and never cleared. Unlike the static coordinates it belongs to
     * this instance, so a new screen starts without a fix even if the coordinates hold an older
     * one.
     */
    boolean hasLocationFix;
    /**
     * First chosen by getBestProvider in onCreate, then replaced by the provider of each received
     * fix, so onResume registers with whichever provider last delivered a location.
     */
    private String provider;

    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private ArrayList<String> permissionsToRequest;

    private ArrayList<String> permissions = new ArrayList<>();
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;


    /**
     * Great-circle distance by the spherical law of cosines. The angle comes out in degrees, times
     * 60 nautical miles per degree and 1.1515 statute miles per nautical mile gives miles, and "K"
     * then converts to kilometres and "N" to nautical miles. Example: two points on the equator
     * one degree of longitude apart give acos(cos 1°) = 1°, so 60 × 1.1515 ≈ 69.09 miles, ×
     * 1.609344 ≈ 111.19 km.
     */
    public static double distanceMapping(double lat1, double lon1, double lat2, double lon2, String unit) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_take_attendance);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByds();


        //        Animation use for layout show anim
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_anim.setAnimation(animation);

        //        get Permission for use GPS
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);
        // Keeps only the location permissions not yet granted, so the system dialog asks just for
        // the missing ones.
        permissionsToRequest = permissionsToRequest(permissions);

        if (permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    ALL_PERMISSIONS_RESULT);
        }

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // With enabledOnly false, a provider can be returned even if it is switched off; null is
        // possible when no provider matches.
        provider = locationManager.getBestProvider(criteria, false);
        // The last known fix is read only when a location permission is granted; the trainee list,
        // search listener and attendance button are set up either way. The fix can be null, or
        // older than the current position. Only a non-null fix updates currentLat and currentLon.
        Location location = null;
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(provider);
        }

        if (location != null) {
            System.out.println("Provider " + provider + " has been selected.");
            onLocationChanged(location);
        } else {
            Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
        }


        // One open/close span covers the face master, the full list and both filtered lists, so
        // all of them come from the same database state.
        DataSources obj_ds = new DataSources(TeacherTakeAttendanceActivity.this);
        obj_ds.open();
        faceMaster = obj_ds.getfacemaster();
        traineeDetailsList = obj_ds.gettbl_teacherDetails();
        if (traineeDetailsList != null) {
            // The "1" and "0" arguments select present and absent records; both queries run only
            // when the full list loaded.
            traineeDetailspresent = obj_ds.gettbl_teacherDetailsPresent("1");
            traineeDetailsabsent = obj_ds.gettbl_teacherDetailsAbsent("0");
            if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailsabsent);
            }

            if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailspresent);
            }
        }

        obj_ds.close();

        // The adapter is attached only when both the full list and the merged list are non-empty.
        // An empty full list shows a toast, and the RecyclerView is left without an adapter.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TeacherTakeAttendanceActivity.this));
                RV_forTraineeList.setHasFixedSize(true);
                AdapterForTeacherListForTakeAttendance adapter = new AdapterForTeacherListForTakeAttendance(TeacherTakeAttendanceActivity.this, traineeDetailsMain);
                RV_forTraineeList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, "Teacher Data not found..!!", Toast.LENGTH_SHORT).show();
        }


        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.teacher_name));
        // Both callbacks return false so the SearchView keeps its default handling; filtering runs
        // on every keystroke, not on submit.
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });

        btn_forTraineeTakeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DataSources obj_ds = new DataSources(TeacherTakeAttendanceActivity.this);
                obj_ds.open();
                // Reads the trainee record and photo count before any checks; tempTB is used later
                // only for its designation id in MethodForAttendance.
                Trainee tempTB = obj_ds.getTraineeDetails();
                int profilePhotoCount = obj_ds.getListOf_tbl_ProfilePhotoDataMainCount();
                obj_ds.close();
                if (profilePhotoCount > 0) {
                    int isAutoTime = 0;
                    try {
                        // If the setting is missing, the exception leaves isAutoTime at 0, which
                        // is handled the same as automatic time being off.
                        isAutoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Attendance goes ahead only when the device takes its time from the network.
                    // Otherwise a non-dismissable dialog sends the user to the date settings
                    // screen and stops here.
                    if (isAutoTime == 0) {
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TeacherTakeAttendanceActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                    } else {
                        MethodForAttendance(tempTB);
                    }
                } else {
                    // With no stored profile photo, the button shows only a warning whose OK
                    // button closes it; no attendance step follows.
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TeacherTakeAttendanceActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });

                }
            }
        });
    }


    /**
     * Works out the session, reloads the face master and school location, checks that this
     * instance has a fix, then starts CameraNewActivity with the formatted distance and finishes.
     * Each press reads the database again, so changes to the school location or face master take
     * effect without reopening the screen.
     */
    private void MethodForAttendance(Trainee forTrainee) {
        Calendar c = Calendar.getInstance();
        int time = c.get(Calendar.HOUR_OF_DAY);
        String TeacherAttendType = "";

        // HOUR_OF_DAY is 0–23 in the device time zone: hour 11 gives "M", and hours 12 through 23
        // give "E".
        if (time < 12) {
            TeacherAttendType = "M";
        } else {
            TeacherAttendType = "E";
        }

        DataSources obj_ds_for_masterData = new DataSources(TeacherTakeAttendanceActivity.this);
        obj_ds_for_masterData.open();
        faceMaster = obj_ds_for_masterData.getfacemaster();
        M05_SchoolLocation obj_tbl_m05_schoolLocation = obj_ds_for_masterData.getObj_tbl_M05_SchoolLocationIsVerified();
        // A null or empty latitude or longitude falls back to "0.0". Any other stored text must
        // parse as a double, or Double.valueOf throws NumberFormatException.
        latschool = Double.valueOf(obj_tbl_m05_schoolLocation.getLocation_Lattitude() != null && !obj_tbl_m05_schoolLocation.getLocation_Lattitude().equalsIgnoreCase("") ? obj_tbl_m05_schoolLocation.getLocation_Lattitude() : "0.0");
        lonschool = Double.valueOf(obj_tbl_m05_schoolLocation.getLocation_Longitude() != null && !obj_tbl_m05_schoolLocation.getLocation_Longitude().equalsIgnoreCase("") ? obj_tbl_m05_schoolLocation.getLocation_Longitude() : "0.0");

        obj_ds_for_masterData.close();


        if (faceMaster.getMapDistance() != null) {
            // The stored map distance must be an integer string for parseInt; when it is null the
            // radius defaults to 250.
            allowedRadius = Integer.parseInt(faceMaster.getMapDistance());
        } else {
            allowedRadius = 250;
        }
        // The database reads happen before this check, but no intent is built without a fix, so
        // the camera screen never opens with the 0.0 coordinates.
        if (!hasLocationFix) {
            Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("locationlocation : ", latschool + " " + lonschool + " : " + currentLat + " " + currentLon);
        // Returns kilometres because "K" is passed; the school point is the first pair and the
        // device fix the second.
        Double distance = distanceMapping(latschool, lonschool, currentLat, currentLon, "K");

        // Splits the decimal text of the distance so the whole-kilometre part can be tested.
        // Example: 0.245 gives "0" and "245", shown as "245.000 Meter". A distance of 1.5 gives
        // "1" and is shown as "1.500 Km".
        String arr_of_distance[] = Double.toString(distance).split("\\.");
        // The figure is in kilometres, and in meters (times 1000) only when the whole-kilometre
        // part is "0".
        String distanceInKm = String.format("%.3f Km", distance);

        if (arr_of_distance[0] != null && arr_of_distance[0].equalsIgnoreCase("0")) {
            if (distance != null) {
                distanceInKm = String.format("%.3f Meter", distance * 1000);
            } else {
                distanceInKm = String.format("%.3f Km", distance * 1000);
            }
        }

        // CameraNewActivity receives the caller tag, the distance text, the session letter and the
        // designation id as extras.
        Intent intent = new Intent(TeacherTakeAttendanceActivity.this, CameraNewActivity.class);
        intent.putExtra("TeacherAttendance", "TeacherAttendance");
        intent.putExtra("forwhatt", "TeacherAttendance");

        intent.putExtra("matchDistance", distanceInKm);
        intent.putExtra("Type", TeacherAttendType);
        intent.putExtra("TraineeDesigantionId", forTrainee.getDesignation_ID());
        // NEW_TASK with CLEAR_TOP, followed by finish(), removes this screen, so returning from
        // the camera does not land here.
        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();


    }


    /**
     * Keeps each record whose name contains the query, ignoring case; records with a null name are
     * skipped. An empty query matches every named record. No match gives an empty adapter and a
     * toast.
     */
    private void filter(String text) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                // Lower-casing both sides makes "ram" match "Ram Kumar".
                if (item.getTaineeName() != null && item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                    if (filteredList.size() > 0) {
                        buildRecyclerView(filteredList);
                    }
                }
            }
            // The empty list is still attached so the old results disappear before the toast
            // shows.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TeacherTakeAttendanceActivity.this));
                AdapterForTeacherListForTakeAttendance adapter = new AdapterForTeacherListForTakeAttendance(TeacherTakeAttendanceActivity.this, filteredList);
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }



        }

    }

    /**
     * Replaces the layout manager and adapter on each call instead of updating the existing
     * adapter, so scroll position is not kept.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TeacherTakeAttendanceActivity.this));
        AdapterForTeacherListForTakeAttendance adapter = new AdapterForTeacherListForTakeAttendance(TeacherTakeAttendanceActivity.this, filteredList);
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void FindViewByds() {
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        sv_data_for_attendance = findViewById(R.id.sv_data_for_attendance);
        btn_forTraineeTakeAttendance = findViewById(R.id.btn_forTraineeTakeAttendance);
        ll_anim = findViewById(R.id.ll_anim);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed, so both exits lead to the same
        // screen.
        if (item.getItemId() == android.R.id.home) {
            TeacherTakeAttendanceActivity.this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous activity; it always opens
        // TeacherStaffFaceCaptureActivity and finishes this one.
        startActivity(new Intent(TeacherTakeAttendanceActivity.this, TeacherStaffFaceCaptureActivity.class));
        finish();
    }

    // Requests the runtime permissions used by the app
    private void getAllPermissionone() {
        // Collects storage, camera, location and audio permissions, and requests only the
        // ungranted ones with request code 102. onRequestPermissionsResult reacts only to 100 and
        // 1011, so no toast follows a denial here.
        List<String> mPermission = new ArrayList<>();
        List<String> mListPermissionNeeded = new ArrayList<>();
        if (mListPermissionNeeded.size() > 0) {
            mListPermissionNeeded.clear();
        }
        mPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mPermission.add(Manifest.permission.CAMERA);
        mPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        mPermission.add(Manifest.permission.RECORD_AUDIO);

        for (int i = 0; i < mPermission.size(); i++) {
            if (ActivityCompat.checkSelfPermission(this, mPermission.get(i)) != PackageManager.PERMISSION_GRANTED) {
                mListPermissionNeeded.add(mPermission.get(i));
            }
        }

        if (mListPermissionNeeded.size() > 0) {
            String[] arr = new String[mListPermissionNeeded.size()];
            for (int i = 0; i < mListPermissionNeeded.size(); i++) {
                arr[i] = mListPermissionNeeded.get(i);
            }
            ActivityCompat.requestPermissions(this, arr, 102);
        }

    }


    /**
     * Returns the subset of wantedPermissions not yet granted, in the same order; an empty result
     * means nothing needs asking.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onLocationChanged(Location location) {

        // A null location is ignored, so a null fix changes neither the flag nor the stored
        // coordinates.
        if (location != null) {
            hasLocationFix = true;
            currentLat = location.getLatitude();
            currentLon = location.getLongitude();
            // The fix time is kept as epoch milliseconds and formatted below, not at receipt time.
            long timeD = location.getTime();

            provider = location.getProvider();

            // Formatting is pinned to the Asia/Kolkata zone and an English locale, so the stored
            // text does not depend on the device settings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));


            SharedPreferences sharedPreferences;
            SharedPreferences.Editor editor;
            // The latest fix is written under "CurrentLocation" as strings: latitude, longitude,
            // formatted time and provider name.
            sharedPreferences = getSharedPreferences("CurrentLocation", MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putString("latitude", currentLat + "");
            editor.putString("longitude", currentLon + "");
            editor.putString("dateTime", sdf.format(timeD));
            editor.putString("provider", provider);
            editor.commit();
            editor.apply();

        }

    }


    @Override
    public void onLocationChanged(List<Location> locations) {
        // The interface default passes each location in the batch to the single-location callback
        // in turn, so the last one wins.
        LocationListener.super.onLocationChanged(locations);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so updates stop while the screen is not in the
        // foreground.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);

        // This reacts to request codes 100 and 1011.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE || requestCode == ALL_PERMISSIONS_RESULT) {
            // Only the first result is checked; with two location permissions requested, a denial
            // of the second alone shows no toast.
            if (grantResult.length <= 0 || grantResult[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A disabled location service shows the settings dialog on each resume, including the
        // return from the settings screen, until GPS or network location is turned on.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        // Without either location permission, no updates are registered and the screen can rely
        // only on a fix obtained earlier.
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (provider != null) {
            // Asks for updates at least 400 ms and 1 metre apart through the stored provider; the
            // flag and coordinates change only when a fix arrives.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }

    }


    /**
     * Function to check GPS/network location enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        // Returns true when either the GPS or the network provider is enabled. An exception from a
        // provider check counts as that provider being disabled.
        boolean result = true;
        LocationManager lm = null;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;

        if (lm == null) {
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        // Exceptions will be thrown if provider is not permitted.
        try {
            isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (!isGPSEnabled && !isNetworkEnabled) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Function to show settings alert dialog
     */
    public void showSettingsAlert() {
        // The dialog cannot be dismissed by back or outside touch; its only button opens the
        // location source settings.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);

        // Setting Dialog Message
        alertDialog.setMessage("Location ");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });


        // Showing Alert Message
        alertDialog.show();
    }

    private static double deg2rad(double deg) {
        // Example: 180 degrees gives π radians, and rad2deg turns π back into 180.
        return (deg * Math.PI / 180.0);
    }


    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
