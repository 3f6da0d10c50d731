/*
 * Shows an attendance map that draws a stored boundary and only lets the user go on to face
 * capture once a live location fix falls inside it. Startup checks camera and fine-location
 * permission; once both are granted, onConnected, receiveLocationCallBack and loadMap run in that
 * order, so the request, client and callback exist before the map and location updates use them.
 * When the map is ready, showlocation draws the boundary as a convex hull of the stored points.
 * Each location fix goes through CheckLocation, which saves the coordinates to SharedPreferences,
 * moves the marker and tests the point against the stored boundary. The first fix inside opens the
 * camera screen and closes this one.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewUpdescoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//updesco
public class PolyGonMapAttendanceUpdescoActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so anything touching it from a location fix checks for null
     * first.
     */
    private GoogleMap mMap;
    /**
     * Holds the single "your location" marker; each fix removes it and adds a new one so only one
     * marker is ever on the map.
     */
    private Marker currentLocationMarker;
    private FusedLocationProviderClient mFusedLocationClient;
    private Bundle bundle;
    /**
     * Read from the launching intent's extras and passed unchanged to the camera screen; stays
     * empty if the intent has no extras.
     */
    private String AttendanceType = "";
    private LocationRequest mLocationRequest;

    /**
     * Created once in receiveLocationCallBack and reused, so onPause's removeLocationUpdates and
     * onResume's request refer to the same instance.
     */
    private LocationCallback mLocationCallback;
    /**
     * Stored as "true"/"false" text and compared case-insensitively; it latches after the first
     * inside fix so the camera launch and toast are not repeated by later fixes.
     */
    private String isAttendanceAllow = "false";
    private TextView tv_ForMatchSimDistance;
    private Double currentLat, currentLong;
    private TextView tv_datashow;
    /**
     * Last reported accuracy in metres, overwritten on every fix.
     */
    private float accuracymain = 0.0F;
    private ProgressDialog progressBar;
    private SweetAlertDialog sweetAlertDialog1;

    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    // Draws the polygon on the map and matches the device location against it.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poly_gon_map_attendance_updesco);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before any location fix arrives, since CheckLocation writes to both
        // text views.
        FindViewByIds();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            AttendanceType = bundle.getString("AttendanceType");
        }
        // The boolean result is ignored; when permission is missing, setup continues from
        // onRequestPermissionsResult instead.
        isPermissionGranted();
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                onBackPressedNew();
            }
        };
        // Registered against this activity's lifecycle, so back presses go to onBackPressedNew
        // rather than simply closing the screen.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void onBackPressedNew() {
        // Opens the dashboard explicitly before finishing, so back always lands on the dashboard
        // even if another screen started this one.
        startActivity(new Intent(PolyGonMapAttendanceUpdescoActivity.this, AttendanceDashBoardUpdescoActivity.class));
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // setMyLocationEnabled needs fine-location permission, so it only runs once that
        // permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permissions if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            mMap.setMyLocationEnabled(true);
            showlocation();
            // Request location updates
            if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null) {
                // Also asks for updates here because the map may become ready after permissions
                // were granted; the null checks cover a map that is ready before
                // receiveLocationCallBack has run.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            }
        }
    }


    private void showlocation() {
        // Reads the boundary rows fresh from the local database on each call and closes the source
        // before drawing.
        DataSources dataSource = new DataSources(PolyGonMapAttendanceUpdescoActivity.this);
        dataSource.open();
        List<tbl_PolygonLatLogAndOrderIdDetails> polygonList = dataSource.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails();
        dataSource.close();
        // Show the stored polygon on the map
        if (polygonList != null && !polygonList.isEmpty()) {
            // Sort list by OrderID as an integer
            Collections.sort(polygonList, (a, b) -> {
                try {
                    return Integer.compare(Integer.parseInt(a.getOrderId()), Integer.parseInt(b.getOrderId()));
                } catch (NumberFormatException e) {
                    return a.getOrderId().compareTo(b.getOrderId());
                }
            });

            // Prepare list of LatLng points
            List<LatLng> polygonPoints = new ArrayList<>();
            for (tbl_PolygonLatLogAndOrderIdDetails point : polygonList) {
                // Coordinates are stored as text; a null or non-numeric value throws here and
                // nothing in this method catches it.
                double lat = Double.parseDouble(point.getPhoto_Lattitude());
                double lng = Double.parseDouble(point.getPhoto_Longitude());
                polygonPoints.add(new LatLng(lat, lng));
            }

            // At least three points are needed for a polygon
            if (polygonPoints.size() >= 3) {
                // Compute the convex hull
                List<LatLng> hullPoints = computeConvexHull(polygonPoints);

                // Create polygon options
                PolygonOptions polygonOptions = new PolygonOptions()
                        .addAll(hullPoints)
                        .strokeColor(Color.rgb(255, 0, 0)) // Set the border color to red
                        .fillColor(Color.argb(80, 144, 238, 144)) // Set the fill color to light green with some transparency
                        .strokeWidth(4); // Set the border width

                // Add the polygon to the map
                mMap.addPolygon(polygonOptions);

                // Center on the first point
                LatLng centerPoint = hullPoints.get(0);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 18));
            } else {
                Log.w("PolygonDraw", "Not enough points to draw a polygon.");
            }
        }
    }

    private void CheckLocation(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        // The callback only forwards results with at least one location, so getLastLocation here
        // is not empty.
        currentLat = locationResult.getLastLocation().getLatitude();
        currentLong = locationResult.getLastLocation().getLongitude();
        float accuracy = locationResult.getLastLocation().getAccuracy();
        accuracymain = accuracy;
        if (accuracy != 0) {
            // Formats to two decimals with a metres label, e.g. an accuracy of 4.567 shows as "
            // 4.57" followed by the label; a zero accuracy leaves the previous text in place.
            tv_datashow.setText(String.format(" %.2f मीटर", accuracy));
        }
        // A fix whose latitude or longitude is exactly zero is skipped, so no test, save or marker
        // update happens for it.
        if (currentLat != 0.0D && currentLong != 0.0D) {
            // Open the SQLite database
            DataSources dataSource = new DataSources(PolyGonMapAttendanceUpdescoActivity.this);
            dataSource.open();
            List<tbl_PolygonLatLogAndOrderIdDetails> polygonList = dataSource.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails();
            dataSource.close();
            if (polygonList != null && !polygonList.isEmpty()) {
                // These points are not sorted or hulled as in showlocation, so the containment
                // test uses the stored row order as the polygon's vertex order.
                List<LatLng> polygonPoints = new ArrayList<>();
                for (tbl_PolygonLatLogAndOrderIdDetails point : polygonList) {
                    double lat = Double.parseDouble(point.getPhoto_Lattitude());
                    double lng = Double.parseDouble(point.getPhoto_Longitude());
                    polygonPoints.add(new LatLng(lat, lng));
                }
                LatLng userLocation = new LatLng(currentLat, currentLong);
                boolean isInside = isLocationInsidePolygon(userLocation, polygonPoints);
                // Format the time of the location fix
                String formattedTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(locationResult.getLastLocation().getTime());
                // Save coordinates and time to SharedPreferences
                SharedPreferences.Editor editor = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE).edit();
                editor.putString("latitude", String.valueOf(currentLat));
                editor.putString("longitude", String.valueOf(currentLong));
                editor.putString("GPSTime", formattedTime);
                editor.apply();
                if (currentLocationMarker != null) {
                    currentLocationMarker.remove();
                }
                if (mMap != null) {
                    currentLocationMarker = mMap.addMarker(new MarkerOptions()
                            .position(userLocation)
                            .title("आपकी लोकेशन")
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                            .draggable(true)
                    );
                    // Re-enables gestures on each fix; the camera then recentres on the user at
                    // zoom 18, so manual panning lasts only until the next fix.
                    mMap.getUiSettings().setAllGesturesEnabled(true);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 18));
                }
                if (isInside) {
                    // The latch means only the first inside fix shows the message and starts
                    // capture; later inside fixes do nothing until an outside fix resets the flag.
                    if (!isAttendanceAllow.equalsIgnoreCase("true")) {
                        isAttendanceAllow = "true";
                        tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                        tv_ForMatchSimDistance.setTextColor(getResources().getColor(R.color.lightBlue));
                        tv_ForMatchSimDistance.setText("Your location matches the location of the building. You can now mark your attendance.");
                        Toast.makeText(this, "Your Location is Matched !!", Toast.LENGTH_SHORT).show();
                        ForPolygonMatchedAttendaceCapture(currentLat, currentLong);
                    }
                } else {
                    // Reset on any outside fix, so coming back inside triggers capture again.
                    isAttendanceAllow = "false";
                    tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                    tv_ForMatchSimDistance.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv_ForMatchSimDistance.setText("Your location is outside the boundary of the Department. Please move towards the boundary.");
                }
            }
        }
    }




    private void ForPolygonMatchedAttendaceCapture(Double currentLat, Double currentLong) {
        // Go to Face Detection Activity
        Intent cameraIntent = new Intent(PolyGonMapAttendanceUpdescoActivity.this, CameraNewUpdescoActivity.class);
        // Coordinates are sent as text extras, e.g. 26.8467 becomes "26.8467".
        cameraIntent.putExtra("AttendanceType", AttendanceType);
        cameraIntent.putExtra("forStaff", isDesignationOne() ? "forStaff" : "Individual"); // Direct conditional check
        cameraIntent.putExtra("currentLat", currentLat.toString());
        cameraIntent.putExtra("currentLong", currentLong.toString());
        startActivity(cameraIntent);
        // Finishing stops this screen from launching capture a second time from later fixes.
        finish();
    }

    // True when the stored user's designation is marked as head ("1")
    private boolean isDesignationOne() {
        // Opens and closes its own data source on each call; it is called once per capture launch.
        DataSources dataSource = new DataSources(PolyGonMapAttendanceUpdescoActivity.this);
        dataSource.open();
        User user = dataSource.getSA05Details();
        dataSource.close();
        if (user == null) {
            return false;
        }
        // String.valueOf lets the check work whether the field holds a number or text: 1 or "1"
        // gives true, while 0, "0" or null gives false.
        return "1".equals(String.valueOf(user.getDesignation_IsHead()));
    }


    // Convex Hull algorithm helper functions
    private double cross(LatLng o, LatLng a, LatLng b) {
        // Treats longitude as x and latitude as y. A positive result means a left turn o→a→b; zero
        // means collinear, e.g. o=(0,0), a=(0,1), b=(0,2) gives 1·0 − 0·2 = 0.
        return (a.longitude - o.longitude) * (b.latitude - o.latitude) - (a.latitude - o.latitude) * (b.longitude - o.longitude);
    }

    private List<LatLng> computeConvexHull(List<LatLng> points) {
        int n = points.size();
        if (n <= 3) {
            // Returns the caller's own list for three or fewer points; for more, the sort below
            // reorders the caller's list in place.
            return points;
        }

        // Sort the points by longitude, then by latitude
        points.sort(Comparator.comparingDouble((LatLng a) -> a.longitude).thenComparingDouble(a -> a.latitude));

        // Build the lower hull
        List<LatLng> lower = new ArrayList<>();
        for (LatLng point : points) {
            // Pops while the last two kept points and the new one do not turn left. The "<= 0"
            // also drops collinear middle points, so straight runs of boundary points leave only
            // their ends.
            while (lower.size() >= 2 && cross(lower.get(lower.size() - 2), lower.get(lower.size() - 1), point) <= 0) {
                lower.remove(lower.size() - 1);
            }
            lower.add(point);
        }

        // Build the upper hull
        List<LatLng> upper = new ArrayList<>();
        // The same scan run from the far end builds the other side of the hull.
        for (int i = n - 1; i >= 0; i--) {
            LatLng point = points.get(i);
            while (upper.size() >= 2 && cross(upper.get(upper.size() - 2), upper.get(upper.size() - 1), point) <= 0) {
                upper.remove(upper.size() - 1);
            }
            upper.add(point);
        }

        // Remove the last point of each half because it's repeated at the beginning of the other half
        lower.remove(lower.size() - 1);
        upper.remove(upper.size() - 1);

        // Concatenate lower and upper hull
        List<LatLng> hull = new ArrayList<>();
        // The result runs counter-clockwise in the longitude-latitude plane with no repeated
        // closing point; PolygonOptions closes the ring itself.
        hull.addAll(lower);
        hull.addAll(upper);

        return hull;
    }


    // For Polygon to Point Match Functionality.
    public boolean isLocationInsidePolygon(LatLng currentLocation, List<LatLng> polygonCoordinates) {
        // The true flag makes edges geodesic, so the test follows great-circle edges rather than
        // straight lines on the map projection.
        return PolyUtil.containsLocation(currentLocation, polygonCoordinates, true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates when the activity is paused
        if (mFusedLocationClient != null) {
            // Updates stop while the screen is paused, so no fix reaches CheckLocation in the
            // background; onResume starts them again.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1, sent from isPermissionGranted, is handled; results for any
            // other code fall through with no action.
            case 1: {
                // An empty result array means the request was interrupted, which is treated the
                // same as a denial.
                if (grantResults.length > 0) {
                    // Check if all permissions are granted
                    boolean allPermissionsGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                    if (allPermissionsGranted) {
                        // Same order as the granted path in isPermissionGranted: the request must
                        // exist before receiveLocationCallBack, so its own 10-second default is
                        // skipped.
                        onConnected();
                        // Location Call back
                        receiveLocationCallBack();
                        loadMap();
                    } else {
                        Toast.makeText(this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    public void onConnected() {
        // API 31 and above use the builder; older levels use the deprecated setters. Both ask for
        // high accuracy every 5 s, at most every 3 s.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 (SDK 31) and above
            mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                    .setMinUpdateIntervalMillis(3000)
                    .build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(5000);
            mLocationRequest.setFastestInterval(3000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    void loadMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // Map setup continues asynchronously in onMapReady.
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, "Map not found", Toast.LENGTH_SHORT).show();
        }
    }


    private void receiveLocationCallBack() {
        // Initialize FusedLocationProviderClient
        if (mFusedLocationClient == null) {
            // Created lazily so repeated permission callbacks reuse the same client.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }

        // Initialize LocationRequest
        if (mLocationRequest == null) {
            // Only reached if onConnected has not run first; then updates come every 10 s, at most
            // every 5 s.
            mLocationRequest = new com.google.android.gms.location.LocationRequest.Builder(
                    Priority.PRIORITY_HIGH_ACCURACY, 10000)
                    .setMinUpdateIntervalMillis(5000)
                    .build();
        }

        // Initialize LocationCallback
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Null or empty batches are dropped so CheckLocation can rely on
                    // getLastLocation.
                    if (locationResult == null || locationResult.getLocations().isEmpty()) {
                        return;
                    }

                    CheckLocation(locationResult);
                }
            };
        }

        // Check permission before requesting location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PolyGonMapAttendanceUpdescoActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001);
        } else {

            // Start location updates
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
    }

    public boolean isPermissionGranted() {
        // Check if permissions are granted
        boolean isCameraGranted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isLocationGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Both camera and location are needed to continue; missing either one requests both under
        // code 1.
        if (isCameraGranted && isLocationGranted) {

            // If both permissions are granted, proceed with onConnected and receiveLocationCallBack
            onConnected();
            receiveLocationCallBack();
            loadMap();
            return true; // Permissions are granted
        } else {
            // If permissions are not granted, request them
            ActivityCompat.requestPermissions(PolyGonMapAttendanceUpdescoActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false; // Permissions are not granted yet
        }
    }

    private void FindViewByIds() {
        tv_ForMatchSimDistance = findViewById(R.id.tv_ForMatchSimDistance);
        tv_datashow = (TextView) findViewById(R.id.tv_datashow);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the updates that onPause removed. Each object is checked because onResume also
        // runs right after onCreate, before permission may have been granted.
        if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
        try {
            // Check if the GPS is enabled
            if (!canGetLocation()) {
                showSettingsAlert(); // If GPS is off, show the settings alert
            }

            // Check whether the date/time is set automatically
            try {
                // A zero AUTO_TIME means the device clock is set by hand, so a warning asks the
                // user to switch on automatic time.
                if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                    // Date and time are not set automatically
                    SweetAlertDialog alertNeutral = new SweetAlertDialog(this);
                    alertNeutral.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    alertNeutral.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    alertNeutral.setCanceledOnTouchOutside(false);

                    // Set up the confirm button to navigate to system time settings
                    alertNeutral.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                        try {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            // Returning from date settings resumes this activity, so onResume
                            // checks the setting again and warns again if it is still manual.
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    });
                    alertNeutral.show(); // Show the alert dialog
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace(); // Handle exception if setting not found
            }
        } catch (Exception e) {
            // Catch any unexpected exceptions
            e.getMessage();
        }
    }


    private void IsDeveloperModeIsOn() {
        final int devSettings = Settings.Secure.getInt(
                getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (0 != devSettings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
            builder.setCancelable(false)
                    .setPositiveButton(" Turn Off ",
                            (dialog, id) -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

                            });
            AlertDialog alert = builder.create();
            alert.show();
            Button positive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setTextColor(Color.parseColor("#37367C"));
        }
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        // Setting Dialog Message
        alertDialog.setCancelable(false);
        // The dialog cannot be dismissed by tapping outside and has only one button, so the user
        // has to go to location settings; onResume checks again on return.
        alertDialog.setMessage("Location");
        // On Pressing Setting button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new),
                (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                });
        // Showing Alert Message
        alertDialog.show();
    }

    public boolean canGetLocation() {

        boolean isGPSEnable = false;
        boolean isNetworkEnable = false;

        // Any exception from a provider check is printed and that provider counts as disabled.
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            isGPSEnable = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isNetworkEnable = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True if either provider is on.
        return isGPSEnable || isNetworkEnable;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
