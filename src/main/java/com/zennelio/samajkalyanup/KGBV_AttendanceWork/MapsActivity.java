/*
 * Records a school's location. High-accuracy location readings stream onto a map, the user takes
 * three photos, and on Save the photos are uploaded in 1 MiB HTTPS chunks before the location
 * record is posted through Retrofit. Readings enter through mLocationCallback, which keeps
 * latitude, longitude and Accuracy only from readings within MapAccuracy and shows or hides the
 * Save button. Photos come back from the camera activity into onActivityResult, which adds each
 * one both as a tile in the container and as an entry in mImagesList; the cross buttons remove
 * from both together. Saving runs in a fixed order: fetch the upload base path, run
 * threadPhotoUploadingLocation, post the record, then query the verification status and route to
 * the dashboard, a rejection dialog or a fresh copy of this screen. Location updates start only
 * after both the map and fine-location permission exist, through onMapReady or
 * onRequestPermissionsResult, then buildGoogleApiClient and onConnected.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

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
 * The LocationListener and GoogleApiClient callbacks are implemented here, but onLocationChanged
 * is empty. Readings are handled by mLocationCallback, which is registered with the
 * FusedLocationProviderClient in onConnected.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Photo records for the tiles on screen. getClickImageList appends to it, the cross button
     * removes entries by file name, a successful save clears it, and the Save handler attaches it
     * to the record.
     */
    private List<M05_SchoolLocationPhoto> mImagesList = new ArrayList<>();

    //region of Variables
    private GoogleMap mMap;
    /**
     * Marker for the latest reading. It is removed before each new one is drawn, so at most one
     * shows.
     */
    private Marker mCurrLocationMarker;
    /**
     * Built in onConnected with a one-second interval and high-accuracy priority. Both update
     * registrations share it.
     */
    private LocationRequest mLocationRequest;
    /**
     * Null until buildGoogleApiClient runs. onRequestPermissionsResult checks for null so it does
     * not build a second client after onMapReady has built one.
     */
    private GoogleApiClient mGoogleApiClient;
    private ImageView iv_click_pic;
    private AppCompatButton btn_SaveLocationData;
    /**
     * Request code passed to startActivityForResult in CameraXWork and matched again in
     * onActivityResult.
     */
    private static int Attachment_For_Photo = 1;
    /**
     * Both must be positive for the location callback to take the toast branch; otherwise it draws
     * the marker and runs the Save logic.
     */
    private double gpslatitude, gpslongitude;
    /**
     * ll_forImageContainer holds one RelativeLayout tile per photo. Its child count is the photo
     * count used by the camera, Save and cross-button checks.
     */
    private LinearLayout ll_forImageContainer, ll_ContainView;
    private TextView tv_PendingVerify, tv_datashow;
    /**
     * Coordinates of the last reading within MapAccuracy. They stay 0.0 until such a reading
     * arrives, and getClickImageList then falls back to stored coordinates.
     */
    private double latitude, longitude;
    /**
     * Accuracy radius limit in metres. onCreate sets it to 50.
     */
    private float MapAccuracy;
    /**
     * Stays empty until the first reading within MapAccuracy, and the Save handler refuses to go
     * on while it is empty.
     */
    private String Accuracy = "";
    /**
     * Path and name of the latest photo. onActivityResult sets both to the saved JPEG copy before
     * getClickImageList reads them.
     */
    private String SourcefilePath, fileName;
    private Trainee a01Teacher;
    /**
     * accuracy and accuracymain hold the radius of the last accepted reading. The Save handler
     * compares accuracy with MapAccuracy.
     */
    private float accuracyOnServer = 1000, accuracy, accuracymain = 0;

    /**
     * Date part only, as dd/MM/yyyy, stamped when Save passes the photo check.
     */
    private String AddedOn;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private int blinkCounter = 0;  //Toggles the accuracy text colour between red and green
    private SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();


    //endregion of Variables

    private RetrofitInterface apiRequest;
    /**
     * Number of saves the server has accepted on this screen.
     */
    private int savecount = 0;


    //region For Constructer and Intialization.....
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // The permission request is not awaited. Location is wired up in onMapReady if fine
        // location is already granted by then, otherwise once the grant arrives.
        isPermissionGranted();

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        //region.......For Getting onLocation Change Location Function
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        //endregion.......For Getting onLocation Change Location Function

        FindViewById();


        // The trainee loaded here supplies the office ID, which becomes the school ID on every
        // record and photo.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        a01Teacher = dataSources.getTraineeDetails();
        MapAccuracy = 50;          //Every Time

        // Both local location tables are emptied each time the screen is created, so rows from an
        // earlier visit do not carry over. The status query later refills the location table.
        dataSources.delete_tbl_M05_SchoolLocationPhoto();
        dataSources.delete_tbl_M05_SchoolLocation();
        dataSources.close();

        //region for Manage Best Location will Give..........
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        criteria.setAltitudeRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);

        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
        //endregion for Manage Best Location will Give..........


        //region of LocationRequest for find the Latitiude and Longitude.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Only the newest reading in each batch is used.
                Location location = locationResult.getLastLocation();
                // A mocked reading hides Save and returns at once, before the coordinates, marker
                // or accuracy text change. Save stays hidden until a real reading within range
                // brings it back.
                if (location.isFromMockProvider()) {
                    btn_SaveLocationData.setVisibility(View.GONE);
                    return;
                }
                // This early copy uses the same 50 m test as the blocks below, so latitude and
                // longitude always belong to the last accepted reading, even when the marker
                // branch is skipped.
                if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                    latitude = locationResult.getLastLocation().getLatitude();
                    longitude = locationResult.getLastLocation().getLongitude();
                }


                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }

                // When both GPS fields are positive the reading only raises a toast. Otherwise
                // every non-mocked reading runs the code below, including the accuracy display and
                // the Save decision.
                if (gpslatitude > 0 && gpslongitude > 0) {
                    Toast.makeText(MapsActivity.this, "GPS Latitude & Longitude", Toast.LENGTH_SHORT).show();
                } else {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Current Location");
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    // The camera recentres on each reading at zoom level 20, so the view follows
                    // the device.
                    mCurrLocationMarker = mMap.addMarker(markerOptions);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(20));

                    if (mGoogleApiClient != null) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    }
                    // Formats the reading's own timestamp, in milliseconds since the epoch, with
                    // the device's default locale and time zone.
                    SimpleDateFormat currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String curGpsTime = currentTimeStamp.format(location.getTime());

                    // The raw reading is written to the PanchayatLocation preferences whatever its
                    // accuracy, with its time; the same time also goes to SharedPreferenceData as
                    // the GPS date.
                    SharedPreferences pre = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pre.edit();
                    edit.putString("latitude", String.valueOf(location.getLatitude()));
                    edit.putString("longitude", String.valueOf(location.getLongitude()));
                    edit.putString("accuracy", String.valueOf(location.getAccuracy()));
                    edit.putString("GPSTime", curGpsTime);
                    edit.commit();
                    edit.apply();
                    sharedPreferenceData.setGPSDate(MapsActivity.this, curGpsTime);


                    // The trainee is reloaded from the database on every reading.
                    DataSources dataSources = new DataSources(MapsActivity.this);
                    dataSources.open();
                    a01Teacher = dataSources.getTraineeDetails();
                    dataSources.close();
                    // This bare number stays on screen only when savecount is non-zero. Otherwise
                    // it is replaced below by the text with the metre suffix.
                    tv_datashow.setText("" + locationResult.getLastLocation().getAccuracy());
                    // Once the server has accepted a save, savecount is non-zero and every
                    // later fix keeps Save hidden.
                    if (savecount == 0) {
                        // Even counts draw the accuracy in red and odd counts in green. The
                        // counter rises only on accepted readings, so the colour alternates
                        // between accepted readings and holds while readings are rejected.
                        // Example: with the counter at 0, a 12.5 m reading shows red, is accepted
                        // and moves the counter to 1, so the next reading shows green.
                        if (blinkCounter % 2 == 0) {
                            tv_datashow.setTextColor(getResources().getColor(R.color.red));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");
                            // A fix counts only if its accuracy radius is at most MapAccuracy (50
                            // m). It then becomes the coordinates saved with the record.
                            if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                                accuracymain = locationResult.getLastLocation().getAccuracy();
                                Accuracy = accuracymain + "";
                                accuracy = accuracymain;
                                latitude = locationResult.getLastLocation().getLatitude();
                                longitude = locationResult.getLastLocation().getLongitude();
                                // Save appears only once a photo tile exists; the Save handler
                                // still requires three photos.
                                if (ll_forImageContainer.getVisibility() == View.VISIBLE) {
                                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                                } else {
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }
                                blinkCounter++;

                            } else {
                                // A rejected reading hides Save, so a worsening signal withdraws
                                // it until accuracy recovers.
                                btn_SaveLocationData.setVisibility(View.GONE);

                            }
                        } else {
                            // Same acceptance rules as the red branch; only the colour differs.
                            tv_datashow.setTextColor(getResources().getColor(R.color.green));
                            tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");
                            if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                                accuracymain = locationResult.getLastLocation().getAccuracy();
                                Accuracy = accuracymain + "";
                                accuracy = accuracymain;
                                latitude = locationResult.getLastLocation().getLatitude();
                                longitude = locationResult.getLastLocation().getLongitude();
                                if (ll_forImageContainer.getVisibility() == View.VISIBLE) {
                                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                                } else {
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }
                                blinkCounter++;
                            } else {
                                btn_SaveLocationData.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }

                }
            }


        };

        //endregion .........


        iv_click_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container's child count is the number of photo tiles, so the camera opens
                // only while fewer than three exist.
                int totalCount = ll_forImageContainer.getChildCount();
                if (totalCount < 3) {
                    CameraXWork();
                } else {
                    Toast.makeText(MapsActivity.this, "Can't click more than 3 Photos", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_SaveLocationData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty Accuracy means no reading has met MapAccuracy yet.
                if (Accuracy != null && !Accuracy.equalsIgnoreCase("")) {
                    // Two or fewer tiles are refused. With the camera capped at three, a save that
                    // gets past this check carries exactly three photos.
                    if (ll_forImageContainer != null && !(ll_forImageContainer.getChildCount() > 2)) {
                        Toast.makeText(MapsActivity.this, getResources().getString(R.string.plzclickthreephoto), Toast.LENGTH_SHORT).show();
                    } else {
                        // The English locale and fixed time zone keep AddedOn independent of
                        // device settings.
                        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        sdfDate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        AddedOn = sdfDate.format(new Date());

                        DataSources dataSources = new DataSources(MapsActivity.this);
                        dataSources.open();
                        a01Teacher = dataSources.getTraineeDetails();
                        dataSources.close();
                        // The alert below is shown when the last accepted radius is larger than
                        // MapAccuracy.
                        if (accuracy <= MapAccuracy) {
                            PackageInfo pInfo = null;
                            try {
                                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            String version = pInfo.versionName;


                            // A new record is built on each press: empty ID, unverified "0",
                            // active "1", unsynced, coordinates of the last accepted reading,
                            // school ID from the trainee's office ID, and added-by from the
                            // trainee ID.
                            M05_SchoolLocation SchoolLocation = new M05_SchoolLocation();
                            SchoolLocation.setLocation_VerifiedBy("");
                            SchoolLocation.setLocation_IsVerifiedOn("");
                            SchoolLocation.setLocation_IsVerified("0");
                            SchoolLocation.setLocation_AddedOn(AddedOn);
                            SchoolLocation.setLocation_ID("");
                            SchoolLocation.setLocation_Lattitude(latitude + "");
                            SchoolLocation.setLocation_Longitude(longitude + "");
                            SchoolLocation.setLocation_SchoolID(a01Teacher.getOffice_ID());
                            SchoolLocation.setLocation_AddedBy(a01Teacher.getTraineeID());
                            SchoolLocation.setLocation_IsActive("1");
                            SchoolLocation.setLocation_IsSync("false");
                            // Photos are attached only when the list is non-empty. Without them
                            // SavingForSchoolLocationData starts no upload and nothing is posted.
                            if (mImagesList != null && mImagesList.size() > 0) {
                                SchoolLocation.setLstPhoto(mImagesList);
                            }

                            // Without a mobile data connection nothing is sent and a toast is
                            // shown.
                            if (AndroidUtils.checkYourMobileDataConnection(MapsActivity.this)) {
                                SavingForSchoolLocationData(SchoolLocation);
                            } else {
                                Toast.makeText(MapsActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            SweetAlertDialog sw = new SweetAlertDialog(MapsActivity.this);
                            sw.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sw.setConfirmText(getResources().getString(R.string.dialog_ok));
                            sw.setCanceledOnTouchOutside(false);
                            // MapAccuracy is a float, so the title shows the limit as 50.0.
                            sw.setTitleText("आपके लोकेशन की एक्यूरेसी " + MapAccuracy + " से ज्यादा हैं कृपया स्थान बदल कर पुनः लोकेशन दे");
                            sw.setCustomImage(R.drawable.alert_dialog_icon);
                            sw.show();

                            sw.setConfirmClickListener(sDialog -> sDialog.dismissWithAnimation());
                        }

                    }
                } else {
                    Toast.makeText(MapsActivity.this, "School Location Accuracy not found ??", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    //endregion For Constructer and Intialization.....

    private void SavingForSchoolLocationData(M05_SchoolLocation m05_schoolLocation) {
        // First step of the save chain. It asks the server for the upload base path, then starts
        // the photo upload task, which posts the record afterwards. A non-200 response or null
        // body shows a toast; an empty body or a record without photos stops with no message.
        RetrofitInterface APIService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<Object> fileResult = APIService.doGetImagePathFromServer();
        fileResult.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object strSFResult = response.body();
                    if (strSFResult != null && !strSFResult.equals("")) {
                        // The body is cast to a String base B, and the photo endpoint becomes B
                        // followed by /Fileupload/savefileforVeerangana/.
                        String pathInString = (String) strSFResult + "/Fileupload/savefileforVeerangana/";
                        if (m05_schoolLocation != null) {
                            if (m05_schoolLocation.getLstPhoto() != null && m05_schoolLocation.getLstPhoto().size() > 0) {
                                new threadPhotoUploadingLocation(MapsActivity.this, m05_schoolLocation, pathInString).execute();

                            }
                        }
                    }
                } else {
                    Toast.makeText(MapsActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure shows the throwable's message.
                String m = t.getMessage();
                Toast.makeText(MapsActivity.this, "त्रुटि " + m, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the record's photos in the background. onPreExecute shows a progress dialog that
     * cannot be cancelled, doInBackground sends each unsynced photo through sendFileResumable, and
     * onPostExecute closes the dialog. Only when the last attempted upload succeeded does
     * onPostExecute pass the record to SavingDataForSchoolLocationDetails.
     */
    public class threadPhotoUploadingLocation extends AsyncTask<Void, Long, Boolean> {
        SweetAlertDialog progressDialog;
        /**
         * Result of the most recent photo; a photo that was already synced counts as true.
         */
        boolean isFileTransFerred = false;
        Context context;
        M05_SchoolLocation m05_schoolLocation;

        /**
         * Endpoint built in SavingForSchoolLocationData, used unchanged as the URL of every chunk.
         */
        String pathInString;

        public threadPhotoUploadingLocation(Context context, M05_SchoolLocation m05_schoolLocation, String pathInString) {
            this.context = context;
            this.m05_schoolLocation = m05_schoolLocation;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {

            // The dialog is created on the UI thread before the worker starts, so it covers the
            // whole upload.
            progressDialog = new SweetAlertDialog(MapsActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Opened on the worker thread for the sync-flag updates and closed after the loop.
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            Trainee teacher = dataSources.getTraineeDetails();
            // The trainee ID is sent as the UserName header of every chunk.
            String TraineeID = String.valueOf(teacher.getTraineeID());
            if (m05_schoolLocation.getLstPhoto() != null) {
                for (int i = 0; i < m05_schoolLocation.getLstPhoto().size(); i++) {
                    // A photo already uploaded by an earlier attempt is not sent again.
                    if ("true".equals(m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_IsSync())) {
                        isFileTransFerred = true;
                        continue;
                    }
                    // Each photo is sent from offset zero into the Veerangana/Location folder,
                    // with its file name and path trimmed first.
                    isFileTransFerred = sendFileResumable(pathInString, m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName().trim(), 0, TraineeID, "Veerangana/Location", m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_PhysicalPath().trim());
                    if (isFileTransFerred) {
                        // The sync flag is set both in the database, by common ID, and on the
                        // object, so a retry with the same objects skips this photo.
                        dataSources.update_tbl_M05_SchoolLocationPhoto(m05_schoolLocation.getLstPhoto().get(i).getCommon_Id());
                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_IsSync("true");
                        // After upload the photo points at its server-relative location; for
                        // example IMG_123.jpg becomes Files/Veerangana/Location/IMG_123.jpg, and
                        // the posted record carries that path.
                        String pathInservice = "Files/Veerangana/Location/" + m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName();
                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_PhysicalPath(pathInservice);
                        m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_FileURL(pathInservice);
                    } else {
                        // The first failure ends the loop, so later photos are not tried and the
                        // task reports false.
                        break;
                    }
                }
            }
            dataSources.close();
            // Holds the outcome of the last attempted upload; the loop stops at the first failure.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // On false the dialog closes with no message and the record is not posted; pressing
            // Save again restarts the chain.
            if (aBoolean) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SavingDataForSchoolLocationDetails(m05_schoolLocation);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }
        }
    }

    /**
     * Posts the record once its photos are uploaded. A "Success" result string marks the save as
     * done: savecount rises, the form gives way to the pending-verification text, the server's
     * coordinates are stored, and the verification status is fetched. Any other result string is
     * shown as a toast, and a non-200 response shows its code.
     */
    private void SavingDataForSchoolLocationDetails(M05_SchoolLocation m05_schoolLocation) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences BAseURl = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The base URL stored under ApiURL is copied into CallWebApi.url before the Retrofit
        // client is built.
        CallWebApi.url = BAseURl.getString("URL", null);
        RetrofitInterface apiRequest = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = apiRequest.gettingToSaveSchoolLocation(m05_schoolLocation);
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {

                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) pDialog.dismissWithAnimation();
                    M05_SchoolLocation strSFResult = response.body();
                    if (strSFResult != null && strSFResult.getResultString() != null && strSFResult.getResultString().equalsIgnoreCase("Success")) {
                        // The counter is raised only once the server accepts the record, so Save
                        // stays hidden afterwards.
                        savecount++;
                        btn_SaveLocationData.setVisibility(View.GONE);
                        tv_PendingVerify.setVisibility(View.VISIBLE);
                        ll_ContainView.setVisibility(View.GONE);
                        Toast.makeText(MapsActivity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                        // The coordinates returned by the server, not the local ones, go to the
                        // AppLocation preferences.
                        SharedPreferences preferences = getSharedPreferences("AppLocation", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("latitude", "" + strSFResult.getLocation_Lattitude());
                        edit.putString("longitude", "" + strSFResult.getLocation_Longitude());
                        edit.commit();


                        // Stores "true" under GetLocation in its own preferences file.
                        SharedPreferences preferencesValue = getSharedPreferences("GetLocation", MODE_PRIVATE);
                        SharedPreferences.Editor editValue = preferencesValue.edit();
                        editValue.putString("GetLocation", "true");
                        editValue.commit();
                        // The list and the tiles are cleared together, so a later capture starts
                        // again from zero photos.
                        if (mImagesList.size() > 0) {
                            mImagesList.clear();
                            ll_forImageContainer.removeAllViews();
                        }
                        // The status query runs only when a mobile data connection is present.
                        if (AndroidUtils.checkYourMobileDataConnection(MapsActivity.this)) {
                            GetSchoolLocationStatusDataFromServer();
                        } else {
                            Toast.makeText(MapsActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-success result string is shown to the user as given.
                        Toast.makeText(MapsActivity.this, "" + strSFResult.getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pDialog != null) pDialog.dismissWithAnimation();
                    Toast.makeText(MapsActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pDialog != null) pDialog.dismissWithAnimation();
                String mMessage = t.getMessage();
                Toast.makeText(MapsActivity.this, "त्रुटि " + mMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void CameraXWork() {
        // Opens the in-app camera. The path of the file it saves comes back in onActivityResult
        // under the "File" extra.
        Intent i = new Intent(this, CCameraActivity.class);
        startActivityForResult(i, Attachment_For_Photo);
    }

    private List<M05_SchoolLocationPhoto> getClickImageList(String AtClickTime, String SizeofImage) {
        // Builds a record for the latest capture, appends it to mImagesList and returns that same
        // list. It reads SourcefilePath and fileName, so it must run after onActivityResult has
        // set them for this capture.
        SharedPreferences preference = getSharedPreferences("SchoolLocation", MODE_PRIVATE);

        // Fallback coordinates come from the SchoolLocation preferences, or "0.0" when they are
        // absent.
        String curLatitude = preference.getString("latitude", "0.0");
        String curLongitude = preference.getString("longitude", "0.0");

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        a01Teacher = dataSources.getTraineeDetails();


        M05_SchoolLocationPhoto img = new M05_SchoolLocationPhoto();

        img.setLocationPhoto_ID("");
        // The photo's location ID is the trainee's office ID, the same value the record uses as
        // its school ID.
        img.setLocationPhoto_LocationID(a01Teacher.getOffice_ID());
        img.setLocationPhoto_ClickedAt(AtClickTime);

        // Both current coordinates must be non-zero; otherwise both come from the stored pair.
        // Example: before any accepted reading latitude is 0.0, so with nothing stored both fields
        // become "0.0".
        if (latitude != 0.0 && longitude != 0.0) {
            img.setLocationPhoto_Lattitude(latitude + "");
            img.setLocationPhoto_Longitude(longitude + "");
        } else {
            img.setLocationPhoto_Lattitude(curLatitude + "");
            img.setLocationPhoto_Longitude(curLongitude + "");
        }
        // URL and physical path both start as the local JPEG path; a successful upload rewrites
        // them to the server path.
        img.setLocationPhoto_FileURL(SourcefilePath);
        img.setLocationPhoto_PhysicalPath(SourcefilePath);
        img.setLocationPhoto_FileName(fileName);
        // "false" lets the upload task pick this photo up.
        img.setLocationPhoto_IsSync("false");
        img.setLocationPhoto_IsActive("1");
        mImagesList.add(img);

        dataSources.close();
        return mImagesList;
    }

    private View getImageViewForRelativeLayoutCrossImage() {

        // Declaring and initializing the click image view.
        ImageView cross_image = new ImageView(getApplicationContext());               //cross_image declair
        // Builds the delete button for a tile. Its click depends on the tile layout built in
        // onActivityResult: the button's parent is the tile, the tile's parent is the photo
        // container, and child 2 of the tile is the hidden TextView holding the file path.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cross_image.setLayoutParams(imageLayoutParams);
        cross_image.setImageResource(R.drawable.ic_cross);                                             //resourse image
        cross_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RelativeLayout relativeLayout = (RelativeLayout) cross_image.getParent();
                LinearLayout linearLayout = (LinearLayout) relativeLayout.getParent();
                TextView textView = (TextView) relativeLayout.getChildAt(2);                                //Get the attachment file where it is save for deleting
                String path = textView.getText().toString();
                // The tile and its list entries are removed only when deleting the file succeeds;
                // if deletion fails nothing on screen changes.
                if (path != null && new File(path).delete()) {
                    new File(path).delete();
                    relativeLayout.setVisibility(View.GONE);
                    linearLayout.removeView(relativeLayout);
                    String deletedName = new File(path).getName();
                    // Walks backwards so removing an entry does not shift the entries still to be
                    // checked. Every entry with the same file name is removed.
                    for (int k = mImagesList.size() - 1; k >= 0; k--) {
                        if (deletedName.equals(mImagesList.get(k).getLocationPhoto_FileName())) {
                            mImagesList.remove(k);
                        }
                    }
                    // Fewer than three tiles hides Save, which keeps the three-photo rule.
                    if (ll_forImageContainer.getChildCount() < 3) {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }
                }

            }
        });

        return cross_image;
    }

    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap_image_url, int imageWidth, int imageHeight) {
        // Creating a new LinearLayout
        LinearLayout linearLayout = new LinearLayout(this);
        // Wraps the bitmap in a vertical, centred LinearLayout with 2-pixel margins. The ImageView
        // is sized imageWidth by imageHeight, padded, and centre-cropped to fill; onActivityResult
        // passes 200 by 300.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(2, 2, 2, 2);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        // Declaring and initializing the image view.
        ImageView subImage = new ImageView(this);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        subImage.setLayoutParams(imageLayoutParams);

        subImage.setPadding(10, 5, 10, 5);
        subImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        subImage.setAdjustViewBounds(true);
        subImage.setImageBitmap(bitmap_image_url);           //used to add the Image Save from their

        // Adding the image view to LinearLayout.
        linearLayout.addView(subImage);

        return linearLayout;
    }

    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {
        // Creating a new RelativeLayout.
        RelativeLayout relativeLayout = new RelativeLayout(this);

        // RelativeLayout Parameters.
        RelativeLayout.LayoutParams relativeLayoutLP = new RelativeLayout.LayoutParams(width, height);
        // The tile gets a click listener that does nothing, so taps on the tile itself have no
        // effect.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return relativeLayout;
    }


    //region of  FindViewById
    private void FindViewById() {
        // These lookups must run before onCreate attaches its listeners and before any location
        // reading arrives, because both use these views.
        iv_click_pic = (ImageView) findViewById(R.id.iv_click_pic1);
        ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
        btn_SaveLocationData = (AppCompatButton) findViewById(R.id.btn_SaveLocationData);
        ll_ContainView = (LinearLayout) findViewById(R.id.ll_ContainView);
        tv_PendingVerify = (TextView) findViewById(R.id.tv_PendingVerify);
        tv_datashow = (TextView) findViewById(R.id.tv_datashow);
    }
    //endregion of  FindViewById


    //region of PermissionGranted Function
    public boolean isPermissionGranted() {

        // Returns true only when camera, fine location and phone-state permissions are all
        // granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Otherwise asks for those three plus external storage under request code 1, which
            // onRequestPermissionsResult checks. It returns false at once, before the user
            // answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    //endregion of PermissionGranted Function


    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;        //1 Mb

    private boolean sendFileResumable(String url, String fileToUpload, long resume, String ReffId, String FileFor, String physicalUrl) {
        // Uploads the file at physicalUrl in chunks of DEFAULT_BUFFER_SIZE, 1,048,576 bytes,
        // starting resume bytes in, with each chunk POSTed on its own HTTPS connection. The
        // headers carry ReffId as UserName, the file name, FileFor, the chunk size as Available,
        // and a Resume flag. The result is true when the final partial chunk gets 200; any failure
        // to open or write, or any non-200 response, gives false.
        FileInputStream fis = null;
        long globalProgress = 0, localProgress = 0, total = 0;

        long len = 0;


        try {

            // Names containing ".pdf" are opened through the content resolver, with physicalUrl
            // parsed as a Uri; all others are opened as plain file paths.
            if (fileToUpload != null && fileToUpload.contains(".pdf")) {
                fis = (FileInputStream) getContentResolver().openInputStream(Uri.parse(physicalUrl));
            } else {
                fis = new FileInputStream(physicalUrl);                    //Input File Upload
            }
            if (fis != null) {
                // len is the byte count available when the file is opened, compared with
                // localProgress at the end.
                len = fis.available();
            }
        } catch (IOException e) {
            return false;
        }

        try {

            if (fis != null) {
                // After skipping resume bytes, total is the count still to send.
                long skip = fis.skip(resume);
                total = fis.available();
            }
            // Example: 2,621,440 bytes from offset 0 give two full chunks and a remainder of
            // 524,288. That makes three requests, with Available set to 1048576, 1048576 and
            // 524288 and Resume set to false, true, true.
            int completePackects = (int) total / DEFAULT_BUFFER_SIZE;
            int remaining = (int) (total - (completePackects * DEFAULT_BUFFER_SIZE));
            // localProgress starts at the offset, so it tracks the absolute position in the file.
            localProgress = resume;

            for (int i = 0; i < completePackects; i++) {
                HttpsURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "multipart/form-data");
                con.setRequestProperty("UserName", ReffId);
                con.setRequestProperty("FileName", fileToUpload);
                con.setRequestProperty("FileFor", FileFor);
                con.setRequestProperty("Available", String.valueOf(DEFAULT_BUFFER_SIZE));
                // Resume is false only for the first chunk of an upload starting at offset zero.
                if (i != 0 || resume > 0) {
                    con.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    con.setRequestProperty("Resume", String.valueOf(false));
                }
                con.setDoOutput(true);
                con.connect();

                BufferedOutputStream dos = new BufferedOutputStream(con.getOutputStream());
                int bytesRead = 0;

                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

                // Reads are written out until exactly one buffer's worth has gone into this
                // request; then globalProgress resets for the next chunk.
                while ((bytesRead = fis.read(buffer)) != -1) {
                    globalProgress += bytesRead;
                    localProgress += bytesRead;
                    try {
                        dos.write(buffer, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        con.disconnect();
                        return false;

                    } catch (IOException e) {
                        con.disconnect();
                        return false;
                    }
                    if (globalProgress == DEFAULT_BUFFER_SIZE) {
                        dos.flush();
                        globalProgress = 0;
                        break;
                    }
                }

                dos.close();

                // Each chunk must get 200 before the next one is sent; any other code ends the
                // upload with false.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    con.disconnect();
                } else {
                    con.disconnect();
                    return false;
                }
            }
            // With no remainder, for example exactly 2,097,152 bytes from offset 0, no last
            // request is made. The method then returns localProgress == len, which is 2,097,152 ==
            // 2,097,152, so true.
            if (remaining > 0) {
                HttpsURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "multipart/form-data");
                con.setRequestProperty("UserName", ReffId);
                con.setRequestProperty("FileName", fileToUpload);
                con.setRequestProperty("FileFor", FileFor);

                con.setRequestProperty("Available", String.valueOf(remaining));
                // The remainder is marked as resumed only when full chunks went before it in this
                // call.
                if (completePackects != 0) {
                    con.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    con.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixed-length streaming needs the body to be exactly remaining bytes, so the read
                // loop stops when remainingProgress reaches that count.
                con.setFixedLengthStreamingMode(remaining);
                con.setDoOutput(true);
                con.connect();
                BufferedOutputStream dos = new BufferedOutputStream(con.getOutputStream());
                int bytesRead = 0;
                long remainingProgress = 0;

                byte[] buffer = new byte[remaining];
                while ((bytesRead = fis.read(buffer)) != -1) {
                    remainingProgress += bytesRead;

                    try {
                        dos.write(buffer, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        con.disconnect();
                        return false;

                    } catch (IOException e) {
                        con.disconnect();
                        return false;
                    }
                    if (remainingProgress == remaining) {
                        dos.flush();
                        break;
                    }
                }

                dos.close();

                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    con.disconnect();
                    return true;
                } else {
                    // On a non-200 response the server's Exception header is logged.
                    Log.i("DEBUG", "Excetion while uploading file : " + con.getHeaderField("Exception"));
                    con.disconnect();
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // The finally block closes the input stream on every return path, including the early
            // returns inside the try.
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when there is no partial last chunk.
        return localProgress == len;
    }

    protected synchronized void buildGoogleApiClient() {
        // Builds and connects the client; onConnected follows once the connection is up and starts
        // the location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    /**
     * A failed connection is ignored, so no location updates start and Save never appears.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Turns a camera result into a tile and a photo record. The image is decoded at a reduced
     * sample size, cropped and scaled, given rounded corners, compressed to JPEG and saved in a
     * private directory. The tile and the record then both point at that saved copy.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // HH gives hours 0-23, so a photo taken just after midnight is stamped 00.
        // The English locale keeps the digits Latin whatever the device language.
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        // A fixed time zone keeps the capture stamp independent of the device's zone setting.
        sdfDate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDateTimeString = sdfDate.format(new Date());

        // The stamp is computed for any result but used only for a successful photo result.
        if (resultCode == RESULT_OK && requestCode == Attachment_For_Photo) {

            // The camera activity returns the file path in the "File" extra.
            String returnValue = data.getExtras().get("File").toString();
            SourcefilePath = returnValue;
            String str = SourcefilePath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Read only the image bounds so the sample size can be computed
            BitmapFactory.decodeFile(str, options);
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;
            int MAX_IMAGE_SIZE = 600;
            // Example: 4000 by 3000 gives min(6, 5) = 5; 500 by 400 gives min(0, 0) = 0, which is
            // raised to 1.
            int inSampleSize = Math.max(1, Math.min(srcWidth / MAX_IMAGE_SIZE, srcHeight / MAX_IMAGE_SIZE));


            //Decode with inSampleSize
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;


            Bitmap sampledSrcBitmap = null;
            try {
                sampledSrcBitmap = BitmapFactory.decodeFile(str, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap;

            if (sampledSrcBitmap != null) {
                bitmap = sampledSrcBitmap;
            } else {
                // If the sampled decode yields nothing, a full-size decode is tried.
                bitmap = BitmapFactory.decodeFile(str);
            }
            if (bitmap != null) {
                try {
                    // cropAndScale uses 600 as its size; if it throws, the sampled bitmap is kept.
                    bitmap = ImageUtil.cropAndScale(bitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without a bitmap no file, tile or record is created.
            if (bitmap == null) {
                return;
            }
            // Rounds the corners with radius 10, then compresses to JPEG at quality 85 in memory.
            Bitmap image = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            byte[] byteArray = stream.toByteArray();

            // Adding File name..............
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            // getDir gives an app-private directory. From here on SourcefilePath points at this
            // compressed copy, which is the file that gets uploaded and the one the cross button
            // deletes.
            File directory = getDir("Prerna_KGBV", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);

            SourcefilePath = mypath.toString();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mypath);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The tile's children are added in order: image at 0, cross at 1, hidden path TextView
            // at 2. The cross button reads index 2, so this order must be kept.
            if (bitmap != null) {
                TextView textView = new TextView(this);
                textView.setText("" + SourcefilePath);

                RelativeLayout relativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                relativeLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300));
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                relativeLayout.addView(textView);

                textView.setVisibility(View.GONE);                          //We are Setting here Invisible
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(relativeLayout);
                // Save appears once the third tile exists.
                if (ll_forImageContainer.getChildCount() > 2) {
                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                }
                // The size argument is in KB; for example 153,600 bytes gives "150".
                List<M05_SchoolLocationPhoto> EList = getClickImageList(currentDateTimeString, "" + byteArray.length / 1024);
            }
        }

    }


    /**
     * Readings from the GoogleApiClient registration end here and are ignored; mLocationCallback
     * does the work.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * The Google API client is built here, after the map exists, when fine location is already
     * granted. Otherwise it is built once the permission is granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so onRequestPermissionsResult can find it
        // later.
        mMap = googleMap;

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            // The my-location layer is enabled only while fine location is held.
            mMap.setMyLocationEnabled(true);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All checks are needed: request code 1 matches isPermissionGranted; a null map means
        // onMapReady will build the client later; a non-null client means it is already built.
        if (requestCode == 1 && mMap != null && mGoogleApiClient == null
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Starts two registrations that share mLocationRequest: the activity as a LocationListener
     * through the API client, and mLocationCallback through the fused provider client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        mLocationRequest = new LocationRequest();
        // Interval and fastest interval are both 1000 ms.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The listener registered here is the activity, whose onLocationChanged is empty.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

        try {
            // This registration drives mLocationCallback on the looper of the thread running
            // onConnected. A SecurityException is swallowed, and then no readings arrive.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (SecurityException securityException) {

        }
    }

    /**
     * A suspended connection is ignored.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }


    private void GetSchoolLocationStatusDataFromServer() {
        // Fetches the school's location status by office ID and routes on it. A null school ID or
        // an empty status clears the local tables and restarts this screen; "0" and "1" go to the
        // dashboard; "2" shows a rejection dialog. Any other status value does nothing.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MapsActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Trainee teacher = dataSources.getTraineeDetails();
        dataSources.close();

        apiRequest = ApiClass.getClient(this).create(RetrofitInterface.class);
        // The trainee's office ID is the query key.
        Call<M05_SchoolLocation> call = apiRequest.GetSchoolLocationInfo(teacher.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                // The dialog is closed before the response is checked, so it closes on every
                // outcome.
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    M05_SchoolLocation mRegisterResponse = response.body();
                    // A null school ID means no location exists on the server. The local tables
                    // are cleared and this screen restarts in a fresh task.
                    if (mRegisterResponse.getLocation_SchoolID() == null) {

                        Toast.makeText(MapsActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(MapsActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent dashboard = new Intent(MapsActivity.this, MapsActivity.class);
                        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dashboard);
                        finish();
                    } else {

                        DataSources dataSources1 = new DataSources(MapsActivity.this);
                        dataSources1.open();

                        M05_SchoolLocation tbl_M05_SchoolLocation = dataSources1.getObj_tbl_M05_SchoolLocationIsVerified();
                        // A stored verified row with a school ID and a non-empty status is
                        // updated; otherwise the server's record is inserted.
                        if (tbl_M05_SchoolLocation != null && tbl_M05_SchoolLocation.getLocation_SchoolID() != null && tbl_M05_SchoolLocation.getLocation_IsVerified() != null && !tbl_M05_SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources1.updatetbl_M05_SchoolLocationLatLongVerified(mRegisterResponse.getLocation_SchoolID(), mRegisterResponse);
                        } else {
                            dataSources1.insert_tbl_M05_SchoolLocation(mRegisterResponse);
                        }
                        dataSources1.close();


                        if (mRegisterResponse.getLocation_IsVerified() != null && !mRegisterResponse.getLocation_IsVerified().equalsIgnoreCase("")) {
                            // "0" is pending: a toast, then the dashboard. The new-task and
                            // clear-task flags together remove the activities in the current task,
                            // including this one.
                            if (mRegisterResponse.getLocation_IsVerified().equalsIgnoreCase("0")) {

                                Toast.makeText(MapsActivity.this, getResources().getString(R.string.You_are_not_verified), Toast.LENGTH_SHORT).show();
                                Intent dashboard = new Intent(MapsActivity.this, DashboardActivity.class);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboard);

                            } else if (mRegisterResponse.getLocation_IsVerified().equalsIgnoreCase("1")) {
                                // "1" is verified and goes straight to the dashboard.
                                Intent dashboard = new Intent(MapsActivity.this, DashboardActivity.class);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboard);
                            } else {
                                // "2" shows a dialog that cannot be cancelled. Its OK button
                                // clears the local tables and restarts this screen so a new
                                // location can be captured.
                                if (mRegisterResponse.getLocation_IsVerified().equalsIgnoreCase("2")) { // Rejected
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                    builder.setMessage(getResources().getString(R.string.You_are_location_rejected) + "");
                                    builder.setCancelable(false);
                                    builder.setIcon(R.drawable.ic_cross);
                                    builder.setPositiveButton(getResources().getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    DataSources dataSources1 = new DataSources(MapsActivity.this);
                                                    dataSources1.open();
                                                    dataSources1.delete_tbl_M05_SchoolLocation();
                                                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                                                    dataSources1.close();
                                                    dialog.dismiss();

                                                    Intent dashboard = new Intent(MapsActivity.this, MapsActivity.class);
                                                    dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(dashboard);

                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }
                        } else {
                            // A null or empty status is treated like a missing location.
                            Toast.makeText(MapsActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources dataSources = new DataSources(MapsActivity.this);
                            dataSources.open();
                            dataSources.delete_tbl_M05_SchoolLocation();
                            dataSources.delete_tbl_M05_SchoolLocationPhoto();
                            dataSources.close();

                            Intent dashboard = new Intent(MapsActivity.this, MapsActivity.class);
                            dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(dashboard);
                            finish();
                        }
                    }
                } else {
                    // A non-200 response shows its code.
                    Toast.makeText(MapsActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // A failure only closes the dialog; no message is shown.
                String message = t.getMessage();
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is always removed. The API client listener is removed and the client
        // disconnected only while it is connected.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish instead of calling the default handling.
        finish();

    }
}
