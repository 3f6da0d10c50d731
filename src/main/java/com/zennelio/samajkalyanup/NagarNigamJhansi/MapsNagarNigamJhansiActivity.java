/*
 * Records a site location with photos. Location readings stream onto a map, and only readings
 * whose reported accuracy is within MapAccuracy metres are kept. The user attaches up to three
 * compressed camera photos before saving. Saving runs in a fixed order: the server is asked for an
 * upload base, threadPhotoUploadingLocation posts each photo in chunks through sendFileResumable,
 * and only when every photo succeeds is the location record posted and written to the local
 * database. The location callback, the camera result and the cross icons all update shared state:
 * the photo strip ll_forImageContainer, mImagesList and the save button's visibility. Location
 * updates start only once the map is ready and fine location is granted.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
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
import java.net.HttpURLConnection;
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
 * Implements the GoogleApiClient callbacks only to get a connection for onConnected. The readings
 * that drive the screen are handled in mLocationCallback, and onLocationChanged,
 * onConnectionSuspended and onConnectionFailed have empty bodies.
 */
public class MapsNagarNigamJhansiActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Marker for the most recently displayed reading. Each new reading removes it before a fresh
     * green one is placed, so at most one such marker is on the map.
     */
    private Marker mCurrLocationMarker;

    private GoogleMap mMap;


    /**
     * Path of the latest photo. It first holds the path returned by the camera screen, then the
     * path of the compressed copy, which is what the photo record and the hidden path label store.
     */
    private String SourcefilePath;
    /**
     * latitude and longitude hold the last reading accepted within MapAccuracy. The save posts
     * these values and new photo records prefer them. Both stay 0.0 until a reading is accepted.
     */
    private double latitude, gpslatitude;
    private double longitude, gpslongitude;
    private LinearLayout ll_ContainView;
    /**
     * Request code for the camera screen, matched in onActivityResult.
     */
    private static int Attachment_For_Photo = 1;

    /**
     * One record per photo currently in the strip. getClickImageList appends to it, the cross icon
     * removes from it, and a successful save clears it.
     */
    private List<M05_SchoolLocationPhoto> mImagesList = new ArrayList<M05_SchoolLocationPhoto>();

    /**
     * MapAccuracy is the acceptance limit in metres, set to 50 in onCreate. accuracy is the last
     * accepted reading's accuracy, which the save click compares with that limit.
     */
    private float MapAccuracy, accuracy;
    private ImageView iv_click_pic;
    private TextView tv_datashow;
    private LinearLayout ll_forImageContainer;
    private AppCompatButton btn_SaveLocationData;

    /**
     * Text form of the last accepted accuracy. An empty string means no reading has been accepted
     * yet, and the save click then shows a toast instead of saving.
     */
    private String Accuracy = "";
    private String AddedOn;


    private float accuracyOnServer = (float) 1000.0, accuracymain = 0;

    // alternates the accuracy text colour between accepted readings
    private int readingCount = 0;
    /**
     * Counts saves the server answered with Success. Once it is non-zero, the location callback
     * keeps the save button hidden.
     */
    private int savecount = 0;
    private RetrofitInterface apiRequest;
    private SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
    private TextView tv_PendingVerify;

    /**
     * Trainee row from the local database, read again before each use. Its office ID becomes the
     * school ID and the photo location ID, and its trainee ID becomes the AddedBy value.
     */
    private Trainee a01Teacher;
    /**
     * Name of the last saved photo file: IMG_, the current milliseconds, then .jpg. Photo records
     * store it, and the cross icon matches records on it.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_ratidevi_nagarnigamjhansi);
        // Requests any missing permissions. The answer arrives in onRequestPermissionsResult with
        // request code 1, and the boolean returned here is not used.
        isPermissionGranted();

        // Obtain the SupportMapFragment and get notified when the map is ready
        // to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady fires later and is what starts location updates, so no reading can arrive
        // before mMap exists.
        mapFragment.getMapAsync(this);

        // The client is created here but is only asked for updates in onConnected, once the
        // GoogleApiClient has connected.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        FindViewById();

        DataSources objDb = new DataSources(this);
        objDb.open();

        a01Teacher = objDb.getTraineeDetails();
        // Readings whose reported accuracy is above 50 metres are rejected wherever this value is
        // compared.
        MapAccuracy = 50;

        // Both local location tables are emptied on every creation, so each visit starts with no
        // stored location or photo rows.
        objDb.delete_tbl_M05_SchoolLocationPhoto();
        objDb.delete_tbl_M05_SchoolLocation();
        objDb.close();

        Criteria mCriteria = new Criteria();
        mCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        mCriteria.setPowerRequirement(Criteria.POWER_HIGH);
        mCriteria.setAltitudeRequired(false);
        mCriteria.setSpeedRequired(false);
        mCriteria.setCostAllowed(true);
        mCriteria.setBearingRequired(false);
        mCriteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        mCriteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);


        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest reading in the batch is used.
                Location location = locationResult.getLastLocation();
                // A mock-provider reading hides the save button and is otherwise ignored: no
                // coordinates, marker or text change.
                if (location.isFromMockProvider()) {
                    btn_SaveLocationData.setVisibility(View.GONE);
                    return;
                }
                // These fields take only fixes within MapAccuracy, so a rejected fix does not
                // change the coordinates a later save uses.
                if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                    latitude = locationResult.getLastLocation().getLatitude();
                    longitude = locationResult.getLastLocation().getLongitude();
                }
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }


                // When positive GPS coordinates are held, only a toast appears. Otherwise the map
                // shows the reading, and the accuracy text and save button are updated.
                if (gpslatitude > 0 && gpslongitude > 0) {
                    Toast.makeText(MapsNagarNigamJhansiActivity.this, "GPS Latitude & Longitude", Toast.LENGTH_SHORT).show();
                } else {
                    // The marker and camera use the raw reading even when its accuracy is over the
                    // limit, so the map can show a point that the save will not post.
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Current Location");
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    mCurrLocationMarker = mMap.addMarker(markerOptions);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    // moveCamera recentres at once, and the animated zoom to level 20 follows.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(20));

                    if (mGoogleApiClient != null) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    }

                    // Formatted with the device's default time zone and locale, unlike the
                    // Asia/Kolkata stamps used for photos and AddedOn.
                    Date dateObj = new Date(location.getTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String date = sdf.format(dateObj.getTime());

                    // Every displayed reading, accepted or not, is written here with its accuracy
                    // and time. commit writes the values synchronously before this handler
                    // continues.
                    SharedPreferences.Editor editor = getSharedPreferences("PanchayatLocation", MODE_PRIVATE).edit();
                    editor.putString("latitude", String.valueOf(location.getLatitude()));
                    editor.putString("longitude", String.valueOf(location.getLongitude()));
                    editor.putString("accuracy", String.valueOf(location.getAccuracy()));
                    editor.putString("GPSTime", date);
                    editor.commit();
                    editor.apply();

                    sharedPreferenceData.setGPSDate(MapsNagarNigamJhansiActivity.this, date);


                    DataSources objDS = new DataSources(MapsNagarNigamJhansiActivity.this);
                    objDS.open();
                    a01Teacher = objDS.getTraineeDetails();
                    objDS.close();

                    // Plain accuracy number. While savecount is 0 it is replaced just below by
                    // coloured text with the unit appended.
                    tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "");

                    // After a save the server accepted (savecount > 0), every later fix hides the
                    // save button.
                    if (savecount == 0) {
                        // readingCount rises only on an accepted reading, so the colour changes
                        // per accepted reading. A 12 m reading shows red and makes the count 1. A
                        // following 70 m reading shows green but is rejected and hides the button.
                        // A 30 m reading then also shows green and makes the count 2, so the next
                        // one is red.
                        if (readingCount % 2 == 0) {
                            tv_datashow.setTextColor(getResources().getColor(R.color.red));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");
                            if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                                accuracymain = locationResult.getLastLocation().getAccuracy();
                                Accuracy = "" + accuracymain;
                                accuracy = accuracymain;
                                latitude = locationResult.getLastLocation().getLatitude();
                                longitude = locationResult.getLastLocation().getLongitude();

                                // The button is shown only while the photo strip is visible, that
                                // is, once at least one photo has been added. The save click still
                                // demands three photos.
                                if (ll_forImageContainer.getVisibility() == View.VISIBLE) {
                                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                                } else {
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }
                                readingCount++;

                            } else {
                                btn_SaveLocationData.setVisibility(View.GONE);
                            }
                        } else {
                            tv_datashow.setTextColor(getResources().getColor(R.color.green));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");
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
                                readingCount++;
                            } else {
                                btn_SaveLocationData.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }
                }

                location.getLatitude();
                location.getLatitude();
                location.getLatitude();

            }
        };

        // The camera opens only while the strip holds fewer than three photo containers.
        iv_click_pic.setOnClickListener(v -> {
            int childCount = ll_forImageContainer.getChildCount();
            if (childCount < 3) {
                CameraXWork();
            } else {
                Toast.makeText(MapsNagarNigamJhansiActivity.this, "Can't click more than 3 Photos", Toast.LENGTH_SHORT).show();
            }
        });

        // Saving needs an accepted fix (Accuracy non-empty), three photo views, and accuracy within
        // MapAccuracy. Photos are uploaded first, and the location record is posted only after
        // that succeeds.
        btn_SaveLocationData.setOnClickListener(v -> {
            if (Accuracy != null && !Accuracy.equalsIgnoreCase("")) {
                if (ll_forImageContainer != null && ll_forImageContainer.getChildCount() <= 2) {
                    Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.plzclickthreephoto), Toast.LENGTH_SHORT).show();
                } else {
                    // AddedOn is the date alone, formatted dd/MM/yyyy in Asia/Kolkata with an
                    // English locale, so the stamp does not depend on device settings.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    AddedOn = sdf.format(new Date());

                    DataSources objDS = new DataSources(MapsNagarNigamJhansiActivity.this);
                    objDS.open();

                    a01Teacher = objDS.getTraineeDetails();
                    objDS.close();

                    // This uses the same <= comparison as the location callback.
                    if (accuracy <= MapAccuracy) {

                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        String version = packageInfo.versionName;
                        // The record is unverified (IsVerified "0"), active, unsynced and has an
                        // empty ID. Its coordinates are those of the last accepted reading, not
                        // the latest one shown on the map.
                        M05_SchoolLocation objLocation = new M05_SchoolLocation();
                        objLocation.setLocation_VerifiedBy("");
                        objLocation.setLocation_IsVerifiedOn("");
                        objLocation.setLocation_IsVerified("0");
                        objLocation.setLocation_AddedOn(AddedOn);
                        objLocation.setLocation_ID("");
                        objLocation.setLocation_Lattitude(latitude+"");
                        objLocation.setLocation_Longitude(longitude+"");
                        objLocation.setLocation_SchoolID(a01Teacher.getOffice_ID());
                        objLocation.setLocation_AddedBy(a01Teacher.getTraineeID());
                        objLocation.setLocation_IsActive("1");
                        objLocation.setLocation_IsSync("false");

                        // With no photos the list is left unset, and SavingForSchoolLocationData
                        // then stops after fetching the upload base.
                        if (mImagesList != null && mImagesList.size() > 0) {
                            objLocation.setLstPhoto(mImagesList);
                        }

                        // Without a mobile data connection nothing is sent or stored locally.
                        if (AndroidUtils.checkYourMobileDataConnection(MapsNagarNigamJhansiActivity.this)) {
                            SavingForSchoolLocationData(objLocation);
                        } else {
                            Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        // Shown when the last accepted accuracy exceeds MapAccuracy. OK only
                        // dismisses the dialog, so the user can move and try saving again.
                        SweetAlertDialog dialog = new SweetAlertDialog(MapsNagarNigamJhansiActivity.this);
                        dialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        dialog.setConfirmText(getResources().getString(R.string.dialog_ok));
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setTitleText("आपके लोकेशन की एक्यूरेसी " + MapAccuracy + " से ज्यादा हैं कृपया स्थान बदल कर पुनः लोकेशन दे");
                        dialog.setCustomImage(R.drawable.alert_dialog_icon);
                        dialog.show();

                        dialog.setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                        });

                    }

                }
            } else {
                Toast.makeText(MapsNagarNigamJhansiActivity.this, "School Location Accuracy not found ??", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the upload base, appends "/Fileupload/savefileforVeerangana/", then
     * uploads the photos on a background task. With an empty base or no photos in the record,
     * nothing further is sent. A network failure shows the connectivity message.
     */
    private void SavingForSchoolLocationData(final M05_SchoolLocation objSchoolLocation) {
        // A new Retrofit service is created for each call from the ApiClassRatiDevi client.
        RetrofitInterface apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiRequest.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-200 code or a null body shows the not-found toast. A 200 with an empty
                // string body ends with no message and no upload.
                if (response.code() == 200 && response.body() != null) {
                    Object nData = response.body();
                    if (nData != null && !nData.equals("")) {
                        String pathInString = (String) nData + "/Fileupload/savefileforVeerangana/";
                        if (objSchoolLocation != null && objSchoolLocation.getLstPhoto() != null && objSchoolLocation.getLstPhoto().size() > 0) {
                            new threadPhotoUploadingLocation(MapsNagarNigamJhansiActivity.this, objSchoolLocation, pathInString).execute();
                        }
                    }
                } else {
                    Toast.makeText(MapsNagarNigamJhansiActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Posts the location record once all photos are uploaded, behind a modal progress dialog that
     * every outcome dismisses. On a Success result string it hides the save controls, clears the
     * photo strip, stores the server's record locally and returns to the dashboard, finishing this
     * screen. Any other result shows the server's result string, and a non-200 response shows the
     * HTTP code.
     */
    private void SavingDataForSchoolLocationDetails(M05_SchoolLocation schoolLocation) {

        final SweetAlertDialog pDialog = new SweetAlertDialog(MapsNagarNigamJhansiActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = retrofitInterface.gettingToSaveSchoolLocation(schoolLocation);
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    M05_SchoolLocation nResponse = response.body();
                    if (nResponse != null && nResponse.getResultString() != null && nResponse.getResultString().equalsIgnoreCase("Success")) {
                        // Raising savecount makes later location readings keep the save button
                        // hidden.
                        savecount++;
                        btn_SaveLocationData.setVisibility(View.GONE);
                        tv_PendingVerify.setVisibility(View.VISIBLE);
                        ll_ContainView.setVisibility(View.GONE);

                        Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                        if (mImagesList.size() > 0) {
                            mImagesList.clear();
                            ll_forImageContainer.removeAllViews();
                        }

                        DataSources objDB = new DataSources(MapsNagarNigamJhansiActivity.this);
                        objDB.open();
                        M05_SchoolLocation objtbl_M05_SchoolLocationIsVerified = objDB.getObj_tbl_M05_SchoolLocationIsVerified();
                        // An existing row with a school ID and a non-empty IsVerified is updated
                        // under the returned school ID; otherwise the response is inserted.
                        // onCreate empties this table, so a row exists here only if something
                        // wrote it after this screen was created.
                        if (objtbl_M05_SchoolLocationIsVerified != null && objtbl_M05_SchoolLocationIsVerified.getLocation_SchoolID() != null && objtbl_M05_SchoolLocationIsVerified.getLocation_IsVerified() != null && !objtbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("")) {
                            objDB.updatetbl_M05_SchoolLocationLatLongVerified(nResponse.getLocation_SchoolID(), nResponse);
                        } else {
                            objDB.insert_tbl_M05_SchoolLocation(nResponse);
                        }
                        objDB.close();
                        Intent main = new Intent(MapsNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                        // CLEAR_TOP with NEW_TASK removes any activities above an existing
                        // dashboard instance, and finish() closes this screen as well.
                        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(main);
                        finish();
                    } else {
                        Toast.makeText(MapsNagarNigamJhansiActivity.this, nResponse.getResultString() + "", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(MapsNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the capture screen. Its result comes back to onActivityResult under
     * Attachment_For_Photo.
     */
    private void CameraXWork() {
        Intent camera = new Intent(this, CCameraActivity.class);
        startActivityForResult(camera, Attachment_For_Photo);
    }


    private FusedLocationProviderClient mFusedLocationClient;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;


    /**
     * Builds a record for the photo just saved, appends it to mImagesList and returns that same
     * list. The clicked-at value is the Asia/Kolkata stamp passed in from onActivityResult, and
     * the location ID is the trainee's office ID. FileURL and PhysicalPath both hold the local
     * path until a successful upload replaces them with the server path.
     */
    private List<M05_SchoolLocationPhoto> getClickImageList(String szMode, String szSize) {

        SharedPreferences preferences = getSharedPreferences("SchoolLocation", MODE_PRIVATE);
        String latitude = preferences.getString("latitude", "0.0");
        String longitude = preferences.getString("longitude", "0.0");

        DataSources objDS = new DataSources(this);
        objDS.open();

        a01Teacher = objDS.getTraineeDetails();

        M05_SchoolLocationPhoto objPhoto = new M05_SchoolLocationPhoto();
        objPhoto.setLocationPhoto_ID("");
        objPhoto.setLocationPhoto_LocationID(a01Teacher.getOffice_ID());
        objPhoto.setLocationPhoto_ClickedAt(szMode);

        // If either accepted coordinate is 0.0, the photo takes the strings from the
        // SchoolLocation preferences instead, which default to "0.0".
        if (this.latitude != 0.0 && this.longitude != 0.0) {
            objPhoto.setLocationPhoto_Lattitude(this.latitude + "");
            objPhoto.setLocationPhoto_Longitude(this.longitude + "");
        } else {
            objPhoto.setLocationPhoto_Lattitude(latitude + "");
            objPhoto.setLocationPhoto_Longitude(longitude + "");
        }
        objPhoto.setLocationPhoto_FileURL(SourcefilePath);
        objPhoto.setLocationPhoto_PhysicalPath(SourcefilePath);
        objPhoto.setLocationPhoto_FileName(fileName);
        objPhoto.setLocationPhoto_IsSync("false");
        objPhoto.setLocationPhoto_IsActive("1");
        mImagesList.add(objPhoto);
        objDS.close();
        return mImagesList;
    }

    /**
     * Builds the red cross that removes a photo. Its click handler relies on the container layout
     * built in onActivityResult: the cross's parent is the photo's RelativeLayout, child index 2
     * of that layout is the hidden TextView holding the file path, and the layout's parent is the
     * strip.
     */
    private View getImageViewForRelativeLayoutCrossImage() {

        // view used to red cross image
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.ic_cross);
        imageView.setOnClickListener(v -> {
            RelativeLayout rl = (RelativeLayout) imageView.getParent();
            LinearLayout ll = (LinearLayout) rl.getParent();

            View view = rl.getChildAt(2);
            String path = ((TextView) view).getText().toString();

            if (path != null) {
                // The container and its record are removed only when deleting the file succeeds.
                // If the delete fails, the photo stays on screen and in the list.
                if (Boolean.valueOf(new File(path).delete())) {
                    new File(path).delete();
                    rl.setVisibility(View.GONE);
                    ll.removeView(rl);
                    // Walking backwards keeps indexes valid while removing. Every record whose
                    // file name matches the deleted file's name is dropped.
                    for (int i = mImagesList.size() - 1; i >= 0; i--) {
                        if (new File(path).getName().equals(mImagesList.get(i).getLocationPhoto_FileName())) {
                            mImagesList.remove(i);
                        }
                    }

                    // Falling below three photos hides the save button. Adding a third photo in
                    // onActivityResult shows it again.
                    int childCount = ll_forImageContainer.getChildCount();
                    if (childCount < 3) {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }
                }
            }
        });
        return imageView;
    }

    /**
     * Wraps the bitmap in a fixed-size, centre-cropped ImageView inside a vertical LinearLayout
     * with 2-pixel margins. This wrapper becomes child 0 of the photo container.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap myBitmap, int InWidth, int inHeight) {
        LinearLayout ll1 = new LinearLayout(this);
        LinearLayout.LayoutParams parLL1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parLL1.setMargins(2, 2, 2, 2);
        ll1.setLayoutParams(parLL1);
        ll1.setOrientation(LinearLayout.VERTICAL);
        ll1.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(InWidth, inHeight));
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(myBitmap);
        ll1.addView(imageView);
        return ll1;
    }

    /**
     * Creates the per-photo container. onActivityResult fills it with the image, the cross and the
     * hidden path label, in that order, and the cross handler depends on that order.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int inWidth, int inHeight) {

        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(inWidth, inHeight);

        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        return relativeLayout;
    }


    /**
     * Must run before any listener or callback touches these views. onCreate calls it before the
     * location callback and the click listeners are set up.
     */
    private void FindViewById() {
        iv_click_pic = findViewById(R.id.iv_click_pic1);
        ll_forImageContainer = findViewById(R.id.ll_forImageContainer);
        btn_SaveLocationData =  findViewById( R.id.btn_SaveLocationData );
        ll_ContainView =  findViewById( R.id.ll_ContainView );
        tv_PendingVerify =  findViewById( R.id.tv_PendingVerify );
        tv_datashow =  findViewById( R.id.tv_datashow );
    }


    /**
     * Returns true only when camera, fine location and phone state are all granted. Otherwise it
     * requests those three plus external storage write under request code 1 and returns false.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    // Uploads the file in 1 MB chunks, then the remainder, each as its own POST.
    private boolean sendFileResumable(String url, String fileFor, long offset, String UserName, String RemoteDirName, String filePath) {
        int BUFFER_SIZE = 1048576; // 1024KB
        int Resume = 0;
        int Available;
        int numWrite;
        int repeatCount = 0;
        int retain = 0;
        FileInputStream fin = null;
        long availablelength = 0;
        long destFileSize = 0;
        long dataSendFor = offset;
        boolean isSuccess = false;

        try {
            // A name containing .pdf is opened through the ContentResolver, so filePath must then
            // be a content URI string. Any other name treats filePath as a plain file path.
            if (fileFor != null && fileFor.contains(".pdf")) {
                ContentResolver contentResolver = getContentResolver();
                fin = (FileInputStream) contentResolver.openInputStream(Uri.parse(filePath));
            } else {
                fin = new FileInputStream(filePath);
            }

            if (fin != null) {
                // availablelength is the byte count before any skip. The final comparison with
                // dataSendFor uses it.
                availablelength = fin.available();
            } else {
                availablelength = 0;
            }
        } catch (FileNotFoundException ex) {
            // A missing file fails at once, before any request is made.
            isSuccess = false;
            return isSuccess;
        } catch (IOException e) {
            closeStream(fin);
            isSuccess = false;
            return isSuccess;
        }
        try {

            if (fin != null) {
                // Skipping offset bytes resumes a partial upload, and destFileSize is what remains
                // after the skip.
                fin.skip(offset); // skip the file stream...
                destFileSize = fin.available();
            } else {
                destFileSize = 0;
            }

            int realSize = (int) destFileSize;

            // For a 2,621,440-byte photo with offset 0, NumberOfTime is 2 full 1,048,576-byte
            // chunks and retainDataLoc is 524,288 bytes for one final request. A file under 1 MB
            // has NumberOfTime 0 and goes only through the remainder request.
            int NumberOfTime = realSize / BUFFER_SIZE; // number of
            // times...
            int retainDataLoc = realSize - NumberOfTime * BUFFER_SIZE;
            repeatCount = 0;
            retain = 0;

            // Each full chunk is a separate POST. The url must be https, because the connection is
            // cast to HttpsURLConnection.
            while (repeatCount < NumberOfTime) {
                URL connectURL = null;
                connectURL = new URL(url);
                HttpsURLConnection connection = (HttpsURLConnection) connectURL.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileFor);
                connection.setRequestProperty("FileFor", RemoteDirName);

                Available = BUFFER_SIZE;
                connection.setRequestProperty("Available", String.valueOf(Available));

                // The first request of a fresh upload sends Resume "false". Every later chunk, and
                // any request with a non-zero offset, sends "true".
                Resume = (repeatCount > 0 || offset > 0) ? 1 : 0;
                connection.setRequestProperty("Resume", String.valueOf(Resume == 1));
                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[BUFFER_SIZE];

                // Reads until exactly one buffer's worth has been written, then flushes and leaves
                // the inner loop, so the next chunk gets a new connection.
                while ((numWrite = fin.read(buffer)) != -1) {
                    retain = retain + numWrite;
                    dataSendFor = dataSendFor + numWrite;
                    try {
                        bos.write(buffer, 0, numWrite);
                    } catch (MalformedURLException ex) {
                        connection.disconnect();
                        isSuccess = false;
                        return isSuccess;
                    } catch (IOException e) {
                        connection.disconnect();
                        isSuccess = false;
                        return isSuccess;
                    }

                    if (retain == BUFFER_SIZE) {
                        bos.flush();
                        retain = 0;
                        break;
                    }
                }
                bos.close();
                // A non-200 answer to any chunk abandons the file. The finally block still closes
                // the stream.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    connection = null;
                    repeatCount++;
                } else {
                    connection.disconnect();
                    connection = null;
                    isSuccess = false;
                    return isSuccess;
                }
            }

            // The remainder request is the last one, and its response code alone decides the
            // result.
            if (retainDataLoc > 0) {
                // send the actual retain data to server...
                URL connectURL = null;
                connectURL = new URL(url);
                HttpsURLConnection connection = (HttpsURLConnection) connectURL.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileFor);
                connection.setRequestProperty("FileFor", RemoteDirName);

                Available = retainDataLoc;
                connection.setRequestProperty("Available", String.valueOf(Available));

                // Here Resume is "true" only when at least one full chunk was sent before this
                // request.
                Resume = (NumberOfTime > 0) ? 1 : 0;
                connection.setRequestProperty("Resume", String.valueOf(Resume == 1));
                // Fixed-length streaming declares exactly retainDataLoc bytes, so the body written
                // must match that size.
                connection.setFixedLengthStreamingMode(Available);
                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());
                byte[] buffer = new byte[Available];
                retain = 0;
                while ((numWrite = fin.read(buffer)) != -1) {
                    retain = retain + numWrite;
                    try {
                        bos.write(buffer, 0, numWrite);
                    } catch (MalformedURLException ex) {
                        connection.disconnect();
                        isSuccess = false;
                        return isSuccess;
                    } catch (IOException e) {
                        connection.disconnect();
                        isSuccess = false;
                        return isSuccess;
                    }

                    if (retain == retainDataLoc) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    connection = null;
                    isSuccess = true;
                    return isSuccess;

                } else {
                    // On failure, the server's Exception header, if present, is logged.
                    String exception = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exception);
                    connection.disconnect();
                    connection = null;
                    isSuccess = false;
                    return isSuccess;
                }
            }

        } catch (MalformedURLException ex) {
            isSuccess = false;
            return isSuccess;
        } catch (IOException e) {
            isSuccess = false;
            return isSuccess;
        } finally {
            closeStream(fin);
        }

        // Reached only when there was no remainder, that is, when the size was an exact multiple
        // of 1 MB. Success then means offset plus the bytes sent equals the size read before the
        // skip. An empty file with offset 0 returns true without any request.
        return dataSendFor == availablelength;
    }

    /**
     * Closes the stream if one was opened, and ignores any failure to close it.
     */
    private void closeStream(FileInputStream fin) {
        if (fin != null) {
            try {
                fin.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Connecting leads to onConnected, which starts both sets of location updates.
     */
    protected synchronized void buildGoogleApiClient() {

        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }


    //Image Compression Location
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // HH is the 0-23 hour field, so a photo taken at midnight is stamped 00:00:00. The fixed
        // Asia/Kolkata zone and English locale keep the stamp independent of device settings.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String szClickedAt = sdf.format(new Date());

        // A cancelled capture or any other request code leaves the strip and the list unchanged.
        if (resultCode == RESULT_OK && requestCode == Attachment_For_Photo) {

            // The capture screen returns the photo path in the File extra.
            SourcefilePath = data.getExtras().get("File").toString();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode reads only the dimensions, not the pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int newWidth = 600;
            int newHeight = 600;

            // A 4000x3000 photo gives min(6, 5) = 5. A 500x400 photo gives 0, which Math.max
            // raises to 1 so it decodes at full size.
            int inSampleSize = Math.max(1, Math.min(imageWidth / newWidth, imageHeight / newHeight));
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;
            Bitmap myBitmap = null;
            try {
                myBitmap = BitmapFactory.decodeFile(SourcefilePath, options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the sampled decode gives no bitmap, a full-size decode is tried before giving up.
            if (myBitmap == null) {
                myBitmap = BitmapFactory.decodeFile(SourcefilePath);
            }

            if (myBitmap != null) {
                try {
                    myBitmap = ImageUtil.cropAndScale(myBitmap, newHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // With no bitmap the photo is dropped: nothing is written, shown or listed.
            if (myBitmap == null) {
                return;
            }
            Bitmap roundBitmap = Imagehelpher.getRoundedCornerBitmap(myBitmap, 10);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The processed bitmap is encoded as JPEG at quality 85.
            roundBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            byte[] imgDecodedString = out.toByteArray();
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File ImageDir;
            ImageDir = getDir("Prerna_KGBV", MODE_PRIVATE);
            File file = new File(ImageDir, fileName);

            // The compressed copy lives in the app-private Prerna_KGBV directory. SourcefilePath
            // now points to it, so the upload sends this copy.
            SourcefilePath = file.toString();
            FileOutputStream fileOutputStream = null;
            // A write failure is only printed. The photo is still added to the strip and the list
            // with this path.
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(imgDecodedString);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (myBitmap != null) {
                // The hidden label carries the file path that the cross handler reads back.
                TextView textView = new TextView(this);
                textView.setText(SourcefilePath + "");

                int Height = 300;
                int Width = 200;
                RelativeLayout rl = getRelativeLayoutForInertingIntoLinearLayout(Width, Height);
                rl.addView(getImageViewForWithImageDescriptionRelativeLayout(myBitmap, Width, Height));
                rl.setVisibility(View.VISIBLE);
                rl.addView(getImageViewForRelativeLayoutCrossImage());
                rl.addView(textView);
                textView.setVisibility(View.GONE);

                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(rl);

                int childCount = ll_forImageContainer.getChildCount();
                // The save button appears once the strip holds three containers.
                if (childCount > 2) {
                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                }
                // The record is added after the container, so the strip and the list grow
                // together. The second argument is the JPEG size in kilobytes.
                getClickImageList(szClickedAt, (imgDecodedString.length / 1024) + "");
            }
        }

    }

    /**
     * Location updates start here if fine location is already granted when the map becomes
     * ready, otherwise once the grant arrives.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts updates only if the map is ready and no client exists yet, so onMapReady and this
        // callback never both build one.
        if (requestCode == 1 && mMap != null && mGoogleApiClient == null && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Readings are requested every second at high accuracy.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // This registration delivers to onLocationChanged, whose body is empty. The readings
            // that drive the screen arrive through mFusedLocationClient and mLocationCallback
            // below.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, (com.google.android.gms.location.LocationListener) this);
        }
        try {
            // Updates arrive on the looper of the thread running onConnected. A SecurityException,
            // thrown when location permission is missing, is swallowed, and no updates then start.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (SecurityException e) {
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(android.location.Location location) {

    }

    /**
     * Fetches the stored location status for the trainee's office and routes the user by it,
     * keeping the local location table in step with the server's answer.
     */
    private void GetSchoolLocationStatusDataFromServer() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        DataSources objDs = new DataSources(this);
        objDs.open();
        Trainee objtbl_A01_Master_Employee = objDs.getTraineeDetails();
        objDs.close();

        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = apiRequest.GetSchoolLocationInfo(objtbl_A01_Master_Employee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    M05_SchoolLocation nResult = response.body();
                    // A null school ID means the server holds no location. Local rows are cleared
                    // and this screen restarts.
                    if (nResult.getLocation_SchoolID() == null) {
                        Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources objDb = new DataSources(MapsNagarNigamJhansiActivity.this);
                        objDb.open();
                        objDb.delete_tbl_M05_SchoolLocation();
                        objDb.delete_tbl_M05_SchoolLocationPhoto();
                        objDb.close();

                        Intent main = new Intent(MapsNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(main);
                        finish();
                    } else {
                        DataSources objDb = new DataSources(MapsNagarNigamJhansiActivity.this);
                        objDb.open();
                        M05_SchoolLocation objtbl_M05_SchoolLocationIsVerified = objDb.getObj_tbl_M05_SchoolLocationIsVerified();

                        if (objtbl_M05_SchoolLocationIsVerified != null && objtbl_M05_SchoolLocationIsVerified.getLocation_SchoolID() != null && objtbl_M05_SchoolLocationIsVerified.getLocation_IsVerified() != null && !objtbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("")) {
                            objDb.updatetbl_M05_SchoolLocationLatLongVerified(nResult.getLocation_SchoolID(), nResult);
                        } else {
                            objDb.insert_tbl_M05_SchoolLocation(nResult);
                        }
                        objDb.close();
                        // IsVerified "0" and "1" both open the dashboard, with a not-verified
                        // toast for "0". "2" shows the rejection dialog. Any other non-empty value
                        // does nothing further.
                        if (nResult.getLocation_IsVerified() != null && !nResult.getLocation_IsVerified().equalsIgnoreCase("")) {
                            if (nResult.getLocation_IsVerified().equalsIgnoreCase("0")) {
                                Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.You_are_not_verified), Toast.LENGTH_SHORT).show();
                                Intent home = new Intent(MapsNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(home);
                            } else if (nResult.getLocation_IsVerified().equalsIgnoreCase("1")) {
                                Intent detailMain = new Intent(MapsNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                                detailMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                detailMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(detailMain);
                            } else if (nResult.getLocation_IsVerified().equalsIgnoreCase("2")) {
                                // Location Rejected
                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MapsNagarNigamJhansiActivity.this);

                                alertDialogBuilder.setMessage(getResources().getString(R.string.You_are_location_rejected));
                                alertDialogBuilder.setCancelable(false);
                                alertDialogBuilder.setIcon(R.drawable.ic_cross);
                                // OK clears both local tables and restarts this screen, so a new
                                // location can be recorded.
                                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                    DataSources objDb1 = new DataSources(MapsNagarNigamJhansiActivity.this);
                                    objDb1.open();
                                    objDb1.delete_tbl_M05_SchoolLocation();
                                    objDb1.delete_tbl_M05_SchoolLocationPhoto();
                                    objDb1.close();
                                    dialog.dismiss();
                                    Intent detailMain = new Intent(MapsNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                                    detailMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    detailMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(detailMain);
                                });

                                alertDialogBuilder.show();
                            }
                        } else {
                            // A null or empty IsVerified is handled like a missing location: rows
                            // are cleared and the screen restarts.
                            Toast.makeText(MapsNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();

                            DataSources objDb1 = new DataSources(MapsNagarNigamJhansiActivity.this);
                            objDb1.open();
                            objDb1.delete_tbl_M05_SchoolLocation();
                            objDb1.delete_tbl_M05_SchoolLocationPhoto();
                            objDb1.close();

                            Intent main = new Intent(MapsNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(main);
                            finish();

                        }
                    }
                } else {
                    Toast.makeText(MapsNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // A failed request only dismisses the progress dialog. No message appears.
                t.getMessage();
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Uploads each photo with sendFileResumable, using the trainee ID as UserName and
     * "Veerangana/Location" as the folder. Every photo is tried whatever the earlier ones
     * returned. The task succeeds only when every photo was uploaded, and only then goes on to
     * SavingDataForSchoolLocationDetails.
     */
    public class threadPhotoUploadingLocation extends AsyncTask<Void, Long, Boolean> {

        /**
         * Result of the most recently handled photo. The return value combines it with
         * allTransferred.
         */
        boolean isFileTransFerred = false;
        Context mcontext;
        SweetAlertDialog progressDialog;
        M05_SchoolLocation objSchoolLocationPhoto;
        /**
         * Full upload URL built by SavingForSchoolLocationData.
         */
        String ServerLocalPath;

        public threadPhotoUploadingLocation(Context schoolcheckinlocation, final M05_SchoolLocation objSchoolLocation, String pathInString) {

            mcontext = schoolcheckinlocation;
            objSchoolLocationPhoto = objSchoolLocation;
            ServerLocalPath = pathInString;
        }

        @Override
        protected void onPreExecute() {

            // Blocks the screen while the photos upload. onPostExecute dismisses it in both
            // outcomes.
            progressDialog = new SweetAlertDialog(MapsNagarNigamJhansiActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait) + "");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String SHSID = "";
            // Runs off the main thread. The database opened here is closed after the loop.
            DataSources objDb = new DataSources(mcontext);
            objDb.open();
            Trainee a10Login = objDb.getTraineeDetails();
            // The trainee ID is sent in each request's UserName header.
            SHSID = String.valueOf(a10Login.getTraineeID());

            boolean allTransferred = true;
            if (objSchoolLocationPhoto.getLstPhoto() != null) {
                for (int i = 0; i < objSchoolLocationPhoto.getLstPhoto().size(); i++) {
                    // A photo already uploaded by an earlier attempt is not sent again.
                    if ("true".equals(objSchoolLocationPhoto.getLstPhoto().get(i).getLocationPhoto_IsSync())) {
                        isFileTransFerred = true;
                        continue;
                    }
                    isFileTransFerred = sendFileResumable(ServerLocalPath, objSchoolLocationPhoto.getLstPhoto().get(i).getLocationPhoto_FileName().trim(),
                            0, SHSID, "Veerangana/Location", objSchoolLocationPhoto.getLstPhoto().get(i).getLocationPhoto_PhysicalPath().trim());
                    allTransferred = allTransferred && isFileTransFerred;
                    if (isFileTransFerred) {
                        objDb.update_tbl_M05_SchoolLocationPhoto(objSchoolLocationPhoto.getLstPhoto().get(i).getCommon_Id());
                        objSchoolLocationPhoto.getLstPhoto().get(i).setLocationPhoto_IsSync("true");
                        String serverPath = "Files/" + "Veerangana/Location" + "/" + objSchoolLocationPhoto.getLstPhoto().get(i).getLocationPhoto_FileName();
                        objSchoolLocationPhoto.getLstPhoto().get(i).setLocationPhoto_PhysicalPath(serverPath);
                        objSchoolLocationPhoto.getLstPhoto().get(i).setLocationPhoto_FileURL(serverPath);
                    }
                }
            }
            objDb.close();
            // With a null or empty photo list, isFileTransFerred stays false, so nothing is
            // posted. One failed photo out of three also returns false.
            return isFileTransFerred && allTransferred;
        }

        @Override
        protected void onPostExecute(Boolean istrue) {
            super.onPostExecute(istrue);
            if (istrue) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // The location record is posted only on full success. On failure the dialog closes
                // with no message, and the photos stay in the strip for another save.
                SavingDataForSchoolLocationDetails(objSchoolLocationPhoto);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes both update registrations made in onConnected, then disconnects the client.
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
}
