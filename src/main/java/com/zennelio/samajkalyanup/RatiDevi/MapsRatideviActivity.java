/*
 * Records a site location for the trainee's office from a live fused-location fix plus three
 * camera photos, then sends both to a server. onCreate wipes the local location and photo tables,
 * wires the views and builds mLocationCallback. onMapReady, or the permission result, connects a
 * GoogleApiClient, and onConnected starts one-second high-accuracy updates into that callback. The
 * callback keeps latitude, longitude and accuracy from fixes within MapAccuracy, and it shows or
 * hides the save button from that result and the number of thumbnails in ll_forImageContainer.
 * Saving runs in sequence: the upload base URL is fetched, each photo is sent in 1 MiB chunks by
 * threadPhotoUploadingLocation, and after every upload succeeds the record is posted, stored
 * locally and the dashboard opened.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import android.view.ViewGroup;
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
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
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
 * The activity is its own map-ready callback and GoogleApiClient listener. Its LocationListener
 * role exists so onConnected can register it with FusedLocationApi, but the fixes are processed by
 * mLocationCallback, not by onLocationChanged.
 */
public class MapsRatideviActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    /**
     * latitude and longitude hold the last fix whose accuracy was within MapAccuracy. The save
     * handler copies them into the record, and getClickImageList stamps them onto each photo.
     * gpslatitude and gpslongitude are read only by the callback's branch test, and while both are
     * 0 that test takes the marker branch.
     */
    private double latitude, longitude, gpslatitude, gpslongitude;
    /**
     * Each new fix removes this marker before adding a fresh one, so the map holds at most one
     * "Current Location" marker from this field.
     */
    private Marker mCurrLocationMarker;

    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Request code passed to startActivityForResult in CameraXWork and matched again in
     * onActivityResult.
     */
    private static int Attachment_For_Photo = 1;
    /**
     * The path first holds the file returned by the camera, then is overwritten with the path of
     * the downsized JPEG written to private storage. getClickImageList records the second path.
     */
    private String SourcefilePath;
    private ImageView iv_click_pic;
    /**
     * One entry per kept photo. getClickImageList appends entries, the cross icon removes them by
     * file name, and the save handler attaches the list to the record. The list is cleared after
     * the server accepts the record.
     */
    private List<M05_SchoolLocationPhoto> mImagesList = new ArrayList<>();
    /**
     * Its child count is the photo count: each photo adds one RelativeLayout. That count enforces
     * the three-photo limit and gates the save button.
     */
    private LinearLayout ll_forImageContainer;
    private AppCompatButton btn_SaveLocationData;
    private LinearLayout ll_ContainView;
    private TextView tv_PendingVerify;
    /**
     * fileName is generated per photo in onActivityResult and read by getClickImageList right
     * after. AddedOn is set when save is tapped.
     */
    private String fileName, AddedOn;
    private Trainee a01Teacher;
    private RetrofitInterface apiRequest;
    private String Accuracy = "";
    /**
     * The threshold the code applies, and the rejection dialog shows, is MapAccuracy.
     */
    private float accuracyOnServer=1000f,accuracymain=0.0f,MapAccuracy,accuracy;
    /**
     * acceptedReadings only drives the red/green alternation of the accuracy label. savecount
     * becomes non-zero once the server accepts a save, and from then on every new fix keeps the
     * save button hidden.
     */
    private int acceptedReadings = 0,savecount=0;
    private SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
    /**
     * Client that delivers fixes to mLocationCallback once onConnected registers it. onDestroy
     * removes that registration.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * Shows the accuracy in metres of each non-mock fix. Its colour alternates red and green as
     * accepted readings accumulate.
     */
    private TextView tv_datashow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before FindViewById below, or every view lookup and listener
        // that follows would fail.
        setContentView(R.layout.activity_maps_ratidevi);

        // The map and location updates start in onMapReady if fine location is granted by then,
        // otherwise once the grant arrives.
        isPermissionGranted();
            // Obtain the SupportMapFragment and get notified when the map is ready to be used.

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // Asynchronous: onMapReady runs later on the main thread, and it is the map, not this
            // method, that starts location updates.
            mapFragment.getMapAsync(this);

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            // Must run before the listeners below are attached and before any fix arrives, since
            // both use the view fields.
            FindViewById();
            DataSources obj_DataSources = new DataSources(MapsRatideviActivity.this);
            // Both location tables are emptied on every visit, so a new capture starts with no
            // stored location or photo rows. The trainee row read just before is kept in
            // a01Teacher.
            obj_DataSources.open();
            a01Teacher = obj_DataSources.getTraineeDetails();
            // Threshold in metres used by the callback, the save check and the rejection text. A
            // fix reporting 35.2 passes, while one reporting 62.0 hides the save button.
            MapAccuracy=50.0f;
            //delete_tbl_M05_SchoolLocationPhoto for previous image deleting from tbl_M05_SchoolLocationPhoto table
            obj_DataSources.delete_tbl_M05_SchoolLocationPhoto();
            //delete_tbl_M05_SchoolLocation for even previous record deleted
            obj_DataSources.delete_tbl_M05_SchoolLocation();
            obj_DataSources.close();
            // To Close Databases

            Criteria cri = new Criteria();
            cri.setAccuracy(Criteria.ACCURACY_FINE);
            cri.setPowerRequirement(Criteria.POWER_HIGH);
            cri.setAltitudeRequired(false);
            cri.setBearingRequired(false);
            cri.setSpeedRequired(false);
            cri.setCostAllowed(true);
            cri.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
            cri.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

            // Runs on the looper that registered it, which is the main thread from onConnected, so
            // it may touch views directly. Each call looks only at the newest fix in the batch.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    Location location = locationResult.getLastLocation();
                    // A mocked fix is dropped before any state changes: no marker, no stored
                    // coordinates, and the save button is hidden.
                    if (location.isFromMockProvider()) {
                        btn_SaveLocationData.setVisibility(View.GONE);
                        return;
                    }
                    // This first gate updates the coordinates even after a successful save, when
                    // savecount is non-zero. Example: accuracy 12.5 with MapAccuracy 50 stores the
                    // fix, while 80.0 leaves the previous coordinates in place.
                    if (locationResult.getLastLocation().getAccuracy() <= MapAccuracy) {
                        latitude = locationResult.getLastLocation().getLatitude();
                        longitude = locationResult.getLastLocation().getLongitude();
                    }
                    {
                        if (mCurrLocationMarker != null) {
                            mCurrLocationMarker.remove();
                        }

                            // Both values are positive only when set elsewhere. While they stay 0,
                            // every fix goes to the marker, storage and accuracy branch below.
                            if (gpslatitude > 0 && gpslongitude > 0) {
                                Toast.makeText(MapsRatideviActivity.this, "GPS Latitude & Longitude", Toast.LENGTH_SHORT).show();

                            } else {
                                //Showing Current Location Marker on Map
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(latLng);
                                markerOptions.title("Current Location");
                                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                                // mMap is set here because updates start only after
                                // buildGoogleApiClient, which is called only from onMapReady or
                                // from a permission result with mMap already non-null.
                                mCurrLocationMarker = mMap.addMarker(markerOptions);

                                //move map camera
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // The camera is re-centred and re-zoomed to level 20 on every fix,
                                // so any user pan or zoom is undone within about a second.
                                mMap.animateCamera(CameraUpdateFactory.zoomTo(20));

                                //stop location updates
                                if (mGoogleApiClient != null) {
                                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                                }

                                // Formats the fix's own timestamp, in epoch milliseconds, in the
                                // device's default time zone. The photo and save dates elsewhere
                                // use India time.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                String datefinal = sdf.format(location.getTime());
                                // Each processed fix, accepted or not, overwrites these string
                                // values in the "PanchayatLocation" preference file, including its
                                // reported accuracy.
                                SharedPreferences sp = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("latitude", String.valueOf(location.getLatitude()));
                                editor.putString("longitude", String.valueOf(location.getLongitude()));
                                editor.putString("accuracy", String.valueOf(location.getAccuracy()));
                                editor.putString("GPSTime", datefinal);
                                editor.commit();
                                editor.apply();
                                sharedPreferenceData.setGPSDate(MapsRatideviActivity.this, datefinal);
                                DataSources obj_DataSources = new DataSources(MapsRatideviActivity.this);
                                obj_DataSources.open();

                                // To get one only record
                                a01Teacher = obj_DataSources.getTraineeDetails();
                                // To Close Database.
                                obj_DataSources.close();

                                // The value without a unit. While savecount is 0, both branches
                                // below replace it at once with the value plus a unit suffix, so
                                // this plain form stays visible only after a save.
                                tv_datashow.setText(""+locationResult.getLastLocation().getAccuracy());
                                // While nothing has been saved yet, each fix decides whether the
                                // save button is shown. After a saved record, the button stays
                                // hidden regardless of accuracy.
                                if (savecount == 0) {

                                    // Even counts draw red and odd counts draw green. The counter
                                    // rises only on an accepted fix, so the colour changes only
                                    // after a reading passes. Example: count 0 shows red, an
                                    // accepted fix makes it 1, and the next fix shows green.
                                    if (acceptedReadings % 2 == 0) {
                                        tv_datashow.setTextColor(getResources().getColor(R.color.red));
                                        tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");

                                        // An accepted fix refreshes all three accuracy fields and
                                        // the coordinates together. Accuracy stops being "" here,
                                        // which unlocks the save handler's first check.
                                        if (locationResult.getLastLocation().getAccuracy()<=MapAccuracy) {

                                            accuracymain = locationResult.getLastLocation().getAccuracy();
                                            Accuracy = "" + accuracymain;
                                            accuracy = accuracymain;
                                            latitude = locationResult.getLastLocation().getLatitude();
                                            longitude = locationResult.getLastLocation().getLongitude();
                                            //place button visible if images are there else not
                                            if ((ll_forImageContainer.getVisibility() == View.VISIBLE))
                                                btn_SaveLocationData.setVisibility(View.VISIBLE);
                                            else
                                                btn_SaveLocationData.setVisibility(View.GONE);

                                            //counts accepted readings; its parity alternates the text colour
                                            acceptedReadings++;
                                        } else {
                                            // A rejected fix hides the button even with three
                                            // photos present, so the button follows the most
                                            // recent fix rather than the best one so far.
                                            btn_SaveLocationData.setVisibility(View.GONE);
                                        }
                                    } else {

                                        // Same acceptance rules as the red branch; only the label
                                        // colour differs.
                                        tv_datashow.setTextColor(getResources().getColor(R.color.green));
                                        tv_datashow.setText(locationResult.getLastLocation().getAccuracy() + "मीटर");

                                        if (locationResult.getLastLocation().getAccuracy()<=MapAccuracy) {
                                            accuracymain = locationResult.getLastLocation().getAccuracy();
                                            Accuracy = "" + accuracymain;
                                            accuracy = accuracymain;
                                            latitude = locationResult.getLastLocation().getLatitude();
                                            longitude = locationResult.getLastLocation().getLongitude();

                                            //place button visible if images are there else not
                                            if ((ll_forImageContainer.getVisibility() == View.VISIBLE))
                                                btn_SaveLocationData.setVisibility(View.VISIBLE);
                                            else
                                                btn_SaveLocationData.setVisibility(View.GONE);

                                            //counts accepted readings; its parity alternates the text colour
                                            acceptedReadings++;
                                        }else {
                                            btn_SaveLocationData.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    // After a saved record, the label still updates but the button
                                    // stays hidden.
                                    btn_SaveLocationData.setVisibility(View.GONE);
                                }
                            }
                        double altitude = location.getLatitude();
                        double altitude1 = location.getLatitude();
                        double altitude2 = location.getLatitude();
                    }
                }
            };

            // The limit counts thumbnails, not list entries. Example: with 2 children the camera
            // opens, and with 3 the toast is shown instead.
            iv_click_pic.setOnClickListener(view -> {
                if (ll_forImageContainer.getChildCount() < 3)
                    CameraXWork();
                else
                    Toast.makeText(MapsRatideviActivity.this, "Can't click more than 3 Photos", Toast.LENGTH_SHORT).show();
            });

            // Checks run in order: an accepted fix exists, three photos are present, the stored
            // accuracy is within MapAccuracy, then connectivity. Only after all four pass does the
            // network work start.
            btn_SaveLocationData.setOnClickListener(j -> {

                // Accuracy stays "" until the first accepted reading. That guard matters because
                // the float accuracy starts at 0, which would otherwise pass the <= MapAccuracy
                // test below.
                if (Accuracy != null && !Accuracy.equalsIgnoreCase("")) {
                    //checking images is added or not
                    if (ll_forImageContainer != null && ll_forImageContainer.getChildCount() <= 2) {
                        // A child count of 2 or less means fewer than three photos. The handler
                        // shows the toast and returns without building a record.
                        Toast.makeText(this, getResources().getString(R.string.plzclickthreephoto), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //date of adding
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                    // The added-on date is pinned to India time with an English locale, so the day
                    // does not depend on the device's zone or language.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    AddedOn = simpleDateFormat.format(new Date());

                    // Re-reads the trainee row to supply the office ID used as the school ID and
                    // the trainee ID used as the added-by value.
                    DataSources obj_DataSources1 = new DataSources(MapsRatideviActivity.this);
                    obj_DataSources1.open();

                    // To get one only record
                    a01Teacher = obj_DataSources1.getTraineeDetails();
                    // To Close Database.
                    obj_DataSources1.close();

                    // This uses the same 50 m threshold and <= comparison as the callback.
                    if (accuracy<=MapAccuracy) {
                        PackageInfo pinfo = null;
                        try {
                            pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        String versionName = pinfo.versionName;

                        // New records go up unverified ("0"), active ("1") and unsynced ("false"),
                        // with empty ID and verification fields. The server's reply supplies the
                        // final values stored locally.
                        M05_SchoolLocation m0_schoolLocation = new M05_SchoolLocation();
                        m0_schoolLocation.setLocation_VerifiedBy("");
                        m0_schoolLocation.setLocation_IsVerifiedOn("");
                        m0_schoolLocation.setLocation_IsVerified("0");
                        m0_schoolLocation.setLocation_AddedOn(AddedOn);
                        m0_schoolLocation.setLocation_ID("");
                        m0_schoolLocation.setLocation_Lattitude("" + latitude);
                        m0_schoolLocation.setLocation_Longitude("" + longitude);
                        m0_schoolLocation.setLocation_SchoolID(a01Teacher.getOffice_ID());
                        m0_schoolLocation.setLocation_AddedBy(a01Teacher.getTraineeID());
                        m0_schoolLocation.setLocation_IsActive("1");
                        m0_schoolLocation.setLocation_IsSync("false");

                        // The list is attached only when non-empty. SavingForSchoolLocationData
                        // starts uploads, and with them the record post, only when the record
                        // carries photos.
                        if (mImagesList != null && mImagesList.size() > 0)
                            m0_schoolLocation.setLstPhoto(mImagesList);

                        if (AndroidUtils.checkYourMobileDataConnection(MapsRatideviActivity.this))
                            SavingForSchoolLocationData(m0_schoolLocation);

                        else
                            Toast.makeText(MapsRatideviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    } else {
                        // The title includes MapAccuracy, so the number shown is the same one the
                        // check used.
                        SweetAlertDialog pDialog = new SweetAlertDialog(MapsRatideviActivity.this);
                        pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        pDialog.setConfirmText(getResources().getString(R.string.dialog_ok));
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.setTitleText("आपके लोकेशन की एक्यूरेसी " + MapAccuracy + " से ज्यादा हैं कृपया स्थान बदल कर पुनः लोकेशन दे");
                        pDialog.setCustomImage(R.drawable.alert_dialog_icon);
                        pDialog.show();

                        pDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    }
                } else {
                    // Reached when no fix has yet passed the accuracy test since the activity
                    // opened.
                    Toast.makeText(MapsRatideviActivity.this, "School Location Accuracy not found ??", Toast.LENGTH_SHORT).show();
                }

            });
        }

    /**
     * Two network steps chain here. The first call returns the upload base URL, and the upload
     * task then posts the record itself once every photo is sent. A non-200 status or empty body
     * shows a toast and stops, and a transport failure shows the connectivity message.
     */
    private void SavingForSchoolLocationData(M05_SchoolLocation m0_schoolLocation) {
            RetrofitInterface apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
            Call<Object> apiAnswerCall = apiRequest.doGetImagePathFromServer();
            apiAnswerCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    int statusCode = response.code();
                    Object responseURL;
                    if (statusCode == 200 && response.body() != null) {
                        responseURL = response.body();

                        // A body equal to "" ends the flow silently: no upload and no message.
                        if (responseURL != null && !responseURL.equals("")) {
                            //get url for file uploading

                            String threadAddress = (String) responseURL + "/Fileupload/savefileforVeerangana/";

                            threadPhotoUploadingLocation threadPhotoUploading = null;
                            if (m0_schoolLocation != null && m0_schoolLocation.getLstPhoto() != null && m0_schoolLocation.getLstPhoto().size() > 0) {
                                threadPhotoUploading = new threadPhotoUploadingLocation(MapsRatideviActivity.this, m0_schoolLocation, threadAddress);
                                threadPhotoUploading.execute();
                            }
                        }
                    } else {
                        Toast.makeText(MapsRatideviActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    String data = t.getMessage();
                    Toast.makeText(MapsRatideviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Uploads the record's photos one after another on a background thread behind a
         * non-cancellable progress dialog. It marks each sent photo synced in the database and in
         * its object, and on full success posts the record from onPostExecute on the main thread.
         */
        public class threadPhotoUploadingLocation extends AsyncTask<Void, Long, Boolean> {
            M05_SchoolLocation m05_schoolLocation;
            String pathInString;
            Context context;
            /**
             * Holds the outcome of the last photo handled. A photo already marked synced counts as
             * success.
             */
            boolean isFileTransFerred = false;
            SweetAlertDialog pDialog;

            public threadPhotoUploadingLocation(Context context, M05_SchoolLocation m05_schoolLocation, String pathInString) {
                this.context = context;
                this.m05_schoolLocation = m05_schoolLocation;
                this.pathInString = pathInString;
            }

            @Override
            protected void onPreExecute() {

                pDialog = new SweetAlertDialog(MapsRatideviActivity.this);
                pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitle("" + getResources().getString(R.string.please_wait));

                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                // One database connection stays open for the whole loop so each successful upload
                // can be flagged at once. It is closed after the loop ends.
                DataSources ob_DataSources = new DataSources(context);
                ob_DataSources.open();
                Trainee a01Trainee = ob_DataSources.getTraineeDetails();
                // The trainee ID travels as the UserName header of every chunk request.
                String getvalue = String.valueOf(a01Trainee.getTraineeID());
                if (m05_schoolLocation.getLstPhoto() != null) {
                    for (int i = 0; i < m05_schoolLocation.getLstPhoto().size(); i++) {
                        // A photo already uploaded by an earlier attempt is not sent again.
                        if ("true".equals(m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_IsSync())) {
                            isFileTransFerred = true;
                            continue;
                        }
                        // Each photo starts from offset 0 and is filed under "Veerangana/Location"
                        // on the server.
                        isFileTransFerred = sendFileResumable(pathInString, m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName().trim(), 0, getvalue, "Veerangana/Location", m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_PhysicalPath().trim());
                        if (isFileTransFerred) {
                            //update is sync
                            ob_DataSources.update_tbl_M05_SchoolLocationPhoto(m05_schoolLocation.getLstPhoto().get(i).getCommon_Id());
                            // After upload, both path fields are rewritten to a server-relative
                            // path. Example: IMG_1700.jpg becomes
                            // "Files/Veerangana/Location/IMG_1700.jpg", so the posted record
                            // carries that path instead of the device path.
                            m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_IsSync("true");
                            String filePhysicalPath = "Files/Veerangana/Location/" + m05_schoolLocation.getLstPhoto().get(i).getLocationPhoto_FileName();
                            m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_PhysicalPath(filePhysicalPath);
                            m05_schoolLocation.getLstPhoto().get(i).setLocationPhoto_FileURL(filePhysicalPath);
                        } else {
                            // Later photos are not attempted once one fails, and the task returns
                            // false.
                            break;
                        }
                    }
                }
                ob_DataSources.close();
                // The loop stops at the first failed photo, so the result is true only when all went up.
                return isFileTransFerred;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // On failure the dialog just closes. Nothing is posted and no message is shown, so
                // the save button stays available.
                if (aBoolean) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();

                    SavingDataForSchoolLocationDetails(m05_schoolLocation);
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                }
            }
        }

        /**
         * Posts the finished record behind a progress dialog. Success requires HTTP 200, a body,
         * and a result string equal to "Success" ignoring case. Any other result string is shown
         * as a toast, and a non-200 status is shown with its code.
         */
        private void SavingDataForSchoolLocationDetails(M05_SchoolLocation m05_schoolLocation) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this);
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitle(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

            RetrofitInterface apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
            Call<M05_SchoolLocation> apiAnswerCall = apiRequest.gettingToSaveSchoolLocation(m05_schoolLocation);
            apiAnswerCall.enqueue(new Callback<M05_SchoolLocation>() {
                @Override
                public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                    int statusCode = response.code();
                    if (statusCode == 200 && response.body() != null) {

                        if (pDialog != null)
                            pDialog.dismissWithAnimation();

                        M05_SchoolLocation obj_M01_Teacher = response.body();
                        if (obj_M01_Teacher != null && obj_M01_Teacher.getResultString() != null && obj_M01_Teacher.getResultString().equalsIgnoreCase("Success")) {
                            // Raising savecount makes later fixes keep the save button hidden
                            // while the activity stays open.
                            savecount++;
                            btn_SaveLocationData.setVisibility(View.GONE);
                            tv_PendingVerify.setVisibility(View.VISIBLE);
                            ll_ContainView.setVisibility(View.GONE);
                            Toast.makeText(MapsRatideviActivity.this, MapsRatideviActivity.this.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                            // The list and the thumbnails are cleared together, keeping the count
                            // used by the camera limit consistent with the list.
                            if (mImagesList.size() > 0) {
                                mImagesList.clear();
                                ll_forImageContainer.removeAllViews();
                            }

                            DataSources obj_DataSources = new DataSources(MapsRatideviActivity.this);
                            obj_DataSources.open();
                            // If the local table already holds a row with a non-empty verification
                            // flag, that row is updated by the server's school ID. Otherwise the
                            // server's reply is inserted as a new row.
                            M05_SchoolLocation m05_schoolLocation = obj_DataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                            if (m05_schoolLocation != null && m05_schoolLocation.getLocation_SchoolID() != null && m05_schoolLocation.getLocation_IsVerified() != null && !m05_schoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                                String vBlockID = obj_M01_Teacher.getLocation_SchoolID();
                                obj_DataSources.updatetbl_M05_SchoolLocationLatLongVerified(vBlockID, obj_M01_Teacher);
                            } else {
                                obj_DataSources.insert_tbl_M05_SchoolLocation(obj_M01_Teacher);
                            }
                            obj_DataSources.close();

                            // CLEAR_TOP removes any activities above an existing dashboard
                            // instance, and this activity then finishes itself.
                            startActivity(new Intent(MapsRatideviActivity.this, DashboardRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            MapsRatideviActivity.this.finish();
                        } else
                            Toast.makeText(MapsRatideviActivity.this, "" + obj_M01_Teacher.getResultString(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (pDialog != null)
                            pDialog.dismissWithAnimation();
                        // Shows the HTTP status code with a short prefix.
                        Toast.makeText(MapsRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();

                    String data = t.getMessage();
                    Toast.makeText(MapsRatideviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

                }
            });
        }

    /**
     * The camera activity's result, including the "File" extra, comes back through
     * onActivityResult with request code 1.
     */
    private void CameraXWork() {
        Intent intent = new Intent(this, CCameraActivity.class);
        startActivityForResult(intent, Attachment_For_Photo);
    }

    /**
     * Builds one photo entry from the fields set just before by onActivityResult (SourcefilePath,
     * fileName) and appends it to mImagesList. The entry's location ID is the trainee's office ID.
     * The fileSize argument is not stored.
     */
    private List<M05_SchoolLocationPhoto> getClickImageList(String mImageClickedAt, String fileSize) {
        SharedPreferences sharedPreferences = getSharedPreferences("SchoolLocation", Context.MODE_PRIVATE);
        String latitudePref = sharedPreferences.getString("latitude", "0.0");
        String longitudePref = sharedPreferences.getString("longitude", "0.0");

        DataSources obj_DataSources = new DataSources(MapsRatideviActivity.this);
        obj_DataSources.open();

        // To get one only record
        a01Teacher = obj_DataSources.getTraineeDetails();

        M05_SchoolLocationPhoto mImages = new M05_SchoolLocationPhoto();
        mImages.setLocationPhoto_ID("");
        mImages.setLocationPhoto_LocationID(a01Teacher.getOffice_ID());
        mImages.setLocationPhoto_ClickedAt(mImageClickedAt);
        // Live coordinates are used only when both are non-zero. Otherwise the strings come from
        // the "SchoolLocation" preference file, defaulting to "0.0". Example: latitude 26.8 with
        // longitude 0.0 falls back to the preference values for both.
        if (latitude != 0.0 && longitude != 0.0) {
            mImages.setLocationPhoto_Lattitude("" + latitude);
            mImages.setLocationPhoto_Longitude("" + longitude);
        } else {
            mImages.setLocationPhoto_Lattitude("" + latitudePref);
            mImages.setLocationPhoto_Longitude("" + longitudePref);
        }
        mImages.setLocationPhoto_FileURL(SourcefilePath);
        mImages.setLocationPhoto_PhysicalPath(SourcefilePath);
        mImages.setLocationPhoto_FileName(fileName);
        mImages.setLocationPhoto_IsSync("false");
        mImages.setLocationPhoto_IsActive("1");
        mImagesList.add(mImages);
        obj_DataSources.close();

        return mImagesList;
    }

    /**
     * The cross icon deletes its photo. The path comes from child index 2 of its RelativeLayout,
     * which matches the order in onActivityResult: thumbnail, cross, hidden path text. The view
     * and list entry are removed only when the file delete returns true; otherwise nothing
     * changes.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView imageView = new ImageView(getApplicationContext());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.ic_cross);
        imageView.setOnClickListener(view -> {
            RelativeLayout relativeLayout = (RelativeLayout) imageView.getParent();
            LinearLayout ll_container = (LinearLayout) relativeLayout.getParent();
            String filePath = ((TextView) relativeLayout.getChildAt(2)).getText().toString();
            if (filePath != null) {
                final File file = new File(filePath);
                boolean isDelete = file.delete();
                if (isDelete) {
                    //already deleted from gallery/storage
                    file.delete();
                    relativeLayout.setVisibility(View.GONE);
                    ll_container.removeView(relativeLayout);
                    // Iterating from the end keeps indices valid while entries are removed, and
                    // every entry with the same file name is dropped.
                    for (int i = mImagesList.size() - 1; i >= 0; i--) {
                        if (file.getName().equals(mImagesList.get(i).getLocationPhoto_FileName())) {
                            mImagesList.remove(i);
                        }
                    }
                    // With fewer than three thumbnails left, the save button is hidden until
                    // another photo brings the count back to three.
                    if (ll_forImageContainer.getChildCount() < 3) {
                        btn_SaveLocationData.setVisibility(View.GONE);
                    }
                }
            }
        });
        return imageView;
    }


    /**
     * Wraps the bitmap in a vertical, centred LinearLayout holding one ImageView sized i by i1
     * pixels, cropped to fill with 10/5 padding. The caller passes 200 by 300.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int i, int i1) {
        LinearLayout ll_Container = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 2, 2, 2);
        ll_Container.setLayoutParams(params);
        ll_Container.setOrientation(LinearLayout.VERTICAL);
        ll_Container.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i1);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        ll_Container.addView(imageView);
        return ll_Container;
    }

    /**
     * Creates the empty per-photo container. The caller adds the thumbnail, the cross icon and the
     * path text into it, in that order.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int i, int i1) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i1);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        return relativeLayout;
    }


    private void FindViewById() {
        iv_click_pic = findViewById(R.id.iv_click_pic1);
        ll_forImageContainer = findViewById(R.id.ll_forImageContainer);
        btn_SaveLocationData = findViewById(R.id.btn_SaveLocationData);
        ll_ContainView = findViewById(R.id.ll_ContainView);
        tv_PendingVerify = findViewById(R.id.tv_PendingVerify);
        tv_datashow = findViewById(R.id.tv_datashow);
    }

    //to check permission granted or not
    public boolean isPermissionGranted() {
        // Returns true only when camera, fine location and phone state are all granted. Otherwise
        // it requests four permissions, storage included, under request code 1, which
        // onRequestPermissionsResult matches.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Sends the file in full 1 MiB POSTs, then one POST for the leftover bytes, and returns true
     * when the final request succeeds. Example: 2,500,000 bytes gives 2 blocks of 1,048,576 and a
     * 402,848-byte remainder, with Resume false, true, true. A 300,000-byte file is one request
     * with Resume false. An exact 2,097,152-byte file has no remainder, and the result is the
     * check at the end.
     */
    private boolean sendFileResumable(String urlString, String fileName, long serverFileSize, String UserName, String FileFor, String filePath) {

        long fileLength = 0;
        FileInputStream fis = null;

        boolean chunk = false;
        int chunkSize = 1024 * 1024;
        long available = 0;
        long bytes = 0;

        try {
            Uri myUri;
            // Names containing ".pdf" are opened as content URIs through the resolver. All other
            // names, such as the ".jpg" photos here, are opened as plain file paths.
            if (fileName != null && fileName.contains(".pdf")) {
                myUri = Uri.parse(filePath);
                fis = (FileInputStream) getContentResolver().openInputStream(myUri);
            } else
                fis = new FileInputStream(filePath);

            if (fis != null) {
                // For a local file stream this is the remaining byte count, used as the file
                // length checked at the end.
                fileLength = fis.available();
            }
        } catch (IOException ex) {
            String message = ex.getMessage();
            return false;
        }

        try {
            if (fis != null) {
                // Skips bytes the server already holds. Callers here pass 0, so uploads start at
                // the beginning.
                fis.skip(serverFileSize);
                available = fis.available();
            }
            // Whole 1 MiB blocks and leftover bytes of what remains after the skip. The int casts
            // cap the supported size at 2 GiB.
            int blockCount = (int) available / chunkSize;
            int remainder = (int) available - blockCount * chunkSize;

            for (int i = 0; i < blockCount; i++) {
                URL url = new URL(urlString);
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", FileFor);
                connection.setRequestProperty("Available", String.valueOf(1024 * 1024));

                // The first request of a fresh upload says Resume false. Every later block, or any
                // request after a non-zero offset, says true.
                if (i > 0 || serverFileSize > 0)
                    chunk = true;

                connection.setRequestProperty("Resume", String.valueOf(chunk));

                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream dos = new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[1024 * 1024];
                int read;

                // Reads until exactly 1 MiB has gone into this request, then flushes and leaves
                // the read loop. The same stream continues in the next iteration with a new
                // connection.
                while ((read = fis.read(buffer)) != -1) {
                    bytes += read;
                    serverFileSize += read;

                    try {
                        dos.write(buffer, 0, read);
                    } catch (MalformedURLException ex) {
                        String message = ex.getMessage();
                        connection.disconnect();
                        return false;
                    } catch (IOException ioe) {
                        String message = ioe.getMessage();
                        connection.disconnect();
                        return false;
                    }
                    if (bytes == 1024 * 1024) {
                        dos.flush();
                        bytes = 0;
                        break;
                    }
                }
                dos.close();

                // Reading the response code completes the request. Any non-200 status aborts the
                // whole file with false.
                int code = connection.getResponseCode();
                if (code == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }
            }

            // The leftover bytes go in one last request whose Available header carries their exact
            // count. Resume is true only if full blocks preceded it.
            if (remainder > 0) {
                URL url = new URL(urlString);

                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", FileFor);
                connection.setRequestProperty("Available", String.valueOf(remainder));

                if (blockCount > 0)
                    chunk = true;

                connection.setRequestProperty("Resume", String.valueOf(chunk));
                // Fixed-length streaming declares the body size up front. It must equal remainder,
                // which is why the buffer below is sized exactly to it.
                connection.setFixedLengthStreamingMode(remainder);
                connection.setDoOutput(true);

                connection.connect();

                BufferedOutputStream dos = new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[remainder];
                int read;
                long count = 0;

                while ((read = fis.read(buffer)) != -1) {
                    count += read;
                    try {
                        dos.write(buffer, 0, read);
                    } catch (MalformedURLException ex) {
                        String message = ex.getMessage();
                        connection.disconnect();
                        return false;
                    } catch (IOException ioe) {
                        String message = ioe.getMessage();
                        connection.disconnect();
                        return false;
                    }
                    if (count == remainder) {
                        dos.flush();
                        break;
                    }
                }
                dos.close();

                int code = connection.getResponseCode();
                if (code == 200) {
                    connection.disconnect();
                    return true;

                } else {
                    // On rejection, the server's "Exception" response header is logged before
                    // returning false.
                    String except = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + except);
                    connection.disconnect();
                    return false;
                }
            }
        } catch (MalformedURLException ex) {
            String message = ex.getMessage();
            return false;
        } catch (IOException ioe) {
            String message = ioe.getMessage();
            return false;
        } finally {
            // Closes the stream on every exit after it was opened, including the early returns
            // inside the loops.
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when there was no remainder. The loop's running total must equal the
        // initial length, so a file of exact 1 MiB multiples returns true when all blocks went up.
        return serverFileSize == fileLength;
    }



    /**
     * connect() is asynchronous. Location requests start in onConnected, not here.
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
        // "HH" is the 0–23 hour field, so a photo taken at 00:15 is stamped "00:15".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // Taken on arrival of the camera result, so it marks when the photo returned rather than
        // when the fix was taken.
        String mImageClickedAt = simpleDateFormat.format(new Date());
        byte[] data1 = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == Attachment_For_Photo) {
                // Only a successful result with request code 1 is handled. Cancelled captures fall
                // through and add nothing.
                SourcefilePath =  data.getExtras().get("File").toString();
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                bmpFactoryOptions.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory.
                BitmapFactory.decodeFile(SourcefilePath, bmpFactoryOptions);
                int photoW = bmpFactoryOptions.outWidth, photoH = bmpFactoryOptions.outHeight;
                int reqWid = 600, reqLen = 600;
                // find the best scaling factor for the desired dimensions
                int scaleFactor = Math.max(1, Math.min(photoW / reqWid, photoH / reqLen));
                bmpFactoryOptions.inJustDecodeBounds = false;
                bmpFactoryOptions.inSampleSize = scaleFactor;
                bmpFactoryOptions.inPurgeable = true;
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(SourcefilePath, bmpFactoryOptions);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the downsampled decode failed, a full-size decode is tried before giving up.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(SourcefilePath);
                }

                if (bitmap != null) {
                    try {
                        // The downsampled bitmap goes to ImageUtil.cropAndScale with a 600 target.
                        // If that throws, the bitmap from before the crop is kept.
                        bitmap = ImageUtil.cropAndScale(bitmap, 600);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With no decodable bitmap, the photo is ignored: no file, no thumbnail, no list
                // entry.
                if (bitmap == null) {
                    return;
                }
                // The stored JPEG is the rounded-corner version at quality 85, while the thumbnail
                // shown below uses the unrounded bitmap.
                Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                data1 = bos.toByteArray();
                // A millisecond timestamp names each file. The cross icon later matches list
                // entries by this name.
                fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

                File directory = getDir("Prerna_KGBV", Context.MODE_PRIVATE);
                FileOutputStream fos = null;
                File mypath = new File(directory, fileName);
                // From here on SourcefilePath points at the private copy. The hidden path text and
                // getClickImageList both take it.
                SourcefilePath = mypath.toString();

                // Write errors are only printed, and the thumbnail and list entry are still added
                // afterwards.
                try {
                    fos = new FileOutputStream(mypath);
                    fos.write(data1);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bitmap != null) {
                    Bitmap finalBitmap = bitmap;
                    TextView tv_path = new TextView(this);
                    tv_path.setText("" + SourcefilePath);
                    // Children must be added as image, cross, then path text, because the cross
                    // handler reads the path at index 2.
                    final RelativeLayout relativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                    relativeLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(finalBitmap, 200, 300));
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout.addView(getImageViewForRelativeLayoutCrossImage());

                    relativeLayout.addView(tv_path);
                    tv_path.setVisibility(View.GONE);
                    ll_forImageContainer.setVisibility(View.VISIBLE);
                    ll_forImageContainer.addView(relativeLayout);
                    // The third photo shows the save button regardless of the current fix. The
                    // next rejected fix hides it again, and the save handler rechecks accuracy.
                    if (ll_forImageContainer.getChildCount() > 2) {
                        btn_SaveLocationData.setVisibility(View.VISIBLE);
                    }
                    //getting clicked photo list information
                    getClickImageList(mImageClickedAt, "" + data1.length / 1024);
                }
            }
        }

    }

    /**
     * Location updates start only if fine location is already granted. Otherwise
     * onRequestPermissionsResult starts them when the grant arrives.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All four conditions prevent a double start. If the grant arrives before the map, mMap is
        // null here and onMapReady starts the client later. If onMapReady already built the
        // client, the null check stops a second one.
        if (requestCode == 1 && mMap != null && mGoogleApiClient == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Empty by design of the class's wiring: fixes are handled in mLocationCallback registered on
     * mFusedLocationClient.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Both the legacy API, with the activity as listener, and the fused client, with
     * mLocationCallback, are asked for updates every second at high accuracy.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
        try {
            // A SecurityException is swallowed, so without permission no fixes arrive and no
            // message is shown.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback,
                    Looper.myLooper());
        }catch (SecurityException s){
        }
    }

    /**
     * Fetches the server's location record for the trainee's office and routes by its verification
     * flag. A missing school ID, or an empty flag, wipes both tables and restarts this screen.
     * Otherwise the record is stored locally, then "0" and "1" open the dashboard and "2" asks the
     * user to confirm a fresh capture.
     */
    private void GetSchoolLocationStatusDataFromServer() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();

        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        //getting here data from server using School ID
        Call<M05_SchoolLocation> apiAnswerCall = apiRequest.GetSchoolLocationInfo(trainee.getOffice_ID());
        apiAnswerCall.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                // The progress dialog closes before any branch runs, so each outcome handles its
                // own feedback.
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                    sweetAlertDialog.dismissWithAnimation();

                if (response != null && response.body() != null && response.code() == 200) {
                    M05_SchoolLocation m05SchoolLocation = response.body();
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MapsRatideviActivity.this, MapsRatideviActivity.this.getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(MapsRatideviActivity.this);
                        dataSources.open();
                        //delete_tbl_M05_SchoolLocation for location info deleting from tbl_M05_SchoolLocation table
                        dataSources.delete_tbl_M05_SchoolLocation();
                        //delete_tbl_M05_SchoolLocationPhoto for location images info deleting from tbl_M05_SchoolLocationPhoto table
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        //again start from first activity
                        Intent intent = new Intent(MapsRatideviActivity.this, MapsRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        MapsRatideviActivity.this.finish();
                    } else {
                        DataSources obj_DataSources = new DataSources(MapsRatideviActivity.this);
                        obj_DataSources.open();
                        M05_SchoolLocation m05_schoolLocation = obj_DataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (m05_schoolLocation != null && m05_schoolLocation.getLocation_SchoolID() != null && m05_schoolLocation.getLocation_IsVerified() != null && !m05_schoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            //update if already have records
                            String vBlockID = m05SchoolLocation.getLocation_SchoolID();
                            obj_DataSources.updatetbl_M05_SchoolLocationLatLongVerified(vBlockID, m05SchoolLocation);
                        } else {//insert new data
                            obj_DataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        // To Close Database.
                        obj_DataSources.close();
                        if (m05SchoolLocation.getLocation_IsVerified() != null && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0")) {//0 not verified
                                Toast.makeText(MapsRatideviActivity.this, MapsRatideviActivity.this.getResources().getString(R.string.You_are_not_verified), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(MapsRatideviActivity.this, DashboardRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {//1 verified
                                Intent intent = new Intent(MapsRatideviActivity.this, DashboardRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2")) {//location rejected
                                //for location rejected
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsRatideviActivity.this);
                                builder.setMessage(MapsRatideviActivity.this.getResources().getString(R.string.You_are_location_rejected));
                                builder.setCancelable(false);
                                builder.setIcon(R.drawable.ic_cross);
                                // The dialog cannot be cancelled, so OK is the only exit. It wipes
                                // both tables and reopens this screen.
                                builder.setPositiveButton(MapsRatideviActivity.this.getResources().getString(R.string.ok), (dialog, which) -> {
                                    //delete_tbl_M05_SchoolLocation for even previous record deleted
                                    DataSources obj_DataSources1 = new DataSources(MapsRatideviActivity.this);
                                    obj_DataSources1.open();
                                    //delete_tbl_M05_SchoolLocation for location info deleting from tbl_M05_SchoolLocation table
                                    obj_DataSources1.delete_tbl_M05_SchoolLocation();
                                    //delete_tbl_M05_SchoolLocationPhoto for location images info deleting from tbl_M05_SchoolLocationPhoto table
                                    obj_DataSources1.delete_tbl_M05_SchoolLocationPhoto();
                                    obj_DataSources1.close();
                                    dialog.dismiss();
                                    //again start from first activity
                                    Intent intent = new Intent(MapsRatideviActivity.this, MapsRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                });
                                builder.show();
                            }
                        } else {
                            Toast.makeText(MapsRatideviActivity.this, MapsRatideviActivity.this.getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources obj_DataSources2 = new DataSources(MapsRatideviActivity.this);
                            obj_DataSources2.open();
                            //delete_tbl_M05_SchoolLocation for location info deleting from tbl_M05_SchoolLocation table
                            obj_DataSources2.delete_tbl_M05_SchoolLocation();
                            //delete_tbl_M05_SchoolLocationPhoto for location images info deleting from tbl_M05_SchoolLocationPhoto table
                            obj_DataSources2.delete_tbl_M05_SchoolLocationPhoto();
                            obj_DataSources2.close();
                            //again start from first activity
                            Intent intent = new Intent(MapsRatideviActivity.this, MapsRatideviActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            MapsRatideviActivity.this.finish();
                        }

                    }
                } else
                    Toast.makeText(MapsRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // Transport failures just close the dialog without a message.
                String data = t.getMessage();
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                    sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes both registrations made in onConnected. The legacy one is removed only while the
        // client is connected, before disconnecting.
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
        MapsRatideviActivity.this.finish();

    }

}
