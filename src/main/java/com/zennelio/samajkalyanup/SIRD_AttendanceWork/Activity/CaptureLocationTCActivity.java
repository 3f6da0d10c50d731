/*
 * Reads the trainer's record from the local database, then listens for GPS fixes and shows the
 * latest one on screen. Each fix is stored in a field, and the save button reads that field.
 * saveLocation builds a one-element list with the fix, the time and the trainer's district and
 * centre ids, and posts it. A 200 answer with a body replaces the task with the SIRD dashboard.
 * Location updates are removed in onDestroy.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.TC_Location;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened after login when the trainer's training centre has no location yet. It shows the GPS fix,
 * sends it to the server as the centre's location and then opens the SIRD dashboard.
 */
public class CaptureLocationTCActivity extends AppCompatActivity implements LocationListener {
    TextView tv_location;
    AppCompatButton btn_saveLocation;
    LocationManager locationManager;
    /**
     * The newest fix, or null before the first fix arrives. saveLocation refuses to send while it
     * is null.
     */
    Location location;
    /**
     * Loaded once in onCreate. It supplies the added-by, district and training-centre ids for the
     * saved location.
     */
    Trainee trainee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_location_tc);
        getSupportActionBar().setTitle("Training centre location");
        tv_location = findViewById(R.id.tv_location);
        btn_saveLocation = findViewById(R.id.btn_saveLocation);
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // startLocation runs before the click listener is set, so a last known fix can be on
        // screen before the first tap.
        startLocation();
        btn_saveLocation.setOnClickListener(v -> saveLocation());
    }

    private void startLocation() {
        // Without permission, the method asks with request code 1 and returns. Updates start only
        // when onRequestPermissionsResult calls it again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // The last known GPS fix is shown at once and may be old. Newer fixes overwrite it as they
        // arrive.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        // Updates come at most every 400 ms and only after a move of at least 1 metre. Each one
        // calls onLocationChanged on this activity.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 400, 1, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is denied, nothing more happens. No fix arrives, and the save button only
        // shows the GPS message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        // Shows latitude, longitude and accuracy, for example "26.85, 80.95 (12.0 m)".
        tv_location.setText(location.getLatitude() + ", " + location.getLongitude() + " (" + location.getAccuracy() + " m)");
    }

    /**
     * Without a fix or a connection only a message is shown. The dashboard opens only after the
     * server has answered 200 with a body.
     */
    void saveLocation() {
        if (location == null) {
            Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AndroidUtils.checkYourMobileDataConnection(this)) {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            return;
        }
        TC_Location tcLocation = new TC_Location();
        // Coordinates and accuracy are sent as the text String.valueOf produces from the doubles
        // and float.
        tcLocation.setT_LocationLat(String.valueOf(location.getLatitude()));
        tcLocation.setT_LocationLong(String.valueOf(location.getLongitude()));
        tcLocation.setT_Location_Accuracy(String.valueOf(location.getAccuracy()));
        tcLocation.setT_Location_AddedBy(trainee.getTraineeID());
        // The time uses the device's default time zone and the dd-MM-yyyy HH:mm:ss pattern.
        tcLocation.setT_Location_AddedOn(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        tcLocation.setT_DistrictID(trainee.getDistrictID());
        tcLocation.setT_TCenterID(trainee.getTC_Id());
        // The button is disabled while the request is running, so a second tap cannot send a
        // duplicate. Both callbacks re-enable it.
        btn_saveLocation.setEnabled(false);
        // The endpoint takes a list, so the single location is wrapped in a one-element list.
        ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveTrainingCenterLocation(Collections.singletonList(tcLocation)).enqueue(new Callback<List<TC_Location>>() {
            @Override
            public void onResponse(Call<List<TC_Location>> call, Response<List<TC_Location>> response) {
                btn_saveLocation.setEnabled(true);
                if (response.code() == 200 && response.body() != null) {
                    Intent intent = new Intent(CaptureLocationTCActivity.this, DashboardActivity_SIRD.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so back from the dashboard
                    // does not return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(CaptureLocationTCActivity.this, "Some Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TC_Location>> call, Throwable t) {
                btn_saveLocation.setEnabled(true);
                Toast.makeText(CaptureLocationTCActivity.this, "Some Error Occurred ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before the activity goes away, so the location manager stops calling
        // this listener.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
