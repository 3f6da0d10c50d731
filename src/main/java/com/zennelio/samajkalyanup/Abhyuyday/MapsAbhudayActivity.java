/*
 * Lets the user record a geotagged location for the trainee's office: a map follows the device
 * through fused location updates, the user captures three photos, and the photos and a location
 * record are sent to a server. The location callback keeps latitude, longitude and accuracy from
 * readings within MapAccuracy and decides whether the save button is shown. onActivityResult
 * shrinks each returned photo, writes a copy to app-private storage, adds a preview tile and
 * appends an entry to mImagesList. A save click builds an M05_SchoolLocation and then runs three
 * steps in order: fetch the upload base path, upload each photo in a background task, and post the
 * record. The shared savecount field blocks repeated saves while these steps run, and each failure
 * path resets it.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.ConnectionResult;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Play services calls onMapReady and the connection callbacks here. Readings are processed by
 * mLocationCallback, which onConnected registers, and not by the onLocationChanged override.
 */
public class MapsAbhudayActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in onMapReady. The location callback uses it without a null check, which holds because
     * updates start in onConnected, and buildGoogleApiClient is only reached after mMap has been
     * assigned.
     */
    private GoogleMap mMap;
    /**
     * First holds the path the camera activity returns, then is replaced by the path of the
     * compressed copy. getClickImageList stores that copy's path as both file URL and physical
     * path.
     */
    private String SourcefilePath;
    /**
     * Takes the form "IMG_" plus the current milliseconds plus ".jpg" for each capture. The cross
     * icon uses this name to find the matching entry in mImagesList.
     */
    private String fileName;
    private AppCompatButton btn_SaveLocationData;

    /**
     * Reloaded from DataSources at several points. Its Office_ID and TraineeID fill the record and
     * each photo entry.
     */
    private Trainee trainee;
    /**
     * Set on each save attempt to the current day as dd/MM/yyyy in Asia/Kolkata time.
     */
    private String AddedOn;
    /**
     * Coordinates of the latest reading whose accuracy is within MapAccuracy. They stay 0.0 until
     * such a reading arrives, and getClickImageList treats 0.0 as having no fix.
     */
    private double latitude, longitude;

    /**
     * Request code for the camera activity, checked again in onActivityResult. Permission requests
     * also use the value 1, but their results arrive through a different callback.
     */
    private static int Attachment_For_Photo = 1;
    /**
     * Holds one entry for each kept photo, in capture order. The cross icon removes entries, the
     * save click attaches the list to the record, and a successful save clears it.
     */
    private List<M05_SchoolLocationPhoto> mImagesList = new ArrayList<>();
    private ImageView iv_click_pic;
    /**
     * ll_forImageContainer holds one tile per captured photo, and its child count serves as the
     * photo count: capture stops at 3 tiles and saving needs 3.
     */
    private LinearLayout ll_forImageContainer, ll_ContainView;
    private TextView tv_PendingVerify, tv_datashow;


    private FusedLocationProviderClient mFusedLocationClient;
    private Marker mCurrLocationMarker;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    private RetrofitInterface apiRequest;
    /**
     * Stays empty until a reading within MapAccuracy is accepted. The save click refuses to go on
     * while it is empty.
     */
    private String Accuracy = "";
    /**
     * Float copy of the last accepted accuracy. The save click compares it with MapAccuracy once
     * more before sending.
     */
    private float accuracy;
    /**
     * Acceptance threshold in metres, matching the unit of Location.getAccuracy(). It is set to 50
     * in onCreate, so a reading of 48.0 is accepted and one of 52.5 is rejected.
     */
    private float MapAccuracy;
    /**
     * When both are positive, the callback only shows a toast and skips the marker, prefs and
     * accuracy handling for that reading.
     */
    private double gpslatitude, gpslongitude;
    private float accuracyOnServer = 1000;
    /**
     * Accuracy of the last accepted reading. Each acceptance copies it into Accuracy and accuracy.
     */
    private float accuracymain = 0;
    /**
     * Its parity picks the colour of the accuracy text, and only accepted readings increase it.
     * Starting at 0, readings show red until one is accepted, then green until the next
     * acceptance.
     */
    private int acceptedReadingCount = 0;

    /**
     * 0 means no save is running. The save click raises it, and every failure path sets it back to
     * 0. While it is nonzero the location callback keeps the save button hidden.
     */
    private int savecount = 0;
    private SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_abhuday);

        // The returned flag is not used here. If any of the checked permissions is missing, the
        // request dialog appears, and onRequestPermissionsResult starts location once fine
        // location is granted and the map is ready.
        isPermissionGranted();
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later; location startup depends on it.
        mapFragment.getMapAsync(this);

        // Registered in onConnected with mLocationCallback and unregistered in onDestroy.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Must run before the click listeners below are attached, because they use the view fields
        // this assigns.
        FindViewById();
        DataSources db = new DataSources(this);
        db.open();
        trainee = db.getTraineeDetails();
        MapAccuracy = 50f;
        // Both local location tables are cleared each time the screen is created, so every visit
        // starts with no stored location or photo rows.
        db.delete_tbl_M05_SchoolLocationPhoto();
        db.delete_tbl_M05_SchoolLocation();
        db.close();

        Criteria criteria = new Criteria();

        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        criteria.setAltitudeRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);


        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                // Mock readings hide the save button and return at once. They never move the
                // marker, update the coordinates or reach the prefs.
                if (location.isFromMockProvider()) {
                    btn_SaveLocationData.setVisibility(View.GONE);
                    return;
                }

                // Runs for every accurate reading, including those in the GPS-toast branch below,
                // so the saved coordinates can change even when the marker is not redrawn.
                if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                    latitude = locationResult.getLastLocation().getLatitude();
                    longitude = locationResult.getLastLocation().getLongitude();
                }

                // Removes the previous marker so that only one current-location marker is on the
                // map.
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }

                //Code For Retrieve Location from GPs
                if (gpslatitude > 0 && gpslongitude > 0) {
                    Toast.makeText(MapsAbhudayActivity.this, "GPS Latitude & Longitude", Toast.LENGTH_SHORT).show();

                } else {

                    // Place current location marker
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Current Location");
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    mCurrLocationMarker = mMap.addMarker(markerOptions);

                    //move map camera
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    // Moves the camera to the fix first, then animates the zoom to level 20.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(20));

                    //stop location updates
                    if (mGoogleApiClient != null) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    }

                    // location.getTime() is epoch milliseconds, formatted here in the device's
                    // default zone and locale.
                    String gpsTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(location.getTime());

                    // Each drawn reading overwrites the "PanchayatLocation" prefs with string
                    // values of latitude, longitude, accuracy and fix time.
                    SharedPreferences prefs = getSharedPreferences("PanchayatLocation",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("latitude", String.valueOf(location.getLatitude()));
                    editor.putString("longitude", String.valueOf(location.getLongitude()));
                    editor.putString("accuracy", String.valueOf(location.getAccuracy()));
                    editor.putString("GPSTime", gpsTime);
                    editor.commit();
                    editor.apply();
                    sharedPreferenceData.setGPSDate(MapsAbhudayActivity.this, gpsTime);
                    DataSources source = new DataSources(MapsAbhudayActivity.this);
                    source.open();
                    trainee = source.getTraineeDetails();
                    source.close();

                    // The bare accuracy shown here is replaced just below by a suffixed version
                    // whenever savecount is 0.
                    tv_datashow.setText("" + locationResult.getLastLocation().getAccuracy());

                    // Readings alternate the accuracy text colour; the save button shows only within MapAccuracy
                    if (savecount == 0) {
                        if (acceptedReadingCount % 2 == 0) {
                            tv_datashow.setTextColor(getResources().getColor(R.color.red));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "\u092e\u0940\u091f\u0930");


                            // Acceptance copies the reading into the accuracy fields and the
                            // coordinates. The button appears only once the photo container is
                            // visible, which happens after the first capture; the save click still
                            // requires three photos.
                            if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                                accuracymain = locationResult.getLastLocation().getAccuracy();
                                Accuracy = "" + accuracymain;
                                accuracy = accuracymain;
                                latitude = locationResult.getLastLocation().getLatitude();
                                longitude = locationResult.getLastLocation().getLongitude();
                                if (ll_forImageContainer.getVisibility() == View.VISIBLE) {
                                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                                } else {
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }

                                // Counts only accepted readings, so the next reading shows the
                                // other colour.
                                acceptedReadingCount++;


                            } else {
                                btn_SaveLocationData.setVisibility(View.GONE);
                            }

                        } else {
                            tv_datashow.setTextColor(getResources().getColor(R.color.green));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "\u092e\u0940\u091f\u0930");

                            // Same acceptance rule as the red branch; only the text colour
                            // differs.
                            if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                                accuracymain = locationResult.getLastLocation().getAccuracy();
                                Accuracy = "" + accuracymain;
                                accuracy = accuracymain;
                                latitude = locationResult.getLastLocation().getLatitude();
                                longitude = locationResult.getLastLocation().getLongitude();
                                if (ll_forImageContainer.getVisibility() == View.VISIBLE) {
                                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                                } else {
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }
                                acceptedReadingCount++;

                            } else {
                                btn_SaveLocationData.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A raised savecount means a save is running, so readings cannot show the
                        // button again until a failure resets it.
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }

                }

                location.getLatitude();
                location.getLatitude();
                location.getLatitude();
            }
        };

        // The tile count limits capture. For example, with 3 tiles present a tap only shows the
        // toast; after removing one tile the camera can be opened again.
        iv_click_pic.setOnClickListener(view -> {


            if (ll_forImageContainer.getChildCount() < 3) {
                CameraXWork();
            } else {
                Toast.makeText(MapsAbhudayActivity.this, "Can't click more than 3 Photos", Toast.LENGTH_SHORT).show();
            }
        });

        btn_SaveLocationData.setOnClickListener(view -> {

            // An empty Accuracy means no reading within MapAccuracy has arrived yet.
            if (Accuracy != null && !Accuracy.equalsIgnoreCase("")) {

                // Two or fewer tiles means fewer than three photos, so the user is asked for more
                // and nothing is sent.
                if (ll_forImageContainer != null && ll_forImageContainer.getChildCount() <= 2) {
                    Toast.makeText(this, getResources().getString(R.string.plzclickthreephoto), Toast.LENGTH_SHORT).show();
                } else {
                    // The English locale and fixed zone keep the date format the same whatever the
                    // device settings are.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    AddedOn = simpleDateFormat.format(new Date());


                    DataSources source = new DataSources(MapsAbhudayActivity.this);
                    source.open();
                    trainee = source.getTraineeDetails();//Get Trainee Details
                    source.close();

                    // This uses the same <= comparison as the location callback.
                    if (accuracy <= MapAccuracy) {
                        // savecount rises before any network work. While it is raised the location
                        // callback keeps the save button hidden; it is reset if the device is
                        // offline or the upload or save fails.
                        savecount = savecount + 1;
                        // If the package lookup fails, the stack trace is printed and version
                        // stays an empty string.
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        String version = "";
                        if (packageInfo != null) {
                            version = packageInfo.versionName;
                        }
                        // The flags are passed as strings: IsVerified "0", IsActive "1", IsSync
                        // "false". VerifiedBy, IsVerifiedOn and ID are left empty.
                        M05_SchoolLocation obj_tbl_M05_SchoolLocation = new M05_SchoolLocation();

                        obj_tbl_M05_SchoolLocation.setLocation_VerifiedBy("");
                        obj_tbl_M05_SchoolLocation.setLocation_IsVerifiedOn("");
                        obj_tbl_M05_SchoolLocation.setLocation_IsVerified("0");
                        obj_tbl_M05_SchoolLocation.setLocation_AddedOn(AddedOn);
                        obj_tbl_M05_SchoolLocation.setLocation_ID("");
                        obj_tbl_M05_SchoolLocation.setLocation_Lattitude("" + latitude);
                        obj_tbl_M05_SchoolLocation.setLocation_Longitude("" + longitude);
                        obj_tbl_M05_SchoolLocation.setLocation_SchoolID(trainee.getOffice_ID());
                        obj_tbl_M05_SchoolLocation.setLocation_AddedBy(trainee.getTraineeID());
                        obj_tbl_M05_SchoolLocation.setLocation_IsActive("1");
                        obj_tbl_M05_SchoolLocation.setLocation_IsSync("false");

                        // The photo list is attached only when it has entries.
                        // SavingForSchoolLocationData starts the upload only if the record carries
                        // photos.
                        if (mImagesList != null && mImagesList.size() > 0) {
                            obj_tbl_M05_SchoolLocation.setLstPhoto(mImagesList);
                        }
                        // With no connection the save stops here with a toast, and savecount is
                        // reset so the button can be used again.
                        if (AndroidUtils.checkYourMobileDataConnection(MapsAbhudayActivity.this)) {
                            SavingForSchoolLocationData(obj_tbl_M05_SchoolLocation);
                        } else {
                            Toast.makeText(MapsAbhudayActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                            savecount = 0;
                        }

                    } else {
                        // Shown when the stored accuracy is above the threshold. MapAccuracy is
                        // placed into the title text.
                        SweetAlertDialog alertDialog = new SweetAlertDialog(MapsAbhudayActivity.this);
                        alertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        alertDialog.setConfirmText(getResources().getString(R.string.dialog_ok));
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setTitleText("\u0906\u092a\u0915\u0947 \u0932\u094b\u0915\u0947\u0936\u0928 \u0915\u0940 \u090f\u0915\u094d\u092f\u0942\u0930\u0947\u0938\u0940 " + MapAccuracy + " \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0938\u094d\u0925\u093e\u0928 \u092c\u0926\u0932 \u0915\u0930 \u092a\u0941\u0928\u0903 \u0932\u094b\u0915\u0947\u0936\u0928 \u0926\u0947");
                        alertDialog.setCustomImage(R.drawable.alert_dialog_icon);
                        alertDialog.show();
                        alertDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    }


                }

            } else {
                Toast.makeText(MapsAbhudayActivity.this, "School Location Accuracy not found ??", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * First step of a save. It asks the server for a base path and appends the upload folder to
     * it; a body "X" becomes "X/Fileupload/savefileforVeerangana/". The photo upload task then
     * runs against that address, and after it the record itself is posted.
     */
    private void SavingForSchoolLocationData(M05_SchoolLocation m05_schoolLocation) {

        RetrofitInterface apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiRequest.doGetImagePathFromServer();

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {

                    Object serverPath = response.body();

                    // An empty body means no upload address can be formed, so no upload task is
                    // started.
                    if (serverPath != null && !serverPath.equals("")) {
                        // The body is cast to String, so this call's converter must produce a
                        // string value.
                        String address = (String) serverPath + "/Fileupload/" + "savefileforVeerangana/";

                        if (m05_schoolLocation != null && m05_schoolLocation.getLstPhoto() != null
                                && m05_schoolLocation.getLstPhoto().size() > 0) {
                            new threadPhotoUploadingLocation(MapsAbhudayActivity.this, m05_schoolLocation, address).execute();
                        }
                    }


                } else {
                    Toast.makeText(MapsAbhudayActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                    // A non-200 code or a null body resets savecount so the user can try again.
                    savecount = 0;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network or conversion failures show the exception message and reset savecount.
                Toast.makeText(MapsAbhudayActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                savecount = 0;
            }
        });

    }


    /**
     * Last step of a save, reached only after every photo has uploaded. It posts the record, whose
     * photo paths now point to the server copies. A ResultString of "Success", in any letter case,
     * leads to storing the returned record locally and opening the dashboard.
     */
    private void SavingDataForSchoolLocationDetails(M05_SchoolLocation m05_schoolLocation) {

        // This dialog cannot be cancelled, so the user cannot act on the screen until the response
        // arrives.
        SweetAlertDialog progressDialog = new SweetAlertDialog(MapsAbhudayActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        RetrofitInterface apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = apiRequest.gettingToSaveSchoolLocation(m05_schoolLocation);

        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // The returned record, not the one that was sent, is what gets stored locally.
                    M05_SchoolLocation M05_SchoolLocation = response.body();
                    if (M05_SchoolLocation != null && M05_SchoolLocation.getResultString() != null
                            && M05_SchoolLocation.getResultString().equalsIgnoreCase("Success")) {

                        // Hides the form and shows the pending-verification text. The activity
                        // still finishes a few steps later.
                        btn_SaveLocationData.setVisibility(View.GONE);
                        tv_PendingVerify.setVisibility(View.VISIBLE);
                        ll_ContainView.setVisibility(View.GONE);

                        Toast.makeText(MapsAbhudayActivity.this, MapsAbhudayActivity.this.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                        // Clears the entries and tiles so that none of them carry over.
                        if (mImagesList.size() > 0) {
                            mImagesList.clear();
                            ll_forImageContainer.removeAllViews();
                        }

                        DataSources source = new DataSources(MapsAbhudayActivity.this);
                        source.open();

                        // A stored row with a school ID and a non-empty IsVerified is updated by
                        // the returned school ID; otherwise the returned record is inserted.
                        M05_SchoolLocation obj_tbl_M05_SchoolLocationIsVerified = source.getObj_tbl_M05_SchoolLocationIsVerified();

                        if (obj_tbl_M05_SchoolLocationIsVerified != null && obj_tbl_M05_SchoolLocationIsVerified.getLocation_SchoolID() != null &&
                                obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified() != null &&
                                !obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("")) {
                            source.updatetbl_M05_SchoolLocationLatLongVerified(M05_SchoolLocation.getLocation_SchoolID(), M05_SchoolLocation);
                        } else {
                            source.insert_tbl_M05_SchoolLocation(M05_SchoolLocation);
                        }
                        source.close();


                        // CLEAR_TOP with NEW_TASK, followed by finish(), removes this map screen
                        // from the back stack.
                        Intent intent = new Intent(MapsAbhudayActivity.this, DashboardAbhudayActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MapsAbhudayActivity.this.startActivity(intent);
                        finish();
                    } else {
                        // Any other ResultString is shown as it is, and savecount is reset so
                        // saving can be tried again.
                        Toast.makeText(MapsAbhudayActivity.this, "" + M05_SchoolLocation.getResultString(), Toast.LENGTH_SHORT).show();
                        savecount = 0;
                    }


                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // The toast puts a fixed prefix before the HTTP status code.
                    Toast.makeText(MapsAbhudayActivity.this, "\u0924\u094d\u0930\u0941\u091f\u093f " + response.code(), Toast.LENGTH_SHORT).show();
                    savecount = 0;

                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // Shows the exception message and resets savecount so the save can be tried again.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(MapsAbhudayActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                savecount = 0;
            }
        });
    }

    /**
     * Opens the camera screen. Its result, with the photo path in the "File" extra, is handled in
     * onActivityResult under request code 1.
     */
    private void CameraXWork() {
        Intent intent1 = new Intent(this, CCameraActivity.class);
        startActivityForResult(intent1, Attachment_For_Photo);
    }

    /**
     * Builds one photo entry from the current SourcefilePath and fileName, appends it to the
     * shared mImagesList and returns that same list. Both fields must already point to the saved
     * copy. The szSize argument does not reach the entry.
     */
    private List<M05_SchoolLocationPhoto> getClickImageList(String mImageDateTime, String szSize) {

        SharedPreferences prefs = getSharedPreferences("SchoolLocation",
                MODE_PRIVATE);
        // If no fix has been accepted yet, these stored strings are used, and "0.0" is used when
        // the key is missing.
        String savedLatitude = prefs.getString("latitude", "0.0");
        String savedLongitude = prefs.getString("longitude", "0.0");

        DataSources source = new DataSources(MapsAbhudayActivity.this);
        source.open();
        trainee = source.getTraineeDetails();
        //Get Trainee Details
        M05_SchoolLocationPhoto obj_tbl_M05_SchoolLocationPhoto = new M05_SchoolLocationPhoto();
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_ID("");
        // The office ID is stored as the photo's location ID.
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_LocationID(trainee.getOffice_ID());

        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_ClickedAt(mImageDateTime);
        // Both coordinates must be nonzero to be used. For example, latitude 26.8 with longitude
        // 0.0 falls back to the stored strings.
        if (latitude != 0.0 && longitude != 0.0) {
            obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_Lattitude("" + latitude);
            obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_Longitude("" + longitude);
        } else {
            obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_Lattitude("" + savedLatitude);
            obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_Longitude("" + savedLongitude);
        }

        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_FileURL(SourcefilePath);
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_PhysicalPath(SourcefilePath);
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_FileName(fileName);
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_IsSync("false");
        obj_tbl_M05_SchoolLocationPhoto.setLocationPhoto_IsActive("1");
        mImagesList.add(obj_tbl_M05_SchoolLocationPhoto);
        source.close();
        return mImagesList;
    }


    /**
     * Builds the cross icon for a tile. A click finds the tile through the icon's parent and reads
     * the photo path from the tile's child at index 2. This depends on onActivityResult adding the
     * image, the cross and the path text in that order.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView imageView = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.ic_cross);

        imageView.setOnClickListener(view -> {
            RelativeLayout relativeLayout = (RelativeLayout) imageView.getParent();
            LinearLayout data = (LinearLayout) relativeLayout.getParent();
            TextView imagePath = (TextView) relativeLayout.getChildAt(2);
            String nameImage = imagePath.getText().toString();

            if (nameImage != null) {
                Boolean imageFile = new File(nameImage).delete();
                // Everything below runs only when the file was actually deleted. If deletion
                // fails, the tile and its list entry stay.
                if (imageFile) {
                    File f = new File(nameImage);
                    f.delete();
                    relativeLayout.setVisibility(View.GONE);
                    data.removeView(relativeLayout);
                    // Walks backwards so that removing an entry does not shift the indexes still
                    // to be checked.
                    for (int i = mImagesList.size() - 1; i >= 0; i--) {
                        if (new File(nameImage).getName().equals(mImagesList.get(i).getLocationPhoto_FileName())) {
                            mImagesList.remove(i);
                        }
                    }
                    // With fewer than three tiles left, the save button is hidden until another
                    // photo is added.
                    if (ll_forImageContainer.getChildCount() < 3) {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }
                }
            }

        });

        return imageView;
    }


    /**
     * Wraps a fixed-size, center-cropped ImageView in a centered vertical LinearLayout. The
     * wrapper becomes child 0 of a photo tile.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int mainImageWidth, int mainImageHeight) {
        LinearLayout.LayoutParams linearLayoutParamsForLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsForLayout.setMargins(2, 2, 2, 2);
        LinearLayout linearLayout = new LinearLayout(MapsAbhudayActivity.this);
        linearLayout.setLayoutParams(linearLayoutParamsForLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);


        ImageView imageView = new ImageView(MapsAbhudayActivity.this);
        RelativeLayout.LayoutParams relativeLayoutForText;
        relativeLayoutForText = new RelativeLayout.LayoutParams(mainImageWidth, mainImageHeight);
        imageView.setLayoutParams(relativeLayoutForText);
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);

        imageView.setImageBitmap(bitmap);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    /**
     * Creates the empty tile container. onActivityResult adds the image, cross and path views to
     * it.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int mainImageWidth, int mainImageHeight) {
        RelativeLayout mainRelativeLayout = new RelativeLayout(MapsAbhudayActivity.this);
        RelativeLayout.LayoutParams mainRelativeLayoutParams = new RelativeLayout.LayoutParams(mainImageWidth, mainImageHeight);
        mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Need to Code On Click layout
            }
        });

        return mainRelativeLayout;
    }


    /**
     * Looks up the views that the listeners, the location callback and the save steps use.
     */
    private void FindViewById() {
        iv_click_pic = (ImageView) findViewById(R.id.iv_click_pic1);
        ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
        btn_SaveLocationData = (AppCompatButton) findViewById(R.id.btn_SaveLocationData);
        ll_ContainView = findViewById(R.id.ll_ContainView);
        tv_PendingVerify = findViewById(R.id.tv_PendingVerify);
        tv_datashow = findViewById(R.id.tv_datashow);
    }

    /**
     * Returns true only when camera, fine location and phone-state permissions are all granted.
     * Otherwise it requests those three plus storage write under code 1, which
     * onRequestPermissionsResult checks.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    // Uploads the file in 1 MB slices followed by one leftover slice
    private boolean sendFileResumable(String filepath, String filename, long offset,
                                      String UserName, String FileFor, String physicalFilePath) {
        long uploadeddatasize;
        // 1 MB here is 1,048,576 bytes, the size of every full slice.
        int maxBufferSize = 1 * 1024 * 1024;
        long sourcefilesize;
        String url = filepath;
        FileInputStream fileInputStream = null;

        try {
            // A file name containing ".pdf" is opened as a content URI through the resolver; any
            // other name, such as the .jpg photos here, is opened as a file path.
            if (filename != null && filename.contains(".pdf")) {
                Uri selectedPdfFromStorage = Uri.parse(physicalFilePath);
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(selectedPdfFromStorage);
            } else {
                fileInputStream = new FileInputStream(physicalFilePath);
            }
            // The source size is taken from available() before skipping, and the final check
            // compares against it.
            sourcefilesize = fileInputStream != null ? fileInputStream.available() : 0;
        } catch (IOException e) {
            closeStream(fileInputStream);
            return false;
        }

        int numberOfSlices;
        int leftoverSize;
        try {
            long remainingSize = 0;
            if (fileInputStream != null) {
                fileInputStream.skip(offset);
                remainingSize = fileInputStream.available();
            }
            // For example, 2,500,000 remaining bytes give 2 slices of 1,048,576 bytes (2,097,152
            // in total) and a leftover of 402,848. A 300 KB photo of 307,200 bytes gives 0 slices
            // and a leftover of 307,200.
            numberOfSlices = (int) remainingSize / maxBufferSize;
            int size = (numberOfSlices) * maxBufferSize;
            leftoverSize = (int) remainingSize - size;
        } catch (IOException e) {
            closeStream(fileInputStream);
            return false;
        }
        // Starts at offset and grows only inside the full-slice loop. The leftover request returns
        // on its own and is never counted here.
        uploadeddatasize = offset;

        int cnt = 0;
        long uploadLimit = 0;

        try {
            // Each full slice is sent as its own POST, with the file name, user, target folder and
            // slice size in headers.
            while (cnt < numberOfSlices) {
                URL obj = new URL(url);

                HttpsURLConnection connection = (HttpsURLConnection) obj.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", filename);
                connection.setRequestProperty("FileFor", FileFor);
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));

                // Resume is false only for the first request of an upload that starts at offset 0.
                if (cnt > 0 || offset > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));

                connection.setDoOutput(true);

                connection.connect();

                BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[maxBufferSize];

                int bufferLength;

                // Keeps reading until exactly one slice has been written, because a single read
                // can return fewer bytes than asked. It also stops at end of stream.
                while (true) {
                    bufferLength = fileInputStream.read(buffer);

                    if (bufferLength == -1) break;

                    uploadLimit += bufferLength;
                    uploadeddatasize += bufferLength;

                    out.write(buffer, 0, bufferLength);

                    if (uploadLimit == maxBufferSize) {
                        out.flush();
                        uploadLimit = 0;
                        break;
                    }
                }

                out.close();

                // Any response other than 200 on a slice ends the upload with false, and the
                // remaining slices are not sent.
                if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    connection.disconnect();
                } else {

                    connection.disconnect();
                    return false;
                }
                cnt++;
            }

            uploadLimit = 0;

            // The leftover goes in one request with fixed-length streaming equal to its size. A
            // 307,200-byte photo is sent entirely in this request, with Resume false.
            if (leftoverSize > 0) {
                URL obj = new URL(url);

                HttpsURLConnection connection = (HttpsURLConnection) obj.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", filename);
                connection.setRequestProperty("FileFor", FileFor);
                connection.setRequestProperty("Available", String.valueOf(leftoverSize));

                if (cnt == 0)
                    connection.setRequestProperty("Resume", String.valueOf(false));
                else
                    connection.setRequestProperty("Resume", String.valueOf(true));

                connection.setFixedLengthStreamingMode(leftoverSize);

                connection.setDoOutput(true);

                connection.connect();

                BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());

                // The buffer is exactly the leftover size, and the loop stops once that many bytes
                // are written.
                byte[] buffer = new byte[leftoverSize];

                int bufferLength;

                while (true) {
                    bufferLength = fileInputStream.read(buffer);

                    if (bufferLength == -1) break;

                    uploadLimit += bufferLength;

                    out.write(buffer, 0, bufferLength);

                    if (uploadLimit == leftoverSize) {
                        out.flush();
                        break;
                    }
                }

                out.close();

                // Success of the leftover request is the result for the whole file.
                if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                }
                // On failure the server's "Exception" response header is logged before returning
                // false.
                Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                connection.disconnect();
                return false;
            }
            // Reached only when there is no leftover. An exact 2 MB file sends 2 slices and
            // 2,097,152 equals the size, so it returns true; an empty file returns true with 0
            // equal to 0.
            return uploadeddatasize == sourcefilesize;
        } catch (MalformedURLException e) {
            // URL and I/O errors return false, and the finally block still closes the stream.
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            closeStream(fileInputStream);
        }
    }

    /**
     * Accepts null and ignores errors on close, so every return path in sendFileResumable can call
     * it.
     */
    private void closeStream(FileInputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * connect() leads to onConnected, where location updates are requested.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HH counts hours from 0 to 23, so a photo at 00:15 is stamped 00:15.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // Taken when the result arrives and stored as the photo's ClickedAt time.
        String DateTime = simpleDateFormat.format(new Date());
        // A cancelled capture or a different request code leaves every field and view unchanged.
        if (resultCode == RESULT_OK && requestCode == Attachment_For_Photo) {

            SourcefilePath = data.getExtras().get("File").toString();
            Bitmap bitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only reads the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath, options);
            int sourceWidth = options.outWidth;
            int sourceHeight = options.outHeight;

            int maxPreferredWidth = 600;
            int maxPreferredHeight = 600;

            // The sample size is the smaller of the two whole-number ratios to 600, and at least
            // 1. A 4000x3000 image gives min(6, 5) = 5; a 500x400 image gives max(1, 0) = 1, which
            // decodes it at full size.
            int resultingXSize = Math.max(1, Math.min(sourceWidth / maxPreferredWidth, sourceHeight / maxPreferredHeight));

            options.inJustDecodeBounds = false;
            options.inSampleSize = resultingXSize;
            options.inPurgeable = true;

            try {
                bitmap = BitmapFactory.decodeFile(SourcefilePath, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the sampled decode yields nothing, a full-size decode is tried before giving up.
            if (bitmap == null)
                bitmap = BitmapFactory.decodeFile(SourcefilePath);

            if (bitmap != null) {
                try {
                    bitmap = ImageUtil.cropAndScale(bitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without a bitmap, no file, tile or list entry is created for this capture.
            if (bitmap == null) {
                return;
            }
            // Rounds the corners with radius 10, then compresses to JPEG at quality 85. These
            // bytes are what gets written and uploaded.
            Bitmap roundedImage = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            roundedImage.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            byte[] bytearray = byteArrayOutputStream.toByteArray();

            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

            File mypath = new File(getDir("Prerna_KGBV", Context.MODE_PRIVATE), fileName);
            // From here SourcefilePath refers to the compressed copy in the app-private directory,
            // not the camera's original file.
            SourcefilePath = mypath.toString();
            // Write errors are only printed, so a tile and list entry are still added for this
            // path.
            try {
                FileOutputStream outStream = new FileOutputStream(mypath);
                outStream.write(bytearray);
                outStream.flush();
                outStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                // The hidden path text must be the third child added to the tile, because the
                // cross icon reads child index 2.
                TextView imagePhysicalPath = new TextView(this);
                imagePhysicalPath.setText(SourcefilePath + "");
                RelativeLayout linearLayoutVertical = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                linearLayoutVertical.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300));
                linearLayoutVertical.setVisibility(View.VISIBLE);
                linearLayoutVertical.addView(getImageViewForRelativeLayoutCrossImage());
                linearLayoutVertical.addView(imagePhysicalPath);
                imagePhysicalPath.setVisibility(View.GONE);
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(linearLayoutVertical);
                // The third tile shows the save button at once; the location callback then keeps
                // updating its visibility from accuracy and savecount.
                if (ll_forImageContainer.getChildCount() > 2) {
                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                }
                // The size argument is the JPEG length in whole KB; for example, 153,600 bytes
                // gives "150".
                getClickImageList(DateTime, "" + bytearray.length / 1024);

            }

        }

    }

    /**
     * If fine location is not granted at this moment, the client is built once it is granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        //Initialize Google Play Services
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // The client is built only with fine location granted. Otherwise
            // onRequestPermissionsResult builds it after the grant.
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches isPermissionGranted. The null check on mGoogleApiClient keeps the client
        // from being built a second time after onMapReady has built it.
        if (requestCode == 1 && mMap != null && mGoogleApiClient == null
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for high-accuracy fixes every second. The location callback decides which of these
        // fixes to accept.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

        try {
            // Delivers mLocationCallback readings on the looper of the calling thread. If
            // permission has been revoked, the SecurityException is swallowed and no updates
            // arrive.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (SecurityException e) {
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    /**
     * Asks the server for the office's location status and routes by it. No school ID, or an empty
     * IsVerified, clears the local tables and reopens this screen. "0" shows a toast and opens the
     * dashboard, "1" opens the dashboard, and "2" shows a rejection dialog.
     */
    private void GetSchoolLocationStatusDataFromServer() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MapsAbhudayActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        DataSources dataSources = new DataSources(MapsAbhudayActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        // The office ID of the locally stored trainee selects the location to query.
        Call<M05_SchoolLocation> call = apiRequest.GetSchoolLocationInfo(trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {

                    M05_SchoolLocation obj_M05_SchoolLocation = response.body();
                    if (obj_M05_SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MapsAbhudayActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources1 = new DataSources(MapsAbhudayActivity.this);
                        dataSources1.open();
                        dataSources1.delete_tbl_M05_SchoolLocation();
                        dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources1.close();
                        Intent intent = new Intent(MapsAbhudayActivity.this, MapsAbhudayActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MapsAbhudayActivity.this.startActivity(intent);
                        finish();

                    } else {
                        DataSources dataSources1 = new DataSources(MapsAbhudayActivity.this);
                        dataSources1.open();

                        // Stores the server record with the same update-or-insert rule that a
                        // successful save uses.
                        M05_SchoolLocation obj_tbl_M05_SchoolLocationIsVerified = dataSources1.getObj_tbl_M05_SchoolLocationIsVerified();

                        if (obj_tbl_M05_SchoolLocationIsVerified != null && obj_tbl_M05_SchoolLocationIsVerified.getLocation_SchoolID() != null &&
                                obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified() != null &&
                                !obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources1.updatetbl_M05_SchoolLocationLatLongVerified(obj_M05_SchoolLocation.getLocation_SchoolID(), obj_M05_SchoolLocation);
                        } else {
                            dataSources1.insert_tbl_M05_SchoolLocation(obj_M05_SchoolLocation);
                        }

                        dataSources1.close();

                        if (obj_M05_SchoolLocation.getLocation_IsVerified() != null && !obj_M05_SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {

                            if (obj_M05_SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0")) {
                                Toast.makeText(MapsAbhudayActivity.this, getResources().getString(R.string.You_are_not_verified), Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(MapsAbhudayActivity.this, DashboardAbhudayActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MapsAbhudayActivity.this.startActivity(intent);
                            } else if (obj_M05_SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {

                                Intent intent = new Intent(MapsAbhudayActivity.this, DashboardAbhudayActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MapsAbhudayActivity.this.startActivity(intent);

                            } else if (obj_M05_SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2")) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(MapsAbhudayActivity.this);
                                builder.setMessage(getResources().getString(R.string.You_are_location_rejected));
                                builder.setCancelable(false);
                                builder.setIcon(R.drawable.ic_cross);
                                // The OK button clears both local tables and reopens this screen
                                // so that a new location can be captured.
                                builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                    DataSources dataSources2 = new DataSources(MapsAbhudayActivity.this);
                                    dataSources2.open();
                                    dataSources2.delete_tbl_M05_SchoolLocation();
                                    dataSources2.delete_tbl_M05_SchoolLocationPhoto();
                                    dataSources2.close();
                                    dialog.dismiss();
                                    Intent intent = new Intent(MapsAbhudayActivity.this, MapsAbhudayActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MapsAbhudayActivity.this.startActivity(intent);
                                });

                                builder.show();

                            }

                        } else {
                            Toast.makeText(MapsAbhudayActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources dataSources3 = new DataSources(MapsAbhudayActivity.this);
                            dataSources3.open();
                            dataSources3.delete_tbl_M05_SchoolLocation();
                            dataSources3.delete_tbl_M05_SchoolLocationPhoto();
                            dataSources3.close();

                            Intent intent = new Intent(MapsAbhudayActivity.this, MapsAbhudayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MapsAbhudayActivity.this.startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // A non-200 code or a missing body only shows the prefixed status code; the
                    // screen stays as it is.
                    Toast.makeText(MapsAbhudayActivity.this, "\u0924\u094d\u0930\u0941\u091f\u093f " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // A network failure only closes the progress dialog, with no message for the user.
                t.getMessage();
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes both update registrations made in onConnected and disconnects the client, so no
        // readings reach the destroyed activity.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Uploads the record's photos one at a time on a background thread. onPreExecute and
     * onPostExecute run on the main thread. Being an inner class, it can reset savecount and start
     * SavingDataForSchoolLocationDetails when every photo is sent.
     */
    public class threadPhotoUploadingLocation extends AsyncTask<Void, Long, Boolean> {

        /**
         * Starts false, so a photo list with no entries makes the task report false.
         */
        boolean isFileTransFerred = false;
        M05_SchoolLocation m05_schoolLocation;
        Context context;
        String pathInString;
        SweetAlertDialog progressDialog;


        public threadPhotoUploadingLocation(Context context, M05_SchoolLocation m05_schoolLocation, String pathInString) {
            this.context = context;
            this.m05_schoolLocation = m05_schoolLocation;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new SweetAlertDialog(MapsAbhudayActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + MapsAbhudayActivity.this.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources db = new DataSources(context);
            db.open();
            Trainee trainee = db.getTraineeDetails();
            // The trainee ID is sent as the UserName header of every upload request.
            String username = String.valueOf(trainee.getTraineeID());

            if (m05_schoolLocation.getLstPhoto() != null) {

                for (int i = 0; i < m05_schoolLocation.getLstPhoto().size(); i++) {
                    // Each photo starts at offset 0, so its first request always goes out with
                    // Resume false.
                    long offset = 0;
                    // A photo already uploaded by an earlier attempt is not sent again.
                    if ("true".equals(m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_IsSync())) {
                        isFileTransFerred = true;
                        continue;
                    }
                    // Sent with the "Veerangana/Location" folder header to the address built in
                    // SavingForSchoolLocationData.
                    isFileTransFerred = sendFileResumable(pathInString, m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName().trim(),
                            offset, username, "Veerangana/Location", m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_PhysicalPath().trim());

                    // isFileTransFerred is overwritten on every pass. A failed photo stops the
                    // loop, so the returned value is false and the record is not saved.
                    if (isFileTransFerred) {

                        db.update_tbl_M05_SchoolLocationPhoto(m05_schoolLocation.getLstPhoto().get(i).getCommon_Id());

                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_IsSync("true");
                        // After an upload the entry's paths are rewritten to
                        // "Files/Veerangana/Location/" plus the file name, so the posted record
                        // refers to the server copy instead of the device file.
                        String serverPath = "Files/Veerangana/Location/" + m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName();
                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_PhysicalPath(serverPath);
                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_FileURL(serverPath);


                    } else {
                        break;
                    }
                }

            }
            db.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The record is saved only when the task reports true. On false the dialog is
            // dismissed and savecount is reset so saving can be tried again.
            if (aBoolean.booleanValue()) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }


                SavingDataForSchoolLocationDetails(m05_schoolLocation);

            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                savecount = 0;
            }
        }
    }
}
