/*
 * Records where a panchayat building stands, together with two photos, and sends both to a server.
 * Fused location updates flow into CheckLocation. It redraws the current-position and
 * saved-position markers and a 21-metre circle, shows the accuracy, and reveals the save button
 * once accuracy is within mapDistancemain. Photos return from CCameraActivity through
 * onActivityResult, where they are cropped, stamped and stored; each one adds a thumbnail tile and
 * a tbl_PanchayatPhoto entry, kept in the same order. SavePanchyatData replaces the local location
 * and photo rows. SavingDataForPanchayatLocation, threadPhotoUploading and
 * SavingAllDataOfPanchayatLocation then run in that order: get an upload path, send each photo in
 * chunks, post the record and mark it synced. The fields currentLat, currentLon and
 * currentAccuracy are shared by the map, the photo stamp and the save.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsPRDActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Holds the launching intent's extras; onCreate reads it once for the person id and the
     * verification mode.
     */
    Bundle bundle;
    String DesignationId;
    /**
     * When non-empty, this id becomes the record's AddedBy and the prefix of its LocalApp_Id in
     * SavePanchyatData; otherwise the stored user's person id is used for both.
     */
    String mPerticularPersonId;
    /**
     * Rows already stored locally, read once in onCreate. CheckLocation looks only at the first
     * row, to place the orange marker and to compute previousDistance.
     */
    List<tbl_PanchayatLocation> LocationList;
    /**
     * Starts hidden. CheckLocation shows it once accuracy is within mapDistancemain, and a
     * successful sync in SavingAllDataOfPanchayatLocation hides it again.
     */
    AppCompatButton btn_SaveLocationData;
    //////
    private GoogleMap mMap;
    /**
     * The red marker for the latest location. It is removed and re-added on every update, so only
     * one is on the map at a time.
     */
    private Marker currentLocationMarker;
    /**
     * Created in isPermissionGranted's chain or in onCreate, whichever runs first. onDestroy
     * removes the callback from this client.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * One callback object serves every registration. Registering it again in onMapReady therefore
     * replaces the earlier request rather than adding a second stream, and the single removal in
     * onDestroy stops all updates.
     */
    private LocationCallback mLocationCallback;
    /**
     * onConnected sets a 3-second request with a 1-second fastest interval.
     * receiveLocationCallBack builds its own 5-second request only when this is still null.
     */
    LocationRequest mLocationRequest;
    /**
     * Boxed values that stay null until the first location reaches CheckLocation; the photo code
     * checks them for null before use.
     */
    private Double currentLat, currentLon;
    /**
     * The orange marker for the stored panchayat position; it is removed and redrawn on each
     * update.
     */
    Marker mPreviousLocationMarker;
    /////
    LinearLayout ll_forContainView, ll_datashow;
    TextView tv_forNote, tv_datashow, tv_PendingVerify;
    ////
    String SourcefilePath, fileName;
    /**
     * Request code for the camera activity, matched in onActivityResult.
     */
    private static int Attachment_For_Photo = 1;
    /**
     * Photo records in the same order as the tiles inside ll_forImageContainer. handleImageRemoval
     * removes both at the same index, so they must always be appended and removed together.
     */
    List<tbl_PanchayatPhoto> mImagesList = new ArrayList<>();
    LinearLayout ll_forImageContainer, ll_cameraMainView;
    ImageView iv_click_pic;
    /**
     * The map-loading spinner. CheckLocation dismisses it on the first location and sets it to
     * null, so later updates skip that step.
     */
    private ProgressDialog progressBar;

    //Local Using Something
    User Sa05details;
    String currentDate;

    /**
     * Its parity picks the accuracy text colour (even gives red, odd gives blue), so the colour
     * flips on each qualifying update.
     */
    int colorToggleCount = 0;
    /**
     * Kilometres from the stored position to the latest location; it is logged in metres.
     */
    double previousDistance;

    /**
     * Filled by getTimeFromSimProvider from the last network-provider location. They stay null
     * when there was none, and are copied into the saved record as they are.
     */
    String NetworkLatitude, NetworkLongitude, NetworkAccuracy, versionName;
    /**
     * Time of the last network-provider location, formatted in the device's default time zone.
     */
    private String NITZ;
    /**
     * Accuracy limit in metres for taking photos and saving. It is also the radius of the orange
     * circle drawn around the current position.
     */
    float mapDistancemain = 21;

    /**
     * Holds the launch extra; when it equals "ForVerificationIsPending" (case ignored), the
     * capture area and save button stay hidden and the pending text is shown.
     */
    String ForwhatPanchayat = "";

    /**
     * Both take the latest location's accuracy in metres on every update, so minaccuracy is not a
     * running minimum; both start at 0.
     */
    float minaccuracy = 0, currentAccuracy = 0;

    //---------------------------------------------- CheckLocation for Accuracy ----------------------//
    private void CheckLocation(LocationResult locationResult) {
        // Dismiss the loading dialog once the first location arrives
        if (progressBar != null && progressBar.isShowing()) {
            // Dismissing can throw IllegalArgumentException when the dialog's window is already
            // detached. The warning is logged, and progressBar is cleared either way.
            try {
                progressBar.dismiss();
            } catch (IllegalArgumentException e) {
                Log.w("DialogDismiss", "Progress dialog not attached to window", e);
            }
            progressBar = null;
        }

        // Draws on mMap only once onMapReady has set it, and needs the views bound in
        // FindViewByIds. It is called on the main looper for every fused-location result, so
        // everything here runs on each update.
        Location location = locationResult.getLastLocation();
        // getLastLocation is the newest location in the delivered batch; every map and text update
        // below uses it.
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();

        // Fetch saved location
        LatLng previousLatLng = null;
        // Only the first stored row counts. An empty latitude or "0.0" means no position was
        // saved, so no orange marker is drawn; otherwise both strings are parsed as doubles.
        if (LocationList != null && !LocationList.isEmpty()) {
            String lat = LocationList.get(0).getPLocation_Lattitude();
            String lng = LocationList.get(0).getPLocation_Longitude();

            if (lat != null && !lat.isEmpty() && !lat.equals("0.0")) {
                double dLat = Double.parseDouble(lat);
                double dLng = Double.parseDouble(lng);
                // "K" selects kilometres. Example: a stored 26.8500 and a current 26.8510 on the
                // same longitude give about 0.111 km, logged as about 111 metres.
                previousDistance = distance(
                        dLat,
                        dLng,
                        location.getLatitude(),
                        location.getLongitude(),
                        "K"
                );
                Log.i("GeoLocation", "" + (previousDistance * 1000));
                previousLatLng = new LatLng(dLat, dLng);
            }
        }

        // Set markers
        MarkerOptions currentMarker = new MarkerOptions().position(currentLatLng)
                .title("Current Location")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

        MarkerOptions previousMarker = null;
        if (previousLatLng != null) {
            previousMarker = new MarkerOptions().position(previousLatLng)
                    .title("Old Panchayat Location")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        }

        // Remove old markers & add new; a fix that arrives before the map is ready draws nothing.
        if (mMap != null) {
            // Removing before adding keeps a single red marker and a single orange marker. The
            // camera then recentres at zoom 16 on every update, so panning away is undone by the
            // next location.
            if (currentLocationMarker != null) currentLocationMarker.remove();
            currentLocationMarker = mMap.addMarker(currentMarker);

            if (mPreviousLocationMarker != null) mPreviousLocationMarker.remove();
            if (previousMarker != null) {
                mPreviousLocationMarker = mMap.addMarker(previousMarker);
            }

            // Move camera
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f));
        }

        // Show accuracy
        minaccuracy = location.getAccuracy();
        currentAccuracy = location.getAccuracy();
        // Two decimals with a leading space: 7.456 becomes " 7.46 meter".
        tv_datashow.setText(String.format(" %.2f meter", minaccuracy));

        // -------------------- Dynamic Color Change -------------------- //
        if (currentAccuracy <= mapDistancemain) {
            // While the pending-verification text is visible, the colour flip and the button
            // reveal are skipped, which keeps the save button hidden in that mode.
            if (tv_PendingVerify.getVisibility() == View.GONE) {
                int colorRes = (colorToggleCount % 2 == 0) ? R.color.Red : R.color.blue;
                tv_datashow.setTextColor(getResources().getColor(colorRes));

                if (currentAccuracy <= mapDistancemain) {
                    // Once shown, the button stays visible if accuracy later gets worse. The save
                    // click re-checks currentAccuracy, so a poor reading still cannot save.
                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                    colorToggleCount++;  // increment after set for next toggle
                } else {
                    btn_SaveLocationData.setVisibility(View.GONE);
                }
            }
        }

        // Circle update
        addCircle(currentLatLng, mapDistancemain);
    }

    /**
     * Spherical law of cosines. The central angle in degrees times 60 gives nautical miles, and
     * times 1.1515 statute miles. "K" converts to kilometres and "N" to nautical miles; any other
     * unit returns statute miles. Two identical points give acos(1) = 0.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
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

    /**
     * Converts degrees to radians, which Math.sin and Math.cos expect; rad2deg below is its
     * inverse.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /**
     * Static, so it is shared by every instance of this screen. addCircle empties it before each
     * add, leaving only the circle currently drawn.
     */
    static List<Circle> mCircleList = new ArrayList<>();

    //-------------------------------------ADD CIRCLE OF GIVEN DISTANCE------------------------------
    private void addCircle(LatLng latLng_current, double distance) {
        // Does nothing until onMapReady has set mMap, so locations that arrive earlier draw no
        // circle and leave the list untouched.
        if (mMap == null) {
            return;
        }
        deleteCircles();

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng_current);
        // ARGB values with the same orange hue: opaque for the outline, mostly transparent (alpha
        // 0x11) for the fill.
        circleOptions.strokeColor(0xFFFFA420);
        circleOptions.strokeWidth(2);
        circleOptions.fillColor(0x11FFA420);
        // The radius is in metres, so the value 21 passed from CheckLocation draws a 21-metre
        // circle around the current position.
        circleOptions.radius(distance);
        Circle circle = mMap.addCircle(circleOptions);

        mCircleList.add(circle);
    }

    //-------------------------------------DELETE THE CIRCLE------------------------------
    public void deleteCircles() {
        // Removes only the first circle from the map before clearing the list. Because addCircle
        // keeps the list at one entry, that first circle is the one on screen.
        if (mCircleList != null && mCircleList.size() > 0) {
            mCircleList.get(0).remove();
            mCircleList.clear();
        }
    }

    /**
     * Sets up the whole screen in this order: layout and insets, the map request, views, the
     * permission check, the fixed timestamp, launch extras, stored user and location,
     * mode-dependent visibility, click handlers, back handling, the loading spinner and a fallback
     * location callback. FindViewByIds must run before anything that can touch the views,
     * including the location callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_prd);

        try {
            // Only on API 34 and above is the root layout padded, by the action bar height at the
            // top and by the navigation-bar inset at the bottom.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attributeFallback = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, attributeFallback);
                    // getDimensionPixelSize returns the default -1 when the resolved attribute
                    // holds no dimension.
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();

                    LinearLayoutCompat linearLayoutCompat = findViewById(R.id.rootLayout);
                    linearLayoutCompat.setPadding(0, actionBarHeight, 0, 0);
                }

                // Apply window insets to adjust padding for system elements like status and navigation bars
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    // Adjust the bottom padding to account for the navigation bar height
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    // Consuming the insets stops them from reaching child views, so this bottom
                    // padding is the only inset handling below the root.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady on the main thread later. mMap stays null until then, and
        // CheckLocation and addCircle allow for that.
        mapFragment.getMapAsync(this);
        FindViewByIds();

        // This runs before progressBar is assigned below, and before mLocationCallback unless
        // permissions are already granted. With permissions granted, it calls onConnected, then
        // receiveLocationCallBack, then loadMap, which triggers a second getMapAsync.
        isPermissionGranted();

        // HH is the 0–23 hour, so half past midnight is written as "00:30". This value is fixed
        // when the screen opens and is reused for AddedON, every photo's ClickedOn and the time
        // fallbacks in SavePanchyatData.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));///It should be Indian Standard Time..
        Date date = new Date();
        currentDate = sdf.format(date);
        Log.d("MapsPRD", "-------------------------------------------------------------------------------------");

        // When permissions were already granted, isPermissionGranted has created the client
        // through receiveLocationCallBack, so it is created here only when still null.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }

        bundle = getIntent().getExtras();
        if (bundle != null) {
            DesignationId = bundle.getString("DesignationId");
            mPerticularPersonId = bundle.getString("mPerticularPersonId");
            // A missing extra leaves ForwhatPanchayat null, which the mode check below treats as
            // normal capture mode.
            ForwhatPanchayat = bundle.getString("ForVerificationIsPending");
        }

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName is stored in every saved location record as AppVersion.
        versionName = pInfo.versionName;

        try {
            // Fills NetworkLatitude, NetworkLongitude, NetworkAccuracy and NITZ from the last
            // network-provider location; the returned text is discarded here.
            getTimeFromSimProvider();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The database is opened only long enough to read the stored user and the stored location
        // rows. The user supplies the district, block, panchayat and person ids used in saved
        // records and photos.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        LocationList = dataSources.getListOf_tbl_PanchayatLocation();

        // maximum allowed accuracy in meters
        mapDistancemain = 21;
        dataSources.close();

        // Pending mode hides the capture area and the save button and shows the pending text.
        // Otherwise the capture area is shown and the save button waits for an accurate location
        // in CheckLocation.
        if (ForwhatPanchayat != null && !ForwhatPanchayat.equalsIgnoreCase("") && ForwhatPanchayat.equalsIgnoreCase("ForVerificationIsPending")) {

            ll_forContainView.setVisibility(View.GONE);
            btn_SaveLocationData.setVisibility(View.GONE);
            tv_PendingVerify.setVisibility(View.VISIBLE);
            ll_datashow.setVisibility(View.VISIBLE);


        } else {
            ll_forContainView.setVisibility(View.VISIBLE);
            btn_SaveLocationData.setVisibility(View.GONE);
            ll_datashow.setVisibility(View.VISIBLE);
            tv_PendingVerify.setVisibility(View.GONE);
        }

        tv_forNote.setText(getResources().getString(R.string.note_take_panchyat_bhavan_photos_as_front_left_and_right));

        tv_PendingVerify.setText("" + getResources().getString(R.string.You_are_not_verified_1_new));

        iv_click_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A photo can only be taken when accuracy is within mapDistancemain, and no more
                // once two are held. The first toast shows the current accuracy and the limit.
                if (currentAccuracy > mapDistancemain) {
                    Toast.makeText(MapsPRDActivity.this, "आपकी लोकेशन एक्यूरेसी अधिक है :- " + String.format(" %.2f meter", currentAccuracy) + "  ( एक्यूरेसी - '" + mapDistancemain + "' मीटर से कम होनी चाहिए ) ", Toast.LENGTH_SHORT).show();
                } else {
                    if (mImagesList != null && mImagesList.size() >= 2) {
                        Toast.makeText(MapsPRDActivity.this, "" + getResources().getString(R.string.cant_click_photo), Toast.LENGTH_SHORT).show();
                    } else {
                        CameraXWork();
                    }
                }
            }
        });
        btn_SaveLocationData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Saving needs an accurate location, the checks in checkValidation and a data
                    // connection. Any exception thrown during the save is caught here and shows
                    // the not-saved toast.
                    if (currentAccuracy <= mapDistancemain) {
                        if (checkValidation()) {
                            if (AndroidUtils.checkYourMobileDataConnection(MapsPRDActivity.this)) {
                                SavePanchyatData();
                            } else {
                                CustomToastUtils.customToastWithImageView(MapsPRDActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            }
                        }
                    } else {
                        // This toast shows minaccuracy, which holds the same latest accuracy as
                        // currentAccuracy but unformatted.
                        Toast.makeText(MapsPRDActivity.this, "आपकी लोकेशन एक्यूरेसी अधिक है :- " + minaccuracy + "  ( एक्यूरेसी - '" + mapDistancemain + "' मीटर से कम होनी चाहिए ) ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // handle user press on back button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button press
                onBackPressedNew();
            }
        };
        // Registered with this activity as owner, so back presses go to the exit confirmation
        // while the screen is active.
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait Map is Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Cancelable, so the user can close the spinner before the first location arrives.
        // CheckLocation then finds it not showing and leaves it alone.
        progressBar.setCancelable(true); // Set whether the dialog can be canceled by the user
        progressBar.show();




        // This is used only when receiveLocationCallBack has not already created a callback during
        // onCreate. onMapReady registers the same callback, so a single one delivers results to
        // CheckLocation.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    CheckLocation(locationResult);
                }
            };
        }


    }

    /**
     * Every back press asks for confirmation before leaving.
     */
    private void onBackPressedNew() {
        AlertForFinish();
    }

    /**
     * Binds the views used by the location callback and the click handlers; it must run before any
     * location or click reaches them.
     */
    private void FindViewByIds() {
        iv_click_pic = (ImageView) findViewById(R.id.iv_click_pic1);
        ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
        btn_SaveLocationData = (AppCompatButton) findViewById(R.id.btn_SaveLocationData);
        tv_PendingVerify = (TextView) findViewById(R.id.tv_PendingVerify);
        ll_cameraMainView = (LinearLayout) findViewById(R.id.ll_cameraMainView);
        ll_forContainView = (LinearLayout) findViewById(R.id.ll_forContainView);
        tv_forNote = (TextView) findViewById(R.id.tv_forNote);
        tv_datashow = (TextView) findViewById(R.id.tv_datashow);
        ll_datashow = (LinearLayout) findViewById(R.id.ll_datashow);


    }

    /**
     * Builds one tbl_PanchayatLocation from the latest location, the stored user and the time
     * values, and stores it locally with the captured photos. If online and the coordinates pass
     * the sign and zero checks, it starts the upload chain. Nothing is uploaded when the local
     * insert fails.
     */
    private void SavePanchyatData() {

        SharedPreferences prefs1 = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
        // GPSTime is read from the PanchayatLocation preferences; "NA" means absent, and
        // currentDate is then used for the GPS field.
        String gpsTime = prefs1.getString("GPSTime", "NA");

        // 0.0 in either coordinate means no usable location, and the not-found toast is shown
        // instead of saving.
        if (currentLat != 0.0 && currentLon != 0.0) {

            tbl_PanchayatLocation tblPanchayatLocation = new tbl_PanchayatLocation();
            tblPanchayatLocation.setPLocation_ID("");
            // A null district id is sent as "0"; the block and panchayat ids are concatenated as
            // they are.
            tblPanchayatLocation.setPLocation_DistrictID("" + (Sa05details.getDistrict_Id() != null ? Sa05details.getDistrict_Id() : "0"));
            tblPanchayatLocation.setPLocation_BlockID("" + Sa05details.getBlock_Id());
            tblPanchayatLocation.setPLocation_PanchayatID("" + Sa05details.getPanchayat_Id());
            tblPanchayatLocation.setPLocation_Lattitude("" + currentLat);
            tblPanchayatLocation.setPLocation_Longitude("" + currentLon);
            // The format keeps its leading and trailing spaces, so 7.456 is stored as " 7.46 ".
            tblPanchayatLocation.setPLocation_Accuracy("" + String.format(" %.2f ", currentAccuracy));
            tblPanchayatLocation.setPLocation_AddedON(currentDate);
            tblPanchayatLocation.setIsVerified("0");

            if (mPerticularPersonId != null && !mPerticularPersonId.isEmpty()) {
                tblPanchayatLocation.setPLocation_AddedBy(mPerticularPersonId);
                long currentTimeMillis2 = Clock.systemDefaultZone().millis();
                // The local id is the person id followed directly by the epoch milliseconds with
                // no separator; for example, id 42 at 1234567 ms gives "421234567".
                String localAppID2 = mPerticularPersonId + "" + currentTimeMillis2;
                tblPanchayatLocation.setLocalApp_Id(localAppID2);
            } else {
                tblPanchayatLocation.setPLocation_AddedBy(String.valueOf(Sa05details.getPerson_Id()));
                long currentTimeMillis2 = Clock.systemDefaultZone().millis();
                String localAppID2 = Sa05details.getPerson_Id() + "" + currentTimeMillis2;
                tblPanchayatLocation.setLocalApp_Id(localAppID2);
            }

            tblPanchayatLocation.setPLocation_IsSync("false");
            tblPanchayatLocation.setAppVersion(versionName);


            // These come from getTimeFromSimProvider and are null when no network location was
            // available when the screen opened.
            tblPanchayatLocation.setPLocation_NetworkAccuracy(NetworkAccuracy);
            tblPanchayatLocation.setPLocation_NetworkLattitude(NetworkLatitude);
            tblPanchayatLocation.setPLocation_NetworkLongitude(NetworkLongitude);

            // Post id 9 sets mode "2" and every other post sets mode "1"; each photo receives the
            // same mode below.
            if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 9) {
                tblPanchayatLocation.setMode("2");
            } else {
                tblPanchayatLocation.setMode("1");
            }

            SharedPreferences prefs = getSharedPreferences("TrueTime", MODE_PRIVATE);
            String NtpServer = prefs.getString("NtpServerTime", "NA");
            String LocalSystemTime = prefs.getString("LocalTime", "NA");
            // NTPServer and NITZ both take the stored NTP time when present. A missing value or
            // "NA" falls back to the screen-open currentDate, and the Local and GPS fields below
            // follow the same rule.
            if (NtpServer == null || NtpServer.equalsIgnoreCase("NA")) {
                tblPanchayatLocation.setNTPServer(currentDate);
                tblPanchayatLocation.setNITZ(currentDate);
            } else {
                tblPanchayatLocation.setNTPServer(NtpServer);
                tblPanchayatLocation.setNITZ(NtpServer);
            }
            if (LocalSystemTime == null || LocalSystemTime.equalsIgnoreCase("NA")) {
                tblPanchayatLocation.setLocal(currentDate);
            } else {
                tblPanchayatLocation.setLocal(LocalSystemTime);
            }
            if (gpsTime == null || gpsTime.equalsIgnoreCase("NA")) {
                tblPanchayatLocation.setGPS(currentDate);
            } else {
                tblPanchayatLocation.setGPS(gpsTime);
            }

            // Reverse-geocodes the current position on the calling thread and stores the address
            // Base64-encoded, so non-ASCII text travels as ASCII.
            tblPanchayatLocation.setPLocation_Address(convertStringIntoEncodedBase64String(getAddress(currentLat, currentLon)));

            DataSources dataSources1 = new DataSources(this);
            dataSources1.open();

            ////--the old record is deleted before the new one is saved ---////
            dataSources1.delete_tbl_PanchayatLocation();
            dataSources1.delete_tbl_PanchayatPhoto();
            ////----

            long result = dataSources1.insertPanchayatLocationDetails(tblPanchayatLocation);
            // A failed insert only closes the database; no toast is shown and nothing is uploaded.
            if (result <= 0) {
                dataSources1.close();
            }
            if (result > 0) {


                // The stored row is read back because its CommonId is what links each photo row to
                // this location.
                tbl_PanchayatLocation obj = dataSources1.getObjOfPanchayatLocationDetails();
                if (obj != null) {
                    if (mImagesList != null && !mImagesList.isEmpty()) {
                        for (tbl_PanchayatPhoto obj_send : mImagesList) {

                            if (Sa05details != null && Sa05details.getPost_Id() == 9) {//post id 9 is saved as mode 2
                                obj_send.setMode("2");
                            } else {
                                obj_send.setMode("1");
                            }

                            // Each photo row is inserted with the location's CommonId, after its
                            // mode has been set.
                            dataSources1.insertPanchayatPhotoDetails(obj_send, obj.getCommonId());

                        }
                    }
                }

                dataSources1.close();

                if (mImagesList != null && !mImagesList.isEmpty()) {
                    // objPhoto here holds the in-memory photos. The upload step later re-reads
                    // both the location and its photos from the database.
                    tblPanchayatLocation.setObjPhoto(mImagesList);
                }

                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    // Coordinates that contain a minus sign, or equal "0.0", are refused. The rows
                    // just inserted are then deleted so no unsent record remains.
                    if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && !tblPanchayatLocation.getPLocation_Lattitude().contains("-") && !tblPanchayatLocation.getPLocation_Longitude().contains("-") && !tblPanchayatLocation.getPLocation_Lattitude().equalsIgnoreCase("0.0") && !tblPanchayatLocation.getPLocation_Longitude().equalsIgnoreCase("0.0")) {
                        SavingDataForPanchayatLocation(tblPanchayatLocation);
                    } else {
                        Toast.makeText(MapsPRDActivity.this, "Data Not Saved on Server. Please Turn on GPS in your smartphone", Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(MapsPRDActivity.this);
                        dataSources.delete_tbl_PanchayatLocation();
                        dataSources.delete_tbl_PanchayatPhoto();
                        dataSources.close();
                    }
                } else {
                    // Offline, the rows stay stored locally with IsSync "false", and no upload
                    // starts.
                    CustomToastUtils.customToastWithImageView(MapsPRDActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                }
            }
        } else {
            Toast.makeText(MapsPRDActivity.this, "" + getResources().getString(R.string.panchayat_location_not_found), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which adds a newline after each 76 output
     * characters and one at the end. For example, "abc" gives "YWJj" followed by a newline. The
     * empty default is returned only when the encoding throws.
     */
    private String convertStringIntoEncodedBase64String(String inputString) {
        String str = "";
        byte[] data = new byte[0];
        try {
            data = inputString.getBytes("UTF-8");
            str = Base64.encodeToString(data, Base64.DEFAULT);
            return str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Both checks must pass before a save. The tile container needs at least one child and the
     * photo list at least two entries, and each failure shows its own toast. A null container
     * skips straight to the count check.
     */
    private boolean checkValidation() {
        if (ll_forImageContainer != null && ll_forImageContainer.getChildCount() <= 0) {
            Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.please_take_pancyat_photo), Toast.LENGTH_SHORT).show();
            return false;
        } else if (mImagesList.size() < 2) {
            Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.please_take_minimum_pancyat_photo), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles the return from CCameraActivity. It decodes a reduced copy, crops it to a 600-pixel
     * square, stamps location text on it, passes it through Imagehelpher, and saves it as a JPEG
     * in the private PRD_UP directory. It then appends a tile and a photo record, in that order,
     * keeping mImagesList and the container aligned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == Attachment_For_Photo && data != null && data.getExtras() != null) {
            // String.valueOf turns a missing "File" extra into the text "null". Decoding that path
            // fails, so nothing is added.
            SourcefilePath = String.valueOf(data.getExtras().get("File"));
            // function will call here to draw bitmap on image using canvas ...

            int targetSize = 600;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only the dimensions are read and no pixels are
            // allocated.
            BitmapFactory.decodeFile(SourcefilePath, options);

            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            // Integer division: a 4000 by 3000 photo gives min(6, 5) = 5. An image under 600
            // pixels on a side gives 0, which is raised to 1.
            int ratio = Math.min(width / targetSize, height / targetSize);
            scale = Math.max(1, ratio);

            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            options.inPurgeable = true;

            Bitmap bitmap = BitmapFactory.decodeFile(SourcefilePath, options);

            // When the sampled decode fails, the full-size file is tried. If that also fails, no
            // tile or record is added.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(SourcefilePath);
            }

            if (bitmap != null) {

                Bitmap resizeBit = cropAndScale(bitmap, 600);
                resizeBit = drawTextOnBitmap(resizeBit);
                // The bitmap returned by Imagehelpher.getRoundedCornerBitmap is the one compressed
                // and saved; the tile below shows resizeBit instead.
                Bitmap roundedImageBitmap = Imagehelpher.getRoundedCornerBitmap(resizeBit, 10);


                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 85. These bytes are written to disk and also measured for the
                // size passed to getClickImageList.
                roundedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                byte[] byteArray = stream.toByteArray();

                // The millisecond time gives each capture its own name, and removal later finds
                // the record by this name.
                fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

                File newfile = null;
                // File for saving the image in the app's private directory
                File imageStorageDir = getDir("PRD_UP", Context.MODE_PRIVATE);

                newfile = new File(imageStorageDir, fileName);
                // SourcefilePath now points at the saved copy rather than the camera's file, and
                // this path goes into both the tile and the record.
                SourcefilePath = newfile.getAbsolutePath();


                try (FileOutputStream fos = new FileOutputStream(newfile)) {
                    fos.write(byteArray);
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MapsPRDActivity.this, "" + getResources().getString(R.string.cant_click_photo), Toast.LENGTH_SHORT).show();
                    // On a write failure the method returns before any tile or record exists, so
                    // the list and the container stay aligned.
                    return;
                }

                // Tile children are added in a fixed order: the image wrapper at index 0, the
                // cross at index 1 and the hidden path text at index 2. removeImage reads index 2,
                // so this order must not change.
                TextView textView = new TextView(MapsPRDActivity.this);
                textView.setText("" + SourcefilePath);
                RelativeLayout imageView = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                View lineView = getImageViewForWithImageDescriptionRelativeLayout(resizeBit, 200, 300);
                imageView.addView(lineView);
                imageView.setVisibility(View.VISIBLE);
                View imageViewCross = getImageViewForRelativeLayoutCrossImage();
                imageView.addView(imageViewCross);
                imageView.addView(textView);
                textView.setVisibility(View.GONE);
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(imageView);

                Date timeParse = new Date();
                SimpleDateFormat simpleDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
                String strDt = simpleDate.format(timeParse);

                // The size is whole kilobytes; 150,000 bytes gives "146 KB".
                getClickImageList(strDt, (byteArray.length / 1024) + " KB", SourcefilePath, fileName);
            }

        }

    }

    // Function to draw text on the Bitmap
    private Bitmap drawTextOnBitmap(Bitmap originalBitmap) {
        // Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on and returned,
        // leaving the input unchanged. Four pieces of text are drawn: latitude, longitude, a
        // 12-hour timestamp with AM/PM in the device locale, and a geocoded address. When
        // geocoding fails or finds nothing, "Address not found" is drawn instead.
        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // Before the first location arrives, the stamp shows 0.0 for both coordinates.
        double latitude = currentLat != null ? currentLat : 0.0;
        double longitude = currentLon != null ? currentLon : 0.0;
        // time stamp using dd/MM/yyyy format
        String timestamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault()).format(new Date());
        // Get address using Geocoder
        String address = "Address not found";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // The Geocoder runs on the current thread. On IOException the default address text
            // stays.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address addr = addresses.get(0);
                StringBuilder addressBuilder = new StringBuilder();
                if (addr.getSubLocality() != null) addressBuilder.append(addr.getSubLocality()).append(", ");
                if (addr.getLocality() != null) addressBuilder.append(addr.getLocality()).append(", ");
                if (addr.getAdminArea() != null) addressBuilder.append(addr.getAdminArea()).append(", ");
                if (addr.getCountryName() != null) addressBuilder.append(addr.getCountryName());
                // The parts are joined with ", ", so a trailing comma remains when the country
                // name is missing.
                address = addressBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String textToDraw = "Lat: " + latitude + "\nLon: " + longitude + "\n" + timestamp + "\n" + address;
        String[] lines = textToDraw.split("\n");

        int x = 20;
        // Text starts 100 pixels above the bottom edge, and each line moves down by the font's
        // line height plus 5. For the 600-pixel square the first baseline is at 500.
        int y = mutableBitmap.getHeight() - 100;

        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += paint.descent() - paint.ascent() + 5;
        }

        return mutableBitmap;
    }

    /**
     * Builds the tbl_PanchayatPhoto for a saved capture and appends it to mImagesList. ClickedOn
     * is the screen-open currentDate, not the capture moment. ClickedBy is the stored user's
     * person id, which threadPhotoUploading uses as the upload UserName and in the server URL.
     */
    private List<tbl_PanchayatPhoto> getClickImageList(String strDt,
    String noOf, String filePath, String newName) {

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This local versionName shadows the field of the same name and is read again from the
        // package manager.
        String versionName = pInfo.versionName;

        tbl_PanchayatPhoto obj = new tbl_PanchayatPhoto();
        obj.setPanchayatPhoto_ID("");
        obj.setPanchayatPhoto_PLocationID("");
        // A null name or path becomes an empty string, so these record fields are never null.
        newName = (newName == null ? "" : newName);
        obj.setPanchayatPhoto_Filename(newName);
        filePath = (filePath == null ? "" : filePath);
        obj.setPanchayatPhoto_Path(filePath);
        obj.setPanchayatPhoto_ClickedOn(currentDate);
        obj.setPanchayatPhoto_ClickedBy("" + Sa05details.getPerson_Id());

        obj.setPanchayatPhoto_IsSync("false");

        // Coordinates are stored only when both are known and non-zero; otherwise both become
        // empty strings.
        if (currentLat != null && currentLon != null && currentLat != 0 && currentLon != 0) {
            obj.setPanchayatPhoto_Lattitude("" + currentLat);
            obj.setPanchayatPhoto_Longitude("" + currentLon);
        } else {
            obj.setPanchayatPhoto_Lattitude("");
            obj.setPanchayatPhoto_Longitude("");
        }

        obj.setAppVersion(versionName);

        mImagesList.add(obj);
        return mImagesList;
    }

    /**
     * Creates a hidden TextView holding the given text.
     */
    private View getTextView(String textToShow) {
        TextView textView = new TextView(MapsPRDActivity.this);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(110, 140);
        textViewParams.setMargins(10, 10, 0, 0);
        textView.setText(textToShow);
        textView.setVisibility(View.GONE);
        return textView;
    }

    /**
     * Returns an empty RelativeLayout that serves as one photo tile. The empty click listener
     * makes the tile clickable, so taps on its bare area do nothing.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {

        RelativeLayout mainRelativeLayout = new RelativeLayout(MapsPRDActivity.this);
        RelativeLayout.LayoutParams mainRelativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
        mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return mainRelativeLayout;
    }

    /**
     * Wraps the thumbnail in a vertical, centred LinearLayout. Tapping it opens a fullscreen
     * dialog with no title, whose PhotoView shows the same bitmap with zoom. Returns null for a
     * null bitmap.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int width, int height) {

        if (bitmap == null) {
            return null;
        }

        // Create the layout that will hold the imageView
        LinearLayout mainLinearLayout = new LinearLayout(MapsPRDActivity.this);
        LinearLayout.LayoutParams mainLinearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mainLinearLayoutParams.setMargins(2, 2, 2, 2);
        mainLinearLayout.setLayoutParams(mainLinearLayoutParams);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainLinearLayout.setGravity(Gravity.CENTER);

        // Create ImageView (our new ImageView)
        ImageView imageView = new ImageView(MapsPRDActivity.this);
        RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(
                width,
                height
        );
        imageView.setLayoutParams(imageViewLayoutParams);
        imageView.setPadding(10, 5, 10, 5);
        // CENTER_CROP fills the 200 by 300 box, so the left and right edges of the square image
        // are cut off in the thumbnail.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Ensure that the ImageView can adjust to the image's aspect ratio
        imageView.setAdjustViewBounds(true);

        // Load the image
        imageView.setImageBitmap(bitmap);

        // Add the ImageView to the mainLinearLayout
        mainLinearLayout.addView(imageView);
        mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MapsPRDActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.custom_dialog_image_view_prd);
                // link the PhotoView and set the image to it and then show the dialog...
                PhotoView photoView = dialog.findViewById(R.id.id_image_view);
                photoView.setImageBitmap(bitmap);
                dialog.show();
            }
        });


        // Return the mainLinearLayout
        return mainLinearLayout;
    }

    /**
     * Builds the cross icon for a tile. Its click passes the icon itself to removeImage, and the
     * icon's parent is the tile.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView imgforCross = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams imgforCrossparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgforCross.setLayoutParams(imgforCrossparams);
        imgforCross.setImageResource(R.drawable.ic_cross);
        imgforCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage(view);
            }
        });
        return imgforCross;
    }

    /**
     * Finds the capture through the view tree: the cross's parent is the tile, and the tile's
     * child at index 2 holds the saved file path. The file is deleted first. Only if that succeeds
     * are the record and the tile removed; otherwise a toast reports the failure and both stay.
     */
    private void removeImage(View view) {
        // The removeImage method handles the actual removal
        RelativeLayout RelativeLayout_containing_LineAndImage = (RelativeLayout) view.getParent();
        LinearLayout ll_forImageContainerDAR = (LinearLayout) RelativeLayout_containing_LineAndImage.getParent();
        TextView textViewContainFilePath = (TextView) RelativeLayout_containing_LineAndImage.getChildAt(2);
        String filePath = textViewContainFilePath.getText().toString();

        // Delete the file from phone memory
        if (filePath != null && !filePath.isEmpty()) {
            File fileToDelete = new File(filePath);
            if (fileToDelete.delete()) {
                handleImageRemoval(fileToDelete);
            } else {
                Toast.makeText(MapsPRDActivity.this, "Failed to delete the file.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Method to handle the image removal logic
    private void handleImageRemoval(File fileToDelete) {
        //remove the photo from the list and from the container

        String fileName = fileToDelete.getName();

        // Finds the first record whose file name equals the deleted file's name, ignoring case. It
        // removes that record and the container child at the same index, which relies on the two
        // being in the same order. With no match, nothing is removed.
        for (int i = 0; i < mImagesList.size(); i++) {
            if (mImagesList.get(i).getPanchayatPhoto_Filename()!= null && mImagesList.get(i).getPanchayatPhoto_Filename().equalsIgnoreCase(fileName)) {
                mImagesList.remove(i);
                ll_forImageContainer.removeViewAt(i);
                Toast.makeText(MapsPRDActivity.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                break;
            }
        }


    }


    /**
     * The result arrives in onActivityResult under request code 1.
     */
    private void CameraXWork() {
        Intent intent = new Intent(this, CCameraActivity.class);
        startActivityForResult(intent, Attachment_For_Photo);
    }

    /**
     * Needs both camera and fine location. If both are already granted, it builds the 3-second
     * request, registers for updates and asks for the map again. Otherwise it requests both under
     * code 1, and onRequestPermissionsResult continues the same chain once they are granted.
     * Returns whether they were already granted.
     */
    public boolean isPermissionGranted() {
        boolean permissionGranted = false;
        int CameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        int LocationFineAccess = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        if (CameraPermission == PackageManager.PERMISSION_GRANTED &&
                LocationFineAccess == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
            Log.v("Inspection TAG", "Permissions Granted");
            onConnected();
            receiveLocationCallBack();
            loadMap();

        } else {
            Log.v("Inspection TAG", "Permissions Revoked");
            //show dialog to select permission
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
        return permissionGranted;
    }

    /**
     * Keeps the map for CheckLocation and addCircle. With fine location granted, it enables the
     * my-location layer and registers for updates when a request already exists, which replaces
     * the registration made by receiveLocationCallBack. It can run twice, once for each
     * getMapAsync call.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true); // Enable current location button

            if (mLocationRequest != null) {
                mFusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback,
                        Looper.getMainLooper()
                );
            }


        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }

    /**
     * Ensures a client, a request and a callback exist, then registers for updates. Both callers
     * run onConnected first, so the 5-second request here is built only when mLocationRequest is
     * still null at that point.
     */
    private void receiveLocationCallBack() {

        if (mFusedLocationClient == null)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (mLocationRequest == null) {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000)
                        .setMinUpdateIntervalMillis(3000) // for Android 12 and above
                        .build();
            } else {
                mLocationRequest = LocationRequest.create();
                mLocationRequest.setInterval(5000);
                mLocationRequest.setFastestInterval(3000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            }
        }

        if (mLocationCallback == null) {

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // This callback ignores empty results. The one onCreate makes when none exists
                    // yet passes every result straight to CheckLocation.
                    if (locationResult != null && !locationResult.getLocations().isEmpty()) {
                        CheckLocation(locationResult);
                    }
                }
            };
        }

        // Updates are delivered on the main looper, so CheckLocation can touch views directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback,
                    Looper.getMainLooper()
            );
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }


    /**
     * Replaces mLocationRequest with a high-accuracy request every 3 seconds, accepting updates as
     * often as every second. API 31 and above use LocationRequest.Builder; older versions use the
     * setters on LocationRequest.create.
     */
    public void onConnected() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 3000)
                    .setMinUpdateIntervalMillis(1000) // for Android 12 and above
                    .build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(3000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Asks for the map a second time. onMapReady then runs again and registers for updates now
     * that mLocationRequest exists.
     */
    void loadMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, "Map not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reverse-geocodes to one address joined with ", " in this order: address line, locality,
     * admin area, country, postal code, feature name. A trailing ", " is dropped, so only a
     * locality and a country give "Locality, Country". No result and an IOException each return a
     * fixed Hindi fallback text.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(MapsPRDActivity.this, Locale.getDefault());
        String address = "";
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address fetchedAddress = addresses.get(0);
                StringBuilder strAddress = new StringBuilder();

                // Safely append available address lines
                if (fetchedAddress.getAddressLine(0) != null)
                    strAddress.append(fetchedAddress.getAddressLine(0)).append(", ");
                if (fetchedAddress.getLocality() != null)
                    strAddress.append(fetchedAddress.getLocality()).append(", ");
                if (fetchedAddress.getAdminArea() != null)
                    strAddress.append(fetchedAddress.getAdminArea()).append(", ");
                if (fetchedAddress.getCountryName() != null)
                    strAddress.append(fetchedAddress.getCountryName()).append(", ");
                if (fetchedAddress.getPostalCode() != null)
                    strAddress.append(fetchedAddress.getPostalCode()).append(", ");
                if (fetchedAddress.getFeatureName() != null)
                    strAddress.append(fetchedAddress.getFeatureName());

                // Remove trailing comma and space if present
                if (strAddress.length() >= 2 &&
                        strAddress.charAt(strAddress.length() - 2) == ',' &&
                        strAddress.charAt(strAddress.length() - 1) == ' ') {
                    strAddress.setLength(strAddress.length() - 2);
                }

                address = strAddress.toString();
            } else {
                address = "पता नहीं मिला"; // fallback
            }
        } catch (IOException e) {
            e.printStackTrace();
            address = "पता प्राप्त करने में त्रुटि"; // fallback
        }

        return address;
    }

    /**
     * Runs on every resume. Developer options raise a blocking dialog, and the settings alert
     * appears when both location providers are off, so returning from Settings triggers both
     * checks again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IsDeveloperModeIsOn();
        Boolean Locationenabled = canGetLocation();
        if (!Locationenabled) {
            showSettingsAlert();

        }
    }

    /**
     * A confirmation that cannot be cancelled; No only closes it. Yes re-reads the stored user and
     * opens PRDCommonPageActivity for post id 7, or SplashActivity otherwise (including a null
     * user), with NEW_TASK and CLEAR_TOP, then finishes this screen. Local rows are left as they
     * are.
     */
    private void AlertForFinish() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MapsPRDActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog1) {
                if (sweetAlertDialog1 != null) {
                    sweetAlertDialog1.dismissWithAnimation();
                }
            }
        });
        sweetAlertDialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog1) {

                sweetAlertDialog1.dismissWithAnimation();
                DataSources dataSources = new DataSources(MapsPRDActivity.this);
                dataSources.open();
                User object = dataSources.getSA05Details();
                dataSources.close();


                if (object != null && object.getPost_Id() == 7) {
                    Intent intent = new Intent(MapsPRDActivity.this, PRDCommonPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MapsPRDActivity.this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reads the DEVELOPMENT_SETTINGS_ENABLED setting; 0, which is also the default, means off.
     * When it is on, a dialog that cannot be cancelled sends the user to the developer settings
     * screen.
     */
    private void IsDeveloperModeIsOn() {

        if (Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Message
            alertDialog.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
            alertDialog.setCancelable(false);

            // On pressing Settings button
            alertDialog.setPositiveButton(" Turn Off ", (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

            });

            // Showing Alert Message
            AlertDialog alert = alertDialog.create();
            alert.show();
            // getButton returns the button only after show, so its colour is applied afterwards.
            Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setTextColor(Color.parseColor("#37367C"));

        }
    }

    /**
     * Only request code 1 is handled. Any denied permission shows a toast and stops. When all are
     * granted, it runs the same chain as isPermissionGranted: request, updates, map. An empty
     * result array, as when the request is interrupted, shows the refusal toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(MapsPRDActivity.this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                onConnected();

                receiveLocationCallBack();
                loadMap();


            } else {
                Toast.makeText(MapsPRDActivity.this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * An alert that cannot be cancelled; its button opens the system location settings and also
     * dismisses it.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapsPRDActivity.this);
        alertDialog.setTitle("" + getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);

        // Setting Dialog Message
        alertDialog.setMessage("Location ");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                MapsPRDActivity.this.startActivity(intent);
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * True when either the GPS provider or the network provider is enabled. An exception from
     * either check counts as disabled.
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

        if (gps_enabled == false && network_enabled == false) {

            result = false;
        }
        return result;
    }

    /**
     * Reads the last known network-provider location without waiting for a new one. It fills the
     * Network fields and NITZ and returns the time as dd/MM/yyyy HH:mm:ss in the default zone.
     * Without permission or a location it returns a status text, and the fields stay null.
     */
    public String getTimeFromSimProvider() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Log.i("DEBUG", "Getting time from SIM/Network Provider");

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e("DEBUG", "Location permission not granted");
            return "Permission not granted";
        }

        Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            long timeInMillis = location.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            String formattedTime = sdf.format(new Date(timeInMillis));


            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float accuracy = location.getAccuracy();

            NetworkLatitude = String.valueOf(latitude);
            NetworkLongitude = String.valueOf(longitude);
            NetworkAccuracy = String.valueOf(accuracy);

            NITZ = sdf.format(new Date(timeInMillis));

            return formattedTime;
        } else {
            Log.w("DEBUG", "No location available from network provider");
            return "Location unavailable";
        }
    }

    // Crops the bitmap to a centered square and scales it to the given size
    public static Bitmap cropAndScale(Bitmap source, int scale) {
        // Cuts the centred square whose side is the shorter edge, then scales it to scale by scale
        // pixels without filtering. Example: 800 wide by 600 high gives side 600, x = (800 - 600)
        // / 2 = 100 and y = 0. A square source is kept whole.
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        int x = source.getHeight() >= source.getWidth() ? 0 : (longer - factor) / 2;
        int y = source.getHeight() <= source.getWidth() ? 0 : (longer - factor) / 2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }

    /**
     * True from API level 29 (Q) upward.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * First server step. It asks the Retrofit service for an upload path, then reads the location
     * and its photos back from the database so each photo carries its CommonId, and starts
     * threadPhotoUploading. An empty-string body ends the chain with no message. A non-200 reply
     * or a null body shows a toast, and a network failure shows an alert with the error text.
     */
    private void SavingDataForPanchayatLocation(tbl_PanchayatLocation local) {
        // CallWebApi's static url fields are set on each call, before the Retrofit client is
        // created.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface service = ApiClass.getClient().create(RetrofitInterface.class);



        Call<Object> call = service.doGetImagePathFromServer();

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {


                if (response.code() == 200 && response.body() != null) {

                    Object res = response.body();
                    if (!res.equals("")) {

                        // The cast expects the body to have been deserialised as a string.
                        String uploadPath = (String) res;

                        DataSources dataSources = new DataSources(MapsPRDActivity.this);
                        dataSources.open();
                        tbl_PanchayatLocation PObj = dataSources.getObjOfPanchayatLocationDetails();
                        List<tbl_PanchayatPhoto> panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhoto();

                        if (PObj != null) {
                            if (panchayatPhotoList != null && !panchayatPhotoList.isEmpty()) {
                                PObj.setObjPhoto(panchayatPhotoList);
                            }
                            // The upload starts only when photos are attached and the first one
                            // has a non-null path.
                            if (PObj.getObjPhoto() != null && !PObj.getObjPhoto().isEmpty() && PObj.getObjPhoto().get(0).getPanchayatPhoto_Path() != null) {
                                new threadPhotoUploading(MapsPRDActivity.this, PObj, uploadPath).execute();
                            } else {
                                Toast.makeText(MapsPRDActivity.this, "Path Error : " + PObj.getObjPhoto().get(0).getPanchayatPhoto_Path(), Toast.LENGTH_LONG).show();
                            }

                        }
                        dataSources.close();

                    }

                } else {
                    Toast.makeText(MapsPRDActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(MapsPRDActivity.this);
                sweetAlertDialog2.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog2.setTitle("" + t.getMessage().toString());
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog saveLocalDataDialog) {
                        saveLocalDataDialog.dismissWithAnimation();


                    }
                });
                sweetAlertDialog2.show();
            }
        });


    }

    /**
     * Final step. It posts the whole record with the stored access token. When the first item of
     * the reply reports "Success" with a CommonId, it marks the local row synced through
     * update_PanchayatDetails. A successful update switches the screen to pending mode; a failed
     * update shows the capture area and save button again.
     */
    private void SavingAllDataOfPanchayatLocation(tbl_PanchayatLocation USI) {

        final SweetAlertDialog progressDialog = new SweetAlertDialog(MapsPRDActivity.this);

        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        //====================get Access Token=======
        SharedPreferences AccessTokenSharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceId = AccessTokenSharedPreferences.getString("DeviceID", "0");
        // AccessToken defaults to an empty string and is passed to the service unchanged.
        String access_Token = AccessTokenSharedPreferences.getString("AccessToken", "");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        // The record is sent as the request body together with the token.
        Call<List<tbl_PanchayatLocation>> call = ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveLocationDetails(access_Token, USI);

        call.enqueue(new Callback<List<tbl_PanchayatLocation>>() {
            @Override
            public void onResponse(Call<List<tbl_PanchayatLocation>> call, Response<List<tbl_PanchayatLocation>> response) {

                if (response.code() == 200 && response.body() != null) {

                    List<tbl_PanchayatLocation> object = response.body();
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Only the first element of the reply is inspected; any other ResultString is
                    // shown as the toast text.
                    if (object.get(0).getResultString() != null && object.get(0).getResultString().equalsIgnoreCase("Success")) {
                        if (object.get(0).getCommonId() != null) {
                            //====== mark the saved location as synced ======
                            DataSources dataSources = new DataSources(MapsPRDActivity.this);
                            dataSources.open();
                            long result = dataSources.update_PanchayatDetails(object.get(0).getCommonId());
                            if (result > 0) {
                                Toast.makeText(MapsPRDActivity.this, MapsPRDActivity.this.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                ll_forContainView.setVisibility(View.GONE);
                                btn_SaveLocationData.setVisibility(View.GONE);
                                tv_PendingVerify.setVisibility(View.VISIBLE);

                                Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();

                            } else {
                                ll_forContainView.setVisibility(View.VISIBLE);
                                btn_SaveLocationData.setVisibility(View.VISIBLE);
                                tv_PendingVerify.setVisibility(View.GONE);
                            }
                            dataSources.close();
                        } else {
                            Toast.makeText(MapsPRDActivity.this, MapsPRDActivity.this.getResources().getString(R.string.not_save_data1) + " : " + object.get(0).getCommonId(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(MapsPRDActivity.this, "" + object.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.not_save_data1) + " : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_PanchayatLocation>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                t.getMessage();


                SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(MapsPRDActivity.this);
                sweetAlertDialog2.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog2.setTitle("" + t.getMessage().toString());
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog2) {
                        try {
                            sweetAlertDialog2.dismissWithAnimation();
                            Toast.makeText(MapsPRDActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();


                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                sweetAlertDialog2.show();

            }
        });

    }

    /**
     * Uploads one file starting at offset in consecutive POSTs of 1,048,576 bytes. Each uses a new
     * connection with UserName, FileName, FileFor, Available and Resume headers, and a last POST
     * carries the remainder. Any non-200 reply or IOException returns false at once. A
     * 307,200-byte file needs no full chunks and goes in a single request with Available 307200.
     */
    private boolean sendFileResumable(String uploadURL, String fileName, long offset, String desktopPersonID, String fileFor, String filePathInSystem) {

        FileInputStream fileInputStream = null;
        HttpURLConnection connection = null;

        //Extra request headers tell the server in which directory the file is to be saved
        String userName = desktopPersonID;

        int bufferSize = 1048576; // Size of the buffer (1 MB)
        byte[] buffer;
        int maxBufferSize = 1048576; // Maximum size of request


        long filelength = 0;
        try {
            // Names containing ".pdf" are opened as content URIs; all others are opened as plain
            // file paths.
            if (fileName != null && fileName.contains(".pdf")) {
                Uri uri = Uri.parse(filePathInSystem);
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(uri);
            } else {
                fileInputStream = new FileInputStream(filePathInSystem);
            }
            // The bytes available when the file is opened are taken as its length, which the final
            // comparison uses.
            filelength = fileInputStream != null ? fileInputStream.available() : 0;
        } catch (IOException e) {
            return false;
        }

        int totalChunskNeedToSend = 0;
        int fullChunkCount = 0, lastChunkSize = 0;
        int bytesAvailable = 0, counter = 0;
        long totalBytesToSend = offset;
        long bytesRead2 = 0;
        try {
            if (fileInputStream != null) {
                // Skipping offset bytes makes the first chunk start where an earlier upload
                // stopped.
                fileInputStream.skip(offset);
                bytesAvailable = fileInputStream.available();//total data left to send
            } else {
                bytesAvailable = 0;
            }

            // fullChunkCount is the number of whole 1 MB chunks and lastChunkSize the leftover
            // byte count after them. For a 2,621,440-byte file these are 2 and 524,288.
            fullChunkCount = bytesAvailable / maxBufferSize;
            lastChunkSize = bytesAvailable - (fullChunkCount * maxBufferSize);
            totalChunskNeedToSend = fullChunkCount; ///Total Number of Chunks ...
        } catch (IOException e) {
            return false;
        }
        //Now Sending The Data ...
        try {
            while (counter < totalChunskNeedToSend) {//Sending chunks of 1 MB at a time ...

                URL url = new URL(uploadURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", fileFor);
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));
                // Resume is true after the first chunk, or whenever the upload starts past byte 0.
                if (counter > 0 || offset > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }

                connection.setDoOutput(true);


                connection.connect();
                bufferSize = maxBufferSize;
                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                buffer = new byte[bufferSize];

                int byteRead = 0;
                // Reads until 1 MB for this request has been written, then flushes and moves on to
                // the next request. bytesRead2 counts the bytes within the current chunk.
                while ((byteRead = fileInputStream.read(buffer)) != -1) {//reading data from the file and storing it to buffer with size .. i.e 1024*1024 bytes ..

                    bytesRead2 += byteRead;
                    totalBytesToSend += byteRead;
                    try {
                        outputStream.write(buffer, 0, byteRead);//Writing data to server (at chunk of only 1 MB ...)
                    } catch (MalformedURLException e) {
                        connection.disconnect();
                        return false;
                    } catch (IOException e) {
                        connection.disconnect();
                        return false;
                    }
                    if (bytesRead2 == bufferSize) {
                        outputStream.flush();
                        bytesRead2 = 0;
                        break;//till now 1 MB data sent to server ...
                    }
                }
                outputStream.close();


                // getResponseCode completes the request; only 200 lets the loop continue to the
                // next chunk.
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }


                counter = counter + 1;
            }

            //Here Sending The Extra Remaining Chunk Data to the Server(less than 1 MB ...)
            if (lastChunkSize > 0) {

                bufferSize = lastChunkSize;
                URL url = new URL(uploadURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", fileFor);
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));

                if (counter > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }

                // Fixed-length streaming declares exactly lastChunkSize bytes, so the amount
                // written below must match it.
                connection.setFixedLengthStreamingMode(lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                buffer = new byte[bufferSize];

                long remainingBytesRead = 0;
                int byteRead = 0;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {

                    remainingBytesRead += byteRead;

                    try {
                        outputStream.write(buffer, 0, byteRead);

                    } catch (MalformedURLException e) {
                        connection.disconnect();
                        return false;
                    } catch (IOException e) {
                        connection.disconnect();
                        return false;
                    }
                    if (remainingBytesRead == bufferSize) {
                        outputStream.flush();
                        break;
                    }

                }

                outputStream.close();
                int serverResponseCode = connection.getResponseCode();
                Log.i("File Upload Response", "" + serverResponseCode);
                if (serverResponseCode == 200) {
                    connection.disconnect();
                    return true;
                } else {
                    // When the reply is not 200, the server's Exception header, if present, is
                    // logged.
                    String exc = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exc);
                    connection.disconnect();

                    return false;
                }

            }

            // Reached only when there is no remainder. totalBytesToSend starts at offset and adds
            // every byte written. A zero-length file from offset 0 gives 0 == 0 and succeeds
            // without any request.
            return totalBytesToSend == filelength;

        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    // ----------------------- Bg-threadFor Sending Documents to Server -----------------------------------//
    public class threadPhotoUploading extends AsyncTask<Void, Long, Boolean> {

        /**
         * Uploads every photo of a location read from the database, sending each to pathInString
         * with sendFileResumable on a background thread. A progress dialog that cannot be
         * cancelled stays up from onPreExecute to onPostExecute. On success,
         * SavingAllDataOfPanchayatLocation follows with the same object.
         */
        SweetAlertDialog progressDialog;
        Context context;
        tbl_PanchayatLocation panchayatLocation;
        /**
         * Starts false, so a location with no photos returns false and shows the failure dialog.
         */
        boolean isFileTransFerred = false;
        String pathInString;

        public threadPhotoUploading(Context context, tbl_PanchayatLocation panchayatLocation, String pathInString) {
            this.context = context;
            this.panchayatLocation = panchayatLocation;
            this.pathInString = pathInString;
        }

        /**
         * Runs on the main thread before the uploads begin.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = new SweetAlertDialog(MapsPRDActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {


            for (int i = 0; i < panchayatLocation.getObjPhoto().size(); i++) {

                // Every photo starts at offset 0 and goes under "Infra" with the clicker's person
                // id as UserName. A photo whose path already holds its server URL went up on an
                // earlier save and is not sent again.
                String Url = CallWebApi.server("https://files.example/Upload/Infra/") + panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_ClickedBy() + "/" + panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_Filename();
                isFileTransFerred = Url.equals(panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_Path()) || sendFileResumable(pathInString, panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_Filename().trim(), 0, panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_ClickedBy(), "Infra", panchayatLocation.getObjPhoto().get(i).getPanchayatPhoto_Path().trim());


                // A sent photo is marked synced in the database by its CommomnId, and its
                // in-memory path becomes the server URL. The record posted afterwards therefore
                // carries URLs instead of local paths.
                if (isFileTransFerred) {
                    DataSources dataSources = new DataSources(MapsPRDActivity.this);
                    dataSources.open();
                    dataSources.update_tbl_PanchayatPhoto(panchayatLocation.getObjPhoto().get(i).getCommomnId());
                    panchayatLocation.getObjPhoto().get(i).setPanchayatPhoto_Path(Url);
                    Log.i("Debug", "File Transferred Succesfully");
                    dataSources.close();
                } else {
                    break;
                }

            }

            // The loop stops at the first failed photo, so the result is true only when all went up.
            return isFileTransFerred;
        }

        /**
         * Runs on the main thread. On success the record is posted. On failure a dialog that
         * cannot be cancelled shows a fixed Hindi message, and the local rows stay stored.
         */
        @Override
        protected void onPostExecute(Boolean isImageSaved) {
            super.onPostExecute(isImageSaved);
            if (isImageSaved) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(MapsPRDActivity.this, "Your Photo uploading is done.", Toast.LENGTH_SHORT).show();


                SavingAllDataOfPanchayatLocation(panchayatLocation);

            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapsPRDActivity.this);
                // Setting Dialog Message
                alertDialog.setMessage("आपके मोबाइल की इंटरनेट कनेक्टिविटी कमजोर होने के कारण फोटो अपलोड नहीं हो पाई है, कृपया डाटा को तब तक पुनः सुरक्षित करें जब तक की फोटो सफलतापूर्वक सुरक्षित का संदेश न दिखाई दे.");
                alertDialog.setCancelable(false);
                // On pressing OK button
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }
    }

    /**
     * Stops location updates before the activity is destroyed; the single shared callback makes
     * one removal enough.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }
}
