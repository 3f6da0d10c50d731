/*
 * Shows the trainees of one training session from the local database in a searchable list and
 * keeps the device location current for the per-trainee adapter. onCreate reads the session from
 * the intent extras, loads its trainees and builds the list. With location permission it then
 * starts fused location updates, search filtering and the button to the attendance screen. Each
 * fix is stored in the "AppLocation" preferences and in currentlat/currentlong, then
 * tryLoadAdapter rebuilds the list. loadAdapter reads the coordinates from those preferences, and
 * filter prefers them too, so they tie the location code to the list.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter.AdapterForTraineeListForFaceCaptureSIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class TraineeStudentsMainSIRDActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    RecyclerView RV_forTraineeStudentsList;
    AdapterForTraineeListForFaceCaptureSIRD adapterForFaceCapture;

    /**
     * Batch_ID is not assigned in this class, so each adapter receives it as an empty string;
     * forWhat is replaced by the intent extra in onCreate.
     */
    String forWhat = "", Batch_ID = "";
    List<TraineeDetails> traineeDetailsList;
    Bundle bundle;
    String TrainingID, Ts_Id, DistrictID;
    RunTraining runTraining;

    /**
     * Set from each fix as decimal strings and null until the first fix in this activity, which
     * tryLoadAdapter waits for.
     */
    String currentlat, currentlong;
    Location location;
    TraineeDetails traineeDetails = new TraineeDetails();

    String TC_Latitutude, TC_Longitude;
    AppCompatButton btn_forGoTraineeAttendancePage;
    SearchView sv_data;
    /**
     * Forwarded unchanged to every adapter and to both screens this one opens.
     */
    String Post="";
    LinearLayout ll_forDataNotFound, ll_forRvList;
    SweetAlertDialog pd;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Matched in onRequestPermissionsResult to tell this request from others.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Stays null when onCreate returned early for permission, which is what onDestroy checks
     * before removing updates.
     */
    private LocationCallback mLocationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_main_sirdactivity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));

        FindViewByIds();

        // Only "hi" or "en" switch the locale; a null or other value leaves it as it is.
        if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(TraineeStudentsMainSIRDActivity.this, getBaseContext(), "hi");
        } else if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(TraineeStudentsMainSIRDActivity.this, getBaseContext(), "en");
        }


        // Bundle.getString gives null for an absent key, so a missing "forWhat" or "Post" replaces
        // the empty-string defaults with null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            runTraining = (RunTraining) bundle.getSerializable("obj");
            TrainingID = bundle.getString("TrainingID");
            DistrictID = bundle.getString("DistrictID");
            forWhat = bundle.getString("forWhat");
            Post = bundle.getString("Post");
        }


        // The database is opened only for the trainee query and closed before the list is built.
        DataSources dataSources = new DataSources(TraineeStudentsMainSIRDActivity.this);
        dataSources.open();

        // When the session has no TS_ID, traineeDetailsList stays null and loadAdapter shows the
        // not-found layout.
        if (runTraining.getTS_ID() != null) {
            Ts_Id = runTraining.getTS_ID();
            traineeDetailsList = dataSources.gettbl_Trainee(Ts_Id);
        }
        dataSources.close();

        // On a first run no coordinates are stored yet, so this call only shows the
        // missing-location toast; the first fix then builds the list through tryLoadAdapter.
        loadAdapter();


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(TraineeStudentsMainSIRDActivity.this);

        // When permission is missing, onCreate returns here after asking for it, so the location
        // updates, the search listener and the button listener below are not set up on this pass;
        // onRequestPermissionsResult recreates the screen after a grant so that they are.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }

        // High accuracy with updates about every 10 * 1000 = 10000 ms, but never faster than 5000
        // ms when other apps request location.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(10 * 1000);
        request.setFastestInterval(5 * 1000);


        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                location = locationResult.getLastLocation();
                currentlat = String.valueOf(location.getLatitude());
                currentlong = String.valueOf(location.getLongitude());

                // apply updates the in-memory preferences at once, so the loadAdapter reached
                // through tryLoadAdapter just below already reads this fix.
                SharedPreferences lat = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = lat.edit();
                ed.putString("latitude", String.valueOf(location.getLatitude()));
                ed.putString("longitude", String.valueOf(location.getLongitude()));
                ed.apply();
                tryLoadAdapter();

                Log.e("Latitude", String.valueOf(location.getLatitude()));
                Log.e("Longitude", String.valueOf(location.getLongitude()));
            }
        };
        // A null looper delivers results on the calling thread, here the main thread, so the
        // callback may touch views.
        fusedLocationClient.requestLocationUpdates(request, mLocationCallback, null);


        sv_data.setQueryHint(getResources().getString(R.string.participant_name));
        // Every keystroke refilters the full trainee list; returning false from submit leaves the
        // search view's default handling in place.
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText, Ts_Id);
                return false;
            }
        });

        // Passes the session, training and district to the attendance screen but not forWhat;
        // finish drops this screen so back does not return to it.
        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TraineeStudentsMainSIRDActivity.this, TraineeStudentsTakeAttendanceSIRD.class);
                intent.putExtra("obj", runTraining);
                intent.putExtra("TrainingID", TrainingID);
                intent.putExtra("DistrictID", DistrictID);
                intent.putExtra("Post", Post);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });


    }

    private void tryLoadAdapter() {
        // Builds the list only when trainees are loaded and a fix has been seen in this activity.
        // A search in progress is applied again and the scroll position kept, so a fix keeps them.
        if (traineeDetailsList != null && currentlat != null && currentlong != null) {
            // loadAdapter and filter both install a new LinearLayoutManager, which would start at
            // the top, so its state is taken first and put back afterwards.
            Parcelable scroll = RV_forTraineeStudentsList.getLayoutManager() == null ? null : RV_forTraineeStudentsList.getLayoutManager().onSaveInstanceState();
            // A non-empty query filters instead of loading the full list, so a fix arriving
            // mid-search does not drop the filter.
            if (sv_data.getQuery().length() > 0) {
                filter(sv_data.getQuery().toString(), Ts_Id);
            } else {
                loadAdapter();
            }
            if (scroll != null && RV_forTraineeStudentsList.getLayoutManager() != null) {
                RV_forTraineeStudentsList.getLayoutManager().onRestoreInstanceState(scroll);
            }
        }
    }

    /**
     * Builds the full list only when trainees exist and both stored coordinates are non-empty;
     * missing preferences read as "" and lead to the toast, leaving any earlier adapter in place.
     * An empty or null list shows the not-found layout instead.
     */
    private void loadAdapter() {
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

            SharedPreferences lat = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
            String l_lat = lat.getString("latitude", "");
            String l_long = lat.getString("longitude", "");

            if (l_lat != null && l_long != null && !l_lat.equalsIgnoreCase("") && !l_long.equalsIgnoreCase("")) {
                ll_forDataNotFound.setVisibility(View.GONE);
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainSIRDActivity.this));
                adapterForFaceCapture = new AdapterForTraineeListForFaceCaptureSIRD(TraineeStudentsMainSIRDActivity.this, runTraining, traineeDetailsList, TrainingID, forWhat, Batch_ID, Post, l_lat, l_long);

                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            } else {
                Toast.makeText(TraineeStudentsMainSIRDActivity.this, "Latitude and longitude data is not present!", Toast.LENGTH_SHORT).show();
            }

        } else {
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(TraineeStudentsMainSIRDActivity.this, "Person will not found for this batch !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps trainees whose name contains the text, ignoring case; for "Ra" with Ravi, Kiran and
     * Anita, "ravi" and "kiran" contain "ra", so two rows remain. Trainees without a name never
     * match, and with no trainees loaded nothing changes.
     */
    private void filter(String text, String Ts_ID) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item.getTaineeName() != null) {
                    if (item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                        // Each match rebuilds the list with the matches found so far; the adapter
                        // built after the loop replaces them.
                        if (filteredList.size() > 0) {
                            buildRecyclerView(filteredList, Ts_ID);
                        }
                    }
                }
            }


            // A query with no matches builds an adapter over an empty list and shows the toast.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList, Ts_ID);
                Toast.makeText(TraineeStudentsMainSIRDActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainSIRDActivity.this));
                // The filtered adapter gets the stored coordinates that loadAdapter uses, also
                // before a fix arrives in this activity; they are null only when none is stored.
                SharedPreferences lat = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                // The stored value wins; currentlat and currentlong are used only when no
                // coordinate has been stored.
                adapterForFaceCapture = new AdapterForTraineeListForFaceCaptureSIRD(TraineeStudentsMainSIRDActivity.this, runTraining, filteredList, TrainingID, forWhat, Batch_ID, Post, lat.getString("latitude", currentlat), lat.getString("longitude", currentlong));
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();

            }
        }
    }

    /**
     * Uses currentlat and currentlong directly, so before a fix in this activity the adapter
     * receives null coordinates.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList, String ts_id) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainSIRDActivity.this));
        adapterForFaceCapture = new AdapterForTraineeListForFaceCaptureSIRD(TraineeStudentsMainSIRDActivity.this, runTraining, filteredList, ts_id, forWhat, Batch_ID, Post, currentlat, currentlong);
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }


    /**
     * Must run before loadAdapter, since every list and layout method uses these views; onCreate
     * calls it first.
     */
    private void FindViewByIds() {
        sv_data = findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = findViewById(R.id.RV_forTraineeStudentsList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated here, so the bar only carries the home arrow enabled in onCreate.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the home arrow through onBackPressed, so both leave by the same route to the
        // schedule screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default finish, the language is applied again and the schedule screen opens with
     * CLEAR_TASK and NEW_TASK, which replaces the whole task; Post and forWhat are carried back so
     * that screen can rebuild its state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        String language = LanguageUtils.getSelectedLanguage(TraineeStudentsMainSIRDActivity.this);
        if (language != null && language.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(TraineeStudentsMainSIRDActivity.this, getBaseContext(), "hi");
        } else if (language != null && language.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(TraineeStudentsMainSIRDActivity.this, getBaseContext(), "en");
        }

        Intent intent = new Intent(TraineeStudentsMainSIRDActivity.this, TrainingScheduleActivity.class);
        intent.putExtra("Post", Post);
        intent.putExtra("forWhat", forWhat);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The updates started in onCreate end with the screen.
        if (mLocationCallback != null) {
            fusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for a cancelled request, or a denial leaves the screen without
        // location updates, search or the attendance button.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        currentlat = String.valueOf(location.getLatitude());
        currentlong = String.valueOf(location.getLongitude());
        SharedPreferences lat = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = lat.edit();
        ed.putString("latitude", String.valueOf(location.getLatitude()));
        ed.putString("longitude", String.valueOf(location.getLongitude()));

        Log.e("Latitude", String.valueOf(location.getLatitude()));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        ed.commit();
    }


}
